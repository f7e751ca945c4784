/*
 * Drives an accident report screen. On each resume it checks location permission, runs a single
 * AMap fix and shows the reverse-geocoded address. The address is shared through `Global` as JSON,
 * both when a fix succeeds and when the user picks another spot in `changeAddrActivity`. Two grid
 * lists, lane and accident type, each let the user select at most one item. Audio is recorded
 * after a permission check and played back from the report button. The flags `isFrist`,
 * `reLocation` and `isLocationNeverAsked` connect the listener, the location row and `onResume`,
 * so retries and permission prompts happen only when intended.
 */
package cn.galberex.module.roadStateReport.shigu;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.map.changeAddrActivity;
import cn.galberex.module.roadStateReport.shigu.adapter.CarWayInfoAdapter;
import cn.galberex.module.roadStateReport.shigu.adapter.DetailAdapter;
import cn.galberex.module.roadStateReport.shigu.entity.SelectItem;
import cn.galberex.utils.Global;
import cn.galberex.utils.PathManger;
import cn.galberex.utils.Utils;
import cn.galberex.utils.voice.PlayManager;
import cn.galberex.utils.voice.RecordManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class ShiguActivity extends BaseActivity {

    /**
     * Passed to `startActivityForResult` for the address picker and matched again in
     * `onActivityResult`.
     */
    private static final int CHANGE_ADDRESS = 3;

    @BindView(R.id.shigu_llLocation)
    LinearLayout shiguLlLocation;
    @BindView(R.id.shigu_tvLocation)
    TextView shiguTvLocation;
    @BindView(R.id.shigu_llChangePosition)
    LinearLayout shiguLlChangePosition;
    @BindView(R.id.shigu_rlBack)
    RelativeLayout shiguRlBack;
    @BindView(R.id.shigu_etContent)
    EditText shiguEtContent;
    @BindView(R.id.shigu_recyclerViewCarWay)
    RecyclerView shiguRecyclerViewCarWay;
    @BindView(R.id.shigu_llCarWayInfo)
    LinearLayout shiguLlCarWayInfo;
    @BindView(R.id.shigu_recyclerViewDetail)
    RecyclerView shiguRecyclerViewDetail;
    @BindView(R.id.shigu_llDetail)
    LinearLayout shiguLlDetail;
    @BindView(R.id.shigu_split)
    View shiguSplit;
    @BindView(R.id.shigu_report)
    RelativeLayout shiguReport;
    @BindView(R.id.shigu_rlMicrophonePic)
    RelativeLayout shiguRlMicrophonePic;
    @BindView(R.id.shigu_rlTakePhoto)
    RelativeLayout shiguRlTakePhoto;
    @BindView(R.id.shigu_rlButtonMpOrCancel)
    RelativeLayout shiguRlButtonMpOrCancel;
    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * 首次定位
     */
    private boolean isFrist = true;
    /**
     * Filled from the first location fix, or replaced from `Global` after the address picker
     * returns.
     */
    AccidentAddress accidentAddress = new AccidentAddress();
    /**
     * 重新定位
     */
    private boolean reLocation = false;

    //车道信息
    private List<SelectItem> carWayItem = new ArrayList<>();
    /**
     * A value of -1 means no lane is selected; any other value is the index of the one selected
     * item in `carWayItem`.
     */
    private int carWayItemSelected = -1;
    private CarWayInfoAdapter carWayInfoAdapter;
    //事故信息
    private List<SelectItem> detailItem = new ArrayList<>();
    private int detailItemSelected = -1;
    private DetailAdapter detailAdapter;

    /**
     * Serializes `accidentAddress` into `Global` and parses it back in `onActivityResult`.
     */
    private Gson gson = new Gson();
    /**
     * 定位监听器
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (isFrist) {
                    isFrist = false;
                    accidentAddress.accidentAddr = amapLocation.getAddress();
                    // Coordinates are stored even when the address comes back empty, but in that
                    // case only an empty string reaches `Global`.
                    accidentAddress.accidentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (accidentAddress.accidentAddr == null || accidentAddress.accidentAddr.equals("")) {
                        shiguTvLocation.setText("定位失败!");
                        Global.setAccidentAddr(ShiguActivity.this, "");
                        // Enables the retry in `onLocationClick`. A success clears it, so tapping
                        // the location row then does nothing.
                        reLocation = true;
                    } else {
                        shiguTvLocation.setText(accidentAddress.accidentAddr);
                        Global.setAccidentAddr(ShiguActivity.this, gson.toJson(accidentAddress));
                        reLocation = false;
                    }
                }
            } else {
                // A null fix is treated like an empty address: failure text, empty `Global` value
                // and retry enabled.
                shiguTvLocation.setText("定位失败!");
                Global.setAccidentAddr(ShiguActivity.this, "");
                reLocation = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shigu);
        // Binding has to follow `setContentView` and precede `initView`, which uses the bound
        // lists. `initLocation` must also run before the first `onResume` starts the client.
        ButterKnife.bind(this);
        initLocation();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except right after a never-ask denial, because onPause stops the
        // client, so returning to the screen locates again.
        if (!isLocationNeverAsked) {
            // Runs on every resume and leads to `startLocation` when the permission is held. This
            // pairs with the stop in `onPause`.
            ShiguActivityPermissionsDispatcher.showLocationWithPermissionCheck(ShiguActivity.this);
        }
        // Cleared on every resume, so a never-ask result suppresses exactly one check.
        isLocationNeverAsked = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `destroyLocation` nulls the client, so the null check in `stopLocation` also covers a
        // late pause.
        destroyLocation();
        if (recordManager != null)
            recordManager.stop_mp3();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current address and label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHANGE_ADDRESS:
                    // Parsing can yield null or an object without an address. The next check then
                    // keeps the old label, but `accidentAddress` itself is still replaced.
                    accidentAddress = gson.fromJson(Global.getAccidentAddr(ShiguActivity.this), AccidentAddress.class);
                    if (accidentAddress != null && accidentAddress.accidentAddr != null) {
                        shiguTvLocation.setText(accidentAddress.accidentAddr);
                    }
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable notice about audio recording whose Agree and Disagree buttons
     * continue or cancel the given permission request.
     */
    void showRationale(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        request.proceed();
        new MaterialDialog.Builder(ShiguActivity.this).theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_RECORD_AUDIO)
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

    void showDenied() {
        Utils.show(this, R.string.Denied_RECORD_AUDIO);
    }

    void showNeverAsk() {
        Utils.show(this, R.string.Denied_RECORD_AUDIO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the codes and grant results to the dispatcher, which calls `showLocation` or the
        // location denied or never-ask handler.
        ShiguActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
        // The only place that starts the location client.
        startLocation();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            // Any exception from `setNeedAlarm` is swallowed so the dialog is still shown.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The dialog cannot be dismissed, so the request always ends through Agree, which calls
        // `proceed`, or Disagree, which calls `cancel`.
        new MaterialDialog.Builder(ShiguActivity.this).theme(Theme.LIGHT)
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

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        // Set before the toast so the resume that follows the system dialog does not ask again.
        // Without it the screen would keep prompting.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * Needs a live client, meaning `initLocation` has run and `destroyLocation` has not. The
     * options are rebuilt on every start.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        // 停止定位
        if (locationClient != null)
            locationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling the client lets `stopLocation` and this method skip it on later calls.
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // One fix per start, with a 30000 ms network timeout. Address lookup is enabled because
        // the listener needs the address text.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(true);
        //可选，设置联网请求方式。默认为AMapLocationClientOption.HttpRequestProtocol.HTTP，可选HTTPS请求更加安全
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否扫描WiFi
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void initLocation() {
        // The client is built on the application context, and the listener is attached here once
        // for all later starts.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
    }

    private void initView() {
        // Four columns hold the four lane options in one row. The detail grid below uses three
        // columns for three options.
        shiguRecyclerViewCarWay.setLayoutManager(new GridLayoutManager(this, 4));
        carWayItem = new ArrayList<>();
        carWayItem.add(new SelectItem("对向车道", false));
        carWayItem.add(new SelectItem("左侧车道", false));
        carWayItem.add(new SelectItem("中间车道", false));
        carWayItem.add(new SelectItem("右侧车道", false));
        RefreshCarWayInfo(carWayItem);
        shiguRecyclerViewDetail.setLayoutManager(new GridLayoutManager(this, 3));
        detailItem = new ArrayList<>();
        detailItem.add(new SelectItem("单车事故", false));
        detailItem.add(new SelectItem("多车事故", false));
        detailItem.add(new SelectItem("严重事故", false));
        RefreshDetail(detailItem);

        initVoice();
    }

    /**
     * Creates and attaches the adapter on the first call and afterwards only pushes the list. The
     * click listener is set again on every call.
     */
    private void RefreshCarWayInfo(final List<SelectItem> carWayItem) {
        if (carWayInfoAdapter == null) {
            carWayInfoAdapter = new CarWayInfoAdapter(this, carWayItem);
            shiguRecyclerViewCarWay.setAdapter(carWayInfoAdapter);
        } else {
            carWayInfoAdapter.setList(carWayItem);
        }
        carWayInfoAdapter.setOnItemClickListener(new CarWayInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: nothing selected (-1), tap 2 and 2 is selected; tap 2 again and it
                // clears to -1; with 2 selected, tap 1 and 2 is cleared before 1 is set. So at
                // most one item is ever selected.
                if (carWayItemSelected == -1) {
                    carWayItemSelected = position;
                    carWayItem.get(carWayItemSelected).setSelected(true);
                } else if (carWayItemSelected == position) {
                    carWayItemSelected = -1;
                    carWayItem.get(position).setSelected(false);
                } else {
                    carWayItem.get(carWayItemSelected).setSelected(false);
                    carWayItem.get(position).setSelected(true);
                    carWayItemSelected = position;
                }
                // Calls itself again so the adapter gets the changed flags.
                RefreshCarWayInfo(carWayItem);
            }
        });
    }

    private void RefreshDetail(final List<SelectItem> detailItem) {
        if (detailAdapter == null) {
            detailAdapter = new DetailAdapter(this, detailItem);
            shiguRecyclerViewDetail.setAdapter(detailAdapter);
        } else {
            detailAdapter.setList(detailItem);
        }
        detailAdapter.setOnItemClickListener(new DetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice toggle as the lane list, tracked by `detailItemSelected`.
                if (detailItemSelected == -1) {
                    detailItemSelected = position;
                    detailItem.get(detailItemSelected).setSelected(true);
                } else if (detailItemSelected == position) {
                    detailItemSelected = -1;
                    detailItem.get(position).setSelected(false);
                } else {
                    detailItem.get(detailItemSelected).setSelected(false);
                    detailItem.get(position).setSelected(true);
                    detailItemSelected = position;
                }
                RefreshDetail(detailItem);
            }
        });
    }

    @OnClick(R.id.shigu_rlBack)
    public void onBackClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.shigu_llChangePosition)
    public void onChangePositionClick() {
        Intent intent = new Intent(this, changeAddrActivity.class);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The result comes back to `onActivityResult` under `CHANGE_ADDRESS`.
        startActivityForResult(intent, CHANGE_ADDRESS);
    }

    @OnClick(R.id.shigu_llLocation)
    public void onLocationClick() {
        // Works only after a failed fix. Resetting `isFrist` lets the listener accept the next
        // result.
        if (reLocation) {
            isFrist = true;
            ShiguActivityPermissionsDispatcher.showLocationWithPermissionCheck(ShiguActivity.this);
        }
    }

    RecordManager recordManager;
    PlayManager playManager;

    private void initVoice() {
        // The `+ ""` turns both paths into strings for the recorder.
        recordManager = new RecordManager(this, PathManger.getVoicePathToRaw() + "", PathManger.getVoicePathToMp3() + "");
        shiguRlButtonMpOrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording begins in `RecordAudio` once the audio permission check passes.
                ShiguActivityPermissionsDispatcher.RecordAudioWithPermissionCheck(ShiguActivity.this);
            }
        });

        playManager = new PlayManager(this);
        shiguReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any recording before playing the same mp3 path the recorder writes to.
                recordManager.stop_mp3();
                playManager.play(PathManger.getVoicePathToMp3() + "");
            }
        });
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void RecordAudio() {
        // Called through the permission check in `initVoice`. `onDestroy` stops this recording if
        // the manager exists.
        recordManager.start_mp3();
    }
}
