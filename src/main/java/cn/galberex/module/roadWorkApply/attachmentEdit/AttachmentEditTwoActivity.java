/*
 * Lets the user edit the second set of attachment photos for a construction application. Existing
 * server photos arrive in the "DATA" extra. The user can add camera or album pictures, which are
 * scaled and saved to a cache folder, or delete any photo. The confirm button uploads new local
 * files to OSS one at a time and then posts the full comma-joined key list to the web service.
 * Three lists stay index-aligned throughout: allCropPhotoPath is what the adapter shows,
 * allPhotoNames holds local file names, and myPhotos records whether each entry is already remote
 * and its object key. Every add or delete must change all three at the same index and then call
 * refreshPhoto.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentEditTwoActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.RoadWorkApply_two_next)
    RelativeLayout RoadWorkApplyTwoNext;
    @BindView(R.id.RoadWorkApply_two_tvButton)
    TextView RoadWorkApply_two_tvButton;
    @BindView(R.id.attachment_two_RecyclerView)
    RecyclerView attachmentTwoRecyclerView;
    @BindView(R.id.attachment_two_num_2)
    TextView attachmentTwoNum2;
    @BindView(R.id.attachment_two_rlAddPic)
    RelativeLayout attachment_two_rlAddPic;
    @BindView(R.id.attachmentTwo_rlChoosePicBlock)
    RelativeLayout attachmentTwo_rlChoosePicBlock;

    private Bundle bundle;

    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;
    private String sessionKey;

    /**
     * Request codes for startActivityForResult: CROP marks the camera capture and
     * ACTIVITY_REQUEST_SELECT_PHOTO the album pick, and onActivityResult switches on them.
     */
    private final int CROP = 1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;
    /**
     * The camera is told to write here. It is kept in the saved-state bundle because the activity
     * can be recreated while the camera app is in front, and onActivityResult falls back to it
     * when the result carries no URI.
     */
    private String tempPhotoPath = "";//拍照生成图片的路径
    /**
     * Passed as both the width and the height bound to ImageTools.getBitmapScale for every picture
     * saved to the cache folder.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * Holds "" for photos that came from the server, so indices still line up with
     * allCropPhotoPath and myPhotos.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();// 上传用的图片文件名
    /**
     * Local file path or server path of every photo in display order; the adapter renders this
     * list, and the photo limit is checked against its size.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    /**
     * Photo cap: refreshPhoto hides the add button once the count reaches it, and onAlbumClick
     * lets the album pick only the remaining slots.
     */
    private final int MAX_PHOTO_SIZE = 10;
    private AttachmentAdapter attachmentAdapter;
    private MyHandler myHandler = new MyHandler(AttachmentEditTwoActivity.this);
    /**
     * Message codes sent to myHandler by the connectivity-check thread started in onError.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    private List<ConstructionApplyForDetailResponse.PhotoAddress> acceptFileList;
    /**
     * Both are sent to the web service; they keep "" and -1 only when the extra is missing, and in
     * that case the screen is closed.
     */
    private String recordID = "";
    private int whichPage = -1;

    private List<MyPhoto> myPhotos = new ArrayList<>();//老照片新照片的集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path so a capture that finished while the activity was
        // recreated can still be found.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_attachment_two);
        ButterKnife.bind(this);

        bundle = this.getIntent().getExtras();
        // Without the "DATA" extra there is nothing to edit, so both failure branches show an
        // internal-error message and finish.
        if (bundle != null) {
            constructionApplyForDetail = (ConstructionApplyForDetailResponse.ConstructionApplyForDetail) bundle.getSerializable("DATA");
            if (constructionApplyForDetail != null) {
                recordID = Utils.nullToString(constructionApplyForDetail.id);
                whichPage = constructionApplyForDetail.isBackups;
                acceptFileList = constructionApplyForDetail.acceptFileList;
                if (acceptFileList != null) {
                    for (ConstructionApplyForDetailResponse.PhotoAddress photoAddress : acceptFileList) {
                        MyPhoto myPhoto = new MyPhoto();
                        myPhoto.isUrl = true;
                        myPhoto.path = photoAddress.finalPhotoPath;
                        // Builds the object key by keeping the text from the first "construction/"
                        // segment on; for example "a/b/construction/x.png" becomes
                        // "construction/x.png". The server path must contain that segment, or
                        // index 1 does not exist.
                        myPhoto.uploadPath = "construction" + File.separator + photoAddress.finalPhotoPath.split("construction" + File.separator, 2)[1];
                        myPhotos.add(myPhoto);

                        // Placeholder name that keeps allPhotoNames aligned; it is not read while
                        // the entry's isUrl is true.
                        allPhotoNames.add("");
                        allCropPhotoPath.add(photoAddress.finalPhotoPath);
                    }
                }

                refreshPhoto();
            } else {
                Utils.show(AttachmentEditTwoActivity.this, getString(R.string.APPInsideError));
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                AttachmentEditTwoActivity.this.finish();
            }
        } else {
            Utils.show(AttachmentEditTwoActivity.this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception e) {

            }
            AttachmentEditTwoActivity.this.finish();
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read every time the screen returns to the foreground, so the submit uses the current
        // session key.
        sessionKey = Global.getSessionKey(AttachmentEditTwoActivity.this);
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
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] results) {
        super.onRequestPermissionsResult(requestCode, grantResults, results);
        AttachmentEditTwoActivityPermissionsDispatcher.onRequestPermissionsResult(AttachmentEditTwoActivity.this, requestCode, results);
    }

    void showCamera() {
        Intent iTakePhotoAct = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is set before the camera launches so onActivityResult can find the file. A
        // MediaStore row is created for it, and the row's URI is handed to the camera as
        // EXTRA_OUTPUT, so the capture is written there.
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.ImageColumns.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        iTakePhotoAct.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        startActivityForResult(iTakePhotoAct, CROP);
    }

    /**
     * Shown when the system says an explanation is due. The dialog cannot be cancelled, so the
     * user must choose; each button forwards to the pending request, which either asks again or
     * reports the denial.
     */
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

    void showDeniedForCamera() {
        Utils.show(AttachmentEditTwoActivity.this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    void showNeverAskForCamera() {
        Utils.show(AttachmentEditTwoActivity.this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    private void initView() {
        RoadWorkApply_two_tvButton.setText("确认");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentTwoRecyclerView.setLayoutManager(linearLayoutManager);
        attachmentTwoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Handles the result of the connectivity check started in onError: it dismisses the
        // progress dialog and tells the user whether the server or the network failed.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.Wrong_Network));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Redraws the count, toggles the add button and pushes allCropPhotoPath to the adapter; call
     * it after every change to the three lists. The adapter is created once and is afterwards only
     * given the list again.
     */
    private void refreshPhoto() {
        if (allCropPhotoPath == null) allCropPhotoPath = new ArrayList<>();
        int photoSize = allCropPhotoPath.size();

        attachmentTwoNum2.setText(String.valueOf(photoSize));
        // For example, with 10 photos the add button disappears, and deleting one brings it back.
        if (photoSize >= MAX_PHOTO_SIZE) {
            attachment_two_rlAddPic.setVisibility(View.GONE);
        } else {
            attachment_two_rlAddPic.setVisibility(View.VISIBLE);
        }
        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(this, allCropPhotoPath);
            attachmentTwoRecyclerView.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.setList(allCropPhotoPath);
        }

        // The listener is replaced on every refresh. Delete removes the same index from all three
        // lists to keep them aligned, and the size check rejects a position past the end.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imageBrowse(position, allCropPhotoPath, true);
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                if (allCropPhotoPath.size() > position) {
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    myPhotos.remove(position);
                    refreshPhoto();
                } else {
                    Utils.show(AttachmentEditTwoActivity.this, getString(R.string.APPInsideError));
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String srcPath;
        // Cancelled pickers return another result code and are ignored, leaving the lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP://拍照回调
                    if (data != null) {
                        // A returned URI is resolved through its DATA column to a file path. If
                        // there is no cursor, the URI's own path is used, and if there is no data
                        // or URI, the path given to the camera in showCamera is used.
                        Uri uri = data.getData();
                        if (uri != null) {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                            if (actualimagecursor != null) {
                                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                actualimagecursor.moveToFirst();
                                srcPath = actualimagecursor.getString(actual_image_column_index);
                            } else {
                                srcPath = uri.getPath();
                            }
                        } else {
                            srcPath = tempPhotoPath;

                        }
                    } else {
                        srcPath = tempPhotoPath;

                    }

                    String oldNamePicCameraPath = Constants.IMAGE_CACHE_PATH;
                    // The cached copy is named by the current time in milliseconds and stored
                    // under Constants.IMAGE_CACHE_PATH; the kept path appends ".png" to the name
                    // handed to savePhotoToSDCard.
                    String saveCameraName = String.valueOf(System.currentTimeMillis());//保存的名字
                    String saveCameraPath = oldNamePicCameraPath + File.separator + saveCameraName + ".png";//保存全路径名

                    if ((new File(srcPath)).exists()) {

                        try {
                            // The source is decoded within IMAGE_MAX_LENGTH on each side using its
                            // recorded rotation, then saved. The three lists are updated only
                            // after both calls succeed, so an image that throws leaves them
                            // untouched.
                            Bitmap bmpCamera = ImageTools.getBitmapScale(srcPath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(srcPath));
                            ImageTools.savePhotoToSDCard(bmpCamera, oldNamePicCameraPath, saveCameraName);

                            allPhotoNames.add(saveCameraName + ".png");
                            allCropPhotoPath.add(saveCameraPath);


                            MyPhoto myPhoto = new MyPhoto();
                            myPhoto.isUrl = false;
                            myPhoto.path = saveCameraPath;
                            myPhotos.add(myPhoto);

                            refreshPhoto();
                        } catch (Exception c) {


                        }
                    } else {
                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.IllegalReport_ImageNotExist));
                    }

                    break;
                case ACTIVITY_REQUEST_SELECT_PHOTO://选择相册回调
                    // Each album path is handled like a camera shot, and missing files or images
                    // that throw are skipped. myPhotos grows inside the loop, while names and
                    // paths collect in local lists appended afterwards; all three grow only on the
                    // same success, so they stay aligned.
                    List<String> pathList = Album.parseResult(data);//相册返回的地址
                    List<String> savePhotoNameList = new ArrayList<>();//以时间戳命名的缩放后图片文件名
                    List<String> saveOldPhotoPathList = new ArrayList<>();//保存裁剪出来的图片地址路径

                    String oldNamePicAlbumPath = Constants.IMAGE_CACHE_PATH;//相册裁剪生成图片的目录

                    for (String pathItem : pathList) {
                        if ((new File(pathItem)).exists()) {

                            String saveOldPicAlbumName = String.valueOf(System.currentTimeMillis());//裁剪后的图片的名字
                            String saveOldPicAlbumPath = oldNamePicAlbumPath + File.separator + saveOldPicAlbumName + ".png";//保存全地址路径

                            try {
                                Bitmap bmp = ImageTools.getBitmapScale(pathItem, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(pathItem));
                                ImageTools.savePhotoToSDCard(bmp, oldNamePicAlbumPath, saveOldPicAlbumName);

                                savePhotoNameList.add(saveOldPicAlbumName + ".png");
                                saveOldPhotoPathList.add(saveOldPicAlbumPath);

                                MyPhoto myPhoto = new MyPhoto();
                                myPhoto.isUrl = false;
                                myPhoto.path = saveOldPicAlbumPath;
                                myPhotos.add(myPhoto);

                            } catch (Exception e) {

                            }
                        }
                    }

                    allPhotoNames.addAll(savePhotoNameList);
                    allCropPhotoPath.addAll(saveOldPhotoPathList);
                    refreshPhoto();

                // The album case falls through to here, which does nothing further.
                default:
                    break;
            }
        }
    }

    /**
     * 查看原始图片
     *
     * @param pagerPosition 当前点击位置
     * @param allImages     完整地址
     */
    protected void imageBrowse(int pagerPosition, ArrayList<String> allImages, boolean isURL) {

        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // Opens the pager on the tapped index; the three extras are passed under the keys
        // "image_urlsOrPaths", "image_index" and "image_isURL".
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // 图片url地址集合
        intent.putExtra("image_urlsOrPaths", allImages);
        // 当前点击位置
        intent.putExtra("image_index", pagerPosition);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }

    /**
     * Posts the record id, the comma-joined object keys and whichPage as isBackups to the service.
     * State "0" shows the server message or a success text and closes the screen, "9" goes to
     * session-expiry handling, and any other state shows the server message or a failure text.
     */
    private void addConstructionApplyForAnnexSecondWebServer(String sessionKey, String recordID, String finalPhotoPaths, String isBackups) {
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexSecond(sessionKey, recordID, finalPhotoPaths, isBackups, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // A normal end dismisses the progress dialog here; errors dismiss it
                        // through myHandler instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The ping runs on its own thread, and its verdict is posted to myHandler,
                        // whose listener dismisses the dialog and shows the matching message.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {//如果为真时则能与互联网通信，否则反之
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String result = baseResponse.message;
                            switch (baseResponse.state) {
                                case "0":
                                    if (result != null && !result.equals("")) {
                                        Utils.show(AttachmentEditTwoActivity.this, result);
                                    } else {
                                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.Dialog_DataEditSuccess));
                                    }

                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {

                                    }
                                    AttachmentEditTwoActivity.this.finish();
                                    break;
                                case "9":
                                    SessionKeyInvalid(AttachmentEditTwoActivity.this);
                                    break;
                                default:
                                    if (result != null && !result.equals("")) {
                                        Utils.show(AttachmentEditTwoActivity.this, result);
                                    } else {
                                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.Dialog_DataEditFail));
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(AttachmentEditTwoActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Uploads local photos one at a time by recursing from index j. Server photos are skipped, and
     * each local file goes to bucket "jtbao" under "construction/" plus its name, with success
     * moving to j + 1. When j reaches photoSize, the web service is called with photoPaths. For
     * three entries with the first from the server: j=0 is skipped, j=1 and j=2 upload in turn,
     * and j=3 submits.
     */
    private void PutObject(final String photoPaths, final int photoSize, final int j) {
        //判断是否传完了所有照片，如果没有则继续传
        if (j < photoSize) {
            if (myPhotos.get(j).isUrl) {
                PutObject(photoPaths, photoSize, j + 1);
            } else {
                PutObject putObject = new PutObject(getOss(), "jtbao", "construction" + File.separator + allPhotoNames.get(j), allCropPhotoPath.get(j));
                putObject.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                    @Override
                    public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Marking the entry remote makes a retry after a later failure skip it.
                        // The key set here matches the one onRoadWorkApplyTwoNextClicked already
                        // wrote into photoPaths.
                        myPhotos.get(j).isUrl = true;
                        myPhotos.get(j).uploadPath = "construction" + File.separator + allPhotoNames.get(j);

                        PutObject(photoPaths, photoSize, j + 1);
                    }

                    @Override
                    public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failed upload ends the chain: nothing is sent to the web service, and
                        // the user can press confirm again.
                        DismissProgressDialog();
                        Utils.show(AttachmentEditTwoActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                    }

                });
                putObject.asyncPutObjectFromLocalFile();
            }
        } else {
            //调用新增材料的webserver
            addConstructionApplyForAnnexSecondWebServer(sessionKey, recordID, photoPaths, String.valueOf(whichPage));
        }
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    @OnClick(R.id.RoadWorkApply_two_next)
    public void onRoadWorkApplyTwoNextClicked() {
        // With no photos the submit is refused, so photoPaths below is never empty.
        int photoSize = allCropPhotoPath.size();
        if (photoSize == 0) {
            Utils.show(AttachmentEditTwoActivity.this, "材料图片至少传一张！");
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice),getString(R.string.Dialog_DataEditPleaseWait),false);
            StringBuilder photoPaths = new StringBuilder();
            for (int i = 0; i < photoSize; i++) {
                // Keys are built before any upload: remote entries use their stored uploadPath,
                // and local ones use "construction/" plus the file name, which is exactly the key
                // PutObject uploads under.
                String savePhotoName = (myPhotos.get(i).isUrl) ? myPhotos.get(i).uploadPath : "construction" + File.separator + allPhotoNames.get(i);
                photoPaths.append(savePhotoName).append(",");
            }

            //图片传OSS，传完调用新增材料的webserver
            PutObject(photoPaths.substring(0, photoPaths.length() - 1), photoSize, 0);
        }
    }

    @OnClick(R.id.attachment_two_rlAddPic)
    public void onAddPicClick() {
        // Shows the chooser overlay; cancel, or a tap on the overlay itself, hides it again.
        attachmentTwo_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentTwo_rlChoosePickphotoAlbum)
    public void onTakePhotoClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
        // This option launches the camera through the dispatcher, so the CAMERA permission is
        // checked or requested first.
        AttachmentEditTwoActivityPermissionsDispatcher.showCameraWithPermissionCheck(AttachmentEditTwoActivity.this);
    }

    @OnClick(R.id.attachmentTwo_rlChoosePicChoicePickphotoAlbum)
    public void onAlbumClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // The album may return only the remaining slots; for example, with 7 photos already
        // present, up to 3 more can be picked.
        Album.startAlbum(AttachmentEditTwoActivity.this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(), ContextCompat.getColor(this, R.color.Blue_17B3EF), ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @OnClick(R.id.attachmentTwo_rlChoosePicCancel)
    public void onCancelClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.attachmentTwo_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
    }

}
