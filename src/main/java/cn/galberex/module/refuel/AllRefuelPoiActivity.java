/*
 * Shows a list of ChargingPile records fetched from the server near the device's current location,
 * and lets the user pick one or open a dialog listing its feeList. onCreate sets up the views and
 * the location client. Each onResume goes through the permission dispatcher into showLocation and
 * startLocation. The first good fix calls getListWebServer, whose onNext fills the shared list and
 * calls RefreshList. Pull-to-refresh sends the same request with the last fix. Request errors are
 * checked on a background thread and reported back through myHandler on the main thread.
 */
package cn.galberex.module.refuel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.ChargingPile;
import cn.galberex.entity.ChargingPilePrice;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.refuel.Adapter.AllRefuelPoiAdapter;
import cn.galberex.module.refuel.Adapter.DialogShowPriceAdapter;
import cn.galberex.response.ChargingPileResponse;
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
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllRefuelPoiActivity extends BaseActivity implements
        OnPullListener {

    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.refuel_poi_recyclerView)
    RecyclerView refuelPoiRecyclerView;
    @BindView(R.id.refuel_poi_no)
    RelativeLayout refuelPoiNo;
    @BindView(R.id.refuel_poi_no_img)
    RelativeLayout refuelPoiNoImg;
    @BindView(R.id.refuel_poi_nestRefreshLayout)
    NestRefreshLayout refuelPoiNestRefreshLayout;

    //********************************************//
    ArrayList<ChargingPile> list = new ArrayList<>();
    /**
     * Created lazily by RefreshList the first time the list is non-empty. It holds the same list
     * instance, and later refreshes go through setList.
     */
    AllRefuelPoiAdapter allRefuelPoiAdapter;
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Only the first good fix loads the list automatically. Later fixes just update mLocation and
     * CityCode, which onRefresh reads.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    LatLng mLocation = null; // 经纬度
    /**
     * Stays empty until a fix arrives, and onRefresh treats an empty value as having no location
     * yet.
     */
    private String CityCode = "";

    /**
     * Carries messages 0 and 1 from the ping thread started in onError to the listener set in
     * init.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel_poi_ss_all);
        ButterKnife.bind(this);
        init();
        initLocation();
    }

    private void init() {
        // Set in init, which onCreate calls before initLocation, so the listener is in place
        // before any request can fail.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    // Message 0 is sent from onError when the ping fails, and 1 when it succeeds.
                    // Both end the refresh state and close the progress dialog. 0 also tells the
                    // user the network is unreachable, 1 that the server failed.
                    case 0: // 服务器无响应
                        Utils.show(AllRefuelPoiActivity.this, R.string.Wrong_Network);
                        refuelPoiNestRefreshLayout.onLoadFinished();
                        DismissProgressDialog();
                        break;
                    case 1: // 服务器有响应
                        refuelPoiNestRefreshLayout.onLoadFinished();
                        Utils.show(AllRefuelPoiActivity.this, R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                }
            }
        });
        refuelPoiNestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is on, which is why onLoading can stay empty.
        refuelPoiNestRefreshLayout.setPullLoadEnable(false);
        refuelPoiNestRefreshLayout.setPullRefreshEnable(true);
        // The list is still empty here, so this call only shows the empty placeholder and hides
        // the RecyclerView until data arrives.
        RefreshList();
        initNotice();
    }

    //choice notice dialog
    private View dialogShowPriceView;
    private LinearLayout dialog_price_case;
    private RecyclerView price_charging_RecyclerView;
    private void initNotice() {
        // Built once and reused. If getCustomView returns null, the view fields stay null, and
        // onItemPriceClick calls initNotice again instead of showing the dialog.
        dialogShowPrice = new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.NoColor))
                .customView(R.layout.dialog_show_price, true)
                .theme(Theme.LIGHT)
                .build();
        dialogShowPriceView = dialogShowPrice.getCustomView();
        if (dialogShowPriceView != null){
            dialog_price_case = (LinearLayout) dialogShowPriceView.findViewById(R.id.dialog_price_case);
            price_charging_RecyclerView = (RecyclerView) dialogShowPriceView.findViewById(R.id.price_charging_RecyclerView);
            // Tapping anywhere in the dialog's container view closes it.
            dialog_price_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowPrice.dismiss();
                }
            });
        }
    }
    private MaterialDialog dialogShowPrice = null;
    private DialogShowPriceAdapter mDialogShowPriceAdapter;
    private ArrayList<ChargingPilePrice> datas_dialogShowPrice = new ArrayList<>();
    /**
     * Does nothing when there are no fee rows. The adapter is created on the first call, and later
     * calls pass the same list instance back through setList.
     */
    private void dialogShowPriceRefresh(){
        if (datas_dialogShowPrice != null && datas_dialogShowPrice.size() > 0){
            dialogShowPrice.show();
            if (mDialogShowPriceAdapter == null) {
                price_charging_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                price_charging_RecyclerView.setItemAnimator(new DefaultItemAnimator());
                mDialogShowPriceAdapter = new DialogShowPriceAdapter(AllRefuelPoiActivity.this, datas_dialogShowPrice);
                price_charging_RecyclerView.setAdapter(mDialogShowPriceAdapter);
                mDialogShowPriceAdapter.setOnItemClickListener(new DialogShowPriceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }
                });
            } else {
                mDialogShowPriceAdapter.setList(datas_dialogShowPrice);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission check runs on every resume except right after a never-ask denial, so
        // location restarts after each onPause stop.
        // onPause calls stopLocation without a null check, which relies on initLocation having run
        // in onCreate.
        if (!isLocationNeverAsked) {
            // The dispatcher either starts location at once, shows the rationale dialog, or asks
            // the system. A system request answers later in onRequestPermissionsResult.
            AllRefuelPoiActivityPermissionsDispatcher.showLocationWithPermissionCheck(AllRefuelPoiActivity.this);
        }
        // The flag is cleared after one skipped check. A never-ask result skips only the resume
        // that follows it, and the next resume checks again.
        isLocationNeverAsked = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        stopLocation();// 停止定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation(); // 销毁定位客户端
    }

    /**
     * Called by the dispatcher when a request is denied and the system still allows asking, or
     * when the rationale dialog is declined.
     */
    void showDeniedForLocation() {
        Utils.show(AllRefuelPoiActivity.this, R.string.Dialog_Location_OnPermissionDenied);
    }

    /**
     * Sets the flag before the toast, so the resume that follows does not ask again.
     */
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(AllRefuelPoiActivity.this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can match its request code and call showLocation
        // or one of the denial handlers.
        AllRefuelPoiActivityPermissionsDispatcher.onRequestPermissionsResult(AllRefuelPoiActivity.this,
                requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once the location permission is held.
     */
    void showLocation() {
        startLocation();// 开始定位
    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Agree calls proceed, which asks the
     * system for the permission. Disagree calls cancel, which ends in showDeniedForLocation.
     */
    void showRationaleForLocation(final PermissionRequest request) {
        new MaterialDialog.Builder(AllRefuelPoiActivity.this)
                .theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_Location_Content)
                .positiveText(R.string.Dialog_Agree)
                .negativeText(R.string.Dialog_Disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        request.cancel();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * 开始定位。
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位。
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位。
     */
    private void destroyLocation() {
        // Because the field is set to null afterwards, a second call does nothing.
        if (null != locationClient) {
            // 在Activity的onDestroy中销毁在此实例化的AMapLocationClient
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 高德定位
     */
    private AMapLocationClientOption getDefaultOption() {
        // A new option object is built on every startLocation call, with a network timeout of
        // 30000 ms (30 s) and address lookup turned on so that getAdCode can give the city code.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        mOption.setGpsFirst(false); // 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mOption.setNeedAddress(true);   // 设置是否返回逆地理地址信息
        mOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置网络请求的协议
        mOption.setSensorEnable(true);// 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); // 设置是否使用缓存定位
        return mOption;
    }

    // 定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only fixes with error code 0 are used. Any other callback leaves mLocation and
            // CityCode as they were.
            if (null != location && location.getErrorCode() == 0) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                CityCode = location.getAdCode(); // 获取当前城市编码

                if (isFirstLoc) {
                    isFirstLoc = false;

                    // Coordinates are sent as strings built by concatenation, with longitude
                    // before latitude. The keyword is an empty string.
                    getListWebServer(Global.getSessionKey(AllRefuelPoiActivity.this),
                            "" + mLocation.longitude,
                            "" + mLocation.latitude,
                            CityCode,
                            "");

                }
            }
        }
    };

    //初始化定位
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * With a non-empty list it shows the RecyclerView and either creates the adapter or hands it
     * the list again. With an empty list it shows the placeholder instead.
     */
    private void RefreshList() {
        if (list != null && list.size() > 0) {
            refuelPoiNo.setVisibility(View.GONE);
            refuelPoiRecyclerView.setVisibility(View.VISIBLE);
            if (allRefuelPoiAdapter == null) {
                refuelPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                refuelPoiRecyclerView.setItemAnimator(new DefaultItemAnimator());
                allRefuelPoiAdapter = new AllRefuelPoiAdapter(AllRefuelPoiActivity.this, list);
                refuelPoiRecyclerView.setAdapter(allRefuelPoiAdapter);
                allRefuelPoiAdapter.setOnItemClickListener(new AllRefuelPoiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Returns the tapped record's id as the string extra "ID" with RESULT_OK,
                        // then closes the screen.
                        bundle.putString("ID", String.valueOf(list.get(position).id));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);

                        // Any exception from setNeedAlarm is swallowed, so finish still runs.
                        try {
                            setNeedAlarm(false);
                        } catch (Exception e) {
                        }

                        finish();
                    }

                    @Override
                    public void onItemPriceClick(View view, int position) {
                        // The shared fee list is cleared first. If the tapped record has no fees,
                        // it stays empty and no dialog opens.
                        datas_dialogShowPrice.clear();//清空数据
                        if (list.get(position) != null && list.get(position).feeList != null && list.get(position).feeList.size() > 0) {
                            datas_dialogShowPrice.addAll(list.get(position).feeList);
                            if (dialogShowPriceView != null){
                                dialogShowPriceRefresh();
                            }else{
                                initNotice();
                            }
                        }
                    }
                });
            } else {
                allRefuelPoiAdapter.setList(list);
            }
        } else {
            // A refresh that returns no records switches back to the placeholder.
            refuelPoiNo.setVisibility(View.VISIBLE);
            refuelPoiRecyclerView.setVisibility(View.GONE);
        }
    }

    private void getListWebServer(String SessionKey, String longitude, String latitude, String cityCode, String keyword) {
        // The progress dialog is closed in onCompleted on success, or by the handler cases after
        // an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);

        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // and onCompleted can touch views directly.
        getMainHttpMethods().getApiService().getList(SessionKey,
                longitude,
                latitude,
                cityCode,
                keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChargingPileResponse>() {

                    @Override
                    public void onCompleted() {
                        // Ends both the pull-to-refresh spinner and the progress dialog after a
                        // successful stream.
                        refuelPoiNestRefreshLayout.onLoadFinished();
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread. Its result goes through myHandler
                        // because the follow-up work touches views, which must happen on the main
                        // thread.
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
                    public void onNext(ChargingPileResponse result) {
                        if (result != null) {
                            if (result.state != null) {
                                // State "0" replaces the list with the returned data. "9" passes
                                // the session to SessionKeyInvalid. Any other state shows the
                                // server message, or the fallback text meaning "failed to get
                                // records" when the message is null or empty.
                                switch (result.state) {
                                    case "0":
                                        // A null data field under state "0" leaves the current
                                        // list and views unchanged.
                                        if (result.data != null) {
                                            if (list.size() >= 0) {
                                                list.clear();
                                            }
                                            list.addAll(result.data);
                                            RefreshList();
                                        }
                                        break;
                                    case "9":
                                        SessionKeyInvalid(AllRefuelPoiActivity.this);
                                        break;
                                    default:
                                        if (result.message != null && !result.message.equals("")) {
                                            Utils.show(AllRefuelPoiActivity.this, result.message);
                                        } else {
                                            Utils.show(AllRefuelPoiActivity.this, "获取记录失败！");
                                        }
                                        break;
                                }
                            } else {
                                // A response with no state is reported as a server failure, the
                                // same as a null response.
                                Utils.show(AllRefuelPoiActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(AllRefuelPoiActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Never triggered, since pull-to-load is turned off in init.
     */
    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        //加载
    }

    /**
     * Refresh needs both a location fix and a non-empty city code. Before the first fix, it shows
     * "定位失败", the location-failure text, and stops the spinner.
     */
    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        //刷新
        if (CityCode.equals("") || mLocation == null) {
            Utils.show(AllRefuelPoiActivity.this, "定位失败");
            refuelPoiNestRefreshLayout.onLoadFinished();
        } else {
            // Uses the most recent fix, which the location listener keeps up to date after the
            // first load.
            getListWebServer(Global.getSessionKey(AllRefuelPoiActivity.this),
                    "" + mLocation.longitude,
                    "" + mLocation.latitude,
                    CityCode,
                    "");
        }
    }

    /**
     * 左上角返回按钮
     */
    @OnClick(R.id.RL_nav_back)
    public void onNavBackClicked() {
        // Same exit path as an item click but without setResult, so the calling screen gets no
        // "ID" extra.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }
}
