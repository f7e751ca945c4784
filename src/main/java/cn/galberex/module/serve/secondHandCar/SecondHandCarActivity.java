/*
 * Shows a fixed mobile web page inside a WebView and wraps it with loading feedback, error
 * handling and navigation. initView sets up the WebView, its clients and the refresh layout, then
 * starts the load. Each onResume asks for fine location through the dispatcher class, which calls
 * showLocation, the rationale dialog, the denied handler or the never-ask handler. The
 * WebChromeClient separately grants page geolocation only to the configured host. Back presses and
 * the back button walk the WebView history first and close the screen only when that history is
 * empty.
 */
package cn.galberex.module.serve.secondHandCar;

import android.Manifest;
import android.content.Context;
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

/**
 * 功能描述：二手车评估
 */
public class SecondHandCarActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;
    @BindView(R.id.secondHandCar_pb)
    ProgressBar secondHandCar_pb;
    @BindView(R.id.secondHandCar_wv)
    WebView secondHandCar_wv;
    @BindView(R.id.secondHandCar_nestRefreshLayout)
    NestRefreshLayout secondHandCar_nestRefreshLayout;

    /**
     * Start page for the WebView, and the host that page geolocation requests are checked against.
     */
    private final String finalUrl = "http://m.taoche.com/";
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_car);
        ButterKnife.bind(this);//初始化黄油刀
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history while any exists, so only the first page's back
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && secondHandCar_wv.canGoBack()) {
            secondHandCar_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the check, so only the single resume that follows a
        // never-ask result skips the request; every later resume asks again.
        if (!isLocationNeverAsked) {
            SecondHandCarActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        TCAgent.onPageStart(this, "二手车评估H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "二手车评估H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which chooses the granted, denied or never-ask
        // method for this request code.
        SecondHandCarActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The body is empty: the WebView already has geolocation enabled, and this only runs the
     * system request when the permission is missing.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content).positiveText(R.string.Dialog_Agree)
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
                }).cancelable(false)
                .show();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    private void initView() {
        // The wait dialog stays up until onProgressChanged reports 100 and dismisses it.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);
        secondHandCar_nestRefreshLayout.setOnLoadingListener(this);
        // Both pull gestures are disabled, so onRefresh and onLoading run only if they are enabled
        // again elsewhere.
        secondHandCar_nestRefreshLayout.setPullLoadEnable(false);
        secondHandCar_nestRefreshLayout.setPullRefreshEnable(false);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); //设置数据库缓存路径
        WebSettings webSettings = secondHandCar_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true); //开启database storage API功能
        webSettings.setGeolocationEnabled(true); //开启定位功能
        webSettings.setGeolocationDatabasePath(dir); //设置定位数据库路径
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true); //开启DOM storage API 功能
        // The storage and geolocation settings keep data on the device, but with LOAD_NO_CACHE
        // each page is fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        secondHandCar_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // An http or https link also hides the error layout, so a new navigation clears an
                // earlier failure.
                if (scheme.equals("http") || scheme.equals("https")) {//解决操作重定向
                    public_llWrongNetwork.setVisibility(View.GONE);//网络错误重部署按钮隐藏
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return false;
                    }
                } else if (scheme.equals("app") || scheme.equals("tbopen")) {//app和tbopen协议不外部打开
                    return true;
                }
                try {
                    // Any other scheme, such as "tel:", goes to the system as an ACTION_VIEW
                    // intent. An exception, for example when no app can handle it, is swallowed,
                    // and the link still counts as handled.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    try {
                        // Called before leaving the screen, the same as before each finish below;
                        // its exceptions are ignored.
                        setNeedAlarm(false);
                    } catch (Exception e) {
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A blank document replaces the WebView's own error page, and the error layout is
                // shown on top.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8"); //加载空白页面
                secondHandCar_pb.setVisibility(View.GONE); //进度条消失
                public_llWrongNetwork.setVisibility(View.VISIBLE); //重载View显示
            }
        });
        secondHandCar_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allowed only when the origin's host equals the host of finalUrl. A null origin
                // is refused. The false third argument keeps the decision from being remembered,
                // so each prompt is decided again.
                boolean allow = origin != null && Uri.parse(finalUrl).getHost().equals(Uri.parse(origin).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and the wait dialog closes. A later navigation starts below
                // 100, which shows the bar again.
                if (newProgress == 100) {
                    secondHandCar_pb.setVisibility(View.GONE);//进度条消失
                    DismissProgressDialog();//页面加载完毕，取消等待框
                } else {
                    if (View.GONE == secondHandCar_pb.getVisibility())
                        secondHandCar_pb.setVisibility(View.VISIBLE);//进度条重新显示
                    secondHandCar_pb.setProgress(newProgress); //显示加载进度
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        secondHandCar_wv.loadUrl(finalUrl); //加载网页
    }

    @OnClick(R.id.secondHandCar_rlBack)
    public void onBackClick(View view) {
        // Matches the hardware back key: history first, then the input is hidden and the activity
        // finishes.
        if (secondHandCar_wv.canGoBack())
            secondHandCar_wv.goBack();
        else {
            hideInput(view);
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();

        }
    }

    @OnClick(R.id.secondHandCar_rlCancel)
    public void onCancelClick(View view) {
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        secondHandCar_wv.reload(); //重新加载页面
        // Reports the refresh as finished right after reload is started, without waiting for the
        // page to load.
        secondHandCar_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // A load-more gesture is answered at once as having nothing more to load.
        secondHandCar_nestRefreshLayout.onLoadAll();
    }
}
