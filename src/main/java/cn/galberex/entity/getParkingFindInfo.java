/*
 * Holds one record keyed by rec_ID whose x, y and time values are Strings, so they must be parsed
 * before any numeric use, unlike the doubles in PointSpoly.
 */
package cn.galberex.entity;

public class getParkingFindInfo {
    public String rec_ID;
    public String address;
    public String x;
    public String y;
    public String phone;
    public String park_Time;
    public String remind_Time;
    public String account_ID;
    public String isShare;
    public String shareUser;
    public String state;
    public String remark;
    public String modify_Time;

}
