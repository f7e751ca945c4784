/*
 * Drives a violation-report form that gathers up to three photos, a violation type read back from
 * Global, a description, optional real-name details and one location fix, then uploads and submits
 * them. Camera and album results return through onActivityResult, which scales each image, saves
 * it as a PNG in the image cache and appends its name and path to two parallel lists. resumeView
 * trims those lists on deletion and maps them onto the three picture slots. Submitting validates
 * the form, builds a ReportJson, uploads the photos one at a time through PutObject and only then
 * posts the report.
 */
package cn.galberex.module.illegalreport;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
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
import cn.galberex.entity.ReportJson;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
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

// 违法举报
@RuntimePermissions
public class IllegalReportActivity extends BaseActivity {
    private final static int TAKE_PICTURE = 0;
    private final static int CHOOSE_PICTURE = 1;
    /**
     * Both the camera and the album picker start with this request code, so onActivityResult
     * handles their results in one branch and tells them apart only by whether the result Intent
     * carries a Uri.
     */
    private final static int CROP = 2;

    @BindView(R.id.illegalReport_ivPicFirst)
    ImageView illegalReport_ivPicFirst;// 报警图1

    @BindView(R.id.illegalReport_ivPicSecond)
    ImageView illegalReport_ivPicSecond;// 报警图2

    @BindView(R.id.illegalReport_ivPicThird)
    ImageView illegalReport_ivPicThird;// 报警图3

    /**
     * Set in showCamera before the camera starts and kept in the instance state, because a camera
     * result that carries no data falls back to this path in onActivityResult.
     */
    private String tempPhotoPath = "";// 相机拍出照片的路径
    private String tempImagePath = "";// 相册照片的路径

    /**
     * Passed as both the width and the height limit to getBitmapScale when a new photo is stored.
     */
    private final int IMAGE_MAX_LENGTH = 800;// 照片的最大边长
    /**
     * Kept parallel to allPhotoNames, so index i in both lists is the same photo; every add and
     * remove touches both, and the uploads pair each path with its name by index. The slot
     * handlers open the picker only while fewer than three photos are held.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();// 拍摄或者选择的所有图片
    private ArrayList<String> allPhotoNames = new ArrayList<>();// 选择的所有图片的名字
    /**
     * Built from the same cache directory and timestamp name that are passed to savePhotoToSDCard,
     * plus the .png suffix; this path is what the slots display and what gets uploaded.
     */
    private String tempCropPhotoPath = "";// 存储最新裁剪之后的图片
    /**
     * Built once in initNotice and reused; its two rows start either the camera, through the
     * permission check, or the album picker.
     */
    private MaterialDialog dialogPics;
    @BindView(R.id.illegalReport_tvWhichIllegalType)
    TextView illegalReport_tvWhichIllegalType;

    @BindView(R.id.illegalReport_etIllegalAction)
    EditText illegalReport_etIllegalAction;

    @BindView(R.id.illegalReport_etReportName)
    EditText illegalReport_etReportName;

    @BindView(R.id.illegalReport_etReportTel)
    EditText illegalReport_etReportTel;

    @BindView(R.id.illegalReport_etReportCard)
    EditText illegalReport_etReportCard;
    private int selectedIllegalType = -1;// 选中的违法类型
    /**
     * Toggled by the two choice rows; onSubmitClick uses it to decide whether name, phone and ID
     * card are required and sent, and whether the report's isRealName is 1 or 0.
     */
    private boolean isRealName = true;// 是否是实名举报
    @BindView(R.id.illegalReport_llRealNameBLock)
    LinearLayout illegalReport_llRealNameBLock;
    /**
     * Refreshed from Global on every resume; while it is empty, submission is refused.
     */
    private String illegalTypeCode = "";// 选中的违法代码
    @BindView(R.id.illegalReport_rlAnonymityChoose)
    RelativeLayout illegalReport_rlAnonymityChoose;
    @BindView(R.id.illegalReport_rlRealNameChoose)
    RelativeLayout illegalReport_rlRealNameChoose;


