// Stand-in for Weibo's old share SDK BaseRequest: a request with its transaction id (plain data).
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
