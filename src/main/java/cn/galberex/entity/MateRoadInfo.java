/*
 * Has InterestedRoadInfo's speed, type and crowding fields, uses id in place of roadId, and has no
 * direction field.
 */
package cn.galberex.entity;

public class MateRoadInfo {
    public String id;
    public String roadName;
    public int isInterested;
    public String roadCrowedIndex;
    public String roadCrowedState;
    public String roadSpeed;
    public String roadType;
}
