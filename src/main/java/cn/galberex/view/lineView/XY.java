/*
 * Mutable holder for one chart point: its x and y positions and a value string, each written by
 * its own setter.
 */
package cn.galberex.view.lineView;

/**
 * 折线图上的一个点及其数值
 */
public class XY {
    private float x;
    private float y;
    private String value;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
