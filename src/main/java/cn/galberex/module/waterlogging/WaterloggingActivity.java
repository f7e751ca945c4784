/*
 * Builds a screen for reporting standing water. It takes one AMap location fix with its
 * reverse-geocoded address, which the user can replace by picking an address on another screen. It
 * collects up to three photos from the camera or the album, scaling each one and saving it as a
 * PNG in the image cache. On submit it uploads the photos to OSS one at a time and then posts the
 * report. The address object and two index-aligned lists (cache paths and file names) are the
 * state shared between the location, photo and submit paths.
 */
package cn.galberex.module.waterlogging;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.entity.WaterLoggingInfo;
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
 * PermissionsDispatcher generates WaterloggingActivityPermissionsDispatcher from these
 * annotations; location and camera work is started through its *WithPermissionCheck methods, never
 * by calling showLocation or showCamera directly.
 */
@RuntimePermissions
public class WaterloggingActivity extends BaseActivity {

    /**
     * Shows either the resolved address or a failure or denial message; submit validates
     * accidentAddress, not this label's text.
     */
    @BindView(R.id.waterLogging_tvPosition)
    TextView waterLogging_tvPosition;

    @BindView(R.id.waterLogging_etSituation)
    EditText waterLogging_etSituation;

    @BindView(R.id.waterLogging_ivFirst)
    ImageView waterLogging_ivFirst;
    @BindView(R.id.waterLogging_ivSecond)
    ImageView waterLogging_ivSecond;
    @BindView(R.id.waterLogging_ivThird)
    ImageView waterLogging_ivThird;


    /**
     * Never reset, so only the first non-null fix is copied; fixes from later resumes are ignored
     * and cannot overwrite an address chosen through CHANGE_ADDRESS.
     */
    boolean isFirstLoc = true; // 是否首次定位

    /**
     * Created in onCreate before the first onResume starts it, and set to null in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Holds address text, coordinates and adCode; it is filled by the first fix or replaced by
     * JSON after CHANGE_ADDRESS, and onSubmitClick reads it.
     */
    AccidentAddress accidentAddress = new AccidentAddress();
    Gson gson = new Gson();


    // 拍照功能相关
    private static final int CROP = 1;
    /**
     * Request codes for onActivityResult: CROP (1) serves both the camera and the album, and
     * onActivityResult matches it as case 1.
     */
    private static final int CHANGE_ADDRESS = 2;

    /**
     * Target file the camera writes to; it is kept in the instance state because the activity may
     * be recreated while the camera app is in front.
     */
    private String tempPhotoPath = "";
    /**
     * Source image file for the result being handled, resolved from the album URI or taken from
     * tempPhotoPath.
     */
    private String tempImagePath = "";
    /**
     * Passed as both the width and height bound to ImageTools.getBitmapScale.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * allCropPhotoPath and allPhotoNames are parallel: index i in each refers to the same photo.
     * Both are appended in onActivityResult and removed in resumeView, and PutObject reads both by
     * the same index.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    private ArrayList<String> allPhotoNames = new ArrayList<>();

    /**
     * Cache path of the most recent scaled photo, in the form IMAGE_CACHE_PATH + "/" + millis +
     * ".png".
     */
    private String tempCropPhotoPath = "";

    private int ClickWhichPic = -1; // 0:第一张图；1：第二张图；2：第三章图


