// Stand-in for Weibo's old share SDK WebpageObject: a shared web page (plain data).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
