/*
 * One start-page entry: an image source, a link URL and an int display duration.
 */
package cn.galberex.response.startPage;

public class StartPageList {
    public String src;
    public String linkUrl;
    public int durationTime;
}
