/*
 * Shows one web page in a WebView, picked by the "whichBlock" extra, and sets a title for it. The
 * page comes from the "LinkUrl" extra or, when that is empty, from a URL that the tiaozhuan
 * endpoint returns. The code also asks for location permission and runs a single AMap location
 * fix. It stores the fix as JSON through Global, and page scripts read it back through the
 * FZJJAndroid interface. A file-chooser request from the page stores its callback and opens the
 * Album picker. onActivityResult then scales and saves the picked image and answers that callback.
 * Service errors, network errors and a missing bundle all show a toast and finish the activity.
 */
package cn.galberex.module.publics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.publics.entity.LocationInfo;
import cn.galberex.response.TiaoZhuanResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The annotation makes PermissionsDispatcher generate PublicH5ActivityPermissionsDispatcher, which
 * checks the location permissions and routes the result to the annotated methods below. Nearly all
 * shared state is set by one callback and read by another. Examples are mCallback and mOrigin, the
 * two upload callbacks and finalUrl.
 */
@RuntimePermissions
public class PublicH5Activity extends BaseActivity implements OnPullListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.publicH5_wv)
    WebView publicH5_wv;
    @BindView(R.id.publicH5_pb)
    ProgressBar publicH5_pb;
    @BindView(R.id.publicH5_nestRefreshLayout)
    NestRefreshLayout publicH5_nestRefreshLayout;
    @BindView(R.id.publicH5_tvTitle)
    TextView publicH5_tvTitle;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    /**
     * whichBlock stays "" if the activity finishes for lack of extras, so the switches in onResume
     * and onPause match no case.
     */
    private String finalUrl = "", whichBlock = "";
    /**
     * The listener that turns the two error codes below into a toast and finish() is attached in
     * initView. Messages sent before initView runs would go unhandled.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Both what-codes come from the network thread in tiaozhuanWebServer's onError, and the
     * handler treats them the same way.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;   //网络接口错误
    private final int PUBLIC_WRONG_NETWORK = 2;      //网络错误
    /**
     * Used as both the width and height limit when picked images are scaled in onActivityResult.
     */
    private final int IMAGE_MAX_LENGTH = 800;  //图片压缩大小

    //第一步：声明一个成员变量。
    private AMapLocationClient locationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLocation must run before the permission check. When the permission is already
        // granted, the check calls showLocation straight away, and startLocation would find
        // locationClient null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_h5);
        ButterKnife.bind(this);

        //获取地址权限
        initLocation();
        initView();
        // At this point no page has asked for geolocation, so mCallback is null and showLocation
        // only starts the AMap fix.
        PublicH5ActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            finalUrl = bundle.getString("LinkUrl", "");
            // A missing "whichBlock" becomes "-1", which falls through to the default case with an
            // empty title and no access call.
            whichBlock = bundle.getString("whichBlock", "-1");
            // Each known block sets a fixed title and, except for "1007", calls
            // addFunAccessWebServer with its own code string. For example, "101" gives the title
            // "违法复核" and code "1300".
            switch (whichBlock){
                case "0":      //电动自行车业务办理
                    publicH5_tvTitle.setText("电动自行车业务办理");
                    addFunAccessWebServer(Global.getSessionKey(this), "2800");
                    break;
                case "101":             //交通违章复核
                    publicH5_tvTitle.setText("违法复核");
                    addFunAccessWebServer(Global.getSessionKey(this), "1300");
                    break;
                case "201":       //非机动车返还预约
                    publicH5_tvTitle.setText("非机动车返还预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "1800");
                    break;
                case "301":  //互联网缴款异常处理
                    publicH5_tvTitle.setText("互联网缴款异常处理");
                    addFunAccessWebServer(Global.getSessionKey(this), "1900");
                    break;
                case "401":  //货车网上告知通行
                    publicH5_tvTitle.setText("货车网上告知通行");
                    addFunAccessWebServer(Global.getSessionKey(this), "2100");
                    break;
                case "501":         //驾驶证补换证
                    publicH5_tvTitle.setText("驾驶证补换证");
                    addFunAccessWebServer(Global.getSessionKey(this), "2300");
                    break;
                case "601":     //排堵随手拍
                    publicH5_tvTitle.setText("排堵随手拍");
                    addFunAccessWebServer(Global.getSessionKey(this), "2500");
                    break;
                case "701":   //交通违章处理网上预约
                    publicH5_tvTitle.setText("交通违法处理网上预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "1200");
                    break;
                case "801":     //假套牌违法举报
                    publicH5_tvTitle.setText("假套牌违法举报");
                    addFunAccessWebServer(Global.getSessionKey(this), "2600");
                    break;
                case "901":   //非机动车罚单查询
                    publicH5_tvTitle.setText("非机动车罚单查询");
                    addFunAccessWebServer(Global.getSessionKey(this), "2700");
                    break;
                case "1001": //旧电动自行车业务快速预约
                    publicH5_tvTitle.setText("旧电动自行车业务快速预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "2900");
                    break;
                case "1002": //营运车辆违法处理预约
                    publicH5_tvTitle.setText("营运车辆违法处理预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "3000");
                    break;
                case "1003": //审验、满分学习预约
                    publicH5_tvTitle.setText("审验、满分学习预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "3100");
                    break;
                case "1004": //车管所业务预约
                    publicH5_tvTitle.setText("车管所业务预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "3200");
                    break;
                case "1005": //电动自行车预登记
                    publicH5_tvTitle.setText("电动自行车预登记");
                    addFunAccessWebServer(Global.getSessionKey(this), "3300");
                    break;
                case "1006": //电动自行车监控违法网上处理
                    publicH5_tvTitle.setText("电动自行车监控违法网上处理");
                    addFunAccessWebServer(Global.getSessionKey(this), "3400");
                    break;
                case "1007":  //隐私政策
                    publicH5_tvTitle.setText("隐私政策");
                    break;
                case "1008":  //重点车辆违法处理预约
                    publicH5_tvTitle.setText("重点车辆违法处理预约");
                    addFunAccessWebServer(Global.getSessionKey(this), "3500");
                    break;
                default:
                    publicH5_tvTitle.setText("");
                    break;
            }

            // With no LinkUrl, the block id itself is sent as the tiaozhuan ID. For example,
            // whichBlock "601" with an empty LinkUrl requests the URL for "601" and loads it later
            // in onNext.
            if (finalUrl.equals("")) {
                tiaozhuanWebServer(Global.getSessionKey(this), whichBlock);
            } else {
                publicH5_wv.loadUrl(finalUrl);
            }
        }else{
            // With no extras at all there is nothing to load. Any exception from setNeedAlarm is
            // swallowed so that finish() still runs, and the same pattern appears before every
            // finish() below.
            Utils.show(this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks the WebView history first, and the default back handling,
        // which closes the screen, runs only when there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && publicH5_wv.canGoBack()) {
            publicH5_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher decides, from the grant results, whether showLocation or the
        // denied or never-ask handler runs.
        PublicH5ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocation() {
        // mCallback is set only after a page has asked for geolocation. invoke(origin, true,
        // false) allows that origin for this request without telling the WebView to remember the
        // choice.
        if (mCallback != null) {
            mCallback.invoke(mOrigin, true, false);
        }
        startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForLocation(final PermissionRequest request) {
        // The dialog cannot be dismissed, so the user must choose. proceed() asks the system for
        // the permissions again, and cancel() ends in showDeniedForLocation.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content)
                .positiveText(R.string.Dialog_Agree)
                .negativeText(R.string.Dialog_Disagree)
                .onPositive((dialog, which) ->
                        request.proceed()
                )
                .onNegative((dialog, which) ->
                        request.cancel()
                )
                .cancelable(false)
                .show();
    }

    /**
     * Denial and never-ask-again both end silently: no fix is started and any pending page
     * callback gets no answer here.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void showDeniedForLocation() {
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskForLocation() {
    }

    /**
     * 地址
     */
    private void initLocation() {
        //第二步：初始化AMapLocationClient，并且在合适的时间调用定位方法。
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Once-location mode means each startLocation call yields a single fix.
        // setNeedAddress(true) asks for the reverse-geocoded address that the listener copies into
        // LocationInfo.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //可选，定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        option.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        option.setHttpTimeOut(30000);
        //可选，设置是否返回逆地理地址信息。默认是true
        option.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        option.setOnceLocation(true);
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        option.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依靠历史定位结果
        option.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * 开始定位。
     *
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位。
     */
    private void stopLocation() {
        // Called from onPause. locationClient is non-null here because it is created in onCreate
        // and cleared only in destroyLocation during onDestroy.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位。
     */
    private void destroyLocation() {
        // The null check plus clearing the field make a repeated destroy a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Each fix is turned into a LocationInfo with address, longitude and latitude, and its
            // JSON replaces the stored string. A null fix stores "" instead, so the JavaScript
            // getter returns "" until a real fix arrives.
            if (null != location) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.address = location.getAddress();
                locationInfo.longitude = location.getLongitude();
                locationInfo.latitude = location.getLatitude();
                Global.setLocationInfo(PublicH5Activity.this, gson.toJson(locationInfo));
            } else {
                Global.setLocationInfo(PublicH5Activity.this, "");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each block sends a page-start event under a fixed name. Values not listed, such as
        // "1006", "1007", "1008" or "-1", send nothing, and the names must match those in onPause
        // for the events to pair up.
        switch (whichBlock){
            case "0":      //电动自行车业务办理
                TCAgent.onPageStart(this, "电动自行车业务办理(A)");
                break;
            case "101":             //交通违章复核
                TCAgent.onPageStart(this, "违法复核(A)");
                break;
            case "201":       //非机动车返还预约
                TCAgent.onPageStart(this, "非机动车返还预约(A)");
                break;
            case "301":  //互联网缴款异常处理
                TCAgent.onPageStart(this, "互联网缴款异常处理(A)");
                break;
            case "401":  //货车网上告知通行
                TCAgent.onPageStart(this, "货车网上告知通行(A)");
                break;
            case "501":         //驾驶证补换证
                TCAgent.onPageStart(this, "驾驶证补换证(A)");
                break;
            case "601":     //排堵随手拍
                TCAgent.onPageStart(this, "排堵随手拍(A)");
                break;
            case "701":   //交通违章处理网上预约
                TCAgent.onPageStart(this, "交通违法处理网上预约(A)");
                break;
            case "801":     //假套牌违法举报
                TCAgent.onPageStart(this, "假套牌违法举报(A)");
                break;
            case "901":   //非机动车罚单查询
                TCAgent.onPageStart(this, "非机动车罚单查询(A)");
                break;
            case "1001": //旧电动自行车业务快速预约
                TCAgent.onPageStart(this, "旧电动自行车业务快速预约(A)");
                break;
            case "1002": //营运车辆违法处理预约
                TCAgent.onPageStart(this, "营运车辆违法处理预约(A)");
                break;
            case "1003":{//审验、满分学习预约
                TCAgent.onPageStart(this,"审验、满分学习预约(A)");
                break;
            }
            case "1004":{ //车管所业务预约
                TCAgent.onPageStart(this,"车管所业务预约(A)");
                break;
            }
            case "1005":{ //电动自行车预登记
                TCAgent.onPageStart(this,"电动自行车预登记(A)");
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        // The location request stops whenever the screen leaves the foreground. A new fix needs
        // showLocation to run again.
        super.onPause();
        //移除定位
        stopLocation();
        switch (whichBlock){
            case "0":      //电动自行车业务办理
                TCAgent.onPageEnd(this, "电动自行车业务办理(A)");
                break;
            case "101":             //交通违章复核
                TCAgent.onPageEnd(this, "违法复核(A)");
                break;
            case "201":       //非机动车返还预约
                TCAgent.onPageEnd(this, "非机动车返还预约(A)");
                break;
            case "301":  //互联网缴款异常处理
                TCAgent.onPageEnd(this, "互联网缴款异常处理(A)");
                break;
            case "401":  //货车网上告知通行
                TCAgent.onPageEnd(this, "货车网上告知通行(A)");
                break;
            case "501":         //驾驶证补换证
                TCAgent.onPageEnd(this, "驾驶证补换证(A)");
                break;
            case "601":     //排堵随手拍
                TCAgent.onPageEnd(this, "排堵随手拍(A)");
                break;
            case "701":   //交通违章处理网上预约
                TCAgent.onPageEnd(this, "交通违法处理网上预约(A)");
                break;
            case "801":     //假套牌违法举报
                TCAgent.onPageEnd(this, "假套牌违法举报(A)");
                break;
            case "901":   //非机动车罚单查询
                TCAgent.onPageEnd(this, "非机动车罚单查询(A)");
                break;
            case "1001": //旧电动自行车业务快速预约
                TCAgent.onPageEnd(this, "旧电动自行车业务快速预约(A)");
                break;
            case "1002": //营运车辆违法处理预约
                TCAgent.onPageEnd(this, "营运车辆违法处理预约(A)");
                break;
            case "1003":{//审验、满分学习预约
                TCAgent.onPageEnd(this,"审验、满分学习预约(A)");
                break;
            }
            case "1004":{ //车管所业务预约
                TCAgent.onPageEnd(this,"车管所业务预约(A)");
                break;
            }
            case "1005":{ //电动自行车预登记
                TCAgent.onPageEnd(this,"电动自行车预登记(A)");
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // After the client is released, the shared location string is reset to "".
        super.onDestroy();
        //销毁定位
        destroyLocation();
        Global.setLocationInfo(this,"");
    }

    private void tiaozhuanWebServer(String sessionKey, String ID) {

        // The dialog closes in onProgressChanged when the page reaches 100 percent, or in the
        // handler listener on a request error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "页面加载中，请稍候…", true);

        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // that onNext can touch the WebView and call finish().
        getMainHttpMethods().getApiService().tiaozhuan(sessionKey, ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TiaoZhuanResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Utils.ping check runs on a separate thread and only posts a
                        // what-code to myHandler. Both codes lead to the same Wrong_Network toast
                        // and finish().
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);  //接口错误
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);      //网络错误
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(TiaoZhuanResponse response) {
                        if (response != null) {
                            // A reply without a state is treated as a service failure, and the
                            // screen closes.
                            if (response.state == null) {
                                Utils.show(PublicH5Activity.this, R.string.Wrong_WebService);
                                try {
                                    setNeedAlarm(false);
                                } catch (Exception e) {
                                }
                                finish();
                            } else {
                                // State "0" means success, "9" means the session key has expired
                                // and goes through SessionKeyInvalid, and any other state shows
                                // the server message, or "页面失败！" when that message is empty.
                                switch (response.state) {
                                    case "0":     //成功
                                        try {
                                            // The catch covers a missing data object. For example,
                                            // state "0" with data null leaves finalUrl "", so the
                                            // error branch below closes the screen.
                                            finalUrl = Utils.nullToString(response.data.url);
                                        } catch (Exception e) {
                                            finalUrl = "";
                                        }

                                        if (finalUrl.equals("")) {
                                            Utils.show(PublicH5Activity.this, R.string.Wrong_WebService);
                                            try {
                                                setNeedAlarm(false);
                                            } catch (Exception e) {
                                            }
                                            finish();
                                        } else {
                                            publicH5_wv.loadUrl(finalUrl);
                                        }
                                        break;
                                    case "9":     //SessionKey失效
                                        try {
                                            setNeedAlarm(false);
                                        } catch (Exception e) {
                                        }
                                        SessionKeyInvalid(PublicH5Activity.this);
                                        finish();
                                        break;
                                    default:      //其他情况
                                        String msg = response.message;
                                        if (msg != null && !msg.equals("")) {
                                            Utils.show(PublicH5Activity.this, msg);
                                        } else {
                                            Utils.show(PublicH5Activity.this, "页面失败！");
                                        }
                                        try {
                                            setNeedAlarm(false);
                                        } catch (Exception e) {
                                        }
                                        finish();
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // The two what-codes share one branch. It closes the loading dialog first so the
                // dialog does not outlive the activity's finish().
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:   //网络接口错误
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(PublicH5Activity.this, R.string.Wrong_Network);
                        try {
                            setNeedAlarm(false);
                        } catch (Exception e) {
                        }
                        finish();
                        break;
                }
            }
        });

        // Both pull gestures are switched off. The listener stays registered, so turning them on
        // would route pulls to onRefresh and onLoading.
        publicH5_nestRefreshLayout.setOnLoadingListener(this);
        publicH5_nestRefreshLayout.setPullLoadEnable(false);  //加载更多
        publicH5_nestRefreshLayout.setPullRefreshEnable(false);//刷新控件

        publicH5_wv.canGoBack();
        publicH5_wv.requestFocus();

        WebSettings mWebSettings = publicH5_wv.getSettings();

        // JavaScript must be enabled for the page to call window.FZJJAndroid.getLocationInfo(),
        // which returns the JSON string stored by locationListener.
        mWebSettings.setJavaScriptEnabled(true);
        /* 与js交互 */
        publicH5_wv.addJavascriptInterface(new MyJavaScriptInterface(), "FZJJAndroid");

        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setUseWideViewPort(true);              //将图片调整到适合WebView的大小

        mWebSettings.setLoadWithOverviewMode(true);         // 缩放至屏幕的大小

        mWebSettings.setSupportZoom(true);                  // 设置支持缩放
        mWebSettings.setDatabaseEnabled(true);
        // The app-private "database" directory is used as the path for WebView geolocation data.
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        // 启用地理定位
        mWebSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        mWebSettings.setGeolocationDatabasePath(dir);
        //设置dom storage是否可用
        mWebSettings.setDomStorageEnabled(true);
        //不使用缓存：
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setBlockNetworkImage(false);
        publicH5_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that are not http or https never load inside the WebView. "app" and
                // "tbopen" links are dropped, and any other scheme, such as "tel:123", goes to an
                // ACTION_VIEW intent. A failure to start that intent is ignored.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (!scheme.equals("http") && !scheme.equals("https")) {
                    switch (scheme) {
                        case "app":
                        case "tbopen":
                            //不做操作
                            break;
                        default:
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
                            break;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return true;
                    } else {
                        return true;
                    }
                }
                // An http or https navigation hides the error panel. Below Android O the WebView
                // is told to load the URL itself and true is returned, while from O onward false
                // lets the WebView handle the load.
                public_llWrongNetwork.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error, a blank document replaces the browser's error page and the
                // progress bar is hidden. The error panel is shown until the next http or https
                // navigation hides it.
                view.loadData("<html><body></body></html>", "text/html", "UTF-8");
                publicH5_pb.setVisibility(View.GONE);
                public_llWrongNetwork.setVisibility(View.VISIBLE);
            }
        });

        publicH5_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The origin and callback are stored before the permission check. If the
                // permission is already granted, showLocation answers this prompt at once through
                // mCallback.
                mCallback = callback;
                mOrigin = origin;
                PublicH5ActivityPermissionsDispatcher.showLocationWithPermissionCheck(PublicH5Activity.this);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the bar hides and the loading dialog from tiaozhuanWebServer is
                // closed. Any lower value shows the bar again if hidden and moves it to the new
                // percentage.
                if (newProgress == 100) {
                    publicH5_pb.setVisibility(View.GONE);
                    DismissProgressDialog();
                } else {
                    if (View.GONE == publicH5_pb.getVisibility()) {
                        publicH5_pb.setVisibility(View.VISIBLE);
                    }
                    publicH5_pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            //拍照/录像
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this code owns the callback and must call onReceiveValue
                // once. onActivityResult does this with either a file Uri or null.
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }

            //拍照/录像
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                take();
            }

            //拍照/录像
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                take();
            }

            //拍照/录像
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take();
            }
        });
    }

    /**
     * The geolocation prompt sets these, and showLocation reads them. They are never cleared, so a
     * later grant from onCreate's path could invoke the last stored callback again.
     */
    private GeolocationPermissions.Callback mCallback = null;
    private String mOrigin = "";

    /**
     * Used only by locationListener to turn a LocationInfo into the JSON string that the page
     * reads.
     */
    private Gson gson = new Gson();

    private class MyJavaScriptInterface {
        @JavascriptInterface
        public String getLocationInfo() {
            return Global.getLocationInfo(PublicH5Activity.this);
        }
    }

    /**
     * The file chooser sets one of these, an array callback or a single-Uri callback.
     * onActivityResult prefers the array callback when both are set.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * onActivityResult ignores results with any other request code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1;

    private void take() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // This is the only picker launcher. Both the modern and the older file-chooser paths reach
        // it, and the picked result comes back through onActivityResult.
        Album.startAlbum(this, 1, 1, ContextCompat.getColor(this, R.color.Blue_17B3EF), ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Without a pending web callback, a picker result has nowhere to go and is dropped.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (intent != null) {
                List<String> result = Album.parseResult(intent);
                List<String> files = new ArrayList<>();
                String fileDir = Constants.IMAGE_CACHE_PATH;
                // Each existing picked file is scaled within IMAGE_MAX_LENGTH in both dimensions,
                // using the rotation that readPictureDegree reports. It is saved under the current
                // millisecond timestamp, and a failure on one image just skips that image.
                for (int z = 0; z < result.size(); z++) {
                    String imgPath = result.get(z);
                    File fileTest = new File(imgPath);
                    if (fileTest.exists()) {
                        String ts = String.valueOf(System.currentTimeMillis());
                        // This path assumes savePhotoToSDCard writes "<ts>.png" into fileDir. If
                        // that naming changes, the Uri handed to the page points at no file.
                        String filepath = fileDir + File.separator + ts + ".png";
                        try {
                            Bitmap bitmap = ImageTools.getBitmapScale(imgPath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(imgPath));
                            ImageTools.savePhotoToSDCard(bitmap, fileDir, ts);
                            files.add(filepath);
                        } catch (Exception e) {
                        }
                    }
                }

                // Only the first saved image is returned. For example, if three images are picked
                // and two save, the page gets the Uri of the first one that saved, and the
                // callback is cleared after use.
                if (files.size() > 0) {
                    if (mUploadCallbackAboveL != null) {
                        Uri[] results = new Uri[]{Uri.fromFile(new File(files.get(0)))};
                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(Uri.fromFile(new File(files.get(0))));
                        mUploadMessage = null;
                    }
                } else {
                    // Nothing could be saved, so null is delivered to release the page's chooser.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                }
            } else {
                // The picker returned no data, usually because it was cancelled, so the page is
                // told no file was chosen.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
            }
        }
    }

    @OnClick(R.id.TopTitleBackFrame)
    public void onBackClick(View view) {
        // The title-bar back button behaves like the hardware back key. It goes back through the
        // WebView history, and it closes the screen only when there is no history left.
        if (publicH5_wv.canGoBack()) {
            publicH5_wv.goBack();
        } else {
            hideInput(view);
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
    }

    @OnClick(R.id.TopTitleCancleFrame)
    public void onCancelClick(View view) {
        // Cancel closes the screen right away, whatever the WebView history holds.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // The refresh state ends as soon as the reload is requested, without waiting for the page
        // to finish.
        publicH5_wv.reload();
        publicH5_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // There is never more content to page in, so a load-more pull is marked as all loaded at
        // once.
        publicH5_nestRefreshLayout.onLoadAll();
    }
}
