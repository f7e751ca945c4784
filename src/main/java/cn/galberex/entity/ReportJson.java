/*
 * A plain holder for one illegal-activity report: where it happened, what it was and who reported
 * it. Each public field has a matching setter that only assigns it.
 */
package cn.galberex.entity;

/**
 * The "reportJson" part of addIllegalReport; x is the longitude and y the latitude.
 */
public class ReportJson {

    public String address;
    /**
     * state and isRealName are ints, so a field that is never set reads as 0, not null.
     */
    public int state;
    public String cityCode;
    /**
     * Both coordinates are primitives and default to 0.0 when their setters are not called.
     */
    public double x;
    public double y;
    public String illegalType;
    public String illegalInfo;
    public int isRealName;
    /**
     * The three reporter fields are strings that are set one by one beside isRealName; the class
     * does not check them against each other.
     */
    public String reportPeople;
    public String reportPeoplePhone;
    public String reportPeopleIDCard;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setIllegalType(String illegalType) {
        this.illegalType = illegalType;
    }

    public void setIllegalInfo(String illegalInfo) {
        this.illegalInfo = illegalInfo;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public void setReportPeople(String reportPeople) {
        this.reportPeople = reportPeople;
    }

    public void setReportPeoplePhone(String reportPeoplePhone) {
        this.reportPeoplePhone = reportPeoplePhone;
    }

    public void setReportPeopleIDCard(String reportPeopleIDCard) {
        this.reportPeopleIDCard = reportPeopleIDCard;
    }
}
