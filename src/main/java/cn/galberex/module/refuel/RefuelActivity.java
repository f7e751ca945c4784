/*
 * Shows nearby stations from the server on a map around the device's location, lets the user pick
 * one, and then plans or navigates a driving route to it. Location fixes from the AMap client fill
 * mLocation, and the first fix fetches the station list, which is stored in DeportInfoList with a
 * map marker attached to each entry. A tapped marker, a list-screen result or a name search then
 * selects a station, sets eLantitude/eLongitude and fills the bottom info panel. Path planning and
 * navigation use the current fix and that destination. Location and sensor listeners start on
 * resume and stop on pause, after a permission check run through the generated dispatcher.
 */
package cn.galberex.module.refuel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.ChargingPile;
import cn.galberex.entity.ChargingPilePrice;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingFacilities.map.SingleRouteCalculateActivity;
import cn.galberex.module.parkingFacilities.map.overlay.DrivingRouteOverlay;
import cn.galberex.module.refuel.Adapter.DialogShowPriceAdapter;
import cn.galberex.response.ChargingPileResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.SensorEventHelper;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TalkingDataSMS;

import java.util.ArrayList;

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
 * The drive-route and geocode callbacks act on their results. The POI callback only dismisses the
 * progress dialog, and the bus, walk, ride and reverse-geocode callbacks are empty. The annotation
 * generates RefuelActivityPermissionsDispatcher, which onResume and onRequestPermissionsResult
 * call.
 */
