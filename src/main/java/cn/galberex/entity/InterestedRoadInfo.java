/*
 * Bundles one road's id, name, direction, type, speed and crowding values, all strings except the
 * int isInterested.
 */
package cn.galberex.entity;

public class InterestedRoadInfo {
    public int isInterested;
    public String roadId;
    public String roadName;
    public String direction;
    public String roadType;
    public String roadSpeed;
    public String roadCrowedIndex;
    public String roadCrowedState;
}
