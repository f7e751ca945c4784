/*
 * Pairs a reportID with an image src, both kept as strings.
 */
package cn.galberex.entity;

public class ReportPhoto {
    public String reportID;
    public String src;
}
