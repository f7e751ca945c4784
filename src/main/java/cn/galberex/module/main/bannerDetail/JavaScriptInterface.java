/*
 * Bridges script in a web page to native actions: page code can set a title, open an image viewer,
 * share a link to Weibo, WeChat or QQ, and force a re-login. The constructor starts a background
 * thread that creates the Weibo, WeChat and Tencent clients. Until that thread has run, those
 * client fields stay null, so each share method checks its client first and shows a message
 * instead of sharing. The share calls cast the stored context to Activity, so they need an
 * Activity context.
 */
package cn.galberex.module.main.bannerDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.utils.AccessTokenKeeper;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;

public class JavaScriptInterface {

    Context context;
    private IWXAPI wxApi = null;
    private IWeiboShareAPI iWeiboShareAPI = null;
    private Tencent mTencent = null;
    /**
     * Holds the last value the page pushed through setTitle, and starts as an empty string.
     */
    private String title = "";

    public JavaScriptInterface(Context c) {
        context = c;
        // SDK registration runs off the calling thread, so the constructor returns before any
        // client exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                regToWb();
                regToWx();
                // Keeps an existing Tencent instance instead of creating a second one.
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                }
            }
        }).start();
    }

    @JavascriptInterface
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * This getter is not exposed to JavaScript; native code reads the title the page supplied,
     * passed through Utils.nullToString.
     */
    public String getTitle() {
        return Utils.nullToString(title);
    }

    @JavascriptInterface
    public void showBigPic(String piclist, int index) {
        // Any exception here is swallowed, including a context that is not a BaseActivity, so the
        // viewer still opens.
        try {
            ((BaseActivity) context).setNeedAlarm(false);
        } catch (Exception e) {
        }
        // piclist is a comma-separated URL list: "a.jpg,b.jpg" with index 1 gives a two-item list
        // that opens on b.jpg, while an empty string still yields one empty entry.
        ArrayList<String> newUrls = new ArrayList<>(Arrays.asList(piclist.split(",")));
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", newUrls);
        intent.putExtra("image_index", index);
        intent.putExtra("image_isURL", true);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void showSource(String html) {

    }

    @JavascriptInterface
    public void shareToSinaWei(String text, String title, String description, String shareURL) {
        // The Weibo client is set by the constructor's background thread, so an early call ends
        // here with a message.
        if (iWeiboShareAPI == null) {
            Utils.show(context, "微博初始化未完成，请稍候！");
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = getTextObj(text);
        WebpageObject mediaObject = getWebPageObj(title, description, shareURL);
        weiboMessage.textObject = textObject;
        weiboMessage.mediaObject = mediaObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds tags the request as its transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // Built on each call from the app key, the OAuth redirect URL and the requested scopes,
        // then handed to sendRequest together with the stored token.
        AuthInfo mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context.getApplicationContext());
        // Falls back to an empty token when nothing is stored.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // Exceptions and cancellation are ignored; only onComplete has an effect.
        iWeiboShareAPI.sendRequest((Activity) context, request, mAuthInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The bundle from a completed authorization is parsed and saved, so the next share
                // reads it through AccessTokenKeeper.readAccessToken.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(context.getApplicationContext(), newToken);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    @JavascriptInterface
    public void shareToWeChat(String URL, String title, String description) {
        // Scene code 1 makes weChatShare post to the timeline.
        weChatShare(1, URL, title, description);
    }

    @JavascriptInterface
    public void shareToWeChatFriend(String URL, String title, String description) {
        // Scene code 0 makes weChatShare send to a chat session.
        weChatShare(0, URL, title, description);
    }

    @JavascriptInterface
    public void shareToQQZone(String URL, String title, String description) {
        if (mTencent == null) {
            Utils.show(context, "QQ初始化未完成，请稍候！");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//分享的标题
        params.putString("summary", description);
        params.putString("targetUrl", URL);
        ArrayList<String> imgUrl = new ArrayList<>();
        // Qzone takes the image as a list holding one fixed logo URL, whereas shareToQQFriend
        // passes a single string.
        imgUrl.add("https://assets.example/logo/logo.png");
        params.putStringArrayList("imageUrl", imgUrl);
        mTencent.shareToQzone((Activity) context, params, qqShareListener);
    }


    @JavascriptInterface
    public void shareToQQFriend(String URL, String title, String description) {
        if (mTencent == null) {
            Utils.show(context, "QQ初始化未完成，请稍候！");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", description);// 摘要
        params.putString("targetUrl", URL);// 内容地址
        params.putString("imageUrl", "https://assets.example/logo/logo.png");// 网络图片地址
        // The app name shown with the share comes from string resources.
        params.putString("appName", context.getString(R.string.app_name));// 应用名称
        mTencent.shareToQQ((Activity) context, params, qqShareListener);
    }

    /**
     * session过期,重新登录
     */
    @JavascriptInterface
    public void sessionKeyInvalid() {
        // A failed cast or call is swallowed so the logout below still runs.
        try {
            ((BaseActivity) context).setNeedAlarm(false);
        } catch (Exception e) {
        }
        Utils.show(context, context.getString(R.string.AccountNeedRelogin));
        // Logs out first, then opens LoginActivity with LOGIN_GO_WHERE set to 1 through
        // Global.goNextActivityAndFinish.
        Utils.logout(context, false);
        Bundle bundle = new Bundle();
        bundle.putInt("LOGIN_GO_WHERE", 1);
        Global.goNextActivityAndFinish(context, LoginActivity.class, bundle);
    }

    /**
     * Used by both QQ share methods; every callback is empty, so share outcomes are not acted on.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }
    };

    /**
     * 注册到微博
     */
    private void regToWb() {
        // Called only from the constructor's background thread.
        iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        iWeiboShareAPI.registerApp();
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds the Weibo link card: a fresh GUID identifies it, and the logo resource is decoded
     * again on each call as its thumbnail. The description doubles as the default text.
     */
    private WebpageObject getWebPageObj(String title, String description, String shareURL) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareURL;
        mediaObject.defaultText = description;
        return mediaObject;
    }

    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    private void weChatShare(int i, String URL, String title, String description) {
        // The WeChat package must be installed before the client is even checked; otherwise the
        // user is asked to install it.
        if (Utils.isAppExist(context, "com.tencent.mm")) {
            if (wxApi == null) {
                Utils.show(context, "分享到微信，初始化失败！");
                return;
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = URL;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = description;
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // An i of 0 sends to a chat session, and any other value, such as the 1 from
            // shareToWeChat, posts to the timeline.
            req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            Utils.show(context, "请先安装微信后再分享！");
        }
    }
}