@RuntimePermissions
public class RefuelActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener
        , PoiSearch.OnPoiSearchListener {
    /**
     * Set by setPoi, which builds a first-page keyword query of ten items and starts it
     * asynchronously. Its results arrive in onPoiSearched.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;
    @BindView(R.id.MapView_refuel)
    MapView MapViewRefuel;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.near_tvTitle)
    TextView nearTvTitle;
    @BindView(R.id.et_refuel_search)
    EditText etRefuelSearch;
    @BindView(R.id.near_nav_refuelList)
    RelativeLayout nearNavRefuelList;
    @BindView(R.id.refuel_name_TextView)
    TextView refuelNameTextView;
    @BindView(R.id.refuel_quick_num)
    TextView refuelQuickNum;
    @BindView(R.id.refuel_slow_num)
    TextView refuelSlowNum;
    @BindView(R.id.refuel_distance)
    TextView refuelDistance;
    @BindView(R.id.refuel_address)
    TextView refuelAddress;
    @BindView(R.id.refuel_info_case)
    LinearLayout refuelInfoCase;
    @BindView(R.id.refuel_path_planning)
    RelativeLayout refuelPathPlanning;
    @BindView(R.id.refuel_navi)
    RelativeLayout refuelNavi;
    @BindView(R.id.refuel_price)
    TextView refuelPrice;
    /**
     * Obtained once in init from the MapView. The station markers, the accuracy circle, the
     * location marker and the route overlay are all drawn on it.
     */
    private AMap aMap;
    /**
     * Supplies the heading used when a fix has no bearing, and rotates whichever marker is set as
     * current. onPause sets it to null and onResume recreates it.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Created in initLocation, started only through showLocation once permission is held, stopped
     * in onPause, and destroyed and nulled in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Only the first successful fix recenters the camera and fetches the station list. Later fixes
     * just redraw the circle and marker and update CityCode.
     */
    private boolean isFirstLoc = true;
    private Circle mCircle;
    private Marker mLocMarker;
    /**
     * Stays null until the first successful fix. Search, path planning and navigation each refuse
     * to run while it is null.
     */
    LatLng mLocation = null;
    /**
     * Overwritten with the adCode of every successful fix. The list button requires it to be
     * non-null and non-empty.
     */
    private String CityCode = "350100";//可以设置默认城市区域码
    /**
     * The highlighted station marker, whose icon is swapped back when another marker is chosen. It
     * is reset to null in addparkingMarker because aMap.clear removes the old markers.
     */
    private Marker ClickMarker = null;
    /**
     * Holds the stations from the last fetch made without a search term. Each entry's marker field
     * links it to its map marker, and the tap handler, onResume and onActivityResult use that link
     * to find the entry.
     */
    ArrayList<ChargingPile> DeportInfoList = new ArrayList<ChargingPile>();
    /**
     * The destination pair is 0 until a station is chosen, and both route buttons treat 0 as
     * "nothing selected". The start pair is copied from mLocation each time a route or navigation
     * is requested.
     */
    public double eLantitude = 0, eLongitude = 0, sLantitude = 0, sLongitude = 0;
    /**
     * The route currently drawn. It is removed on marker taps, list openings, editor actions and
     * before each new route, so a stale route does not stay over a new selection.
     */
    DrivingRouteOverlay drivingRouteOverlay = null;
    RouteSearch routeSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Serialises a search response so RefuelPoiActivity can read it back through Global.setRefuel.
     */
    Gson gson = new Gson();
    // 自定义dialog
    private MaterialDialog dialogShowPrice = null;
    /**
     * These dialog views are found in initNotice and stay null if the dialog has no custom view.
     * datas_dialogShowPrice is the fee list of the station shown in the panel. It is shared with
     * the adapter, which receives this same list.
     */
    private View dialogShowPriceView;
    private LinearLayout dialog_price_case;
    private RecyclerView price_charging_RecyclerView;
    private DialogShowPriceAdapter mDialogShowPriceAdapter;
    private ArrayList<ChargingPilePrice> datas_dialogShowPrice = new ArrayList<>();
    /**
     * The stroke alpha is 180 of 255 and the fill alpha only 10, so the accuracy circle is
     * outlined with an almost transparent interior.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Receives the result of the network check posted from getListWebServer's onError on a
     * background thread. The listener set in init reacts to what == 0.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * The order matters. The layout and ButterKnife binding must come first, and MapView.onCreate
     * must run before init calls getMap. init must also precede initListener, which registers a
     * listener on aMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel);
        ButterKnife.bind(this);
        MapViewRefuel.onCreate(savedInstanceState);
        init();
        initListener();
        addFunAccessWebServer(Global.getSessionKey(this), "2400");
    }


    /**
     * Replaces both query and poiSearch on each call. This object is the listener, so the result
     * goes to onPoiSearched.
     */
    private void setPoi(String keyWord, String mclass, String citycode) {
        query = new PoiSearch.Query(keyWord, mclass, citycode);
        query.setPageSize(10);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }

    private void initListener() {
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from setNeedAlarm are ignored so that finish always runs.
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
        });
        // Opens the full station list with request code 8890. The ID it returns is matched in
        // onActivityResult. Without a city code only a "location failed" toast is shown.
        nearNavRefuelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityCode != null && !CityCode.equals("")) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    Intent intent = new Intent();
                    intent.setClass(RefuelActivity.this, AllRefuelPoiActivity.class);
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {
                    }
                    startActivityForResult(intent, 8890);
                } else {
                    Utils.show(RefuelActivity.this, "定位失败");
                }
            }
        });

        // The cursor is shown only once the field is tapped.
        etRefuelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etRefuelSearch.setCursorVisible(true);
            }
        });
        // The route overlay is removed on every editor action, but a search runs only for
        // IME_ACTION_SEARCH with non-empty trimmed text and a known location. Passing the text as
        // parkName makes getListWebServer open the result screen instead of redrawing markers.
        // Returning false lets the default editor handling continue.
        etRefuelSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String SearchContent = etRefuelSearch.getText().toString().trim();
                    if (!SearchContent.equals("")) {
                        if (mLocation == null) {
                            Utils.show(RefuelActivity.this, "定位失败");
                        } else {
                            getListWebServer(Global.getSessionKey(RefuelActivity.this), mLocation.longitude + "", mLocation.latitude + "", CityCode, SearchContent);
                        }
                    } else {
                        Utils.show(RefuelActivity.this, "搜索内容不能为空！");
                    }

                }
                return false;
            }
        });

        // Returning true consumes the tap, so the map's default marker behaviour does not run. The
        // location marker is set non-clickable, so it never reaches this listener.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            /**
             * marker对象被点击时回调的接口
             * 返回 true 则表示接口已响应事件，否则返回false
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                // The destination is taken from whichever marker was tapped, before checking
                // whether it matches a list entry.
                eLantitude = marker.getPosition().latitude;
                eLongitude = marker.getPosition().longitude;
                hideInput(etRefuelSearch);
                // Example: the first tap on A gives A the selected icon. Tapping B then gives B
                // the selected icon and A the normal one. Tapping B again changes no icons because
                // ClickMarker equals B.
                if (ClickMarker == null) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon_refuel_m));
                    marker.setIcon(bitmapDescriptor);
                } else if (!ClickMarker.equals(marker)) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon_refuel_m));
                    marker.setIcon(bitmapDescriptor);
                    BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon_refuel_s));
                    ClickMarker.setIcon(bitmapDescriptor2);
                }
                ClickMarker = marker;
                // A linear search by marker identity. The first entry whose marker equals the
                // tapped one fills the panel.
                if (DeportInfoList != null && DeportInfoList.size() > 0) {
                    for (int i = 0; i < DeportInfoList.size(); i++) {
                        if (ClickMarker.equals(DeportInfoList.get(i).marker)) {
                            showInfo(DeportInfoList.get(i));
                            break;
                        }
                    }
                }
                // The scale animation replays on every tap, including repeat taps on the same
                // marker.
                startGrowAnimation(marker);
                return true;
            }
        });
    }

    //点击停车场动态显示底部信息框
    private void showInfo(ChargingPile deportInfo) {
        refuelInfoCase.setVisibility(View.VISIBLE);
        if (deportInfo.stationName != null) {
            refuelNameTextView.setText(deportInfo.stationName);
        }
        refuelQuickNum.setText(String.valueOf(deportInfo.bigParkNumsStr));
        refuelSlowNum.setText(String.valueOf(deportInfo.smallParkNumsStr));
        if (deportInfo.distanceStr != null) {
            refuelDistance.setText(deportInfo.distanceStr);
        }
        if (deportInfo.address != null) {
            refuelAddress.setText(deportInfo.address);
        }
        // The fee list is replaced, not appended. It is left empty when the station has no fees,
        // and the price button then shows no dialog.
        datas_dialogShowPrice.clear();
        if (deportInfo.feeList != null && deportInfo.feeList.size() > 0) {
            datas_dialogShowPrice.addAll(deportInfo.feeList);
        }
    }

    /**
     * Sets up the handler reaction, gets and configures the map once, creates the location client
     * and the sensor helper, and wires the geocode and route searches to this activity. Location
     * is not started here; that waits for the permission check in onResume.
     */
    private void init() {
        initNotice();
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0://无网络
                        Utils.show(RefuelActivity.this, R.string.Wrong_Network);
                        break;
                }
            }
        });
        if (aMap == null) {
            aMap = MapViewRefuel.getMap();
            setUpMap();
        }
        initLocation();
        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(this);
        }
        mSensorHelper.registerSensorListener();
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Builds the price dialog with its custom layout. Tapping the outer container dismisses it. If
     * no custom view comes back, the dialog fields stay null, and the price button calls this
     * again instead of showing anything.
     */
    private void initNotice() {
        dialogShowPrice = new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.NoColor))
                .customView(R.layout.dialog_show_price, true)
                .theme(Theme.LIGHT)
                .build();
        dialogShowPriceView = dialogShowPrice.getCustomView();
        if (dialogShowPriceView != null) {
            dialog_price_case = (LinearLayout) dialogShowPriceView.findViewById(R.id.dialog_price_case);
            price_charging_RecyclerView = (RecyclerView) dialogShowPriceView.findViewById(R.id.price_charging_RecyclerView);
            dialog_price_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowPrice.dismiss();
                }
            });
        }
    }

    /**
     * 刷新弹窗信息
     */
    private void dialogShowPriceRefresh() {
        // Shows the dialog only when the current station has fees. The adapter is created on the
        // first show with the shared list; later calls hand it the list again through setList.
        // Item clicks do nothing.
        if (datas_dialogShowPrice != null && datas_dialogShowPrice.size() > 0) {
            dialogShowPrice.show();
            if (mDialogShowPriceAdapter == null) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(RefuelActivity.this);
                price_charging_RecyclerView.setLayoutManager(mLayoutManager);
                price_charging_RecyclerView.setItemAnimator(new DefaultItemAnimator());
                mDialogShowPriceAdapter = new DialogShowPriceAdapter(RefuelActivity.this, datas_dialogShowPrice);
                price_charging_RecyclerView.setAdapter(mDialogShowPriceAdapter);
                mDialogShowPriceAdapter.setOnItemClickListener(new DialogShowPriceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                    }
                });
            } else {
                mDialogShowPriceAdapter.setList(datas_dialogShowPrice);
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // The page name passed to TCAgent here must match the one in onPause so start and end
        // events pair up.
        super.onResume();
        TCAgent.onPageStart(this, "停车诱导地图页");
        MapViewRefuel.onResume();
        // Skips the permission check only once after a never-ask result, because the flag is
        // cleared right away. Otherwise the return from the system dialog would trigger another
        // request at once.
        if (!isLocationNeverAsked) {
            RefuelActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // onPause nulls the helper, so each later resume recreates it and reattaches the current
        // location marker. On the first resume the helper made in init is simply registered again.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(this);
            mSensorHelper.registerSensorListener();
            if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                mSensorHelper.setCurrentMarker(mLocMarker);
            }
        }
        // Refills the panel for the highlighted station when returning to this screen.
        if (DeportInfoList != null && DeportInfoList.size() > 0 && ClickMarker != null) {
            for (int i = 0; i < DeportInfoList.size(); i++) {
                if (ClickMarker.equals(DeportInfoList.get(i).marker)) {
                    showInfo(DeportInfoList.get(i));
                    break;
                }
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "停车诱导地图页");
        MapViewRefuel.onPause();
        // Stopping location here, together with dropping the sensor helper, means no fixes or
        // heading updates arrive while the activity is paused.
        stopLocation();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the map's own state to the MapView so it can restore after recreation.
        MapViewRefuel.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MapViewRefuel.onDestroy();
        // Runs after the MapView is destroyed and frees the location client.
        destroyLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result to showLocation, showDeniedForLocation or
        // showNeverAskForLocation.
        RefuelActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once fine location permission is held. It re-applies the default options each time
     * before starting.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
        startLocation();
    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Agree calls proceed, which
     * re-requests the permission; disagree calls cancel, which leads to showDeniedForLocation.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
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

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        // Read by onResume to skip the next permission check.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        //关闭地图的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The built-in location layer stays off because this activity draws its own accuracy
        // circle and heading marker.
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(2);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置移动到默认位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(26.064538, 119.312097), 13));
        // Both camera callbacks are empty, so camera moves trigger no reloading.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition position) {

            }

            @Override
            public void onCameraChange(CameraPosition position) {

            }
        });
    }

    /**
     * 开始定位。
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // locationClient must already exist, which init guarantees before any permission callback
        // can call this.
        locationClient.startLocation();
    }

    /**
     * 停止定位。
     */
    private void stopLocation() {
        // Called from onPause, after init has created the client.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位。
     */

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling the client lets the null check skip a second destroy.
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // 30000 ms gives network location requests 30 seconds. setLocationProtocol is static, so
        // it changes the protocol for every client in the process, not just this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否gps优先，只在高精度模式下有效。
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置是否返回地址信息（默认返回地址信息）
        mOption.setNeedAddress(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(true);
        //开启wifi扫描功能
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The listener is the locationListener field, which is already initialised because field
        // initialisers run before onCreate.
        locationClient = new AMapLocationClient(this);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Fixes that are null or have a non-zero error code are ignored, leaving mLocation and the
        // markers as they were.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location && location.getErrorCode() == 0) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                //添加圆形
                addCircle(mLocation, location.getAccuracy());
                //添加定位图标
                if (location.getBearing() == 0) {
                    addlocMarker(mLocation, mSensorHelper.getAngle());
                } else {
                    addlocMarker(mLocation, location.getBearing());
                }
                mSensorHelper.setCurrentMarker(mLocMarker);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // The first fix recenters at zoom 16 and fetches with an empty search term, so
                    // the station markers are drawn. It passes this fix's adCode directly because
                    // CityCode is assigned only afterwards.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 16));
                    getListWebServer(Global.getSessionKey(RefuelActivity.this), location.getLongitude() + "", location.getLatitude() + "", location.getAdCode(), "");
                }
                CityCode = location.getAdCode();
            }
        }
    };

    /**
     * 添加定位半径圆
     *
     * @param latlng
     * @param radius
     */
    private void addCircle(LatLng latlng, double radius) {
        if (mCircle != null) {
            mCircle.remove();
        }

        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * 添加定位图标
     *
     * @param latlng
     * @param bearing
     */
    private void addlocMarker(LatLng latlng, float bearing) {
        // The old marker is destroyed rather than moved, so a new one is added for every fix.
        if (mLocMarker != null) {
            mLocMarker.destroy();
            mLocMarker = null;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(bitmapDescriptor);
        // A centre anchor puts the middle of the icon on the fix.
        options.anchor((float) 0.5, (float) 0.5);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
        // The marker's angle is set to 360 minus the bearing, so a bearing of 90 gives a rotate
        // angle of 270, and 0 gives 360, a full turn.
        mLocMarker.setRotateAngle(360 - bearing);
        mLocMarker.setClickable(false);
    }

    /**
     * 设置Marker动画效果
     */
    private void startGrowAnimation(Marker marker) {
        // Scales both axes from 0 to full size in 500 ms at a constant rate, so a chosen marker
        // appears to grow in.
        if (marker != null) {
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);//设置动画时间 单位毫秒
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    /**
     * 地理编码查询
     */
    GeocodeSearch geocoderSearch;

    /**
     * The city for the query comes from the adCode stored in Global, with a fixed city name used
     * when that code is empty. The result is handled in onGeocodeSearched.
     */
    private void doGeocodeSearch(String parkName) {
        GeocodeQuery query;
        String cityCode = Global.getAdCode(this);
        if (cityCode.equals("")) {
            query = new GeocodeQuery(parkName, "福州");
        } else {
            query = new GeocodeQuery(parkName, cityCode);
        }
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // The progress dialog is dismissed before checking the result, so it closes even when
        // nothing was found.
        DismissProgressDialog();
        if (result != null && result.getGeocodeAddressList().size() > 0) {
            // Only the first address is used, and the camera moves only when it has coordinates.
            if (result.getGeocodeAddressList().get(0).getLatLonPoint() != null) {
                LatLng marker = new LatLng(result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                        result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 16));
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    //添加停车场的图标
    private void addparkingMarker(ArrayList<ChargingPile> deportInfoList) {
        // clear removes every overlay, including the accuracy circle, the location marker and any
        // route. The references are therefore released here, and the next fix redraws the circle
        // and marker.
        aMap.clear();
        ClickMarker = null;
        if (mCircle != null) {
            mCircle.remove();
        }
        if (mLocMarker != null) {
            mLocMarker.destroy();
            mLocMarker = null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < deportInfoList.size(); i++) {
            // Each entry stores latitude in y and longitude in x, so they are swapped into LatLng
            // order.
            LatLng markerOption = new LatLng(deportInfoList.get(i).y, deportInfoList.get(i).x);
            builder.include(markerOption);
            BitmapDescriptor iconright = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_refuel_s));
            MarkerOptions options = new MarkerOptions();
            options.icon(iconright);
            // A bottom-centre anchor puts the tip of the pin on the station.
            options.anchor((float) 0.5, (float) 1);
            options.position(markerOption);
            Marker marker = aMap.addMarker(options);
            // Markers are written back by index into DeportInfoList, so the list passed in must be
            // DeportInfoList itself or match it index for index; the call in getListWebServer
            // passes DeportInfoList.
            DeportInfoList.get(i).marker = marker;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        DismissProgressDialog();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //驾车路径规划
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        // Only result code 1000 is treated as success. Other codes show "search failed" and leave
        // no route, since the old overlay was removed above.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first of the returned paths is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            TalkingDataSMS.mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                    // Removing the new overlay before adding it clears anything it may already
                    // hold, so addToMap draws it once. zoomToSpan then fits the camera to the
                    // route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan(this);
                } else if (result.getPaths() == null) {
                    Utils.show(RefuelActivity.this, "对不起，没有搜索到相关数据！");
                } else {
                    Utils.show(RefuelActivity.this, "对不起，没有搜索到相关数据！");
                }
            } else {
                Utils.show(RefuelActivity.this, "对不起，没有搜索到相关数据！");
            }
        } else {
            Utils.show(RefuelActivity.this, "搜索失败！");
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both list screens are opened with request code 8890. Any other result code, or missing
        // data, leaves the selection unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 8890:
                    String id = data.getExtras().getString("ID", "");
                    for (int i = 0; i < DeportInfoList.size(); i++) {
                        // The returned ID is compared with each entry's id as a string. If nothing
                        // matches, the destination, icons and panel stay as they were.
                        if (id.equals(String.valueOf(DeportInfoList.get(i).id))) {
                            eLantitude = DeportInfoList.get(i).y;
                            eLongitude = DeportInfoList.get(i).x;
                            // The icon swap follows the marker-tap rules. A marker that is already
                            // selected keeps its icon, and a different previous selection gets the
                            // normal icon back.
                            if (ClickMarker == null) {
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.icon_refuel_m));
                                DeportInfoList.get(i).marker.setIcon(bitmapDescriptor);
                            } else if (!ClickMarker.equals(DeportInfoList.get(i).marker)) {
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.icon_refuel_m));
                                DeportInfoList.get(i).marker.setIcon(bitmapDescriptor);
                                BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.icon_refuel_s));
                                ClickMarker.setIcon(bitmapDescriptor2);
                            }
                            ClickMarker = DeportInfoList.get(i).marker;
                            //展示底部停车场信息
                            showInfo(DeportInfoList.get(i));
                            // Unlike a marker tap, a list selection also animates the camera to
                            // the station at zoom 16.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(eLantitude, eLongitude), 16));
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取站点列表
     */
    private void getListWebServer(String SessionKey, String longitude, String latitude, String adCode, String parkName) {
        // The request runs on the io scheduler and its callbacks on the main thread, so the UI
        // updates in onNext are made on the main thread. An empty parkName redraws the map list; a
        // non-empty one opens RefuelPoiActivity with the response stored as JSON.
        getMainHttpMethods().getApiService()
                .getList(SessionKey, longitude, latitude, adCode, parkName)
                .subscribeOn(Schedulers.io()) // “schedulers.io()”代表此方法会在新建的子线程执行。
                .observeOn(AndroidSchedulers.mainThread())
                // 此方法的调用线程。RxAndroid提供了一个特殊的Scheduler——“AndroidSchedulers.mainThread ()”，它指定的操作将在Android主线程运行。
                .subscribe(new Subscriber<ChargingPileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reachability check runs on a separate thread, off the main thread
                        // where onError is delivered. Its outcome reaches myHandler as message 1
                        // or 0.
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
                    public void onNext(ChargingPileResponse returnBeanResponse) {
                        if (returnBeanResponse != null) {
                            if (returnBeanResponse.state != null) {
                                switch (returnBeanResponse.state) {
                                    case "0":
                                        //成功才继续
                                        if (returnBeanResponse.data != null && returnBeanResponse.data.size() > 0) {
                                            if (parkName.equals("")) {
                                                // The list is cleared and refilled in place because
                                                // the adapters and lookups elsewhere use this same
                                                // list object.
                                                DeportInfoList.clear();
                                                DeportInfoList.addAll(returnBeanResponse.data);
                                                addparkingMarker(DeportInfoList);
                                            } else {
                                                Global.setRefuel(RefuelActivity.this, gson.toJson(returnBeanResponse));
                                                Intent intent = new Intent();
                                                intent.setClass(RefuelActivity.this, RefuelPoiActivity.class);
                                                try {
                                                    setNeedAlarm(false);
                                                } catch (Exception e) {
                                                }
                                                startActivityForResult(intent, 8890);
                                            }
                                        }
                                        break;
                                    // State "9" goes to SessionKeyInvalid. Any other non-zero
                                    // state shows the server's message, and a missing state or
                                    // response shows the generic server error.
                                    case "9":
                                        SessionKeyInvalid(RefuelActivity.this);
                                        break;
                                    default:
                                        Utils.show(RefuelActivity.this, returnBeanResponse.message);
                                }
                            } else {
                                Utils.show(RefuelActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(RefuelActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    @OnClick(R.id.refuel_path_planning)
    public void onRefuelPathPlanningClicked() {
        if (mLocation == null) {
            Utils.show(this, "定位失败");
            return;
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        sLantitude = mLocation.latitude;
        sLongitude = mLocation.longitude;
        if (eLantitude == 0 || eLongitude == 0) {
            Utils.show(this, "请选择目标停车场");
            return;
        }

        if (sLantitude == 0 || sLongitude == 0) {
            Utils.show(this, "定位失败");
            return;
        }
        // The current fix is the start and the selected station the end. The query is computed
        // asynchronously by routeSearch.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(sLantitude, sLongitude), new LatLonPoint(eLantitude,
                eLongitude));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                4, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

    }

    @OnClick(R.id.refuel_navi)
    public void onRefuelNaviClicked() {
        if (mLocation == null) {
            Utils.show(this, "定位失败");
            return;
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        sLantitude = mLocation.latitude;
        sLongitude = mLocation.longitude;
        if (eLantitude == 0 || eLongitude == 0) {
            Utils.show(this, "请选择目标停车场");
            return;
        }
        if (sLantitude == 0 || sLongitude == 0) {
            Utils.show(this, "定位失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("eLantitude", eLantitude + "");
        bundle.putString("eLongitude", eLongitude + "");
        bundle.putString("sLantitude", sLantitude + "");
        bundle.putString("sLongitude", sLongitude + "");
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(this, SingleRouteCalculateActivity.class, bundle);
    }

    @OnClick(R.id.refuel_price)
    public void onRefuelPriceClicked() {
        if (dialogShowPriceView != null) {
            dialogShowPriceRefresh();
        } else {
            initNotice();
        }
    }
}
