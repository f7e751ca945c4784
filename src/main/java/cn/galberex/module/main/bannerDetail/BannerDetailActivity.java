/*
 * Shows a web page, whose address comes from the launching intent's "LinkUrl" extra, in a WebView
 * with a progress bar, a network-error panel and a share sheet. onCreate reads the address and
 * calls initView, which sets up the WebView, registers a JavaScript bridge object under the name
 * "JTBaoAndroid" and loads the page. The WebView callbacks keep the progress bar, the blocking
 * dialog and the error panel in step with loading. After each page finishes they pass the page
 * HTML and the text of its "title" element to the bridge. The share handlers read the bridge's
 * title and the WebView's current URL to build what they send or copy.
 */
package cn.galberex.module.main.bannerDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.share.Share;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

/**
 * 文件名：轮播图/通知详情 BannerDetailActivity
 */

public class BannerDetailActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.bannerDetail_tvTitle)
    TextView bannerDetail_tvTitle;
    @BindView(R.id.bannerDetail_pb)
    ProgressBar bannerDetail_pb;
    @BindView(R.id.bannerDetail_nestRefreshLayout)
    NestRefreshLayout bannerDetail_nestRefreshLayout;
    @BindView(R.id.bannerDetail_wv)
    WebView bannerDetail_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;
    @BindView(R.id.bannerDetail_rlShareBlock)
    RelativeLayout bannerDetail_rlShareBlock;
    @BindView(R.id.bannerDetail_tvNewsList)
    TextView bannerDetail_tvNewsList;
    @BindView(R.id.bannerDetail_rlFunction)
    RelativeLayout bannerDetail_rlFunction;

    /**
     * Set once in onCreate, this is the page first loaded and the host that geolocation prompts
     * are compared against.
     */
    private String finalUrl="";

    private JavaScriptInterface javaScriptInterface;

    /**
     * Built with this activity and three boolean flags when the field is initialised; used by both
     * share handlers.
     */
    private Share mShare = new Share(BannerDetailActivity.this,false,false,true);
    /**
     * Filled by the background thread in initView with the logo scaled to 80x80, and null until
     * that thread stores it; the share handlers pass whatever it holds at click time.
     */
    private Bitmap bmpLogo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(this);

        // A missing extras bundle and an empty "LinkUrl" both lead to the same error toast and
        // finish().
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            finalUrl=bundle.getString("LinkUrl","");
            if(finalUrl.equals("")){
                Utils.show(BannerDetailActivity.this,getString(R.string.APPInsideError));
                try { setNeedAlarm(false); } catch (Exception ex) { }
                finish();
            }
        }else{
            Utils.show(BannerDetailActivity.this,getString(R.string.APPInsideError));
            try { setNeedAlarm(false); } catch (Exception ex) { }
            finish();
        }

        initView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works in stages: an open share sheet is hidden first, then the WebView steps back
        // through its history, and the activity finishes only when no history is left. True is
        // returned in every branch, so the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            if(bannerDetail_rlShareBlock.isShown()){
                bannerDetail_rlShareBlock.setVisibility(View.GONE);
            }else{
                if(bannerDetail_wv.canGoBack()) {
                    bannerDetail_wv.goBack();
                }
                else{
                    try { setNeedAlarm(false); } catch (Exception ex) { }
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Starts TalkingData page timing, paired with onPageEnd in onPause under the same page
        // name, so each visible period is measured.
        super.onResume();
        //TalkingData统计
        TCAgent.onPageStart(this, "轮播图详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //TalkingData统计
        TCAgent.onPageEnd(this, "轮播图详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){

        // Decodes and scales the logo off the main thread and stores the result in bmpLogo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bmpLogo = ImageTools.zoomImg(BitmapFactory.decodeResource(getResources(), R.drawable.jtb_pic_logo), 80, 80);
            }
        }).start();

        // The blocking dialog stays up until onProgressChanged reports 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice),"页面加载中，请稍候…",true);

        //下拉刷新监听
        bannerDetail_nestRefreshLayout.setOnLoadingListener(this);
        //禁用上拉加载
        bannerDetail_nestRefreshLayout.setPullLoadEnable(false);
        //禁用下拉刷新
        bannerDetail_nestRefreshLayout.setPullRefreshEnable(false);

        WebSettings webSettings=bannerDetail_wv.getSettings();
        // JavaScript must be on for the bridge calls and for the javascript: URLs issued in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        javaScriptInterface=new JavaScriptInterface(BannerDetailActivity.this);
        bannerDetail_wv.addJavascriptInterface(javaScriptInterface, "JTBaoAndroid");//实现js与webview交互
        webSettings.setDatabaseEnabled(true);
        // The app-private "database" directory is used as the geolocation database path.
        String dir=this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load and reload go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        //设置WEB内容的下载监听
        bannerDetail_wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // Only the download URL, the first callback argument, is used; it is handed to an
                // external browser.
                downloadByBrowser(s);
            }
        });
        //设置WEB内容的加载情况
        bannerDetail_wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routes navigation by URL scheme. http and https stay in the WebView and hide any
                // error panel left from an earlier failure. app and tbopen fall through to return
                // true, so nothing loads for them. Every other scheme goes to the system.
                boolean flag=true;
                Uri uri = Uri.parse(url);
                String scheme=uri.getScheme();
                if(scheme.equals("http")||scheme.equals("https")) {
                    public_llWrongNetwork.setVisibility(View.GONE);
                    // Below Android O the WebView is told to load the URL and true is returned.
                    // From O on, returning false lets the WebView carry on with the same
                    // navigation.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    }
                    return false;
                }else if(!scheme.equals("app")&&!scheme.equals("tbopen")){
                    //其他协议交给系统处理
                    try {
                        // Hands the URI to whichever app handles ACTION_VIEW. A failure, such as
                        // no matching app, is swallowed, and flag stays true, so the WebView does
                        // not try the URL either way.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(uri);
                        try { setNeedAlarm(false); } catch (Exception ex) { }
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }

                return flag;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with empty HTML, hides the progress bar and shows the
                // error panel.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");
                bannerDetail_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //调用JS，获取页面内容
                view.loadUrl("javascript:window.JTBaoAndroid.showSource(document.getElementsByTagName('html')[0].innerHTML);");
                view.loadUrl("javascript:window.JTBaoAndroid.setTitle(document.getElementById('title').textContent);");
                super.onPageFinished(view,url);
            }
        });
        //设置WEB定位权限、加载进度和标题处理
        bannerDetail_wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin has the same host as
                // finalUrl. A page reached on another host is denied. The false third argument
                // means the decision is not kept, so the prompt comes back next time.
                boolean allow = origin != null && Uri.parse(origin).getHost().equals(Uri.parse(finalUrl).getHost());
                callback.invoke(origin,allow,false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            //获取加载的进度
            @Override
            public void onProgressChanged(WebView view,int newProgress){
                // 如果整个页面载入全部结束
                if(newProgress==100) {
                    // At 100 the bar is hidden and the dialog from initView is dismissed. Below
                    // 100 the bar is shown again if hidden and set to the current value.
                    bannerDetail_pb.setVisibility(View.GONE);//加载完网页进度条消失
                    DismissProgressDialog();
                }
                else {
                    if(View.GONE==bannerDetail_pb.getVisibility()){
                        bannerDetail_pb.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    bannerDetail_pb.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
            //获取webview的Title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(!title.equals("data:text/html,<html><body></body></html>")&&!title.equals("网页无法打开")){
                }
            }
        });

        // Starts the first load; everything after this is driven by the callbacks above.
        bannerDetail_wv.loadUrl(finalUrl);
    }

    //调用浏览器下载
    private void downloadByBrowser(String url){
        // CATEGORY_BROWSABLE with ACTION_VIEW sends the download URL to a browser app, which
        // carries out the download.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        try { setNeedAlarm(false); } catch (Exception ex) { }
        startActivity(intent);
    }

    @OnClick(R.id.bannerDetail_rlBack)
    public void onBackClick(View view) {
        // The on-screen back button walks the web history like the back key, but it ignores the
        // share sheet and hides the keyboard before finishing.
        if(bannerDetail_wv.canGoBack()) {
            bannerDetail_wv.goBack();
        }
        else{
            hideInput(view);
            try { setNeedAlarm(false); } catch (Exception ex) { }
            finish();
        }
    }

    @OnClick(R.id.bannerDetail_rlCancel)
    public void onCancelClick(View view) {
        // Closes the screen at once, whatever the web history holds.
        hideInput(view);
        try { setNeedAlarm(false); } catch (Exception ex) { }
        finish();
    }

    @OnClick(R.id.bannerDetail_tvNewsList)
    public void onNewsListClick() {
        // Loads a fixed list page into the same WebView, so back returns to the page shown before.
        String url = "http://admin.traffic.example:8087/TrafficService/wxservice/getView/mobileList";
        bannerDetail_wv.loadUrl(url);
    }

    /**
     * 继承OnPullListener接口，在此处实现onRefresh和onLoading方法
     * */
    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        // onLoadFinished is called right after reload() starts, so the refresh indicator ends
        // without waiting for the page.
        bannerDetail_wv.reload();
        bannerDetail_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Reports that everything is loaded, so no further loading is requested.
        bannerDetail_nestRefreshLayout.onLoadAll();
    }

    @OnClick(R.id.bannerDetail_rlFunction)
    public void onFunctionClick() {
        if(!bannerDetail_rlShareBlock.isShown()){
            bannerDetail_rlShareBlock.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bannerDetail_rlShareBlock)
    public void onShareBlockClick() {
        bannerDetail_rlShareBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.bannerDetail_llShareWeChatCircle)
    public void onShareWeChatCircleClick() {
        bannerDetail_rlShareBlock.setVisibility(View.GONE);
        // Shares the WebView's current URL with an empty description. An empty bridge title is
        // replaced by the default share text.
        String url = bannerDetail_wv.getUrl();
        String title = javaScriptInterface.getTitle();
        String description = "";
        if(title.equals("")) {
            title="来自福州交警的分享";
        }
        Bitmap bmp = bmpLogo;
        mShare.shareToWeChat(url,title,description,bmp);
    }

    @OnClick(R.id.bannerDetail_llShareWeChatFriend)
    public void onShareWeChatFriendClick() {
        bannerDetail_rlShareBlock.setVisibility(View.GONE);

        // Same inputs as the handler above, sent through the other share method.
        String url = bannerDetail_wv.getUrl();
        String title = javaScriptInterface.getTitle();
        String description = "";
        if(title.equals("")) {
            title="来自福州交警的分享";
        }
        Bitmap bmp = bmpLogo;
        mShare.shareToWeChatFriend(url,title,description,bmp);
    }

    @OnClick(R.id.bannerDetail_llShareCopyUrl)
    public void onShareCopyUrlClick() {
        bannerDetail_rlShareBlock.setVisibility(View.GONE);

        // Builds the copied text as title, a full-width colon, then the URL. With a title "A" and
        // URL u this gives "A：u"; with an empty title the default share text takes the title's
        // place.
        String shareContent = javaScriptInterface.getTitle();
        if(shareContent.equals("")) {
            shareContent="来自福州交警的分享";
        }
        shareContent += "：";
        shareContent += bannerDetail_wv.getUrl();

        // The clip label reads the bridge title again and applies the same empty-title fallback as
        // the text.
        String label=javaScriptInterface.getTitle();
        if(label.equals("")) {
            label="来自福州交警的分享";
        }
        copyToSystem(label,shareContent);
    }

    @OnClick(R.id.bannerDetail_rlShareCancel)
    public void onShareCancelClick() {
        bannerDetail_rlShareBlock.setVisibility(View.GONE);
    }

    /**
     *复制功能
     */
    public void copyToSystem(String label,String shareContent) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) BannerDetailActivity.this
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建ClipData对象,ClipData.newPlainText(label,text);
        // label--标签，text--内容
        ClipData cd = ClipData.newPlainText(label,shareContent);

        // getSystemService can return null; then nothing is copied and the failure toast is shown.
        if (cmb != null) {
            // 为剪贴板设置内容
            cmb.setPrimaryClip(cd);
            Utils.show(BannerDetailActivity.this, "复制成功！");
        }else{
            Utils.show(BannerDetailActivity.this,"无法复制！");
        }
    }

}
