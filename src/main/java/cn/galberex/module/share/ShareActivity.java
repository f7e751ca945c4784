/*
 * Shows a screen of share targets and sends a fixed promotional web page to Weibo, WeChat chat or
 * Moments, QQ or Qzone through each platform's SDK. onCreate creates the three SDK handles on a
 * background thread. Each share handler checks its handle for null first, so a tap before setup
 * finishes shows a wait message instead of sharing. The Weibo and QQ completion callbacks both
 * call IntegralShareWebServer, which sends the session key to the integral-share endpoint off the
 * main thread.
 */
package cn.galberex.module.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.AccessTokenKeeper;
import cn.galberex.utils.Global;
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
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareActivity extends BaseActivity {

    /**
     * The background thread started in onCreate fills in these SDK handles. They stay null until
     * it runs, and the click handlers test for that.
     */
    private IWXAPI wxApi = null;
    private IWeiboShareAPI iWeiboShareAPI = null;
    private Tencent mTencent = null;

    /**
     * Passed as req_type only in the Qzone share. onQQClick uses the literal 1, so changing this
     * field affects only onQQFriendClick.
     */
    private int shareType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        // Registration runs off the main thread so the screen appears at once. Until the thread
        // finishes, taps on a share row see null handles and get a wait message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                regToWb(); // 将应用注册到微博
                regToWx(); //将该app注册到微信
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ShareActivity.this);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so each visible
        // period is recorded as one span.
        TCAgent.onPageStart(this, "去推荐界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "去推荐界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the Weibo share handle with the app key and registers it. onSinaWeiBoClick needs
     * this handle to send its request.
     */
    private void regToWb() {
        iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        iWeiboShareAPI.registerApp();
    }


    /**
     * Creates the WeChat handle and registers the same app ID with it. weChatShare sends through
     * wxApi.
     */
    private void regToWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    //分享给微博用的 （网页）
    private WebpageObject getWebPageObj() {
        // Builds the Weibo web-page card from a fresh GUID as identify, the fixed title and
        // description, the logo as thumbnail and the article address as action URL.
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "行车助手 — 车生活一站式服务平台";
        mediaObject.description = "行车助手是“互联网+交通”领域创新性平台型产品，借助互联网、云计算、大数据、物联网等先进技术和理念，将互联网产业与传统智能交通行业有效渗透与融合，形成了“线上资源合理分配，线下高效优质运行”的新业态和新模式。以公众交通出行信息服务与行为管理为入口，基于交通管理者实际业务，连接上下游企业，实现车生活一站式服务平台。";
        // The logo is decoded again on each call, so every share attempt builds a new thumbnail
        // bitmap.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        mediaObject.setThumbImage(bmp);
        mediaObject.actionUrl = "https://mp.weixin.qq.com/s/VACv0QJH8EeKWwNVqvnkzg";
        mediaObject.defaultText = "行车助手是“互联网+交通”领域创新性平台型产品，借助互联网、云计算、大数据、物联网等先进技术和理念，将互联网产业与传统智能交通行业有效渗透与融合，形成了“线上资源合理分配，线下高效优质运行”的新业态和新模式。以公众交通出行信息服务与行为管理为入口，基于交通管理者实际业务，连接上下游企业，实现车生活一站式服务平台。";
        return mediaObject;
    }

    //分享给微博用的 （纯文本）
    private TextObject getTextObj() {
        // Plain-text part of the Weibo message, carrying the download text. It is sent alongside
        // the web-page card.
        TextObject textObject = new TextObject();
        textObject.text = "我正在使用示例出行，下载地址：https://a.app.qq.com/o/simple.jsp?pkgname=cn.galberex";
        return textObject;
    }

    @OnClick(R.id.share_rlBack)
    public void onBackClick() {
        // setNeedAlarm comes from BaseActivity. Any exception it throws is swallowed so that
        // finish() still runs.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.share_rlSinaWeibo)
    public void onSinaWeiBoClick() {
        if (iWeiboShareAPI == null) {
            Utils.show(this, "微博初始化未完成，请稍候！");
        } else {
            // One request carries both the text object and the web-page card.
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
            weiboMessage.textObject = getTextObj();
            weiboMessage.mediaObject = getWebPageObj();

            //初始化微博的分享请求
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds, as a string, gives each tap its own transaction
            // ID.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            // AuthInfo carries the app key, redirect address and requested scopes for the SDK's
            // authorisation step.
            AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this.getApplicationContext());
            String token = "";
            // readAccessToken may return null, in which case the token keeps its initial value.
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            iWeiboShareAPI.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {
                @Override
                public void onComplete(Bundle bundle) {
                    // The returned bundle is parsed into a token and stored, so the next share
                    // reads it through readAccessToken. The integral request follows.
                    Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                    AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
                    IntegralShareWebServer(Global.getSessionKey(ShareActivity.this));
                }

                @Override
                public void onWeiboException(WeiboException e) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @OnClick(R.id.share_rlWeChat)
    public void onWeChatClick() {
        // Type 0 selects the WeChat chat-session scene in weChatShare.
        weChatShare(0);
    }

    @OnClick(R.id.share_rlWeChatFriend)
    public void onWeChatFriendClick() {
        // Any type other than 0, here 1, maps to the timeline (Moments) scene in weChatShare.
        weChatShare(1);
    }

    @OnClick(R.id.share_rlQQ)
    public void onQQClick() {
        // Guards against the background thread not yet having created mTencent.
        if (mTencent == null) {
            Utils.show(this, "朋友圈初始化未完成，请稍候！");
        } else {
            Bundle params = new Bundle();
            // req_type 1, together with title, summary, target URL and a single image URL string,
            // builds a QQ web-page share. The result arrives in qqShareListener.
            params.putInt("req_type", 1);
            params.putString("title", "行车助手 — 车生活一站式服务平台");
            params.putString("summary", "行车助手是“互联网+交通”领域创新性平台型产品，借助互联网、云计算、大数据、物联网等先进技术和理念，将互联网产业与传统智能交通行业有效渗透与融合，形成了“线上资源合理分配，线下高效优质运行”的新业态和新模式。以公众交通出行信息服务与行为管理为入口，基于交通管理者实际业务，连接上下游企业，实现车生活一站式服务平台。");
            params.putString("targetUrl", "https://mp.weixin.qq.com/s/VACv0QJH8EeKWwNVqvnkzg");
            params.putString("imageUrl", "https://cdn.example/logo/logo.png");
            params.putString("appName", getString(R.string.app_name));
            mTencent.shareToQQ(this, params, qqShareListener);
        }
    }

    @OnClick(R.id.share_rlQQFriend)
    public void onQQFriendClick() {
        if (mTencent == null) {
            Utils.show(this, "QQ控件初始化未完成，请稍候！");
        } else {
            Bundle params = new Bundle();
            // Uses shareType (1) as req_type. Unlike onQQClick, the image URL goes in as a string
            // list, and the share goes to Qzone through shareToQzone.
            params.putInt("req_type", shareType);
            params.putString("title", "行车助手 — 车生活一站式服务平台");
            params.putString("summary", "行车助手是“互联网+交通”领域创新性平台型产品，借助互联网、云计算、大数据、物联网等先进技术和理念，将互联网产业与传统智能交通行业有效渗透与融合，形成了“线上资源合理分配，线下高效优质运行”的新业态和新模式。以公众交通出行信息服务与行为管理为入口，基于交通管理者实际业务，连接上下游企业，实现车生活一站式服务平台。");
            params.putString("targetUrl", "https://mp.weixin.qq.com/s/VACv0QJH8EeKWwNVqvnkzg");
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add("https://cdn.example/logo/logo.png");
            params.putStringArrayList("imageUrl", imageUrls);
            mTencent.shareToQzone(this, params, qqShareListener);
        }
    }

    private void weChatShare(int type) {
        // Checks for the WeChat package first, so a missing app gets an install prompt before the
        // handle is even tested.
        if (Utils.isAppExist(this, "com.tencent.mm")) {
            if (wxApi == null) {
                Utils.show(this, "分享到微信，初始化失败！");
            } else {
                //1、初始化一个WXWebpageObject对象，填写分享的网页地址
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = "https://mp.weixin.qq.com/s/VACv0QJH8EeKWwNVqvnkzg"; // 网页的url地址

                //2、初始化WXMediaMessage对象，填写标题、描述
                WXMediaMessage meg = new WXMediaMessage(webPage);
                meg.title = "行车助手 — 车生活一站式服务平台";
                meg.description = "行车助手是“互联网+交通”领域创新性平台型产品，借助互联网、云计算、大数据、物联网等先进技术和理念，将互联网产业与传统智能交通行业有效渗透与融合，形成了“线上资源合理分配，线下高效优质运行”的新业态和新模式。以公众交通出行信息服务与行为管理为入口，基于交通管理者实际业务，连接上下游企业，实现车生活一站式服务平台。";
                Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
                meg.setThumbImage(thumb);//设置缩略图

                //3、构造一个Req，填充其中的参数，调用sendReq发送给微信
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());  // transaction字段用于标识一个请求
                req.message = meg;
                // Example: onWeChatClick passes 0, which gives WXSceneSession, and
                // onWeChatFriendClick passes 1, which gives WXSceneTimeline.
                req.scene = (type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                // Nothing in this class handles WeChat's reply, so this path never calls
                // IntegralShareWebServer.
                wxApi.sendReq(req);
            }
        } else {
            Utils.show(this, "请先安装微信后再分享！");
        }
    }

    /**
     * Shared by onQQClick and onQQFriendClick. Only onComplete acts, sending the integral request
     * with the current session key.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            IntegralShareWebServer(Global.getSessionKey(ShareActivity.this));
        }

        @Override
        public void onError(UiError e) {
        }
    };

    /**
     * Calls integralShare on the IO scheduler and delivers the result on the main thread. The
     * subscriber ignores the response, completion and errors alike, so the call has no visible
     * effect on this screen.
     */
    private void IntegralShareWebServer(String SessionKey) {
        new MainHttpMethods()
                .getApiService()
                .integralShare(SessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }
}
