/*
 * Shows parking lots on an AMap map around the device's position and lets the user pick one, draw
 * a driving route to it or start navigation to it. After the location permission is granted, the
 * location client sends fixes to a listener that redraws the accuracy circle and heading marker.
 * The first fix centres the map and loads the lots for that fix's area code. Loaded lots fill
 * DeportInfoList, and each lot gets a marker at the same index; a marker click or a choice
 * returned from a list screen selects the lot, shows its panel and sets the end coordinates. The
 * route and navigation buttons read those end coordinates.
 */
package cn.galberex.module.parkingFacilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.ParkingFacilitiesMarkerObj;
import cn.galberex.entity.getDeportInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingFacilities.map.SingleRouteCalculateActivity;
import cn.galberex.module.parkingFacilities.map.overlay.DrivingRouteOverlay;
import cn.galberex.response.GetMateDeportInfoResponse;
import cn.galberex.response.getDeportInfoResponse;
import cn.galberex.response.getDeportRestNumResponse;
import cn.galberex.utils.Constants;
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
import com.amap.api.maps.AMapUtils;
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
 * The PermissionsDispatcher library reads these annotations and generates
 * ParkingFacilitiesActivityPermissionsDispatcher, which onResume and onRequestPermissionsResult
 * call to reach the location methods further down.
 */
