/*
 * Carries a single rec_ID string, the same key that getParkingFindInfo holds.
 */
package cn.galberex.entity;

public class addParkingFindInfo {
    public String rec_ID;

}
