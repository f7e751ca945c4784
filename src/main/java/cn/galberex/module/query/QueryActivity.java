/*
 * Shows a fixed query portal in a WebView with JavaScript on, no caching and a fixed user agent,
 * and records the access through addFunAccessWebServer on creation. A WebViewClient keeps http and
 * https links inside the WebView, ignores app and tbopen links and hands other schemes to the
 * system. On a load error it blanks the page and shows the wrong-network panel. A WebChromeClient
 * drives the progress bar and the loading dialog and grants geolocation only to the portal's own
 * scheme and host. The back key first walks the web history and, when there is none, needs two
 * presses within three seconds to exit. The bottom-bar buttons leave for other screens with a
 * fade.
 */
package cn.galberex.module.query;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.main.myRoad.MyRoadActivity;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

public class QueryActivity extends BaseActivity
{
    /**
     * Shown while a page loads and hidden at 100 percent or on a load error.
     */
    @BindView(R.id.query_pb)
    ProgressBar query_pb;

    @BindView(R.id.query_wv)
    WebView query_wv;

    /**
     * Loaded at startup and also used by isPortalOrigin as the reference for geolocation grants.
     */
    private final String finalUrl = "http://www.query-portal.example/3g/g3.msw?page=cxfw";
    /**
     * Sent as the user agent for every request from this WebView.
     */
    private final String finalUserAgent = "Mozilla/5.0 (Linux; Android 6.0; 1503-M02 Build/MRA58K) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile MQQBrowser/6.2 TBS/036558 Safari/537.36 MicroMessenger/6.3.25.861 NetType/WIFI Language/zh_CN";

    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        ButterKnife.bind(this);

