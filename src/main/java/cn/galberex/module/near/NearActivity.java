/*
 * Shows a map centred on the user's single location fix and marks nearby places that match a
 * keyword passed in the launching intent. onCreate binds the views and reads the keyword and
 * search mode from the extras. It then sets up the map with this activity as its location source.
 * The first successful fix in onLocationChanged draws the accuracy circle and the user's own
 * marker, moves the camera and calls doSearchQuery. onPoiSearched draws the results through
 * myPoiOverlay, or switches to mode "1" and searches the located city instead. Tapping a result
 * fills the bottom panel and stores the destination that the navigation button sends to
 * SingleRouteCalculateActivity.
 */
package cn.galberex.module.near;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.near.Overlay.myPoiOverlay;
import cn.galberex.module.parkingFacilities.map.SingleRouteCalculateActivity;
import cn.galberex.module.parkingfind.map.CheckPermissionsActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.SensorEventHelper;
import cn.galberex.utils.Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 附近地点关键字搜索服务界面
 */
public class NearActivity extends CheckPermissionsActivity implements
        LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * 定位图标的标题
     */
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    @BindView(R.id.near_tvTitle)
    TextView near_tvTitle;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;
    @BindView(R.id.MapView_near)
    MapView MapView_near;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RL_nav_back;
    @BindView(R.id.nearby_long_navi)
    RelativeLayout nearbyLongNavi;
    @BindView(R.id.nearby_long_name)
    TextView nearbyLongName;
    @BindView(R.id.nearby_long_distance)
    TextView nearbyLongDistance;
    @BindView(R.id.nearby_long_addr)
    TextView nearbyLongAddr;
    @BindView(R.id.nearby_bottom_location)
    RelativeLayout nearbyBottomLocation;
    /**
     * Latest successful fix, set in onLocationChanged. It stays null until then, and both the
     * distance label and the navigation button depend on it.
     */
    private LatLng Mylocation = null;
    //----------------------------------------------------------地图设置----------------------------------------------------------
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private myPoiOverlay poiOverlay; // poi图层
    private Marker mLocMarker;
    private SensorEventHelper mSensorHelper;
    private UiSettings mUiSettings;
    private String LocCity = "";
    /**
     * Guards the one-time setup in onLocationChanged, so the circle, the own marker, the camera
     * move and the first search happen only once.
     */
    boolean isFirstLoc = true;
    private Circle mCircle;
    private int currentPage = 0; // poi查询结果的当前页面
    private PoiSearch.Query query; // poi查询条件类
    private PoiSearch poiSearch; // PoiSearch对象
    private PoiResult poiResult;// poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    private String keyWord = "";// 搜索关键字
    /**
     * Mode "0" searches within 2000 m of the fix and mode "1" searches the keyword across LocCity.
     * Any other value makes doSearchQuery do nothing.
     */
    private String poiSearchWay = ""; // poi搜索方式
    /**
     * Lets the city-wide search run at most once. Without it the fallback in onPoiSearched could
     * keep reissuing the city search when that search also finds nothing.
     */
    private boolean isFalseSearchCity = true;
    //---------------------------------------------------------------------------------------------------------------
    private Marker mmarker = null;
    private LatLng mMylocation = null;
    /**
     * Keeps the last computed distance, so the panel shows it again when no new distance can be
     * computed.
     */
    private String mdistance = "0.0m";
    /**
     * Id of mmarker. Comparing against it skips the icon swap when the same marker is tapped
     * twice.
     */
    private String markerID = "";
    /**
     * Destination taken from the tapped marker. The value 0 means no marker has been chosen yet,
     * and the navigation click treats that as not ready.
     */
    public double eLantitude = 0;
    public double eLongitude = 0;
    /**
     * Coordinates of the first fix, used as the centre when onPoiSearched falls back to the city
     * search.
     */
    public double sLantitude = 0;
    public double sLongitude = 0;
    //------------------------------------进度框设置---------------------------------------------------------------------
    private ProgressDialog progDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near);
        // The map view is looked up before ButterKnife.bind because MapView.onCreate must receive
        // the saved state before the map is used. bind then assigns the same view again.
        MapView_near = (MapView) findViewById(R.id.MapView_near);
        MapView_near.onCreate(savedInstanceState);// 此方法必须重写
        ButterKnife.bind(this);
        // initData runs first so keyWord is set before markers can be tapped. initMap runs last,
        // when every view is bound.
        initData();
        initListener();
        initMap();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.keyWord = bundle.getString("keyWord");
            this.poiSearchWay = bundle.getString("poiSearchWay");
            // A missing or empty keyword falls back to the parking keyword, which selects case 0
            // of the icon mapping in the marker click handler.
            if (this.keyWord == null || this.keyWord.equals("")) {
                this.keyWord = "停车场";
            }
            near_tvTitle.setText(bundle.getString("Title"));
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            finish();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched once, and setUpMap runs only on that first fetch.
        if (aMap == null) {
            aMap = MapView_near.getMap();
            setUpMap();
        }
        // The sensor helper receives the own-location marker later, in onLocationChanged and
        // onResume.
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
        // Consumes every marker tap by returning true and hiding the info window, so the bottom
        // panel replaces the default bubble.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                nearbyLongNavi.setVisibility(View.VISIBLE);
                eLantitude = marker.getPosition().latitude;
                eLongitude = marker.getPosition().longitude;
                BitmapDescriptor bitmapDescriptor = null;
                BitmapDescriptor mbitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.zht_icn_reconnaissance_unselect);
                int iSearchKeyWord = 0;

                // Maps keyWord to an index, and the index to the normal icon for that kind of
                // place. An unknown keyword gives -1 and leaves bitmapDescriptor null.
                switch (keyWord) {
                    case "停车场":
                        iSearchKeyWord = 0;
                        break;
                    case "加油站":
                        iSearchKeyWord = 1;
                        break;
                    case "汽车维修":
                        iSearchKeyWord = 2;
                        break;
                    case "充电桩":
                        iSearchKeyWord = 3;
                        break;
                    case "交通管理机构":
                        iSearchKeyWord = 4;
                        break;
                    case "快速理赔":
                        iSearchKeyWord = 5;
                        break;
                    default:
                        iSearchKeyWord = -1;
                        break;
                }
                switch (iSearchKeyWord) {
                    case 0:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_park_point);
                        break;
                    case 1:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_gas_station);
                        break;
                    case 2:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_repair_point);
                        break;
                    case 3:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_charging_pile);
                        break;
                    case 4:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_serve_point);
                        break;
                    case 5:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_quick2);
                        break;
                }

                // Runs only when a different marker is tapped. The previous marker gets its normal
                // icon back and the tapped one gets the selected icon. For example, tapping A and
                // then B returns A to the keyword icon and marks B; tapping B again changes
                // nothing.
                if (!markerID.equals(marker.getId())) {
                    if (mmarker != null) {
                        mmarker.setIcon(bitmapDescriptor);
                    }
                    marker.setIcon(mbitmapDescriptor);
                }
                mmarker = marker;
                markerID = marker.getId();
                marker.hideInfoWindow();
                mMylocation = marker.getPosition();
                // Straight-line distance in metres, truncated by the int cast: 153.7 becomes
                // "153m". Without both points, the previous mdistance is kept.
                if (Mylocation != null && mMylocation != null) {
                    float distance = AMapUtils.calculateLineDistance(
                            Mylocation, mMylocation);
                    mdistance = (int) distance + "m";
                }
                nearbyLongName.setText(marker.getTitle());
                nearbyLongDistance.setText(mdistance);
                nearbyLongAddr.setText(marker.getSnippet());
                return true;
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // 返回
        RL_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nearbyLongNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until both a destination and a non-zero own fix exist. The
                // coordinates are passed as strings, under e-keys for the end point and s-keys for
                // the start.
                if (eLantitude == 0 || eLongitude == 0
                        || Mylocation == null || Mylocation.latitude == 0
                        || Mylocation.longitude == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("eLantitude", eLantitude + "");
                bundle.putString("eLongitude", eLongitude + "");
                bundle.putString("sLantitude", Mylocation.latitude + "");
                bundle.putString("sLongitude", Mylocation.longitude + "");
                Global.goNextActivity(NearActivity.this, SingleRouteCalculateActivity.class, bundle);
                setNeedAlarm(false);
            }
        });
    }

    /**
     * 设置地图一些属性
     */
    private void setUpMap() {
        // Registers this activity as the map's location source; its activate and deactivate create
        // and release the location client. The built-in location layer and button stay off, and a
        // custom marker is drawn instead.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE); // 定位模式
        mUiSettings = aMap.getUiSettings();// 返回地图上的UiSettings对象，方便操作地图
        // Offsets the map logo from the bottom edge by the y168 dimension.
        mUiSettings.setLogoBottomMargin((int) getResources().getDimension(R.dimen.y168));
        mUiSettings.setScaleControlsEnabled(true); //设置比例尺是否显示，默认不显示
        mUiSettings.setCompassEnabled(true);    //设置指南针，默认false
        mUiSettings.setZoomControlsEnabled(false); // 设置地图默认的缩放按钮，默认显示
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Creates the client only if none exists, so repeated activation keeps a single client. It
        // requests one high-accuracy fix with an address, which onLocationChanged needs for the
        // street and city.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(true); // 只定位一次
            mlocationClient.setLocationOption(mLocationOption); // 设置定位参数
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener first, so onLocationChanged ignores a late callback. It then stops
        // and destroys the client, and setting it to null lets activate build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * A stroke alpha of 180 out of 255 makes the ring mostly opaque, while a fill alpha of 10
     * keeps the disc nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * 画定位外围圈
     */
    private void addCircle(LatLng point, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(point);
        // The radius is in metres; onLocationChanged passes the fix accuracy.
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * 定位成功回调信息，设置相关消息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Ignores callbacks after deactivate, when mListener is null, and fixes with a non-zero
        // error code.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Mylocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Mylocation is refreshed on every successful fix, but the drawing and the search
                // below run only for the first one.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    addCircle(Mylocation, amapLocation.getAccuracy());//添加定位精度圆
                    addlocMarker(Mylocation);//添加定位图标
                    if (mSensorHelper != null) {
                        mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                    }
                    // Zoom level 17 centred on the fix. onPoiSearched later rezooms to fit the
                    // results.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Mylocation, 17));//设置地图层级
                    nearbyLongName.setText("我的位置");
                    nearbyLongDistance.setText(mdistance);
                    String mylocationaddr = amapLocation.getStreet()
                            + amapLocation.getStreetNum();
                    nearbyLongAddr.setText(mylocationaddr);
                    // The city is stored for the city-wide search of mode "1".
                    LocCity = amapLocation.getCity();
                    sLantitude = amapLocation.getLatitude();
                    sLongitude = amapLocation.getLongitude();
                    doSearchQuery(new LatLonPoint(amapLocation.getLatitude(),
                            amapLocation.getLongitude()));// 发送poi检索请求
                }
            }
        }
    }

    /**
     * 开始进行poi搜索
     */
    public void doSearchQuery(LatLonPoint point) {
        // Mode "0" asks for the first page of at most 10 results within 2000 m of the point,
        // sorted by distance. Mode "1" searches the keyword over LocCity with no bound. In both
        // modes a null point builds the query but sends nothing.
        if (poiSearchWay.equals("0")) {
            currentPage = 0;
            query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示开放城市代码
            query.setPageSize(10);// 设置每页最多返回多少条poiItem
            query.setPageNum(currentPage);// 设置查第一页
            if (point != null) {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(point, 2000,//设置查询半径
                        true));//是否按照距离排序
                // The reply arrives asynchronously in onPoiSearched, which matches it against
                // query.
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        } else if (poiSearchWay.equals("1")) {
            if (isFalseSearchCity) {
                isFalseSearchCity = false;
                currentPage = 0;
                query = new PoiSearch.Query(keyWord, "", LocCity);
                if (point != null) {
                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();// 异步搜索
                }
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops a result whose query is not the current one, such as a late reply to an
                // earlier search.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // A non-empty page replaces the previous overlay, so markers from earlier
                    // searches do not remain, and then the camera zooms to fit the new markers.
                    if (poiItems != null && poiItems.size() > 0) {
                        //清除POI信息显示
                        if (poiOverlay != null) {
                            poiOverlay.removeFromMap();
                        }
                        poiOverlay = new myPoiOverlay(aMap, poiItems, keyWord);
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        Utils.show(this, R.string.near_city_result);
                        poiSearchWay = "1";
                        doSearchQuery(new LatLonPoint(sLantitude, sLongitude));
                    }
                }
            } else {
                // A null result or query takes the same city-wide fallback.
                Utils.show(this, R.string.near_city_result);
                poiSearchWay = "1";
                doSearchQuery(new LatLonPoint(sLantitude, sLongitude));
            }
        } else {
            // Any non-success code is passed straight to Utils.show.
            Utils.show(this, rCode);
        }
    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one line per suggested city, with its name, city code and ad code, and shows them
        // all in one message.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        Utils.show(this, infomation);
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    /**
     * 添加定位图标
     */
    private void addlocMarker(LatLng latlng) {
        // Returns early when the marker already exists, so only one own-location marker is ever
        // added.
        if (mLocMarker != null) {
            return;
        }
        BitmapDescriptor mbmp = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(mbmp);
        // Centring the anchor keeps the icon over the fix while the sensor helper rotates it.
        options.anchor(0.5f, 0.5f);//设置Marker的锚点
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
        // The marker is titled with LOCATION_MARKER_FLAG and made non-clickable, so the tap
        // handler never treats the user's own position as a destination.
        mLocMarker.setTitle(LOCATION_MARKER_FLAG);
        mLocMarker.setClickable(false);
    }

    /**
     * 确保在Activity：暂停、销毁、保存数据，时能正常运行
     */
    @Override
    protected void onPause() {
        super.onPause();
        MapView_near.onPause();
        // Releases the sensor helper entirely. onResume builds a new one and reattaches mLocMarker
        // to it.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        // Ends the analytics page, named with the keyword so each kind of place is counted
        // separately. onResume starts it again.
        TCAgent.onPageEnd(this, "附近地点关键字搜索服务界面-" + keyWord);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MapView_near.onResume();
        // Right after onCreate, the helper from initMap still exists and is registered here. After
        // onPause it is null and is rebuilt below.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            // onPause中释放了传感器资源，这里重建
            mSensorHelper = new SensorEventHelper(this);
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                // 重新显示小蓝点
                if (mSensorHelper.getCurrentMarker() == null
                        && mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }
        TCAgent.onPageStart(this, "附近地点关键字搜索服务界面-" + keyWord);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state so that MapView.onCreate can restore it.
        MapView_near.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When results were drawn, removes them and stops location. The map view is destroyed
        // last, after its overlays.
        if (poiOverlay != null) {
            poiOverlay.removeFromMap();
            deactivate();
        }
        MapView_near.onDestroy();
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the key, so the superclass does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
