/*
 * Shows a single hosted web page in a WebView, with a progress bar, a network-error panel and
 * pull-to-refresh, and asks for fine location each time the screen resumes. The WebViewClient
 * records the address of a failed load and shows the error panel. onRefresh either reloads that
 * address or reloads the current page. Location requests go through
 * RescueActivityPermissionsDispatcher, which calls back into the four annotated permission
 * methods. isLocationNeverAsked is set by showNeverAskForLocation and read and cleared by
 * onResume. The WebChromeClient grants in-page geolocation only to origins that match finalUrl.
 */
package cn.galberex.module.rescue;

import android.content.Context;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RescueActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.rescue_pb)
    ProgressBar rescue_pb;
    @BindView(R.id.rescue_nestRefreshLayout)
    NestRefreshLayout rescue_nestRefreshLayout;
    @BindView(R.id.rescue_wv)
    WebView rescue_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    /**
     * Start page loaded at the end of initView. It is also the reference origin that
     * onGeolocationPermissionsShowPrompt compares page origins against.
     */
    private final String finalUrl = "https://jy.ehuoyun.com/#/home/info/";

    /**
     * Address of the page whose load last failed, or null. Pull-to-refresh loads it again.
     */
    private String failedUrl;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key pops WebView history first and returns true to consume the event.
        // Only when there is no history does the superclass handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rescue_wv.canGoBack()) {
                rescue_wv.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except right after a never-ask denial, so a denied permission is
        // asked for again each time the user returns to this screen.
        if (!isLocationNeverAsked) {
            RescueActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // Cleared after the check, so only the one resume that follows a never-ask result is
        // skipped. For example, a never-ask answer sets the flag, the resume after the system
        // dialog skips the check, and the next resume asks again.
        isLocationNeverAsked = false;

        // Paired with onPageEnd in onPause under the identical page name; change both names
        // together.
        TCAgent.onPageStart(this, "救援服务H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "救援服务H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*========================= 其他 ==========================*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The superclass runs first, then the dispatcher matches the request code and routes the
        // result to showLocation, showDeniedForLocation or showNeverAskForLocation.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        RescueActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() { }

    @OnShowRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        // Any exception from setNeedAlarm is ignored so the dialog is still shown.
        try { setNeedAlarm(false); } catch (Exception e){}
        // The dialog cannot be dismissed without a choice. Agree calls request.proceed(), which
        // asks the system again. Disagree calls request.cancel(), which ends in
        // showDeniedForLocation.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content)
                .positiveText(R.string.Dialog_Agree)
                .negativeText(R.string.Dialog_Disagree)
                .onPositive(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                request.proceed();
                            }
                        })
                .onNegative(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                request.cancel();
                            }
                        })
                .cancelable(false)
                .show();
    }

    @OnPermissionDenied(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(android.Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        // Set before the message so the resume that follows this result skips the permission
        // check.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /*========================= 基本初始化 ==========================*/
    /**
     * 初始化view
     */
    private void initView() {
        // Dismissed in onProgressChanged once the page reports 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);

        rescue_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is used. Load-more stays off, though onLoading is still
        // implemented.
        rescue_nestRefreshLayout.setPullLoadEnable(false);
        rescue_nestRefreshLayout.setPullRefreshEnable(true);

        WebSettings webSettings = rescue_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Private app directory that is passed to setGeolocationDatabasePath below.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With caching off, both the first load and every refresh fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        rescue_wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A new navigation hides the error panel and forgets the failed address, so a
                // later pull-to-refresh reloads the current page instead of the old failure.
                public_llWrongNetwork.setVisibility(View.GONE);
                failedUrl = null;
                // Below Android O the client loads the URL itself and returns true. From O on it
                // returns false and lets the WebView load it. Either way, navigation stays inside
                // this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failing address must be saved here because the blank page loaded next
                // becomes the current page, and reload() would only reload that blank page.
                failedUrl = failingUrl;
                String html = "<html><body></body></html>";
                // An empty document replaces the WebView's built-in error page. The visible error
                // state is public_llWrongNetwork.
                view.loadData(html,"text/html","UTF-8");
                rescue_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });
        rescue_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only to the origin of the hosted page. The false flag means
                // the answer is not remembered, so the page may ask again later.
                Uri page = Uri.parse(finalUrl);
                Uri from = Uri.parse(origin);
                // Access is allowed only when both scheme and host equal those of finalUrl. For
                // example, an origin on the same host over https gives true, while a different
                // host or plain http gives false.
                boolean allow = page.getScheme().equals(from.getScheme())
                        && page.getHost().equals(from.getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the loading dialog is dismissed. Below 100 the bar
                // is made visible again if hidden, so a later navigation shows progress. For
                // example, 40 sets the bar to 40.
                if (newProgress == 100) {
                    rescue_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                }else {
                    if (View.GONE == rescue_pb.getVisibility()){
                        rescue_pb.setVisibility(View.VISIBLE);
                    }
                    rescue_pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        rescue_wv.loadUrl(finalUrl);
    }

    /*========================= 事件监听处理 ==========================*/
    /**
     * 事件-->返回按钮点击
     */
    @OnClick(R.id.rescue_rlBack)
    public void onBackClick(View view) {
        // Same history rule as the hardware back key. Leaving the screen also hides the keyboard
        // and calls setNeedAlarm(false) before finishing.
        if (rescue_wv.canGoBack()) {
            rescue_wv.goBack();
        } else {
            hideInput(view);
            try { setNeedAlarm(false); } catch (Exception e){}
            finish();
        }
    }

    /**
     * 事件-->取消按钮点击
     */
    @OnClick(R.id.rescue_rlCancel)
    public void onCancelClick(View view) {
        // Finishes at once, whatever WebView history exists.
        hideInput(view);
        try { setNeedAlarm(false); } catch (Exception e){}
        finish();
    }

    /*========================= 下拉刷新 ==========================*/
    /**
     * 下拉刷新上拉加载-->本页完全用H5实现，这里的逻辑是下拉直接用webview刷新即可
     * @param absRefreshLayout layout
     */
    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // After a failed load, the saved address is cleared and loaded again. If it fails again,
        // onReceivedError records it anew. Otherwise the current page is reloaded.
        if (failedUrl != null) {
            public_llWrongNetwork.setVisibility(View.GONE);
            String url = failedUrl;
            failedUrl = null;
            rescue_wv.loadUrl(url);
        } else {
            rescue_wv.reload();
        }
        // The refresh indicator is closed straight away. Page progress is shown by rescue_pb
        // instead.
        rescue_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Pull-load is disabled in initView, so this only tells the layout that everything is
        // loaded.
        rescue_nestRefreshLayout.onLoadAll();
    }
}
