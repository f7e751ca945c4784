/*
 * Lets the user mark where a car is parked on an AMap map, add a note and a reminder time, and
 * save it as a new record or as an edit of a stored one. The stored list arrives as JSON from
 * Global.getParking and is written back with Global.setParking only after the server accepts a
 * change. The intent extra "position" picks the mode: -1 builds a new record from the first
 * location fix, and any other value edits that list entry and places its marker. The spot comes
 * from the first location fix or a long press, and a reverse-geocode reply fills the address that
 * refresh copies into the panel. The confirm button sends the record through an RxJava call on an
 * IO thread, with results delivered on the main thread; failures are sorted into network or
 * service errors by a ping on a worker thread before myHandler shows them.
 */
package cn.galberex.module.parkingfind;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.getParkingFindInfo;
import cn.galberex.module.parkingfind.map.CheckPermissionsActivity;
import cn.galberex.response.addParkingFindInfoResponse;
import cn.galberex.response.changeParkingFindInfoResponse;
import cn.galberex.response.getParkingFindInfoResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.SensorEventHelper;
import cn.galberex.utils.Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 停停找找：定位并记录停车位置
 */

public class ParkingActivity extends CheckPermissionsActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Bound by ButterKnife and looked up again in onCreate; the map view must receive each
     * lifecycle call, which the overrides below forward to it.
     */
    @BindView(R.id.MapView_pf)
    MapView MapView_pf;
    /**
     * Set once in initMap from the map view; every listener, marker and circle below is added
     * through it.
     */
    private AMap aMap;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RL_nav_back;

    @BindView(R.id.TV_pf_parking_addr)
    TextView TV_pf_parking_addr;
    @BindView(R.id.TV_pf_parking_date)
    TextView TV_pf_parking_date;
    @BindView(R.id.RL_pf_parking_Note_to_remind)
    RelativeLayout RL_pf_parking_Note_to_remind;
    @BindView(R.id.RL_pf_parking_select_Note_to_remind)
    RelativeLayout RL_pf_parking_select_Note_to_remind;
    @BindView(R.id.ET_pf_parking_select_Note)
    EditText ET_pf_parking_select_Note;
    @BindView(R.id.LL_pf_parking_select_remind)
    LinearLayout LL_pf_parking_select_remind;
    @BindView(R.id.TV_pf_parking_select_remind)
    TextView TV_pf_parking_select_remind;
    @BindView(R.id.RL_pf_parking_sure)
    RelativeLayout RL_pf_parking_sure;
    @BindView(R.id.LL_pf_parking_info)
    LinearLayout LL_pf_parking_info;
    /**
     * The single parking-spot marker; addMarker destroys the previous one before adding, so at
     * most one is on the map.
     */
    private Marker Longmarker; // 标记
    /**
     * Whole stored list of parking records; after init it is never null and its content is always
     * a list, possibly empty.
     */
    getParkingFindInfoResponse getParkingFindInfoResponse;
    GeocodeSearch geocoderSearch;
    private UiSettings mUiSettings;
    // 圆点 标点
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    /**
     * The location dot added on the first fix; it is handed to SensorEventHelper as its current
     * marker then, and again in onResume after a pause.
     */
    private Marker mLocMarker;
    /**
     * Set to null in onPause and rebuilt in onResume, so every use checks it for null first.
     */
    private SensorEventHelper mSensorHelper;
    private Circle mCircle;
    /**
     * Alpha 180 of 255 makes the accuracy circle's outline about 71% opaque; the fill's alpha of
     * 10 is about 4% opaque, so the map shows through.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private ProgressDialog progDialog = null;// 全局
    Gson gson = new Gson();
    /**
     * The record being shown and sent. For a new record it is this fresh object; initData replaces
     * it with the list element at mPosition, the same instance the list holds.
     */
    getParkingFindInfo getParkingFindInfo = new getParkingFindInfo();
    /**
     * -1 marks a new record; it stays -1 until initData reads the intent extra, which is the last
     * step of onCreate.
     */
    int mPosition = -1;

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明定位回调监听器
    private OnLocationChangedListener mListener;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * Built in initRemindTime and shown from the remind row; its callback writes remind_Time.
     */
    TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_parking);
        ButterKnife.bind(this);
        // init must load the record list before initData indexes into it.
        init();
        // MapView.onCreate must get the saved bundle before initMap calls getMap.
        MapView_pf = (MapView) findViewById(R.id.MapView_pf);// 获取地图控件引用
        MapView_pf.onCreate(b);
        initMap();
        initListener();
        // initTime runs while mPosition is still -1, so it stamps the current time on the fresh
        // record; for an existing record initData then swaps in the stored object, which keeps its
        // own park_Time.
        initTime();
        initData();
    }

    private void init() {
        // Code 0 is sent when the ping after a failed request fails, and it shows a network error.
        // Code 1 means the network answered, so a web service error is shown.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(ParkingActivity.this, R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(ParkingActivity.this, R.string.Wrong_WebService);
                        break;
                }
            }
        });
        // If parsing gives null, or content is missing, an empty list is put in its place so later
        // add and get calls on content need no null check.
        getParkingFindInfoResponse = gson.fromJson(Global.getParking(this), getParkingFindInfoResponse.class);
        if (getParkingFindInfoResponse == null) {
            getParkingFindInfoResponse = new getParkingFindInfoResponse();
            getParkingFindInfoResponse.content = new ArrayList<>();
        } else if (getParkingFindInfoResponse.content == null) {
            getParkingFindInfoResponse.content = new ArrayList<>();
        }
    }

    private void initData() {
        // Callers must start this screen with a "position" int extra.
        mPosition = getIntent().getExtras().getInt("position");
        if (mPosition != -1) {
            // Editing mode opens the note-and-remind panel at once, without waiting for a tap on
            // the note row.
            getParkingFindInfo = getParkingFindInfoResponse.content.get(mPosition);
            RL_pf_parking_Note_to_remind.setVisibility(View.GONE);
            RL_pf_parking_select_Note_to_remind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the record's address, park time, note and reminder time into the panel; called after
     * a reverse-geocode reply and after the first fix when an address already exists.
     */
    private void refresh() {
        TV_pf_parking_addr.setText(getParkingFindInfo.address);
        TV_pf_parking_date.setText(getParkingFindInfo.park_Time);
        ET_pf_parking_select_Note.setText(getParkingFindInfo.remark);
        TV_pf_parking_select_remind.setText(getParkingFindInfo.remind_Time);
    }

    private void initListener() {
        RL_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // setNeedAlarm is inherited; any exception it throws is swallowed, so finish
                    // always runs.
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
        });
        RL_pf_parking_Note_to_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RL_pf_parking_Note_to_remind.setVisibility(View.GONE);
                RL_pf_parking_select_Note_to_remind.setVisibility(View.VISIBLE);
                // The taller panel raises the map logo to the y440 margin, the same one
                // onMapLoaded uses in editing mode.
                mUiSettings.setLogoBottomMargin((int) getResources().getDimension(R.dimen.y440));
            }
        });
        ET_pf_parking_select_Note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change writes the whole text into remark, so the record always holds the
                // current note without a separate save step.
                getParkingFindInfo.remark = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LL_pf_parking_select_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from setNeedAlarm are ignored so the picker still opens.
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                pvTime.show();
            }
        });
        RL_pf_parking_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParkingFindInfo != null) {
                    // address, x, y and park_Time must all be non-null and non-empty, while remark
                    // and remind_Time may be empty. For example, a new record whose first location
                    // fix has not arrived still has null x, y and address, so the toast is shown
                    // and no request is sent.
                    if ((getParkingFindInfo.address != null && !getParkingFindInfo.address.equals("")) && (getParkingFindInfo.x != null
                            && !getParkingFindInfo.x.equals("")) && (getParkingFindInfo.y != null && !getParkingFindInfo.y.equals(""))
                            && (getParkingFindInfo.park_Time != null && !getParkingFindInfo.park_Time.equals(""))) {
                        // -1 sends an add request that includes park_Time; any other position
                        // sends a change request keyed by rec_ID, which does not send park_Time.
                        if (mPosition == -1) {
                            getaddCarParkRecord();
                        } else {
                            getChangeCarParkRecord();
                        }
                    } else {
                        Utils.show(ParkingActivity.this, R.string.parkingfind_Perfect_information);
                    }
                }
            }
        });
    }

    private void initTime() {
        if (mPosition == -1) {
            initCreateTime();
        }
        initRemindTime();
    }

    private void initCreateTime() {
        // This value becomes the park_Time that the add request carries and the confirm check
        // requires.
        getParkingFindInfo.park_Time = Utils.getYearMonthDayHourMinSec(new Date());
    }

    private void initRemindTime() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is kept twice: as epoch milliseconds through
                // Global.setTempParkingTime, and as formatted text in remind_Time for the request.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Global.setTempParkingTime(ParkingActivity.this, calendar.getTimeInMillis());
                // The pattern gives 24-hour text with seconds, so a pick of 8:05 pm ends in
                // "20:05:00" after the date part.
                getParkingFindInfo.remind_Time = getremindTime(date);
                TV_pf_parking_select_remind.setText(getremindTime(date));
            }
        })
                .setOutSideCancelable(true)
                .isCyclic(false)
                .build();
    }

    public static String getremindTime(Date date) {//可根据需要自行截取数据显示
        // Locale.CHINA keeps the output independent of the device locale; a new formatter is made
        // on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        return format.format(date);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // getMap is called only once; setUpMap has to run before the listeners below are set,
        // because it creates geocoderSearch and mUiSettings, which they use.
        if (aMap == null) {
            aMap = MapView_pf.getMap();
            setUpMap();
        }
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The logo margin follows the panel in view: the smaller y349 for a new record,
                // and the taller y440 when the note-and-remind panel is open for editing.
                if (mPosition == -1)
                    mUiSettings.setLogoBottomMargin((int) getResources().getDimension(R.dimen.y349));
                else
                    mUiSettings.setLogoBottomMargin((int) getResources().getDimension(R.dimen.y440));
            }
        });
        aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // A long press moves the parking spot. The marker is replaced, x and y take the
                // pressed point's latitude and longitude, and a reverse-geocode query within 200
                // metres is sent. Its reply in onRegeocodeSearched overwrites address and
                // refreshes the panel. Example: a press at latitude 31.2, longitude 121.5 sets x
                // to "31.2" and y to "121.5".
                addMarker(latLng);
                getParkingFindInfo.x = String.valueOf(latLng.latitude);
                getParkingFindInfo.y = String.valueOf(latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                        GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default handling of marker taps.
                return false;
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Every reverse-geocode reply comes back to this activity's onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        // The activity is its own LocationSource, so the map calls activate and deactivate below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面相方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        MapView_pf.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            // onPause drops the helper, so after a pause a new one is built and registered, and
            // the existing location dot is handed back to it.
            mSensorHelper = new SensorEventHelper(this);
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                if (mSensorHelper.getCurrentMarker() == null) {
                    if (mLocMarker != null) {
                        mSensorHelper.setCurrentMarker(mLocMarker);
                    }
                }
            }
        }
        // TCAgent page start and end are paired by this page name, so onPause must use the same
        // string.
        TCAgent.onPageStart(this, "停停找找停界面");
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        MapView_pf.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            // Clearing the field here is what sends onResume down its rebuild branch.
            mSensorHelper = null;
        }
        TCAgent.onPageEnd(this, "停停找找停界面");
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle that onCreate later passes back to
        // MapView.onCreate.
        MapView_pf.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapView_pf.onDestroy();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        Log.e("激活定位", "激活定位");

        // The listener is kept so onLocationChanged can tell whether location is still active;
        // deactivate clears it.
        mListener = onLocationChangedListener;
        // Only one client exists at a time; a repeated activate keeps the running client and does
        // not restart location.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setNeedAddress(true);//是否逆地理,true:获取逆地理信息，false:不获取逆地理信息，默认为false。
            // One-shot mode delivers a single fix per startLocation, so onLocationChanged fires
            // once per new client.
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        Log.e("停止定位", "停止定位");

        mListener = null;
        if (mlocationClient != null) {
            // The client is stopped and destroyed before the field is cleared, so the next
            // activate builds a fresh one.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 响应地理编码
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * 响应逆地理编码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 is handled as a result; any other code is shown to the user as a bare
        // number.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The address is city, district, township, street and house number joined with no
                // separator, and it replaces any address taken from the location fix.
                String addressName = result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict()
                        + result.getRegeocodeAddress().getTownship()
                        + result.getRegeocodeAddress().getStreetNumber().getStreet()
                        + result.getRegeocodeAddress().getStreetNumber().getNumber();
                getParkingFindInfo.address = addressName;
                refresh();
            } else {
                Utils.show(this, R.string.parkingfind_no_network);
            }
        } else {
            Utils.show(this, rCode + "");
        }
    }

    /**
     * 定位成功后回调
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        Log.e("定位成功后回调", "定位成功后回调");

        // Nothing is done once deactivate has cleared mListener.
        if (mListener != null && aLocation != null) {
            if (aLocation != null && aLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                // Only the first successful fix draws the circle and dot, centres the map and
                // fills the record. isFirstLoc is never reset, so later successful fixes on this
                // screen change nothing.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    Log.e("首次定位", "首次定位");

                    addCircle(location, aLocation.getAccuracy());// 添加定位精度圆
                    addlocMarker(location);// 添加定位图标
                    if (mSensorHelper != null) {
                        mSensorHelper.setCurrentMarker(mLocMarker);// 定位图标旋转
                    }
                    // Zoom level 17 centres the map on the user; in editing mode the camera is
                    // moved again to the stored spot just below.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));

                    // A new record takes its address and coordinates from this fix. The address
                    // joins city, district, street, number and POI name; x is latitude and y is
                    // longitude, the same order the long press uses.
                    if (mPosition == -1) {
                        String addressName = aLocation.getCity() + aLocation.getDistrict()
                                + aLocation.getStreet() + aLocation.getStreetNum() + aLocation.getPoiName();

                        getParkingFindInfo.address = addressName;


                        getParkingFindInfo.x = String.valueOf(aLocation.getLatitude());
                        getParkingFindInfo.y = String.valueOf(aLocation.getLongitude());
                    } else {
                        // The stored x and y strings are parsed back as latitude and longitude; a
                        // non-numeric value would throw NumberFormatException here.
                        LatLng latLng = new LatLng(Double.valueOf(getParkingFindInfo.x), Double.valueOf(getParkingFindInfo.y));
                        addMarker(latLng);
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                latLng, 17, 0, 0));
                        aMap.moveCamera(mCameraUpdate);
                    }
                    // When there is still no address, x and y are reset to this fix and a reverse
                    // geocode of it is sent; its reply fills the address later. Otherwise the
                    // panel is filled right away.
                    if ((getParkingFindInfo.address == null || getParkingFindInfo.address.equals(""))) {
                        if (getParkingFindInfo.x.equals(0) || getParkingFindInfo.y.equals(0)) {

                        } else {
                            getParkingFindInfo.x = String.valueOf(aLocation.getLatitude());
                            getParkingFindInfo.y = String.valueOf(aLocation.getLongitude());

                            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(aLocation.getLatitude(), aLocation.getLongitude()), 200,
                                    GeocodeSearch.AMAP);
                            geocoderSearch.getFromLocationAsyn(query);
                        }
                    } else {
                        refresh();
                    }
                }
            } else {
                // A failed fix only logs the location error code and text; no dot, circle or
                // record data is added.
                String errText = "定位失败," + aLocation.getErrorCode() + ": " + aLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 添加定位精度圆
     */
    private void addCircle(LatLng latlng, double radius) {
        // The radius is the fix's reported accuracy, so the circle shows how far the true position
        // may lie from the dot.
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    boolean isFirstLoc = true; // 是否首次定位

    // 添加定位图标
    private void addlocMarker(LatLng latlng) {
        // Only one location dot is ever added; a later call leaves the first in place.
        if (mLocMarker != null) {
            return;
        }
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(), R.drawable.navi_map_gps_locked);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchoring at the centre puts the middle of the icon on the fix rather than its bottom
        // edge.
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
        // The title tells the location dot apart from the parking marker, which is titled
        // differently.
        mLocMarker.setTitle(LOCATION_MARKER_FLAG);
    }

    private void addMarker(LatLng latlng) {
        // 加 停车位置
        if (null != Longmarker) {
            // Destroying the old marker first keeps a single parking marker on the map.
            Longmarker.destroy();
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromResource(R.drawable.zht_icn_reconnaissance_unselect);
        Longmarker = aMap.addMarker(new MarkerOptions().position(latlng).icon(des).title("停车位置"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the navigation back button; returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 添加停车记录
    private void getaddCarParkRecord() {
        // The session key goes with each request, followed by the record's fields in the order the
        // add endpoint takes them.
        String mSessionKey = Global.getSessionKey(this);

        getaddCarParkRecordWebService(mSessionKey, "" + getParkingFindInfo.x, "" + getParkingFindInfo.y, getParkingFindInfo.address,
                getParkingFindInfo.remind_Time, getParkingFindInfo.remark, getParkingFindInfo.park_Time);
    }

    private void getaddCarParkRecordWebService(String sessionKey, String x, String y, String address, String remindTime, String remark, String park_Time) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), "请稍候…", true);

        // The request runs on the IO scheduler and its callbacks on the main thread, so onNext can
        // touch views and the stored list directly.
        getMainHttpMethods().getApiService().getaddCarParkRecord(sessionKey, x, y, address, remindTime, remark, park_Time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<addParkingFindInfoResponse>() {

                    @Override
                    public void onCompleted() {
                        // Closes the dialog after a delivered response. After an error,
                        // onCompleted is not called, so the myHandler callback closes it instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread so the main thread, where onError is
                        // delivered, is not blocked; its answer picks message 1 or 0 for
                        // myHandler.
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
                    public void onNext(addParkingFindInfoResponse addParkingFindInfoResponse) {
                        if (addParkingFindInfoResponse != null) {
                            // State 0 appends the record to the stored list and saves the whole
                            // list as JSON before finishing. State 4 is passed to
                            // SessionKeyInvalid, state 5 shows a time error, and any other state
                            // or a null body shows the service error.
                            if (addParkingFindInfoResponse.state == 0) {
                                getParkingFindInfoResponse.content.add(getParkingFindInfo);
                                Global.setParking(ParkingActivity.this, gson.toJson(getParkingFindInfoResponse));
                                Utils.show(ParkingActivity.this, R.string.parkingfind_addCarParkRecord);
                                try {
                                    setNeedAlarm(false);
                                } catch (Exception e) {
                                }
                                finish();
                            } else if (addParkingFindInfoResponse.state == 4) {
                                SessionKeyInvalid(ParkingActivity.this);
                            } else if (addParkingFindInfoResponse.state == 5) {
                                Utils.show(ParkingActivity.this, R.string.parkingfind_time_error);
                            } else {
                                Utils.show(ParkingActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(ParkingActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    // 修改停车记录
    private void getChangeCarParkRecord() {
        // The change request is identified by the stored entry's rec_ID and carries no park_Time.
        String mSessionKey = Global.getSessionKey(this);

        getChangeCarParkRecordWebService(mSessionKey, getParkingFindInfo.rec_ID, "" + getParkingFindInfo.x, "" + getParkingFindInfo.y,
                getParkingFindInfo.address, getParkingFindInfo.remind_Time, getParkingFindInfo.remark);
    }

    private void getChangeCarParkRecordWebService(String sessionKey, String rec_ID, String x, String y, String address, String remind_Time, String remark) {
        // Same dialog and error flow as the add request.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "请稍候…", false);

        getMainHttpMethods().getApiService().getchangeCarParkRecord(sessionKey, rec_ID, x, y, address, remind_Time, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<changeParkingFindInfoResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(changeParkingFindInfoResponse changeParkingFindInfoResponse) {
                        if (changeParkingFindInfoResponse != null) {
                            // On success a toast is shown and message 2010 is sent. Copying the edits into the
                            // stored list happens in the 2010 handler.
                            if (changeParkingFindInfoResponse.state == 0) {
                                Utils.show(ParkingActivity.this, R.string.parkingfind_submit_success);
                                handler.sendEmptyMessage(2010);
                            } else if (changeParkingFindInfoResponse.state == 4) {
                                SessionKeyInvalid(ParkingActivity.this);
                            } else if (changeParkingFindInfoResponse.state == 5) {
                                Utils.show(ParkingActivity.this, R.string.parkingfind_remind_ime_error);
                            } else {
                                Utils.show(ParkingActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(ParkingActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Built while the activity is constructed on the main thread, so its messages run on the main
     * looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2010) {
                // Copies the edited fields into the list entry at mPosition, then saves the whole
                // list as JSON; park_Time and rec_ID stay as stored.
                getParkingFindInfoResponse.content.get(mPosition).y = getParkingFindInfo.y;
                getParkingFindInfoResponse.content.get(mPosition).x = getParkingFindInfo.x;
                getParkingFindInfoResponse.content.get(mPosition).address = getParkingFindInfo.address;
                getParkingFindInfoResponse.content.get(mPosition).remind_Time = getParkingFindInfo.remind_Time;
                getParkingFindInfoResponse.content.get(mPosition).remark = getParkingFindInfo.remark;
                Global.setParking(ParkingActivity.this, gson.toJson(getParkingFindInfoResponse));
                Utils.show(ParkingActivity.this, R.string.parkingfind_changeCarParkRecord);
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
            // Returning false lets Handler's own handleMessage run as well, which does nothing by
            // default.
            return false;
        }
    });
    /**
     * Field initializers run when the activity is constructed, before onCreate, so init can
     * register its listener on this handler.
     */
    private MyHandler myHandler = new MyHandler(this);
}
