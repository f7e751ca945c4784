/*
 * A plain holder for the fields of one false-plate report. Callers fill it through the setters and
 * then send it as the "reportJson" part.
 */
package cn.galberex.entity;

/**
 * The "reportJson" part of reportFalseCarNumber; carType 0 is a small plate, 1 a large one.
 */
public class FalseCarNumber {

    public int carType;
    public String carNumber;
    public String address;
    public String cityCode;
    /**
     * Both coordinates are primitives, so a value that is never set stays 0.0 and is never null.
     */
    public double coordX;
    public double coordY;
    public String content;

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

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
