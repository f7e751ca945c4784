/*
 * Holds an accident's address text, its map LatLng and an area code together.
 */
package cn.galberex.entity;

import com.amap.api.maps.model.LatLng;

public class AccidentAddress {

	public String accidentAddr;
	public LatLng accidentLatLng;
	public String adCode;
	
}
