/*
 * Holds one broadcast's id, loseEfficacyTime, content, src and address, all as strings.
 */
package cn.galberex.entity;

public class RoadBroadcast {

    public String id;
    public String loseEfficacyTime;
    public String content;
    public String src;
    public String address;

}
