// Stand-in for Weibo's old share SDK WeiboException: the type of a failed share's error (the stand-in share API
// reports none).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
