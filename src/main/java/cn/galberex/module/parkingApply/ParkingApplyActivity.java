/*
 * Collects a road-parking berth application (unit name, contact name and phone, one or more of
 * five toggled areas, and one photo) and submits it. The photo comes either from the camera, gated
 * by a runtime CAMERA permission through the generated ParkingApplyActivityPermissionsDispatcher,
 * or from the Album picker. Both paths return through onActivityResult, which rescales the image
 * into Constants.IMAGE_CACHE_PATH and appends to the parallel lists allPhotoNames and
 * allCropPhotoPath. onCommitClick validates the form, joins the area codes and calls PutObject,
 * which uploads the photo through the OSS client and, only on success, calls
 * addParkingApplyForWebServer. Failures of that request reach the screen as message codes posted
 * to myHandler.
 */
package cn.galberex.module.parkingApply;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RuntimePermissions
public class ParkingApplyActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in ButterKnife.bind(this) in onCreate, so they are null before
     * that call. Each text field is paired with a cancel layout that clears it, and each area row
     * with a SelectPic layout whose background shows that area's toggle state.
     */
    @BindView(R.id.parkingApply_etCompanyName)
    EditText parkingApply_etCompanyName;
    @BindView(R.id.parkingApply_rlCompanyNameCancel)
    RelativeLayout parkingApply_rlCompanyNameCancel;
    @BindView(R.id.parkingApply_etContactsName)
    EditText parkingApply_etContactsName;
    @BindView(R.id.parkingApply_rlContactsNameCancel)
    RelativeLayout parkingApply_rlContactsNameCancel;
    @BindView(R.id.parkingApply_etContactsPhone)
    EditText parkingApply_etContactsPhone;
    @BindView(R.id.parkingApply_rlContactsPhoneCancel)
    RelativeLayout parkingApply_rlContactsPhoneCancel;
    @BindView(R.id.parkingApply_rlAreaFirstSelectPic)
    RelativeLayout parkingApply_rlAreaFirstSelectPic;
    @BindView(R.id.parkingApply_llAreaFirst)
    LinearLayout parkingApply_llAreaFirst;
    @BindView(R.id.parkingApply_rlAreaSecondSelectPic)
    RelativeLayout parkingApply_rlAreaSecondSelectPic;
    @BindView(R.id.parkingApply_llAreaSecond)
    LinearLayout parkingApply_llAreaSecond;
    @BindView(R.id.parkingApply_rlAreaThirdSelectPic)
    RelativeLayout parkingApply_rlAreaThirdSelectPic;
    @BindView(R.id.parkingApply_llAreaThird)
    LinearLayout parkingApply_llAreaThird;
    @BindView(R.id.parkingApply_rlAreaFourthSelectPic)
    RelativeLayout parkingApply_rlAreaFourthSelectPic;
    @BindView(R.id.parkingApply_llAreaFourth)
    LinearLayout parkingApply_llAreaFourth;
    @BindView(R.id.parkingApply_rlAreaFifthSelectPic)
    RelativeLayout parkingApply_rlAreaFifthSelectPic;
    @BindView(R.id.parkingApply_llAreaFifth)
    LinearLayout parkingApply_llAreaFifth;
    @BindView(R.id.parkingApply_ivPic)
    ImageView parkingApply_ivPic;
    @BindView(R.id.parkingApply_rlPicDelete)
    RelativeLayout parkingApply_rlPicDelete;
    @BindView(R.id.parkingApply_rlChoosePicBlock)
    RelativeLayout parkingApply_rlChoosePicBlock;


    /**
     * Read from Global again on every onResume rather than once, so the key sent by
     * addParkingApplyForWebServer is the one current when the screen was last shown.
     */
    private String sessionKey;//SessionKey


    /**
     * The five flags are independent toggles; onCommitClick requires at least one of them and maps
     * each true flag to a fixed code in the region string.
     */
    private boolean areaFirstSelected = false;//区域1是否已选择
    private boolean areaSecondSelected = false;//区域2是否已选择
    private boolean areaThirdSelected = false;//区域3是否已选择
    private boolean areaFourthSelected = false;//区域4是否已选择
    private boolean areaFifthSelected = false;//区域5是否已选择

    /**
     * Restores tempPhotoPath first, because the camera app may run while this activity is
     * destroyed; without it the CROP branch of onActivityResult would look for the photo at the
     * empty default path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        // bind must follow setContentView and initView must follow bind, since initView attaches
        // listeners to the bound EditTexts.
        setContentView(R.layout.activity_parking_apply);
        ButterKnife.bind(this);
        initView();
        //访问接口统计
        addFunAccessWebServer(Global.getSessionKey(this), "2200");
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);
        // Page start here and page end in onPause bracket the time this screen is in the
        // foreground.
        TCAgent.onPageStart(this, "道路停车泊位申请界面(A)");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "道路停车泊位申请界面(A)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera output path across recreation so onCreate can restore it.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls showCamera,
        // showDeniedForCamera or showNeverAskForCamera according to grantResults.
        ParkingApplyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 调用摄像头
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Reserves a new file path from PathManger, registers it in MediaStore with that path in
        // the DATA column, and passes the returned content Uri as EXTRA_OUTPUT so the camera
        // writes the image there. tempPhotoPath keeps the same path as the fallback that the CROP
        // branch of onActivityResult reads back.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        try {
            // setNeedAlarm runs in its own try, so any exception from it is dropped and the launch
            // that follows still happens; the same pattern appears before every screen change in
            // this class.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Request code CROP only tags the camera result; no cropping activity is started.
        startActivityForResult(camera, CROP);
    }

    /**
     * 显示给用户看的提示对话框，给个理由好让用户确定授权干这事
     *
     * @param request 权限请求器
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Runs only when a rationale is due. The dialog is not cancelable, so the user must press
        // a button and the pending request is always either proceeded or cancelled.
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
                        // proceed issues the system permission request; its outcome returns
                        // through onRequestPermissionsResult.
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // cancel makes the dispatcher call the denied callback,
                        // showDeniedForCamera.
                        request.cancel();
                    }
                })
                .cancelable(false)
                .show();

    }


    /**
     * 在权限被拒绝后Toast提示
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        // Shown on a plain denial; a later tap on the take-photo button goes through the
        // permission check again.
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    /**
     * 在“不再询问”后Toast提示
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        // After "never ask again" the system shows no prompt, so this toast is the only feedback
        // and the camera does not open.
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }


    /**
     * Wires the three clear buttons to their fields and installs the handler listener that turns
     * the two failure codes from addParkingApplyForWebServer into a closed progress dialog and a
     * toast.
     */
    private void initView() {
        editTextSetCancelButton(parkingApply_etCompanyName, parkingApply_rlCompanyNameCancel);
        editTextSetCancelButton(parkingApply_etContactsName, parkingApply_rlContactsNameCancel);
        editTextSetCancelButton(parkingApply_etContactsPhone, parkingApply_rlContactsPhoneCancel);

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Codes arrive from the background thread started in onError of
                // addParkingApplyForWebServer; any other code is ignored.
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(ParkingApplyActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(ParkingApplyActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
    }


    /**
     * Shows only entry 0 of allCropPhotoPath, since the screen holds one photo. With an empty list
     * it hides the delete button and clears the ImageView, which is how onPicDeleteClick resets
     * the preview.
     */
    private void refreshPhoto() {
        if (allCropPhotoPath.size() >= 1) {
            parkingApply_rlPicDelete.setVisibility(View.VISIBLE);
            Glide.with(this).load(allCropPhotoPath.get(0)).apply(options).into(parkingApply_ivPic);
        } else {
            parkingApply_rlPicDelete.setVisibility(View.GONE);
            parkingApply_ivPic.setImageBitmap(null);
        }
    }

    /**
     * 上传图片{@link PutObject}
     */
    private void PutObject(final String imageSrcs, final String unitName, final String unitPeople,
                           final String unitPeoplePhone, final String region, final int photoSize, final int index) {
        // Uploads entry index of allCropPhotoPath under key "parkingApply/" plus
        // allPhotoNames[index], recursing with index + 1 from the success callback, so uploads run
        // one after another and the form is submitted only after the last one succeeds. From
        // onCommitClick, photoSize 1 and index 0: entry 0 uploads, then 1 < 1 is false, so
        // addParkingApplyForWebServer runs with imageSrcs, which is entry 0's key.
        if (index < photoSize) {
            // "jtbao" is the bucket. The key built here must match the imageSrcs string from
            // onCommitClick, since the server receives only that string.
            PutObject put = new PutObject(getOss(),
                    "jtbao",
                    "parkingApply" + File.separator + allPhotoNames.get(index),
                    allCropPhotoPath.get(index));
            put.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                @Override
                public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                    PutObject(imageSrcs, unitName, unitPeople, unitPeoplePhone, region, photoSize, index + 1);
                }

                @Override
                public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failed upload ends the chain: the dialog closes, nothing is submitted, and
                    // both lists keep their entries, so commit can be pressed again.
                    DismissProgressDialog();
                    Utils.show(ParkingApplyActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                }
            }).asyncPutObjectFromLocalFile();
        } else {
            // Reached only through the index check, so a photoSize of 0 would submit without
            // uploading anything.
            addParkingApplyForWebServer(sessionKey, unitName, unitPeople, unitPeoplePhone, region, imageSrcs);
        }
    }


    /**
     * 控制EditText打字时出现清空框
     *
     * @param editText         打字的EditText
     * @param relativeLayout   清空框
     */
    private void editTextSetCancelButton(final EditText editText, final RelativeLayout relativeLayout) {
        // Visibility follows the text length on every change. The clear button appears with the
        // first character and hides when the field empties, including after its own setText("").
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored, leaving both photo lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_SELECT_PHOTO: {
                    // 相册返回
                    List<String> path = Album.parseResult(data);
                    // Results collect in local lists first and are then appended together, keeping
                    // allPhotoNames and allCropPhotoPath the same length with matching indexes.
                    List<String> cropPathList = new ArrayList<>();
                    List<String> photoNamesList = new ArrayList<>();

                    String destFile = Constants.IMAGE_CACHE_PATH;
                    for (String inputFile : path) {
                        // Each existing file goes to ImageTools.getBitmapScale with
                        // IMAGE_MAX_LENGTH (800) as both bounds and the angle from
                        // readPictureDegree, then is saved into Constants.IMAGE_CACHE_PATH under
                        // the current millisecond. cropPath is built from the same directory and
                        // stem given to savePhotoToSDCard. A missing file, or one that throws
                        // while scaling or saving, is skipped without a message.
                        if (new File(inputFile).exists()) {
                            String timeStr = String.valueOf(System.currentTimeMillis());
                            String cropPath = destFile + File.separator + timeStr + ".png";

                            try {
                                Bitmap bitmap = ImageTools.getBitmapScale(inputFile, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(inputFile));
                                ImageTools.savePhotoToSDCard(bitmap, destFile, timeStr);
                                // App中需要保存的照片的名字
                                photoNamesList.add(timeStr + ".png");
                                cropPathList.add(cropPath);
                            } catch (Exception e) {
                            }

                        }
                    }
                    // Appended rather than replaced, so new results add to any photo already held.
                    allPhotoNames.addAll(photoNamesList);
                    allCropPhotoPath.addAll(cropPathList);

                    refreshPhoto();
                    break;
                }

                case CROP: {
                    // 拍照返回
                    String picturePath = tempPhotoPath;
                    // The path starts as tempPhotoPath, and a returned data Uri overrides it. The
                    // Uri is resolved through the MediaStore DATA column when the query returns a
                    // cursor, and through the Uri's own path when it returns null.
                    if (data != null) {
                        Uri finalUri = data.getData();
                        if (finalUri != null) {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(finalUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // Only the first row is read, since the query targets a single
                                // Uri.
                                cursor.moveToFirst();
                                picturePath = cursor.getString(columnIndex);
                            } else {
                                picturePath = finalUri.getPath();
                            }
                        }
                    }

                    String destFile = Constants.IMAGE_CACHE_PATH;
                    // The cached copy is named by the time the result arrives; the original file
                    // at picturePath stays where it is.
                    String timeStr = String.valueOf(System.currentTimeMillis());
                    String cropPath = destFile + File.separator + timeStr + ".png";


                    // Same scaling and naming as the album branch. Here a missing file gets a
                    // toast, while a failure during scaling or saving adds nothing and shows
                    // nothing.
                    if (new File(picturePath).exists()) {
                        try {
                            Bitmap bitmap = ImageTools.getBitmapScale(picturePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(picturePath));
                            ImageTools.savePhotoToSDCard(bitmap, destFile, timeStr);
                            allPhotoNames.add(timeStr + ".png");
                            allCropPhotoPath.add(cropPath);

                            refreshPhoto();
                        } catch (Exception e) {
                        }
                    } else {
                        Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                }
            }
        }
    }

    /**
     * @param position    当前要显示图片的position
     * @param photoImages 要预览的图片列表
     * @param isURL       选中图片是URL还是本地图片的路径。true:URL，false:Path
     */
    protected void imageBrowse(int position, ArrayList<String> photoImages, boolean isURL) {
        // Opens ImagePagerActivity on the given list. The three extras carry the list, the start
        // position counted from 0, and the flag saying whether the entries are URLs or local
        // paths.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", photoImages);
        intent.putExtra("image_index", position);//序号从0开始
        intent.putExtra("image_isURL", isURL);//判断传入的数组是URL还是Path
        startActivity(intent);
    }


    /**
     * 调用接口提交停车泊位申请。
     *
     * @param sessionKey      SessionKey
     * @param unitName        单位名称
     * @param unitPeople      联系人
     * @param unitPeoplePhone 联系人电话
     * @param region          所在片区
     * @param imageSrcs       图片路径
     */
    private void addParkingApplyForWebServer(String sessionKey, String unitName, String unitPeople,
                                             String unitPeoplePhone, String region, String imageSrcs) {
        // The request runs on an io thread and its callbacks on the main thread. The progress
        // dialog opened in onCommitClick closes in onCompleted when the stream completes, and
        // through the handler after onError. Both paths must keep doing so, or the dialog stays
        // up.
        getMainHttpMethods().getApiService().addParkingApplyFor(sessionKey, unitName, unitPeople,
                unitPeoplePhone, region, imageSrcs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        //onError 和 onCompleted 则必须处理UI关闭加载框事件。
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread, off the main thread. true posts
                        // PUBLIC_WRONG_WEBSERVICE and false posts PUBLIC_WRONG_NETWORK; the
                        // listener from initView then closes the dialog and shows the matching
                        // text.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            String errorMsg = response.message;
                            String state = response.state;
                            // state "0" is success and moves to the list screen, "9" goes to
                            // SessionKeyInvalid, and any other value counts as failure. In the
                            // success and failure cases a non-empty server message is shown in
                            // place of the default string.
                            switch (state) {
                                case "0":
                                    if (errorMsg != null && !errorMsg.equals("")) {
                                        Utils.show(ParkingApplyActivity.this, errorMsg);
                                    } else {
                                        Utils.show(ParkingApplyActivity.this, getString(R.string.Dialog_SubmitApplySuccess));
                                    }
                                    try {
                                        // After success this screen is finished and replaced by
                                        // ParkingApplyListActivity, so the same form cannot be
                                        // submitted again from here.
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    //跳转列表
                                    Global.goNextActivityAndFinish(ParkingApplyActivity.this, ParkingApplyListActivity.class, null);
                                    break;
                                case "9":
                                    SessionKeyInvalid(ParkingApplyActivity.this);
                                    break;
                                default:
                                    if (errorMsg != null && !errorMsg.equals("")) {
                                        Utils.show(ParkingApplyActivity.this, errorMsg);
                                    } else {
                                        Utils.show(ParkingApplyActivity.this, getString(R.string.Dialog_SubmitApplyFail));
                                    }
                                    break;
                            }
                        } else {
                            // A null response shows the service error but leaves the dialog to
                            // onCompleted.
                            Utils.show(ParkingApplyActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }


    @OnClick(R.id.parkingApply_ivBack)
    public void onBackClick(View view) {
        hideInput(view);
        finish();
    }

    @OnClick(R.id.parkingApply_tvCheckHistory)
    public void onCheckHistoryClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Uses goNextActivity, not the goNextActivityAndFinish used after a successful submission.
        Global.goNextActivity(this, ParkingApplyListActivity.class, null);
    }

    @OnClick(R.id.parkingApply_rlCompanyNameCancel)
    public void onCompanyNameCancelClick() {
        // Clearing the text fires the TextWatcher from editTextSetCancelButton, which hides this
        // button; the other two clear handlers work the same way.
        parkingApply_etCompanyName.setText("");
    }

    @OnClick(R.id.parkingApply_rlContactsNameCancel)
    public void onContactsNameCancelClick() {
        parkingApply_etContactsName.setText("");
    }

    @OnClick(R.id.parkingApply_rlContactsPhoneCancel)
    public void onContactsPhoneCancelClick() {
        parkingApply_etContactsPhone.setText("");
    }

    @OnClick(R.id.parkingApply_llAreaFirst)
    public void onAreaFirstClick() {
        // Each tap flips the flag and swaps the indicator drawable: anniu_xuanzhong when selected,
        // anniu_weixuanzhong when not. The other four area handlers follow the same pattern with
        // their own flag and view.
        if (areaFirstSelected) {
            areaFirstSelected = false;
            parkingApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaFirstSelected = true;
            parkingApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.parkingApply_llAreaSecond)
    public void onAreaSecondClick() {
        if (areaSecondSelected) {
            areaSecondSelected = false;
            parkingApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaSecondSelected = true;
            parkingApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.parkingApply_llAreaThird)
    public void onAreaThirdClick() {
        if (areaThirdSelected) {
            areaThirdSelected = false;
            parkingApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaThirdSelected = true;
            parkingApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.parkingApply_llAreaFourth)
    public void onAreaFourthClick() {
        if (areaFourthSelected) {
            areaFourthSelected = false;
            parkingApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaFourthSelected = true;
            parkingApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.parkingApply_llAreaFifth)
    public void onAreaFifthClick() {
        if (areaFifthSelected) {
            areaFifthSelected = false;
            parkingApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaFifthSelected = true;
            parkingApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }


    @OnClick(R.id.parkingApply_rlPicBlock)
    public void onPicClick(View view) {
        hideInput(view);
        // With a photo held, the tap previews it from position 0. Otherwise it opens the overlay
        // offering camera, album and cancel.
        if (allCropPhotoPath.size() >= 1) {
            imageBrowse(0, allCropPhotoPath, true);
        } else {
            parkingApply_rlChoosePicBlock.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.parkingApply_rlPicDelete)
    public void onPicDeleteClick() {
        // Replaces both lists rather than clearing them, so they stay empty together, and
        // refreshPhoto resets the preview.
        allPhotoNames = new ArrayList<>();
        allCropPhotoPath = new ArrayList<>();
        refreshPhoto();
    }


    @OnClick(R.id.parkingApply_tvCommit)
    public void onCommitClick(View view) {
        hideInput(view);
        String companyName = parkingApply_etCompanyName.getText().toString();
        String contactsName = parkingApply_etContactsName.getText().toString();
        String contactsPhone = parkingApply_etContactsPhone.getText().toString();
        // Checks run in a fixed order and stop at the first failure: unit name, contact name,
        // phone, at least one area, then a photo. Each text check rejects only the empty string.
        if (companyName.equals("")) {
            Utils.show(ParkingApplyActivity.this, "请输入申请单位名称！");
        } else if (contactsName.equals("")) {
            Utils.show(ParkingApplyActivity.this, "请输入联系人姓名！");
        } else if (contactsPhone.equals("")) {
            Utils.show(ParkingApplyActivity.this, "请输入联系人手机号码！");
        } else if (!areaFirstSelected && !areaSecondSelected && !areaThirdSelected && !areaFourthSelected && !areaFifthSelected) {
            Utils.show(ParkingApplyActivity.this, "请选择所属辖区！");
        } else if (allCropPhotoPath.size() == 0) {
            Utils.show(ParkingApplyActivity.this, "请选择材料图片！");
        } else {
            // Not cancelable, so the user cannot dismiss it while the upload and request run.
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_SubmitApplyPleaseWait), false);
            // Object key for the first photo. PutObject uploads under the same key, and this
            // string is sent to the server as imageSrcs.
            String photoPath = "parkingApply" + File.separator + allPhotoNames.get(0);
            // Codes are appended in a fixed order, each followed by a comma, and the last comma is
            // then cut. With the first and fourth areas chosen, "350102,350111," becomes
            // "350102,350111". The empty check guards substring from a length of -1.
            String region = "";
            if (areaFirstSelected) {
                region += "350102,";
            }
            if (areaSecondSelected) {
                region += "350103,";
            }
            if (areaThirdSelected) {
                region += "350104,";
            }
            if (areaFourthSelected) {
                region += "350111,";
            }
            if (areaFifthSelected) {
                region += "350121,";
            }
            if (!region.equals("")) {
                region = region.substring(0, region.length() - 1);
            }
            // photoSize 1 with index 0 uploads just the first photo, matching MAX_PHOTO_SIZE.
            PutObject(photoPath, companyName, contactsName, contactsPhone, region, 1, 0);
        }
    }


    @OnClick(R.id.parkingApply_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        // Tapping the overlay background closes it without choosing a source.
        parkingApply_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.parkingApply_tvTakePhoto)
    public void onTakePhotoClick() {
        parkingApply_rlChoosePicBlock.setVisibility(View.GONE);
        // The generated method calls showCamera directly when CAMERA is granted; otherwise it
        // shows the rationale or requests the permission.
        ParkingApplyActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.parkingApply_tvAlbum)
    public void onAlbumClick() {
        parkingApply_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The picker limit is MAX_PHOTO_SIZE minus the photos already held. The overlay opens only
        // when none is held (onPicClick), so the limit there is 1 - 0 = 1.
        Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(), ContextCompat.getColor(this, R.color.Blue_17B3EF),
                ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @OnClick(R.id.parkingApply_tvCancel)
    public void onCancelClick() {
        parkingApply_rlChoosePicBlock.setVisibility(View.GONE);
    }

    /**
     * Request codes matched in onActivityResult: CROP for the camera result and
     * ACTIVITY_REQUEST_SELECT_PHOTO for the album result.
     */
    private final int CROP = 1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;

    //拍照后的图片路径
    private String tempPhotoPath = "";
    //压缩图片的最大宽度
    private final int IMAGE_MAX_LENGTH = 800;
    //你的APP中保存全局的文件列表
    private ArrayList<String> allPhotoNames = new ArrayList<>();
    //本地裁剪过的文件的路径列表
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    //限制APP中最大选择照片个数
    private final int MAX_PHOTO_SIZE = 1;


    /**
     * Built with this activity; initView installs the listener that handles the codes below.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Codes posted by the onError thread and switched on in initView; they only need to differ
     * from each other.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 0x0001;//服务器故障
    private final int PUBLIC_WRONG_NETWORK = 0x0002;//网络故障

    /**
     * Used by refreshPhoto: centre-crops into the ImageView and shows the same drawable while
     * loading and when loading fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);

}
