/*
 * Describes one deport with counts and charge as strings, a PointSpoly position and an AMap
 * Marker; distance starts at 0, isLoc at true and parkType non-null.
 */
package cn.galberex.entity;

import com.amap.api.maps.model.Marker;

public class getDeportInfo {
    public String deportName;
    public String deportId;
    public String deportAddress;
    public PointSpoly pointSpoly;
    public String deportNum;
    public String deportRestNum;
    public String charge;
    public float distance = 0;
    public boolean isLoc = true;
    public String parkType = "";

    public Marker marker;

}
