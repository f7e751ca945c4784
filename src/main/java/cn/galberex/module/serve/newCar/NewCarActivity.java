/*
 * Shows one web page of new-car prices in a WebView inside a pull layout whose pull gestures are
 * turned off. initView sets up the WebView and installs two clients. The first keeps http and
 * https navigation in the view and hands other schemes to the system. The second moves the
 * progress bar and closes the loading dialog at 100 percent. A load error blanks the page and
 * shows the wrong-network view, which the next http or https navigation hides again; both the back
 * key and the back button step through WebView history before finishing the activity.
 */
package cn.galberex.module.serve.newCar;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

import com.tendcloud.tenddata.TCAgent;

/**
 * 功能描述：新车报价
 */
public class NewCarActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;
    @BindView(R.id.newCar_pb)
    ProgressBar newCar_pb;
    @BindView(R.id.newCar_wv)
    WebView newCar_wv;
    @BindView(R.id.newCar_nestRefreshLayout)
    NestRefreshLayout newCar_nestRefreshLayout;

    /**
     * Start page, and also the only host that onGeolocationPermissionsShowPrompt grants location
     * to.
     */
    private final String finalUrl = "http://mai.m.yiche.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car);
        // Binding has to follow setContentView so the views exist, and must precede initView,
        // which uses the bound fields at once.
        ButterKnife.bind(this);//初始化黄油刀
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history, so the activity closes only from
        // the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && newCar_wv.canGoBack()) {
            newCar_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the recorded page time covers only the period the
        // screen is in front.
        TCAgent.onPageStart(this, "新车报价H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "新车报价H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The dialog stays up until onProgressChanged reports 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);
        newCar_nestRefreshLayout.setOnLoadingListener(this);
        // Both pull gestures are switched off, so the user cannot refresh or load more by pulling.
        newCar_nestRefreshLayout.setPullLoadEnable(false);
        newCar_nestRefreshLayout.setPullRefreshEnable(false);
        // This private directory is used only as the geolocation database path below.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); //设置数据库缓存路径
        WebSettings webSettings = newCar_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true); //开启database storage API功能
        webSettings.setGeolocationEnabled(true); //开启定位功能
        webSettings.setGeolocationDatabasePath(dir); //设置定位数据库路径
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true); //开启DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        newCar_wv.setWebViewClient(new WebViewClient() {
            @SuppressWarnings({"all", "deprecation"})
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Web schemes hide the wrong-network view because a new page is starting. Below
                // Android O the URL is loaded into this same view and true is returned; from O on,
                // returning false lets the WebView load it itself.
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
                // Any other scheme goes to the system as an ACTION_VIEW intent, for example a tel:
                // link. Exceptions from either call are ignored, and returning true stops the
                // WebView from trying to load it.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    try {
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
                // The blank document replaces the browser's own error page, and then the reload
                // view takes its place on screen.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8"); //加载空白页面
                newCar_pb.setVisibility(View.GONE); //进度条消失
                public_llWrongNetwork.setVisibility(View.VISIBLE); //重载View显示
            }
        });
        newCar_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is allowed only when the requesting origin has the same host as the
                // start page. The false third argument means the answer is not retained, so the
                // prompt comes again next time.
                boolean allow = origin != null && Uri.parse(finalUrl).getHost().equals(Uri.parse(origin).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and the dialog from initView closes. Any lower value
                // re-shows a hidden bar, so a later navigation shows its progress again.
                if (newProgress == 100) {
                    newCar_pb.setVisibility(View.GONE);//进度条消失
                    DismissProgressDialog();//页面加载完毕，取消等待框
                } else {
                    if (View.GONE == newCar_pb.getVisibility())
                        newCar_pb.setVisibility(View.VISIBLE);//进度条重新显示
                    newCar_pb.setProgress(newProgress); //显示加载进度
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        newCar_wv.loadUrl(finalUrl); //加载网页
    }

    @OnClick(R.id.newCar_rlBack)
    public void onBackClick(View view) {
        // Mirrors onKeyDown: it steps back in history first and only hides the keyboard and closes
        // at the first page.
        if (newCar_wv.canGoBack())
            newCar_wv.goBack();
        else {
            hideInput(view);
            finish();

        }
    }

    @OnClick(R.id.newCar_rlCancel)
    public void onCancelClick(View view) {
        // Unlike the back button, cancel closes at once whatever the WebView history holds.
        hideInput(view);
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // Reloads the page and ends the refresh state straight away instead of waiting for the
        // load to finish.
        newCar_wv.reload(); //重新加载页面
        newCar_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Loading more always reports that everything is already loaded.
        newCar_nestRefreshLayout.onLoadAll();
    }
}
