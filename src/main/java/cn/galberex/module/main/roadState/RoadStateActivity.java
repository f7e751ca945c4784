/*
 * Shows live traffic around the user's position on a map and reads road and emergency notices
 * aloud. A location fix arrives every two seconds and moves a marker and circles; when the user
 * leaves a 100 m circle, the nearby roads are fetched again. Two timers start once the map has
 * loaded and the guide has ended: one polls nearby roads and emergency notices every 15 s, the
 * other polls the coloured road lines every minute. Responses go into temporary lists and flags
 * and are merged into the speech queues only when the synthesizer is idle; otherwise the
 * speech-completed callback picks them up. Emergency notices are spoken before road notices, and a
 * muted mode steps through the roads silently every five seconds.
 */
package cn.galberex.module.main.roadState;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galberex.R;
import cn.galberex.entity.InRangeRoadList;
import cn.galberex.entity.LoadinfolistContent;
import cn.galberex.entity.Pointspoly_x_y;
import cn.galberex.entity.RoadBroadcast;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.GetInRangeRoadInfoResponse;
import cn.galberex.response.LoadinfolistResponse;
import cn.galberex.response.MegerInterestedRoadResponse;
import cn.galberex.response.RoadBroadcastResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.Iflytek.TTSController.TTSSpeechSynthesizer;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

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
 * Description: 实时路况主界面
 */
@RuntimePermissions
public class RoadStateActivity extends BaseActivity {

