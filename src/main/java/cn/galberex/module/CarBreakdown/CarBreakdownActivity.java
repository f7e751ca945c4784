/*
 * Builds and sends a vehicle breakdown report: it takes one location fix for the address, lets the
 * user change that address, pick a work-order type and attach up to three photos from the camera
 * or gallery, then posts the report. Photos arrive only through onActivityResult, which scales and
 * saves each one and appends it to the parallel allCropPhotoPath and allCropPhotoName lists;
 * resumeView redraws the three photo slots from those lists. On send, onClick checks the inputs,
 * PutObject uploads the photos one at a time by calling itself from each success callback, and the
 * last step calls reportWorkorderWebServer with the comma-joined object keys. initLocation in
 * onCreate must create the location client before onResume can start it through the permission
 * check.
 */
package cn.galberex.module.CarBreakdown;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.entity.WorkorderInfo;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.map.changeAddrActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.PathManger;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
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
 * The permissions-dispatcher library generates CarBreakdownActivityPermissionsDispatcher from
 * these annotations. Its WithPermissionCheck calls run showLocation or showCamera once the
 * permission is held, and otherwise route to the rationale, denied or never-ask handlers below.
 */
@RuntimePermissions
public class CarBreakdownActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until that call; init
     * and resumeView depend on them.
     */
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.CarBreakdown_addr)
    TextView CarBreakdownAddr;
    @BindView(R.id.CarBreakdown_note)
    EditText CarBreakdownNote;
    @BindView(R.id.CarBreakdown_photo_1)
    ImageView CarBreakdownPhoto1;
    @BindView(R.id.CarBreakdown_photo_2)
    ImageView CarBreakdownPhoto2;
    @BindView(R.id.CarBreakdown_photo_3)
    ImageView CarBreakdownPhoto3;
    @BindView(R.id.CarBreakdown_type_case)
    LinearLayout CarBreakdownTypeCase;
    @BindView(R.id.CarBreakdown_type)
    TextView CarBreakdownType;
    @BindView(R.id.CarBreakdown_send)
    RelativeLayout CarBreakdownSend;


    /**
     * Request codes for startActivityForResult, switched on in onActivityResult. The camera and
     * the gallery both use CROP, so that branch has to handle a result intent with or without a
     * data Uri.
     */
    private final static int CHANGE_ADDRESS = 1;
    private final static int CROP = 2;
    private final static int WORKORDERTYPE = 3;

    /**
     * Set false by the first location callback, which then ignores every later callback, so the
     * address shown comes from a single fix; it is never set back to true.
     */
    boolean isFirstLoc = true;// 是否首次定位
    //定位相关
    private AMapLocationClient locationClient = null;
    /**
     * Makes onResume ask for the location permission only on the first resume, so returning from
     * the picker or camera screens does not request a new fix.
     */
    private boolean isFirstLocation = true;
    /**
     * Holds the address text, LatLng and adCode that the send branch reads; it is replaced as a
     * whole when the address picker returns.
     */
    AccidentAddress accidentAddress = new AccidentAddress();
    Gson gson = new Gson();

    // Dialog
    private MaterialDialog dialogPics;
    // 临时图片路径
    private String tempPhotoPath = "";
    /**
     * Source file of the most recent camera or gallery image, worked out in the CROP branch of
     * onActivityResult before it is scaled and copied.
     */
    private String tempImagePath = "";
    /**
     * Bound passed to ImageTools.getBitmapScale as both the width and the height limit for each
     * attached photo.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    //最终选择的图片的文件Path和name
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    /**
     * Parallel to allCropPhotoPath: entry i of each list is the same saved file, as a full path
     * and as a bare file name. Every add and remove touches both lists at the same index, and
     * their order is both the display order and the upload order.
     */
    private ArrayList<String> allCropPhotoName = new ArrayList<>();
    //最近剪切图片的文件Path和name
    private String tempCropPhotoPath = "";
    /**
     * Timestamp plus ".png", set for each picked image; for example, a name of "12345" gives
     * "12345.png", and tempCropPhotoPath becomes IMAGE_CACHE_PATH + "/12345.png".
     */
    private String tempCropPhotoName = "";

    /**
     * "-1" means no type has been chosen; the send branch refuses to submit until the
     * WORKORDERTYPE result replaces it with a returned code.
     */
    private String workorderTypeCode = "-1";

    /**
     * Carries the result of the off-thread ping in reportWorkorderWebServer back to the listener
     * set up in init.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to tempPhotoPath, and the activity can be recreated while the camera
        // is open, so the path is restored here; otherwise the CROP fallback in onActivityResult
        // would read an empty path.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_car_breakdown);
        // Binding must come before init, which sets scale types on the bound ImageViews.
        // initNotice builds the photo-source dialog before any slot can be tapped, and
        // initLocation creates the client that onResume and onPause use.
        ButterKnife.bind(this);
        init();
        initNotice();
        initLocation();
    }

    private void init(){
        CarBreakdownPhoto1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CarBreakdownPhoto2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CarBreakdownPhoto3.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // What 0 and 1 are only ever sent from the onError branch of reportWorkorderWebServer;
        // both cases close the progress dialog left open by the send.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what){
                    // what 0 comes from a failed ping and shows a network error; what 1 means the
                    // network is up, so a server error is shown.
                    case 0:
                        Utils.show(CarBreakdownActivity.this,getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(CarBreakdownActivity.this,getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        resumeView();
        TCAgent.onPageStart(this, "故障上报界面");
        // The flag is cleared before the check, so a denied permission is not asked for again on
        // later resumes.
        if (isFirstLocation){
            isFirstLocation = false;
            CarBreakdownActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        TCAgent.onPageEnd(this, "故障上报界面");
        // The location client is stopped on every pause, and onResume does not start it again
        // after the first time.
        stopLocation();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // destroyLocation frees the client and sets the field to null, so nothing may use
        // locationClient after this point.
        destroyLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls showLocation or
        // showCamera, or the matching denied or never-ask handler.
        CarBreakdownActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //--------定位-----------------------
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocation() {
        // Runs only once coarse location is granted; it needs the client created in initLocation.
        startLocation();
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            // The same call precedes every dialog or other screen opened in this class; any
            // exception it throws is ignored so that the flow goes on.
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // The dialog cannot be dismissed, so the user has to choose. Proceed asks the system for
        // the permission again; cancel ends the request, and the library then calls the denied
        // handler.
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

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showDeniedForLocation() {
        //拒绝
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showNeverAskForLocation() {
        //永远拒绝
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }
    //--------定位-----------------------------------
    //--------定位-----------------------------------
    /**
     * 开始定位
     */
    private void startLocation() {

        // 设置定位参数
        locationClient
                .setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and the reset below let this run safely more than once.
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
        // Builds a new option set on each startLocation call. Once-location means the client gives
        // one result and stops; need-address fills getAddress; location cache is on, so a cached
        // fix can be returned; network requests time out after 30000 ms.
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false); // 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mOption.setNeedAddress(true);// 设置是否返回地址信息
        mOption.setOnceLocation(true);// 设置是否只定位一次
        // setLocationProtocol is static, so it changes the protocol for every location client in
        // the process, not only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    private void initLocation() {
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            // A null result and an empty address both show the same failure text in the address
            // view.
            if (null != location) {
                if (isFirstLoc) {
                    // 设置为false，保证只定位一次
                    isFirstLoc = false;
                } else return;
                //解析定位结果
                accidentAddress.accidentAddr = location.getAddress();
                // LatLng takes latitude first; the send branch later writes longitude as coordX
                // and latitude as coordY.
                accidentAddress.accidentLatLng = new LatLng(location.getLatitude(),location.getLongitude());
                accidentAddress.adCode = location.getAdCode();
                // When the address is empty, accidentAddr is still stored as "", so the send
                // branch rejects the report until the user picks an address.
                if (location.getAddress().equals("")){
                    CarBreakdownAddr.setText("位置获取失败！");
                }else {
                    CarBreakdownAddr.setText(accidentAddress.accidentAddr);
                }
            } else {
                CarBreakdownAddr.setText("位置获取失败！");
            }
        }


    };
    //------------------------------------------------------------------


    @OnClick({R.id.RL_nav_back, R.id.CarBreakdown_addr,
            R.id.CarBreakdown_type_case, R.id.CarBreakdown_photo_1, R.id.CarBreakdown_photo_2,
            R.id.CarBreakdown_photo_3, R.id.CarBreakdown_send})
    public void onClick(View view) {
        // Every branch hides the keyboard first. The two picker branches and the photo branches
        // open screens whose results come back through onActivityResult.
        switch (view.getId()) {
            case R.id.RL_nav_back:
                hideInput(view);
                finish();
                break;
            case R.id.CarBreakdown_addr:
                hideInput(view);
                // The picker's result is not read from the returned intent; the CHANGE_ADDRESS
                // branch reads it as JSON from Global.
                Intent changeAddrIntent = new Intent(this,changeAddrActivity.class);
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                this.startActivityForResult(changeAddrIntent,CHANGE_ADDRESS);
                break;
            case R.id.CarBreakdown_type_case:
                hideInput(view);
                Intent intent = new Intent(this,workorderTypeActivity.class);
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                this.startActivityForResult(intent,WORKORDERTYPE);
                break;
            case R.id.CarBreakdown_photo_1:
                hideInput(view);
                // Slot n opens the photo-source dialog when fewer than n photos are attached, and
                // otherwise previews photo n-1. resumeView shows only the slot right after the
                // last photo, so the dialog opens from the next empty slot; with three photos
                // every slot previews, which caps the list at three.
                if (allCropPhotoPath.size() < 1) {
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {

                    }
                    dialogPics.show();
                } else {
                    imageBrowse(0, allCropPhotoPath, false);
                }
                break;
            case R.id.CarBreakdown_photo_2:
                hideInput(view);
                if (allCropPhotoPath.size() < 2) {
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {

                    }
                    dialogPics.show();
                } else {
                    imageBrowse(1, allCropPhotoPath, false);
                }
                break;
            case R.id.CarBreakdown_photo_3:
                hideInput(view);
                if (allCropPhotoPath.size() < 3) {
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {

                    }
                    dialogPics.show();
                } else {
                    imageBrowse(2, allCropPhotoPath, false);
                }
                break;
            case R.id.CarBreakdown_send:
                hideInput(view);
                // The checks run in order: address, note, at least one photo, then type. The first
                // one that fails shows a toast and nothing is sent.
                String addr = accidentAddress.accidentAddr;
                String note = CarBreakdownNote.getText().toString().trim();
                if (addr == null || addr.equals("")) {
                    Utils.show(this,"位置获取失败！");
                }else if (note.equals("")){
                    Utils.show(this,"请输入现场情况！");
                }else if (allCropPhotoPath.size() == 0){
                    Utils.show(this,"照片提交最少一张！");
                }else if (workorderTypeCode.equals("-1")){
                    Utils.show(this,"请选择故障类型");
                }else {
                    ShowProgressDialog(getString(R.string.Dialog_Notice),
                            getString(R.string.IllegalReport_ContentCommiting), false);


                    // Two names "a.png" and "b.png" build "errorReport/a.png,errorReport/b.png".
                    // The loop leaves a trailing comma that the substring removes, and the photo
                    // check above guarantees at least one entry.
                    int imageNum = allCropPhotoPath.size();

                    String imageSrcs = "";
                    for (int i = 0; i < imageNum; i++) {
                        String pic = "errorReport/" + allCropPhotoName.get(i);
                        imageSrcs += (pic + ",");
                    }
                    imageSrcs = imageSrcs.substring(0,imageSrcs.length()-1);

                    WorkorderInfo reportJson = new WorkorderInfo();
                    reportJson.setAddress(addr);
                    reportJson.setCityCode(accidentAddress.adCode);
                    // coordX is longitude and coordY is latitude.
                    reportJson.setCoordX(accidentAddress.accidentLatLng.longitude);
                    reportJson.setCoordY(accidentAddress.accidentLatLng.latitude);
                    reportJson.setContent(note);
                    reportJson.setWorkorderType(workorderTypeCode);

                    // Starts the upload chain at index 0. The progress dialog stays up until an
                    // upload fails or the report call completes or errors.
                    PutObject(imageSrcs, reportJson, imageNum, 0);
                }
                break;
        }
    }

    private void resumeView() {
        //先检查是否删除了某一张图片
        int num = Global.getDeleteNum(this);
        // Global holds the index of a photo to delete, with -1 meaning none. An index outside the
        // list is ignored. After removing the same index from both lists, the value is reset to -1
        // so the delete happens only once.
        if (num != -1 && num < allCropPhotoPath.size()) {
            allCropPhotoPath.remove(num);
            allCropPhotoName.remove(num);
            Global.setDeleteNum(this ,-1);//删除后设置回-1
        }
        // Each branch shows the slots that hold a photo plus one empty slot to add the next; size
        // 0 shows only slot 1, empty.
        if (allCropPhotoPath.size() >= 3) {
            CarBreakdownPhoto1.setVisibility(View.VISIBLE);
            CarBreakdownPhoto2.setVisibility(View.VISIBLE);
            CarBreakdownPhoto3.setVisibility(View.VISIBLE);
            CarBreakdownPhoto1.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
            CarBreakdownPhoto2.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
            CarBreakdownPhoto3.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(2)));
        } else if (allCropPhotoPath.size() >= 2) {
            CarBreakdownPhoto1.setVisibility(View.VISIBLE);
            CarBreakdownPhoto2.setVisibility(View.VISIBLE);
            CarBreakdownPhoto3.setVisibility(View.VISIBLE);
            CarBreakdownPhoto1.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
            CarBreakdownPhoto2.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
            CarBreakdownPhoto3.setImageBitmap(null);
        } else if (allCropPhotoPath.size() >= 1) {
            CarBreakdownPhoto1.setVisibility(View.VISIBLE);
            CarBreakdownPhoto2.setVisibility(View.VISIBLE);
            CarBreakdownPhoto3.setVisibility(View.GONE);
            CarBreakdownPhoto1.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
            CarBreakdownPhoto2.setImageBitmap(null);
            CarBreakdownPhoto3.setImageBitmap(null);
        } else {
            CarBreakdownPhoto1.setVisibility(View.VISIBLE);//需要添加第一个图
            CarBreakdownPhoto2.setVisibility(View.GONE);
            CarBreakdownPhoto3.setVisibility(View.GONE);
            CarBreakdownPhoto1.setImageBitmap(null);
            CarBreakdownPhoto2.setImageBitmap(null);
            CarBreakdownPhoto3.setImageBitmap(null);
        }
    }

    /**
     * isUrl is false on every call here, because the list holds local file paths, not URLs.
     */
    protected void imageBrowse(int position, ArrayList<String> urls, boolean isUrl) {
        // 图片浏览
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // "path1","path2","path3"...的形式
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrl);
        startActivity(intent);
    }

    /**
     * 选择图片来源（拍照或相册）的对话框
     */
    private void initNotice() {
        // The dialog is built once and reused by all three photo slots. Taking a photo goes
        // through the camera permission check; the album option starts a gallery pick with the
        // CROP request code.
        dialogPics = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pic_from, false)
                .theme(Theme.LIGHT)
                .build();
        View contentView = dialogPics.getCustomView();
        LinearLayout TakePic = (LinearLayout) contentView.findViewById(R.id.TakePic);
        TakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                CarBreakdownActivityPermissionsDispatcher.showCameraWithPermissionCheck(CarBreakdownActivity.this);
            }
        });
        LinearLayout Album = (LinearLayout) contentView.findViewById(R.id.Album);
        Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPics.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // setDataAndType replaces the data Uri given in the constructor with the same Uri
                // plus an image MIME type.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                startActivityForResult(intent, CROP);
            }
        });
    }

    //拍照------------------------
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // 调用相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is registered with MediaStore, and the returned Uri goes to the camera
        // as EXTRA_OUTPUT. tempPhotoPath keeps the file path for the CROP branch to fall back on
        // when the result has no data Uri.
        File file = PathManger.getPhotoPath();
        tempPhotoPath = file.getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // Shares CROP with the gallery pick, so both paths end in the same scaling and saving
        // code.
        startActivityForResult(intent, CROP);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.IllegalReport_Dialog_Notice)
                .content(R.string.IllegalReport_Dialog_Camera_content)
                .positiveText(R.string.IllegalReport_Dialog_Agree)
                .negativeText(R.string.IllegalReport_Dialog_Disagree)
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

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        //拒绝
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        //永远拒绝
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }
    //拍照------------------------


    //上报-------------------------
    /**
     * @param imageSrcs OSS上的图片Path
     * @param reportJson 上报的各个参数
     */
    private void PutObject(final String imageSrcs,
                           final WorkorderInfo reportJson, final int imageNum, final int index) {
        // Uploads the photo at index and calls itself with index + 1 from the success callback.
        // With two photos the calls run 0, 1, then 2, which equals imageNum and sends the report.
        // A failure dismisses the dialog and stops the chain, so no report is sent. The object key
        // "errorReport/" + name matches the strings joined in onClick.
        if (index < imageNum) {
            PutObject putObject = new PutObject(getOss(), "jtbao", "errorReport/"
                    + allCropPhotoName.get(index), allCropPhotoPath.get(index));
            putObject.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                @Override
                public void onPutSuccess(PutObjectRequest requestputObject,
                                         PutObjectResult resultputObject) {
                    PutObject(imageSrcs, reportJson, imageNum, index + 1);
                }

                @Override
                public void onPutObjectFail(PutObjectRequest requestputObject,
                                            ClientException clientExcepion, ServiceException serviceException) {
                    DismissProgressDialog();
                    Utils.show(CarBreakdownActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                    // 失败,弹出提示框
                }
            });
            putObject.asyncPutObjectFromLocalFile();
        } else {
            reportWorkorderWebServer(Global.getSessionKey(this), reportJson, imageSrcs);
        }
    }

    /** 故障上报
     */
    private void reportWorkorderWebServer(final String sessionKey, WorkorderInfo workorderInfo, String images){
        // The session key and the image list are wrapped as RequestBody with no media type. The
        // call runs on the io scheduler, and its callbacks are delivered on the main thread.
        getMainHttpMethods().getApiService().reportWorkorder(
                RequestBody.create(null, sessionKey),
                workorderInfo,
                RequestBody.create(null, images)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // onError does not dismiss the dialog here; the handler cases in init do
                        // that once the ping finishes.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping blocks, so it runs off the main thread. Its outcome goes back
                        // through myHandler: 0 means no network, 1 means a server error.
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
                    public void onNext(BaseResponse baseResponse) {
                        // Only a state equal to Constants.SUCCESS counts as success, which shows a
                        // toast and closes the screen. Otherwise an invalid-session message goes
                        // to SessionKeyInvalid, an empty message shows the generic failure, any
                        // other message is shown as is, and a null response, state or message
                        // shows the web-service error.
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(CarBreakdownActivity.this, getString(R.string.CarBreakdown_CommitSuccess));
                                    finish();
                                } else {
                                    if (baseResponse.message != null){
                                        if (baseResponse.message.equals(Constants.SESSIONKEY_INVALID)){
                                            SessionKeyInvalid(CarBreakdownActivity.this);
                                        }else if (baseResponse.message.equals("")){
                                            Utils.show(CarBreakdownActivity.this, getString(R.string.CarBreakdown_CommitFail));
                                        }else {
                                            Utils.show(CarBreakdownActivity.this, baseResponse.message);
                                        }
                                    }else {
                                        Utils.show(CarBreakdownActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(CarBreakdownActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(CarBreakdownActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }
    //上报-------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled camera, gallery or picker screen leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHANGE_ADDRESS://更改地址
                    // The address is read back as JSON from Global. Gson returns null for a null
                    // string, and then the text view keeps its old value.
                    accidentAddress = gson.fromJson(Global.getAccidentAddr(this),AccidentAddress.class);
                    if (accidentAddress != null && accidentAddress.accidentAddr != null){
                        CarBreakdownAddr.setText(accidentAddress.accidentAddr);
                    }
                    break;
                case CROP:// 拍照或相册选图
                    // Path resolution order: the data column of a returned content Uri; the Uri's
                    // own path if the query gives no cursor; and the camera's tempPhotoPath when
                    // there is no Uri or no intent.
                    tempImagePath = "";
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(
                                    selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                int columnIndex = cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                tempImagePath = cursor.getString(columnIndex);
                            } else {
                                tempImagePath = selectedImage.getPath();
                            }
                        } else {
                            tempImagePath = tempPhotoPath;
                        }
                    } else {
                        tempImagePath = tempPhotoPath;
                    }

                    // 先保存到sd卡
                    String fileName = Constants.IMAGE_CACHE_PATH;
                    String name = String.valueOf(System.currentTimeMillis());
                    tempCropPhotoName = name + ".png";
                    tempCropPhotoPath = fileName + "/" + tempCropPhotoName;
                    if (new File(tempImagePath).exists()) {
                        try {

                            // The image is scaled to fit IMAGE_MAX_LENGTH on each side, rotated by
                            // its stored orientation and saved under the timestamp name. The paths
                            // are added to the lists only after the save, so any exception leaves
                            // both lists unchanged and shows the pick-failed toast.
                            Bitmap b = ImageTools.getBitmapScale(tempImagePath,
                                    IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath));
                            ImageTools.savePhotoToSDCard(b, fileName, name);
                            allCropPhotoPath.add(tempCropPhotoPath);
                            allCropPhotoName.add(tempCropPhotoName);
                            resumeView();
                        } catch (Exception e) {
                            Utils.show(CarBreakdownActivity.this, getString(R.string.ReportAccidentFragment_PicChooseFail));
                        }

                    } else {
                        Utils.show(CarBreakdownActivity.this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                case WORKORDERTYPE:
                    if (data != null){
                        // The type picker returns a code, which is sent with the report, and a
                        // display name, which is shown in the type view.
                        workorderTypeCode = data.getStringExtra("code");
                        CarBreakdownType.setText(data.getStringExtra("name"));
                    }
                    break;

            }
        }
    }
}