    /**
     * Built once in initNotice; the image-slot click handlers show it.
     */
    private MaterialDialog dialogPics;
    /**
     * Carries the outcome of the background ping in onError back to the listener set in initView.
     */
    private MyHandler myHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path before any result for CROP can arrive.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_waterlogging);
        ButterKnife.bind(this);
        // Clears the stored address string that the CHANGE_ADDRESS result parses, so only what is
        // written during this screen's life is read back.
        Global.setAccidentAddr(this, "");
        // Must run before onResume, because startLocation dereferences locationClient without a
        // null check.
        initLocation();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies any pending photo deletion before the slots are redrawn.
        resumeView();
        TCAgent.onPageStart(this, "渍水上报界面");
        // Checks the location permission on every resume, skipping only the resume caused by a
        // never-ask result; the flag is cleared right after, so the next resume checks again.
        if (!isLocationNeverAsked) {
            WaterloggingActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "渍水上报界面");
        // Stops the single-shot request; onResume starts a new one through the permission check.
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client; after this, locationClient is null.
        destroyLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a camera result after recreation still finds its
        // file.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher maps grant results to showLocation or showCamera, or to the
        // matching denied or never-ask handler.
        WaterloggingActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    //开始定位
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocation() {
        // Reached only once both location permissions are granted.
        startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForLocation(final PermissionRequest request) {
        // Exceptions from setNeedAlarm are swallowed so the rationale dialog is still shown.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Not cancelable, so the request always ends in either proceed (ask again) or cancel (the
        // denied handler runs).
        new MaterialDialog.Builder(this).theme(Theme.LIGHT)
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

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showDeniedForLocation() {
        // accidentAddress.accidentAddr stays unset here, so submit reports the location failure
        // unless an address is chosen through CHANGE_ADDRESS.
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
        waterLogging_tvPosition.setText(getString(R.string.Dialog_Location_OnPermissionDenied));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskForLocation() {
        // Uses the same label text as a plain denial.
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
        waterLogging_tvPosition.setText(getString(R.string.Dialog_Location_OnPermissionDenied));
    }

    private void startLocation() {
        // Options are rebuilt on every start; with single-shot mode, each start yields at most one
        // callback.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    private void destroyLocation() {
        // The null check makes a second call a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        // Single-shot, high-accuracy, not GPS-first, with reverse geocoding enabled so
        // loc.getAddress() carries text and cached fixes allowed. setLocationProtocol is a static
        // setter, so it applies to every client in the process, not just mOption.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置gps不优先
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        // 设置返回逆地理地址信息
        mOption.setNeedAddress(true);
        // 设置单次定位
        mOption.setOnceLocation(true);
        // 设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置不使用传感器
        mOption.setSensorEnable(false);
        // 设置开启wifi扫描
        mOption.setWifiScan(true);
        // 设置使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void initLocation() {
        // The listener is attached once here; every later startLocation reports through it.
        locationClient = new AMapLocationClient(this);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix shows the failure text but leaves isFirstLoc true, so a later fix can
            // still fill in the address.
            if (null != loc) {
                if (isFirstLoc) {
                    isFirstLoc = false;
                    //解析定位结果
                    accidentAddress.accidentAddr = loc.getAddress();
                    accidentAddress.accidentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    accidentAddress.adCode = loc.getAdCode();

                    // An empty address shows the failure text, but accidentAddr is still stored as
                    // "", which submit rejects as a missing location.
                    if (loc.getAddress().equals("")) {
                        waterLogging_tvPosition.setText("位置获取失败！");
                    } else {
                        waterLogging_tvPosition.setText(accidentAddress.accidentAddr);
                    }
                }
            } else {
                waterLogging_tvPosition.setText("位置获取失败！");
            }
        }
    };


    //拍照
    /**
     * 调用相机获取照片
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        // Reserves a file path and inserts a MediaStore row whose DATA column is that path, then
        // passes the returned URI as EXTRA_OUTPUT so the camera writes the image there. The result
        // comes back under CROP, where a missing data intent or URI falls back to tempPhotoPath.
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(it, CROP);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Same proceed-or-cancel flow as the location rationale, using the camera strings.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT)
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

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        // The picker dialog is already dismissed at this point, so no photo is added.
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }



    /**
     * 拍照弹框
     */
    private void initNotice() {
        // Wires both picker options to return results under CROP. The camera goes through the
        // permission check, while the album intent is started directly without one.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this).customView(R.layout.dialog_pic_from, false);
        dialogPics = dialogBuilder.theme(Theme.LIGHT).build();

        View customView = dialogPics.getCustomView();
        LinearLayout TakePic = (LinearLayout) customView.findViewById(R.id.TakePic);
        LinearLayout Album = (LinearLayout) customView.findViewById(R.id.Album);

        TakePic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogPics.dismiss();
                WaterloggingActivityPermissionsDispatcher.showCameraWithPermissionCheck(WaterloggingActivity.this);
            }
        });

        Album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogPics.dismiss();
                Intent albumIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Sets the type together with the same images URI; setting only the type would
                // clear the data set by the constructor.
                albumIntent.setDataAndType(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                startActivityForResult(albumIntent, CROP);
            }
        });
    }

    private void initView() {

        // Both cases dismiss the progress dialog that onSubmitClick opened, because onError itself
        // does not dismiss it.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 0 means the ping from onError found no network; 1 means the network is up but
                // the request still failed, so a web service error is shown.
                switch (msg.what) {
                    case 0:
                        Utils.show(WaterloggingActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(WaterloggingActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

        // CENTER_CROP fills each square slot whatever the photo's aspect ratio.
        waterLogging_ivFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
        waterLogging_ivSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
        waterLogging_ivThird.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Must run before any image click, because those handlers call dialogPics.show() without a
        // null check.
        initNotice();
    }


    /**
     * 大图浏览
     * @param mPosition
     * @param mUrls
     * @param isURL
     */
    protected void imageBrowse(int mPosition, ArrayList<String> mUrls, boolean isURL) {
        // 图片浏览
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Callers pass local cache paths with isURL false and the tapped slot's index.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", mUrls);
        intent.putExtra("image_index", mPosition);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled capture or pick, leaves the photo lists and
        // the address unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1: // 拍照或相册选图
                    // Resolves the source file. An album URI is queried for its DATA column; if
                    // the query returns no cursor, the URI's own path is used; with no intent or
                    // no URI, the camera target tempPhotoPath is used.
                    tempImagePath = "";
                    if (null != data) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String[] proj = {MediaStore.Images.Media.DATA};

                            // 查询图片在多媒体数据库中的记录
                            Cursor cursor = getContentResolver().query(uri, proj, null,
                                    null, null);
                            if (cursor != null) {
                                // 获得图片路径所在列的索引值
                                int column_index = cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                                cursor.moveToFirst();
                                // 最后根据索引值获取图片路径
                                tempImagePath = cursor.getString(column_index);
                            } else {
                                tempImagePath = uri.getPath();
                            }
                        } else {
                            tempImagePath = tempPhotoPath;
                        }
                    } else  {
                        tempImagePath = tempPhotoPath;
                    }

                    String tempIconPath = Constants.IMAGE_CACHE_PATH;
                    // Current milliseconds give each result a distinct cache name, so repeated
                    // picks of the same image do not overwrite each other.
                    String photoName = String.valueOf(System.currentTimeMillis());

                    // Built from the same directory and name that savePhotoToSDCard receives
                    // below, with a .png suffix appended.
                    tempCropPhotoPath = tempIconPath + "/" + photoName + ".png";

                    File cropPhotoPath = new File(tempImagePath);
                    if (cropPhotoPath.exists()) {

                        try {
                            // Scales within 800 by 800 and applies the rotation read from the
                            // file. Any exception is swallowed, so a failed decode or save adds
                            // nothing to either list.
                            Bitmap photo = ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath));
                            ImageTools.savePhotoToSDCard(photo, tempIconPath, photoName);

                            // Both lists grow together and only after the save succeeds, which
                            // keeps their indexes aligned.
                            allPhotoNames.add(photoName + ".png");
                            allCropPhotoPath.add(tempCropPhotoPath);
                            int photoNum = allCropPhotoPath.size();
                            // Repaints the filled slots. Slot visibility is set by resumeView,
                            // which runs in onResume after this result returns.
                            switch (photoNum) {
                                case 1:
                                    waterLogging_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    waterLogging_ivSecond.setImageBitmap(null);
                                    waterLogging_ivThird.setImageBitmap(null);
                                    break;
                                case 2:
                                    waterLogging_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    waterLogging_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                    waterLogging_ivThird.setImageBitmap(null);
                                    break;
                                case 3:
                                    waterLogging_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    waterLogging_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                    waterLogging_ivThird.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(2)));
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                case CHANGE_ADDRESS:
                    // Replaces the whole address, including coordinates and adCode, with what the
                    // address screen stored in Global.
                    accidentAddress = gson.fromJson(Global.getAccidentAddr(this), AccidentAddress.class);
                    // The label is updated only when both the parsed object and its address text
                    // are non-null.
                    if (accidentAddress != null && accidentAddress.accidentAddr != null) {
                        waterLogging_tvPosition.setText(accidentAddress.accidentAddr);
                    }
                    break;
            }
        }
    }

    private void resumeView() {
        // 删除图片
        int DeleteNum = Global.getDeleteNum(this);

        // -1 means nothing is pending. An index at or beyond the list size is ignored and left
        // stored, not cleared.
        if (DeleteNum != -1 && DeleteNum < allCropPhotoPath.size()) {
            // Removes from both lists at the same index to keep them aligned; later photos shift
            // down by one.
            allPhotoNames.remove(DeleteNum);
            allCropPhotoPath.remove(DeleteNum);
            Global.setDeleteNum(this, -1);
        }

        // Shows one extra slot after the filled ones to act as the add button: 0 photos shows slot
        // one, 1 shows two slots, and 2 shows all three. The click handlers treat a slot whose
        // index equals the photo count as the add button.
        int photoNum = allCropPhotoPath.size();
        switch (photoNum) {
            case 0:
                waterLogging_ivFirst.setVisibility(View.VISIBLE);
                waterLogging_ivSecond.setVisibility(View.GONE);
                waterLogging_ivThird.setVisibility(View.GONE);
                waterLogging_ivFirst.setImageBitmap(null);
                waterLogging_ivSecond.setImageBitmap(null);
                waterLogging_ivThird.setImageBitmap(null);
                break;
            case 1:
                waterLogging_ivFirst.setVisibility(View.VISIBLE);
                waterLogging_ivSecond.setVisibility(View.VISIBLE);
                waterLogging_ivThird.setVisibility(View.GONE);
                waterLogging_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                waterLogging_ivSecond.setImageBitmap(null);
                waterLogging_ivThird.setImageBitmap(null);
                break;
            case 2:
                waterLogging_ivFirst.setVisibility(View.VISIBLE);
                waterLogging_ivSecond.setVisibility(View.VISIBLE);
                waterLogging_ivThird.setVisibility(View.VISIBLE);
                waterLogging_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                waterLogging_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                waterLogging_ivThird.setImageBitmap(null);
                break;
        }
    }


    /**
     * 上报渍水信息
     * @param sessionKey
     * @param reportWaterloggingJson
     * @param allImageFullName
     */
    private void ReportWaterloggingWebServer(final String sessionKey, final WaterLoggingInfo reportWaterloggingJson, final String allImageFullName) {

        // The session key and the comma-joined image keys are sent as RequestBody parts with no
        // media type. The call runs on the io scheduler and its callbacks run on the main thread.
        getMainHttpMethods().getApiService().reportWaterlogging(
                RequestBody.create(null, sessionKey),
                reportWaterloggingJson,
                RequestBody.create(null, allImageFullName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed only here or through myHandler, so a successful
                        // onNext that calls finish still relies on this call.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs Utils.ping off the main thread and posts 1 when it succeeds or 0
                        // when it fails; initView's listener turns these into the web-service or
                        // network message.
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
                    public void onNext(BaseResponse baseResponse) {
                        // Success shows a toast and closes the screen. An invalid-session message
                        // goes to SessionKeyInvalid, an empty message shows the generic failure,
                        // any other message is shown verbatim, and a null response, state or
                        // message shows the web-service error.
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(WaterloggingActivity.this, getString(R.string.WaterLogging_CommitSuccess));
                                    finish();
                                } else {
                                    if (baseResponse.message != null) {
                                        if (baseResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(WaterloggingActivity.this);
                                        } else if (baseResponse.message.equals("")) {
                                            Utils.show(WaterloggingActivity.this, getString(R.string.WaterLogging_CommitFail));
                                        } else {
                                            Utils.show(WaterloggingActivity.this, baseResponse.message);
                                        }
                                    } else {
                                        Utils.show(WaterloggingActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(WaterloggingActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(WaterloggingActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * OSS上传图片
     * @param allImageFullName
     * @param index
     */
    private void PutObject(final String allImageFullName, final WaterLoggingInfo reportWaterloggingJson, final int allPhotoSize, final int index) {
        // Uploads photos in sequence: each success calls this method again with index + 1, and
        // once index reaches allPhotoSize the report is posted. For example, with two photos it
        // runs index 0, then 1, then 2 posts the report. Any upload failure stops the chain, so no
        // report is sent.
        if (index < allPhotoSize) {
            // The object key "waterlogging/" + name matches the entries joined into
            // allImageFullName in onSubmitClick.
            new PutObject(getOss(), "jtbao",
                    "waterlogging/" + allPhotoNames.get(index), allCropPhotoPath.get(index))
                    .setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                        @Override
                        public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                            int nextIndex = index + 1;
                            PutObject(allImageFullName, reportWaterloggingJson, allPhotoSize, nextIndex);
                        }

                        @Override
                        public void onPutObjectFail(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            DismissProgressDialog();
                            Utils.show(WaterloggingActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                        }
                    })
                    .asyncPutObjectFromLocalFile();
        } else {
            ReportWaterloggingWebServer(Global.getSessionKey(this), reportWaterloggingJson, allImageFullName);
        }
    }



    /**按钮监听函数--------------------------------------------------------------------------------*/
    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.waterLogging_btnTitleLeft)
    public void onBackClick(View view) {
        hideInput(view);
        // Leaves without uploading; cached photos stay on disk.
        finish();
    }

    /**
     * 修改位置
     *
     * @param view
     */
    @OnClick(R.id.waterLogging_btnPosition)
    public void onPositionClick(View view) {
        hideInput(view);
        Intent intent = new Intent(WaterloggingActivity.this, changeAddrActivity.class);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The result comes back as CHANGE_ADDRESS, and the new address is read from Global rather
        // than from the result intent.
        startActivityForResult(intent, CHANGE_ADDRESS);
    }

    /**
     * 提交
     *
     * @param view
     */
    @OnClick(R.id.waterLogging_btnSubmit)
    public void onSubmitClick(View view) {
        hideInput(view);

        // Checks run in order (address, situation text, at least one photo), and only the first
        // failing one is shown.
        String accidentAddr = accidentAddress.accidentAddr;

        String situation = waterLogging_etSituation.getText().toString().trim();

        if (accidentAddr == null || accidentAddr.equals("")) {
            Utils.show(WaterloggingActivity.this, "位置获取失败！");
        } else if (situation.equals("")) {
            Utils.show(WaterloggingActivity.this, "请输入现场情况！");
        } else if (allCropPhotoPath.size() == 0) {
            Utils.show(WaterloggingActivity.this, "照片提交最少一张！");
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice),
                    getString(R.string.IllegalReport_ContentCommiting), false);
            // 图片上传
            int allPhotoSize = allCropPhotoPath.size();
            // For names a.png and b.png the loop gives "waterlogging/a.png,waterlogging/b.png,",
            // and the substring drops the trailing comma. The photo-count check above guarantees
            // the string is not empty.
            String allImageFullName = "";
            String imageNameTemp;
            for (int i = 0; i < allPhotoSize; i++) {
                imageNameTemp = "waterlogging/" + allPhotoNames.get(i);
                allImageFullName += imageNameTemp + ",";
            }
            allImageFullName = allImageFullName.substring(0, allImageFullName.length() - 1);

            WaterLoggingInfo reportWaterloggingJson = new WaterLoggingInfo();
            reportWaterloggingJson.setAddress(accidentAddr);
            reportWaterloggingJson.setCityCode(accidentAddress.adCode);
            // X carries longitude and Y carries latitude.
            reportWaterloggingJson.setCoordX(accidentAddress.accidentLatLng.longitude);
            reportWaterloggingJson.setCoordY(accidentAddress.accidentLatLng.latitude);
            reportWaterloggingJson.setContent(situation);

            // Starts the upload chain at index 0; the report is posted only after every photo has
            // uploaded.
            PutObject(allImageFullName, reportWaterloggingJson, allPhotoSize, 0);
        }
    }


    @OnClick(R.id.waterLogging_ivFirst)
    public void onImageFirstClick(View view) {
        hideInput(view);
        // With no photos this slot is the add button; otherwise it opens the preview at index 0.
        if (allCropPhotoPath.size() == 0) {

            ClickWhichPic = 0;
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            imageBrowse(0, allCropPhotoPath, false);
        }
    }

    @OnClick(R.id.waterLogging_ivSecond)
    public void onImageSecondClick(View view) {
        hideInput(view);
        // Acts as the add button only when exactly one photo exists; with two or three it previews
        // index 1.
        if (allCropPhotoPath.size() == 1) {

            ClickWhichPic = 1;
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            imageBrowse(1, allCropPhotoPath, false);
        }
    }

    @OnClick(R.id.waterLogging_ivThird)
    public void onImageThirdClick(View view) {
        hideInput(view);
        // Acts as the add button only when exactly two photos exist; with three it previews index
        // 2.
        if (allCropPhotoPath.size() == 2) {

            ClickWhichPic = 2;
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            dialogPics.show();
        } else {
            imageBrowse(2, allCropPhotoPath, false);
        }
    }
}
