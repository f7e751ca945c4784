// Stand-in for Weibo's old share SDK WeiboMultiMessage: the text and media of one share (plain data).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public BaseMediaObject mediaObject;
}
