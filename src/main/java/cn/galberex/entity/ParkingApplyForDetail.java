/*
 * Holds one parking application: unit and contact strings, state with its stateName, materials,
 * checkRemark and a reportList of photo entries that has no initializer and stays null until
 * assigned.
 */
package cn.galberex.entity;

import java.util.ArrayList;

public class ParkingApplyForDetail {
    public String id;
    public String unitName;
    public String region;
    public String state;
    public String stateName;
    public String unitPeople;
    public String unitPeoplePhone;
    public ArrayList<ParkingApplyForDetailReportList> reportList;
    public String materials;
    public String checkRemark;
}
