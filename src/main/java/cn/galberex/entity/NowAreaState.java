/*
 * Holds one area's id, name, indexTime and its crowding and speed values as strings.
 */
package cn.galberex.entity;

public class NowAreaState {
    public String areaId;
    public String indexTime;
    public String areaName;
    public String areaCrowedIndex;
    public String areaCrowedState;
    public String areaSpeed;
}
