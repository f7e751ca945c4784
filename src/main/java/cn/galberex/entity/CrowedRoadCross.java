/*
 * Road cross traffic state, flow and saturation; isInterested is an int flag.
 */
package cn.galberex.entity;

public class CrowedRoadCross {

	public String roadCrossId;
	public String roadCrossName;
	public String trafficState;
	public String roadCrossFlow;
	public String saturation;
	public int isInterested;
}
