/*
 * Lets the user edit one section of a construction application: a yes/no choice about the road
 * and, when yes, up to ten cross-section photos. Existing photo URLs arrive in the "DATA" extra,
 * and new images come from the camera or the album picker. Each image is scaled into the cache
 * folder and kept in three parallel lists by index. On confirm, the local images are uploaded one
 * after another to object storage under "construction/". After that, one web-service call saves
 * the choice and the comma-joined photo keys; errors from that call reach the UI through
 * myHandler.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.Manifest;
import android.annotation.SuppressLint;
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
import cn.galberex.module.roadWorkApply.adapter.AttachmentAdapter;
import cn.galberex.module.roadWorkApply.entity.MyPhoto;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.ConstructionApplyForDetailResponse;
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
 * PermissionsDispatcher generates AttachmentEditFourActivityPermissionsDispatcher from the
 * annotated methods below. All camera access goes through its showCameraWithPermissionCheck and
 * onRequestPermissionsResult methods.
 */
@RuntimePermissions
public class AttachmentEditFourActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.RoadWorkApply_four_tvButton)
    TextView RoadWorkApply_four_tvButton;
    @BindView(R.id.attachment_four_no_icon)
    RelativeLayout attachmentFourNoIcon;
    @BindView(R.id.attachment_four_no)
    LinearLayout attachmentFourNo;
    @BindView(R.id.attachment_four_yes_icon)
    RelativeLayout attachmentFourYesIcon;
    @BindView(R.id.attachment_four_yes)
    LinearLayout attachmentFourYes;
    @BindView(R.id.attachment_four_photo_case)
    LinearLayout attachmentFourPhotoCase;
    @BindView(R.id.attachment_four_num_2)
    TextView attachmentFourNum2;
    @BindView(R.id.attachment_four_rlAddPic)
    RelativeLayout attachment_four_rlAddPic;
    @BindView(R.id.attachment_four_RecyclerView)
    RecyclerView attachmentFourRecyclerView;
    @BindView(R.id.RoadWorkApply_four_next)
    RelativeLayout RoadWorkApplyFourNext;
    @BindView(R.id.attachmentFour_rlChoosePicBlock)
    RelativeLayout attachmentFour_rlChoosePicBlock;

    /**
     * Tracks the yes/no choice. It starts from the record's isMiningRoad, changes only through the
     * two click handlers, and decides whether confirm uploads photos or sends "0" with no images.
     */
    private boolean isYes = false;
    /**
     * Receives the failure codes posted from the background ping thread in the web-service
     * onError. Its listener is set in initView and runs the UI updates.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler. They tell a service failure (ping succeeds) apart from a
     * network failure (ping fails).
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    private String sessionKey;
    private Bundle bundle;
    /**
     * Both are copied from the incoming record in onCreate and sent to the server as id and
     * isBackups. If the record is missing, they keep "" and -1, but the activity finishes anyway.
     */
    private String recordID = "";
    private int whichPage = -1;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Request code for the camera capture started in showCamera. Despite its name, no crop step
     * runs; onActivityResult only scales the returned image.
     */
    private final int CROP = 0x1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 0x2;
    /**
     * Bound in pixels passed as both width and height to ImageTools.getBitmapScale for camera and
     * album images.
     */
    private final int IMAGE_MAX_LENGTH = 800;

    /**
     * File path that the camera is asked to write to. It is saved in onSaveInstanceState and
     * restored here so the camera result can still be found if the activity was recreated while
     * the camera app was in front.
     */
    private String tempPhotoPath = "";

    private List<ConstructionApplyForDetailResponse.PhotoAddress> constructionFileList;
    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore tempPhotoPath before anything else reads it, so a pending camera result that
        // arrives after recreation still has its file path.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_attachment_four);
        ButterKnife.bind(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            constructionApplyForDetail = (ConstructionApplyForDetailResponse.ConstructionApplyForDetail) bundle.getSerializable("DATA");
            if (constructionApplyForDetail != null) {
                recordID = Utils.nullToString(constructionApplyForDetail.id);
                whichPage = constructionApplyForDetail.isBackups;
                int isMiningRoadInt = constructionApplyForDetail.isMiningRoad;
                // Only 0 and 1 set the UI. Any other value leaves isYes false and the icons and
                // photo area as the layout defines them.
                switch (isMiningRoadInt) {
                    case 0:
                        isYes = false;
                        attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
                        attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
                        attachmentFourPhotoCase.setVisibility(View.GONE);
                        break;
                    case 1:
                        isYes = true;
                        attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
                        attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
                        attachmentFourPhotoCase.setVisibility(View.VISIBLE);
                        break;
                }
                // Each existing server photo fills the three parallel lists at the same index. It
                // is marked isUrl so the upload chain skips it, its name slot is "", and its
                // display path is the full URL.
                constructionFileList = constructionApplyForDetail.constructionFileList;
                if (constructionFileList != null) {
                    for (ConstructionApplyForDetailResponse.PhotoAddress photoAddress : constructionFileList) {
                        MyPhoto myPhoto = new MyPhoto();
                        myPhoto.isUrl = true;
                        String finalPhotoPath = photoAddress.finalPhotoPath;
                        myPhoto.path = finalPhotoPath;
                        // Keeps "construction/" plus everything after the first "construction/" in
                        // the URL as the storage key. For example, a URL ending in
                        // "construction/a.png" gives "construction/a.png". This key is what gets
                        // sent back to the server on confirm.
                        String path = "construction" + File.separator + finalPhotoPath.split(("construction" + File.separator), 2)[1];
                        myPhoto.uploadPath = path;
                        myPhotos.add(myPhoto);

                        allPhotoNames.add("");
                        allCropPhotoPath.add(finalPhotoPath);
                    }
                }
            } else {
                // Without the record there is nothing to edit, so the user is told and the
                // activity closes. initView still runs below on the way out.
                Utils.show(this, getString(R.string.APPInsideError));
                finish();
            }
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            finish();
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a session key changed elsewhere while this
        // screen was in the background is used by the next submit.
        sessionKey = Global.getSessionKey(this);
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
        // Persists the camera target path across a process or configuration recreation. onCreate
        // reads it back under the same key.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the generated dispatcher. The dispatcher then calls showCamera,
        // showDeniedForCamera or showNeverAskForCamera.
        AttachmentEditFourActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only once the camera permission is granted. It is reached through
     * showCameraWithPermissionCheck, never called directly.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // A fresh target file is chosen on each capture and remembered in the field.
        // onActivityResult falls back to it when the camera returns no data URI.
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();

        // Registers the target file in the media store and passes the resulting content Uri as
        // EXTRA_OUTPUT, so the camera app writes the full-size image there.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("_data", tempPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(getImageByCamera, CROP);

        setNeedAlarm(false);
    }

    /**
     * Shown when the system says a rationale is needed. The dialog cannot be dismissed, so the
     * request is always either proceeded or cancelled.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing; the lists stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Finds where the camera image landed. If the returned Uri resolves in the media
            // store, its DATA column gives the file path; otherwise the Uri's own path is used. If
            // there is no Uri or no intent, tempPhotoPath is used.
            case CROP:
                String path = "";
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            path = cursor.getString(column_index);
                        } else {
                            path = uri.getPath();
                        }
                    } else {
                        path = tempPhotoPath;
                    }
                } else {
                    path = tempPhotoPath;
                }

                String imageCachePath = Constants.IMAGE_CACHE_PATH;
                // The current time in milliseconds becomes both the cached file name and the name
                // used later as the upload key.
                String imageName = String.valueOf(System.currentTimeMillis());
                final String savePath = imageCachePath + File.separator + imageName + ".png";

                // The image is scaled to at most IMAGE_MAX_LENGTH, rotated by its recorded
                // orientation and saved as savePath. Only if all of that succeeds are the three
                // lists extended together, keeping their indexes aligned; any exception adds
                // nothing.
                if (new File(path).exists()) {
                    try {
                        int readPictureDegree = ImageTools.readPictureDegree(path);
                        Bitmap cropBitmap = ImageTools.getBitmapScale(path, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, readPictureDegree);
                        ImageTools.savePhotoToSDCard(cropBitmap, imageCachePath, imageName);

                        // For a camera photo, the upload source is the scaled copy in
                        // allCropPhotoPath, while myPhoto.path keeps the original file path.
                        allPhotoNames.add(imageName + ".png");
                        allCropPhotoPath.add(savePath);

                        MyPhoto myPhoto = new MyPhoto();
                        myPhoto.isUrl = false;
                        myPhoto.path = path;
                        myPhotos.add(myPhoto);

                        refreshPhoto();
                    } catch (Exception e) {
                    }
                } else {
                    Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                }

                break;

            case ACTIVITY_REQUEST_SELECT_PHOTO:
                // The album returns the chosen file paths. Each existing one is scaled into the
                // cache like a camera photo, and here myPhoto.path is set to the scaled copy.
                List<String> stringList = Album.parseResult(data);

                List<String> allSavePaths = new ArrayList<>();
                List<String> allImageNames = new ArrayList<>();

                String imageCachePath1 = Constants.IMAGE_CACHE_PATH;

                for(String oz : stringList) {
                    if (new File(oz).exists()) {
                        String path1 = oz;
                        String imageName1 = String.valueOf(System.currentTimeMillis());
                        String savePath1 = imageCachePath1 + File.separator + imageName1 + ".png";

                        try {
                            int readPictureDegree = ImageTools.readPictureDegree(path1);
                            Bitmap cropBitmap = ImageTools.getBitmapScale(path1, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, readPictureDegree);
                            ImageTools.savePhotoToSDCard(cropBitmap, imageCachePath1, imageName1);

                            allImageNames.add(imageName1 + ".png");
                            allSavePaths.add(savePath1);

                            MyPhoto myPhoto = new MyPhoto();
                            myPhoto.isUrl = false;
                            myPhoto.path = savePath1;
                            myPhotos.add(myPhoto);
                        } catch (Exception e) {
                        }
                    }
                }

                // Names and cached paths are collected per pick and appended together after the
                // loop, matching the myPhotos entries added inside it.
                allPhotoNames.addAll(allImageNames);
                allCropPhotoPath.addAll(allSavePaths);

                refreshPhoto();

                break;
        }
    }

    /**
     * The three lists below are parallel, one entry per photo at the same index. myPhotos holds
     * upload state, allPhotoNames the cached file name ("" for server photos) and allCropPhotoPath
     * the display or upload path. Every add and remove must touch all three.
     */
    private List<MyPhoto> myPhotos = new ArrayList<>();

    private ArrayList<String> allPhotoNames = new ArrayList<>();
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    /**
     * Upper limit on photos. refreshPhoto hides the add button at this count, and the album picker
     * is offered only the remaining slots.
     */
    private final int MAX_PHOTO_SIZE = 10;

    /**
     * Rebuilds the photo row from allCropPhotoPath. It updates the count text, shows the add
     * button below ten and creates the adapter the first time or hands it the list afterwards.
     */
    private void refreshPhoto() {
        if (allCropPhotoPath == null) {
            allCropPhotoPath = new ArrayList<>();
        }

        int allSize = allCropPhotoPath.size();

        attachmentFourNum2.setText(String.valueOf(allSize));

        if (allSize < MAX_PHOTO_SIZE) {
            attachment_four_rlAddPic.setVisibility(View.VISIBLE);
        } else {
            attachment_four_rlAddPic.setVisibility(View.GONE);
        }

        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(this, allCropPhotoPath);
            attachmentFourRecyclerView.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.setList(allCropPhotoPath);
        }

        // The listener is set again on every refresh. The delete handler removes the same index
        // from all three lists and refreshes again, so the count and add button follow. For
        // example, deleting the tenth photo makes the add button visible again.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //照片浏览
                imageBrowse(position, allCropPhotoPath, true);
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                //删除照片
                if (allCropPhotoPath.size() > position) {
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    myPhotos.remove(position);
                    refreshPhoto();
                } else {
                    Utils.show(AttachmentEditFourActivity.this, getString(R.string.APPInsideError));
                }
            }
        });
    }

    /**
     * Opens the full-screen pager at the tapped index over the given list. The isUrl flag is
     * passed as given; from refreshPhoto it is always true, even for local cached files.
     */
    protected void imageBrowse(int position, ArrayList<String> urlsOrPath, boolean isUrl) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urlsOrPath);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrl);
        startActivity(intent);
    }

    /**
     * Sets a horizontal layout for the photo row. It also wires myHandler so both failure codes
     * close the progress dialog and show the matching message.
     */
    private void initView() {
        RoadWorkApply_four_tvButton.setText("确认");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentFourRecyclerView.setLayoutManager(mLinearLayoutManager);
        attachmentFourRecyclerView.setItemAnimator(new DefaultItemAnimator());

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Both failure kinds dismiss the progress dialog and show a message.
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditFourActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditFourActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
    }

    /**
     * yes or no
     */
    private void showSelect(boolean isYes) {
        // Only the icons and the photo area's visibility change here; the caller updates isYes
        // first.
        if (isYes) {
            attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_xuanzhong);
            attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);

            attachmentFourPhotoCase.setVisibility(View.VISIBLE);
        } else {
            attachmentFourYesIcon.setBackgroundResource(R.drawable.icon_weixuanzhong);
            attachmentFourNoIcon.setBackgroundResource(R.drawable.icon_xuanzhong);

            attachmentFourPhotoCase.setVisibility(View.GONE);
        }
    }

    /**
     * Sends this section to the server with the fixed section number "4". The call runs on the IO
     * scheduler, and the result is handled on the main thread.
     */
    private void addConstructionApplyForAnnexFourthWebServer(String sessionKey, String id, String isMiningRoad,
                                                             String planImg, String isBackups) {
        getMainHttpMethods().getApiService()
                .addConstructionApplyForAnnexFourth(sessionKey, id, isMiningRoad, planImg, isBackups, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ping runs on a new thread because it uses the network, which Android
                        // does not allow on the main thread. The outcome returns to the main
                        // thread as a myHandler message, and that handler closes the dialog.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean netIsOk = Utils.ping();
                                if (netIsOk)
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                else
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse person) {
                        if (person != null) {
                            String errorMsg = person.message;
                            String State = person.state;
                            // "9" means the session is no longer valid and is handled by the base
                            // class. "0" is success and closes this screen. Any other state shows
                            // the server message or a generic failure and leaves the user here to
                            // retry.
                            switch (State) {
                                case "9":
                                    SessionKeyInvalid(AttachmentEditFourActivity.this);
                                    break;
                                case "0":
                                    if (errorMsg != null && !errorMsg.equals("")) {
                                        Utils.show(AttachmentEditFourActivity.this, errorMsg);
                                    } else {
                                        Utils.show(AttachmentEditFourActivity.this, getString(R.string.Dialog_DataEditSuccess));
                                    }
                                    AttachmentEditFourActivity.this.finish();
                                    break;
                                default:
                                    if (errorMsg != null && !errorMsg.equals("")) {
                                        Utils.show(AttachmentEditFourActivity.this, errorMsg);
                                    } else {
                                        Utils.show(AttachmentEditFourActivity.this, getString(R.string.Dialog_DataEditFail));
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(AttachmentEditFourActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Uploads photos one at a time, starting at index dqNum and recursing with dqNum + 1 after
     * each success. Server photos are skipped, and each upload starts only when the previous one
     * finishes. When dqNum reaches allSize, the save call is made with isMiningRoad "1" and the
     * key list built before the chain began.
     */
    private void PutObject(final String uplodaPhotoNames, final int allSize, final int dqNum) {
        if (dqNum < allSize) {
            //先看看是非是New的
            if (myPhotos.get(dqNum).isUrl) {
                // Server photos are already stored, so the chain moves straight on without a
                // network call.
                PutObject(uplodaPhotoNames, allSize, dqNum + 1);
            } else {
                // The object key matches the one already placed in uplodaPhotoNames for this
                // index. The file sent is the scaled cache copy, not the original photo.
                PutObject putObject = new PutObject(getOss(), "jtbao",
                        "construction" + File.separator + allPhotoNames.get(dqNum),
                        allCropPhotoPath.get(dqNum));
                putObject.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                    @Override
                    public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Marks the photo as stored, so a later confirm, for example after a
                        // failure further along, skips it and uses this key.
                        myPhotos.get(dqNum).isUrl = true;
                        myPhotos.get(dqNum).uploadPath =
                                "construction" + File.separator + allPhotoNames.get(dqNum);

                        PutObject(uplodaPhotoNames, allSize, dqNum + 1);
                    }

                    @Override
                    public void onPutObjectFail(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload stops the chain; no later photos are sent and the save
                        // call is not made. Photos already uploaded keep isUrl true.
                        DismissProgressDialog();
                        Utils.show(AttachmentEditFourActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                    }
                });
                putObject.asyncPutObjectFromLocalFile();
            }
        } else {
            //最后一个执行完毕
            addConstructionApplyForAnnexFourthWebServer(sessionKey, recordID, "1", uplodaPhotoNames, String.valueOf(whichPage));
        }
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        finish();
    }

    /**
     * Both choice handlers act only on a real change, so tapping the already-selected option does
     * nothing.
     */
    @OnClick(R.id.attachment_four_yes)
    public void onAttachmentFourYesClicked() {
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
     * For "yes", at least one photo is required, and the keys are built from the lists before any
     * upload. For "no", the server is told "0" with an empty image list, and any photos in the
     * lists are ignored.
     */
    @OnClick(R.id.RoadWorkApply_four_next)
    public void onRoadWorkApplyFourNextClicked() {
        if (isYes) {
            int allSize = allCropPhotoPath.size();
            if (allSize != 0) {
                ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataEditPleaseWait), false);

                // Server photos contribute their stored key, and new photos contribute
                // "construction/" plus their cached name, each followed by a comma. For example,
                // one server photo "construction/a.png" and one new "123.png" give
                // "construction/a.png,construction/123.png," before trimming.
                StringBuilder tempStringBuilder = new StringBuilder();
                for (int i = 0; i < allSize; i++) {
                    tempStringBuilder.append((myPhotos.get(i).isUrl ?
                            myPhotos.get(i).uploadPath :
                            ("construction" + File.separator + allPhotoNames.get(i)))).append(",");
                }

                // Drops the trailing comma. This is safe because allSize is at least one here, so
                // the builder is never empty.
                final String uplodaPhotoNames = new StringBuilder(tempStringBuilder.substring(0, tempStringBuilder.length() - 1)).toString();

                // Starts the upload chain at index 0 over all photos. The progress dialog shown
                // above is closed either by the save call or by an upload failure.
                PutObject(uplodaPhotoNames, allSize, 0);
            } else {
                Utils.show(this, "施工横、纵剖面示意图至少传一张！");
            }
        } else {
            //得走接口
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
            addConstructionApplyForAnnexFourthWebServer(sessionKey, recordID, "0", "", String.valueOf(whichPage));
        }
    }

    @OnClick(R.id.attachment_four_rlAddPic)
    public void onAddPicClick() {
        // Shows the overlay with the camera, album and cancel choices. Tapping the overlay itself
        // or any choice hides it again.
        attachmentFour_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentFour_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.attachmentFour_tvChoosePic_takePhoto)
    public void onTakePhotoClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
        // Goes through the generated permission check. showCamera runs only after the permission
        // is granted, and otherwise the rationale or denial handlers run.
        AttachmentEditFourActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.attachmentFour_tvChoosePic_album)
    public void onAlbumClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);

        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The picker is limited to the free slots. For example, with 7 photos already in the list,
        // at most 3 more can be picked.
        Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO,
                MAX_PHOTO_SIZE - allCropPhotoPath.size(), // 指定最多可选数量。
                ContextCompat.getColor(this, R.color.Blue_17B3EF),
                ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    /**
     * Only hides the choice overlay; the photo lists are untouched.
     */
    @OnClick(R.id.attachmentFour_tvChoosePic_cancel)
    public void onCancelClick() {
        attachmentFour_rlChoosePicBlock.setVisibility(View.GONE);
    }

}