@RuntimePermissions
public class ParkingFacilitiesActivity extends BaseActivity implements
        RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.near_tvTitle)
    TextView nearTvTitle;//标题
    @BindView(R.id.MapView_parking)
    MapView MapViewParking;//地图
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;//返回
    @BindView(R.id.near_nav_parkingList)
    RelativeLayout nearNavParkingList;//列表
    @BindView(R.id.et_parking_search)
    EditText etParkingSearch;//搜索
    @BindView(R.id.RL_parking_info_case)
    RelativeLayout RLParkingInfoCase;//停车场名称框
    @BindView(R.id.LL_parking_path_planning)
    LinearLayout LLParkingPathPlanning;//路径规划
    @BindView(R.id.LL_parking_navi)
    LinearLayout LLParkingNavi;//停车导航
    @BindView(R.id.TV_parking_name)
    TextView TVParkingName;//名称
    @BindView(R.id.TV_parking_addr)
    TextView TVParkingAddr;//地址
    @BindView(R.id.TV_parking_distance)
    TextView TVParkingDistance;//距离
    @BindView(R.id.TV_parking_distance_unit)
    TextView TVParkingDistanceUnit;//单位
    @BindView(R.id.TV_parking_molecular)
    TextView TVParkingMolecular;//分子
    @BindView(R.id.TV_parking_denominator)
    TextView TVParkingDenominator;//分母
    @BindView(R.id.TV_parking_floor)
    TextView TVParkingFloor;//楼层
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;//地图层

    /**
     * Obtained from the MapView in init, and used there first by setUpMap. initListener registers
     * the marker listener on it, so init has to run before initListener.
     */
    private AMap aMap;
    private SensorEventHelper mSensorHelper;//方向类
    /**
     * Created in initLocation during onCreate, before any onResume can start it. stopLocation and
     * startLocation dereference it without a check, and destroyLocation sets it back to null.
     */
    private AMapLocationClient locationClient = null;//定位客户端
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    private Circle mCircle;//定位圈
    private Marker mLocMarker;//自己位置的图标
    /**
     * Only the first successful fix moves the camera to the user and loads the lots, so later
     * fixes do not reload the markers or pull the map back.
     */
    private boolean isFirstLoc = true;//是否是第一次启动地图
    /**
     * Stays null until the first fix with error code 0. Every button that needs a start point
     * checks it and shows "定位失败" while it is null.
     */
    LatLng mLocation = null;//自己的位置
    /**
     * Replaced by each successful fix's area code. It is also the city argument for keyword
     * searches.
     */
    private String CityCode = "350100";//城市编码 默认福州
    /**
     * Set by a marker click or by onActivityResult. addparkingMarker clears it because aMap.clear
     * removes the markers it could refer to.
     */
    private Marker ClickMarker = null;//当前选中的marker
    /**
     * Entry i owns the marker that addparkingMarker placed for it. Clicks and results from the
     * list screens are matched back to a lot by comparing markers or deportId.
     */
    ArrayList<getDeportInfo> DeportInfoList = new ArrayList<>();//停车场信息集合
    private DriveRouteResult mDriveRouteResult;
    //终点坐标
    public double eLantitude = 0;
    public double eLongitude = 0;
    //起点坐标
    public double sLantitude = 0;
    public double sLongitude = 0;

    GeocodeSearch geocoderSearch;//地址转换对象
    PoiSearch poiSearch;//兴趣点搜索
    PoiSearch.Query query;
    DrivingRouteOverlay drivingRouteOverlay = null;//路线覆盖物
    RouteSearch routeSearch;//路线规划

    Gson gson = new Gson();

    private ParkingFacilitiesMarkerObj parkingFacilitiesMarkerObj;//停车场的自定义对象

    /**
     * Outline of the accuracy circle in addCircle, with alpha 180 out of 255.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Fill of the accuracy circle, with alpha 10 out of 255, so the map stays visible underneath.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Receives the messages 0 and 1 that the request error paths post from background threads, and
     * runs the listener set in init on the thread it is bound to.
     */
    private MyHandler myHandler = new MyHandler(ParkingFacilitiesActivity.this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkingfacilities);
        ButterKnife.bind(this);
        // The MapView must get onCreate before init calls getMap on it.
        MapViewParking.onCreate(savedInstanceState);
        // Creates the location client before any onResume can reach startLocation through the
        // permission check.
        initLocation();
        // Has to come before initListener, because init creates aMap, on which initListener
        // registers the marker listener.
        init();
        initListener();

        // Inherited from BaseActivity. It is called with the stored session key and a fixed code.
        addFunAccessWebServer(Global.getSessionKey(this),"1100");

    }

    private void setPoi(String keyWord, String category, String city){

          // The search is asynchronous, and its result arrives in onPoiSearched, which only
          // dismisses the progress dialog.
          query = new PoiSearch.Query(keyWord, category, city);
        //构造 PoiSearch 对象，并设置监听
        query.setPageSize(10);//查询结果数量
        query.setPageNum(0);//查询页

        poiSearch = new PoiSearch(ParkingFacilitiesActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步查询
    }



    /*
        监听
    */
    private void initListener() {
        //返回
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception from setNeedAlarm is swallowed so that finish still runs.
                    setNeedAlarm(false);//停止报警
                } catch (Exception e) {

                }
                finish();
            }
        });
        //跳转列表
        nearNavParkingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty CityCode is used as a sign that the lots could be loaded. Pressing
                // the button clears any drawn route before the list screen opens.
                if (CityCode != null && !CityCode.equals("")){
                    if (drivingRouteOverlay != null){
                        drivingRouteOverlay.removeFromMap();
                    }
                    Intent intent = new Intent(ParkingFacilitiesActivity.this, AllParkingPoiActivity.class);
                    try {
                        setNeedAlarm(false);//停止报警
                    } catch (Exception e) {

                    }
                    // Uses request code 8889, the same code as the keyword result screen.
                    // onActivityResult therefore handles both screens' chosen IDs with one branch.
                    startActivityForResult(intent, 8889);
                }else {
                    Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                }
            }
        });
        //搜索
        etParkingSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etParkingSearch.setCursorVisible(true);// 再次点击显示光标
            }
        });

        //键盘点击搜索
        etParkingSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Runs for every editor action, not only search, so any action key clears a drawn
                // route.
                if (drivingRouteOverlay != null){
                    drivingRouteOverlay.removeFromMap();
                }

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace is trimmed, so a query made only of spaces counts as empty.
                    final String searchKey = etParkingSearch.getText().toString().trim();
                    if (!searchKey.equals("")) {
                        ShowProgressDialog("提示", "正在寻找...", true);
                        // Longitude is passed before latitude, both as decimal strings built by
                        // concatenation.
                        if (CityCode != null && !CityCode.equals("") && mLocation != null){
                            getMateDeportInfoWebServer(CityCode, searchKey, mLocation.longitude+"",mLocation.latitude+"");
                        }else{
                            Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                            // Without a fix, the search still runs, with "0" for both coordinates.
                            getMateDeportInfoWebServer(CityCode, searchKey, "0","0");
                        }
                    } else {
                        Utils.show(ParkingFacilitiesActivity.this, "搜索内容不能为空！");
                    }
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        //路径规划
        LLParkingPathPlanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLocation != null){
                    if (drivingRouteOverlay != null){
                        drivingRouteOverlay.removeFromMap();
                    }
                    sLantitude = mLocation.latitude;
                    sLongitude = mLocation.longitude;

                    // Each axis is tested on its own. A lot exactly on the equator or the prime
                    // meridian would therefore also read as not chosen.
                    if (eLantitude==0||eLongitude==0){
                        Utils.show(ParkingFacilitiesActivity.this, "请选择目标停车场");
                    }else{
                        if (sLantitude==0||sLongitude==0){
                            Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                        }else{
                            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                                    new LatLonPoint(sLantitude, sLongitude), new LatLonPoint(eLantitude, eLongitude));

                            // Builds a drive query with mode 4, no waypoints, no avoid areas and
                            // an empty avoid-road string. The result arrives asynchronously in
                            // onDriveRouteSearched.
                            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 4, null,
                                    null, "");
                            routeSearch.calculateDriveRouteAsyn(query);
                        }
                    }
                }else {
                    Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                }

            }
        });
        //停车导航
        LLParkingNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLocation != null){
                    if (drivingRouteOverlay != null){
                        drivingRouteOverlay.removeFromMap();
                    }
                    sLantitude = mLocation.latitude;
                    sLongitude = mLocation.longitude;

                    if (eLantitude==0||eLongitude==0){
                        Utils.show(ParkingFacilitiesActivity.this, "请选择目标停车场");
                    }else{
                        if (sLantitude==0||sLongitude==0){
                            Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                        }else{
                            // All four coordinates travel as strings under these keys, so
                            // SingleRouteCalculateActivity has to read them with the same keys and
                            // parse them back.
                            Bundle bundle = new Bundle();
                            bundle.putString("eLantitude", eLantitude + "");//终点的纬度
                            bundle.putString("eLongitude", eLongitude + "");//终点的经度
                            bundle.putString("sLantitude", sLantitude + "");//起点的纬度
                            bundle.putString("sLongitude", sLongitude + "");//起点的经度

                            try {
                                setNeedAlarm(false);//停止报警
                            } catch (Exception e) {

                            }

                            Global.goNextActivity(ParkingFacilitiesActivity.this, SingleRouteCalculateActivity.class, bundle);
                        }
                    }
                }else {
                    Utils.show(ParkingFacilitiesActivity.this, "定位失败");
                }
            }
        });
        //地图Marker的点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // A new selection clears any route drawn for the previous one.
                if (drivingRouteOverlay != null){
                    drivingRouteOverlay.removeFromMap();
                }

                //记录终点的经纬度
                eLantitude = marker.getPosition().latitude;
                eLongitude = marker.getPosition().longitude;

                //把软键盘藏起来
                hideInput(etParkingSearch);

                // Only lot markers get here, because addlocMarker makes the location marker
                // non-clickable. addparkingMarker attaches a ParkingFacilitiesMarkerObj to each
                // lot marker, and its parkType picks the icon.
                ParkingFacilitiesMarkerObj mar = (ParkingFacilitiesMarkerObj) marker.getObject();
                //业务逻辑（选中样式）
                if (ClickMarker == null){//第一次
                    // Type "0" uses the jtb_icn_cn pair and every other type uses jtb_icn and
                    // jtb_icn_wdj. The _2 and jtb_icn variants mark the selected lot.
                    if (mar.parkType.equals("0")){
                        BitmapDescriptor bitmapDescriptor;
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn_cn_2));
                        marker.setIcon(bitmapDescriptor);
                    }else {
                        BitmapDescriptor bitmapDescriptor;
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn));
                        marker.setIcon(bitmapDescriptor);
                    }

                }else if (!ClickMarker.equals(marker)){
                    // Clicking the marker that is already selected matches neither branch, so its
                    // icon stays selected and only the panel and count are refreshed.
                    ParkingFacilitiesMarkerObj mar2 = (ParkingFacilitiesMarkerObj) marker.getObject();
                    ParkingFacilitiesMarkerObj mar3 = (ParkingFacilitiesMarkerObj) ClickMarker.getObject();

                    if (mar2.parkType.equals("0")){
                        BitmapDescriptor bitmapDescriptor;
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn_cn_2));
                        marker.setIcon(bitmapDescriptor);
                    }else {
                        BitmapDescriptor bitmapDescriptor;
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn));
                        marker.setIcon(bitmapDescriptor);
                    }

                    // Puts the previously selected marker back to the unselected icon that
                    // addparkingMarker gives its type.
                    if (mar3.parkType.equals("0")){
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn_cn_1));
                        ClickMarker.setIcon(bitmapDescriptor);
                    }else {
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.jtb_icn_wdj));
                        ClickMarker.setIcon(bitmapDescriptor);
                    }

                }

                ClickMarker = marker;

                //业务逻辑（显示停车场信息）
                if (DeportInfoList!=null&&DeportInfoList.size()>0){
                    // Looks up the lot that owns the clicked marker. If no entry matches, the
                    // panel is left as it was.
                    for (int i = 0; i < DeportInfoList.size(); i++) {
                        if (ClickMarker.equals(DeportInfoList.get(i).marker)){

                            showparkinginfo(DeportInfoList.get(i));
                            // Asks the server for a current free-space count, which overwrites the
                            // count that showparkinginfo took from the list entry.
                            getDeportRestNumWebServer(DeportInfoList.get(i).deportId+"");

                            break;
                        }
                    }
                }

                //选中marker的放大动画
                startGrowAnimation(marker);
                // Returning true marks the click as consumed, so the map does not apply its own
                // marker-click behaviour.
                return true;
            }
        });
    }

    /**
     * Fills and shows the info panel for one lot. ClickMarker must already be set, since its
     * position gives the straight-line distance from mLocation.
     */
    private void showparkinginfo(getDeportInfo deportInfo){

        RLParkingInfoCase.setVisibility(View.VISIBLE);

        TVParkingName.setText(deportInfo.deportName);

        String deportAddress;
        String deportRestNum;
        String deportNum;

        if (mLocation != null){
            if (ClickMarker.getPosition() != null){
                float dis = AMapUtils.calculateLineDistance(mLocation, ClickMarker.getPosition());
                // Distances over 1000 m are shown in km with two decimals. For example, 2345.6 m
                // becomes 2.3456, then 234.56, rounds to 235 and is shown as 2.35. Exactly 1000 m
                // stays in metres.
                if (dis>1000){
                    dis = (float) (Math.round((dis/1000)*100))/100;//保留两位小数点
                    TVParkingDistanceUnit.setText("公里·");
                    TVParkingDistance.setText(dis+"");
                }else{
                    // In metres the value is rounded to a whole number, so 873.4 m is shown as
                    // 873.
                    dis = Math.round(dis);
                    TVParkingDistanceUnit.setText("米·");
                    TVParkingDistance.setText(""+(int)dis);
                }
            }else {
                TVParkingDistanceUnit.setText("米·");
                TVParkingDistance.setText("——");
            }
        }else {
            TVParkingDistanceUnit.setText("米·");
            TVParkingDistance.setText("——");
        }


        deportAddress = deportInfo.deportAddress;
        if (deportAddress == null){
            deportAddress = "";
        }
        TVParkingAddr.setText(deportAddress);

        // The free count from the list entry is shown first and is overwritten when the
        // getDeportRestNumWebServer response arrives.
        deportRestNum = deportInfo.deportRestNum;
        if (deportRestNum == null){
            deportRestNum = "";
        }
        TVParkingMolecular.setText(deportRestNum);

        deportNum = deportInfo.deportNum;;
        // Together the two fields read as free/total, for example "12" and "/80". A missing or
        // empty total drops the slash, so only the free count shows.
        if (deportNum == null || deportNum.equals("")){
            deportNum = "";
        }else{
            deportNum = "/"+deportNum;
        }
        TVParkingDenominator.setText(deportNum);
    }

    /*
        初始化
    */
    private void init() {
        // Messages 0 and 1 come from the onError handlers below, after a ping on a background
        // thread. 0 means the network is unreachable. 1 means it is reachable, so a web service
        // error is shown.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what){
                    case 0://无法连接服务器,请检查网络
                        Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);
                        break;
                }
            }
        });

        // The map and its settings are set up only once, while aMap is still null.
        if (aMap == null) {
            aMap = MapViewParking.getMap();
            setUpMap();
        }

        //注册传感器
        if (mSensorHelper == null){
            mSensorHelper = new SensorEventHelper(this);
        }
        // This registration comes before the first onResume, which registers the helper again.
        mSensorHelper.registerSensorListener();

        //地址转化对象
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        //路线规划对象
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Sets the screen title shown in the top bar.
        nearTvTitle.setText("停车诱导");
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计
        TCAgent.onPageStart( this, "停车诱导地图页" );
        MapViewParking.onResume();// 管理地图的生命周期

        // Each resume goes through the permission check. When the permission is held, showLocation
        // restarts the location client that onPause stopped.
        if (!isLocationNeverAsked) {
            ParkingFacilitiesActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // Cleared straight away, so only the one resume that follows the never-ask result skips
        // the check.
        isLocationNeverAsked = false;

        //启动方向监听器
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            // onPause sets mSensorHelper to null, so this branch is the usual resume path. It
            // hands the existing location marker to the new helper, so rotation resumes before the
            // next fix.
            mSensorHelper = new SensorEventHelper(this);
            mSensorHelper.registerSensorListener();
            if (mSensorHelper.getCurrentMarker() == null){
                if (mLocMarker != null){
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }

        // After returning from another screen, this shows the selected lot's panel again and
        // refreshes its free count. That includes a lot just chosen in onActivityResult, which
        // Android runs before this resume.
        if (DeportInfoList!=null&&DeportInfoList.size()>0){
            if (ClickMarker!=null){
                for (int i = 0; i < DeportInfoList.size(); i++) {
                    if (ClickMarker.equals(DeportInfoList.get(i).marker)){
                        showparkinginfo(DeportInfoList.get(i));
                        getDeportRestNumWebServer(""+DeportInfoList.get(i).deportId);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计
        TCAgent.onPageEnd(this, "停车诱导地图页");
        MapViewParking.onPause();// 管理地图的生命周期

        // Stops location updates while the screen is hidden. The next onResume restarts them
        // through the permission check.
        stopLocation();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            // The helper is detached from the marker and dropped, and onResume builds a new one.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);// 保存地图的状态
        if (MapViewParking != null) {
            MapViewParking.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapViewParking.onDestroy();// 释放地图资源
        // Releases the location client and sets it to null after the map has been destroyed.
        destroyLocation();//销毁定位
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key stops the alarm and closes the screen. Returning true consumes the key,
            // so the default back handling does not run as well.
            case KeyEvent.KEYCODE_BACK:
                try {
                    setNeedAlarm(false);//停止报警
                } catch (Exception e) {

                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        ParkingFacilitiesActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("InlinedApi")
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation(){
        startLocation();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);//停止报警
        } catch (Exception e) {

        }
        // The dialog cannot be dismissed without a choice. Agree calls proceed, which asks the
        // system again, and disagree calls cancel, which leads to showDeniedForLocation.
        new MaterialDialog.Builder(this)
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

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(ParkingFacilitiesActivity.this, R.string.Dialog_Location_OnPermissionDenied);
        //定位失败后，显示所有停车场
        getDeportInfoWebServer("350100","0","0");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        // Keeps the onResume that follows this result from starting another permission check.
        isLocationNeverAsked = true;
        Utils.show(ParkingFacilitiesActivity.this, R.string.Dialog_Location_OnNeverAskAgain);
        //定位失败后，显示所有停车场
        getDeportInfoWebServer("350100","0","0");
    }


    /*
        地图设置
    */
    private void setUpMap() {

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(false);//如果要设置定位的默认状态，可以在此处进行设置
        aMap.setMyLocationType(2);

        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // Starts at a fixed point at zoom 13. The first fix later moves the camera to the user at
        // zoom 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(26.064538, 119.312097), 13));
        //对地图进行监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

    /*
        启动定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /*
        停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /*
        销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回地址信息
        // This setter is static on the option class. It is not tied to mOption and applies to the
        // whole class.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为http
        mOption.setSensorEnable(true);//设置使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Handles each fix only when the error code is 0, and ignores every other fix. That keeps
     * mLocation on the last good position.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null && location.getErrorCode() == 0) {
                //获得地理经纬度
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());

                //显示系统小蓝点
                addCircle(mLocation, location.getAccuracy());
                // A bearing of 0 is treated as not available, so the compass angle from the sensor
                // helper turns the marker instead.
                if (location.getBearing() == 0) {
                    addlocMarker(mLocation, mSensorHelper.getAngle());
                } else {
                    addlocMarker(mLocation, location.getBearing());
                }
                // addlocMarker destroys and recreates the marker on every fix, so the sensor
                // helper is pointed at the new one each time.
                mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转


                if (isFirstLoc) {
                    isFirstLoc = false;
                    //第一次定位，设置中心级别
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 16));
                    // The lots are loaded only on this first fix, using the fix's area code, with
                    // longitude before latitude.
                    getDeportInfoWebServer(location.getAdCode(), location.getLongitude()+"",location.getLatitude()+"");
                }

                // Updated on every fix, after the first-fix request, so later searches and the
                // list button use the current area.
                CityCode = location.getAdCode();
            }
        }
    };


    /**
     * 添加地图圆圈
     */
    private void addCircle(LatLng latlng, double radius) {
        // Only one accuracy circle exists at a time. Its radius is the fix's accuracy in metres.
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
     * 添加地图定位图标
     */
    private void addlocMarker(LatLng latlng, float a) {
        // The old marker is destroyed rather than moved, so each fix leaves exactly one location
        // marker on the map.
        if (mLocMarker != null) {
            mLocMarker.destroy();
            mLocMarker = null;
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchored at its centre, so rotation turns the icon around the exact position.
        options.anchor((float) 0.5, (float) 0.5);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
        // Subtracting from 360 turns the angle the opposite way, so a bearing of 90 gives a rotate
        // angle of 270.
        mLocMarker.setRotateAngle(360 - a);
        mLocMarker.setClickable(false);
    }

    /*
           Marker点击效果
         */
    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            // Scales the marker from nothing to full size on both axes, linearly over 500 ms, as
            // feedback for a selection.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(500);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        }
    }

    /**
     * 地址搜索定位
     */
    private void doGeocodeSearch(String address) {
        String adCode = Global.getAdCode(this);
        GeocodeQuery query;
        // An empty stored area code falls back to a city name as the search city.
        if (adCode.equals("")) {
            query = new GeocodeQuery(address, "福州");  // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        } else {
            query = new GeocodeQuery(address, adCode);  // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        }

        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // The dialog is dismissed whatever the result. An empty or missing result leaves the
        // camera where it was.
        DismissProgressDialog();
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {

            if (geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint() != null) {

                // Only the first geocode hit is used, and the camera jumps to it at zoom 16.
                LatLng latLng = new LatLng(
                        geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                        geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        }
    }


    /**
     * 在地图上添加停车场marker
     */
    private void addparkingMarker(ArrayList<getDeportInfo> content) {
        // aMap.clear removes every overlay, including the accuracy circle and location marker.
        // Their references are dropped next, so the next fix draws them again.
        aMap.clear();
        ClickMarker = null;

        if (mCircle != null) {
            mCircle.remove();
        }
        if (mLocMarker != null) {
            mLocMarker.destroy();
            mLocMarker = null;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (int i = 0; i < content.size(); i++) {
            // pointSpoly.y is used as latitude and pointSpoly.x as longitude, the same order as in
            // onActivityResult and the search distance loop.
            LatLng latLng = new LatLng(content.get(i).pointSpoly.y, content.get(i).pointSpoly.x);
            boundsBuilder.include(latLng);

            Bitmap bitmap = null;
            // Lot markers start with the unselected icon for their type. That is jtb_icn_cn_1 for
            // "0" and jtb_icn_wdj for other types, the same icons the click handler restores.
            if (content.get(i).parkType.equals("0")) {
                if (ClickMarker != null && ClickMarker.getPosition() != null && ClickMarker.getPosition().equals(latLng)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_cn_2);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_cn_1);
                }
            } else {
                if (ClickMarker != null && ClickMarker.getPosition() != null && ClickMarker.getPosition().equals(latLng)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_wdj);
                }
            }
            // Each marker gets its own object carrying parkType, because the click handler reads
            // the type back from the marker.
            parkingFacilitiesMarkerObj = new ParkingFacilitiesMarkerObj();
            parkingFacilitiesMarkerObj.parkType = content.get(i).parkType;

            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions options = new MarkerOptions();
            options.icon(des);
            // Anchored at the bottom centre, so the icon's tip sits on the lot's position.
            options.anchor((float) 0.5, (float) 1.0);
            options.position(latLng);
            Marker marker = aMap.addMarker(options);
            marker.setObject(parkingFacilitiesMarkerObj);
            // The marker is stored on DeportInfoList at index i. This lines up with content
            // because the only caller passes DeportInfoList itself.
            DeportInfoList.get(i).marker = marker;
        }

    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        DismissProgressDialog();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // The previous route is removed before the result is checked, so a failed search also
        // clears the map of an old route.
        if(drivingRouteOverlay != null){
            drivingRouteOverlay.removeFromMap();
        }

        // Only result code 1000 counts as success. Any other code shows "搜索失败！".
        if (i == 1000){
            if (driveRouteResult!=null){
                if (driveRouteResult.getPaths()!=null){
                    if (driveRouteResult.getPaths().size()>0){
                        mDriveRouteResult = driveRouteResult;
                        // Only the first returned path is drawn.
                        final DrivePath drivePath = mDriveRouteResult.getPaths()
                                .get(0);
                        drivingRouteOverlay = new DrivingRouteOverlay(
                                 TalkingDataSMS.mContext, aMap, drivePath, mDriveRouteResult.getStartPos(),
                                 mDriveRouteResult.getTargetPos(), null);
                        // Route node markers are hidden, and a single-colour line is used instead
                        // of traffic colouring.
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                         drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();
                        // Zooms the camera to fit the whole route.
                        drivingRouteOverlay.zoomToSpan(ParkingFacilitiesActivity.this);

                    }else if (driveRouteResult!=null && driveRouteResult.getPaths()==null){
                        Utils.show(this,"对不起，没有搜索到相关数据！");
                    }else {
                        Utils.show(this,"对不起，没有搜索到相关数据！");
                    }
                }else{
                    Utils.show(this,"对不起，没有搜索到相关数据！");
                }
            }else{
                Utils.show(this,"对不起，没有搜索到相关数据！");
            }

        }else{
            Utils.show(this,"搜索失败！");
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
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled screens and results without data are ignored. Code 8889 covers both the full
        // list screen and the keyword search screen.
        if (resultCode == RESULT_OK&&data!=null) {
            switch (requestCode) {
                case 8889:
                    Bundle bundle = data.getExtras();
                    // A missing ID becomes "", which matches no deportId, so nothing is selected.
                    String ID = bundle.getString("ID", "");

                    for (int i = 0; i < DeportInfoList.size(); i++) {
                        if (ID.equals(DeportInfoList.get(i).deportId)){
                            // Sets the same end coordinates a marker click would set, so the route
                            // and navigation buttons work on the chosen lot.
                            eLantitude = DeportInfoList.get(i).pointSpoly.y;
                            eLongitude = DeportInfoList.get(i).pointSpoly.x;

                            BitmapDescriptor bitmapDescriptor;
                            // The chosen lot gets jtb_icn, and a different previously selected
                            // marker gets jtb_icn_wdj.
                            if (ClickMarker == null){//第一次
                                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                        getResources(), R.drawable.jtb_icn));
                                DeportInfoList.get(i).marker.setIcon(bitmapDescriptor);
                            }else if (!ClickMarker.equals(DeportInfoList.get(i).marker)){
                                BitmapDescriptor bitmapDescriptor2;
                                bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                        getResources(), R.drawable.jtb_icn));
                                DeportInfoList.get(i).marker.setIcon(bitmapDescriptor2);

                                BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                        getResources(), R.drawable.jtb_icn_wdj));
                                ClickMarker.setIcon(bitmapDescriptor3);
                            }

                            ClickMarker = DeportInfoList.get(i).marker;
                            // No free-count request is made here. The onResume that follows sees
                            // the new ClickMarker and requests the count.
                            showparkinginfo(DeportInfoList.get(i));

                            // Animates the camera to the chosen lot at zoom 16. If no lot matches
                            // the ID, the selection and camera stay unchanged.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(eLantitude,eLongitude), 16));
                            break;
                        }
                    }
                    break;
            }
        }
    }


    /*
          获取停车场信息
        */
    private void getDeportInfoWebServer( String adCode, String Lng,String Lat) {

        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can change views and the map directly.
        getMainHttpMethods().getApiService().getDeportInfo(adCode, Lng,Lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<getDeportInfoResponse>() {
            @Override
            public final void onCompleted() {
                // Dismisses the progress dialog on normal completion. On the error path the
                // handler dismisses it instead.
                DismissProgressDialog();
            }

            @Override
            public final void onError(Throwable e) {
                // Utils.ping runs on its own thread, off the main thread. The result is posted to
                // myHandler as 1 when the network answers and as 0 when it does not.
                new Thread(new Runnable() {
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
            public final void onNext(getDeportInfoResponse response) {


                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            // On success the whole list is replaced and every marker is redrawn,
                            // which also clears any selection. A null content leaves the old lots
                            // in place.
                            if (response.content != null) {
                                DeportInfoList.clear();
                                DeportInfoList.addAll(response.content);
                                //在地图上显示停车场信息
                                addparkingMarker(DeportInfoList);
                            }
                        } else {
                            // A failure state shows the server's message when one is present, and
                            // the generic web service error otherwise.
                            if (response.message != null) {
                                Utils.show(ParkingFacilitiesActivity.this, response.message);//提示失败原因
                            } else {
                                Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                            }
                        }
                    } else {
                        Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                    }
                } else {
                    Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                }
            }
        });

    }

    /*
         获取相关停车场信息
       */
    private void getMateDeportInfoWebServer(String adCode, String keyword,String Lng,String Lat) {

        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        // This request takes the keyword in addition to the area code and coordinates, with
        // longitude before latitude.
        getMainHttpMethods().getApiService().getMateDeportInfo(adCode, keyword,Lng,Lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetMateDeportInfoResponse>() {
            @Override
            public final void onCompleted() {
                DismissProgressDialog();
            }

            @Override
            public final void onError(Throwable e) {
                new Thread(new Runnable() {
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
            public final void onNext(GetMateDeportInfoResponse response) {


                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            if (response.content != null) {

                                for (int i = 0; i < response.content.size(); i++) {
                                    // These locals shadow the end-coordinate fields, so a search
                                    // never changes the chosen lot.
                                    double eLantitude = response.content.get(i).pointSpoly.y;
                                    double eLongitude = response.content.get(i).pointSpoly.x;

                                    // Stores each hit's straight-line distance in metres from the
                                    // current fix. isLoc records whether a fix existed, for the
                                    // result screen to use.
                                    float dis = AMapUtils.calculateLineDistance(new LatLng(eLantitude, eLongitude), mLocation);

                                    response.content.get(i).distance = dis;

                                    if (mLocation != null){
                                        response.content.get(i).isLoc = true;
                                    }else{
                                        response.content.get(i).isLoc = false;
                                    }
                                }

                                // The results are passed to ParkingPoiActivity as Gson JSON saved
                                // through Global, not as Intent extras.
                                Global.setGetMateDeportInfoResponse(ParkingFacilitiesActivity.this, gson.toJson(response));

                                Intent intent = new Intent(ParkingFacilitiesActivity.this, ParkingPoiActivity.class);
                                try {
                                    setNeedAlarm(false);//停止报警
                                } catch (Exception e) {

                                }
                                // A hit chosen on that screen comes back through onActivityResult
                                // with code 8889. It is then matched against DeportInfoList, not
                                // against the search results.
                                startActivityForResult(intent, 8889);

                            }
                        } else {
                            if (response.message != null) {
                                Utils.show(ParkingFacilitiesActivity.this, response.message);//提示失败原因
                            } else {
                                Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                            }
                        }
                    } else {
                        Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                    }
                } else {
                    Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                }
            }
        });

    }

    /*
         获取停车场空余车位数
       */
    private void getDeportRestNumWebServer( String deportId) {

        // No progress dialog is opened here, but onCompleted still dismisses whichever dialog is
        // showing.
        getMainHttpMethods().getApiService().getDeportRestNum(deportId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<getDeportRestNumResponse>() {
            @Override
            public final void onCompleted() {
                DismissProgressDialog();
            }

            @Override
            public final void onError(Throwable e) {
                new Thread(new Runnable() {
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
            public final void onNext(getDeportRestNumResponse response) {


                if (response != null) {
                    if (response.state != null) {
                        if (response.state.equals(Constants.SUCCESS)) {
                            // Only the panel text is updated. The DeportInfoList entry keeps its
                            // old count, so each call to showparkinginfo is followed by a new
                            // request.
                            if (response.content != null) {
                                TVParkingMolecular.setText(response.content.deportRestNum);
                            }
                        } else {
                            if (response.message != null) {
                                Utils.show(ParkingFacilitiesActivity.this, response.message);//提示失败原因
                            } else {
                                Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                            }
                        }
                    } else {
                        Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                    }
                } else {
                    Utils.show(ParkingFacilitiesActivity.this, R.string.Wrong_WebService);//提示无法连接云服务器,请检查网络
                }
            }
        });

    }
}
