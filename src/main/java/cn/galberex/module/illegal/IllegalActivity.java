/*
 * Opens a traffic-violation query web page in a WebView, with the user's account and car details
 * passed as URL query parameters. onCreate reads the car fields from the intent extras, takes the
 * account, then initView builds the URL, installs the WebView clients and starts the load. Loading
 * progress drives a progress bar and a blocking dialog, and a load error swaps in a blank page and
 * a network-error panel. The back key, the back button and pull-to-refresh all act on the
 * WebView's history or reload it. Both close paths call setNeedAlarm(false) before finishing.
 */
package cn.galberex.module.illegal;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import cn.galberex.utils.Security;

import com.tendcloud.tenddata.TCAgent;

public class IllegalActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.illegal_pb)
    ProgressBar illegal_pb;
    @BindView(R.id.illegal_nestRefreshLayout)
    NestRefreshLayout illegal_nestRefreshLayout;
    @BindView(R.id.illegal_wv)
    WebView illegal_wv;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    /**
     * Query parameters are appended straight after the trailing "?" in initView.
     */
    private final String baseUrl = "https://wap.cx580.com/illegal?";
    private final String user_from = "JTB2017";
    /**
     * These stay empty when the intent has no extras, and they are then sent as empty query
     * values.
     */
    private String user_id = "";
    private String tel = "";
    private String carNumber = "";
    private String carCode = "";
    private String carDrive = "";
    private String finalUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // getString's default of "" keeps toUpperCase from meeting null when the key is
            // missing.
            carNumber=bundle.getString("carNumber","").toUpperCase();
            carCode=bundle.getString("carCode","");
            carDrive=bundle.getString("carDrive","");
        }
        // The account value is used for both the user_id and the tel parameters.
        tel=user_id = Global.getUserAccount(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history, and only leaves the activity when there is nowhere to
        // go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK &&illegal_wv.canGoBack()){
            illegal_wv.goBack();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, right after initView has started the initial load.
        illegal_wv.reload();
        TCAgent.onPageStart(this, "违法查询H5界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法查询H5界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView(){
        // The dialog is dismissed only in onProgressChanged, once progress reaches 100.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);
        illegal_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled, so onLoading is not expected from a pull-up.
        illegal_nestRefreshLayout.setPullLoadEnable(false);
        illegal_nestRefreshLayout.setPullRefreshEnable(true);
        WebSettings webSettings = illegal_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //网页拼接
        String vl = user_id + user_from + carNumber;
        finalUrl=baseUrl+"user_from="+user_from+"&user_id="+user_id+"&tel="+tel+"&carnumber="+carNumber+"&carcode="+carCode+"&cardrive="+carDrive+"&token="+Security.encrypt(vl,"1234567890123456");

        illegal_wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                public_llWrongNetwork.setVisibility(View.GONE);
                // Below API 26 the link is loaded into this same view and handled here; from API
                // 26 on, returning false lets the WebView load it itself.
                if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O){
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failed page is replaced with an empty document so that only the error panel
                // shows.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");
                illegal_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }

        });
        illegal_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // At 100 both the bar and the dialog go away; any lower value re-shows the bar if
                // it was hidden and then updates it.
                if (newProgress == 100) {
                    illegal_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == illegal_pb.getVisibility()) {
                        illegal_pb.setVisibility(View.VISIBLE);
                    }
                    illegal_pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        illegal_wv.loadUrl(finalUrl);
    }

    @OnClick(R.id.illegal_rlBack)
    public void onBackClick(View view){
        //叉掉时需要取消
        if (illegal_wv.canGoBack()) {
            illegal_wv.goBack();
        } else {
            hideInput(view);
            try {
                setNeedAlarm(false);
            }catch (Exception e){

            }
            finish();
        }
    }

    @OnClick(R.id.illegal_rlCancel)
    public void onCancelClick(View view){
        hideInput(view);
        try {
            setNeedAlarm(false);
        }catch (Exception e){

        }
        finish();
    }


    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        //当下拉刷新时
        illegal_wv.reload();
        // The refresh indicator is stopped at once rather than when the reload completes.
        illegal_nestRefreshLayout.onLoadFinished(); //结束加载动作  哪怕刷新或加载错误都要执行
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Load-more is disabled, so any pull-up is immediately marked as having nothing more to
        // load.
        illegal_nestRefreshLayout.onLoadAll();
    }
}