        // Sets up the WebView and starts the first load before the access record is sent.
        initView();
        //记录日志
        addFunAccessWebServer(Global.getSessionKey(QueryActivity.this), "1700");
    }

    /**
     * Counts back presses made while the WebView has no history; exitSec holds the time in seconds
     * of the press that showed the exit hint.
     */
    private int         exitCount = 0;

    private long        exitSec = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {//返回键

            // Web history takes priority, so the exit counting only starts on the portal's first
            // page.
            if (query_wv.canGoBack())
            {
                //退回上一个Web界面
                query_wv.goBack();
            }
            else
            {
                //退出程序

                exitCount++;
                // Example: a press at second 10 makes the count 1, stores 10 and shows the hint. A
                // press at second 12 makes the count 2; the gap of 2 is at most 3, so the screen
                // exits. If that press came at second 15 instead, the gap of 5 resets the count to
                // 0 and shows the hint again without updating the stored time, so two more presses
                // are needed.
                if(exitCount >= 1 && exitCount < 2)
                {
                    exitSec = Utils.getNowSec();

                    Utils.show(this, this.getString(R.string.Press_More_Exit_Progress));
                }
                else
                {
                    long sec = Utils.getNowSec();
                    if(Math.abs(exitSec - sec) <= 3)
                    {
                        exitCount = 2;
                    }
                    else
                    {
                        exitCount = 0;

                        Utils.show(this, this.getString(R.string.Press_More_Exit_Progress));
                    }
                }

                if(exitCount >= 2)
                {
                    exitCount = 0;
                    // Calls BaseApplication.destroyAll and then also finishes this screen, and
                    // resets the count first.
                    BaseApplication.destroyAll();
                    finish();
                }
            }
            // Consumes the back key in every case, so the default behaviour of finishing the
            // activity never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name, so the analytics page visit is
        // counted from resume to pause.
        TCAgent.onPageStart(this, "交通解读首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "交通解读首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView()
    {
        // The dialog is dismissed only when onProgressChanged reports 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);

        // 增加js支持
        WebSettings settings = query_wv.getSettings();
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network and ignores any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setUserAgentString(finalUserAgent);

        query_wv.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Uri uri = Uri.parse(url);
                if (uri.getScheme()
                        .equals("http")
                        || uri.getScheme()
                        .equals("https"))
                {
                    // Navigating to a new http or https page hides any error panel left by an
                    // earlier failure.
                    public_llWrongNetwork.setVisibility(View.GONE);

                    // Below Android O the URL is loaded by hand and the click is reported as
                    // handled; from O on, returning false lets the WebView load it itself. Either
                    // way the page opens inside this WebView.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    {
                        view.loadUrl(url);
                        return true;
                    }
                    else
                        return false;
                }
                else if (uri.getScheme()
                        .equals("app") || uri.getScheme().equals("tbopen"))
                {
                    // Both branches return true, so app and tbopen links are blocked on every
                    // version and nothing is loaded.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    {
                        return true;
                    }
                    else
                        return true;
                }
                else
                {

                    try
                    {
                        // Any other scheme is offered to the system as a browsable VIEW intent; if
                        // starting it throws, for example because no app handles the scheme, the
                        // error is swallowed and the WebView stays on the current page.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(uri);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setComponent(null);
                        try
                        {
                            // Clears the need-alarm flag before leaving the screen, as the
                            // bottom-bar handlers do; any exception is ignored so the intent is
                            // still started.
                            setNeedAlarm(false);
                        }
                        catch (Exception ex)
                        {

                        }
                        startActivity(i);
                    }
                    catch (Exception e)
                    {
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    {
                        return true;
                    }
                    else
                        return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Replacing the failed page with an empty document hides the WebView's built-in
                // error page behind the wrong-network panel.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");

                query_pb.setVisibility(View.GONE);

                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });
        query_wv.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
            {
                // The grant is allowed only for the portal's scheme and host and is not retained,
                // so each later request asks again.
                callback.invoke(origin, isPortalOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // At 100 the bar is hidden and the loading dialog is closed; below 100 a bar
                // hidden by an earlier load is shown again and updated.
                if (newProgress == 100)
                {
                    query_pb.setVisibility(View.GONE);

                    DismissProgressDialog();
                }
                else
                {
                    if (View.GONE == query_pb.getVisibility())
                    {
                        query_pb.setVisibility(View.VISIBLE);
                    }
                    query_pb.setProgress(newProgress);
                }


                super.onProgressChanged(view, newProgress);
            }
        });
        // Loaded only after both clients are set, so the first page's progress and errors reach
        // them.
        query_wv.loadUrl(finalUrl);
    }

    private boolean isPortalOrigin(String origin)
    {
        if (origin == null)
        {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri portalUri = Uri.parse(finalUrl);
        return portalUri.getScheme().equalsIgnoreCase(String.valueOf(originUri.getScheme()))
                && portalUri.getHost().equalsIgnoreCase(String.valueOf(originUri.getHost()));
    }

    /**
     * Finishes this screen with a fade and starts no new activity.
     */
    @OnClick(R.id.main_bottom_buttonFirst)
    public void onButtonFirstClick()
    {
        // Any exception from setNeedAlarm is ignored so the screen change always goes ahead.
        try
        {
            //不需要公共告警信息提示界面
            setNeedAlarm(false);
        }
        catch (Exception ex)
        {

        }

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.main_bottom_buttonSecond)
    public void onButtonSecondClick()
    {
        try
        {
            //不需要公共告警信息提示界面
            setNeedAlarm(false);
        }
        catch (Exception ex)
        {

        }

        // Opens the MyRoadActivity screen and finishes this one through
        // Global.goNextActivityAndFinish, then applies a fade transition.
        Global.goNextActivityAndFinish(QueryActivity.this, MyRoadActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.main_bottom_buttonFourth)
    public void onButtonFourthClick()
    {
        try
        {
            //不需要公共告警信息提示界面
            setNeedAlarm(false);
        }
        catch (Exception ex)
        {

        }

        // Same as the second button but opens the UserCenterActivity screen.
        Global.goNextActivityAndFinish(QueryActivity.this, UserCenterActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
