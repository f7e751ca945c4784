/*
 * Same x/y double pair as PointSpoly, used for the elements of LoadinfolistContent.pointspoly.
 */
package cn.galberex.entity;

public class Pointspoly_x_y {
    public double x;
    public double y;
}