    /**
     * Created in onCreate and set to null only in onDestroy, so the start call from the permission
     * grant and the stop call in onPause both find it set.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * The address, city code and coordinates are filled only by a successful location callback; if
     * none has arrived before submit, the report carries the empty strings and zero coordinates.
     */
    private String address = "";// 地址
    private String cityCode = "";// 地址代码
    private double x;// X
    private double y;// Y
    private boolean isFirst = true;// 是否尚未获取到定位
    /**
     * Read from Global on each resume and wrapped as a request body only after every photo upload
     * has finished.
     */
    private String sessionKey = "";
    /**
     * Carries the ping result from the background thread in the submit error path back to the
     * listener that initView registers.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity may be destroyed and recreated while the camera app runs; restoring
        // tempPhotoPath lets a camera result without data still find the file it wrote.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_illegal_report);
        ButterKnife.bind(this);

        // Clears any stored violation type so a fresh form starts unselected; onResume then copies
        // whatever Global holds into illegalTypeCode and the type label.
        Global.setIllegalTypeName(this, "");// 初始化让他为空
        Global.setIllegalTypeCode(this, "");
        // Creates the location client that the permission grant in onResume and the stop call in
        // onPause rely on.
        initLocation();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sessionKey = Global.getSessionKey(this);

        // Runs before the type is read, so a photo deletion recorded in Global is applied and the
        // slots are redrawn before the form is shown.
        resumeView();

        illegalTypeCode = Global.getIllegalTypeCode(this);
        illegalReport_tvWhichIllegalType.setText(Global.getIllegalTypeName(this));

        // isFirst only becomes false after a successful location callback, so every resume retries
        // location until one fix succeeds, except right after a never-ask denial. onPause stops
        // the client each time.
        if (isFirst && !isLocationNeverAsked)
            IllegalReportActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);// 尚未定位时获取定位
        isLocationNeverAsked = false;
        // Paired with onPageEnd in onPause, which passes the same page name.
        TCAgent.onPageStart(this, "违法举报首页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts any location request still running when the screen leaves the foreground; onResume
        // starts a new one if no fix has arrived yet.
        stopLocation();
        TCAgent.onPageEnd(this, "违法举报首页");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client last, after the base class teardown; later stop calls would fail
        // because the field is then null.
        destroyLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path so the restore in onCreate can recover it.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        IllegalReportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Reached only once coarse location is granted, through showLocationWithPermissionCheck in the
     * generated dispatcher.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocation() {
        startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // Explains the request before the system prompt; agreeing re-issues the request,
        // disagreeing cancels it and leads to showDeniedForLocation, and the dialog cannot be
        // dismissed without choosing.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.Dialog_Notice).content(R.string.Dialog_Location_Content).positiveText(R.string.Dialog_Agree).negativeText(R.string.Dialog_Disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.proceed();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.cancel();
            }
        }).cancelable(false).show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION})
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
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
        // Guarding on null makes a second call harmless, since the client is released and cleared
        // on the first.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
        mOption.setGpsFirst(false);// 不设置gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间为30秒

        mOption.setNeedAddress(true);// 返回逆地理地址信息
        // One-shot mode means each startLocation yields a single fix, which is why onResume starts
        // the client again until isFirst turns false.
        mOption.setOnceLocation(true);// true 表示只定位一次
        // Called on the class rather than on mOption, so the protocol is not part of the option
        // object that is returned.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true); // 开启wifi扫描
        // Allows a cached position to answer the request.
        mOption.setLocationCacheEnable(true); // 使用缓存定位
        return mOption;
    }

    /**
     * 初始化定位监听
     */
    private void initLocation() {
        // 初始化AMapLocationClient
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * A null location or one carrying an error is ignored. A successful result marks location
     * as done and overwrites address, cityCode and the coordinates; x is longitude and y is
     * latitude.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                isFirst = false;
                address = aMapLocation.getAddress();
                cityCode = aMapLocation.getAdCode();
                x = aMapLocation.getLongitude();// x
                y = aMapLocation.getLatitude();// y
            }
        }
    };

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Reached only after camera permission is granted. The new file's path is registered in
        // MediaStore and that entry's Uri is handed to the camera as its output, so the photo
        // lands at tempPhotoPath.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // setNeedAlarm(false) is called before every move to another screen in this class; any
        // exception it throws is swallowed so the navigation still goes ahead.
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // The result arrives under CROP, the same code the album picker uses.
        startActivityForResult(intent, CROP);

    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // Same rationale flow as for location: agree re-issues the request, disagree cancels it
        // and leads to showDeniedForCamera.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.IllegalReport_Dialog_Notice).content(R.string.IllegalReport_Dialog_Camera_content).positiveText(R.string.IllegalReport_Dialog_Agree).negativeText(R.string.IllegalReport_Dialog_Disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.proceed();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.cancel();
            }
        }).cancelable(false).show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        // Unlike location, no flag is kept, because camera checks only start from a tap on the
        // picker dialog, not from onResume.
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    /**
     * 打开图片浏览器
     *
     * @param index
     * @param imageURLS 图片路径
     * @param isURL     是路径还是url
     */
    protected void imageBrowse(int index, ArrayList<String> imageURLS,
                               boolean isURL) {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // The whole list is passed with the tapped index, and isURL false tells the pager that
        // these are local file paths.
        Intent intent = new Intent(IllegalReportActivity.this,
                ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", imageURLS);
        intent.putExtra("image_index", index);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped, leaving both lists unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case CROP:
                tempImagePath = "";
                // An album pick returns a content Uri whose DATA column gives the file path; a
                // camera result arrives with no data or no Uri, so the path chosen in showCamera
                // is used instead.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver()
                                .query(uri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            cursor.moveToFirst();
                            tempImagePath = cursor.getString(columnIndex);
                        } else
                            tempImagePath = uri.getPath();
                    } else
                        tempImagePath = tempPhotoPath;
                } else
                    tempImagePath = tempPhotoPath;

                // The current time in milliseconds names the file; for example, 123456 gives the
                // path IMAGE_CACHE_PATH/123456.png and the stored name 123456.png.
                String cropFileName = String.valueOf(System.currentTimeMillis());// 图片名字
                tempCropPhotoPath = Constants.IMAGE_CACHE_PATH + "/" + cropFileName + ".png";
                if (new File(tempImagePath).exists()) {

                    try {
                        // Scales the image within IMAGE_MAX_LENGTH using the rotation from
                        // readPictureDegree, then saves it under the timestamp name. The lists are
                        // appended only if this call doesn't throw, so a failed save adds nothing
                        // and the slots stay as they were.
                        ImageTools.savePhotoToSDCard(ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath)), Constants.IMAGE_CACHE_PATH, cropFileName);

                        allPhotoNames.add(cropFileName + ".png");// 照片名字
                        allCropPhotoPath.add(tempCropPhotoPath);// 照片地址
                        // Only bitmaps are set here; slot visibility is left to resumeView, which
                        // runs in onResume after this callback returns.
                        int size = allCropPhotoPath.size();
                        switch (size) {
                            case 3:

                                illegalReport_ivPicThird.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(2)));
                                illegalReport_ivPicSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                illegalReport_ivPicFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                break;
                            case 2:

                                illegalReport_ivPicThird.setImageBitmap(null);
                                illegalReport_ivPicSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                illegalReport_ivPicFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                break;
                            case 1:
                                illegalReport_ivPicThird.setImageBitmap(null);
                                illegalReport_ivPicSecond.setImageBitmap(null);
                                illegalReport_ivPicFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                break;
                        }
                    } catch (Exception e) {

                    }

                } else {
                    // Reached when the resolved path points to no file, so nothing is added.
                    Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                }
                break;

        }
    }

    private void initView() {
        // All three slots crop to fill, so photos of any shape fit the square slot.
        illegalReport_ivPicFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
        illegalReport_ivPicSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
        illegalReport_ivPicThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
        initNotice();
        // Both branches close the progress dialog opened by onSubmitClick, since onCompleted does
        // not run after an error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {

            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(IllegalReportActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(IllegalReportActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });
    }

    private void initNotice() {
        dialogPics = new MaterialDialog.Builder(this).customView(
                R.layout.dialog_pic_from, false).theme(Theme.LIGHT).build();
        View view = dialogPics.getCustomView();
        LinearLayout saveLinear = (LinearLayout) view.findViewById(R.id.TakePic);
        saveLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                // The dialog is dismissed first; the camera then starts only if permission is
                // already held or granted through the dispatcher's flow.
                IllegalReportActivityPermissionsDispatcher.showCameraWithPermissionCheck(IllegalReportActivity.this);

            }
        });
        LinearLayout openLinear = (LinearLayout) view.findViewById(R.id.Album);
        openLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                // Opens the system picker over external images; its result comes back under CROP
                // like the camera's.
                Intent getAlbum = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                try {
                    setNeedAlarm(false);
                } catch (Exception ignored) {

                }
                startActivityForResult(getAlbum, CROP);

            }
        });

    }

    private void resumeView() {
        // A deleteNum stored in Global, other than -1 and below the list size, removes that photo
        // and its name together, then resets to -1 so the next resume removes nothing. For
        // example, with two photos and deleteNum 0, the second photo becomes the first.
        int deleteNum = Global.getDeleteNum(this);
        if (deleteNum != -1 && deleteNum < allCropPhotoPath.size()) {
            allPhotoNames.remove(deleteNum);
            allCropPhotoPath.remove(deleteNum);
            Global.setDeleteNum(this, -1);
        }
        int size = allCropPhotoPath.size();
        // The slot after the last photo is made visible as the empty add slot: with 0 photos only
        // the first shows, with 1 the second is the add slot, and with 2 the third is. A count of
        // 3 matches no case, so the slots keep what onActivityResult set.
        switch (size) {
            case 0:
                illegalReport_ivPicFirst.setVisibility(View.VISIBLE);
                illegalReport_ivPicSecond.setVisibility(View.GONE);
                illegalReport_ivPicThird.setVisibility(View.GONE);
                illegalReport_ivPicThird.setImageBitmap(null);
                illegalReport_ivPicSecond.setImageBitmap(null);
                illegalReport_ivPicFirst.setImageBitmap(null);
                break;
            case 1:
                illegalReport_ivPicFirst.setVisibility(View.VISIBLE);
                illegalReport_ivPicSecond.setVisibility(View.VISIBLE);
                illegalReport_ivPicThird.setVisibility(View.GONE);
                illegalReport_ivPicThird.setImageBitmap(null);
                illegalReport_ivPicSecond.setImageBitmap(null);
                illegalReport_ivPicFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                break;
            case 2:

                illegalReport_ivPicFirst.setVisibility(View.VISIBLE);
                illegalReport_ivPicSecond.setVisibility(View.VISIBLE);
                illegalReport_ivPicThird.setVisibility(View.VISIBLE);
                illegalReport_ivPicThird.setImageBitmap(null);
                illegalReport_ivPicSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                illegalReport_ivPicFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                break;

        }
    }

    private void ReportIllegalWebServer(RequestBody sessionKey, ReportJson reportJson,
                                        RequestBody imageSrcs) {
        // The request runs on the IO scheduler and its callbacks on the main thread, so they can
        // update views directly.
        getMainHttpMethods().getApiService().addIllegalReport(sessionKey, reportJson, imageSrcs)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog after a normal finish; the error path closes
                        // it through the handler instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ping blocks, so it runs off the main thread. The handler then reports
                        // the outcome on the UI thread: 1 means the network is reachable (a server
                        // error) and 0 means a network error; each is shown to the user.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping())
                                    myHandler.sendEmptyMessage(1);// 服务器错误
                                else
                                    myHandler.sendEmptyMessage(0);// 网络错误
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the history screen opens and this one finishes. An invalid
                        // session key goes to SessionKeyInvalid, any other message is shown as it
                        // is with a generic failure text when empty, and a missing response, state
                        // or message shows the web-service error.
                        if (baseResponse != null) {
                            String state = baseResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    // 上报成功提示
                                    Utils.show(IllegalReportActivity.this, getString(R.string.IllegalReport_CommitSuccess));
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception ignored) {

                                    }
                                    Global.goNextActivityAndFinish(IllegalReportActivity.this, IllegalHistoryActivity.class, null);
                                } else {
                                    final String message = baseResponse.message;
                                    if (message != null) {
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(IllegalReportActivity.this);
                                        } else {
                                            if (message.equals(""))
                                                Utils.show(IllegalReportActivity.this, getString(R.string.IllegalReport_CommitFail));
                                            else
                                                Utils.show(IllegalReportActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(IllegalReportActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(IllegalReportActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalReportActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.baseClose)
    public void onBackClick(View vx) {
        // Hides the keyboard before finishing, with the tapped view as the anchor.
        hideInput(vx);
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        finish();
    }

    @OnClick(R.id.illegalHistoryClick)
    public void onHistoryClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // Opens the history screen on top of this one; unlike a successful submit, this screen
        // stays open.
        Global.goNextActivity(IllegalReportActivity.this, IllegalHistoryActivity.class, null);
    }

    @OnClick(R.id.illegalChooseIllegalType)
    public void onChooseIllegalTypeClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {

        }
        // The chosen type comes back through Global and is read in onResume.
        Global.goNextActivity(this, IllegalTypeActivity.class, null);
    }

    @OnClick(R.id.illegalReport_ivPicFirst)
    public void onPicFirstClick() {
        // Adds a photo when none are held and otherwise opens the viewer at index 0; the second
        // and third slots follow the same rule with counts 1 and 2, matching the add slot that
        // resumeView shows.
        if (allCropPhotoPath.size() == 0) {
            try {
                setNeedAlarm(false);
            } catch (Exception ignored) {

            }
            dialogPics.show();
        } else {
            imageBrowse(0, allCropPhotoPath, false);
        }

    }

    @OnClick(R.id.illegalReport_ivPicSecond)
    public void onPicSecondClick() {
        if (allCropPhotoPath.size() == 1) {
            try {
                setNeedAlarm(false);
            } catch (Exception ignored) {

            }
            dialogPics.show();
        } else {
            imageBrowse(1, allCropPhotoPath, false);
        }

    }

    @OnClick(R.id.illegalReport_ivPicThird)
    public void onPicThirdClick() {
        if (allCropPhotoPath.size() == 2) {
            try {
                setNeedAlarm(false);
            } catch (Exception ignored) {

            }
            dialogPics.show();
        } else {
            imageBrowse(2, allCropPhotoPath, false);
        }

    }

    @OnClick(R.id.illegalReport_btSubmit)
    public void onSubmitClick() {
        String illegalAction = illegalReport_etIllegalAction.getText().toString().trim();

        // Checks run in order (photos, then type, then the real-name fields), and only the first
        // failing one is reported.
        if (allCropPhotoPath.size() == 0) {
            Utils.show(this, "违法举报需要图片！");
        } else if (illegalTypeCode.equals("")) {
            Utils.show(this, "请选择违法类型！");

        } else if (isRealName) {
            String name = illegalReport_etReportName.getText().toString().trim();
            String phone = illegalReport_etReportTel.getText().toString().trim();
            String card = illegalReport_etReportCard.getText().toString().trim();
            if (name.equals(""))
                Utils.show(this, "实名举报需输入您的姓名！");
            else if (phone.equals(""))
                Utils.show(this, "实名举报需输入您的手机号！");
            else if (card.equals(""))
                Utils.show(this, "实名举报需输入您的身份证号！");
            else {
                ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReport_ContentCommiting), false);
                // Joins the object names with commas; for example, names 123.png and 456.png give
                // illegal/123.png,illegal/456.png, the same keys that PutObject uploads under.
                String imageSrcs = "";
                int size = allCropPhotoPath.size();
                for (int i = 0; i < size; i++) {
                    String imageName = "illegal/" + allPhotoNames.get(i);
                    imageSrcs += imageName + ",";
                }
                // Drops the trailing comma; the photo check above guarantees at least one name, so
                // the string is never empty here.
                imageSrcs = imageSrcs.substring(0, imageSrcs.length() - 1);
                ReportJson reportJson = new ReportJson();
                reportJson.setAddress(address);
                reportJson.setState(0);
                reportJson.setCityCode(cityCode);
                reportJson.setX(x);
                reportJson.setY(y);
                reportJson.setIllegalType(illegalTypeCode);
                reportJson.setIllegalInfo(illegalAction);
                // Real-name reports send 1 along with the name, phone and ID card entered above.
                reportJson.setIsRealName(1);
                reportJson.setReportPeople(name);
                reportJson.setReportPeoplePhone(phone);
                reportJson.setReportPeopleIDCard(card);
                // Starts the upload chain at index 0 while the progress dialog is showing; the
                // report is sent only after the last upload succeeds.
                PutObject(imageSrcs, reportJson, size, 0);
            }
        } else {
            // The anonymous branch repeats the real-name steps but leaves out all personal fields.
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReport_ContentCommiting), false);
            String imageSrcs = "";
            int size = allCropPhotoPath.size();
            for (int i = 0; i < size; i++) {
                String imageName = "illegal/" + allPhotoNames.get(i);
                imageSrcs += imageName + ",";
            }
            imageSrcs = imageSrcs.substring(0, imageSrcs.length() - 1);
            ReportJson reportJson = new ReportJson();
            reportJson.setAddress(address);
            reportJson.setState(0);
            reportJson.setCityCode(cityCode);
            reportJson.setX(x);
            reportJson.setY(y);
            reportJson.setIllegalType(illegalTypeCode);
            reportJson.setIllegalInfo(illegalAction);
            // Anonymous reports send 0 and no name, phone or ID card.
            reportJson.setIsRealName(0);
            PutObject(imageSrcs, reportJson, size, 0);
        }
    }

    // 依次上传所有图片，全部上传成功后再提交举报内容
    private void PutObject(final String imageSrcs, final ReportJson reportJson, final int size, final int index) {

        // Recurses through the success callback: index 0 uploads the first photo, its success
        // starts index 1, and so on. With two photos the calls run at 0 and 1, then index 2 equals
        // size and the report is posted. A failure at any index stops the chain and closes the
        // dialog, so the report is never posted without all of its images.
        if (index < size) {
            // The object key is illegal/ plus the stored name, matching the entry for this photo
            // in imageSrcs.
            PutObject putObject = new PutObject(getOss(), "jtbao",
                    "illegal/" + allPhotoNames.get(index), allCropPhotoPath.get(index));
            putObject.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                @Override
                public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                    PutObject(imageSrcs, reportJson, size, index + 1);
                }

                @Override
                public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    DismissProgressDialog();
                    Utils.show(IllegalReportActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                }
            });
            putObject.asyncPutObjectFromLocalFile();
        } else {
            // The session key from the latest resume and the joined names are sent as bodies with
            // no media type.
            RequestBody sessionKeyRequestBody = RequestBody.create(null, sessionKey);
            RequestBody imageSrcsRequestBody = RequestBody.create(null, imageSrcs);
            ReportIllegalWebServer(sessionKeyRequestBody, reportJson, imageSrcsRequestBody);
        }

    }

    @OnClick(R.id.illegalReport_rlAnonymityChoose)
    public void onAnonymityClick() {
        // Switching to anonymous hides the identity block and empties its fields, so no typed
        // details remain to be sent.
        if (isRealName) {
            illegalReport_llRealNameBLock.setVisibility(View.GONE);
            illegalReport_etReportName.setText("");
            illegalReport_etReportTel.setText("");
            illegalReport_etReportCard.setText("");
            isRealName = false;
            illegalReport_rlAnonymityChoose.setBackgroundResource(R.drawable.jtb_icn_choose_yellow);
            illegalReport_rlRealNameChoose.setBackgroundResource(R.drawable.jtb_icn_no_choose);
        }
    }

    @OnClick(R.id.illegalReport_rlRealNameChoose)
    public void onRealNameClick() {
        // Switching back shows the block with empty fields, since the anonymous switch cleared
        // them.
        if (!isRealName) {
            isRealName = true;
            illegalReport_llRealNameBLock.setVisibility(View.VISIBLE);
            illegalReport_rlAnonymityChoose.setBackgroundResource(R.drawable.jtb_icn_no_choose);
            illegalReport_rlRealNameChoose.setBackgroundResource(R.drawable.jtb_icn_choose);

        }
    }
}
