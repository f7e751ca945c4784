/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, with a progress bar and a
 * network-error panel. initView sets up the WebView, a client that routes links by URL scheme and
 * shows the error panel when a load fails, and a chrome client that asks the user before giving
 * the page the device location and drives the progress bar. Each resume asks for the location
 * permission through DriveActivityPermissionsDispatcher, which answers by calling
 * showRationaleForLocation, showDeniedForLocation or showNeverAskForLocation. The back key and the
 * back button step back through web history before closing the screen.
 */
package cn.galberex.module.serve.drive;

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

import permissions.dispatcher.PermissionRequest;

public class DriveActivity extends BaseActivity implements OnPullListener {

    /**
     * Loaded once, at the end of initView; pull-to-refresh reloads whatever page is current, not
     * this address.
     */
    private final String finalUrl = "http://h5.edaijia.cn/app/index.html";
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.drive_pb)
    ProgressBar drive_pb;
    @BindView(R.id.drive_nestRefreshLayout)
    NestRefreshLayout drive_nestRefreshLayout;
    @BindView(R.id.drive_wv)
    WebView drive_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        // Must run before initView, which uses every bound view.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back one page in the WebView's history first; only when there is none does the
        // key get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && drive_wv.canGoBack()) {
            drive_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read once and then cleared. After a never-ask result sets it, the next
        // resume skips the check and resets it, and the resume after that checks again.
        if (!isLocationNeverAsked) {
            DriveActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // Uses the same page name as onPause so TCAgent can pair the start and end of each visit.
        TCAgent.onPageStart(this, "代驾服务H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "代驾服务H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher picks which of the location callbacks below to run from the request code
        // and the grant results.
        DriveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showLocation() {

    }

    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The dialog cannot be dismissed by tapping outside it, so one of its two buttons always
        // either proceeds with or cancels the pending request.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content).positiveText(R.string.Dialog_Agree)
                .negativeText(R.string.Dialog_Disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        request.proceed();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                request.cancel();
            }
        }).cancelable(false).show();
    }

    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    void showNeverAskForLocation() {
        // Set before the toast so the resume that follows the system permission dialog does not
        // ask again right away.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    private void initView() {
        // Stays up until onProgressChanged reports 100 and dismisses it.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);

        drive_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-to-refresh is used; pull-to-load is off, and onLoading ends at once if it is
        // ever called.
        drive_nestRefreshLayout.setPullLoadEnable(false);
        drive_nestRefreshLayout.setPullRefreshEnable(true);

        WebSettings webSettings = drive_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // getDir creates the private "database" directory if it does not exist; the path is used
        // as the WebView's geolocation database.
        String databasePath = getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, never from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        drive_wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                // http and https links hide the error panel and stay in this WebView. Below
                // Android O the code loads them itself and returns true; from O on it returns
                // false so the WebView loads them.
                if (scheme.equals("http") || scheme.equals("https")) {
                    public_llWrongNetwork.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return false;
                    }
                } else if (scheme.equals("app") || scheme.equals("tbopen")) {
                    return true;
                } else {
                    try {
                        // Any other scheme, such as tel: or mailto:, goes to the system as an
                        // ACTION_VIEW intent. If no app can handle it, the exception is caught and
                        // the page stays where it is.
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
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failed page is swapped for an empty document and the error panel is shown.
                // The panel is hidden again on the next http or https navigation.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");

                drive_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });

        drive_wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                new MaterialDialog.Builder(DriveActivity.this).theme(Theme.LIGHT).title(R.string.Dialog_Notice)
                        .content(origin + "\n" + getString(R.string.Dialog_Location_Content))
                        .positiveText(R.string.Dialog_Agree)
                        .negativeText(R.string.Dialog_Disagree)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                // The third argument, false, means the choice is not remembered,
                                // so the page's next location request prompts again.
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
                // Progress runs from 0 to 100. At 100 the bar is hidden and the loading dialog
                // dismissed. For any other value, say 40, the bar is shown if it was hidden and
                // set to 40.
                if (progress == 100) {
                    drive_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == drive_pb.getVisibility()) {
                        drive_pb.setVisibility(View.VISIBLE);
                    }
                    drive_pb.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        drive_wv.loadUrl(finalUrl);
    }

    @OnClick(R.id.drive_rlBack)
    public void onBackClick(View view) {
        // Works like the back key, but hides the keyboard before closing when there is no web
        // history.
        if (drive_wv.canGoBack())
            drive_wv.goBack();
        else {
            hideInput(view);
            finish();
        }
    }

    @OnClick(R.id.drive_rlCancel)
    public void onCancelClick(View view) {
        // Closes the screen whatever the web history holds.
        hideInput(view);
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        drive_wv.reload();
        // Ends the refresh indicator right away rather than when the reloaded page finishes.
        drive_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Pull-to-load is disabled, so any load request is marked as having nothing more to load.
        drive_nestRefreshLayout.onLoadAll();
    }
}
