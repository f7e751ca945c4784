/*
 * Sends a move-car notice for a plate number: the user types the plate characters, picks a plate
 * color and a vehicle type from pop-up panels, confirms in a dialog, and the activity posts the
 * plate, location and device details to a web service. A one-shot location fix, started on each
 * resume once the listed permissions are granted, fills the shared address, x and y fields that
 * the confirm click later reads. The send button checks the input length against the chosen color
 * and fills the confirm dialog built in initNotice; only that dialog's confirm button issues the
 * request. On a failed request, a background ping and MyHandler decide which error message
 * appears.
 */
package cn.galberex.module.yiche;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tendcloud.tenddata.TCAgent;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 移车服务首页
 */
@RuntimePermissions
public class YiCheActivity extends BaseActivity implements TextWatcher {
    /**
     * Backdrop shown together with the plate-color panel; nearly every handler hides both in the
     * same step so they stay in step with each other.
     */
    @BindView(R.id.yiChe_rlBG)
    RelativeLayout yiChe_rlBG;
    @BindView(R.id.yiChe_rlSelectCarNoColor)
    RelativeLayout yiChe_rlSelectCarNoColor;
    @BindView(R.id.yiChe_rlSelectColorFirst)
    RelativeLayout yiChe_rlSelectColorFirst;
    @BindView(R.id.yiChe_rlSelectColorSecond)
    RelativeLayout yiChe_rlSelectColorSecond;
    @BindView(R.id.yiChe_rlSelectColorThird)
    RelativeLayout yiChe_rlSelectColorThird;
    @BindView(R.id.yiChe_rlSelectCarType)
    RelativeLayout yiChe_rlSelectCarType;
    @BindView(R.id.yiChe_rlSelectTypeFirst)
    RelativeLayout yiChe_rlSelectTypeFirst;
    @BindView(R.id.yiChe_rlSelectTypeSecond)
    RelativeLayout yiChe_rlSelectTypeSecond;
    @BindView(R.id.yiChe_rlSelectTypeThird)
    RelativeLayout yiChe_rlSelectTypeThird;
    @BindView(R.id.yiChe_tvProvince)
    TextView yiChe_tvProvince;
    @BindView(R.id.yiChe_recyclerView)
    RecyclerView yiChe_recyclerView;
    @BindView(R.id.yiChe_tvSelectColorFirst)
    TextView yiChe_tvSelectColorFirst;
    @BindView(R.id.yiChe_tvSelectColorSecond)
    TextView yiChe_tvSelectColorSecond;
    @BindView(R.id.yiChe_tvSelectColorThird)
    TextView yiChe_tvSelectColorThird;
    @BindView(R.id.yiChe_tvSelectTypeFirst)
    TextView yiChe_tvSelectTypeFirst;
    @BindView(R.id.yiChe_tvSelectTypeSecond)
    TextView yiChe_tvSelectTypeSecond;
    @BindView(R.id.yiChe_tvSelectTypeThird)
    TextView yiChe_tvSelectTypeThird;
    @BindView(R.id.yiChe_etCarNo)
    EditText yiChe_etCarNo;
    @BindView(R.id.yiChe_tvSendMessage)
    TextView yiChe_tvSendMessage;
    @BindView(R.id.yiChe_rlSendMessage)
    RelativeLayout yiChe_rlSendMessage;
    @BindView(R.id.yiChe_tvType)
    TextView yiChe_tvType;
    @BindView(R.id.yiChe_tcCarNoColor)
    TextView yiChe_tcCarNoColor;
    /**
     * While this panel is showing, the back key only hides it instead of leaving the screen.
     */
    @BindView(R.id.yiChe_rlProvinceChoose)
    RelativeLayout yiChe_rlProvinceChoose;
    private ProvinceAdapter provinceAdapter;
    /**
     * Index of the chosen plate color, 0, 1 or 2. It decides which panel row is highlighted, the
     * required plate length in onSendMessageClick and the color code sent from the confirm click.
     * It starts at 0, so the first row counts as chosen before any tap.
     */
    private int carNoColorSelect = 0;
    /**
     * Index of the chosen vehicle type, 0, 1 or 2. It is read only when the plate color index is
     * 1, where it picks the label shown in the confirm dialog; it is not passed to the request.
     */
    private int carTypeSelect = 0;
    /**
     * Built once in initNotice and reused for every send; its hint text is rewritten before each
     * show.
     */
    private MaterialDialog dialog;
    /**
     * Full plate string set by the last send click that passed validation; the confirm click reads
     * it, so it sends the plate from that check.
     */
    private String carNo = "";
    private String address = "";//所在地址
    private String x = "";//获取经度，在调用「定位」功能初始化后，才能收到
    private String y = "";//获取纬度，在调用「定位」功能初始化后，才能收到
    /**
     * Refreshed on every resume, so a login finished on another screen is used after coming back.
     */
    private String sessionKey = "";//用户标识

