/*
 * Road entry with crowding, flow, speed and picture fields, a PointSpoly shape and the map Marker
 * kept with it.
 */
package cn.galberex.entity;

import com.amap.api.maps.model.Marker;

public class InRangeRoadList {

	public String roadId;
	public String roadCrowedIndex;
	public String roadCrowedState;
	public String roadName;
	public String roadType;
	public String saturation;
	public String roadCrossFlow;
	public String roadSpeed;
	public int isInterested;
	public String bcContent;
	public String lastTime;
	public String picture;
	public String isfront;
	public PointSpoly pointSpoly;
	
	public Marker marker;
}
