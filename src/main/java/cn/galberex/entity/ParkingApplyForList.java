/*
 * Summary row of a parking application: id, unit, year, time and state.
 */
package cn.galberex.entity;

public class ParkingApplyForList {
    public String id;
    public String unitName;
    public String year;
    public String time;
    public String state;
    public String stateName;

}
