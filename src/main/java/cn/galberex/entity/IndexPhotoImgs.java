/*
 * Holds one image entry: a src, a linkUrl and an int clickable value.
 */
package cn.galberex.entity;

public class IndexPhotoImgs {
    public String src;
    public String linkUrl;
    public int clickable;
}
