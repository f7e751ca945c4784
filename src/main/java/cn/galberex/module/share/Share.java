/*
 * Shares pictures and web pages to WeChat, Weibo and QQ, and several of its public methods are
 * marked @JavascriptInterface so page scripts in a WebView can call them. Each constructor starts
 * a background thread that creates the SDK handles and stores them in wxApi, iWeiboShareAPI and
 * mTencent. Every share method first checks its handle and shows a message and returns while that
 * handle is still null, so a call made before the thread finishes does nothing. The WeChat methods
 * pass a scene number to one of two private builders. The Weibo and QQ paths cast the context to
 * Activity before sending.
 */
package cn.galberex.module.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import cn.galberex.R;
import cn.galberex.utils.AccessTokenKeeper;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.Utils;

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
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class Share {

    //缩略图的宽高
    private static final int THUMB_SIZE = 150;

    /**
     * Used for the app-installed check, user messages and SDK creation; the Weibo and QQ sends
     * cast it to Activity, so those calls need an Activity here.
     */
    private Context context;
    /**
     * Written by the registration thread in regToWx; it stays null until that runs, and also when
     * creation throws.
     */
    private IWXAPI wxApi = null;//微信api
    private IWeiboShareAPI iWeiboShareAPI = null;//微博api
    /**
     * Set by the registration thread only when it is still null and a context is present.
     */
    private Tencent mTencent = null;//qq分享api

    public Share(Context context) {
        this.context = context;
        // Registration runs off the calling thread, so the constructor returns before the three
        // handles exist.
        new Thread(new Runnable() {
            @Override
            public void run() {
                regToWb();
                regToWx();
                if(mTencent == null&&context!=null){
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                }
            }
        }).start();

    }

    /**
     * @param isWeibo true: 在本实例上注册微博和微信; false: 在本实例上注册微博、微信和QQ
     */
    public Share(Context context, boolean isWeibo) {
        // Weibo and WeChat always; QQ too when isWeibo is false, all on this Share object.
        this(context, true, !isWeibo, true);
    }

    /**
     * Each flag selects one SDK to register; with a flag false, that handle stays null and its
     * share methods only show the not-ready message.
     */
    public Share(final Context context, final boolean isWeibo, final boolean isTencent,
                 final boolean isWeChat) {
        this.context = context;
        new Thread(new Runnable() {
            @Override
            public void run() {


                if(isWeibo){
                    regToWb();
                }
                if(isWeChat){
                    regToWx();
                }
                if(isTencent){
                    if(mTencent == null&&context!=null){
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                    }
                }

            }
        }).start();

    }


    public void sharePicToWeChatFriend(String picPath) {
        // Type 0 selects the WeChat chat-session scene in weChatSharePic.
        weChatSharePic(0, picPath);
    }

    public void sharePicToWeChatCircle(String picPath) {
        weChatSharePic(1, picPath);
    }

    /**
     * @param type 0 微信好友; 1 微信朋友圈
     */
    private void weChatSharePic(int type, String picPath) {
        // Checks that the WeChat package is installed before looking at wxApi, so a missing app
        // gets its own message.
        if (!Utils.isAppExist(context, "com.tencent.mm")) {
            Utils.show(context, "请先安装微信后再分享！");
            return;
        }
        if (wxApi == null) {
            Utils.show(context, "分享到微信，初始化失败！");
            return;
        }

        //初始化一个WXImageObject对象,填写图片路径
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(picPath);

        // 初始化 WXMediaMessage 对象。
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图。
        msg.thumbData = Utils.bmpToByteArray(
                ImageTools.getBitmapScale(picPath, THUMB_SIZE, THUMB_SIZE,
                        ImageTools.readPictureDegree(picPath)), true);

        // 构造一个Req。
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求。
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Only 0 maps to the session scene; any other value, such as 1 or 5, maps to the timeline.
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信。
        wxApi.sendReq(req);
    }

    /**
     * 构造一个用于请求的唯一标识
     */
    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the prefix, so "img" gives "img" followed by
        // those digits; a null prefix yields the digits alone.
        return (type == null) ? String.valueOf((java.lang.System.currentTimeMillis())) :
                type + java.lang.System.currentTimeMillis();
    }


    @JavascriptInterface
    public void shareToSinaWei(String text, String title, String description, String actionUrl,
                               Bitmap bmp) {

        if (iWeiboShareAPI == null) {
            Utils.show(context, "微博初始化未完成，请稍候！");
            return;
        }

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = getTextObj(text);
        weiboMessage.textObject = textObject;
        WebpageObject webpage = getWebPageObj(title, description, actionUrl, bmp);
        weiboMessage.mediaObject = webpage;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        String redirectURI = "https://api.weibo.com/oauth2/default.html";
        String scope = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write";
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", redirectURI, scope);
        // With no stored token the SDK receives an empty string as the token.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context.getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // Exceptions and cancels are ignored; only a completed authorization changes state, by
        // saving the returned token.
        iWeiboShareAPI.sendRequest((Activity) context, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException exception) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The token parsed from the callback bundle is persisted so the next share reads
                // it through AccessTokenKeeper.readAccessToken.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(context.getApplicationContext(), newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private WebpageObject getWebPageObj(String title, String description, String actionUrl,
                                        Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // A new GUID is generated for each web page object, so repeated shares of the same URL get
        // distinct identifiers.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;
        // 设置缩略图。
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = actionUrl;
        // The description doubles as the default text shown with the page.
        mediaObject.defaultText = description;
        return mediaObject;
    }

    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    @JavascriptInterface
    public void shareToWeChat(String titleUrl, String title, String description,
                              Bitmap bmp) {
        // Type 1 sends the page to the WeChat timeline scene.
        weChatShare(1, titleUrl, title, description, bmp);
    }

    @JavascriptInterface
    public void shareToWeChatFriend(String titleUrl, String title, String description,
                                    Bitmap bmp) {
        // Type 0 sends the page to a WeChat chat session.
        weChatShare(0, titleUrl, title, description, bmp);
    }

    @JavascriptInterface
    public void shareToQQZone(String titleUrl, String title, String description,
                              final String imgUrl) {
        // The else branch is the only path that sends, so a null handle just shows the message.
        if (mTencent == null) {
            Utils.show(context, "QQ初始化未完成，请稍候！");
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", titleUrl);
            // Qzone gets the image as a one-element list under "imageUrl", whereas shareToQQFriend
            // puts the same key as a single string.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imgUrl);
            params.putStringArrayList("imageUrl", imageUrls);
            mTencent.shareToQzone((Activity) context, params, qqShareListener);
        }
    }

    @JavascriptInterface
    public void shareToQQFriend(String titleUrl, String title, String description,
                                final String imgUrl) {
        if (mTencent == null) {
            Utils.show(context, "QQ初始化未完成，请稍候！");
        } else {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", titleUrl);
            params.putString("imageUrl", imgUrl);
            // The app name comes from the string resources and is sent along with the QQ friend
            // share.
            params.putString("appName", context.getString(R.string.app_name));
            mTencent.shareToQQ((Activity) context, params, qqShareListener);
        }
    }

    private void regToWb() {
        if (context != null) {
            // Unlike regToWx, this is not wrapped in a try block, so an exception here ends the
            // registration thread before WeChat and QQ are set up.
            iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            iWeiboShareAPI.registerApp();
        }
    }

    /**
     * 初始化微信
     */
    private void regToWx() {
        if (context != null) {
            try {
                // wxApi is assigned before registerApp runs, so it stays non-null even when
                // registerApp throws and the catch swallows the error.
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }catch (Exception e) {
                // 注册失败时忽略，微信分享不可用
            }
        }
    }


    /**
     * @param type 0 微信好友; 1 微信朋友圈
     */
    private void weChatShare(int type, String titleUrl, String title, String description,
                             Bitmap bmp) {
        if (!Utils.isAppExist(context, "com.tencent.mm")) {
            Utils.show(context, "请先安装微信后再分享！");
            return;
        }

        if (wxApi == null) {
            Utils.show(context, "分享到微信，初始化失败！");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = titleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The caller's bitmap is used as the thumbnail as is, without the scaling that the picture
        // path applies.
        msg.setThumbImage(bmp);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the bare millisecond time as the transaction, unlike weChatSharePic, which adds a
        // prefix through buildTransaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req
                .WXSceneTimeline;

        wxApi.sendReq(req);
    }

    /**
     * Shared by both QQ share calls; all three callbacks are empty, so QQ results, errors and
     * cancels have no effect on this object.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onComplete(Object response) {
        }
    };

}
