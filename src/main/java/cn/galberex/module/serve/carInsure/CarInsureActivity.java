/*
 * Hosts a fixed insurance web page in a WebView with JavaScript, DOM storage and geolocation on
 * and caching off, and drives a top progress bar and a modal loading dialog from the page's load
 * progress. onCreate binds the views through ButterKnife and then runs initView, which wires both
 * WebView clients and finally loads finalUrl. Link taps stay in the WebView for http and https,
 * are swallowed for app and tbopen, and go to the system as ACTION_VIEW intents otherwise. A load
 * error blanks the page and shows the wrong-network panel, which the next http(s) navigation hides
 * again. The hardware back key and the back button both walk WebView history before leaving the
 * activity.
 */
package cn.galberex.module.serve.carInsure;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

/**
 * OnPullListener is implemented for the refresh layout, but initView switches off both pull
 * directions, so onRefresh and onLoading are not reached by a user pull.
 */
public class CarInsureActivity extends BaseActivity implements OnPullListener {

    private final String finalUrl = "http://baoxian.m.daikuan.com/";

    @BindView(R.id.carInsure_pb)
    ProgressBar carInsure_pb;
    @BindView(R.id.carInsure_nestRefreshLayout)
    NestRefreshLayout carInsure_nestRefreshLayout;
    @BindView(R.id.carInsure_wv)
    WebView carInsure_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insure);
        // Must run after setContentView and before initView, because initView dereferences every
        // bound field.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed while the WebView has history; only on the first page does the
        // key reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && carInsure_wv.canGoBack()) {
            carInsure_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report the same page label, so the analytics agent can pair the
        // start and end of each visit.
        TCAgent.onPageStart(this, "车险投保H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "车险投保H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The dialog opened here is closed only in onProgressChanged, when progress reaches 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);

        carInsure_nestRefreshLayout.setOnLoadingListener(this);
        carInsure_nestRefreshLayout.setPullLoadEnable(false);
        carInsure_nestRefreshLayout.setPullRefreshEnable(false);

        WebSettings webSettings = carInsure_wv.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // A private app directory named database; its path becomes the geolocation store below.
        String databasePath = this.getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE, pages are always fetched from the network instead of being served
        // from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        carInsure_wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL has been handled and must not be loaded
                // by it; returning false lets the WebView load the URL itself.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                // Example: a tap on an https link hides the error panel; below API 26 the page is
                // loaded by hand and true is returned, and from API 26 on false is returned so
                // that the WebView navigates itself.
                if (scheme.equals("http") || scheme.equals("https")) {
                    public_llWrongNetwork.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    } else
                        return false;
                } else if (scheme.equals("app") || scheme.equals("tbopen")) {
                    return true;
                } else {
                    // Any other scheme, such as tel or mailto, is handed to the system as an
                    // ACTION_VIEW intent. If no activity accepts it, the exception from
                    // startActivity is ignored and the page stays where it was.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        try {
                            // setNeedAlarm(false) is called before leaving for another activity,
                            // as it is in both close handlers. An exception here does not stop the
                            // intent.
                            setNeedAlarm(false);
                        } catch (Exception e) {
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An empty document replaces the failed page, so that only the wrong-network panel
                // is left to show.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");

                carInsure_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });

        carInsure_wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Asks the user for each origin that requests location, and the dialog cannot be
                // dismissed without a choice. The third invoke argument, false, means the answer
                // is not retained, so the same origin can prompt again.
                new MaterialDialog.Builder(CarInsureActivity.this).theme(Theme.LIGHT).title(R.string.Dialog_Notice)
                        .content(origin + "\n" + getString(R.string.Dialog_Location_Content))
                        .positiveText(R.string.Dialog_Agree)
                        .negativeText(R.string.Dialog_Disagree)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                callback.invoke(origin, true, false);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.invoke(origin, false, false);
                    }
                }).cancelable(false).show();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden and the initView dialog is dismissed. Any lower value
                // shows the bar again if it was hidden; for example, a new navigation at progress
                // 10 makes it visible with a value of 10.
                if (progress == 100) {
                    carInsure_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == carInsure_pb.getVisibility()) {
                        carInsure_pb.setVisibility(View.VISIBLE);
                    }
                    carInsure_pb.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        // Loading starts only after both clients are set, so the callbacks for the first page
        // reach them.
        carInsure_wv.loadUrl(finalUrl);
    }

    @OnClick(R.id.carInsure_rlBack)
    public void onBackClick(View view) {
        // Behaves like the hardware back key, except that on the first page it hides the keyboard
        // and finishes the activity itself.
        if (carInsure_wv.canGoBack())
            carInsure_wv.goBack();
        else {
            hideInput(view);
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
    }

    @OnClick(R.id.carInsure_rlCancel)
    public void onCancelClick(View view) {
        // Closes the activity whatever the WebView history holds.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // The pull is marked finished at once, without waiting for the reload to complete.
        carInsure_wv.reload();
        carInsure_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Tells the layout that there is nothing more to load.
        carInsure_nestRefreshLayout.onLoadAll();
    }
}