    /**
     * Created in initLocation and set to null by destroyLocation; startLocation and stopLocation
     * call it without a null check.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Carries the ping result from the thread started in the request's onError back to the
     * listener set in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiche);
        // Views must be bound before initView, which attaches listeners to them.
        ButterKnife.bind(this);
        // The client must exist before onResume, which may call startLocation on it.
        initLocation();
        initView();
        addFunAccessWebServer(Global.getSessionKey(this), "1400");
    }

    /**
     * 点击返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true, so the key is consumed and the default back handling does not
        // also finish the activity while a panel is closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (yiChe_rlProvinceChoose.isShown()) {
                yiChe_rlProvinceChoose.setVisibility(View.GONE);
            } else {
                // setNeedAlarm(false) comes before every finish or move to another screen in this
                // class; any exception from it is ignored so leaving still goes ahead.
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs on every resume except right after a never-ask denial. When
        // permission is granted it starts location, and when it is denied the app shows nothing,
        // because both denial handlers are silent.
        if (!isLocationNeverAsked) {
            YiCheActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        sessionKey = Global.getSessionKey(this);
        TCAgent.onPageStart(this, "移车服务首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location stops on every pause and is started again by the permission check on resume, so
        // no fix is requested while the screen is hidden.
        stopLocation();
        TCAgent.onPageEnd(this, "移车服务首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and clears the field.
        destroyLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls showLocation,
        // showDeniedForLocation or showNeverAskForLocation; without this line none of them would
        // run after the system permission dialog.
        YiCheActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initView() {
        // Messages come from the thread started in the request's onError; both cases also close
        // the progress dialog opened by YiCheWebServer.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // what 0 means the network check failed and shows a network message. what 1 shows
                // a web service message, because the request itself failed while the network was
                // up.
                switch (msg.what) {
                    case 0:
                        Utils.show(YiCheActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;

                    case 1:
                        DismissProgressDialog();
                        Utils.show(YiCheActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });

        // The activity is its own TextWatcher; afterTextChanged restyles the send button on every
        // edit.
        yiChe_etCarNo.addTextChangedListener(this);

        // Must run before any send click, because onSendMessageClick reads the dialog's custom
        // view to fill in the hint.
        initNotice();
    }

    /**
     * 初始化Notice对话框
     */
    private void initNotice() {
        dialog = new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();

        // The same custom view holds the cancel and confirm buttons and the hint text that
        // onSendMessageClick fills before each show.
        View positiveAction = dialog.getCustomView();
        RelativeLayout dialogConfirm_rlCancel = (RelativeLayout) positiveAction.findViewById(R.id.dialogConfirm_rlCancel);
        dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout dialogConfirm_rlConfirm = (RelativeLayout) positiveAction.findViewById(R.id.dialogConfirm_rlConfirm);
        dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                String carNoColor = "";

                // Maps the color index to the request code: 0 gives "02", 1 gives "01", 2 gives
                // "03", matching the carNoType list on YiCheWebServer. For example, tapping the
                // second color row sets index 1, and confirming sends "01".
                switch (carNoColorSelect) {
                    case 0://蓝色车牌
                        carNoColor = "02";
                        break;

                    case 1://黄色车牌
                        carNoColor = "01";
                        break;

                    case 2://绿色车牌
                        carNoColor = "03";
                        break;
                }

                // Location fields are read at confirm time, so if no fix has succeeded yet they go
                // out as empty strings. The device field joins manufacturer and model with a
                // single space.
                YiCheWebServer(sessionKey, carNo, address, carNoColor, Utils.getIPAddress(YiCheActivity.this), Build.MANUFACTURER + " " + Build.MODEL, x, y);
            }
        });
    }

    /*
    初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single high-accuracy fix with a 30000 ms network timeout and address lookup; because it
        // is one-shot, each startLocation gives one listener callback, and the restart on every
        // resume refreshes the position.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        // setLocationProtocol is static on the option class, so it applies to location requests in
        // general rather than only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A fresh option object is built and applied on every start, so each start uses the same
        // settings.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();//启动定位
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();//停止定位
    }

    private void destroyLocation() {
        // The null check turns a second call into a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Instance field initializers run when the activity is constructed, before onCreate, so this
     * listener already exists when initLocation registers it.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null or failed fix clears address and both coordinates, so an earlier position is
            // never sent with a failed lookup. Coordinates are stored as strings because the
            // request takes them as strings.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                address = aMapLocation.getAddress();
                x = aMapLocation.getLongitude() + "";
                y = aMapLocation.getLatitude() + "";
                aMapLocation.getProvince();//省份
            } else {
                address = "";
                x = "";
                y = "";
            }
        }
    };

    /**
     * The dispatcher calls this only when all three permissions are granted, so refusing phone
     * state alone also keeps location from starting.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showLocation() {
        startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForLocation(final PermissionRequest request) {
        // Not cancelable, so the user must choose: proceed asks the system again, while cancel
        // leads to showDeniedForLocation.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content)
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
                .cancelable(false)
                .show();
    }

    /**
     * Does nothing, so the next resume runs the permission check again.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showDeniedForLocation() {
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForLocation() {
        // Only this handler sets the flag; onResume reads it and clears it, so later resumes check
        // again.
        isLocationNeverAsked = true;
    }

    @OnClick(R.id.yiChe_rlCancel)
    public void onCancelClick(View view) {
        // Hides the keyboard tied to the tapped view before the screen closes.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.yiChe_rlTime)
    public void onTimeClick() {
        // The color panel and backdrop are closed before the record screen opens, so they are
        // hidden on return.
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        yiChe_rlBG.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(this, YiCheRecordActivity.class, null);
    }

    @OnClick(R.id.yiChe_rlChooseTypeBlock)
    public void onChooseTypeBlockClick(View view) {
        // Toggles the color panel and its backdrop; the keyboard is hidden only when opening, so
        // it does not cover the panel.
        if (yiChe_rlSelectCarNoColor.isShown()) {
            yiChe_rlBG.setVisibility(View.GONE);
            yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        } else {
            yiChe_rlBG.setVisibility(View.VISIBLE);
            yiChe_rlSelectCarNoColor.setVisibility(View.VISIBLE);
            hideInput(view);
        }
    }

    @OnClick({R.id.yiChe_rlBG})
    public void onBGClick() {
        // Tapping outside closes the panel without changing the selection.
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    @OnClick(R.id.yiChe_rlSelectColorFirst)
    public void onSelectColorFirstClick() {
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        // The panel closes on every tap, but the labels and colors change only when the index
        // changes, so tapping the row already chosen just closes the panel.
        if (carNoColorSelect != 0) {
            carNoColorSelect = 0;

            yiChe_tcCarNoColor.setText(getString(R.string.YiChe_LanSheCarNo));
            yiChe_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            // Background resource 0 removes the highlight drawable from the rows that are not
            // chosen.
            yiChe_rlSelectColorSecond.setBackgroundResource(0);
            yiChe_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectColorThird.setBackgroundResource(0);
            yiChe_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
    }

    @OnClick(R.id.yiChe_rlSelectColorSecond)
    public void onSelectColorSecondClick() {
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        // Same pattern as the first row, for index 1: this row gets the highlight and the other
        // two are cleared.
        if (carNoColorSelect != 1) {
            carNoColorSelect = 1;

            yiChe_tcCarNoColor.setText(getString(R.string.YiChe_HuangSheCarNo));
            yiChe_rlSelectColorFirst.setBackgroundResource(0);
            yiChe_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            yiChe_rlSelectColorThird.setBackgroundResource(0);
            yiChe_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
    }

    @OnClick(R.id.yiChe_rlSelectColorThird)
    public void onSelectColorThirdClick() {
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        // Same pattern for index 2; the rows stay mutually exclusive because each branch restyles
        // all three.
        if (carNoColorSelect != 2) {
            carNoColorSelect = 2;

            yiChe_tcCarNoColor.setText(getString(R.string.YiChe_LvSheCarNo));
            yiChe_rlSelectColorFirst.setBackgroundResource(0);
            yiChe_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectColorSecond.setBackgroundResource(0);
            yiChe_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectColorThird.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
    }

    @OnClick(R.id.yiChe_rlChooseType)
    public void onChooseTypeClick(View view) {
        // Toggles the type panel; unlike the color panel it has no backdrop, so it closes only
        // through this block or a row tap.
        if (yiChe_rlSelectCarType.isShown()) {
            yiChe_rlSelectCarType.setVisibility(View.GONE);
        } else {
            yiChe_rlSelectCarType.setVisibility(View.VISIBLE);
            hideInput(view);
        }
    }

    @OnClick({R.id.yiChe_rlSelectTypeFirst})
    public void onSelectTypeFirstClick() {
        yiChe_rlSelectCarType.setVisibility(View.GONE);
        // Restyles only on a change, as with the color rows; tapping the chosen type just closes
        // the panel.
        if (carTypeSelect != 0) {
            carTypeSelect = 0;
            yiChe_tvType.setText(getString(R.string.YiChe_LargeCar));
            yiChe_rlSelectTypeFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectTypeFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            yiChe_rlSelectTypeSecond.setBackgroundResource(0);
            yiChe_tvSelectTypeSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectTypeThird.setBackgroundResource(0);
            yiChe_tvSelectTypeThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
    }

    @OnClick({R.id.yiChe_rlSelectTypeSecond})
    public void onSelectTypeSecondClick() {
        yiChe_rlSelectCarType.setVisibility(View.GONE);
        // Index 1 highlights the second type row and clears the other two.
        if (carTypeSelect != 1) {
            carTypeSelect = 1;
            yiChe_tvType.setText(getString(R.string.YiChe_Motorcycle));
            yiChe_rlSelectTypeFirst.setBackgroundResource(0);
            yiChe_tvSelectTypeFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectTypeSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectTypeSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            yiChe_rlSelectTypeThird.setBackgroundResource(0);
            yiChe_tvSelectTypeThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
    }

    @OnClick({R.id.yiChe_rlSelectTypeThird})
    public void onSelectTypeThirdClick() {
        yiChe_rlSelectCarType.setVisibility(View.GONE);
        // Index 2 highlights the third type row and clears the other two.
        if (carTypeSelect != 2) {
            carTypeSelect = 2;
            yiChe_tvType.setText(getString(R.string.YiChe_Trailer));
            yiChe_rlSelectTypeFirst.setBackgroundResource(0);
            yiChe_tvSelectTypeFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectTypeSecond.setBackgroundResource(0);
            yiChe_tvSelectTypeSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            yiChe_rlSelectTypeThird.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSelectTypeThird.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
    }

    @OnClick(R.id.yiChe_rlBindCar)
    public void onBindCarClick() {
        // Closes the color panel and its backdrop before opening the car-binding screen.
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(this, MyCarActivity.class, null);
    }

    @OnClick(R.id.yiChe_rlSendMessage)
    public void onSendMessageClick() {
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        // An empty field stops here, even though afterTextChanged already dims the button, because
        // the dimmed style does not disable clicks.
        if (yiChe_etCarNo.getText().toString().equals("")) {
            Utils.show(this, getString(R.string.YiChe_Hint_PleaseInputCarNo));
        } else if (carNoColorSelect == 2 && yiChe_etCarNo.getText().toString().length() != 6) {
            Utils.show(this, "车牌号位数输入有误！");
        } else if ((carNoColorSelect == 0 || carNoColorSelect == 1) && yiChe_etCarNo.getText().toString().length() != 5) {
            Utils.show(this, "车牌号位数输入有误！");
        } else {
            // Adds a fixed two-character prefix to the uppercased input; for example, "ab123"
            // becomes that prefix followed by "AB123". Storing it in carNo makes it the plate the
            // confirm click sends.
            String myCarNo = "闽A" + yiChe_etCarNo.getText().toString().toUpperCase();
            String carNoType = "";
            carNo = myCarNo;

            // Picks the label shown in the dialog, not the request code: index 1 also looks at the
            // vehicle type, and the default branch covers any index outside 0 to 2, which the
            // click handlers never set.
            switch (carNoColorSelect) {
                case 0://蓝色车牌
                    carNoType = "蓝";
                    break;

                case 1://黄色车牌
                    switch (carTypeSelect) {
                        case 0://大车
                            carNoType = "黄";
                            break;

                        case 1://摩托车
                            carNoType = "摩托车";
                            break;

                        default://挂车
                            carNoType = "挂车";
                            break;
                    }
                    break;

                case 2://绿色车牌
                    carNoType = "新能源";
                    break;

                default:
                    carNoType = "其他";
                    break;
            }

            View positiveAction = dialog.getCustomView();
            // The dialog is filled and shown only when its custom view exists; the hint puts the
            // plate and label inside full-width parentheses in the formatted string.
            if (positiveAction != null) {
                TextView dialogConfirm_tvHint = (TextView) positiveAction.findViewById(R.id.dialogConfirm_tvHint);
                dialogConfirm_tvHint.setText(String.format(getResources().getString(R.string.Dialog_Hint), myCarNo + "（" + carNoType + "）"));
                dialog.show();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to the plate field also closes the color panel and its backdrop.
        yiChe_rlBG.setVisibility(View.GONE);
        yiChe_rlSelectCarNoColor.setVisibility(View.GONE);
        // Styling only: an empty field gets the dimmed background and half-transparent text, and
        // any other text gets the full style.
        if (yiChe_etCarNo.getText().toString().equals("")) {
            yiChe_rlSendMessage.setBackgroundResource(R.drawable.bt_rectangle_fill_8bd9f7);
            yiChe_tvSendMessage.setTextColor(ContextCompat.getColor(this, R.color.White_80FFFFFF));
        } else {
            yiChe_rlSendMessage.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            yiChe_tvSendMessage.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
    }

    /**
     * 移车通知Webservice
     *
     * @param sessionKey   用户标识
     * @param carNo        车牌号
     * @param address      所在地址
     * @param carNoType    车牌颜色（01：黄 02:蓝 03: 绿）
     * @param ip           手机IP
     * @param phoneType    手机型号
     * @param longitude    经度
     * @param latitude     纬度
     */
    private void YiCheWebServer(String sessionKey, String carNo, String address, String carNoType, String ip, String phoneType, String longitude, String latitude) {
        // Opened here and closed either by onCompleted or by the MyHandler listener after a
        // failure.
        ShowProgressDialog(getString(R.string.map_Notice), getString(R.string.YiCheing_Please_Wait), false);

        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // show messages directly.
        getMainHttpMethods().getApiService().getCarRemove(sessionKey, carNo, address, carNoType, ip, phoneType, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on its own thread, and the result returns through
                        // myHandler: a successful ping sends 1 for a service error, and a failed
                        // ping sends 0 for a network error.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null response or a null message shows the generic service error. A
                        // state equal to Constants.SUCCESS shows the driver-notified text.
                        // Otherwise the message decides: the session-invalid constant starts
                        // SessionKeyInvalid, an empty message shows a fixed fallback text, and any
                        // other message is shown as it is.
                        if (baseResponse != null) {
                            if (baseResponse.state.equals(Constants.SUCCESS)) {
                                Utils.show(YiCheActivity.this, getString(R.string.YiChe_NoticeCarDriver));
                            } else {
                                String message = baseResponse.message;
                                if (message != null) {
                                    if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                        //用户标识失效，需要重新登陆
                                        SessionKeyInvalid(YiCheActivity.this);
                                    } else if (message.equals("")) {
                                        Utils.show(YiCheActivity.this, "抱歉，未能通知到对方，请直接拨打110求助");
                                    } else {
                                        Utils.show(YiCheActivity.this, message);
                                    }
                                } else {
                                    Utils.show(YiCheActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(YiCheActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }
}
