/*
 * Shows a map web page in a WebView, with a loading bar, a network-error layout and back
 * navigation through the page history. initView sets up the WebView and loads the page. Its
 * WebViewClient sends each link, by scheme, to the WebView, the installed map app, the app store
 * or another app. Its WebChromeClient tracks load progress and answers the page's location
 * prompts. Each resume runs the permissions dispatcher's location check, and onResume and the
 * never-ask callback share a flag.
 */
package cn.galberex.module.Road.naviH5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import permissions.dispatcher.PermissionRequest;

public class NaviActivity extends BaseActivity {

    @BindView(R.id.roadNav_pb)
    ProgressBar roadNav_pb;
    @BindView(R.id.roadNav_wv)
    WebView roadNav_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    /**
     * Loaded by initView, and its host is the only one the geolocation callback grants.
     */
    private final String finalUrl = "http://m.amap.com/";
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_nav);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks back through the web history first and closes the activity
        // only when no earlier page is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && roadNav_wv.canGoBack()) {
            roadNav_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the check, so only the first resume after a never-ask result
        // skips the permission check.
        if (!isLocationNeverAsked) {
            NaviActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // The page name must match the one passed to onPageEnd in onPause so the analytics start
        // and end pair up.
        TCAgent.onPageStart(this, "路况服务导航H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "路况服务导航H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which picks the matching location callback from the
        // request code and grant results.
        NaviActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showLocation() {

    }

    void showRationaleForLocation(PermissionRequest request) {
        try {
            // setNeedAlarm(false) is called here and before every activity launch; any exception
            // is ignored so the dialog or launch still goes ahead.
            setNeedAlarm(false);
        } catch (Exception localException) {
        }
        // The dialog cannot be dismissed, so the user has to choose: agreeing calls proceed on the
        // request and refusing calls cancel.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.Dialog_Notice).content(R.string.Dialog_Location_Content)
                .positiveText(R.string.Dialog_Agree)
                .negativeText(R.string.Dialog_Disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.cancel();
                    }
                })
                .cancelable(false).show();
    }

    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    private void initView() {
        // The dialog stays up until onProgressChanged reports 100 and dismisses it.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);
        WebSettings webSettings = roadNav_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The app-private "database" directory holds the WebView's geolocation data.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch fresh content instead of cached traffic data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        roadNav_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routes by scheme. An "androidamap" link opens in the map app if that package is
                // installed, otherwise on its store page. http and https stay in the WebView.
                // "app" and "tbopen" links are dropped. Any other scheme is offered to the system.
                Uri amapUri = Uri.parse(url);
                String scheme = amapUri.getScheme();
                // The package check is done first so a device without the map app is sent to the
                // store page instead of failing to launch.
                if (scheme.equals("androidamap")) {
                    Intent amapIntent = new Intent("android.intent.action.VIEW");
                    if (getAppIn("com.autonavi.minimap")) {
                        amapIntent.setData(amapUri);
                        try {
                            setNeedAlarm(false);
                        } catch (Exception localException) {
                        }
                        startActivity(amapIntent);
                    } else {
                        amapIntent.setData(Uri.parse("market://details?id=com.autonavi.minimap"));
                        try {
                            setNeedAlarm(false);
                        } catch (Exception localException) {
                        }
                        startActivity(amapIntent);
                    }
                } else if (scheme.equals("http") || scheme.equals("https")) {
                    // Hides any earlier error layout, since a new page load is starting.
                    public_llWrongNetwork.setVisibility(View.GONE);
                    // From API 26, returning false lets the WebView load the URL itself; on older
                    // versions it is loaded explicitly and true is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return false;
                    }
                    view.loadUrl(url);
                    return true;
                } else if (!scheme.equals("app") && !scheme.equals("tbopen")) {
                    try {
                        Intent openIntent = new Intent("android.intent.action.VIEW");
                        openIntent.setData(amapUri);
                        try {
                            setNeedAlarm(false);
                        } catch (Exception localException) {
                        }
                        // When no app handles the scheme, the exception is caught and the link is
                        // ignored.
                        startActivity(openIntent);
                    } catch (Exception e) {
                        // 没有安装
                    }
                }
                // true tells the WebView not to load the URL itself, including for the dropped
                // "app" and "tbopen" links.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //隐藏正在加载的进度条
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");
                roadNav_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });
        roadNav_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, Uri.parse(finalUrl).getHost().equals(Uri.parse(origin).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //监听页面加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only 100 ends loading. It hides the bar and closes the dialog from initView, and
                // lower values show the bar again if hidden and update it.
                if (newProgress == 100) {
                    //隐藏加载进度条
                    roadNav_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == roadNav_pb.getVisibility()) {
                        //在开始加载网页时显示进度条
                        roadNav_pb.setVisibility(View.VISIBLE);
                    }
                    //设置初始加载的进度条
                    roadNav_pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        roadNav_wv.loadUrl(finalUrl);
    }

    @OnClick(R.id.roadNav_rlBack)
    public void onBackClick(View view) {
        // Works like the hardware back key, but also hides the keyboard before closing.
        if (roadNav_wv.canGoBack()) {
            roadNav_wv.goBack();
        } else {
            hideInput(view);
            finish();
        }
    }

    @OnClick(R.id.roadNav_rlCancel)
    public void onCancelClick(View view) {
        // Closes the activity right away, whatever page history there is.
        hideInput(view);
        finish();
    }

    /**
     * Returns true when the package manager finds an installed package with the given name. A
     * NameNotFoundException is printed and the method returns false.
     */
    public boolean getAppIn(String scheme) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(scheme, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

}
