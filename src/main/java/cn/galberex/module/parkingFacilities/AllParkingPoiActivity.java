/*
 * Shows parking sites near the device, loaded from a web service, and hands the tapped site's ID
 * back to the caller as the activity result. Each resume checks fine location permission through
 * the dispatcher. Once it is granted, the AMap client starts, and the first good fix sends its
 * area code and coordinates to getDeportInfoWebServer. A refusal sends the same request with a
 * fixed CityID and zero coordinates instead. Responses refill the shared list and set each row's
 * distance from the fix, and RefreshList then switches between the RecyclerView and the empty
 * view.
 */
package cn.galberex.module.parkingFacilities;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.getDeportInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingFacilities.Adapter.AllParkingPoiAdapter;
import cn.galberex.response.getDeportInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so the refresh layout calls onRefresh on a pull down. onLoading stays
 * empty because pull-load is switched off in init.
 */
public class AllParkingPoiActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;

    @BindView(R.id.parking_poi_recyclerView)
    RecyclerView parkingPoiRecyclerView;

    @BindView(R.id.parking_poi_no)
    RelativeLayout parkingPoiNo;

    @BindView(R.id.parking_poi_nestRefreshLayout)
    NestRefreshLayout parkingPoiNestRefreshLayout;

    /**
     * The same instance is cleared and refilled by each successful response. It is also the list
     * given to the adapter and indexed by the item click handler.
     */
    ArrayList<getDeportInfo> list = new ArrayList<>();

    AllParkingPoiAdapter allParkingPoiAdapter;

    /**
     * Created in initLocation and released and set to null in destroyLocation. startLocation and
     * stopLocation call it without a null check.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Stays true until the first good fix and is never reset. Later fixes update mLocation and
     * CityCode without loading again.
     */
    private boolean isFirstLoc = true;
    /**
     * Null until a good fix arrives. onRefresh checks it, and rows loaded without it get isLoc
     * false.
     */
    LatLng mLocation = null;
    /**
     * Empty until a good fix arrives, and onRefresh treats empty as no fix.
     */
    private String CityCode = "";

    /**
     * Carries the result of the connectivity check that runs after a failed request back to the
     * main thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_poi_ss_all);

        ButterKnife.bind(this);

        // init runs with list still empty, so RefreshList shows the empty view. initLocation must
        // run before onResume, which starts locating through locationClient.
        init();

        initLocation();

        initListener();
    }

    private void init() {
        // Only pull-to-refresh is active, so onRefresh is the only pull callback that does work.
        parkingPoiNestRefreshLayout.setOnLoadingListener(this);
        parkingPoiNestRefreshLayout.setPullLoadEnable(false);
        parkingPoiNestRefreshLayout.setPullRefreshEnable(true);

        parkingPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        parkingPoiRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // What 0 is sent when the ping after an error fails and adds a network error toast. What 1
        // is sent when the ping succeeds. Both stop the refresh spinner.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what){
                    case 0:
                        Utils.show(AllParkingPoiActivity.this, R.string.Wrong_Network);
                        parkingPoiNestRefreshLayout.onLoadFinished();
                        break;
                    case 1:
                        parkingPoiNestRefreshLayout.onLoadFinished();
                        break;
                }
            }
        });

        RefreshList();
    }

    private void initListener() {
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // setNeedAlarm(false) runs before each finish here, and any exception it
                    // throws is ignored so the activity still closes.
                    setNeedAlarm(false);
                }catch (Exception ex){}
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume except right after a never-ask denial. Locating starts again,
        // but only the first fix triggers a load because isFirstLoc stays false afterward.
        if (!isLocationNeverAsked) {
            AllParkingPoiActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // Cleared right after the check, so only the one resume that follows a never-ask result is
        // skipped and later resumes check again.
        isLocationNeverAsked = false;
        // The same page name goes to onPageEnd in onPause.
        TCAgent.onPageStart(AllParkingPoiActivity.this, "停车诱导-搜索列表页");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Locating stops while paused. The next onResume restarts it through the permission check.
        stopLocation();
        TCAgent.onPageEnd(AllParkingPoiActivity.this, "停车诱导-搜索列表页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the nav back button. It returns true so the key is consumed and
        // the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                setNeedAlarm(false);
            }catch (Exception ex){}
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] grantResults, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, grantResults, results);
        // Only the grant codes in results reach the dispatcher, which acts only when requestCode
        // equals its own request code.
        AllParkingPoiActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, results);
    }

    /**
     * Called by the dispatcher when the permission is already held or has just been granted.
     */
    @NeedsPermission({permission.ACCESS_FINE_LOCATION})
    void showLocation() {
        startLocation();
    }

    @OnShowRationale({permission.ACCESS_FINE_LOCATION})
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        }catch (Exception ex){}
        // The dialog cannot be dismissed, so the user must pick. Agree calls request.proceed,
        // which shows the system prompt. Disagree calls request.cancel, which ends in
        // showDeniedForLocation.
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

    @OnPermissionDenied({permission.ACCESS_FINE_LOCATION})
    void showDeniedForLocation() {
        Utils.show(this,R.string.Dialog_Location_OnPermissionDenied);
        // Loads with no fix, using a fixed CityID and "0" for both coordinates. mLocation is still
        // null, so each row gets isLoc false.
        getDeportInfoWebServer("350100", "0", "0");
    }

    @OnNeverAskAgain({permission.ACCESS_FINE_LOCATION})
    void showNeverAskForLocation() {
        // Read by the next onResume, which then skips the permission check instead of asking
        // again.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
        getDeportInfoWebServer("350100", "0", "0");
    }

    private void startLocation() {
        // A fresh option object is applied before every start, so each resume uses the settings
        // below.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // High-accuracy mode without GPS-first, a 30000 ms HTTP timeout, address data requested,
        // sensors and Wi-Fi scanning on, and cached fixes allowed.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setNeedAddress(true);
        // A static setter, so it is not applied through mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(true);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);

        return mOption;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix or a non-zero error code is ignored and leaves mLocation and CityCode as
            // they were.
            if (null != location && location.getErrorCode() == 0) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                CityCode = location.getAdCode();
                // Only the first fix triggers the initial load
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // Longitude is sent as x and latitude as y. Rows are read back the same way,
                    // with pointSpoly.y as latitude.
                    getDeportInfoWebServer(CityCode, ""+location.getLongitude(), ""+location.getLatitude());
                }
            }
        }
    };

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * A non-empty list shows the RecyclerView and hides parkingPoiNo, and an empty list does the
     * reverse. The adapter and its click listener are created once, on the first non-empty list.
     * Later calls hand the list to setList.
     */
    private void RefreshList() {
        if (list != null && list.size() > 0) {
            parkingPoiNo.setVisibility(View.GONE);
            parkingPoiRecyclerView.setVisibility(View.VISIBLE);
            if (allParkingPoiAdapter == null) {
                allParkingPoiAdapter = new AllParkingPoiAdapter(this, list);
                parkingPoiRecyclerView.setAdapter(allParkingPoiAdapter);
                allParkingPoiAdapter.setOnItemClickListener(new AllParkingPoiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Puts the tapped row's deportId under key "ID" with RESULT_OK, then
                        // closes the activity.
                        bundle.putString("ID", list.get(position).deportId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        try {
                            setNeedAlarm(false);
                        }catch (Exception ex){}
                        finish();
                    }
                });
            } else {
                allParkingPoiAdapter.setList(list);
            }
        } else {
            parkingPoiNo.setVisibility(View.VISIBLE);
            parkingPoiRecyclerView.setVisibility(View.GONE);
        }
    }

    private void getDeportInfoWebServer(String CityID, String x, String y) {
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can change views and list directly.
        getMainHttpMethods().getApiService().getDeportInfo(CityID, x, y)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<getDeportInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        parkingPoiNestRefreshLayout.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread, off the main thread. Its outcome
                        // returns through myHandler, whose listener stops the spinner.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()){
                                    myHandler.sendEmptyMessage(1);
                                }else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(getDeportInfoResponse response) {
                        // A null response, a null state or a state other than Constants.SUCCESS
                        // keeps the old rows and shows a toast. A success with null content
                        // changes nothing.
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    if (response.content != null) {
                                        if (list.size() >= 0) {
                                            // Clearing before addAll makes each response replace
                                            // the rows rather than append to them.
                                            list.clear();
                                        }
                                        list.addAll(response.content);
                                        for (int i = 0; i < list.size(); i++) {
                                            // LatLng takes latitude first, so y is latitude and x
                                            // is longitude. Each distance is the straight-line
                                            // distance from mLocation to that row.
                                            LatLng locP = new LatLng(list.get(i).pointSpoly.y, list.get(i).pointSpoly.x);
                                            list.get(i).distance = AMapUtils.calculateLineDistance(mLocation, locP);
                                            // isLoc records whether the distance came from a real
                                            // fix. After a permission refusal, mLocation is null
                                            // and every row gets false.
                                            if (mLocation != null) {
                                                list.get(i).isLoc = true;
                                            } else {
                                                list.get(i).isLoc = false;
                                            }
                                        }
                                        RefreshList();
                                    }
                                } else {
                                    if (response.message != null){
                                        Utils.show(AllParkingPoiActivity.this,response.message);
                                    }else {
                                        Utils.show(AllParkingPoiActivity.this,R.string.Wrong_WebService);
                                    }
                                }
                            }else {
                                Utils.show(AllParkingPoiActivity.this,R.string.Wrong_WebService);
                            }
                        }else {
                            Utils.show(AllParkingPoiActivity.this,R.string.Wrong_WebService);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        // A refresh needs both a fix and an area code. Otherwise it shows a toast and stops the
        // spinner.
        if (!CityCode.equals("")&&mLocation!=null){
            // Reuses the last stored fix rather than waiting for a new one, with longitude as x
            // and latitude as y as in the first load.
            getDeportInfoWebServer(CityCode,""+mLocation.longitude,""+mLocation.latitude);
        }else {
            Utils.show(AllParkingPoiActivity.this,"定位失败");
            parkingPoiNestRefreshLayout.onLoadFinished();
        }
    }

    /**
     * Not reached in practice, since pull-load is disabled in init.
     */
    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {

    }
}
