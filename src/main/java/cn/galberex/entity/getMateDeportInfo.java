/*
 * Has getDeportInfo's fields without parkType and marker; distance defaults to 0 and isLoc to
 * true.
 */
package cn.galberex.entity;

public class getMateDeportInfo {
    public String deportName;
    public String deportId;
    public String deportAddress;
    public PointSpoly pointSpoly;
    public String deportNum;
    public String deportRestNum;
    public String charge;
    public float distance;
    public boolean isLoc = true;
}
