/*
 * Holds one picture to upload: its path, an isUrl flag and an upload path.
 */
package cn.galberex.module.roadWorkApply.entity;

/**
 * 需要上传的图片  path是图片的路径
 */
public class MyPhoto {
    public String path;
    public boolean isUrl;
    public String uploadPath;
}
