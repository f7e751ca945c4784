/*
 * Road speed, crowding index and state, and direction; isInterested is an int flag.
 */
package cn.galberex.entity;

public class CrowedRoadInfo {

	public String roadId;
	public String roadName;
	public String roadSpeed;
	public String roadCrowedIndex;
	public String roadCrowedState;
	public String direction;
	public int isInterested;
}
