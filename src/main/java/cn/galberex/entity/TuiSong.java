/*
 * Holds a time and message with several related id strings, plus url, addr and hphm; seen is set
 * to false on each new instance and must be changed by other code.
 */
package cn.galberex.entity;

public class TuiSong {
    public String time;
    public String message;
    public String eventId;
    public String parkingApplyId;
    public String constructionId;
    public String checkAccountId;
    public String illegalReservationId;
    public String illegalCorrectionId;
    public String url;
    public String addr;
    public String hphm;
    public boolean seen = false;

}
