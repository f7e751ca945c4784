// Stand-in for Weibo's old share SDK SendMultiMessageToWeiboRequest: the message to share (plain data).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
