/*
 * Collects optional section-diagram photos for one step of a road-work permit application, uploads
 * them to OSS storage and then reports this step's answer to the server. The yes/no toggle sets
 * isYes. With yes, photos come from the camera or an album picker. Each photo is scaled, saved as
 * a timestamped PNG in the image cache and tracked in two parallel lists, one of file names and
 * one of local paths. Tapping next uploads the photos one at a time through chained callbacks, and
 * only after the last upload succeeds does it submit the comma-joined object keys with flag "1".
 * With no, it submits "0" and an empty photo string at once. After a successful submit it opens
 * AttachmentFiveActivity with the same record ID and page number.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadWorkApply.adapter.AttachmentAdapter;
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
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 不再用
 * Description: 路桥施工许可申请-附件
 */
@Deprecated
public class AttachmentFourActivity extends BaseActivity {
    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.attachment_four_yes_icon)
    RelativeLayout attachmentFourYesIcon;
    @BindView(R.id.attachment_four_yes)
    LinearLayout attachmentFourYes;
    @BindView(R.id.attachment_four_no_icon)
    RelativeLayout attachmentFourNoIcon;
    @BindView(R.id.attachment_four_no)
    LinearLayout attachmentFourNo;
    @BindView(R.id.attachment_four_photo_case)
    LinearLayout attachmentFourPhotoCase;
    @BindView(R.id.attachment_four_num_2)
    TextView attachmentFourNum2;
    @BindView(R.id.attachment_four_RecyclerView)
    RecyclerView attachmentFourRecyclerView;
    @BindView(R.id.RoadWorkApply_four_next)
    RelativeLayout RoadWorkApplyFourNext;
    @BindView(R.id.attachmentFour_rlChoosePicBlock)
    RelativeLayout attachmentFour_rlChoosePicBlock;
    @BindView(R.id.attachment_four_rlAddPic)
    RelativeLayout attachment_four_rlAddPic;
    /**
     * Re-read from Global in every onResume, so a submit always sends the key current when the
     * activity last came to the front.
     */
    private String sessionKey;

    /**
     * Starts as the incoming extras and is replaced by a fresh bundle just before opening the next
     * step.
     */
    private Bundle bundle;//上一页传来的信息
    /**
     * Selects which request is sent on next: true uploads photos and sends "1", false skips photos
     * and sends "0". Only the yes/no click handlers change it.
     */
    private boolean isYes = false;// 是
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes posted to myHandler from the ping thread in onError; the listener set in
     * initView turns each into a toast.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    /**
     * Must arrive non-empty in the extras, otherwise onCreate shows an error and finishes the
     * activity.
     */
    private String recordID = "";//记录ID
    private int whichPage = -1;//接着传递给第几步
    /**
     * Despite its name this is the request code of the camera capture; the code has no crop step.
     */
    private final int CROP = 1;//拍照的requestcode
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;//相册选照片
    /**
     * Target file of the camera capture. It is saved in onSaveInstanceState so the result can
     * still find the photo if the activity is recreated while the camera is open.
     */
    private String tempPhotoPath = "";//拍照后的原图片路径
    /**
     * Width and height limits passed to ImageTools.getBitmapScale for every saved photo.
     */
    private final int IMAGE_MAX_LENGTH = 800;//图片像素
    /**
     * Index-aligned with allCropPhotoPath: entry i of both lists is the same photo. Every add and
     * remove touches both lists together, and the upload code relies on this.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();//已选择图片的文件名
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();//已选择图片的地址
    /**
     * Caps the photo count: the add button hides at this size and the album picker is limited to
     * the remaining slots.
     */
    private final int MAX_PHOTO_SIZE = 10;//最多上传图片张数
    private AttachmentAdapter attachmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path before any pending camera result is delivered to
        // onActivityResult.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_attachment_four);
        ButterKnife.bind(this);
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            recordID = bundle.getString("RECORD_ID", "");
            whichPage = bundle.getInt("whichPage", -1);
            // A missing record ID or page number means the previous step passed nothing usable, so
            // the activity closes with an internal-error toast.
            if (recordID.equals("") || whichPage == -1) {
                Utils.show(AttachmentFourActivity.this, getString(R.string.APPInsideError));
                try {
                    setNeedAlarm(false);
                } catch (Exception ignored) {
                }
                finish();
            }
        } else {
            Utils.show(AttachmentFourActivity.this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception ignored) {
            }
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(AttachmentFourActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which acts only on its own camera request code.
        AttachmentFourActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 调起系统摄像头拍照
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh file path is reserved for each capture, and tempPhotoPath is overwritten with
        // it.
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        // Inserting a MediaStore row whose DATA column is the reserved path gives a content URI,
        // and the camera writes its full-size output there through EXTRA_OUTPUT.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // setNeedAlarm(false) runs before each intentional move to another screen in this
            // class.
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        startActivityForResult(cameraIntent, CROP);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        // The dialog cannot be dismissed by tapping outside, so the request ends only through
        // proceed or cancel.
        new MaterialDialog.Builder(AttachmentFourActivity.this)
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

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        Utils.show(AttachmentFourActivity.this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Utils.show(AttachmentFourActivity.this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String photoPath;//裁切后的图片地址
        // Cancelled or failed results are ignored, so the photo lists stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP:
                    // Falls back to the reserved capture path. If the camera also returns a data
                    // URI, the path is read from its MediaStore DATA column, or taken from the
                    // URI's own path when the query gives no cursor.
                    String cameraPhotoPath = tempPhotoPath;//拍照所得原图片路径
                    if (null != intent) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(uri,
                                    filePathColumn, null, null, null);
                            if (cursor != null) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                cameraPhotoPath = cursor.getString(columnIndex);
                            } else {
                                cameraPhotoPath = uri.getPath();
                            }
                        }
                    }
                    String sdCardPath = Constants.IMAGE_CACHE_PATH;
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    // The output name is the current millisecond count. For example, 12345 gives
                    // IMAGE_CACHE_PATH/12345.png, and photoPath is built to match the name passed
                    // to savePhotoToSDCard.
                    photoPath = sdCardPath + File.separator + timeStamp + ".png";
                    if (new File(cameraPhotoPath).exists()) {
                        try {
                            // The photo is rotated by its stored orientation and scaled within 800
                            // by 800 before saving. Any exception drops this photo without a
                            // message.
                            ImageTools.savePhotoToSDCard(ImageTools.getBitmapScale(cameraPhotoPath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(cameraPhotoPath)), sdCardPath, timeStamp);
                            // The name and the path are added only after the save succeeds, so the
                            // two lists stay aligned.
                            allPhotoNames.add(timeStamp + ".png");
                            allCropPhotoPath.add(photoPath);
                            refreshPhoto();
                        } catch (Exception ignored) {
                        }
                    } else {
                        Utils.show(AttachmentFourActivity.this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                case ACTIVITY_REQUEST_SELECT_PHOTO:
                    // Holds the original paths the user picked in the album, which is limited to
                    // the free slots when it is opened.
                    List<String> imagePath = Album.parseResult(intent);//所有原图片的地址
                    List<String> cropImagePath = new ArrayList<>();//所有裁切后的图片地址
                    List<String> cropImageNames = new ArrayList<>();
                    sdCardPath = Constants.IMAGE_CACHE_PATH;
                    for (String path : imagePath) {
                        // Picked paths whose file no longer exists are skipped.
                        if (new File(path).exists()) {
                            timeStamp = String.valueOf(System.currentTimeMillis());
                            photoPath = sdCardPath + File.separator + timeStamp + ".png";
                            try {
                                Bitmap bm = ImageTools.getBitmapScale(path, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(path));
                                ImageTools.savePhotoToSDCard(bm, sdCardPath, timeStamp);
                                cropImageNames.add(timeStamp + ".png");
                                cropImagePath.add(photoPath);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // The whole batch is added after the loop, in the same order for names and
                    // paths.
                    allPhotoNames.addAll(cropImageNames);
                    allCropPhotoPath.addAll(cropImagePath);
                    refreshPhoto();
                    break;
            }
        }
    }

    /**
     * Rebuilds the photo UI from allCropPhotoPath: it updates the counter, toggles the add button,
     * creates or updates the adapter and rebinds item clicks.
     */
    private void refreshPhoto() {
        if (allCropPhotoPath == null) {
            allCropPhotoPath = new ArrayList<>();
        }
        int photoSize = allCropPhotoPath.size();
        attachmentFourNum2.setText(String.valueOf(photoSize));
        // For example, 9 photos keep the add button visible and 10 hide it.
        if (photoSize >= MAX_PHOTO_SIZE) {
            attachment_four_rlAddPic.setVisibility(View.GONE);
        } else {
            attachment_four_rlAddPic.setVisibility(View.VISIBLE);
        }
        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(this, allCropPhotoPath);
            attachmentFourRecyclerView.setAdapter(attachmentAdapter);
        } else {
            // The adapter is given the same list object again, since only its contents changed.
            attachmentAdapter.setList(allCropPhotoPath);
        }
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the full-screen pager at the tapped photo, passing local paths.
                imageBrowse(position, allCropPhotoPath, true);
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Guards against a stale position, for example a delete tap on an item removed a
                // moment earlier.
                if (allCropPhotoPath.size() > position) {
                    // Removes the entry from both lists at the same index so names and paths stay
                    // paired.
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    refreshPhoto();
                } else {
                    Utils.show(AttachmentFourActivity.this, getString(R.string.APPInsideError));
                }
            }
        });
    }

    /**
     * Starts ImagePagerActivity with the list and start index. The flag is passed under the key
     * image_isURL; the only caller passes true with local file paths.
     */
    protected void imageBrowse(int position, ArrayList<String> urls2, boolean isPath) {
        // 打开图片显示界面
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(AttachmentFourActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isPath);
        startActivity(intent);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The photos are shown as a single horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentFourRecyclerView.setLayoutManager(layoutManager);
        attachmentFourRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Receives the codes posted from the network check in onError, closes the progress dialog
        // and shows the matching error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {

                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentFourActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentFourActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        finish();
    }

    @OnClick(R.id.attachment_four_yes)
    public void onAttachmentFourYesClicked() {
        // Acts only on a real change, so repeated taps on the same option do nothing.
        if (!isYes) {
            isYes = true;
            showSelect(isYes);
        }
    }

    @OnClick(R.id.attachment_four_no)
    public void onAttachmentFourNoClicked() {
        if (isYes) {
            isYes = false;
            showSelect(isYes);
        }
    }

    /**
     * The icons mark the selected option, and the photo section is shown only when yes is
     * selected.
     */
    private void showSelect(boolean yes) {
        if (yes) {
            attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
            attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
            attachmentFourPhotoCase.setVisibility(View.VISIBLE);
        } else {
            attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
            attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
            attachmentFourPhotoCase.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.RoadWorkApply_four_next)
    public void onRoadWorkApplyFourNextClicked() {
        if (isYes) {
            final int photoSize = allCropPhotoPath.size();
            // When yes is selected at least one photo is required before anything is sent.
            if (photoSize == 0) {
                Utils.show(AttachmentFourActivity.this, "施工横、纵剖面示意图至少传一张！");
            } else {
                ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
                StringBuilder sbuilderImageSrcs = new StringBuilder();
                // Each object key is "construction" + File.separator + file name, the same key the
                // upload uses.
                for (int i = 0; i < photoSize; i++) {
                    sbuilderImageSrcs.append("construction" + File.separator + allPhotoNames.get(i)).append(",");
                }
                // Removes the trailing comma. For example, a.png and b.png give
                // "construction/a.png,construction/b.png"; photoSize is at least 1 here, so the
                // builder is never empty.
                final String imageSrcs = new StringBuilder(sbuilderImageSrcs.substring(0, sbuilderImageSrcs.length() - 1)).toString();
                //先上传图片
                PutObject(imageSrcs, photoSize, 0);
            }
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
            // With no, nothing is uploaded: the flag is "0" and the photo list is empty.
            addConstructionApplyForAnnexFourthWebServer(sessionKey, recordID, "0", "", String.valueOf(whichPage));
        }

    }

    /**
     * 提交附件四信息
     */
    private void addConstructionApplyForAnnexFourthWebServer(String sessionKey, String recordID, String annexFourth, String annexFourthPhoto, String applyState) {
        // The request is sent on the io scheduler and its callbacks run on the main thread. The
        // last argument is always "4".
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexFourth(
                sessionKey, recordID, annexFourth, annexFourthPhoto, applyState, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread so the main thread never waits on it. The
                        // result returns through myHandler, which closes the dialog.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    // NETWORK IS CONNECT
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    // NETWORK IS NOT CONNECT
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String message = baseResponse.message;
                            // State "0" means success, "9" means an expired session key, and any
                            // other state is shown as a failure using the server message if one is
                            // present.
                            switch (baseResponse.state) {
                                case "0":
                                    //成功
                                    if (message == null || message.equals("")) {
                                        Utils.show(AttachmentFourActivity.this, getString(R.string.Dialog_DataUpdateSuccess));
                                    } else {
                                        Utils.show(AttachmentFourActivity.this, message);
                                    }
                                    // The next step gets the same record ID and page number that
                                    // this step received.
                                    bundle = new Bundle();
                                    bundle.putString("RECORD_ID", recordID);
                                    bundle.putInt("whichPage", whichPage);
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception ignored) {
                                    }
                                    Global.goNextActivity(AttachmentFourActivity.this, AttachmentFiveActivity.class, bundle);
                                    break;
                                case "9":
                                    //SessionKey失效
                                    SessionKeyInvalid(AttachmentFourActivity.this);
                                    break;
                                default:
                                    if (message == null || message.equals("")) {
                                        Utils.show(AttachmentFourActivity.this, getString(R.string.Dialog_DataUpdateFail));
                                    } else {
                                        Utils.show(AttachmentFourActivity.this, message);
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(AttachmentFourActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * 循环上传图片
     */
    private void PutObject(final String imageSrcs, final int photoSize, final int index) {
        // Uploads run one at a time: each success callback calls this method again with index + 1.
        // Once index reaches photoSize the form is submitted.
        if (index < photoSize) {
            //上传图片
            new PutObject(getOss(), "jtbao", "construction" + File.separator + allPhotoNames.get(index), allCropPhotoPath.get(index))
                    .setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                        @Override
                        public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                            PutObject(imageSrcs, photoSize, index + 1);
                        }

                        @Override
                        public void onPutObjectFail(PutObjectRequest putRequest, ClientException clientExcepion, ServiceException serviceException) {
                            // Any failed upload stops the chain, so the form is never submitted
                            // with only some photos stored.
                            DismissProgressDialog();
                            Utils.show(AttachmentFourActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                        }
                    }).asyncPutObjectFromLocalFile();
        } else {
            addConstructionApplyForAnnexFourthWebServer(sessionKey, recordID, "1", imageSrcs, String.valueOf(whichPage));
        }
    }

    @OnClick(R.id.attachment_four_rlAddPic)
    public void onAddPicClick() {
        // Tapping add shows the chooser overlay; each chooser action and a tap on the overlay
        // itself hide it again.
        attachmentFour_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentFour_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(2131231194)
    public void onTakePhotoClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);

        // The camera opens only through the permission dispatcher, which may first show a
        // rationale or ask the system.
        AttachmentFourActivityPermissionsDispatcher.showCameraWithPermissionCheck(AttachmentFourActivity.this);
    }

    @OnClick(2131231191)
    public void onAlbumClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        // The album limit is the number of free slots. For example, with 3 photos already chosen
        // the user can pick up to 7 more.
        Album.startAlbum(AttachmentFourActivity.this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(),
                ContextCompat.getColor(AttachmentFourActivity.this, R.color.Blue_17B3EF),
                ContextCompat.getColor(AttachmentFourActivity.this, R.color.Blue_17B3EF));
    }

    @OnClick(2131231192)
    public void onCancelClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }
}
