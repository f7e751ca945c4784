/*
 * Shows a map around the device's position with an accuracy circle, a fixed-radius ring and a
 * sensor-rotated marker, and reads road-condition entries aloud through a speech synthesizer.
 * initView binds the widgets, configures the map and sensor helper and creates the location
 * client. onResume then runs a fine-location permission check whose granted branch starts the
 * fixes that feed mLocation and districtId. initData starts the synthesizer and a 15-second timer
 * that reads the session key and the current coordinates. Road entries pass from
 * newInRangeRoadList through CheckData, which drops ids already spoken, into doingInRangeRoadList,
 * and toSpeech plus the synthesizer's completion callback speak them one at a time.
 */
package cn.galberex.module.main.fragment;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galberex.R;
import cn.galberex.entity.InRangeRoadList;
import cn.galberex.entity.LoadinfolistContent;
import cn.galberex.entity.Pointspoly_x_y;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.response.LoadinfolistResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.Iflytek.TTSController.TTSSpeechRecognizer;
import cn.galberex.utils.Iflytek.TTSController.TTSSpeechSynthesizer;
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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RoadStateFragment extends BaseFragment {
    @BindView(R.id.TextureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.road_collection)
    RelativeLayout roadCollection;
    @BindView(R.id.road_collection_case)
    LinearLayout roadCollectionCase;
    @BindView(R.id.road_name)
    TextView roadName;
    @BindView(R.id.road_speed_value)
    TextView roadSpeedValue;
    @BindView(R.id.road_state_note)
    TextView roadStateNote;
    @BindView(R.id.road_state_color)
    RelativeLayout roadStateColor;
    @BindView(R.id.road_Release_time)
    TextView roadReleaseTime;
    @BindView(R.id.road_Release_time_case)
    LinearLayout roadReleaseTimeCase;
    @BindView(R.id.road_info_case)
    LinearLayout roadInfoCase;
    @BindView(R.id.road_info_panel_case)
    RelativeLayout roadInfoPanelCase;
    @BindView(R.id.road_line)
    RelativeLayout roadLine;
    @BindView(R.id.road_yy_horn)
    RelativeLayout roadYyHorn;

    /**
     * Map controller taken from textureMapView in init(); every overlay method below draws through
     * it, so init() must have run before the first location fix arrives.
     */
    private AMap aMap;
    /**
     * Accuracy circle; it is removed and redrawn on every fix.
     */
    private Circle mCircle;
    /**
     * Ring of NearRadius around the fix; it is also replaced on every fix.
     */
    private Circle mCircle_radius;
    /**
     * Shared by both circles: the stroke is mostly opaque blue (alpha 180 of 255) and the fill
     * nearly transparent (alpha 10).
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Rotates mLocMarker from device sensors; onPause sets it to null and onResume rebuilds it.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Created on the first fix and kept; later calls to addlocMarker return early.
     */
    private Marker mLocMarker;

    private VisibleRegion visibleRegion;
    /**
     * Non-null from initView until onDestroy calls destroyLocation; startLocation and stopLocation
     * dereference it without a check.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Starting coordinates the timer reads until the first location fix replaces them.
     */
    LatLng mLocation = new LatLng(26.095344197830954, 119.28177145689612);

    public static final String LOCATION_MARKER_FLAG = "mylocation";


    /**
     * Radius in metres of the ring drawn around each fix by addCircle_radius.
     */
    private double NearRadius = 500;
    /**
     * Line width for every road segment addPolyline draws.
     */
    private float Width = 6;
    private String level = "2";
    /**
     * Initial span values; Projection4 overwrites both with the visible region's longitude and
     * latitude extents when both are non-zero.
     */
    private String xdist = "0.0089263914488526552";  //经度
    private String ydist = "0.0089263914488526552";   //纬度
    /**
     * Road list whose content entries addPolyline turns into coloured segments; while it is null
     * nothing is drawn.
     */
    private LoadinfolistResponse mloadinfolistResponse = null;
    /**
     * Candidate entries; CheckData copies those whose roadId is not yet in oldInRangeRoadList into
     * doingInRangeRoadList.
     */
    ArrayList<InRangeRoadList> newInRangeRoadList = new ArrayList<>();
    /**
     * Entries already handed to the synthesizer; toSpeech appends each one it speaks, and
     * onDestroy clears the list.
     */
    ArrayList<InRangeRoadList> oldInRangeRoadList = new ArrayList<>();
    ArrayList<InRangeRoadList> doingInRangeRoadList = new ArrayList<>();  //待播报列表
    /**
     * CheckData resets this to 0 and the completion callback advances it.
     */
    private int doingInRangeRoadSum = 0;  // 待播报列表当前播报顺位

    //语音合成
    TTSSpeechSynthesizer TTSspeechSynthesizer;
    //语音识别器
    TTSSpeechRecognizer TTSspeechRecognizer;

    /**
     * Runs the periodic task from initData on its own thread; onDestroy cancels it, which assumes
     * initData ran.
     */
    Timer Timer;
    Unbinder unbinder;
    /**
     * Holds the binding made in onCreateView on the view the base class returns.
     */
    Unbinder unbinder1;

    /**
     * Refreshed on each timer tick: sessionKey comes from Global and xPoint/yPoint from mLocation;
     * districtId is the area code from the latest location fix.
     */
    String sessionKey;
    String districtId;
    String xPoint;
    String yPoint;

    /**
     * When true, the next successful speech completion rebuilds the queue through CheckData
     * instead of moving on to the next entry.
     */
    private boolean isGetNewData = false;
    /**
     * True between onSpeakBegin and onCompleted.
     */
    private boolean isSpeaking = false;

    /**
     * Inflates and binds the layout, then passes savedInstanceState to textureMapView.onCreate
     * before init() reads its map; initLocation only creates the client, and locating starts later
     * from onResume's permission check.
     */
    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_road_state, null);
        unbinder = ButterKnife.bind(this, mView);

        textureMapView.onCreate(savedInstanceState);
        init();
        initLocation();
        return mView;
    }

    /**
     * Destroys the map view and releases the view bindings made in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
        unbinder.unbind();
    }

    /**
     * Gets the shared synthesizer instance and starts a Timer that ticks at once and then every
     * 15000 ms, refreshing sessionKey, xPoint and yPoint from the current mLocation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //语音合成
        TTSspeechSynthesizer=TTSSpeechSynthesizer.getInstance(getContext());
        TTSspeechSynthesizer.init();

        Timer = new Timer();
        Timer.schedule(new TimerTask() {

            @Override
            public void run() {
                SimpleDateFormat DF = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

                sessionKey = Global.getSessionKey(getContext());

                // Before the first fix, these values come from the default mLocation.
                xPoint = mLocation.longitude + "";
                yPoint = mLocation.latitude + "";

                // Requires a session key, a district and both coordinates; districtId stays null
                // until a fix supplies an area code.
                if (sessionKey != null && !sessionKey.equals("")
                        && districtId != null && !districtId.equals("")
                        && xPoint != null && !xPoint.equals("")
                        && yPoint != null) {
                    yPoint.equals("");
                }
            }
        }, 0, 15000);


    }

    /**
     * Caches the map, applies setUpMap and starts sensor updates; no marker is attached here,
     * because the location listener attaches mLocMarker after the first fix.
     */
    private void init() {
        aMap = textureMapView.getMap();
        setUpMap();
        mSensorHelper = new SensorEventHelper(getContext());
        mSensorHelper.registerSensorListener();
    }

    /**
     * Resumes the map and starts page tracking under the same name onPause ends. It requests
     * location permission unless the last result was never-ask-again, then restores the sensor
     * helper and resumes paused speech.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (textureMapView != null) {
            textureMapView.onResume();
        }
        TCAgent.onPageStart(getContext(),"路况服务");
        if (!isLocationNeverAsked) {
            RoadStateFragmentPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // Reset after the check, so only the one resume that follows a never-ask result is
        // skipped.
        isLocationNeverAsked = false;
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(getContext());
            mSensorHelper.registerSensorListener();
            if (mSensorHelper.getCurrentMarker() == null) {
                if (mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }
        if (TTSspeechSynthesizer!=null){
            TTSspeechSynthesizer.resumeSpeaking();
        }
    }


    /**
     * Mirrors onResume: pauses the map, stops location updates, drops the sensor helper and its
     * marker link, and pauses speech.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "路况服务");
       if (textureMapView!=null){
           textureMapView.onPause();
       }
        stopLocation();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
         if (TTSspeechSynthesizer!=null){
           TTSspeechSynthesizer.pauseSpeaking();
        }
    }

    /**
     * Lets the map view save its own state into the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (textureMapView!=null){
            textureMapView.onSaveInstanceState(outState);
        }
    }


    /**
     * Releases the location client, recognizer and synthesizer, resets the queue index and both
     * flags, clears the spoken list and cancels the timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textureMapView!=null){
            textureMapView.onDestroy();
        }
        destroyLocation();
        if (TTSspeechRecognizer != null) {
            TTSspeechRecognizer.stopListening();
            TTSspeechRecognizer.Destroy();
        }
        if (TTSspeechSynthesizer != null) {
            TTSspeechSynthesizer.stopSpeaking();
            TTSspeechSynthesizer.Destroy();
        }
        doingInRangeRoadSum = 0;
        isGetNewData = false;
        isSpeaking = false;
        oldInRangeRoadList.clear();
        Timer.cancel();

    }
    /**
     * Fills the info panel from doingInRangeRoadList entry i, so i must be below the list size;
     * the colour block gets the green drawable for every entry.
     */
    private void showRoadInfo(int i) {
        roadName.setText(doingInRangeRoadList.get(i).roadName);
        roadSpeedValue.setText(doingInRangeRoadList.get(i).roadSpeed);
        roadStateNote.setText(doingInRangeRoadList.get(i).roadCrowedState);  //路况描述
        roadStateColor.setBackgroundResource(R.drawable.road_green);
        roadReleaseTime.setText(doingInRangeRoadList.get(i).lastTime);
    }

    /**
     * Speaks the entry at doingInRangeRoadSum if that index is in range, and records it in
     * oldInRangeRoadList right away, before speech finishes. With a list of 3 and an index of 3
     * nothing happens, which ends the chain driven by onCompleted.
     */
    private void  toSpeech() {
        if (doingInRangeRoadList.size() > 0 && doingInRangeRoadList.size() > doingInRangeRoadSum) {
            String bcContent = doingInRangeRoadList.get(doingInRangeRoadSum).bcContent;
            TTSspeechSynthesizer.StartSpeaking(bcContent, mSynthesizerListener);
            oldInRangeRoadList.add(doingInRangeRoadList.get(doingInRangeRoadSum));//将已经播放的位置信息加入旧列表

        }
    }

    /**
     * Recognition callbacks; results go to the recognizer's printResult, and the other events are
     * not acted on.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            TTSspeechRecognizer.printResult(recognizerResult);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(SpeechError speechError) {
            speechError.getPlainDescription(true);
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Drives the queue: each successful completion either rebuilds it or speaks the next entry.
     */
    private SynthesizerListener mSynthesizerListener=new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            //以免同时播报同一条数据引起问题
            isSpeaking = true;
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        // On an error the chain stops: the index is not advanced and nothing more is spoken until
        // CheckData or toSpeech is called again.
        @Override
        public void onCompleted(SpeechError speechError) {
            isSpeaking = false;
            //播报完毕
            if (speechError == null) {
                // Pending new data takes priority, and CheckData rebuilds the queue from index 0.
                // Otherwise an index of 1 in a list of 3 becomes 2 and entry 2 is spoken; at index
                // 3, toSpeech does nothing.
                if (isGetNewData == true) {
                    CheckData();
                } else {
                    doingInRangeRoadSum++;
                    toSpeech();
                }
            }
        }
        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }
    };

    /**
     * 录音权限申请说明 回调
     *
     * @param request
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO})
    void showRationale(final PermissionRequest request) {
        request.proceed();
        // cancelable(false) stops back or outside taps from closing the dialog, so the user must
        // choose: Agree calls proceed and Disagree calls cancel.
        new MaterialDialog.Builder(getContext())
                .theme(Theme.LIGHT)
                .title(R.string.Dialog_Notice)
                .content(R.string.Dialog_RECORD_AUDIO)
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
     * 拒绝权限后 显示
     **/
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    void showDenied() {
        // Shown when audio permission is refused; the never-ask case shows the same message.
        Utils.show(getContext(), R.string.Denied_RECORD_AUDIO);
    }

    /**
     * 被拒绝后 回调
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    void showNeverAsk() {
        Utils.show(getContext(), R.string.Denied_RECORD_AUDIO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        RoadStateFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once ACCESS_FINE_LOCATION is granted, reached from onResume through the generated
     * check.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
        startLocation();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        // Same two-choice dialog as for audio: Agree continues with the system request, and
        // Disagree cancels it, which leads to showDeniedForLocation.
        new MaterialDialog.Builder(getContext())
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
        Utils.show(getContext(), R.string.Dialog_Location_OnPermissionDenied);
    }


    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(getContext(), R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The built-in location layer is off because the fragment draws its own marker and circles
        // from location callbacks.
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(2);
        // Zoom is clamped to the range 15–17.
        aMap.setMaxZoomLevel(17);
        aMap.setMinZoomLevel(15);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    private void startLocation() {
        // Applies fresh default options on each start, then begins periodic fixes delivered to
        // locationListener.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
    }


    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // Nulling the client after destroying it keeps a second call from destroying it again.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);// 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);// 可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息。默认是true
        // Called on the class rather than on mOption, so this protocol setting is not limited to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);// 可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Each non-null fix replaces mLocation and redraws both circles around it. The marker is
     * created on the first fix and handed to the sensor helper, and the area code is stored as
     * districtId for the timer.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // The fix's accuracy becomes the circle radius, so an accuracy of 30 draws a 30 m
                // circle.
                addCircle(mLocation, location.getAccuracy());//添加定位精度圆
                addlocMarker(mLocation);//添加定位图标
                if (mSensorHelper != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                }
                addCircle_radius(mLocation, NearRadius);//添加周边范围圆圈
                districtId = location.getAdCode();
            }
        }

    };

    /**
     * 在地图上添加circle
     */
    private void addCircle(LatLng latlng, double radius) {
        // Removing the previous circle first keeps a single accuracy circle on the map.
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
     * 添加地图图标
     *
     * @param latLng
     */
    private void addlocMarker(LatLng latLng) {
        // 定位图标已存在时不重复添加
        if (null != mLocMarker) {
            return;
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchor 0.5,0.5 centres the icon on the position, so it turns around its middle.
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        mLocMarker = aMap.addMarker(options);
        // The title tag LOCATION_MARKER_FLAG identifies this marker among the map's overlays.
        mLocMarker.setTitle(LOCATION_MARKER_FLAG);
    }

    /**
     * 在地图上添加circle
     */
    private void addCircle_radius(LatLng latlng, double radius) {
        // Removing the previous ring first leaves one ring, centred on the newest fix.
        if (mCircle_radius != null) {
            mCircle_radius.remove();
        }
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle_radius = aMap.addCircle(options);
    }

    /**
     * Clears all map overlays, then on a background thread draws each road in content as separate
     * two-point segments coloured by roadCrowedState. "0" is green, "1" yellow, "2" red, and any
     * other value or null is gray; roads without points are skipped.
     */
    private void addPolyline() {
        if (mloadinfolistResponse != null && mloadinfolistResponse.content != null && mloadinfolistResponse.content.size() > 0) {
            aMap.clear();
            //创建大量数据容易ANR，所以使用线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int roadSum = mloadinfolistResponse.content.size();
                    for (int i = 0; i < roadSum; i++) {
                        LoadinfolistContent road = mloadinfolistResponse.content.get(i);
                        if (road.pointspoly != null && road.pointspoly.size() > 0) {
                            // The road's points are copied into a local list before drawing.
                            ArrayList<Pointspoly_x_y> mPointspoly = new ArrayList<>();
                            mPointspoly.addAll(road.pointspoly);
                            String roadState = road.roadCrowedState;
                            // Num points give Num-1 segments: 4 points draw 0-1, 1-2 and 2-3, and
                            // a single point draws none. LatLng takes y as latitude and x as
                            // longitude.
                            int Num = mPointspoly.size();
                            if (roadState != null) {
                                if (roadState.equals("0")) {
                                    for (int j = 0; j < Num - 1; j++) {
                                        aMap.addPolyline(new PolylineOptions().add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x), new LatLng(mPointspoly.get(j + 1).y, mPointspoly.get(j + 1).x)).width(Width).color(Color.GREEN));
                                    }
                                } else if (roadState.equals("1")) {
                                    for (int j = 0; j < Num - 1; j++) {
                                        aMap.addPolyline(new PolylineOptions().add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x), new LatLng(mPointspoly.get(j + 1).y, mPointspoly.get(j + 1).x)).width(Width).color(Color.YELLOW));
                                    }
                                } else if (roadState.equals("2")) {
                                    for (int j = 0; j < Num - 1; j++) {
                                        aMap.addPolyline(new PolylineOptions().add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x), new LatLng(mPointspoly.get(j + 1).y, mPointspoly.get(j + 1).x)).width(Width).color(Color.RED));
                                    }
                                } else {
                                    for (int j = 0; j < Num - 1; j++) {
                                        aMap.addPolyline(new PolylineOptions().add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x), new LatLng(mPointspoly.get(j + 1).y, mPointspoly.get(j + 1).x)).width(Width).color(Color.GRAY));
                                    }
                                }
                            } else {
                                for (int j = 0; j < Num - 1; j++) {
                                    aMap.addPolyline(new PolylineOptions().add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x), new LatLng(mPointspoly.get(j + 1).y, mPointspoly.get(j + 1).x)).width(Width).color(Color.GRAY));
                                }
                            }

                        }
                    }
                }
            }).start();

        }
    }

    /**
     * Measures the visible map: width is the longitude gap between the far corners, and height is
     * the latitude gap between far-left and near-left. For example, a far-left longitude of 10.00
     * and a far-right of 10.02 give xdist of about 0.02; zero spans keep the previous values.
     */
    private void Projection4() {
        visibleRegion = aMap.getProjection().getVisibleRegion();  //显示区域
        double left = visibleRegion.farLeft.longitude;
        double top = visibleRegion.farLeft.latitude;
        double right = visibleRegion.farRight.longitude;
        double bottom = visibleRegion.nearLeft.latitude;
        //计算当前可视区域显示多大
        double width = Math.abs(right - left);  //经度
        double heigh = Math.abs(top - bottom);  //纬度
        if (width != 0 && heigh != 0) {
            xdist = width + "";
            ydist = heigh + "";

        }


    }

    /**
     * Rebuilds the speech queue from newInRangeRoadList, keeping only entries whose roadId matches
     * no entry in oldInRangeRoadList, then clears isGetNewData, resets the index and starts
     * speaking. New [A,B,C] with old [B] gives the queue [A,C]; an empty new list gives an empty
     * queue, and nothing is spoken.
     */
    private void CheckData() {
        //组织新的待播报表
        //先清空待播报列表
        doingInRangeRoadList.clear();
        if (newInRangeRoadList.size() > 0) {
            for (int i = 0; i < newInRangeRoadList.size(); i++) {
                boolean isNew = true;
                //对比老列表
                if (oldInRangeRoadList.size() > 0) {
                    for (int j = 0; j < oldInRangeRoadList.size(); j++) {
                        //判断是否在老列表中存在,(roadId 相等)
                        if (newInRangeRoadList.get(i).roadId == oldInRangeRoadList.get(j).roadId) {
                            isNew = false;
                            break;
                        } else {
                            isNew = true;
                        }
                    }
                }
                if (isNew == true) {
                    doingInRangeRoadList.add(newInRangeRoadList.get(i));
                }
            }
        }
        isGetNewData = false;
        doingInRangeRoadSum = 0;
        toSpeech();
    }

    /**
     * Binds the views a second time on the view the base class returns, keeping this binding in
     * unbinder1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * The body is empty; the annotation gives the dispatcher a RECORD_AUDIO target for the
     * rationale, denied and never-ask handlers above.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void show() {
    }
}
