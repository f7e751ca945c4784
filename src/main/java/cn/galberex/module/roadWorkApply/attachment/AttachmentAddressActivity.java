/*
 * Lets the user pick a point on an AMap map and returns its address, longitude, latitude, area
 * code and a note to the caller. A prefilled address from the launching intent, the first location
 * fix, or a reverse-geocoded tap or marker drag fills these shared fields. isMoveCameraLoc makes
 * the first location fix count only when nothing was chosen before it. Location starts on each
 * resume once the permission dispatcher allows it and stops on each pause, while the sensor helper
 * rotates the location marker. The confirm button packs the fields into the result intent and
 * finishes.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import permissions.dispatcher.PermissionRequest;

public class AttachmentAddressActivity extends BaseActivity {
    /**
     * Outline colour of the accuracy circle, mostly opaque; FILL_COLOR below has alpha 10 of 255,
     * so the map stays visible inside the circle.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);

    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Created in initView and started and stopped with each resume and pause. onDestroy releases
     * it and sets it back to null.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * True until the first location fix, a prefilled address or a picked point sets the result.
     * After that, later fixes only redraw the location marker and circle and leave the chosen point
     * alone.
     */
    private boolean isMoveCameraLoc = true;
    /**
     * Latest successful location fix, replaced on every fix.
     */
    LatLng mLocation = null;
    /**
     * The single picked-point marker; addMarker destroys the old one before adding a new one.
     */
    private Marker mMarker = null;
    /**
     * Result fields sent back on confirm. x holds longitude and y latitude as strings, e.g. x
     * "116.4" and y "39.9" become LatLng(39.9, 116.4).
     */
    private String address = "";
    private String x = "";
    private String y = "";
    private String adCode = "";
    private String note = "";

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.attachment_address_sure)
    RelativeLayout attachmentAddressSure;
    @BindView(R.id.attachment_address_MapView)
    MapView attachmentAddressMapView;
    @BindView(R.id.attachment_address_TextView)
    TextView attachmentAddressTextView;
    @BindView(R.id.attachment_address_note)
    EditText attachmentAddressNote;

    /**
     * The accuracy circle and location marker follow each fix; both are replaced rather than
     * moved.
     */
    private Circle mCircle;
    private Marker mLocMarker;
    /**
     * Rotates mLocMarker to the device heading; onPause drops it and onResume creates it again.
     */
    private SensorEventHelper mSensorHelper;

    private AMap aMap;
    /**
     * Built in setUpMap; its listener writes the result fields when a reverse lookup succeeds.
     */
    GeocodeSearch geocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_address);
        ButterKnife.bind(this);
        attachmentAddressMapView.onCreate(savedInstanceState);// 此方法必须重写
        // initView must run before initData, because initData moves the camera and adds a marker
        // on aMap, which initView sets up.
        initView();
        initData();
    }

    /**
     * Reads the values the caller passed. A nonempty address means a point was already chosen: it
     * is shown, the camera moves to it at zoom 13, the marker is placed, and isMoveCameraLoc is
     * cleared so the first fix does not replace it. Otherwise the fields reset to an empty address
     * and area code with "0" coordinates.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            address = bundle.getString("address", "");
            x = bundle.getString("x", "0");
            y = bundle.getString("y", "0");
            // adCode and note have no default here, so they are null when the caller did not put
            // those keys.
            adCode = bundle.getString("adCode");
            note = bundle.getString("note");
            attachmentAddressNote.setText(note);
            if (!address.equals("")){
                attachmentAddressTextView.setText(address);
                isMoveCameraLoc = false;
                // LatLng takes latitude first, so y comes before x.
                LatLng mLocation = new LatLng(Double.valueOf(y), Double.valueOf(x));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 13));
                addMarker(mLocation);
            }else {
                address = "";
                x = "0";
                y = "0";
                adCode = "";
            }
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // The map and its listeners are set up once; a later call keeps the existing map.
        if (aMap == null) {
            aMap = attachmentAddressMapView.getMap();
            setUpMap();
        }
        // The client is created here but not started; onResume starts it once permission is
        // granted.
        initLocation();

        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(this);
        }
        // Registered here and again in onResume; onPause unregisters it and drops the helper.
        mSensorHelper.registerSensorListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachmentAddressMapView.onResume();
        // Every resume except right after a never-ask denial checks the permission again, and
        // when it is granted starts locating. onPause stops it again.
        if (!isLocationNeverAsked) {
            AttachmentAddressActivityPermissionsDispatcher.showLocationWithPermissionCheck(AttachmentAddressActivity.this);
        }
        isLocationNeverAsked = false;
        // onPause sets the helper to null, so after a pause the else branch builds it again and
        // reattaches the location marker if one exists.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(this);
            mSensorHelper.registerSensorListener();
            if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                mSensorHelper.setCurrentMarker(mLocMarker);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        attachmentAddressMapView.onPause();
        // Stop locating while hidden; onResume starts it again after the permission check.
        stopLocation();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            // Detach the marker so the dropped helper no longer rotates it.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        attachmentAddressMapView.onSaveInstanceState(outState);// 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        attachmentAddressMapView.onDestroy();
        destroyLocation();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        // Only one picked marker exists at a time, so the previous one is removed first.
        if (null != mMarker) {
            mMarker.destroy();
            mMarker = null;
        }
        Bitmap mbitHeader = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_dw);
        BitmapDescriptor mBitHeader = BitmapDescriptorFactory.fromBitmap(mbitHeader);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(mBitHeader);
        // Anchor (0.5, 1) puts the bottom centre of the pin icon on the point.
        markerOptions.anchor(0.5f,1f);
        markerOptions.position(latlng);
        mMarker = aMap.addMarker(markerOptions);
        mMarker.setClickable(false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, grantResults, grantResult);
        // Only the int results are passed on. The dispatcher matches the request code and calls
        // showLocation, showNeverAskForLocation or showDeniedForLocation.
        AttachmentAddressActivityPermissionsDispatcher.onRequestPermissionsResult(AttachmentAddressActivity.this, requestCode, grantResult);
    }

    /**
     * Called by the dispatcher once fine-location permission is held or granted.
     */
    void showLocation() {
        // NOTE: 在回调中处理显示操作。
        startLocation();
    }

    /**
     * Explains why location is needed before asking again. The dialog cannot be dismissed, so the
     * user must pick agree, which asks the system, or disagree, which ends in
     * showDeniedForLocation.
     */
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        new MaterialDialog.Builder(AttachmentAddressActivity.this)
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

    void showDeniedForLocation() {
        Utils.show(AttachmentAddressActivity.this, R.string.Dialog_Location_OnPermissionDenied);
    }

    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮
        aMap.setMyLocationEnabled(false);// 不显示默认定位层
        aMap.setMyLocationType(2); // 设置定位模式
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转

        // A tap does not move the marker directly. It sends a reverse geocode request for the
        // tapped point within 100 m, and the marker and fields change only in the callback when
        // the request succeeds.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latlng) {
                LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
                geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            }
        });

        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(final Marker marker) {


            }

            @Override
            public void onMarkerDragStart(final Marker marker) {

            }

            // A drag end is handled the same way as a tap, using the marker's final position.
            @Override
            public void onMarkerDragEnd(final Marker marker) {
                LatLng latlng = marker.getPosition();
                LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
                geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            }
        });
        // The listeners above read geocoderSearch only when a tap or drag arrives, and by then it
        // is set here.
        geocoderSearch = new GeocodeSearch(AttachmentAddressActivity.this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is taken as success. The point comes from the query itself, so the marker
                // lands where the user tapped, not on the matched address. Any other code shows a
                // toast with the code and keeps the current choice.
                if (rCode == 1000) {
                    LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
                    LatLng latlng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    addMarker(latlng);
                    // Clearing the flag means a later first location fix will not overwrite this
                    // pick.
                    isMoveCameraLoc = false;
                    address = result.getRegeocodeAddress().getFormatAddress();
                    adCode = result.getRegeocodeAddress().getAdCode();
                    x = String.valueOf(latLonPoint.getLongitude());
                    y = String.valueOf(latLonPoint.getLatitude());
                    attachmentAddressTextView.setText(address);
                } else {
                    Utils.show(AttachmentAddressActivity.this,"地址获取失败，Code = " + rCode);
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition arg0) {
            }

            @Override
            public void onCameraChange(CameraPosition arg0) {
            }
        });

    }

    /**
     * 启动定位
     */
    private void startLocation() {
        //启动定位
        locationClient.setLocationOption(getDefaultOption());
        // Options are applied fresh on each start, then locating begins; fixes arrive in
        // locationListener.
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // locationClient is set in onCreate and cleared only in onDestroy, so it is set on every
        // pause.
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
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
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(true);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(locationListener);

    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix or one with a nonzero error code is ignored, and the screen keeps its
            // previous state.
            if (null != location && location.getErrorCode() == 0) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // The circle radius is the reported accuracy in metres, e.g. an accuracy of 30
                // draws a 30 m circle around the fix.
                addCircle(mLocation, location.getAccuracy());
                // A bearing of exactly 0 counts as no bearing, and the sensor heading is used when
                // the helper exists. While paused the helper is null, and the fix's own bearing is
                // used.
                if (location.getBearing() == 0 && mSensorHelper != null) {
                    addlocMarker(mLocation, mSensorHelper.getAngle());
                } else {
                    addlocMarker(mLocation, location.getBearing());
                }
                if (mSensorHelper != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                }
                // Only a fix that arrives before any other choice fills the result. The camera
                // zooms to 16 on it, the pick marker goes there, and the location service's
                // address is shown.
                if (isMoveCameraLoc) {
                    isMoveCameraLoc = false;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 16));
                    addMarker(mLocation);
                    address = location.getAddress();
                    adCode = location.getAdCode();
                    x = String.valueOf(location.getLongitude());
                    y = String.valueOf(location.getLatitude());
                    attachmentAddressTextView.setText(address);
                }
            }
        }
    };

    /**
     * 精度圈
     */
    private void addCircle(LatLng latlng, double radius) {
        // Remove the old circle so only one accuracy circle shows.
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
     * 定位marker
     */
    private void addlocMarker(LatLng latlng, float bearing) {
        if (null != mLocMarker) {
            mLocMarker.destroy();
            mLocMarker = null;
        }
        Bitmap mbitHeader = BitmapFactory.decodeResource(this.getResources(), R.drawable.navi_map_gps_locked);
        BitmapDescriptor mBitHeader = BitmapDescriptorFactory.fromBitmap(mbitHeader);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(mBitHeader);
        // A centre anchor keeps the icon rotating about the fix point.
        markerOptions.anchor(0.5f,0.5f);
        markerOptions.position(latlng);
        mLocMarker = aMap.addMarker(markerOptions);
        // The angle passed is 360 minus the bearing, e.g. a bearing of 90 gives 270.
        mLocMarker.setRotateAngle(360 - bearing);
        mLocMarker.setClickable(false);
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // Finishes without setting a result, so the caller gets a cancelled result.
        finish();
    }

    @OnClick(R.id.attachment_address_sure)
    public void onAttachmentAddressSureClicked() {
        // The result carries five string extras under the same keys initData reads, so passing
        // them back in reopens the picker on the same point.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The address is taken from what the text view shows, and the note from the edit field as
        // typed.
        address = attachmentAddressTextView.getText().toString();
        bundle.putString("address", address);
        bundle.putString("x", x);
        bundle.putString("y", y);
        bundle.putString("adCode", adCode);
        note = attachmentAddressNote.getText().toString();
        bundle.putString("note", note);
        intent.putExtras(bundle);
        AttachmentAddressActivity.this.setResult(RESULT_OK, intent);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }


}
