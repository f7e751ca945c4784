/*
 * Drives the fifth attachment step of a road-work application. The user states whether plan images
 * exist, adds up to ten from the camera or an album picker, and then submits. Each picked image is
 * scaled to at most 800 px per side and saved as a PNG under the image cache. Its file name and
 * path go into two parallel lists that the adapter, the delete handler and the upload chain all
 * index by the same position. On submit with images, PutObject uploads them one at a time and only
 * then calls the web service with a comma-joined key list. Without images it calls the service
 * directly.
 */
package cn.galberex.module.roadWorkApply.attachment;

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
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.roadWorkApply.RoadWorkApplyListActivity;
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
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PermissionsDispatcher generates AttachmentFiveActivityPermissionsDispatcher from this annotation
 * and the camera methods below; the take-photo click and onRequestPermissionsResult both go
 * through that class.
 */
@RuntimePermissions
public class AttachmentFiveActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.attachment_five_no)
    LinearLayout attachmentFiveNo;
    @BindView(R.id.attachment_five_yes)
    LinearLayout attachmentFiveYes;
    @BindView(R.id.attachment_five_photo_case)
    LinearLayout attachmentFivePhotoCase;
    @BindView(R.id.RoadWorkApply_five_next)
    RelativeLayout RoadWorkApplyFiveNext;
    @BindView(R.id.attachment_five_RecyclerView)
    RecyclerView attachmentFiveRecyclerView;
    @BindView(R.id.attachment_five_rlAddPic)
    RelativeLayout attachment_five_rlAddPic;
    @BindView(R.id.attachmentFour_rlChoosePicBlock)
    RelativeLayout attachmentFour_rlChoosePicBlock;
    @BindView(R.id.attachment_five_yes_icon)
    RelativeLayout attachmentFiveYesIcon;
    @BindView(R.id.attachment_five_no_icon)
    RelativeLayout attachmentFiveNoIcon;
    @BindView(R.id.attachment_five_num_2)
    TextView attachmentFiveNum2;
    /**
     * Launch extras; they must carry a non-empty RECORD_ID and a whichPage other than -1, or the
     * screen reports an internal error and finishes.
     */
    private Bundle bundle;
    private MaterialDialog dialogNext = null;
    private View dialogNextView;
    private TextView dialog_Complete_sure;
    private TextView dialog_Complete_dismiss;

    /**
     * Carries failure codes from the background ping thread back to the main thread, where the
     * listener set in initView closes the progress dialog and shows a notice.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler: 1 when the ping succeeds, so the service itself failed; 2 when
     * the ping fails, so the network is down.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    /**
     * Identifies the record being filled in; sent unchanged with the final submission together
     * with whichPage.
     */
    private String recordID = "";
    private int whichPage = -1;
    /**
     * Re-read from Global on every onResume, so a submission made after returning from the camera
     * or album uses the current key.
     */
    private String sessionKey;
    /**
     * Request codes that let onActivityResult tell a camera capture (CROP) from an album
     * selection; they must stay distinct.
     */
    private final int CROP = 1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;
    /**
     * Target file of the current camera capture; kept in the saved state so a result arriving
     * after the activity was recreated can still find the image.
     */
    private String tempPhotoPath = "";
    /**
     * Passed as both the width and the height bound when scaling, so a saved image fits inside an
     * 800 by 800 box.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * Kept parallel to allCropPhotoPath: index i in both lists describes the same image. The name
     * forms the upload key, and the path is the local cached file.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    private AttachmentAdapter attachmentAdapter;
    /**
     * Upper bound on images: the add button is hidden at this count and the album picker is
     * limited to the remaining slots.
     */
    private final int MAX_PHOTO_SIZE = 10;
    /**
     * Whether the user chose "yes"; it decides whether submit uploads images first and sends state
     * "1", or skips uploads and sends state "0".
     */
    private boolean isYes = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera result delivered to a recreated activity can
        // fall back to the saved path.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }

        setContentView(R.layout.activity_attachment_five);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            this.recordID = this.bundle.getString("RECORD_ID", "");
            this.whichPage = this.bundle.getInt("whichPage", -1);
            // Either missing value makes the launch invalid. finish() does not return from
            // onCreate, so initView below still runs before the activity closes.
            if (this.recordID.equals("") || this.whichPage == -1) {
                Utils.show(this, getString(R.string.APPInsideError));
                try {
                    // setNeedAlarm(false) is called, with exceptions ignored, before each
                    // deliberate move away from this screen: finishing, camera, album, preview,
                    // dialogs and the list screen.
                    setNeedAlarm(false);
                } catch (Exception exception) {

                }
                finish();
            }
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception exception) {

            }
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the key here, not in onCreate, picks up any key refreshed while another activity
        // was in front.
        this.sessionKey = Global.getSessionKey(this);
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
        // Pairs with the restore in onCreate, so the camera target path survives process death
        // while the camera app is open.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    // ***************** 拍照权限请求结果 *****************
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AttachmentFiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // The capture intent gets EXTRA_OUTPUT pointing at a new MediaStore row whose DATA column
        // is a fresh file path. The full-size image is therefore written to tempPhotoPath, which
        // onActivityResult uses when the camera returns no data URI.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);

        Uri pictureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        try {
            setNeedAlarm(false);
        } catch (Exception exception) {

        }
        startActivityForResult(cameraIntent, CROP); // 用户点击了从照相机获取
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception exception) {

        }
        // The rationale dialog cannot be dismissed, so the pending request is always either
        // proceeded or cancelled by one of the two buttons.
        new MaterialDialog.Builder(this)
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
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed results from both the camera and the album are dropped here, so the
        // lists never change without RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case CROP:
                String tempPath;
                // Resolves the source file in three steps: a returned URI is queried for its DATA
                // column, a URI with no cursor uses its raw path, and a missing intent or URI
                // falls back to tempPhotoPath from showCamera.
                if (result != null) {
                    Uri chosenImageUri = result.getData();
                    if (chosenImageUri != null) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor imagePathCursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
                        if (imagePathCursor != null) {
                            int columnIndex = imagePathCursor.getColumnIndexOrThrow(filePathColumn[0]);
                            imagePathCursor.moveToFirst();
                            tempPath = imagePathCursor.getString(columnIndex);
                        } else {
                            tempPath = chosenImageUri.getPath();
                        }
                    } else {
                        tempPath = tempPhotoPath;
                    }
                } else {
                    tempPath = tempPhotoPath;
                }

                String photoPath = Constants.IMAGE_CACHE_PATH;
                // The cached copy is named after the current millisecond. For example, a value of
                // 123456 gives IMAGE_CACHE_PATH/123456.png, and "123456.png" goes into
                // allPhotoNames.
                String photoRandomName = String.valueOf(System.currentTimeMillis());
                final String cropPhotoPath = photoPath + File.separator + photoRandomName + ".png";

                // A missing source file shows a notice and returns before anything is saved, so
                // both lists stay unchanged.
                if (!new File(tempPath).exists()) {
                    Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    return;
                }

                try {
                    // The bitmap is scaled within the 800 px bound using the rotation from
                    // readPictureDegree. The name and path are appended together only after the
                    // save returns, so a failure swallowed by the catch leaves the lists aligned.
                    Bitmap photoSave = ImageTools.getBitmapScale(tempPath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempPath));
                    ImageTools.savePhotoToSDCard(photoSave, photoPath, photoRandomName);
                    allPhotoNames.add(photoRandomName + ".png");
                    allCropPhotoPath.add(cropPhotoPath);
                    refreshPhoto();
                } catch (Exception e) {
                }
                break;
            case ACTIVITY_REQUEST_SELECT_PHOTO:
                // Each album path is processed independently: a missing file or a failed scale or
                // save skips only that image. Survivors are appended to both lists in one step,
                // followed by a single refresh.
                List<String> pathList = Album.parseResult(result);
                ArrayList<String> morePhotoPath = new ArrayList<>();
                ArrayList<String> morePhotoNames = new ArrayList<>();
                photoPath = Constants.IMAGE_CACHE_PATH;
                for (String str : pathList) {
                    if (!new File(str).exists()) {
                        continue;
                    }

                    photoRandomName = String.valueOf(System.currentTimeMillis());
                    String newPath = photoPath + File.separator + photoRandomName + ".png";
                    try {
                        Bitmap photoSave = ImageTools.getBitmapScale(str, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(str));
                        ImageTools.savePhotoToSDCard(photoSave, photoPath, photoRandomName);
                        morePhotoNames.add(photoRandomName + ".png");
                        morePhotoPath.add(newPath);
                    } catch (Exception e) {
                    }
                }
                allPhotoNames.addAll(morePhotoNames);
                allCropPhotoPath.addAll(morePhotoPath);
                refreshPhoto();
                break;
        }
    }

    /**
     * 更新已选图片列表
     */
    private void refreshPhoto() {
        // Guards the list before it is counted and handed to the adapter.
        if (allCropPhotoPath == null) {
            allCropPhotoPath = new ArrayList<>();
        }

        int vehSize = allCropPhotoPath.size();

        // Shows the current image count next to the section.
        attachmentFiveNum2.setText(String.valueOf(vehSize));

        // For example, at 10 images the add button is hidden. Deleting one brings the count to 9,
        // and the next refresh shows the button again.
        if (vehSize >= MAX_PHOTO_SIZE) {
            attachment_five_rlAddPic.setVisibility(View.GONE);
        } else {
            attachment_five_rlAddPic.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first refresh and reused afterwards, receiving the same
        // list object through setList.
        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(AttachmentFiveActivity.this, allCropPhotoPath);
            attachmentFiveRecyclerView.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.setList(allCropPhotoPath);
        }

        // Set again on every refresh. The callbacks read the activity's current lists, so
        // positions always refer to the lists as they stand now.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imageBrowse(position, allCropPhotoPath, true);
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removing the same index from both lists keeps names and paths aligned for the
                // upload. A position past the end shows the internal-error notice and changes
                // nothing.
                if (allCropPhotoPath.size() > position) {
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    refreshPhoto();
                } else {
                    Utils.show(AttachmentFiveActivity.this, getString(R.string.APPInsideError));
                }
            }
        });
    }


    /**
     * Opens ImagePagerActivity on the tapped index. This screen always passes the local path list
     * with isPath true, sent under the "image_isURL" key.
     */
    protected void imageBrowse(int position, ArrayList<String> urls2, boolean isPath) {
        try {
            setNeedAlarm(false);
        } catch (Exception exception) {

        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isPath);
        startActivity(intent);
    }

    /**
     * Sets the picked-image list to scroll horizontally. initNotice runs first, so dialogNext
     * exists before the next button can be pressed.
     */
    private void initView() {
        initNotice();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentFiveRecyclerView.setLayoutManager(layoutManager);
        attachmentFiveRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // This handles the messages sent from the error path of the submit call. Both cases close
        // the progress dialog and show a notice.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentFiveActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentFiveActivity.this, getString(R.string.Wrong_Network));
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 提交信息前的提示框
     */
    private void initNotice() {
        // Built once per activity and reused by every press of the next button. Cancelling or
        // tapping outside dismisses the dialog without submitting.
        dialogNext = new MaterialDialog.Builder(AttachmentFiveActivity.this).
                backgroundColor(getResources().getColor(R.color.NoColor))
                .customView(R.layout.dialog_next_submitted, true)
                .theme(Theme.LIGHT).cancelable(true).build();
        dialogNextView = dialogNext.getCustomView();
        // When the custom view cannot be obtained, the confirm and dismiss buttons get no
        // listeners, and the dialog can only be cancelled.
        if (dialogNextView != null) {
            dialog_Complete_sure = dialogNextView.findViewById(R.id.dialog_Complete_sure);
            dialog_Complete_dismiss = dialogNextView.findViewById(R.id.dialog_Complete_dismiss);

            dialog_Complete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogNext.dismiss();
                    // The dialog is dismissed first in both branches, then a non-cancelable
                    // progress dialog stays open until the service call or an upload failure
                    // closes it.
                    if (isYes) {
                        //有的话先上传图片 再提交数据
                        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);

                        // Builds one "construction/<name>," entry per image and cuts the final
                        // comma. For example, names a.png and b.png give
                        // "construction/a.png,construction/b.png", the same keys PutObject uploads
                        // to. At least one image is required; the next button ensures this when
                        // isYes is set.
                        int photoSize = allCropPhotoPath.size();
                        StringBuilder picSrc = new StringBuilder();
                        for (int i = 0; i < photoSize; i++) {
                            picSrc.append("construction" + File.separator + allPhotoNames.get(i) + ",");
                        }
                        picSrc = new StringBuilder(picSrc.substring(0, picSrc.length() - 1));

                        // Starts the upload chain at index 0; the submission happens only after
                        // the last upload succeeds.
                        PutObject(picSrc.toString(), photoSize, 0);
                    } else {
                        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
                        // The no-image path sends state "0" and an empty image list without
                        // uploading anything, even if images were picked before switching to "no".
                        addConstructionApplyForAnnexFifthWebServer(sessionKey, recordID, "0", "", String.valueOf(whichPage));
                    }

                }
            });
            dialog_Complete_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogNext.dismiss();
                }
            });
        }
    }

    /**
     * Swaps the selected and unselected icons and shows or hides the photo area. The picked lists
     * are not cleared on "no"; isYes alone keeps them out of the submission.
     */
    private void showSelect(boolean yes) {
        if (yes) {
            attachmentFiveYesIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
            attachmentFiveNoIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
            attachmentFivePhotoCase.setVisibility(View.VISIBLE);
        } else {
            attachmentFiveYesIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
            attachmentFiveNoIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
            attachmentFivePhotoCase.setVisibility(View.GONE);
        }
    }

    /**
     * @param sessionKey    sessionKey
     * @param recordID      记录ID
     * @param state         ：1：有图片 0：无图片
     * @param annexImageSrc 附加图片，以逗号分割
     * @param whichPage     该数据为哪一页
     */
    private void addConstructionApplyForAnnexFifthWebServer(String sessionKey, String recordID, String state, String annexImageSrc, String whichPage) {
        // The request runs on an IO thread and delivers results on the main thread. The trailing
        // "5" is passed with the other arguments on every call.
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexFifth(sessionKey, recordID, state, annexImageSrc, whichPage, "5").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                // Closes the progress dialog after a normal completion. The error path closes it
                // through myHandler instead.
                DismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Utils.ping runs on a separate thread to keep network work off the main thread.
                // Its outcome picks which code is posted back to myHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isConnected = Utils.ping();
                        if (isConnected) {
                            myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                        } else {
                            myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                        }
                    }
                }).start();
            }


            @Override
            public void onNext(BaseResponse loginResponse2) {
                if (loginResponse2 != null) {
                    String msg = loginResponse2.message;
                    String state = loginResponse2.state;
                    // State "0" means success, "9" means the session key is no longer valid, and
                    // any other value means failure. The server message is shown when non-empty,
                    // otherwise a default string.
                    switch (state) {
                        case "0": //提交成功 返回申请列表
                            if (msg != null && !msg.equals("")) {
                                Utils.show(AttachmentFiveActivity.this, msg);
                            } else {
                                Utils.show(AttachmentFiveActivity.this, getString(R.string.Dialog_DataUpdateSuccess));
                            }
                            // Closes the application activity and every attachment step, including
                            // this one, by name, so the flow cannot be navigated back into after a
                            // successful submit.
                            BaseApplication.destroyActivity("module.roadWorkApply.RoadWorkApplyActivity");
                            BaseApplication.destroyActivity("module.roadWorkApply.attachment.AttachmentOneActivity");
                            BaseApplication.destroyActivity("module.roadWorkApply.attachment.AttachmentTwoActivity");
                            BaseApplication.destroyActivity("module.roadWorkApply.attachment.AttachmentThreeActivity");
                            BaseApplication.destroyActivity("module.roadWorkApply.attachment.AttachmentFourActivity");
                            BaseApplication.destroyActivity("module.roadWorkApply.attachment.AttachmentFiveActivity");
                            try {
                                setNeedAlarm(false);
                            } catch (Exception exception) {
                            }

                            // Opens the application list after the flow's activities have been
                            // closed.
                            Global.goNextActivity(AttachmentFiveActivity.this, RoadWorkApplyListActivity.class, null);
                            break;
                        case "9":
                            //seesionKey失效
                            SessionKeyInvalid(AttachmentFiveActivity.this);
                            break;
                        default://提交失败
                            if (msg != null && !msg.equals("")) {
                                Utils.show(AttachmentFiveActivity.this, msg);
                            } else {
                                Utils.show(AttachmentFiveActivity.this, getString(R.string.Dialog_DataUpdateFail));
                            }
                            break;
                    }

                } else {
                    Utils.show(AttachmentFiveActivity.this, R.string.Wrong_WebService);
                }
            }
        });
    }


    // 逐张上传图片，全部上传完成后提交数据
    private void PutObject(final String photoSrcs, final int photoSize, final int photoSerialNum) {

        if (photoSerialNum < photoSize) {
            // The object key, "construction/" plus the stored name, must match the entry built for
            // that index in photoSrcs, so the server can find each uploaded file.
            new PutObject(getOss(), "jtbao",
                    "construction" + File.separator + allPhotoNames.get(photoSerialNum), allCropPhotoPath.get(photoSerialNum))
                    .setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                        @Override
                        public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                            PutObject(photoSrcs, photoSize, photoSerialNum + 1);
                        }

                        @Override
                        public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            DismissProgressDialog();
                            Utils.show(AttachmentFiveActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                        }
                    }).asyncPutObjectFromLocalFile();
        } else {
            addConstructionApplyForAnnexFifthWebServer(sessionKey, recordID, "1", photoSrcs, String.valueOf(whichPage));
        }
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception exception) {

        }
        finish();
    }

    @OnClick(R.id.attachment_five_yes)
    public void onAttachmentFiveYesClicked() {
        // Acts only when the choice actually changes, so repeated taps do not redraw the icons.
        if (!isYes) {
            isYes = true;
            showSelect(isYes);
        }

    }

    @OnClick(R.id.attachment_five_no)
    public void onAttachmentFiveNoClicked() {
        if (isYes) {
            isYes = false;
            showSelect(isYes);
        }

    }

    @OnClick(R.id.RoadWorkApply_five_next)
    public void onRoadWorkApplyFiveNextClicked() {
        // With "yes" selected, at least one image is required before the confirmation dialog
        // opens. With "no", the dialog opens immediately.
        if (isYes) {
            if (allCropPhotoPath.size() == 0) {
                Utils.show(this, "配备方案图至少传一张！");
            } else {
                try {
                    setNeedAlarm(false);
                } catch (Exception exception) {

                }
                dialogNext.show();
            }
        } else {
            try {
                setNeedAlarm(false);
            } catch (Exception exception) {

            }
            dialogNext.show();
        }
    }

    /**
     * 添加照片点击事件
     */
    @OnClick(R.id.attachment_five_rlAddPic)
    public void onAddPicClick() {
        // Shows the overlay offering camera, album and cancel. Tapping the overlay background
        // hides it again.
        attachmentFour_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentFour_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.attachmentFour_tvTakePhoto)
    public void onTakePhotoClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
        // The generated dispatcher checks the camera permission, may show the rationale dialog,
        // and calls showCamera only once the permission is granted.
        AttachmentFiveActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.attachmentFour_tvAlbum)
    public void onAlbumClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception exception) {

        }
        // Limits the album selection to the remaining slots. For example, with 7 images already
        // picked, at most 3 more can be chosen, so the total cannot pass MAX_PHOTO_SIZE.
        Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(),
                ContextCompat.getColor(this, R.color.Blue_17B3EF),
                ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @OnClick(R.id.attachmentFour_tvCancel)
    public void onCancelClick() {
        // Hides the chooser overlay without opening anything.
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }
}
