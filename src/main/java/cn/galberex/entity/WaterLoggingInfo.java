package cn.galberex.entity;

/**
 * The "reportJson" part of reportWaterlogging; coordX is the longitude and coordY the latitude.
 */
public class WaterLoggingInfo {

    public String address;
    public String cityCode;
    /**
     * coordX is the longitude and coordY the latitude. As primitive doubles, an unset one reads as
     * 0.0 rather than being absent.
     */
    public double coordX;
    public double coordY;
    public String content;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
