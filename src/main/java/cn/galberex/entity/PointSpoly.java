/*
 * Pair of double x and y coordinates, embedded in getDeportInfo and getMateDeportInfo.
 */
package cn.galberex.entity;

public class PointSpoly {

    public double x;
    public double y;

}
