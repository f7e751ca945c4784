// Stand-in for Weibo's old share SDK WeiboShareSDK: the share API of an installed Weibo client that takes every
// share. registerApp() answers true; sendRequest() answers true and tells the listener, on the main looper,
// through onComplete with a token bundle made for the request ("access_token": the token given, or one made
// from the request's transaction when none was; "expires_in": a day in seconds). The share reaches no one.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                                       final WeiboAuthListener listener) {
                if (listener != null) {
                    final Bundle values = new Bundle();
                    values.putString("access_token", TextUtils.isEmpty(token) ? "token-" + request.transaction : token);
                    values.putString("expires_in", "86400");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(values);
                        }
                    });
                }
                return true;
            }
        };
    }
}
