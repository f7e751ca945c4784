/*
 * Shows a consultation web page in a WebView, loading finalUrl with the user account from Global
 * appended. A blocking progress dialog opens before the load and closes once WebView progress
 * reaches 100, while a thin progress bar tracks intermediate values. The WebViewClient decides for
 * each link whether the WebView loads it, it is dropped, or an external app handles it. It also
 * swaps in an error layout when loading fails. The back key and back button step through WebView
 * history before closing the screen.
 */
package cn.galberex.module.consult;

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
import cn.galberex.utils.Global;

import com.tendcloud.tenddata.TCAgent;

public class ConsultActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.consult_wv)
    WebView consult_wv;
    @BindView(R.id.consult_pb)
    ProgressBar consult_pb;
    @BindView(R.id.consult_nestRefreshLayout)
    NestRefreshLayout consult_nestRefreshLayout;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;


    /**
     * The account is appended after OPENID=, and this address's host is the only origin granted
     * geolocation.
     */
    private final String finalUrl = "http://consult.example/3g/jmfdform.msw?OPENID=";
    /**
     * Replaces the WebView's default user agent in initView.
     */
    private final String finalUserAgent = "Mozilla/5.0 (Linux; Android 6.0; 1503-M02 Build/MRA58K) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile MQQBrowser/6.2 TBS/036558 Safari/537.36 MicroMessenger/6.3.25.861 NetType/WIFI Language/zh_CN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 监听键盘的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while history exists, so the activity closes only from the first
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && consult_wv.canGoBack()) {
            consult_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(ConsultActivity.this, "业务咨询界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(ConsultActivity.this, "业务咨询界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        // Dismissed from onProgressChanged when progress reaches 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);
        consult_nestRefreshLayout.setOnLoadingListener(this);
        consult_nestRefreshLayout.setPullLoadEnable(false);
        consult_nestRefreshLayout.setPullRefreshEnable(false);
        WebSettings ws = consult_wv.getSettings();
        ws.setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setUserAgentString(finalUserAgent);
        consult_wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Uri uri = Uri.parse(s);
                String scheme = uri.getScheme();
                // Web links clear the error layout. Below Android O the page is loaded manually
                // and the event consumed; from O on, returning false lets the WebView load it
                // itself.
                if (scheme.equals("http") || scheme.equals("https")) {
                    public_llWrongNetwork.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        webView.loadUrl(s);
                        return true;
                    } else {
                        return false;
                    }
                } else if (scheme.equals("app") || scheme.equals("tbopen")) {
                    return true;
                } else {
                    // Any other scheme goes to the system as an ACTION_VIEW intent; if no activity
                    // can handle it, the exception from startActivity is ignored and the link does
                    // nothing.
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
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Loading a blank page replaces the WebView's default error page, and the app's
                // own error layout is shown instead.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");
                consult_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });

        consult_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows geolocation only when the requesting origin's host equals finalUrl's
                // host; a null origin is refused, and the false third argument keeps the decision
                // from being retained.
                boolean allow = origin != null && Uri.parse(finalUrl).getHost().equals(Uri.parse(origin).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the initial dialog dismissed; any lower value
                // re-shows the bar if it was hidden and updates it.
                if (newProgress == 100) {
                    consult_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == consult_pb.getVisibility()) {
                        consult_pb.setVisibility(View.VISIBLE);
                    }
                    consult_pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        consult_wv.loadUrl(finalUrl + Global.getUserAccount(ConsultActivity.this));
    }

    @OnClick(R.id.consult_rlBack)
    public void onBackClick(View view) {
        // Follows the same rule as the hardware back key: step back in history if possible,
        // otherwise call hideInput and close.
        if (consult_wv.canGoBack()) {
            consult_wv.goBack();
        } else {
            hideInput(view);
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
    }

    /**
     * Closes the screen at once, regardless of WebView history.
     */
    @OnClick(R.id.consult_rlCancel)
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
        // reload only starts the load, so the refresh indicator is marked finished before the page
        // has actually reloaded.
        consult_wv.reload();
        consult_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        consult_nestRefreshLayout.onLoadAll();
    }
}
