/*
 * Collects an accident report on one screen and hands it on to DealWayActivity in a Bundle. The
 * report holds the time, an address from a single location fix or from the map screen, a type and
 * a reason picked on other screens, up to seven photos, the reporter's plate and phone, and up to
 * four other parties. Photos from the camera or the gallery come back through onActivityResult,
 * are scaled and saved, and are kept twice: in per-slot fields (front, detail, back, plus a
 * four-slot grid list) and in allCropPhotoPath, whose order the viewer indices and resumeView's
 * deletions depend on. Each onResume runs the location permission check and resumeView, which
 * applies a delete position stored in Global and redraws the photo slots. Plate provinces come
 * from one shared chooser grid, and the which field routes its taps to one of five plates.
 */
package cn.galberex.module.dealAccident.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventPlams;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.dealAccident.DealAccidentActivity;
import cn.galberex.module.dealAccident.DealWayActivity;
import cn.galberex.module.dealAccident.choosetype.AccidentReasonActivity;
import cn.galberex.module.dealAccident.choosetype.AccidentTypeActivity;
import cn.galberex.module.dealAccident.map.changeAddrActivity;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.PathManger;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ReportAccidentFragment extends BaseFragment {
    @BindView(R.id.fragment_reportAccident_tvTime)
    TextView fragment_reportAccident_tvTime;
    @BindView(R.id.fragment_reportAccident_ivPicFront)
    ImageView fragment_reportAccident_ivPicFront;
    @BindView(R.id.fragment_reportAccident_ivPicDetail)
    ImageView fragment_reportAccident_ivPicDetail;
    @BindView(R.id.fragment_reportAccident_ivPicBack)
    ImageView fragment_reportAccident_ivPicBack;
    @BindView(R.id.fragment_reportAccident_tvType)
    TextView fragment_reportAccident_tvType;
    /**
     * These two backgrounds are swapped between chosen and not chosen by onClearClick and
     * onUncearClick, so exactly one of the pair shows as chosen after either tap.
     */
    @BindView(R.id.fragment_reportAccident_rlPicClear)
    RelativeLayout fragment_reportAccident_rlPicClear;
    @BindView(R.id.fragment_reportAccident_rlPicUnclear)
    RelativeLayout fragment_reportAccident_rlPicUnclear;
    @BindView(R.id.fragment_reportAccident_tvAddress)
    TextView fragment_reportAccident_tvAddress;
    @BindView(R.id.fragment_reportAccident_ivPicFourth)
    ImageView fragment_reportAccident_ivPicFourth;
    @BindView(R.id.fragment_reportAccident_ivPicFifth)
    ImageView fragment_reportAccident_ivPicFifth;
    @BindView(R.id.fragment_reportAccident_ivPicSixth)
    ImageView fragment_reportAccident_ivPicSixth;
    @BindView(R.id.fragment_reportAccident_ivPicSeventh)
    ImageView fragment_reportAccident_ivPicSeventh;

    /**
     * Host activity, cast in initView. While they are empty, the three fixed photo slots call its
     * showMenu with their own slot index.
     */
    private DealAccidentActivity dealAccidentActivity;

    /**
     * Starts false. onNextStepClick sends it as responsibleClear, 1 when true and 0 when false.
     */
    private boolean isClear = false;
    @BindView(R.id.fragment_reportAccident_rlProvinceChoose)
    RelativeLayout fragment_reportAccident_rlProvinceChoose;
    @BindView(R.id.fragment_reportAccident_recyclerView)
    RecyclerView fragment_reportAccident_recyclerView;
    /**
     * Built once by RefreshList and shared by all five plate choosers. Each opener resets its
     * selection to that plate's saved position before the grid is shown.
     */
    private ProvinceAdapter provinceAdapter;
    /**
     * Province list filled in initData. Every saved chooser position below is an index into it, so
     * its order must not change. Index 9 is 浙, and deleteOtherPeopleBlock writes that text back
     * together with index 9 when it clears a block.
     */
    private List<Province> content = new ArrayList<>();

    /**
     * Chooser positions for the own plate and for each other party's plate. They all start at 9,
     * which matches the initial selection RefreshList gives the adapter.
     */
    private int myProvinceSelected = 9;//京：0
    private int otherFirstProvinceSelected = 9;
    private int otherSecondProvinceSelected = 9;
    private int otherThirdProvinceSelected = 9;
    private int otherFourthProvinceSelected = 9;
    private int which = -1;//-1:默认，0：本车，1：对方车1，2：对方车2，3：对方车3，4：对方车4，

    private int otherSideBlockSize = 1;//1~4表示显示1~4个车块，其他默认是1

    @BindView(R.id.fragment_reportAccident_tvMyProvince)
    TextView fragment_reportAccident_tvMyProvince;
    @BindView(R.id.fragment_reportAccident_etMyCarNo)
    EditText fragment_reportAccident_etMyCarNo;
    @BindView(R.id.fragment_reportAccident_llOtherFirst)
    LinearLayout fragment_reportAccident_llOtherFirst;
    @BindView(R.id.fragment_reportAccident_tvOtherProvinceFirst)
    TextView fragment_reportAccident_tvOtherProvinceFirst;
    @BindView(R.id.fragment_reportAccident_etOtherCarNoFirst)
    EditText fragment_reportAccident_etOtherCarNoFirst;
    @BindView(R.id.fragment_reportAccident_etOtherTelFirst)
    EditText fragment_reportAccident_etOtherTelFirst;
    @BindView(R.id.fragment_reportAccident_etOtherNameFirst)
    EditText fragment_reportAccident_etOtherNameFirst;
    @BindView(R.id.fragment_reportAccident_llOtherSecond)
    LinearLayout fragment_reportAccident_llOtherSecond;
    @BindView(R.id.fragment_reportAccident_etOtherTelSecond)
    EditText fragment_reportAccident_etOtherTelSecond;
    @BindView(R.id.fragment_reportAccident_etOtherNameSecond)
    EditText fragment_reportAccident_etOtherNameSecond;
    @BindView(R.id.fragment_reportAccident_tvOtherProvinceSecond)
    TextView fragment_reportAccident_tvOtherProvinceSecond;
    @BindView(R.id.fragment_reportAccident_etOtherCarNoSecond)
    EditText fragment_reportAccident_etOtherCarNoSecond;
    @BindView(R.id.fragment_reportAccident_llOtherThird)
    LinearLayout fragment_reportAccident_llOtherThird;
    @BindView(R.id.fragment_reportAccident_etOtherTelThird)
    EditText fragment_reportAccident_etOtherTelThird;
    @BindView(R.id.fragment_reportAccident_etOtherNameThird)
    EditText fragment_reportAccident_etOtherNameThird;
    @BindView(R.id.fragment_reportAccident_tvOtherProvinceThird)
    TextView fragment_reportAccident_tvOtherProvinceThird;
    @BindView(R.id.fragment_reportAccident_etOtherCarNoThird)
    EditText fragment_reportAccident_etOtherCarNoThird;
    @BindView(R.id.fragment_reportAccident_llOtherFourth)
    LinearLayout fragment_reportAccident_llOtherFourth;
    @BindView(R.id.fragment_reportAccident_etOtherTelFourth)
    EditText fragment_reportAccident_etOtherTelFourth;
    @BindView(R.id.fragment_reportAccident_etOtherNameFourth)
    EditText fragment_reportAccident_etOtherNameFourth;
    @BindView(R.id.fragment_reportAccident_tvOtherProvinceFourth)
    TextView fragment_reportAccident_tvOtherProvinceFourth;
    @BindView(R.id.fragment_reportAccident_etOtherCarNoFourth)
    EditText fragment_reportAccident_etOtherCarNoFourth;
    @BindView(R.id.fragment_reportAccident_scrollView)
    ScrollView fragment_reportAccident_scrollView;
    @BindView(R.id.fragment_reportAccident_etName)
    EditText fragment_reportAccident_etName;
    @BindView(R.id.fragment_reportAccident_tvReason)
    TextView fragment_reportAccident_tvReason;
    @BindView(R.id.fragment_reportAccident_etReportPhone)
    EditText fragment_reportAccident_etReportPhone;
    @BindView(R.id.fragment_reportAccident_tvPic)
    TextView fragment_reportAccident_tvPic;
    @BindView(R.id.fragment_reportAccident_hsv)
    HorizontalScrollView fragment_reportAccident_hsv;
    @BindView(R.id.fragment_reportAccident_etAccidentDetail)
    EditText fragment_reportAccident_etAccidentDetail;
    @BindView(R.id.fragment_reportAccident_rlChooseReason)
    RelativeLayout fragment_reportAccident_rlChooseReason;

    boolean isFirstLoc = true;
    /**
     * Created in initView before the first onResume, stopped in onPause, then destroyed and set to
     * null in onDestroy. startLocation and stopLocation call it without a null check.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * The request is for a single fix (see setOnceLocation). Only the first successful result
     * fills the address and coordinates, so a fix arriving later does not overwrite an address
     * the user already changed on the map screen.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //定位成功回调信息，设置相关消息
            //只在首次定位时填入事故地址
            if (isFirstLoc && amapLocation != null && amapLocation.getErrorCode() == 0) {
                isFirstLoc = false;
                accidentAddress.accidentAddr = amapLocation.getAddress();
                // The coordinates are stored with the address because onNextStepClick sends them
                // as coord_x and coord_y.
                accidentAddress.accidentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                fragment_reportAccident_tvAddress.setText(accidentAddress.accidentAddr);
            }
        }
    };

    /**
     * Address and coordinates for the report. The first location fix fills this object in place. A
     * CHANGE_ADDRESS result replaces the whole object from stored JSON and can leave it null, so
     * onNextStepClick checks for null first.
     */
    AccidentAddress accidentAddress = new AccidentAddress();

    /**
     * Turns the address JSON stored in Global back into an AccidentAddress after the map screen
     * returns.
     */
    Gson gson = new Gson();

    private static final int TAKE_PICTURE = 0;//拍照
    private static final int CHOOSE_PICTURE = 1;//从相册选择
    private MaterialDialog dialogPics;//提交照片方式对话框
    public static final int CROP = 2;//触发裁剪
    private static final int CHANGE_ADDRESS = 3; //修改事故地点
    /**
     * File the camera was told to write to. It is saved in onSaveInstanceState, restored in
     * initView, and used by onActivityResult when the result carries no image URI.
     */
    private String tempPhotoPath = "";
    /**
     * Source file of the photo being processed, resolved in onActivityResult from the gallery URI
     * or from the camera path. It is reset to empty at the start of each result.
     */
    private String tempImagePath = "";

    /**
     * Passed to ImageTools.getBitmapScale as both the width limit and the height limit for every
     * picked photo.
     */
    private final int IMAGE_MAX_LENGTH = 800;

    /**
     * All current photo paths in display order: front, detail and back when they are set, then the
     * grid photos. onActivityResult rebuilds it after each pick, resumeView removes entries by
     * position, and the click handlers compute viewer indices against this order. For example,
     * with front and back set and detail empty, the back photo is at index 1.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();

    /**
     * Name and full path of the most recently saved photo: the current milliseconds plus .png,
     * under Constants.IMAGE_CACHE_PATH.
     */
    private String tempCropPhotoPath = "";
    private String tempCropPhotoName = "";
    /**
     * Path and file name for each of the three required slots. An empty path means the slot is
     * unfilled; the click handlers, resumeView and onNextStepClick all test this with equals("").
     */
    private String picFrontPath = "";
    private String picFrontName = "";
    private String picDetailPath = "";
    private String picDetailName = "";
    private String picBackPath = "";
    private String picBackName = "";
    private ArrayList<String> otherFourPicPath = new ArrayList<>();//其他四宫格照片
    /**
     * Kept parallel to otherFourPicPath. Both lists are appended together in onActivityResult and
     * removed at the same index in resumeView, so their sizes stay equal and the names line up
     * with the paths.
     */
    private ArrayList<String> otherFourPicName = new ArrayList<>();

    private int ClickWhichPic = -1;//-1：默认，0：车辆碰撞前方部位照片，1：车辆碰撞详细部位照片，2：车辆碰撞后方部位照片，3~6：其他四宫格照片

    /**
     * Stays "-1" until AccidentTypeActivity returns a code. onNextStepClick refuses to continue
     * while it is still "-1".
     */
    private String accidentTypeCode = "-1";

    /**
     * Stays "-1" until AccidentReasonActivity returns a code. The reason is optional, and
     * onNextStepClick sends "-1" as an empty string.
     */
    private String accidentReasonCode = "-1";

    /**
     * time picker view
     */
    TimePickerView pvTime;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Restores the camera target first, so a result that arrives after the fragment is
        // recreated still finds the photo.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        View view = inflater.inflate(R.layout.fragment_report_accident, null);
        // Views must be bound before init, because init writes into the phone field. A host that
        // is not a DealAccidentActivity makes the cast below throw ClassCastException.
        ButterKnife.bind(this, view);
        initLocation();
        init();
        dealAccidentActivity = (DealAccidentActivity) getActivity();
        return view;
    }

    /**
     * Builds the time picker and the photo-source dialog. It then pre-fills the reporter phone
     * with the stored account and places the cursor after its last character.
     */
    private void init() {
        initRemindTime();
        initNotice();
        String phone = Global.getUserAccount(getContext());
        fragment_reportAccident_etReportPhone.setText(phone);
        fragment_reportAccident_etReportPhone.setSelection(phone.length());
    }

    /**
     * Builds the photo-source dialog once. Both options dismiss it before acting: one starts the
     * camera through the permission check, the other opens the gallery. The slot the photo will
     * fill was already recorded in ClickWhichPic by the tap that opened the dialog.
     */
    private void initNotice() {
        dialogPics = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_pic_from, false)
                .theme(Theme.LIGHT)
                .build();
        View view = dialogPics.getCustomView();
        LinearLayout tvTakePic = view.findViewById(R.id.TakePic);
        tvTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                showCameraWithCheck();
            }
        });
        LinearLayout tvAlbum = view.findViewById(R.id.Album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                openAlbum();
            }
        });
    }

    /**
     * Entry point for the camera. The generated dispatcher calls showCamera only when both camera
     * and fine location are granted; otherwise the camera rationale, denial or never-ask method
     * runs.
     */
    public void showCameraWithCheck() {
        ReportAccidentFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    /**
     * Opens the gallery picker under request code CROP, the same code the camera uses, so
     * onActivityResult handles both sources on one path. The picked image arrives as the data URI
     * of the result Intent.
     */
    public void openAlbum() {
        // 直接调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // Each launch of another screen first calls setNeedAlarm(false) on the host. If the host
        // is not a BaseActivity, the cast throws; the exception is swallowed so the launch still
        // happens.
        try {
            ((BaseActivity) mContext).setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, CROP);
    }


    /**
     * Forwards permission results to the generated dispatcher. The dispatcher matches the request
     * code it issued and calls the granted, denied or never-ask method for that request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReportAccidentFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 位置权限申请成功，该方法被调用-->Location
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocation() {
        // Runs only once fine location is granted. It starts a single fix whose result reaches
        // locationListener.
        startLocation();
    }

    /**
     * 当需要展示位置权限解释时，该方法被调用
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            ((BaseActivity) getContext()).setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The dialog cannot be dismissed by tapping outside it, so the request always ends with
        // either proceed, which asks the system again, or cancel, which leads to
        // showDeniedForLocation.
        new MaterialDialog.Builder(getContext())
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

    /**
     * 当权限被拒绝时，该方法被调用
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        // Only a short message is shown here. The address stays empty until a later resume is
        // granted, and until then onNextStepClick stops at its address check.
        Utils.show(getContext(), R.string.Dialog_Location_OnPermissionDenied);
    }

    /**
     * 当权限被拒绝且用户选择不再提示时，该方法被调用
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(getContext(), R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * The options must be set before starting. getDefaultOption builds a new option object on each
     * call.
     */
    private void startLocation() {
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Called from onPause, so any running request stops while the screen is not in the foreground.
     * onResume starts one again.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * Releases the client and sets the field to null. The null check makes a second call do
     * nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // 销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，这里为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        // 30000 ms is a 30-second limit for the network request.
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        // Needed because locationListener reads getAddress() from the fix.
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // One fix per start. onResume starts a new one each time permission is granted.
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        // This setter is static, so it applies to every location client in the process, not only
        // to the option built here.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * Creates the client and attaches the listener. No location is requested until the permission
     * check in onResume succeeds.
     */
    private void initLocation() {
        //初始化客户端
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location permission is checked on every resume except right after a never-ask denial.
        // When granted, showLocation starts a single fix, but the listener only writes the first
        // fix it receives.
        if (!isLocationNeverAsked) {
            ReportAccidentFragmentPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // Applies any delete position stored in Global and redraws the counter and photo slots
        // each time the screen returns to the foreground.
        resumeView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the client on every pause; onResume restarts it through the permission check.
        stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is destroyed only here, after the fragment itself is destroyed.
        destroyLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across recreation of the fragment. Without it, a camera result
        // without a URI would resolve to an empty path and be reported as a missing image.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    /**
     * 相机权限申请成功，该方法被调用-->Camera
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION})
    void showCamera() {
        // Requires both camera and fine location. It picks a new file path, inserts a MediaStore
        // row whose DATA column is that path, and passes the returned URI as EXTRA_OUTPUT so the
        // camera writes there. The result returns under CROP, the same as a gallery pick.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContext().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            ((BaseActivity) mContext).setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, CROP);
    }

    /**
     * 当需要展示相机权限解释时，该方法被调用
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            ((BaseActivity) getContext()).setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Same rationale flow as for location, but with the camera texts. Agreeing asks again for
        // both permissions together; declining leads to showDeniedForCamera.
        new MaterialDialog.Builder(getContext())
                .theme(Theme.LIGHT)
                .title(R.string.IllegalReport_Dialog_Notice)
                .content(R.string.IllegalReport_Dialog_Camera_content)
                .positiveText(R.string.IllegalReport_Dialog_Agree)
                .negativeText(R.string.IllegalReport_Dialog_Disagree)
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

    /**
     * 当权限被拒绝时，该方法被调用
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION})
    void showDeniedForCamera() {
        Utils.show(getContext(), R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    /**
     * 当权限被拒绝且用户选择不再提示时，该方法被调用
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskForCamera() {
        Utils.show(getContext(), R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    /**
     *
     * @param currentPosition
     * @param urlList 如果使用本地裁剪拍照，则传本地路径
     * @param isURL
     */
    protected void imageBrowse(int currentPosition,
                               ArrayList<String> urlList,
                               boolean isURL) {
        try {
            ((BaseActivity) getContext()).setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Opens ImagePagerActivity at currentPosition. The callers in this class always pass
        // allCropPhotoPath with local paths and isURL false, so currentPosition must follow that
        // list's order.
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urlList);
        intent.putExtra("image_index", currentPosition);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The current time is the default accident time. A pick from pvTime overwrites this text
        // in the same format.
        fragment_reportAccident_tvTime.setText(getRemindTime(new Date()));
        fragment_reportAccident_ivPicFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicDetail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicFourth.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicFifth.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicSixth.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_ivPicSeventh.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fragment_reportAccident_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fragment_reportAccident_recyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        // 31 entries. A tapped position in this list is what RefreshList stores in the selected
        // fields, and getProvinceShort gives the character that is written in front of the plate
        // number.
        content.add(new Province("京", "北京"));
        content.add(new Province("粤", "广东"));
        content.add(new Province("沪", "上海"));
        content.add(new Province("津", "天津"));
        content.add(new Province("湘", "湖南"));
        content.add(new Province("鄂", "湖北"));
        content.add(new Province("豫", "河南"));
        content.add(new Province("冀", "河北"));
        content.add(new Province("苏", "江苏"));
        content.add(new Province("浙", "浙江"));
        content.add(new Province("赣", "江西"));
        content.add(new Province("川", "四川"));
        content.add(new Province("贵", "贵州"));
        content.add(new Province("皖", "安徽"));
        content.add(new Province("鲁", "山东"));
        content.add(new Province("晋", "山西"));
        content.add(new Province("辽", "辽宁"));
        content.add(new Province("吉", "吉林"));
        content.add(new Province("闽", "福建"));
        content.add(new Province("渝", "重庆"));
        content.add(new Province("桂", "广西"));
        content.add(new Province("宁", "宁夏"));
        content.add(new Province("青", "青海"));
        content.add(new Province("云", "云南"));
        content.add(new Province("琼", "海南"));
        content.add(new Province("陕", "陕西"));
        content.add(new Province("甘", "甘肃"));
        content.add(new Province("黑", "黑龙江"));
        content.add(new Province("蒙", "内蒙古"));
        content.add(new Province("新", "新疆"));
        content.add(new Province("藏", "西藏"));
        // RefreshList creates the adapter only while it is still null.
        RefreshList(content);
    }

    /**
     * Consumes a pending delete position from Global, then redraws the photo counter and slots.
     * The position indexes allCropPhotoPath, so it is mapped back to either a fixed slot or the
     * grid list by first counting the filled fixed slots.
     */
    private void resumeView() {

        /*
        1、line为-1时不删除，按四宫格照片数刷新显示
        2、line不为-1时，分别处理前三张和四宫格照片
         */
        int line = Global.getDeleteNum(getContext());
        if (line != -1) {
            // The stored delete position is reset to -1 once read, and a position outside the
            // list is ignored. A later resume therefore does not apply the same deletion twice.
            if (line < allCropPhotoPath.size()) {
                allCropPhotoPath.remove(line);
            } else {
                line = -1;
            }
            Global.setDeleteNum(getContext(), -1);
        }
        // The counter is built after any removal. For example, three fixed photos plus one grid
        // photo give 图片（4/7）.
        fragment_reportAccident_tvPic.setText("图片（" + allCropPhotoPath.size() + "/7）");
        // Number of filled fixed slots. These slots take the first positions of allCropPhotoPath.
        int countPicNoWhich = 0;
        if (!picFrontPath.equals("")) {
            ++countPicNoWhich;
        }
        if (!picDetailPath.equals("")) {
            ++countPicNoWhich;
        }
        if (!picBackPath.equals("")) {
            ++countPicNoWhich;
        }

        if (line != -1 && countPicNoWhich > line) {
            //对应line的照片是三宫格照片
            switch(line){
                // Position 0 is the first filled fixed slot in front, detail, back order, so the
                // first non-empty one of the three is cleared.
                case 0:
                    if (!picFrontPath.equals("")) {
                        picFrontPath = "";
                        picFrontName = "";
                        fragment_reportAccident_ivPicFront.setImageBitmap(null);
                    } else if (!picDetailPath.equals("")) {
                        picDetailPath = "";
                        picDetailName = "";
                        fragment_reportAccident_ivPicDetail.setImageBitmap(null);
                    } else {
                        picBackPath = "";
                        picBackName = "";
                        fragment_reportAccident_ivPicBack.setImageBitmap(null);
                    }
                    break;
                // Position 1 is the second filled fixed slot. That is detail when both front and
                // detail are set, and back otherwise. Example: front and back set, detail empty,
                // so position 1 clears back.
                case 1:
                    if (!picFrontPath.equals("")) {
                        if (!picDetailPath.equals("")) {
                            picDetailPath = "";
                            picDetailName = "";
                            fragment_reportAccident_ivPicDetail.setImageBitmap(null);
                        } else {
                            picBackPath = "";
                            picBackName = "";
                            fragment_reportAccident_ivPicBack.setImageBitmap(null);
                        }
                    } else {
                        picBackPath = "";
                        picBackName = "";
                        fragment_reportAccident_ivPicBack.setImageBitmap(null);
                    }
                    break;
                // Position 2 is only reached when all three fixed slots are filled, so it is
                // always back.
                case 2:
                    picBackPath = "";
                    picBackName = "";
                    fragment_reportAccident_ivPicBack.setImageBitmap(null);
                    break;
            }

        }else{
            //对应line的照片是四宫格照片
            if (line != -1) {
                // Shifts past the fixed slots. For example, with two fixed photos, position 3
                // removes grid index 1.
                int index = line - countPicNoWhich;
                otherFourPicPath.remove(index);
                otherFourPicName.remove(index);
            }
            // Shows the filled grid slots plus one empty slot after them as the add target, and
            // clears the unused images. For example, with one photo the fourth slot shows it and
            // the fifth stays visible and empty. With four photos the slots are left as they are.
            switch (otherFourPicPath.size()) {
                case 0:
                    fragment_reportAccident_ivPicSeventh.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicSixth.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicFifth.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicFourth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                    fragment_reportAccident_ivPicSixth.setImageBitmap(null);
                    fragment_reportAccident_ivPicFifth.setImageBitmap(null);
                    fragment_reportAccident_ivPicFourth.setImageBitmap(null);
                    break;
                case 1:

                    fragment_reportAccident_ivPicSeventh.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicSixth.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicFifth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicFourth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                    fragment_reportAccident_ivPicSixth.setImageBitmap(null);
                    fragment_reportAccident_ivPicFifth.setImageBitmap(null);
                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                    break;
                case 2:

                    fragment_reportAccident_ivPicSeventh.setVisibility(View.GONE);
                    fragment_reportAccident_ivPicSixth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicFifth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicFourth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                    fragment_reportAccident_ivPicSixth.setImageBitmap(null);
                    fragment_reportAccident_ivPicFifth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(1)));
                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                    break;
                case 3:
                    fragment_reportAccident_ivPicSeventh.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicSixth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicFifth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicFourth.setVisibility(View.VISIBLE);
                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                    fragment_reportAccident_ivPicSixth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(2)));
                    fragment_reportAccident_ivPicFifth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(1)));
                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                    break;
                case 4:

                    break;
            }
        }
    }

    /**
     * Creates the adapter once, with position 9 selected. For each grid tap, it closes the
     * chooser, marks the tapped position, stores it in the selected field that which points to,
     * and writes its short form into that plate's province text. which keeps the value set by the
     * last opener, and while it is -1 a tap only closes the chooser.
     */
    private void RefreshList(final List<Province> content) {
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(getContext(), content, 9);
            fragment_reportAccident_recyclerView.setAdapter(provinceAdapter);
            provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    fragment_reportAccident_rlProvinceChoose.setVisibility(View.GONE);
                    provinceAdapter.setSelected(position);
                    switch (which) {
                        case 0:
                            myProvinceSelected = position;
                            fragment_reportAccident_tvMyProvince.setText(content.get(position).getProvinceShort());
                            break;
                        case 1:
                            otherFirstProvinceSelected = position;
                            fragment_reportAccident_tvOtherProvinceFirst.setText(content.get(position).getProvinceShort());
                            break;
                        case 2:
                            otherSecondProvinceSelected = position;
                            fragment_reportAccident_tvOtherProvinceSecond.setText(content.get(position).getProvinceShort());
                            break;
                        case 3:
                            otherThirdProvinceSelected = position;
                            fragment_reportAccident_tvOtherProvinceThird.setText(content.get(position).getProvinceShort());
                            break;
                        case 4:
                            otherFourthProvinceSelected = position;
                            fragment_reportAccident_tvOtherProvinceFourth.setText(content.get(position).getProvinceShort());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Request code 2001 is matched in onActivityResult, which reads the code and name extras from
     * the result.
     */
    @OnClick(R.id.fragment_reportAccident_rlChooseReason)
    public void onChooseReasonClick() {
        Intent intent = new Intent(getContext(), AccidentReasonActivity.class);
        try {
            ((BaseActivity) mContext).setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, 2001);
    }

    /**
     * The choice made on the map screen is not read from the result Intent. Under CHANGE_ADDRESS,
     * onActivityResult reloads it from the JSON stored in Global.
     */
    @OnClick(R.id.fragment_reportAccident_rlChangeAddress)
    public void onChangeAccidentAddressClick() {
        Intent intent = new Intent(getContext(), changeAddrActivity.class);
        try {
            ((BaseActivity) mContext).setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, CHANGE_ADDRESS);
    }

    /**
     * pvTime is built in init, which runs from initView, so it exists before any click can arrive.
     */
    @OnClick(R.id.fragment_reportAccident_rlChangeTime)
    public void onChangeAccidentTimeClick() {
        //时间选择器
        try {
            ((BaseActivity) getContext()).setNeedAlarm(false);
        } catch (Exception e) {

        }
        pvTime.show();
    }

    /**
     * An empty slot calls the host's showMenu with slot 0 and records ClickWhichPic, so the next
     * picked photo lands here. A filled slot opens the viewer at index 0, because front is always
     * first in allCropPhotoPath when it is set.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicFront)
    public void onPicFrontClick() {
        if (picFrontPath.equals("")) {
            ClickWhichPic = 0;
            dealAccidentActivity.showMenu(0);
        } else {
            imageBrowse(0, allCropPhotoPath, false);
        }
    }

    /**
     * Detail is at index 1 only when front is set; otherwise it is at index 0.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicDetail)
    public void onPicDetailClick() {
        if (picDetailPath.equals("")) {
            ClickWhichPic = 1;
            dealAccidentActivity.showMenu(1);
        } else {
            if (picFrontPath.equals("")) {
                imageBrowse(0, allCropPhotoPath, false);
            } else {
                imageBrowse(1, allCropPhotoPath, false);
            }
        }
    }

    /**
     * Back's index equals the number of filled slots before it. For example, front empty and
     * detail set gives index 1.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicBack)
    public void onPicBackClick() {
        if (picBackPath.equals("")) {
            ClickWhichPic = 2;
            dealAccidentActivity.showMenu(2);
        } else {
            int index = 0;
            if (!picFrontPath.equals("")) {
                ++index;
            }
            if (!picDetailPath.equals("")) {
                ++index;
            }
            imageBrowse(index, allCropPhotoPath, false);
        }
    }

    /**
     * Unlike the fixed slots, grid slots open this fragment's own photo-source dialog. The fourth
     * slot adds a photo only while the grid is empty; otherwise it shows the first grid photo,
     * whose index equals the count of filled fixed slots.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicFourth)
    public void onPicFourthClick() {
        if (0 == otherFourPicPath.size()) {
            ClickWhichPic = 3;
            try {
                ((BaseActivity) getContext()).setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            int index = 0;
            if (!picFrontPath.equals("")) {
                ++index;
            }
            if (!picDetailPath.equals("")) {
                ++index;
            }
            if (!picBackPath.equals("")) {
                ++index;
            }
            imageBrowse(index, allCropPhotoPath, false);
        }
    }

    /**
     * The fifth slot is the add target only when exactly one grid photo exists, which matches the
     * empty slot resumeView shows. Otherwise it opens grid photo 1, at the fixed-slot count plus
     * 1.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicFifth)
    public void onPicFifthClick() {
        if (1 == otherFourPicPath.size()) {
            ClickWhichPic = 4;
            try {
                ((BaseActivity) getContext()).setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            int index = 0;
            if (!picFrontPath.equals("")) {
                ++index;
            }
            if (!picDetailPath.equals("")) {
                ++index;
            }
            if (!picBackPath.equals("")) {
                ++index;
            }
            imageBrowse(index + 1, allCropPhotoPath, false);
        }
    }

    /**
     * Add target only when exactly two grid photos exist; otherwise it views grid photo 2, at the
     * fixed-slot count plus 2.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicSixth)
    public void onPicSixthClick() {
        if (2 == otherFourPicPath.size()) {
            ClickWhichPic = 5;
            try {
                ((BaseActivity) getContext()).setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            int index = 0;
            if (!picFrontPath.equals("")) {
                ++index;
            }
            if (!picDetailPath.equals("")) {
                ++index;
            }
            if (!picBackPath.equals("")) {
                ++index;
            }
            imageBrowse(index + 2, allCropPhotoPath, false);
        }
    }

    /**
     * Add target only when exactly three grid photos exist; otherwise it views grid photo 3, at
     * the fixed-slot count plus 3.
     */
    @OnClick(R.id.fragment_reportAccident_ivPicSeventh)
    public void onPicSeventhClick() {
        if (3 == otherFourPicPath.size()) {
            ClickWhichPic = 6;
            try {
                ((BaseActivity) getContext()).setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            int index = 0;
            if (!picFrontPath.equals("")) {
                ++index;
            }
            if (!picDetailPath.equals("")) {
                ++index;
            }
            if (!picBackPath.equals("")) {
                ++index;
            }
            imageBrowse(index + 3, allCropPhotoPath, false);
        }
    }

    /**
     * Request code 2000 is matched in onActivityResult, which reads the type code and name.
     */
    @OnClick(R.id.fragment_reportAccident_rlChooseType)
    public void onChooseTypeClick() {
        Intent intent = new Intent(getContext(), AccidentTypeActivity.class);
        try {
            ((BaseActivity) mContext).setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, 2000);
    }

    /**
     * Selects the clear option. A second tap does nothing, so this works as one half of a
     * two-button choice together with onUncearClick.
     */
    @OnClick(R.id.fragment_reportAccident_rlClear)
    public void onClearClick() {
        if (!isClear) {
            isClear = true;
            fragment_reportAccident_rlPicClear.setBackgroundResource(R.drawable.jtb_icn_choose);
            fragment_reportAccident_rlPicUnclear.setBackgroundResource(R.drawable.jtb_icn_no_choose);
        }
    }

    @OnClick(R.id.fragment_reportAccident_rlUnclear)
    public void onUncearClick() {
        if (isClear) {
            isClear = false;
            fragment_reportAccident_rlPicClear.setBackgroundResource(R.drawable.jtb_icn_no_choose);
            fragment_reportAccident_rlPicUnclear.setBackgroundResource(R.drawable.jtb_icn_choose);
        }
    }

    /**
     * Each plate opener hides the keyboard, records which plate the next grid tap belongs to (0
     * for the own plate, 1 to 4 for the other parties), and restores that plate's saved position
     * before showing the grid.
     */
    @OnClick(R.id.fragment_reportAccident_rlMyProvince)
    public void onChooseMyProvinceClick(View view) {
        hideInput(view);
        which = 0;
        provinceAdapter.setSelected(myProvinceSelected);
        fragment_reportAccident_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_reportAccident_rlOtherProvinceFirst)
    public void onChooseOtherProvinceFirstClick(View view) {
        hideInput(view);
        which = 1;
        provinceAdapter.setSelected(otherFirstProvinceSelected);
        fragment_reportAccident_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_reportAccident_rlOtherProvinceSecond)
    public void onChooseOtherProvinceSecondClick(View view) {
        hideInput(view);
        which = 2;
        provinceAdapter.setSelected(otherSecondProvinceSelected);
        fragment_reportAccident_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_reportAccident_rlOtherProvinceThird)
    public void onChooseOtherProvinceThirdClick(View view) {
        hideInput(view);
        which = 3;
        provinceAdapter.setSelected(otherThirdProvinceSelected);
        fragment_reportAccident_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_reportAccident_rlOtherProvinceFourth)
    public void onChooseOtherProvinceFourthClick(View view) {
        hideInput(view);
        which = 4;
        provinceAdapter.setSelected(otherFourthProvinceSelected);
        fragment_reportAccident_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    /**
     * Checks fields in a fixed order and shows only the first problem found: address, front,
     * detail and back photos, accident type, then reporter phone. When all checks pass, it packs
     * the report, the other parties and both photo lists into a Bundle and opens DealWayActivity.
     */
    @OnClick(R.id.fragment_reportAccident_btnNextStep)
    public void onNextStepClick() {
        //先检查基本信息
        String cardNo = fragment_reportAccident_etReportPhone.getText().toString().trim();

        // accidentAddress can be null after a CHANGE_ADDRESS result whose stored JSON was missing.
        if (null == accidentAddress || accidentAddress.accidentAddr == null || accidentAddress.accidentAddr.equals("")) {
            Utils.show(getContext(), "地址获取失败！");
        } else {
            if (picFrontPath.equals("")) {
                Utils.show(getContext(), "请选择车辆碰撞前方部位照片");
            } else if (picDetailPath.equals("")) {
                Utils.show(getContext(), "请选择车辆碰撞详细部位照片");
            } else if (picBackPath.equals("")) {
                Utils.show(getContext(), "请选择车辆碰撞后方部位照片");
            } else if (accidentTypeCode.equals("-1")) {
                Utils.show(getContext(), "请选择事故类型");
            } else if (cardNo.equals("")) {
                Utils.show(getContext(), "请输入您的手机号");
            } else {

                //封装图片的路径list
                List<String> imagePaths = new ArrayList<>();
                // Paths are added in the same order as the names in imageSrcs: front, detail,
                // back, then the grid photos in pick order.
                imagePaths.add(picFrontPath);
                imagePaths.add(picDetailPath);
                imagePaths.add(picBackPath);
                imagePaths.addAll(otherFourPicPath);
                //封装图片名
                String imageSrcs = "";
                // Builds a comma-separated list with an accident/ prefix on each name. For
                // example, names a.png, b.png and c.png plus one grid photo d.png give
                // accident/a.png,accident/b.png,accident/c.png,accident/d.png.
                imageSrcs = imageSrcs + "accident/" + picFrontName;
                imageSrcs = imageSrcs + ",accident/" + picDetailName;
                imageSrcs = imageSrcs + ",accident/" + picBackName;
                int length = otherFourPicPath.size();
                for (int i = 0; i < length; ++i) {
                    imageSrcs = imageSrcs + ",accident/" + otherFourPicName.get(i);
                }
                //封装EventPlams
                EventPlams eventPlams = new EventPlams();
                eventPlams.addr = accidentAddress.accidentAddr;
                // The shown text is sent unchanged, in getRemindTime's yyyy-MM-dd HH:mm:ss format.
                eventPlams.warn_Time = fragment_reportAccident_tvTime.getText().toString();
                eventPlams.eventType = accidentTypeCode;
                eventPlams.responsibleClear = isClear ? 1 : 0;
                // coord_x takes longitude and coord_y takes latitude. accidentLatLng is set
                // together with accidentAddr, either by the location listener or by the stored
                // JSON.
                eventPlams.coord_x = accidentAddress.accidentLatLng.longitude;
                eventPlams.coord_y = accidentAddress.accidentLatLng.latitude;
                eventPlams.phone = cardNo;
                // The city code is read from Global at send time; nothing on this screen sets it.
                eventPlams.cityCode = Global.getAdCode(getContext());
                if (accidentReasonCode.equals("-1")) {
                    eventPlams.eventReason = "";
                } else {
                    eventPlams.eventReason = accidentReasonCode;
                }


                //封装content
                String content = fragment_reportAccident_etAccidentDetail.getText().toString().trim();
                eventPlams.content = content;

                //添加eventPlams车辆信息
                String warnUserName = fragment_reportAccident_etName.getText().toString().trim();
                eventPlams.warnUserName = warnUserName;
                String myCarNo = fragment_reportAccident_etMyCarNo.getText().toString().trim();
                if (!myCarNo.equals("")) {
                    // The plate is the shown province short form plus the upper-cased number. For
                    // example, 浙 and a12345 give 浙A12345. An empty number sends an empty plate,
                    // even though a province is shown.
                    String myCarNoAll = fragment_reportAccident_tvMyProvince.getText().toString() + myCarNo.toUpperCase();
                    eventPlams.hphm = myCarNoAll;
                } else {
                    eventPlams.hphm = "";
                }

                //获取对方车辆信息 --》EventCarList
                List<EventInfoCars> eventInfoCarsList = new ArrayList<>();
                String othercarFirstPhone = fragment_reportAccident_etOtherTelFirst.getText().toString().trim();
                String othercarFirstName = fragment_reportAccident_etOtherNameFirst.getText().toString().trim();
                String otherCarFirstNo = fragment_reportAccident_etOtherCarNoFirst.getText().toString().trim();
                String othercarSecondPhone = fragment_reportAccident_etOtherTelSecond.getText().toString().trim();
                String othercarSecondName = fragment_reportAccident_etOtherNameSecond.getText().toString().trim();
                String otherCarSecondNo = fragment_reportAccident_etOtherCarNoSecond.getText().toString().trim();
                String othercarThirdPhone = fragment_reportAccident_etOtherTelThird.getText().toString().trim();
                String othercarThirdName = fragment_reportAccident_etOtherNameThird.getText().toString().trim();
                String otherCarThirdNo = fragment_reportAccident_etOtherCarNoThird.getText().toString().trim();
                String othercarFourthPhone = fragment_reportAccident_etOtherTelFourth.getText().toString().trim();
                String othercarFourthName = fragment_reportAccident_etOtherNameFourth.getText().toString().trim();
                String otherCarFourthNo = fragment_reportAccident_etOtherCarNoFourth.getText().toString().trim();
                //对方车1
                if (!othercarFirstPhone.equals("") || !othercarFirstName.equals("") || !otherCarFirstNo.equals("")) {
                    EventInfoCars eventInfoCars1 = new EventInfoCars();
                    eventInfoCars1.isUper = 0;
                    eventInfoCars1.phone = othercarFirstPhone;
                    eventInfoCars1.realName = othercarFirstName;
                    if (otherCarFirstNo.equals("")) {
                        eventInfoCars1.hphm = "";
                    } else {
                        String myOtherCarNoFirst = fragment_reportAccident_tvOtherProvinceFirst.getText().toString() + otherCarFirstNo.toUpperCase();
                        eventInfoCars1.hphm = myOtherCarNoFirst;
                    }
                    eventInfoCarsList.add(eventInfoCars1);
                }
                //对方车2
                if (!othercarSecondPhone.equals("") || !othercarSecondName.equals("") || !otherCarSecondNo.equals("")) {
                    EventInfoCars eventInfoCars2 = new EventInfoCars();
                    eventInfoCars2.isUper = 0;
                    eventInfoCars2.phone = othercarSecondPhone;
                    eventInfoCars2.realName = othercarSecondName;
                    if (otherCarSecondNo.equals("")) {
                        eventInfoCars2.hphm = "";
                    } else {
                        String myOtherCarNoSecond = fragment_reportAccident_tvOtherProvinceSecond.getText().toString() + otherCarSecondNo.toUpperCase();
                        eventInfoCars2.hphm = myOtherCarNoSecond;
                    }
                    eventInfoCarsList.add(eventInfoCars2);
                }
                //对方车3
                if (!othercarThirdPhone.equals("") || !othercarThirdName.equals("") || !otherCarThirdNo.equals("")) {
                    EventInfoCars eventInfoCars3 = new EventInfoCars();
                    eventInfoCars3.isUper = 0;
                    eventInfoCars3.phone = othercarThirdPhone;
                    eventInfoCars3.realName = othercarThirdName;
                    if (otherCarThirdNo.equals("")) {
                        eventInfoCars3.hphm = "";
                    } else {
                        String myOtherCarNoThird = fragment_reportAccident_tvOtherProvinceThird.getText().toString() + otherCarThirdNo.toUpperCase();
                        eventInfoCars3.hphm = myOtherCarNoThird;
                    }
                    eventInfoCarsList.add(eventInfoCars3);
                }
                //对方车4
                if (!othercarFourthPhone.equals("") || !othercarFourthName.equals("") || !otherCarFourthNo.equals("")) {
                    EventInfoCars eventInfoCars4 = new EventInfoCars();
                    eventInfoCars4.isUper = 0;
                    eventInfoCars4.phone = othercarFourthPhone;
                    eventInfoCars4.realName = othercarFourthName;
                    if (otherCarFourthNo.equals("")) {
                        eventInfoCars4.hphm = "";
                    } else {
                        String myOtherCarNoFourth = fragment_reportAccident_tvOtherProvinceFourth.getText().toString() + otherCarFourthNo.toUpperCase();
                        eventInfoCars4.hphm = myOtherCarNoFourth;
                    }
                    eventInfoCarsList.add(eventInfoCars4);
                }
                // Both lists are ArrayList instances, which is what makes the Serializable casts
                // below valid.
                Bundle bundle = new Bundle();
                bundle.putSerializable("eventPlams", eventPlams);
                bundle.putSerializable("eventCarList", (Serializable) eventInfoCarsList);
                bundle.putString("imageSrcs", imageSrcs);
                bundle.putSerializable("imagePaths", (Serializable) imagePaths);
                try {
                    ((BaseActivity) mContext).setNeedAlarm(false);
                } catch (Exception e) {

                }
                Global.goNextActivity(getContext(), DealWayActivity.class, bundle);
            }

        }
    }


    @OnClick(R.id.fragment_reportAccident_ivPicOtherFirstDelete)
    public void onOtherFirstDeleteClick() {
        deleteOtherPeopleBlock(0);
    }

    @OnClick(R.id.fragment_reportAccident_ivPicOtherSecondDelete)
    public void onOtherSecondDeleteClick() {
        deleteOtherPeopleBlock(1);
    }

    @OnClick(R.id.fragment_reportAccident_ivPicOtherThirdDelete)
    public void onOtherThirdDeleteClick() {
        deleteOtherPeopleBlock(2);
    }

    @OnClick(R.id.fragment_reportAccident_ivPicOtherFourthDelete)
    public void onOtherFourthDeleteClick() {
        deleteOtherPeopleBlock(3);
    }


    /**
     * Reveals the next other-party block, from one up to four, and scrolls to the bottom. Past
     * four, the count is restored and a limit message is shown. Example: with four blocks shown,
     * the count goes to 5, reaches default, and returns to 4.
     */
    @OnClick(R.id.fragment_reportAccident_rlAddPeople)
    public void onAddPeopleClick() {
        ++otherSideBlockSize;
        switch (otherSideBlockSize) {
            case 1:
                fragment_reportAccident_llOtherFirst.setVisibility(View.VISIBLE);
                fragment_reportAccident_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case 2:
                fragment_reportAccident_llOtherSecond.setVisibility(View.VISIBLE);
                fragment_reportAccident_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case 3:
                fragment_reportAccident_llOtherThird.setVisibility(View.VISIBLE);
                fragment_reportAccident_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case 4:
                fragment_reportAccident_llOtherFourth.setVisibility(View.VISIBLE);
                fragment_reportAccident_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            default:
                --otherSideBlockSize;
                Utils.show(getContext(), getString(R.string.FragmentReportAccident_MostFourthOtherSIdePeopleInfo));
        }
    }

    private void deleteOtherPeopleBlock(int blockIndex) {
        //删除一个对方车辆信息块，后面块的内容依次前移，最后一块隐藏并清空
        --otherSideBlockSize;
        // Switches on the count after removal, which is also the index of the block to hide.
        // Example: three blocks and blockIndex 0 give a count of 2, so block 2 is hidden, blocks 1
        // and 2 move up into 0 and 1, and block 2 is cleared.
        switch (otherSideBlockSize) {
            case 0:
                fragment_reportAccident_llOtherFirst.setVisibility(View.GONE);
                fragment_reportAccident_etOtherTelFirst.setText("");
                fragment_reportAccident_etOtherNameFirst.setText("");
                // A cleared block goes back to 浙 with saved position 9, the same state RefreshList
                // starts with.
                fragment_reportAccident_tvOtherProvinceFirst.setText("浙");
                otherFirstProvinceSelected = 9;
                fragment_reportAccident_etOtherCarNoFirst.setText("");
                break;
            case 1:
                fragment_reportAccident_llOtherSecond.setVisibility(View.GONE);
                switch (blockIndex) {
                    case 0:
                        fragment_reportAccident_etOtherTelFirst.setText(fragment_reportAccident_etOtherTelSecond.getText().toString());
                        fragment_reportAccident_etOtherNameFirst.setText(fragment_reportAccident_etOtherNameSecond.getText().toString());
                        fragment_reportAccident_tvOtherProvinceFirst.setText(fragment_reportAccident_tvOtherProvinceSecond.getText().toString());
                        // Saved chooser positions move together with the text, so reopening the
                        // chooser highlights the province that moved up.
                        otherFirstProvinceSelected = otherSecondProvinceSelected;
                        fragment_reportAccident_etOtherCarNoFirst.setText(fragment_reportAccident_etOtherCarNoSecond.getText().toString());
                        fragment_reportAccident_etOtherTelSecond.setText("");
                        fragment_reportAccident_etOtherNameSecond.setText("");
                        fragment_reportAccident_tvOtherProvinceSecond.setText("浙");
                        otherSecondProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoSecond.setText("");
                        break;
                    case 1:
                        fragment_reportAccident_etOtherTelSecond.setText("");
                        fragment_reportAccident_etOtherNameSecond.setText("");
                        fragment_reportAccident_tvOtherProvinceSecond.setText("浙");
                        otherSecondProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoSecond.setText("");
                        break;
                }
                break;
            case 2:
                fragment_reportAccident_llOtherThird.setVisibility(View.GONE);
                switch (blockIndex) {
                    case 0:
                        fragment_reportAccident_etOtherTelFirst.setText(fragment_reportAccident_etOtherTelSecond.getText().toString());
                        fragment_reportAccident_etOtherNameFirst.setText(fragment_reportAccident_etOtherNameSecond.getText().toString());
                        fragment_reportAccident_tvOtherProvinceFirst.setText(fragment_reportAccident_tvOtherProvinceSecond.getText().toString());
                        otherFirstProvinceSelected = otherSecondProvinceSelected;
                        fragment_reportAccident_etOtherCarNoFirst.setText(fragment_reportAccident_etOtherCarNoSecond.getText().toString());
                        fragment_reportAccident_etOtherTelSecond.setText(fragment_reportAccident_etOtherTelThird.getText().toString());
                        fragment_reportAccident_etOtherNameSecond.setText(fragment_reportAccident_etOtherNameThird.getText().toString());
                        fragment_reportAccident_tvOtherProvinceSecond.setText(fragment_reportAccident_tvOtherProvinceThird.getText().toString());
                        otherSecondProvinceSelected = otherThirdProvinceSelected;
                        fragment_reportAccident_etOtherCarNoSecond.setText(fragment_reportAccident_etOtherCarNoThird.getText().toString());
                        fragment_reportAccident_etOtherTelThird.setText("");
                        fragment_reportAccident_etOtherNameThird.setText("");
                        fragment_reportAccident_tvOtherProvinceThird.setText("浙");
                        otherThirdProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoThird.setText("");
                        break;
                    case 1:
                        fragment_reportAccident_etOtherTelSecond.setText(fragment_reportAccident_etOtherTelThird.getText().toString());
                        fragment_reportAccident_etOtherNameSecond.setText(fragment_reportAccident_etOtherNameThird.getText().toString());
                        fragment_reportAccident_tvOtherProvinceSecond.setText(fragment_reportAccident_tvOtherProvinceThird.getText().toString());
                        otherSecondProvinceSelected = otherThirdProvinceSelected;
                        fragment_reportAccident_etOtherCarNoSecond.setText(fragment_reportAccident_etOtherCarNoThird.getText().toString());
                        fragment_reportAccident_etOtherTelThird.setText("");
                        fragment_reportAccident_etOtherNameThird.setText("");
                        fragment_reportAccident_tvOtherProvinceThird.setText("浙");
                        otherThirdProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoThird.setText("");
                        break;
                    case 2:
                        fragment_reportAccident_etOtherTelThird.setText("");
                        fragment_reportAccident_etOtherNameThird.setText("");
                        fragment_reportAccident_tvOtherProvinceThird.setText("浙");
                        otherThirdProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoThird.setText("");
                        break;
                }
                break;
            case 3:
                fragment_reportAccident_llOtherFourth.setVisibility(View.GONE);
                switch (blockIndex) {
                    case 0:
                        fragment_reportAccident_etOtherTelFirst.setText(fragment_reportAccident_etOtherTelSecond.getText().toString());
                        fragment_reportAccident_etOtherNameFirst.setText(fragment_reportAccident_etOtherNameSecond.getText().toString());
                        fragment_reportAccident_tvOtherProvinceFirst.setText(fragment_reportAccident_tvOtherProvinceSecond.getText().toString());
                        otherFirstProvinceSelected = otherSecondProvinceSelected;
                        fragment_reportAccident_etOtherCarNoFirst.setText(fragment_reportAccident_etOtherCarNoSecond.getText().toString());
                        fragment_reportAccident_etOtherTelSecond.setText(fragment_reportAccident_etOtherTelThird.getText().toString());
                        fragment_reportAccident_etOtherNameSecond.setText(fragment_reportAccident_etOtherNameThird.getText().toString());
                        fragment_reportAccident_tvOtherProvinceSecond.setText(fragment_reportAccident_tvOtherProvinceThird.getText().toString());
                        otherSecondProvinceSelected = otherThirdProvinceSelected;
                        fragment_reportAccident_etOtherCarNoSecond.setText(fragment_reportAccident_etOtherCarNoThird.getText().toString());
                        fragment_reportAccident_etOtherTelThird.setText(fragment_reportAccident_etOtherTelFourth.getText().toString());
                        fragment_reportAccident_etOtherNameThird.setText(fragment_reportAccident_etOtherNameFourth.getText().toString());
                        fragment_reportAccident_tvOtherProvinceThird.setText(fragment_reportAccident_tvOtherProvinceFourth.getText().toString());
                        otherThirdProvinceSelected = otherFourthProvinceSelected;
                        fragment_reportAccident_etOtherCarNoThird.setText(fragment_reportAccident_etOtherCarNoFourth.getText().toString());
                        fragment_reportAccident_etOtherTelFourth.setText("");
                        fragment_reportAccident_etOtherNameFourth.setText("");
                        fragment_reportAccident_tvOtherProvinceFourth.setText("浙");
                        otherFourthProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoFourth.setText("");
                        break;
                    case 1:
                        fragment_reportAccident_etOtherTelSecond.setText(fragment_reportAccident_etOtherTelThird.getText().toString());
                        fragment_reportAccident_etOtherNameSecond.setText(fragment_reportAccident_etOtherNameThird.getText().toString());
                        fragment_reportAccident_tvOtherProvinceSecond.setText(fragment_reportAccident_tvOtherProvinceThird.getText().toString());
                        otherSecondProvinceSelected = otherThirdProvinceSelected;
                        fragment_reportAccident_etOtherCarNoSecond.setText(fragment_reportAccident_etOtherCarNoThird.getText().toString());
                        fragment_reportAccident_etOtherTelThird.setText(fragment_reportAccident_etOtherTelFourth.getText().toString());
                        fragment_reportAccident_etOtherNameThird.setText(fragment_reportAccident_etOtherNameFourth.getText().toString());
                        fragment_reportAccident_tvOtherProvinceThird.setText(fragment_reportAccident_tvOtherProvinceFourth.getText().toString());
                        otherThirdProvinceSelected = otherFourthProvinceSelected;
                        fragment_reportAccident_etOtherCarNoThird.setText(fragment_reportAccident_etOtherCarNoFourth.getText().toString());
                        fragment_reportAccident_etOtherTelFourth.setText("");
                        fragment_reportAccident_etOtherNameFourth.setText("");
                        fragment_reportAccident_tvOtherProvinceFourth.setText("浙");
                        otherFourthProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoFourth.setText("");
                        break;
                    case 2:
                        fragment_reportAccident_etOtherTelThird.setText(fragment_reportAccident_etOtherTelFourth.getText().toString());
                        fragment_reportAccident_etOtherNameThird.setText(fragment_reportAccident_etOtherNameFourth.getText().toString());
                        fragment_reportAccident_tvOtherProvinceThird.setText(fragment_reportAccident_tvOtherProvinceFourth.getText().toString());
                        otherThirdProvinceSelected = otherFourthProvinceSelected;
                        fragment_reportAccident_etOtherCarNoThird.setText(fragment_reportAccident_etOtherCarNoFourth.getText().toString());
                        fragment_reportAccident_etOtherTelFourth.setText("");
                        fragment_reportAccident_etOtherNameFourth.setText("");
                        fragment_reportAccident_tvOtherProvinceFourth.setText("浙");
                        otherFourthProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoFourth.setText("");
                        break;
                    case 3:
                        fragment_reportAccident_etOtherTelFourth.setText("");
                        fragment_reportAccident_etOtherNameFourth.setText("");
                        fragment_reportAccident_tvOtherProvinceFourth.setText("浙");
                        otherFourthProvinceSelected = 9;
                        fragment_reportAccident_etOtherCarNoFourth.setText("");
                        break;
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that is not RESULT_OK is ignored. CROP covers both camera and gallery
        // picks, CHANGE_ADDRESS reloads the address, and 2000 and 2001 read the type and reason.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CROP:
                    tempImagePath = "";
                    // A data URI is looked up in the MediaStore DATA column, with the URI path as
                    // the fallback when the query returns no cursor. When there is no URI, or no
                    // data at all, the camera's tempPhotoPath is used.
                    if (data != null) {
                        Uri originalUri = data.getData();
                        if (originalUri != null) {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContext().getContentResolver().query(originalUri, proj, null, null, null);
                            if (cursor != null) {
                                // 图片路径所在列的索引
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // 将光标移至开头
                                cursor.moveToFirst();
                                // 根据索引值获取图片路径
                                tempImagePath = cursor.getString(column_index);
                            } else {
                                tempImagePath = originalUri.getPath();
                            }
                        } else {
                            tempImagePath = tempPhotoPath;
                        }
                    } else {
                        tempImagePath = tempPhotoPath;
                    }

                    // Each pick gets a new name from the current milliseconds, so it does not
                    // reuse an earlier file name. savePhotoToSDCard receives the bare name, while
                    // the recorded path and name carry .png.
                    String path = Constants.IMAGE_CACHE_PATH;
                    String name = String.valueOf(System.currentTimeMillis());
                    tempCropPhotoName = name + ".png";
                    tempCropPhotoPath = path + "/" + tempCropPhotoName;

                    // A source path that does not exist shows a message and leaves every slot
                    // unchanged.
                    if ((new File(tempImagePath)).exists()) {
                        try {
                            // Scales within IMAGE_MAX_LENGTH on both sides, using the degree
                            // returned by readPictureDegree. An exception while scaling, saving or
                            // decoding shows the pick-failed message.
                            Bitmap bitmap = ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath));
                            ImageTools.savePhotoToSDCard(bitmap, path, name);
                            //判断属于哪一张照片
                            switch (ClickWhichPic) {
                                case 0:
                                    picFrontPath = tempCropPhotoPath;
                                    picFrontName = tempCropPhotoName;
                                    fragment_reportAccident_ivPicFront.setImageBitmap(BitmapFactory.decodeFile(tempCropPhotoPath));
                                    break;
                                case 1:
                                    picDetailPath = tempCropPhotoPath;
                                    picDetailName = tempCropPhotoName;
                                    fragment_reportAccident_ivPicDetail.setImageBitmap(BitmapFactory.decodeFile(tempCropPhotoPath));
                                    break;
                                case 2:
                                    picBackPath = tempCropPhotoPath;
                                    picBackName = tempCropPhotoName;
                                    fragment_reportAccident_ivPicBack.setImageBitmap(BitmapFactory.decodeFile(tempCropPhotoPath));
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    otherFourPicPath.add(tempCropPhotoPath);
                                    otherFourPicName.add(tempCropPhotoName);
                                    break;
                            }

                            // Rebuilt from scratch after every pick, so its order always matches
                            // front, detail, back, then grid. The viewer indices and resumeView's
                            // delete mapping rely on this order.
                            allCropPhotoPath = new ArrayList<>();

                            if (!picFrontPath.equals("")) {
                                allCropPhotoPath.add(picFrontPath);
                            }
                            if (!picDetailPath.equals("")) {
                                allCropPhotoPath.add(picDetailPath);
                            }
                            if (!picBackPath.equals("")) {
                                allCropPhotoPath.add(picBackPath);
                            }
                            allCropPhotoPath.addAll(otherFourPicPath);

                            // Redraws only the grid images. Slot visibility is set by resumeView
                            // when onResume runs.
                            switch (otherFourPicPath.size()) {
                                case 1:
                                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                                    fragment_reportAccident_ivPicSixth.setImageBitmap(null);
                                    fragment_reportAccident_ivPicFifth.setImageBitmap(null);
                                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                                    break;
                                case 2:
                                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                                    fragment_reportAccident_ivPicSixth.setImageBitmap(null);
                                    fragment_reportAccident_ivPicFifth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(1)));
                                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                                    break;
                                case 3:
                                    fragment_reportAccident_ivPicSeventh.setImageBitmap(null);
                                    fragment_reportAccident_ivPicSixth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(2)));
                                    fragment_reportAccident_ivPicFifth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(1)));
                                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                                    break;
                                case 4:
                                    fragment_reportAccident_ivPicSeventh.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(3)));
                                    fragment_reportAccident_ivPicSixth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(2)));
                                    fragment_reportAccident_ivPicFifth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(1)));
                                    fragment_reportAccident_ivPicFourth.setImageBitmap(BitmapFactory.decodeFile(otherFourPicPath.get(0)));
                                    break;
                            }
                        } catch (Exception e) {
                            Utils.show(getContext(), getString(R.string.ReportAccidentFragment_PicChooseFail));
                        }
                    } else {
                        Utils.show(getContext(), getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                case CHANGE_ADDRESS:
                    // Replaces the whole address object, coordinates included. Gson returns null
                    // for a null or empty string; the shown text then stays unchanged and
                    // onNextStepClick stops at the address check.
                    accidentAddress = gson.fromJson(Global.getAccidentAddr(getContext()), AccidentAddress.class);
                    if (null != accidentAddress && accidentAddress.accidentAddr != null) {
                        fragment_reportAccident_tvAddress.setText(accidentAddress.accidentAddr);
                    }
                    break;
                case 2000:
                    //拿到接收的数据
                    if (null != data) {
                        // Stores the returned code for onNextStepClick and shows the returned name
                        // in place of the prompt.
                        accidentTypeCode = data.getStringExtra("code");
                        fragment_reportAccident_tvType.setText(data.getStringExtra("name"));
                    }
                    break;
                case 2001:
                    //拿到接收的数据
                    if (null != data) {
                        // The reason code replaces "-1", so onNextStepClick sends it instead of an
                        // empty string.
                        accidentReasonCode = data.getStringExtra("code");
                        fragment_reportAccident_tvReason.setText(data.getStringExtra("name"));
                    }
                    break;
            }

        }
    }

    private void initCreateTime() {
        Utils.getYearMonthDayHourMinSec(new Date());
    }

    /**
     * Builds the accident time picker once, starting at the current time. A selection is stored in
     * Global as milliseconds and shown in the same format as initData's default, so the text sent
     * as warn_Time keeps one format.
     */
    private void initRemindTime() {

        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Global.setTempParkingTime(getContext(), calendar.getTimeInMillis());
                fragment_reportAccident_tvTime.setText(getRemindTime(date));
            }
        })

                .setOutSideCancelable(true)
                .isCyclic(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
    }

    /**
     * Formats in 24-hour yyyy-MM-dd HH:mm:ss under Locale.CHINA, with a new SimpleDateFormat on
     * each call so no formatter instance is shared. For a four-digit year the result is 19
     * characters.
     */
    public static String getRemindTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return formatter.format(date);
    }
}
