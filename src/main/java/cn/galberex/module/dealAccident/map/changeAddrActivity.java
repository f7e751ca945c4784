/*
 * Lets the user review or move an accident location on a map and save it. On create, the saved
 * address is read back from Global as JSON into an AccidentAddress. The map then asks for a single
 * location fix, and the first good fix draws an accuracy circle and a location marker. If no
 * address text was saved, that fix also seeds the accident point. A long press stores the pressed
 * coordinates and starts an asynchronous reverse-geocode, whose callback fills in the address text
 * and area code and redraws the one accident marker. Only the confirm button writes the address
 * back and returns RESULT_OK; the back paths finish without saving.
 */
package cn.galberex.module.dealAccident.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.module.parkingfind.map.CheckPermissionsActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.SensorEventHelper;
import cn.galberex.utils.Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

/**
 * Serves as the map's location source, the location client's listener and the geocoder's listener,
 * so all three call back into this one instance.
 */
public class changeAddrActivity extends CheckPermissionsActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.RL_nav_sure)
    RelativeLayout RLNavSure;
    @BindView(R.id.MapView_change_addr)
    MapView MapViewChangeAddr;
    private Circle mCircle;
    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private SensorEventHelper mSensorHelper;
    /**
     * Created in setUpMap; the long-press handler uses it, so setUpMap must run before any long
     * press can arrive.
     */
    GeocodeSearch geocoderSearch;
    /**
     * The single accident-point marker; addMarker destroys the old one before adding a new one.
     */
    private Marker Longmarker;
    /**
     * Latest successful fix; stays null until the first one, and while null the relocate button
     * does nothing.
     */
    public LatLng location;
    private Marker mLocMarker;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while this is
     * null.
     */
    private OnLocationChangedListener mListener;
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    /**
     * The stroke is mostly opaque (alpha 180) and the fill nearly transparent (alpha 10), so the
     * accuracy circle only tints the map.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    Gson gson = new Gson();
    /**
     * Never null once initData has run, which the click, long-press and location callbacks all
     * rely on.
     */
    AccidentAddress accidentAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_addr);
        ButterKnife.bind(this);
        //获取地图控件引用
        MapViewChangeAddr = findViewById(R.id.MapView_change_addr);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        MapViewChangeAddr.onCreate(savedInstanceState);
        // initData runs before initMap so accidentAddress exists before any map or location
        // callback writes into it.
        initData();
        initMap();
        initListener();
        Utils.show(this, "长按地图更改位置");
    }

    private void initData() {
        try {
            // A parse exception and a null result both end in the fallback below, so a missing or
            // unreadable saved value starts from an empty address.
            accidentAddress = gson.fromJson(Global.getAccidentAddr(this), AccidentAddress.class);
        }catch (Exception e){
            accidentAddress = null;
        }
        if(accidentAddress == null){
            accidentAddress = new AccidentAddress();
        }
    }

    /**
     * Back leaves without saving; any exception from setNeedAlarm is swallowed so finish always
     * runs.
     */
    private void initListener() {
        //返回
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    setNeedAlarm(false);
                }catch (Exception e){

                }
                changeAddrActivity.this.finish();
            }
        });
        //保存
        RLNavSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever accidentAddress holds now. If the user never long-pressed, that
                // is the point seeded from the first fix or the saved value loaded in initData.
                Global.setAccidentAddr(changeAddrActivity.this, gson.toJson(accidentAddress));
                setResult(RESULT_OK);
                try{
                    setNeedAlarm(false);
                }catch (Exception e){

                }
                changeAddrActivity.this.finish();
            }
        });
    }

    private void initMap() {
        if (aMap == null) {
            aMap = MapViewChangeAddr.getMap();
        }
        setUpMap();
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
        // Long press is the only way the user moves the accident point.
        aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // The coordinates are stored before the geocode returns. Until onRegeocodeSearched
                // succeeds, accidentAddr still holds the previous point's text, and it stays that
                // way if the search fails.
                accidentAddress.accidentLatLng = latLng;
                //响应地图长按事件
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });


        //marker点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 逆地理编码查询
        geocoderSearch = new GeocodeSearch(this);
        // Results of the long-press query arrive in onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);

        // 获取UiSettings类的对象
        mUiSettings = aMap.getUiSettings();
        // 设置是否使能显示指南针控件，即地图左上角显示的指南针图标控件。
        mUiSettings.setCompassEnabled(true);
        // 设置定位源
        aMap.setLocationSource(this);
        // 是否显示默认的定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        // 显示定位层并且可以触发定位,默认是flase
        aMap.setMyLocationEnabled(true);
        // 定位一次
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built only when none exists; a repeated activate with a live client just
        // replaces mListener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            // 设置只定位一次
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so the next activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    /**
     * Limits the circle, marker and camera setup to the first good fix of the activity's life,
     * even if deactivate and activate later create new clients.
     */
    boolean isFirstLoc = true;
    /**
     * 添加当前圆圈
     *
     * @param latlng
     * @param radius
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // A non-zero error code is silently ignored, leaving the map without a circle or
            // marker until a good fix arrives.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng mLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                location = mLatlng;
                if(isFirstLoc) {
                    isFirstLoc = false;
                    addCircle(mLatlng, amapLocation.getAccuracy());// 添加定位精度圆
                    addlocMarker(location);// 添加定位图标
                    if (mSensorHelper != null) {
                        mSensorHelper.setCurrentMarker(mLocMarker);// 定位图标旋转
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,17));
                    // Saved address text means a saved point: show it. Otherwise the fix's own
                    // coordinates and address (requested through setNeedAddress) become the
                    // accident point. Both branches end at zoom 15.
                    if(accidentAddress.accidentAddr != null && !accidentAddress.accidentAddr.equals("")){
                        // Assumes a saved non-empty accidentAddr always comes with a non-null
                        // accidentLatLng.
                        addMarker(accidentAddress.accidentLatLng, accidentAddress.accidentAddr);// 添加事故点
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(accidentAddress.accidentLatLng,15));
                    }else{
                        accidentAddress.accidentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        accidentAddress.accidentAddr = amapLocation.getAddress();
                        addMarker(accidentAddress.accidentLatLng, accidentAddress.accidentAddr);// 添加事故点
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,15));
                    }
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On any non-success code or empty result only a message is shown, and accidentLatLng
        // keeps the newly pressed point.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The parts are joined with no separators; for example, city "C", district "D",
                // township "T", street "S" and number "9" give "CDTS9".
                String addressName = result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship()
                        + result.getRegeocodeAddress().getStreetNumber().getStreet() + result.getRegeocodeAddress().getStreetNumber().getNumber();
                accidentAddress.accidentAddr = addressName;
                // The area code is stored along with the text and saved as part of the JSON.
                accidentAddress.adCode = result.getRegeocodeAddress().getAdCode();
                addMarker(accidentAddress.accidentLatLng, accidentAddress.accidentAddr);// 添加事故点
            } else {
                Utils.show(this, R.string.parkingfind_no_network);
            }
        } else {
            Utils.show(this, R.string.parkingfind_no_network);
        }
    }

    /**
     * 添加定位点Marker
     * @param location
     */
    private void addlocMarker(LatLng location) {
        // Only the first call creates the marker; later calls return at once.
        if(mLocMarker != null){
            return;
        }
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.navi_map_gps_locked);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // A centre anchor puts the middle of the icon on the fix rather than its bottom edge.
        options.anchor(0.5f, 0.5f);
        options.position(location);
        mLocMarker = aMap.addMarker(options);
        // This title tags the marker as the current-location marker.
        mLocMarker.setTitle(LOCATION_MARKER_FLAG);
    }

    /**
     * 添加事故点Marker
     * @param location
     */
    private void addMarker(LatLng location, String title) {
        if(Longmarker != null){
            // Destroying the old marker first keeps exactly one accident marker on the map after
            // each long press or first fix.
            Longmarker.destroy();
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromResource(R.drawable.zht_icn_reconnaissance_unselect);
        Longmarker = aMap.addMarker(new MarkerOptions().
                position(location)
                .icon(des)
                .title("事故点").snippet(title));
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        MapViewChangeAddr.onPause();
        // The helper is unregistered and dropped, so onResume must build a new one and attach the
        // location marker again.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        // Ends the analytics page that onResume started under the same name.
        TCAgent.onPageEnd(this, "路况上报-更改位置");

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();

        MapViewChangeAddr.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(this);

            mSensorHelper.registerSensorListener();
            // The marker is attached only if the first fix has already created it; otherwise
            // onLocationChanged attaches it when it does.
            if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
            }
        }
        TCAgent.onPageStart(this, "路况上报-更改位置");
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MapViewChangeAddr.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapViewChangeAddr.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the back button: finish without saving and consume the event.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            try{
                setNeedAlarm(false);
            }catch (Exception e){

            }
            finish();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.MapView_change_loc)
    public void onChangeLocClick() {
        // Recentres on the last fix and keeps the current zoom.
        if(location != null)
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
    }
}
