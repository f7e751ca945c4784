/*
 * One photo entry in a detail's reportList: its photoId and finalPhotoPath.
 */
package cn.galberex.entity;

public class ParkingApplyForDetailReportList {
    public String photoId;
    public String finalPhotoPath;

}