    /**
     * Recreated on every fix by addlocMarker and handed to the sensor helper through
     * setCurrentMarker, so the helper rotates the current marker and not an old one.
     */
    private Marker mLocMarker; // 定位蓝点
    private SensorEventHelper mSensorHelper; // 传感器辅助类
    /**
     * Map controller taken from textureMapView in init; every overlay here is added through it,
     * and addPolyline clears all of them before redrawing.
     */
    private AMap aMap;
    private Circle mCircle; // 定位蓝点圆形
    /**
     * Drawn with radius NearRadius, which stays 0 until an in-range response brings a non-zero
     * limitnum.
     */
    private Circle mCircle_radius; // 定位蓝点范围广播圆形
    /**
     * Never visible, because both its fill and its stroke use FILL_COLOR_100 with alpha 0; it is
     * kept only for the contains() test in the location listener.
     */
    private Circle mCircle_100; // 定位蓝点路段默认范围圆形
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255); // 定位蓝点圆形边线颜色
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180); // 定位蓝点圆形填充颜色
    private static final int FILL_COLOR_100 = Color.argb(0, 0, 0, 0); // 定位蓝点路段默认范围圆形填充颜色
    /**
     * Holds the road marker that currently shows its selected icon; whoever selects another road
     * first gives this one its initial icon back, then stores the new marker here.
     */
    public Marker reductionMarker; // 用于存放状态恢复的Marker

    /**
     * The activity's onCreate, onResume, onPause, onDestroy and onSaveInstanceState forward to
     * this view, which the map needs to follow the activity lifecycle.
     */
    @BindView(R.id.TextureMapView)
    TextureMapView textureMapView;

    /**
     * Views of the road info panel, filled by both showRoadInfo overloads; their labels switch
     * between flow and speed wording depending on roadType.
     */
    @BindView(R.id.road_state_color)
    RelativeLayout roadStateColor;
    @BindView(R.id.road_state_note)
    TextView roadStateNote;
    @BindView(R.id.road_name)
    TextView roadName;
    @BindView(R.id.Road_speed_car)
    TextView RoadSpeedCar;
    @BindView(R.id.road_speed_value)
    TextView roadSpeedValue;
    @BindView(R.id.Road_speed_Unit)
    TextView RoadSpeedUnit;
    @BindView(R.id.road_Release_time_key)
    TextView roadReleaseTimeKey;
    @BindView(R.id.road_Release_time)
    TextView roadReleaseTime;
    @BindView(R.id.road_yy_horn)
    RelativeLayout roadYyHorn;
    @BindView(R.id.road_collection)
    RelativeLayout roadCollection;
    @BindView(R.id.road_yy_picture)
    ImageView roadYyPicture;
    @BindView(R.id.road_yy_picture_FullScreen)
    ImageView roadYyPictureFullScreen;
    @BindView(R.id.road_yy_picture_FullScreen_case)
    RelativeLayout roadYyPictureFullScreenCase;
    @BindView(R.id.road_Release_time_case)
    LinearLayout roadReleaseTimeCase;
    @BindView(R.id.road_info_case)
    LinearLayout roadInfoCase;
    @BindView(R.id.road_collection_case)
    LinearLayout roadCollectionCase;
    @BindView(R.id.road_info_panel_case)
    RelativeLayout roadInfoPanelCase;
    @BindView(R.id.road_speed_value_case)
    LinearLayout road_speed_value_case;
    @BindView(R.id.road_line)
    RelativeLayout roadLine;

    /**
     * Views of the emergency panel, filled by showRoadInfoForEmergency; showInfo(2) makes this the
     * only visible panel.
     */
    @BindView(R.id.emergency_picture)
    ImageView emergencyPicture;
    @BindView(R.id.emergency_address)
    TextView emergencyAddress;
    @BindView(R.id.emergency_case)
    RelativeLayout emergencyCase;
    @BindView(R.id.road_loc)
    RelativeLayout road_loc;

    /**
     * Set to -1 by the Skip button so that the next showGuide call falls into its closing branch.
     */
    private int showGuide = 0; // 引导页当前页下标
    Unbinder unbinder;
    /**
     * Created in initLocation during onCreate, started from onResume once the permission check
     * passes, stopped in onPause and released and nulled in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    TTSSpeechSynthesizer TTSspeechSynthesizer;
    /**
     * Overwritten with each fix's accuracy in metres and reused when addPolyline redraws the
     * accuracy circle after clearing the map.
     */
    private double LocRadius = 50; //定位半径
    /**
     * Set only from a non-zero limitnum in an in-range response, so the nearby circle has zero
     * radius until the first such response.
     */
    private double NearRadius = 0;//附近范围
    /**
     * The first fix jumps the camera to zoom 15; after that, fixes only pan the camera, and only
     * while isFollow is true.
     */
    private boolean isFirstLocation = true; // 是否首次定位

    String sessionKey;
    LatLng mLocation = null; //当前位置
    /**
     * Sent with the current fix as xPoint1/yPoint1 in the in-range request; it stays null until
     * the second fix arrives.
     */
    LatLng mOldLocation = null; //上一次位置
    /**
     * Replaced on every fix by the fix's ad code; the request paths fall back to a fixed id while
     * it is still null.
     */
    String districtId;
    String xPoint;
    String yPoint;
    String xPoint1;
    String yPoint1;
    private boolean isPause = false; // 界面是否处于暂停状态
    /**
     * Precision value sent unchanged in both the road-line request and the in-range request.
     */
    private String level = "2";
    /**
     * Latest road-line response; addPolyline draws its lines, so it stays in use until a newer
     * successful response with content replaces it.
     */
    private LoadinfolistResponse mloadinfolistResponse = null;
    /**
     * Set when a road-line response with content arrives and cleared by addPolyline; while set,
     * in-range and broadcast responses are dropped, and the speech callback redraws the lines
     * before doing anything else.
     */
    private boolean isGetNewRoad = false;
    /**
     * Taken from the last road-line response and sent with the next request; a null dataTime is
     * stored as an empty string.
     */
    String mDataTime = ""; // 获取实时路况交通数据的时间内容(时间)
    ArrayList<RoadBroadcast> newEmergencyList = new ArrayList<>(); // 获取到的最新应急广播内容
    /**
     * Buffer overwritten by each successful broadcast response; CheckDataForEmergency copies it
     * into newEmergencyList and filters it against oldEmergencyList.
     */
    ArrayList<RoadBroadcast> newTempEmergencyList = new ArrayList<>(); // 获取到的最新应急广播内容
    /**
     * An entry leaves this list only when CheckDataForEmergency finds it past its
     * loseEfficacyTime, so a notice id stays silent until it expires.
     */
    ArrayList<RoadBroadcast> oldEmergencyList = new ArrayList<>();//已经播报的应急广播内容
    /**
     * Queue of emergency notices still to speak; toSpeech takes the entry at index 0 and removes
     * it once it has been spoken or found empty, and this queue is served before any road notice.
     */
    ArrayList<RoadBroadcast> doingEmergencyList = new ArrayList<>();
    /**
     * Set by a broadcast response that has content; cleared by CheckDataForEmergency, which the
     * speech callback runs when this flag is set.
     */
    private boolean isGetNewEmergency = false;
    /**
     * Roads whose markers are currently on the map; the marker click listener searches it by
     * marker id, and CheckData destroys its markers before replacing its contents.
     */
    ArrayList<InRangeRoadList> newInRangeRoadList = new ArrayList<>(); // 获取到的最新范围内路段内容
    /**
     * Buffer overwritten by each successful in-range response that has roads; CheckData copies it
     * into newInRangeRoadList.
     */
    ArrayList<InRangeRoadList> newTempInRangeRoadList = new ArrayList<>(); // 获取到的最新范围内路段内容
    /**
     * Roads spoken or shown since the last CheckData. CheckData filters the new list against it
     * and then clears it, so a road is held back for one refresh only.
     */
    ArrayList<InRangeRoadList> oldInRangeRoadList = new ArrayList<>();//已经播报的路段内容
    ArrayList<InRangeRoadList> doingInRangeRoadList = new ArrayList<>();//将进行播报的路段内容
    /**
     * This index is not reset when it runs past the end; toSpeech then hides the panel, and only
     * CheckData sets it back to 0.
     */
    private int doingInRangeRoadSum = 0;//将进行播报的路段下标
    /**
     * Set by an in-range response that has roads and cleared by CheckData; the horn toggle, the
     * muted task and the speech callback check it so they run CheckData instead of moving to the
     * next road.
     */
    private boolean isGetNewData = false;
    /**
     * While set, toSpeech schedules task every five seconds instead of speaking road notices;
     * emergency notices in doingEmergencyList are still spoken.
     */
    private boolean isCloseHorn = false; // 关闭语音播报
    private final Handler handler = new Handler();//主线程Handler,用于延迟播报
    /**
     * Road id captured when the follow button is pressed; the response is applied only if the
     * panel still shows a road with this id.
     */
    private String RoadId = "";
    /**
     * Road shown in the info panel. Marker clicks, toSpeech and task set it; the follow button and
     * showRoadInfo(list, sum) read it.
     */
    InRangeRoadList inRangeRoadList = null;

    /**
     * Toggled by the locate button; when false, fixes after the first leave the camera where the
     * user dragged it.
     */
    private boolean isFollow = true;//是否跟随定位

    private final int RefreshSecond = 60;

    /**
     * Decodes with the DEFAULT Base64 flags after turning the string into bytes with the platform
     * charset.
     */
    public static byte[] base64ToByte(String strImg) {
        return Base64.decode(strImg.getBytes(), Base64.DEFAULT);
    }

    /**
     * Image source most recently shown in either panel; both picture click listeners load it into
     * the full-screen view.
     */
    String roadYyPictureFullScreenString = "";
    /**
     * Set in onMapLoaded; together with isShowGuided it decides whether startTimer may run yet.
     */
    private boolean isMapLoaded = false;
    /**
     * True after Skip or the final guide button; onMapLoaded and the closing branch of showGuide
     * require it before they start the timers while the guide preference is still on.
     */
    private boolean isShowGuided = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: init takes aMap from the map view, and initListener needs aMap to
        // register the map listeners. initLocation only creates the client; location updates start
        // later in onResume, after the permission check.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_state);
        ButterKnife.bind(this);
        textureMapView.onCreate(savedInstanceState);
        init();
        initListener();
        initLocation();
        addFunAccessWebServer(Global.getSessionKey(this), "1000");
    }

    private void initListener() {

        // Opens the full-screen view and loads whatever source the last panel stored, so tapping
        // the emergency image shows that notice's src.
        emergencyPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roadYyPictureFullScreenCase.setVisibility(View.VISIBLE);
                if (roadYyPictureFullScreenString != null)
                    Glide.with(RoadStateActivity.this).load(roadYyPictureFullScreenString).apply(options).into(roadYyPictureFullScreen);
            }
        });

        roadYyPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roadYyPictureFullScreenCase.setVisibility(View.VISIBLE);
                if (roadYyPictureFullScreenString != null)
                    Glide.with(RoadStateActivity.this).load(roadYyPictureFullScreenString).apply(options).into(roadYyPictureFullScreen);
            }
        });

        // Closing the full-screen view resets its background to the placeholder drawable and hides
        // it.
        roadYyPictureFullScreenCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roadYyPictureFullScreen.setBackgroundResource(R.drawable.jtb_icn_mrtp);
                roadYyPictureFullScreenCase.setVisibility(View.GONE);
            }
        });

        // Toggles mute. Muting stops the current speech; unmuting cancels the five-second task and
        // hides the panel. In both cases the queue is advanced here: pending in-range data is
        // merged by CheckData, otherwise the index moves to the next road and toSpeech runs in the
        // new mode.
        roadYyHorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCloseHorn) {
                    isCloseHorn = true;
                    TTSspeechSynthesizer.stopSpeaking();
                    roadYyHorn.setBackgroundResource(R.drawable.jtb_icn_weplay);
                } else {
                    handler.removeCallbacks(task);
                    showInfo(0); // 隐藏显示信息面板
                    isCloseHorn = false;
                    roadYyHorn.setBackgroundResource(R.drawable.jtb_icn_play);
                }
                if (isGetNewData)
                    CheckData();
                else {
                    doingInRangeRoadSum++;
                    toSpeech();
                }
            }
        });

        // Acts only when a road is on the panel and its id is not empty. The request asks for the
        // opposite of isInterested: isInterested 1 sends "0", and any other value sends "1".
        roadCollectionCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inRangeRoadList != null) {
                    if (districtId == null)
                        districtId = "350100";
                    RoadId = inRangeRoadList.roadId;
                    if (!RoadId.equals("")) {
                        MegerInterestedRoadWebServer(Global.getSessionKey(RoadStateActivity.this), inRangeRoadList.roadId,
                                inRangeRoadList.isInterested == 1 ? "0" : "1", districtId, inRangeRoadList.roadType);
                    }
                }
            }
        });


        // Selects a road marker. Unless muted, it speaks the marker's snippet, which is the road's
        // bcContent set in setListMarker; when muted, it drops the pending task and restarts
        // toSpeech. Nothing happens while the synthesizer is null.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // 对marker标注点点击的响应事件
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (TTSspeechSynthesizer != null) {
                    marker.hideInfoWindow();
                    if (!isCloseHorn)
                        TTSspeechSynthesizer.StartSpeaking(marker.getSnippet(), mSynthesizerListener);
                    else {
                        handler.removeCallbacks(task);
                        showInfo(0); // 隐藏显示信息面板
                        toSpeech();
                    }
                    // A single pass does both jobs: the entry matching reductionMarker gets its
                    // initial icon back, and the entry matching the clicked marker becomes
                    // inRangeRoadList and gets the selected icon. Because the reset comes first,
                    // clicking the marker that is already selected leaves it selected.
                    for (int i = 0; i < newInRangeRoadList.size(); i++) {
                        if (newInRangeRoadList.get(i) != null && newInRangeRoadList.get(i).marker != null) {
                            if (reductionMarker != null && reductionMarker.getId().equals(newInRangeRoadList.get(i).marker.getId())) {
                                BitmapDescriptor mDescriptor = BitmapDescriptorFactory
                                        .fromBitmap(newInRangeRoadList.get(i).roadType.equals("0") ?
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                                reductionMarker.setIcon(mDescriptor);
                            }
                            if (marker.getId().equals(newInRangeRoadList.get(i).marker.getId())) {
                                inRangeRoadList = newInRangeRoadList.get(i);
                                showRoadInfo(newInRangeRoadList.get(i));
                                BitmapDescriptor mDescriptor = BitmapDescriptorFactory
                                        .fromBitmap(newInRangeRoadList.get(i).roadType.equals("0") ?
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kd) :
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ld));
                                newInRangeRoadList.get(i).marker.setIcon(mDescriptor);
                            }
                        }
                    }

                    if (reductionMarker != null)
                        reductionMarker = null;
                    // The clicked marker becomes the one whose icon is reset at the next
                    // selection.
                    reductionMarker = marker;

                    //设置动画效果
                    startGrowAnimation(marker);
                }
                // Returning true tells the map that this listener has handled the click.
                return true;
            }
        });

        // Starts polling once the map has loaded: right away if the guide is switched off,
        // otherwise only if the user has already finished or skipped it. The closing branch of
        // showGuide covers the case where the guide ends after the map loads.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                isMapLoaded = true;
                if (!Global.getShowGuide(RoadStateActivity.this)) {
                    startTimer();
                } else {
                    if (isShowGuided && isMapLoaded)
                        startTimer();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets the timer tasks send requests again; the timers themselves kept
        // running during the pause.
        isPause = false;
        if (textureMapView != null)
            textureMapView.onResume();
        TCAgent.onPageStart(this, "实时路况首页"); // 统计
        // When the permission is granted, the dispatcher calls showLocation, which restarts the
        // location updates that onPause stopped.
        if (!isLocationNeverAsked) {
            RoadStateActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // onPause nulls the helper, so after a pause a new helper is created here and attached to
        // the current location marker.
        if (null != mSensorHelper) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(this);
            mSensorHelper.registerSensorListener();
            if (null == mSensorHelper.getCurrentMarker() && null != mLocMarker) {
                mSensorHelper.setCurrentMarker(mLocMarker);
            }
        }
        // Resumes the speech that onPause paused, so an utterance left halfway continues.
        if (TTSspeechSynthesizer != null)
            TTSspeechSynthesizer.resumeSpeaking();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Timer tasks check this flag and send no requests while it is set.
        isPause = true;
        TCAgent.onPageEnd(this, "实时路况首页"); // 统计
        if (textureMapView != null)
            textureMapView.onPause();
        // Location updates stop here and restart from onResume through the permission check.
        stopLocation();
        // The helper is detached from the marker and dropped; onResume builds a new one.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (TTSspeechSynthesizer != null)
            TTSspeechSynthesizer.pauseSpeaking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map, the location client and the synthesizer, then cancels both timers and
        // removes any pending five-second task so that neither runs on against the destroyed
        // activity.
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
        destroyLocation();// 销毁定位客户端，同时销毁本地定位服务。
        if (TTSspeechSynthesizer != null) {
            TTSspeechSynthesizer.stopSpeaking();
            TTSspeechSynthesizer.Destroy();
            TTSspeechSynthesizer = null;
        }

        // Resets the road queue state along with the rest of the teardown.
        doingInRangeRoadSum = 0;
        isGetNewData = false;
        oldInRangeRoadList.clear();
        if (timer != null)
            timer.cancel();
        if (timer_getRoadInfoList != null)
            timer_getRoadInfoList.cancel();
        handler.removeCallbacks(task);
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，
     * 保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: speech is stopped, the queue state is reset, both timers are
        // cancelled and the activity finishes. Returning true stops the default back handling from
        // running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TTSspeechSynthesizer != null) {
                TTSspeechSynthesizer.stopSpeaking();
                TTSspeechSynthesizer.Destroy();
            }
            doingInRangeRoadSum = 0;
            isGetNewData = false;
            oldInRangeRoadList.clear();
            if (timer != null)
                timer.cancel();
            if (timer_getRoadInfoList != null)
                timer_getRoadInfoList.cancel();
            try {
                setNeedAlarm(false);
            } catch (Exception e) {

            }

            try {
                setNeedAlarm(false);
            } catch (Exception e) {

            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化mMapView
     */
    private void init() {

        // setUpMap configures aMap before any fix arrives. The sensor helper starts at once, so a
        // heading is available when the first location marker is drawn.
        aMap = textureMapView.getMap();
        setUpMap();
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
        // The synthesizer comes from getInstance and is initialised here; later code checks it for
        // null because the cancel button and onDestroy set the field to null.
        TTSspeechSynthesizer = TTSSpeechSynthesizer.getInstance(this);
        TTSspeechSynthesizer.init();
        initShouGuide();
        // Receives the messages posted by the ping thread in the follow request's error path: 0
        // shows the network error and 1 the web service error, and both dismiss the progress
        // dialog.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0://连接超时
                        Utils.show(RoadStateActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(RoadStateActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });
    }

    /**
     * Builds the nearby-road request from the latest fix, sending longitude as x and latitude as y
     * as strings. Without a fix nothing is sent. Without a previous fix, xPoint1 and yPoint1 keep
     * whatever they last held. It is called from timer tasks, from the location listener and from
     * the worker thread in addPolyline; the HTTP calls subscribe on the io scheduler and deliver
     * on the main thread.
     */
    private void getInRangeRoadInfoWebServer(boolean isAlso) {
        sessionKey = Global.getSessionKey(this);
        // Fixed fallback district until the first fix supplies an ad code.
        if (districtId == null)
            districtId = "350100";
        if (mLocation != null) {
            xPoint = mLocation.longitude + "";
            yPoint = mLocation.latitude + "";
            if (mOldLocation != null) {
                xPoint1 = mOldLocation.longitude + "";
                yPoint1 = mOldLocation.latitude + "";
            }
            // Sends only with a non-empty session key, a district and both current coordinates;
            // when isAlso is true, the emergency broadcast request for the same point follows.
            if (!sessionKey.equals("") && districtId != null && !districtId.equals("") && xPoint != null && !xPoint.equals("") && yPoint != null && !yPoint.equals("")) {
                InRangeRoadInfoWebServer(sessionKey, districtId, xPoint, yPoint, xPoint1, yPoint1, level);
                if (isAlso)
                    getRoadBroadcastWebServer(sessionKey, xPoint, yPoint);
            }
        }

    }

    /**
     * Each timer is created at most once by startTimer and cancelled on back and in onDestroy.
     */
    Timer timer;
    Timer timer_getRoadInfoList;

    /**
     * The null checks make later calls do nothing once a timer exists, which matters because
     * startTimer is reached from onMapLoaded, initShouGuide and showGuide. Both schedules start
     * with no delay: nearby roads and broadcasts every 15000 ms, road lines every 1 * 1000 * 60 =
     * 60000 ms. Each task runs on its Timer's own background thread.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isPause)
                        getInRangeRoadInfoWebServer(true);
                }
            }, 0, 15000);
        }

        if (timer_getRoadInfoList == null) {
            timer_getRoadInfoList = new Timer();
            timer_getRoadInfoList.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isPause) {
                        if (districtId == null)
                            districtId = "350100";
                        // Asks for the lines of the current district with pointSpoly "0", the
                        // shared level, and the dataTime of the last response.
                        RoadInfoListWebServer(districtId, "0", level, "", "", "", "", mDataTime);
                    }
                }
            }, 0, 1 * 1000 * 60);
        }
    }

    /**
     * 0 hides both panels, 1 shows only the road panel and 2 only the emergency panel; any other
     * value leaves both as they are.
     */
    private void showInfo(int v) {
        switch (v) {
            case 0:
                roadInfoPanelCase.setVisibility(View.GONE);
                emergencyCase.setVisibility(View.GONE);
                break;
            case 1:
                roadInfoPanelCase.setVisibility(View.VISIBLE);
                emergencyCase.setVisibility(View.GONE);
                break;
            case 2:
                roadInfoPanelCase.setVisibility(View.GONE);
                emergencyCase.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the road panel from one road. State text and colour depend on roadType: type "1" has
     * five levels, from state "0" (smooth) to "4" (severe), and type "0" has three, from "0" to
     * "2". Null, empty or unknown states fall back to the worst level; for example, type "1" with
     * state "7" shows severe red. Type "0" shows flow per minute and saturation, other types show
     * speed and the delay index, and a null or empty roadType leaves those labels unchanged.
     */
    private void showRoadInfo(InRangeRoadList mInRangeRoadList) {
        showInfo(1);
        if (mInRangeRoadList != null) {
            if (mInRangeRoadList.roadType != null && !mInRangeRoadList.roadType.equals("")) {
                if (mInRangeRoadList.roadType.equals("1")) {
                    if (mInRangeRoadList.roadCrowedState != null && !mInRangeRoadList.roadCrowedState.equals("")) {
                        if (mInRangeRoadList.roadCrowedState.equals("0")) {
                            roadStateNote.setText("畅通");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_008000);
                        } else if (mInRangeRoadList.roadCrowedState.equals("1")) {
                            roadStateNote.setText("基本畅通");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_99cc00);
                        } else if (mInRangeRoadList.roadCrowedState.equals("2")) {
                            roadStateNote.setText("轻度拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_yellow_ffff00);
                        } else if (mInRangeRoadList.roadCrowedState.equals("3")) {
                            roadStateNote.setText("中度拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_orange_ff9900);
                        } else if (mInRangeRoadList.roadCrowedState.equals("4")) {
                            roadStateNote.setText("严重拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        } else {
                            roadStateNote.setText("严重拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        }
                    } else {
                        roadStateNote.setText("严重拥堵");
                        roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                    }
                } else if (mInRangeRoadList.roadType.equals("0")) {
                    if (mInRangeRoadList.roadCrowedState != null && !mInRangeRoadList.roadCrowedState.equals("")) {
                        if (mInRangeRoadList.roadCrowedState.equals("0")) {
                            roadStateNote.setText("通畅");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_008000);
                        } else if (mInRangeRoadList.roadCrowedState.equals("1")) {
                            roadStateNote.setText("缓慢");
                            roadStateColor.setBackgroundResource(R.drawable.road_yellow_ffff00);
                        } else if (mInRangeRoadList.roadCrowedState.equals("2")) {
                            roadStateNote.setText("拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        } else {
                            roadStateNote.setText("拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        }
                    } else {
                        roadStateNote.setText("拥堵");
                        roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                    }
                } else {
                    roadStateNote.setText("拥堵");
                    roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                }
            } else {
                // With no roadType, the road_red drawable is used rather than the road_red_ff0000
                // used by the other fallbacks.
                roadStateNote.setText("拥堵");
                roadStateColor.setBackgroundResource(R.drawable.road_red);
            }

            if (mInRangeRoadList.roadName != null && !mInRangeRoadList.roadName.equals(""))
                roadName.setText(mInRangeRoadList.roadName);
            else
                roadName.setText("无名道路");

            if (mInRangeRoadList.roadType != null && !mInRangeRoadList.roadType.equals("")) {
                if (mInRangeRoadList.roadType.equals("0")) {
                    RoadSpeedCar.setText("流量：");
                    RoadSpeedUnit.setText("辆/分钟");
                    if (mInRangeRoadList.roadCrossFlow != null && !mInRangeRoadList.roadCrossFlow.equals(""))
                        roadSpeedValue.setText(mInRangeRoadList.roadCrossFlow);
                    else
                        roadSpeedValue.setText("0");
                } else {
                    RoadSpeedCar.setText("车速：");
                    RoadSpeedUnit.setText("公里/小时");
                    if (mInRangeRoadList.roadSpeed != null && !mInRangeRoadList.roadSpeed.equals(""))
                        roadSpeedValue.setText(mInRangeRoadList.roadSpeed);
                    else
                        roadSpeedValue.setText("0");
                }
            }

            if (mInRangeRoadList.roadType != null && !mInRangeRoadList.roadType.equals("")) {
                if (mInRangeRoadList.roadType.equals("0")) {
                    roadReleaseTimeKey.setText("交通强度：");
                    if (mInRangeRoadList.saturation != null && !mInRangeRoadList.saturation.equals(""))
                        roadReleaseTime.setText(mInRangeRoadList.saturation);
                    else
                        roadReleaseTime.setText("暂无数据");
                } else {
                    roadReleaseTimeKey.setText("拥堵延时指数：");
                    if (mInRangeRoadList.roadCrowedIndex != null && !mInRangeRoadList.roadCrowedIndex.equals(""))
                        roadReleaseTime.setText(mInRangeRoadList.roadCrowedIndex);
                    else
                        roadReleaseTime.setText("暂无数据");
                }
            }

            // isInterested 0 shows the plain follow icon; any other value shows the clicked icon.
            if (mInRangeRoadList.isInterested == 0)
                roadCollection.setBackgroundResource(R.drawable.jtb_icn_collect);
            else
                roadCollection.setBackgroundResource(R.drawable.jtb_icn_collectclick);

            // Only a non-empty picture replaces the full-screen source; with no picture the
            // thumbnail is hidden and the previous source is kept.
            if (mInRangeRoadList.picture != null && !mInRangeRoadList.picture.equals("")) {
                roadYyPicture.setVisibility(View.VISIBLE);
                roadYyPictureFullScreenString = mInRangeRoadList.picture;
                Glide.with(RoadStateActivity.this).load(mInRangeRoadList.picture).apply(options).into(roadYyPicture);
            } else {
                roadYyPicture.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shared Glide options for all road and emergency images: centre crop, the jtb_icn_mrtp
     * drawable both while loading and on error, disk caching of the decoded resource, and high
     * priority.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH);


    /**
     * Fills the road panel for the entry at index sum. Name and follow state come from
     * list.get(sum); every other field comes from the inRangeRoadList field, which both callers
     * set to that same entry just before calling. The panel is made visible even when sum is out
     * of range, and in that case nothing in it is filled.
     */
    private void showRoadInfo(ArrayList<InRangeRoadList> inRangeRoadList, int sum) {
        showInfo(1);
        if (inRangeRoadList.size() > sum) {
            if (this.inRangeRoadList.roadType != null && !this.inRangeRoadList.roadType.equals("")) {
                if (this.inRangeRoadList.roadType.equals("1")) {
                    if (this.inRangeRoadList.roadCrowedState != null && !this.inRangeRoadList.roadCrowedState.equals("")) {
                        if (this.inRangeRoadList.roadCrowedState.equals("0")) {
                            roadStateNote.setText("畅通");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_008000);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("1")) {
                            roadStateNote.setText("基本畅通");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_99cc00);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("2")) {
                            roadStateNote.setText("轻度拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_yellow_ffff00);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("3")) {
                            roadStateNote.setText("中度拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_orange_ff9900);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("4")) {
                            roadStateNote.setText("严重拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        } else {
                            roadStateNote.setText("严重拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        }
                    } else {
                        roadStateNote.setText("严重拥堵");
                        roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                    }
                } else if (this.inRangeRoadList.roadType.equals("0")) {
                    if (this.inRangeRoadList.roadCrowedState != null && !this.inRangeRoadList.roadCrowedState.equals("")) {
                        if (this.inRangeRoadList.roadCrowedState.equals("0")) {
                            roadStateNote.setText("通畅");
                            roadStateColor.setBackgroundResource(R.drawable.road_green_008000);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("1")) {
                            roadStateNote.setText("缓慢");
                            roadStateColor.setBackgroundResource(R.drawable.road_yellow_ffff00);
                        } else if (this.inRangeRoadList.roadCrowedState.equals("2")) {
                            roadStateNote.setText("拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        } else {
                            roadStateNote.setText("拥堵");
                            roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                        }
                    } else {
                        roadStateNote.setText("拥堵");
                        roadStateColor.setBackgroundResource(R.drawable.road_red_ff0000);
                    }
                } else {
                    roadStateNote.setText("拥堵");
                    roadStateColor.setBackgroundResource(R.drawable.road_red);
                }
            } else {
                roadStateNote.setText("拥堵");
                roadStateColor.setBackgroundResource(R.drawable.road_red);
            }

            if (inRangeRoadList.get(sum).roadName != null && !inRangeRoadList.get(sum).roadName.equals(""))
                roadName.setText(inRangeRoadList.get(sum).roadName);
            else
                roadName.setText("无名道路");

            if (this.inRangeRoadList.roadType != null && !this.inRangeRoadList.roadType.equals("")) {
                if (this.inRangeRoadList.roadType.equals("0")) {
                    RoadSpeedCar.setText("流量：");
                    RoadSpeedUnit.setText("辆/分钟");
                    if (this.inRangeRoadList.roadCrossFlow != null && !this.inRangeRoadList.roadCrossFlow.equals(""))
                        roadSpeedValue.setText(this.inRangeRoadList.roadCrossFlow);
                    else
                        roadSpeedValue.setText("0");
                } else {
                    RoadSpeedCar.setText("车速：");
                    RoadSpeedUnit.setText("公里/小时");
                    if (this.inRangeRoadList.roadSpeed != null && !this.inRangeRoadList.roadSpeed.equals(""))
                        roadSpeedValue.setText(this.inRangeRoadList.roadSpeed);
                    else
                        roadSpeedValue.setText("0");
                }
            }

            if (this.inRangeRoadList.roadType != null && !this.inRangeRoadList.roadType.equals("")) {
                if (this.inRangeRoadList.roadType.equals("0")) {
                    roadReleaseTimeKey.setText("交通强度：");
                    if (this.inRangeRoadList.saturation != null && !this.inRangeRoadList.saturation.equals(""))
                        roadReleaseTime.setText(this.inRangeRoadList.saturation);
                    else
                        roadReleaseTime.setText("暂无数据");
                } else {
                    roadReleaseTimeKey.setText("拥堵延时指数：");
                    if (this.inRangeRoadList.roadCrowedIndex != null && !this.inRangeRoadList.roadCrowedIndex.equals(""))
                        roadReleaseTime.setText(this.inRangeRoadList.roadCrowedIndex);
                    else
                        roadReleaseTime.setText("暂无数据");
                }
            }

            // Here only isInterested 1 shows the clicked icon; every other value shows the plain
            // icon.
            if (inRangeRoadList.get(sum).isInterested == 1)
                roadCollection.setBackgroundResource(R.drawable.jtb_icn_collectclick);
            else
                roadCollection.setBackgroundResource(R.drawable.jtb_icn_collect);

            if (this.inRangeRoadList.picture != null && !this.inRangeRoadList.picture.equals("")) {
                roadYyPicture.setVisibility(View.VISIBLE);
                roadYyPictureFullScreenString = this.inRangeRoadList.picture;
                Glide.with(RoadStateActivity.this).load(this.inRangeRoadList.picture).apply(options).into(roadYyPicture);
            } else {
                roadYyPicture.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the emergency panel with the notice's picture and address; storing src lets a tap on
     * the picture open it full screen.
     */
    private void showRoadInfoForEmergency(RoadBroadcast data) {
        showInfo(2);
        roadYyPictureFullScreenString = data.src;
        Glide.with(RoadStateActivity.this).load(roadYyPictureFullScreenString).apply(options).into(emergencyPicture);
        String address = data.address;
        emergencyAddress.setText(address);
    }

    /**
     * Starts the next spoken item. The synthesizer's completion callback calls back into this
     * method, so the queue plays as a chain. Emergency notices come first: the head is shown,
     * spoken, moved to oldEmergencyList and removed, while an empty one is dropped and the method
     * repeats. Only when no emergency notice remains does it turn to doingInRangeRoadList at
     * doingInRangeRoadSum.
     */
    private void toSpeech() {
        if (doingEmergencyList != null && doingEmergencyList.size() > 0) {
            if (doingEmergencyList.get(0).content != null && !doingEmergencyList.get(0).content.equals("")) {
                if (TTSspeechSynthesizer != null) {
                    showRoadInfoForEmergency(doingEmergencyList.get(0));
                    String mText = doingEmergencyList.get(0).content;
                    TTSspeechSynthesizer.StartSpeaking(mText, mSynthesizerListener);
                    oldEmergencyList.add(doingEmergencyList.get(0));
                    doingEmergencyList.remove(0);
                }
            } else {
                doingEmergencyList.remove(0);
                toSpeech();
            }
        } else if (doingInRangeRoadList != null && doingInRangeRoadList.size() > 0) {
            // With three queued roads, index 3 fails this test and the end-of-queue branch below
            // runs instead.
            if (doingInRangeRoadList.size() > doingInRangeRoadSum) {
                // A road with empty bcContent is skipped by advancing the index and moving on to
                // the next road.
                if (doingInRangeRoadList.get(doingInRangeRoadSum).bcContent != null && !doingInRangeRoadList.get(doingInRangeRoadSum).bcContent.equals("")) {
                    // With the synthesizer gone, nothing is spoken or scheduled and the index
                    // stays where it is.
                    if (TTSspeechSynthesizer != null) {
                        // Unmuted: this road's marker gets the selected icon, the panel is filled,
                        // bcContent is spoken, the road is recorded in oldInRangeRoadList, and its
                        // marker becomes reductionMarker for the next step.
                        if (!isCloseHorn) {
                            BitmapDescriptor mDescriptor = BitmapDescriptorFactory
                                    .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadSum).roadType.equals("0") ?
                                            BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kd) :
                                            BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ld));
                            if (doingInRangeRoadList.get(doingInRangeRoadSum).marker != null)
                                doingInRangeRoadList.get(doingInRangeRoadSum).marker.setIcon(mDescriptor);
                            inRangeRoadList = doingInRangeRoadList.get(doingInRangeRoadSum);

                            // At index 0 there is no earlier queued road, so reductionMarker is
                            // not reset here; at higher indexes the previous road's type picks the
                            // initial icon to restore.
                            if (doingInRangeRoadSum > 0) {
                                if (reductionMarker != null) {
                                    BitmapDescriptor mDescriptor2 = BitmapDescriptorFactory
                                            .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadSum - 1).roadType.equals("0") ?
                                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                                    reductionMarker.setIcon(mDescriptor2);
                                }
                            }

                            showRoadInfo(doingInRangeRoadList, doingInRangeRoadSum);
                            String mText2 = doingInRangeRoadList.get(doingInRangeRoadSum).bcContent;
                            TTSspeechSynthesizer.StartSpeaking(mText2, mSynthesizerListener);
                            oldInRangeRoadList.add(doingInRangeRoadList.get(doingInRangeRoadSum));

                            if (reductionMarker != null)
                                reductionMarker = null;
                            reductionMarker = doingInRangeRoadList.get(doingInRangeRoadSum).marker;
                        } else {
                            // Muted: instead of speaking, task is posted to show this road five
                            // seconds later without sound.
                            handler.postDelayed(task, 1000 * 5);
                        }
                    }
                } else {
                    doingInRangeRoadSum++;
                    toSpeech();
                }
            } else {
                // Past the end of the queue: the panel is hidden and the last road's marker gets
                // its initial icon back; the chain then waits for CheckData.
                showInfo(0); // 隐藏显示信息面板
                if (doingInRangeRoadList.size() > 0) {
                    if (reductionMarker != null) {
                        BitmapDescriptor mDescriptor2 = BitmapDescriptorFactory
                                .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadList.size() - 1).roadType.equals("0") ?
                                        BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                        BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                        reductionMarker.setIcon(mDescriptor2);
                    }
                }

            }
        } else {
            showInfo(0); // 隐藏显示信息面板
        }
    }

    /**
     * Five-second step used while muted. run reposts itself after every update, and the
     * removeCallbacks inside update runs before that repost, so the task repeats until something
     * outside run removes it, such as the horn toggle, a marker click, a response handler or
     * onDestroy.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            update();
            handler.postDelayed(this, 1000 * 5);//延迟5秒
        }

        // If unmuted again, it hides the panel and resumes the spoken queue, merging pending data
        // first. If still muted, it does for the current road what toSpeech does when unmuted,
        // minus the speech, then advances the index, so roads are shown one every five seconds; a
        // road with empty bcContent is skipped only through that advance.
        private void update() {
            if (!isCloseHorn) {
                handler.removeCallbacks(task);
                showInfo(0); // 隐藏显示信息面板
                if (isGetNewData)
                    CheckData();
                else {
                    doingInRangeRoadSum++;
                    toSpeech();
                }
            } else {
                if (doingInRangeRoadList.size() > 0) {
                    if (doingInRangeRoadList.size() > doingInRangeRoadSum) {
                        if (doingInRangeRoadList.get(doingInRangeRoadSum).bcContent != null && !doingInRangeRoadList.get(doingInRangeRoadSum).bcContent.equals("")) {
                            BitmapDescriptor mDescriptor = BitmapDescriptorFactory
                                    .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadSum).roadType.equals("0") ?
                                            BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kd) :
                                            BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ld));
                            if (doingInRangeRoadList.get(doingInRangeRoadSum).marker != null)
                                doingInRangeRoadList.get(doingInRangeRoadSum).marker.setIcon(mDescriptor);
                            inRangeRoadList = doingInRangeRoadList.get(doingInRangeRoadSum);

                            if (doingInRangeRoadSum > 0) {
                                if (reductionMarker != null) {
                                    BitmapDescriptor mDescriptor2 = BitmapDescriptorFactory
                                            .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadSum - 1).roadType.equals("0") ?
                                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                                    reductionMarker.setIcon(mDescriptor2);
                                }
                            }

                            showRoadInfo(doingInRangeRoadList, doingInRangeRoadSum);
                            oldInRangeRoadList.add(doingInRangeRoadList.get(doingInRangeRoadSum));

                            if (reductionMarker != null)
                                reductionMarker = null;
                            reductionMarker = doingInRangeRoadList.get(doingInRangeRoadSum).marker;
                        }
                    } else {
                        showInfo(0); // 隐藏显示信息面板
                        if (doingInRangeRoadList.size() > 0) {
                            if (reductionMarker != null) {
                                BitmapDescriptor mDescriptor2 = BitmapDescriptorFactory
                                        .fromBitmap(doingInRangeRoadList.get(doingInRangeRoadList.size() - 1).roadType.equals("0") ?
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                                BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                                reductionMarker.setIcon(mDescriptor2);
                            }
                        }

                    }
                } else
                    showInfo(0); // 隐藏显示信息面板
                // Advances on every muted step, including steps already past the end of the queue.
                doingInRangeRoadSum++;
            }
        }
    };

    /**
     * Carries the ping result from the worker thread in the follow request's error path back to
     * the listener set in init.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mSynthesizerListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            // After an utterance that ended without error, the next job is picked in this order:
            // pending road lines (addPolyline, which then fetches nearby roads again), queued
            // emergency notices, newly received emergency notices, newly received roads, and
            // finally the next queued road. An error only shows its description, and the chain
            // waits for the next response or user action.
            showInfo(0); // 隐藏显示信息面板
            if (error == null) {
                if (isGetNewRoad) {
                    addPolyline();
                } else if (doingEmergencyList != null && doingEmergencyList.size() > 0)
                    toSpeech();
                else {
                    if (isGetNewEmergency)
                        CheckDataForEmergency();
                    else if (isGetNewData)
                        CheckData();
                    else {
                        doingInRangeRoadSum++;
                        toSpeech();
                    }
                }

            } else {
                Utils.show(RoadStateActivity.this, error.getErrorDescription());
            }
        }

        //缓冲进度回调
        //Percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //Percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };

    /**
     * Empty body: granting the audio permission triggers no action here.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void RecordAudio() {

    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRationale(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // proceed runs before the dialog is built, so the request continues at once; the dialog
        // buttons then call proceed or cancel on the same request.
        request.proceed();
        new MaterialDialog.Builder(RoadStateActivity.this)
                .theme(Theme.LIGHT)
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

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void showDenied() {
        Utils.show(RoadStateActivity.this, R.string.Denied_RECORD_AUDIO);
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showNeverAsk() {
        Utils.show(RoadStateActivity.this, R.string.Denied_RECORD_AUDIO);
    }

    /**
     * Hands the result to the dispatcher class, which calls the matching granted, denied or
     * never-ask method annotated in this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RoadStateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 显示定位
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocation() {
        // Reached only after the location permission check passes, from onResume or from the
        // rationale dialog's Agree button.
        startLocation();
    }


    /**
     * 定位权限说明
     */
    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The dialog cannot be dismissed without a choice, so the request is always either
        // proceeded or cancelled.
        new MaterialDialog.Builder(RoadStateActivity.this)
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

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showDeniedForLocation() {
        Utils.show(RoadStateActivity.this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showNeverAskForLocation() {
        // The next onResume reads this flag, skips one permission check, and sets it back to
        // false.
        isLocationNeverAsked = true;
        Utils.show(RoadStateActivity.this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * The built-in location layer stays off; the activity draws its own marker and circles from
     * location callbacks. Zoom is limited to 13 through 20, and the camera starts at a fixed point
     * at zoom 13 until the first fix moves it. Rotation gestures and zoom buttons are disabled,
     * and the camera listener does nothing.
     */
    private void setUpMap() {
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationType(2);// 设置定位的类型
        aMap.setMaxZoomLevel(20);//设置地图最大的缩放级别
        aMap.setMinZoomLevel(13);//设置地图最小的缩放级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(26.064538, 119.312097), 13));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        aMap.getUiSettings().setRotateGesturesEnabled(false);//隐藏地图旋转
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图缩放控件按钮
    }

    /**
     * 开始定位。
     */
    private void startLocation() {
        // Options are applied again on every start, that is, on every resume with permission.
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
        // A fix is requested every 2000 ms, with a 30000 ms network timeout, GPS preferred,
        // address lookup on and cached fixes allowed; this 2 s rhythm drives every redraw in
        // locationListener.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置gps优先
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔
        mOption.setInterval(2000);
        // 设置返回逆地理地址信息
        mOption.setNeedAddress(true);
        // 设置使用传感器
        mOption.setSensorEnable(true);
        // 设置开启WiFi扫描
        mOption.setWifiScan(true);
        // setLocationProtocol is static, so it sets HTTP for the location client class as a whole
        // rather than on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Built with the application context and given locationListener; no updates arrive until
        // startLocation is called.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Removes the previous accuracy circle first, so only one is on the map; the radius is the
     * fix's accuracy in metres.
     */
    private void addCircle(LatLng latlng, double radius) {
        if (mCircle != null)
            mCircle.remove();
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * Replaces the location marker on each fix: the old one is destroyed, and the new one is
     * centred on the point through anchor 0.5, 0.5.
     */
    private void addlocMarker(LatLng latlng, float bearing) {
        if (mLocMarker != null) {
            mLocMarker.destroy();
            mLocMarker = null;
        }
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.drawable.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
        // Rotation is 360 minus the bearing; for example, a bearing of 90 gives 270.
        mLocMarker.setRotateAngle(360 - bearing);// 加上地图转角的旋转
        mLocMarker.setClickable(false);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Each fix moves mLocation into mOldLocation, then redraws the accuracy circle, the
            // marker and the nearby circle, updates districtId and checks the 100 m circle.
            if (location != null) {
                if (mLocation != null)
                    mOldLocation = mLocation;
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                LocRadius = location.getAccuracy();
                addCircle(mLocation, LocRadius);// 添加定位精度圆
                // A bearing of exactly 0 counts as no bearing and the sensor angle is used
                // instead, so a true heading of due north also takes the sensor value.
                if (location.getBearing() == 0 && mSensorHelper != null) {//如果定位系统没有bearing,就使用传感器的旋转角度
                    addlocMarker(mLocation, mSensorHelper.getAngle());// 添加定位图标
                } else {
                    addlocMarker(mLocation, location.getBearing());// 添加定位图标
                }
                if (mSensorHelper != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);// 定位图标旋转
                }
                // The first fix jumps to the user at zoom 15; later fixes only pan, and only in
                // follow mode.
                if (isFirstLocation) {
                    isFirstLocation = false;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocation, 15));
                } else {
                    if (isFollow) {
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLocation));
                    }
                }
                addCircle_radius(mLocation, NearRadius);

                // The ad code of each fix replaces the district used by all three data requests.
                districtId = location.getAdCode();

                // The first fix only places the 100 m circle, and the 15 s timer does the
                // fetching. Later, leaving the circle re-centres it on the new fix and fetches
                // nearby roads without broadcasts: a fix 120 m from the centre triggers a fetch,
                // while one 80 m away does not.
                if (mCircle_100 == null)
                    addCircle_100(mLocation);
                else {
                    if (!mCircle_100.contains(mLocation)) {
                        addCircle_100(mLocation);
                        getInRangeRoadInfoWebServer(false);
                    }
                }
            }
        }
    };

    /**
     * Replaces the nearby circle on each fix, drawn in the same colours as the accuracy circle but
     * with radius NearRadius.
     */
    private void addCircle_radius(LatLng latlng, double radius) {
        if (mCircle_radius != null)
            mCircle_radius.remove();
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle_radius = aMap.addCircle(options);
    }

    /**
     * Invisible circle with a fixed 100 m radius around the fix where the last such refresh
     * happened.
     */
    private void addCircle_100(LatLng latlng) {
        if (mCircle_100 != null)
            mCircle_100.remove();
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR_100);
        options.strokeColor(FILL_COLOR_100);
        options.center(latlng);
        options.radius(100);
        mCircle_100 = aMap.addCircle(options);
    }

    /**
     * Width given to every road line drawn in addPolyline.
     */
    private float Width = 6;

    /**
     * Redraws the road lines from mloadinfolistResponse. aMap.clear removes every overlay,
     * including road markers and circles, so the location marker and both circles are drawn again
     * right after; road markers return only when CheckData runs again. The lines themselves are
     * built on a new thread.
     */
    private void addPolyline() {
        if (mloadinfolistResponse != null && mloadinfolistResponse.content != null && mloadinfolistResponse.content.size() > 0) {
            aMap.clear();
            if (mLocation != null) {
                addlocMarker(mLocation, mSensorHelper.getAngle());// 添加定位图标
                addCircle(mLocation, LocRadius);// 添加定位精度圆
                addCircle_radius(mLocation, NearRadius);//添加定位范围
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Points carry longitude in x and latitude in y, hence LatLng(y, x). The
                    // colour follows roadCrowedState from "0" green to "4" red, and any other or
                    // null state is gray; for example, "3" draws orange.
                    int mSize = mloadinfolistResponse.content.size();
                    for (int i = 0; i < mSize; i++) {
                        LoadinfolistContent mloadinfolistContent = mloadinfolistResponse.content.get(i);
                        if (mloadinfolistContent.pointspoly != null && mloadinfolistContent.pointspoly.size() > 0) {
                            ArrayList<Pointspoly_x_y> mPointspoly = new ArrayList<>();
                            mPointspoly.addAll(mloadinfolistContent.pointspoly);

                            List<LatLng> latLngs = new ArrayList<LatLng>();
                            for (int j = 0; j < mPointspoly.size(); j++) {
                                latLngs.add(new LatLng(mPointspoly.get(j).y, mPointspoly.get(j).x));
                            }

                            PolylineOptions mPath = new PolylineOptions();
                            mPath.setPoints(latLngs);
                            mPath.width(Width);


                            String mroadCrowedState = mloadinfolistContent.roadCrowedState;
                            if (mroadCrowedState != null) {
                                if (mroadCrowedState.equals("0"))
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Green_008000));
                                else if (mroadCrowedState.equals("1"))
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Green_99CC00));
                                else if (mroadCrowedState.equals("2"))
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Yellow_FFFF00));
                                else if (mroadCrowedState.equals("3"))
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Orange_FF9900));
                                else if (mroadCrowedState.equals("4"))
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Red_FF0000));
                                else
                                    mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Gary_868686));
                            } else
                                mPath.color(ContextCompat.getColor(RoadStateActivity.this, R.color.Gary_868686));


                            aMap.addPolyline(mPath);
                        }
                    }
                    // The flag is cleared and nearby roads plus broadcasts are fetched only after
                    // every line has been added, because those responses are dropped while the
                    // flag is set.
                    isGetNewRoad = false;
                    getInRangeRoadInfoWebServer(true);
                }
            }).start();
        } else {
            // Nothing to draw: the flag is cleared and the fetch happens directly.
            isGetNewRoad = false;
            getInRangeRoadInfoWebServer(true);
        }
    }

    /**
     * Requests the road lines for adcode with pointSpoly, precision and the last dataTime;
     * failures in onError are silent.
     */
    private void RoadInfoListWebServer(String adcode, String pointSpoly, String precision, String adc, String roadCrowedIndex, String roadSpeed, String roadCrowedState, String time) {
        getMainHttpMethods().getApiService().getRoadInfoList(adcode, pointSpoly, precision, time)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程进行操作
                .subscribe(new Subscriber<LoadinfolistResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LoadinfolistResponse mLoadinfolistResponse) {
                        // A success with content marks new lines and records dataTime for the next
                        // request. The lines are drawn now only if the synthesizer is idle;
                        // otherwise the speech completion callback draws them. A success with null
                        // content still calls addPolyline when idle, which then draws the previous
                        // stored response, if there is one.
                        if (mLoadinfolistResponse != null) {
                            if (mLoadinfolistResponse.state != null) {
                                if (mLoadinfolistResponse.state.equals(Constants.SUCCESS)) {
                                    if (mLoadinfolistResponse.content != null) {
                                        isGetNewRoad = true;
                                        mloadinfolistResponse = mLoadinfolistResponse;
                                        mDataTime = mloadinfolistResponse.dataTime;
                                        if (mDataTime == null)
                                            mDataTime = "";
                                    }

                                    if (TTSspeechSynthesizer != null && !TTSspeechSynthesizer.isSpeaking()) { // 语音播放已经全部播放完了
                                        // In muted mode the five-second task is cancelled first,
                                        // because the redraw leads to a fresh fetch and CheckData
                                        // restarts the queue.
                                        if (isCloseHorn) {
                                            handler.removeCallbacks(task);
                                            showInfo(0); // 隐藏显示信息面板
                                        }
                                        addPolyline();
                                    }
                                } else {
                                    if (mLoadinfolistResponse.message != null)
                                        Utils.show(RoadStateActivity.this, mLoadinfolistResponse.message);
                                    else
                                        Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                                }
                            } else
                                Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                        } else
                            Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                    }
                });
    }

    private void InRangeRoadInfoWebServer(String sessionkey, String districtId, String xPoint, String yPoint, String xPoint1, String yPoint1, String level) {
        getMainHttpMethods().getApiService().getInRangeRoadInfo(sessionkey, districtId, xPoint, yPoint, xPoint1, yPoint1, level)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程进行操作
                .subscribe(new Subscriber<GetInRangeRoadInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetInRangeRoadInfoResponse mGetInRangeRoadInfoResponse) {
                        // Success responses are ignored while isGetNewRoad is set, since
                        // addPolyline will ask again. A non-empty road list replaces the buffer
                        // and sets isGetNewData; CheckData runs at once only when nothing is being
                        // spoken, and otherwise the completion callback merges the list.
                        if (mGetInRangeRoadInfoResponse != null) {
                            if (mGetInRangeRoadInfoResponse.state != null) {
                                if (mGetInRangeRoadInfoResponse.state.equals(Constants.SUCCESS)) {
                                    if (mGetInRangeRoadInfoResponse.content != null && !isGetNewRoad) {
                                        // A limitnum of 0 keeps the previous NearRadius rather
                                        // than shrinking the circle.
                                        if (mGetInRangeRoadInfoResponse.content.limitnum != 0)
                                            NearRadius = mGetInRangeRoadInfoResponse.content.limitnum;
                                        if (mGetInRangeRoadInfoResponse.content.inRangeRoadList != null && mGetInRangeRoadInfoResponse.content.inRangeRoadList.size() > 0) {
                                            isGetNewData = true;
                                            newTempInRangeRoadList.clear();
                                            newTempInRangeRoadList.addAll(mGetInRangeRoadInfoResponse.content.inRangeRoadList);
                                            if (TTSspeechSynthesizer != null && !TTSspeechSynthesizer.isSpeaking()) { // 语音播放已经全部播放完了
                                                if (isCloseHorn) {
                                                    handler.removeCallbacks(task);
                                                    showInfo(0); // 隐藏显示信息面板
                                                }
                                                CheckData();
                                            }
                                        }
                                    }
                                } else {
                                    // An invalid-session message goes to SessionKeyInvalid, an
                                    // empty message shows nothing, and a null message shows the
                                    // generic service error.
                                    if (mGetInRangeRoadInfoResponse.message != null) {
                                        if (mGetInRangeRoadInfoResponse.message.equals(Constants.SESSIONKEY_INVALID))
                                            SessionKeyInvalid(RoadStateActivity.this);
                                        else if (!mGetInRangeRoadInfoResponse.message.equals(""))
                                            Utils.show(RoadStateActivity.this, mGetInRangeRoadInfoResponse.message);
                                    } else
                                        Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                                }
                            } else
                                Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                        } else
                            Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                    }
                });
    }

    private void getRoadBroadcastWebServer(String sessionkey, String xPoint, String yPoint) {
        getMainHttpMethods().getApiService().getRoadBroadcast(sessionkey, xPoint, yPoint)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程进行操作
                .subscribe(new Subscriber<RoadBroadcastResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RoadBroadcastResponse mRoadBroadcastResponse) {
                        // Follows the same pattern as the in-range response: ignored while road
                        // lines are pending, buffered with isGetNewEmergency set, and merged at
                        // once only when the synthesizer is idle. A failed state with a null or
                        // empty message shows nothing.
                        if (mRoadBroadcastResponse != null) {
                            if (mRoadBroadcastResponse.state != null && mRoadBroadcastResponse.state.equals(Constants.SUCCESS)) {
                                if (mRoadBroadcastResponse.content != null && mRoadBroadcastResponse.content.size() > 0) {
                                    if (!isGetNewRoad) {
                                        isGetNewEmergency = true;
                                        newTempEmergencyList.clear();
                                        newTempEmergencyList.addAll(mRoadBroadcastResponse.content);
                                        if (TTSspeechSynthesizer != null && !TTSspeechSynthesizer.isSpeaking()) { // 语音播放已经全部播放完了
                                            showInfo(0); // 隐藏显示信息面板
                                            CheckDataForEmergency();
                                        }
                                    }
                                }
                            } else if (mRoadBroadcastResponse.message != null && !mRoadBroadcastResponse.message.equals("")) {
                                if (mRoadBroadcastResponse.message.equals(Constants.SESSIONKEY_INVALID))
                                    SessionKeyInvalid(RoadStateActivity.this);
                                else
                                    Utils.show(RoadStateActivity.this, mRoadBroadcastResponse.message);
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the road queue. Suppose the old list holds A and B, and the new list holds A, C,
     * and D with isfront "0": A was already handled and D is excluded, so only C is queued. The
     * old list is then cleared, the index resets to 0 and playback starts.
     */
    private void CheckData() {
        deleteListMarker(newInRangeRoadList);
        newInRangeRoadList.clear();
        newInRangeRoadList.addAll(newTempInRangeRoadList);
        doingInRangeRoadList.clear();
        if (newInRangeRoadList.size() > 0) {
            for (int i = 0; i < newInRangeRoadList.size(); i++) {
                boolean isNewId = true;//判断获取的数据是否已经播报
                if (oldInRangeRoadList.size() > 0) {
                    for (int k = 0; k < oldInRangeRoadList.size(); k++) {
                        if (newInRangeRoadList.get(i).roadId.equals(oldInRangeRoadList.get(k).roadId)) {
                            isNewId = false;
                            break;
                        }
                    }
                }
                // A road whose isfront is "0" gets a marker but is never queued for speech.
                if(newInRangeRoadList.get(i).isfront.equals("0"))
                    isNewId = false;
                if (isNewId) // 未播报过的路段加入待播报列表
                    doingInRangeRoadList.add(newInRangeRoadList.get(i));
            }
        }
        // Markers are created for the whole new list, not only for the queued roads, so every road
        // can still be clicked and spoken.
        setListMarker(newInRangeRoadList);
        // Clearing after the filter means a road stays suppressed for one refresh only; if it
        // comes back in the following response, it is spoken again.
        oldInRangeRoadList.clear();
        isGetNewData = false;
        doingInRangeRoadSum = 0;
        toSpeech();
    }

    /**
     * Rebuilds the emergency queue. Expired entries are first removed from oldEmergencyList by
     * comparing the current time with loseEfficacyTime. Each new notice whose id is not among the
     * remaining ones is then queued, and playback starts.
     */
    private void CheckDataForEmergency() {
        newEmergencyList.clear();
        newEmergencyList.addAll(newTempEmergencyList);
        doingEmergencyList.clear();
        if (newEmergencyList.size() > 0) {

            if (oldEmergencyList.size() > 0) {
                String mTimeNote = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                // Walking backwards keeps the indexes that are still to be visited valid after a
                // remove.
                for (int j = oldEmergencyList.size() - 1; j >= 0; j--) {
                    if (Utils.compareToTime(mTimeNote, oldEmergencyList.get(j).loseEfficacyTime, "yyyy-MM-dd HH:mm:ss")) // 移除已失效的应急广播
                        oldEmergencyList.remove(j);
                }
            }

            // Duplicates are matched by id only, so a notice whose content changed under the same
            // id stays silent.
            for (int i = 0; i < newEmergencyList.size(); i++) {
                boolean isNewId = true;//判断获取的数据是否已经播报
                if (oldEmergencyList.size() > 0) {
                    for (int j = 0; j < oldEmergencyList.size(); j++) {
                        if (newEmergencyList.get(i).id.equals(oldEmergencyList.get(j).id)) {
                            isNewId = false;
                            break;
                        }
                    }
                }
                if (isNewId) // 未播报过的应急广播加入待播报列表
                    doingEmergencyList.add(newEmergencyList.get(i));
            }
        }
        isGetNewEmergency = false;
        toSpeech();
    }

    /**
     * Adds a marker only for a road that has a pointSpoly with non-zero x and y, a non-empty
     * roadType and a non-empty bcContent; other roads keep a null marker, which the click and
     * queue code check for. It returns the same list it was given.
     */
    private ArrayList<InRangeRoadList> setListMarker(ArrayList<InRangeRoadList> mmInRangeRoadList) {
        if (mmInRangeRoadList != null && mmInRangeRoadList.size() > 0) {
            for (int i = 0; i < mmInRangeRoadList.size(); i++) {
                if (mmInRangeRoadList.get(i) != null && mmInRangeRoadList.get(i).pointSpoly != null && mmInRangeRoadList.get(i).roadType != null && !mmInRangeRoadList.get(i).roadType.equals("") && mmInRangeRoadList.get(i).bcContent != null && !mmInRangeRoadList.get(i).bcContent.equals("") && mmInRangeRoadList.get(i).pointSpoly.y != 0 && mmInRangeRoadList.get(i).pointSpoly.x != 0) {
                    LatLng latlng = new LatLng(mmInRangeRoadList.get(i).pointSpoly.y, mmInRangeRoadList.get(i).pointSpoly.x);
                    BitmapDescriptor mDescriptor = BitmapDescriptorFactory
                            .fromBitmap(mmInRangeRoadList.get(i).roadType.equals("0") ?
                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_kdwdj) :
                                    BitmapFactory.decodeResource(getResources(), R.drawable.jtb_icn_ldd));
                    MarkerOptions options = new MarkerOptions();
                    options.icon(mDescriptor);
                    // Anchor 0.5, 1 puts the bottom centre of the icon on the road point.
                    options.anchor(0.5f, 1);
                    options.position(latlng);
                    // The snippet carries bcContent, so a click on the marker can speak the road's
                    // notice without looking up the list.
                    options.snippet(mmInRangeRoadList.get(i).bcContent);
                    mmInRangeRoadList.get(i).marker = aMap.addMarker(options);
                }
            }
        }
        return mmInRangeRoadList;
    }

    /**
     * Removes the markers from the map; the entries keep their now-destroyed marker references
     * until the list is cleared.
     */
    private void deleteListMarker(ArrayList<InRangeRoadList> mmInRangeRoadList) {
        for (int i = 0; i < mmInRangeRoadList.size(); i++) {
            if (mmInRangeRoadList.get(i) != null && mmInRangeRoadList.get(i).marker != null)
                mmInRangeRoadList.get(i).marker.destroy();
        }
    }

    /**
     * isControl "0" removes the road from the user's followed roads and "1" adds it; the progress
     * dialog text matches the request, and onCompleted dismisses the dialog.
     */
    private void MegerInterestedRoadWebServer(String sessionkey, String roadId, final String isControl, String districtId, String districtType) {
        if (isControl.equals("0"))
            ShowProgressDialog(getString(R.string.Dialog_Notice), "路段取消关注中，请稍候…", true);
        else
            ShowProgressDialog(getString(R.string.Dialog_Notice), "路段关注中，请稍候…", true);
        getMainHttpMethods().getApiService().megerInterestedRoad(sessionkey, roadId, isControl, districtId, districtType)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程进行操作
                .subscribe(new Subscriber<MegerInterestedRoadResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a background ping decides the message. MyHandler case 0 (no
                        // network) shows a network error; case 1 shows a web service error.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {//ping通
                                    //执行成功后，发送Message
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(MegerInterestedRoadResponse mMegerInterestedRoadResponse) {
                        if (mMegerInterestedRoadResponse != null) {
                            if (mMegerInterestedRoadResponse.state != null) {
                                if (mMegerInterestedRoadResponse.state.equals(Constants.SUCCESS)) {
                                    // The flag and the icon flip only on a "true" content and only
                                    // if the panel still shows the road that was sent, since the
                                    // queue may move to another road while the request is running.
                                    if (mMegerInterestedRoadResponse.content.equals("true") && RoadId.equals(inRangeRoadList.roadId)) {
                                        if (inRangeRoadList.isInterested == 0) {
                                            inRangeRoadList.isInterested = 1;
                                            roadCollection.setBackgroundResource(R.drawable.jtb_icn_collectclick);
                                        } else {
                                            inRangeRoadList.isInterested = 0;
                                            roadCollection.setBackgroundResource(R.drawable.jtb_icn_collect);
                                        }
                                    }
                                } else {
                                    if (mMegerInterestedRoadResponse.message != null) {
                                        if (mMegerInterestedRoadResponse.message.equals(Constants.SESSIONKEY_INVALID))
                                            SessionKeyInvalid(RoadStateActivity.this);
                                        else if (mMegerInterestedRoadResponse.message.equals(""))
                                            Utils.show(RoadStateActivity.this, "提交失败！");
                                        else
                                            Utils.show(RoadStateActivity.this, mMegerInterestedRoadResponse.message);
                                    } else
                                        Utils.show(RoadStateActivity.this, "提交失败！");
                                }
                            } else
                                Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                        } else
                            Utils.show(RoadStateActivity.this, R.string.Wrong_WebService);
                    }
                });
    }

    /**
     * Stops and releases the synthesizer, then finishes; the timers and the pending task are
     * released later in onDestroy.
     */
    @OnClick(R.id.cancel)
    public void onCancelClick() {
        if (TTSspeechSynthesizer != null) {
            TTSspeechSynthesizer.stopSpeaking();
            TTSspeechSynthesizer.Destroy();
            TTSspeechSynthesizer = null;
        }
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Toggles follow mode; turning it back on also pans straight to the last fix instead of
     * waiting for the next one.
     */
    @OnClick(R.id.road_loc)
    public void onViewClicked() {
        if (isFollow) {
            isFollow = false;
            road_loc.setBackgroundResource(R.drawable.jtb_icn_dw1);
            Utils.show(RoadStateActivity.this, "跟随模式已关闭，可任意拖动地图");
        } else {
            isFollow = true;
            road_loc.setBackgroundResource(R.drawable.jtb_icn_dw2);
            Utils.show(RoadStateActivity.this, "跟随模式已开启，拖动地图后会自动回归原位哦");
            if (mLocation != null)
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLocation));
        }
    }

    /**
     * 开始生长动画效果
     */
    private void startGrowAnimation(Marker marker) {
        // Scales the marker from 0 to full size over 500 ms at a constant rate.
        if(marker!=null) {
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    @BindView(R.id.road_guide)
    RelativeLayout roadGuide;
    @BindView(R.id.road_guide_next)
    RelativeLayout roadGuideNext;
    @BindView(R.id.road_guide_skip)
    RelativeLayout roadGuideSkip;
    @BindView(R.id.road_guide_know)
    RelativeLayout roadGuideKnow;

    /**
     * Next shows the following page. Skip jumps to the closing branch but keeps the guide
     * preference on, so the guide shows again next time. Know turns the preference off, so
     * showGuide takes its guide-off branch.
     */
    @OnClick({R.id.road_guide_next, R.id.road_guide_skip, R.id.road_guide_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.road_guide_next:
                isShowGuided = false;
                showGuide();
                break;
            case R.id.road_guide_skip:
                isShowGuided = true;
                showGuide = -1;
                showGuide();
                break;
            case R.id.road_guide_know:
                isShowGuided = true;
                Global.setShowGuide(RoadStateActivity.this, false);
                showGuide();
                break;
        }
    }

    /**
     * On the first visit this shows the guide and its first page, which moves showGuide to 1;
     * otherwise it hides the guide and starts polling if the map has already loaded.
     */
    private void initShouGuide() { // 第一次进首页时的页面
        if (Global.getShowGuide(this)) {
            roadGuide.setVisibility(View.VISIBLE);
            roadGuideNext.setVisibility(View.VISIBLE);
            roadGuideSkip.setVisibility(View.VISIBLE);
            roadGuideKnow.setVisibility(View.GONE);
            showGuide();
        } else {
            roadGuide.setVisibility(View.GONE);
            roadGuideNext.setVisibility(View.GONE);
            roadGuideSkip.setVisibility(View.GONE);
            roadGuideKnow.setVisibility(View.GONE);
            if (isMapLoaded)
                startTimer();
        }
    }


    /**
     * Shows the page for the current index and then increments it: 0 shows jtb_road_guide_1, 1
     * shows jtb_road_guide_0, and 2 shows jtb_road_guide_2 with only the Know button. Any other
     * index, including the -1 set by Skip, hides the guide and starts polling when isShowGuided
     * and isMapLoaded are both true.
     */
    private void showGuide() {
        if (Global.getShowGuide(this)) {
            if (showGuide == 0) {
                roadGuideNext.setVisibility(View.VISIBLE);
                roadGuideSkip.setVisibility(View.VISIBLE);
                roadGuideKnow.setVisibility(View.GONE);
                roadGuide.setBackgroundResource(R.drawable.jtb_road_guide_1);
            } else if (showGuide == 1) {
                roadGuideNext.setVisibility(View.VISIBLE);
                roadGuideSkip.setVisibility(View.VISIBLE);
                roadGuideKnow.setVisibility(View.GONE);
                roadGuide.setBackgroundResource(R.drawable.jtb_road_guide_0);
            } else if (showGuide == 2) {
                roadGuideNext.setVisibility(View.GONE);
                roadGuideSkip.setVisibility(View.GONE);
                roadGuideKnow.setVisibility(View.VISIBLE);
                roadGuide.setBackgroundResource(R.drawable.jtb_road_guide_2);
            } else { // 引导结束
                roadGuide.setVisibility(View.GONE);
                roadGuideNext.setVisibility(View.GONE);
                roadGuideSkip.setVisibility(View.GONE);
                roadGuideKnow.setVisibility(View.GONE);
                if (isShowGuided && isMapLoaded)
                    startTimer();
            }
            showGuide++;
        } else {
            roadGuide.setVisibility(View.GONE);
            roadGuideNext.setVisibility(View.GONE);
            roadGuideSkip.setVisibility(View.GONE);
            roadGuideKnow.setVisibility(View.GONE);
            if (isMapLoaded)
                startTimer();
        }
    }
}
