/*
 * Collects photos by camera or album, saves a scaled PNG copy of each in the image cache, and
 * shows the copies in a horizontal strip. Two parallel lists, file names and full cache paths,
 * share one index and feed both the strip and the upload. On submit, a comma-joined list of object
 * keys is built, the files are uploaded one at a time, and the web service call happens only after
 * the last upload succeeds. A failed call is sorted into a network or service error by a ping on a
 * worker thread and reported through myHandler on the main thread.
 */
package cn.galberex.module.roadWorkApply.attachment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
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

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Second page of the road work application (the create-flow twin of AttachmentEditTwoActivity):
 * the user attaches up to MAX_PHOTO_SIZE photos of the acceptance material, each photo is
 * uploaded to OSS in turn, then the page is submitted and the third page opens. It needs
 * RECORD_ID and whichPage in the intent extras.
 */
public class AttachmentTwoActivity extends BaseActivity {


    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.attachment_two_num_2)
    TextView attachmentTwoNum2;
    @BindView(R.id.attachment_two_RecyclerView)
    RecyclerView attachmentTwoRecyclerView;
    @BindView(R.id.RoadWorkApply_two_next)
    RelativeLayout RoadWorkApplyTwoNext;
    @BindView(R.id.attachmentTwo_rlChoosePicBlock)
    RelativeLayout attachmentTwo_rlChoosePicBlock;
    @BindView(R.id.attachment_two_rlAddPic)
    RelativeLayout attachment_two_rlAddPic;


    // Handler
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler. The web service code is sent when a ping succeeds after a
     * failed request, and the network code when the ping fails.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    /**
     * Request codes matched in onActivityResult. CROP is the code showCamera starts the camera
     * with; no crop step follows it.
     */
    private final int CROP = 1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;

    /**
     * Re-read on every onResume, so a key renewed while another screen was in front is the one the
     * next submit sends.
     */
    private String sessionKey;

    /**
     * File the current camera capture is written to. It is saved in onSaveInstanceState and
     * restored in onCreate, because the activity can be recreated while the camera app is in
     * front.
     */
    private String tempPhotoPath = "";
    /**
     * Passed as both the width and height bound to ImageTools.getBitmapScale whenever a photo is
     * saved.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * allPhotoNames and allCropPhotoPath are parallel: entry i is a PNG file name and its full
     * cache path. They are always added to and removed from together, and PutObject reads both at
     * the same index.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    private AttachmentAdapter attachmentAdapter;
    /**
     * Caps the photo count. refreshPhoto hides the add button once this size is reached, and the
     * album is opened with only the room left.
     */
    private final int MAX_PHOTO_SIZE = 10;
    /**
     * Holds the intent extras at first; on a successful submit it is replaced by the bundle built
     * for the next page.
     */
    private Bundle bundle;
    /**
     * The empty string and -1 mean the extra was missing; onCreate finishes the activity if either
     * value keeps its default.
     */
    private String recordID = "";
    private int whichPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture path is restored before anything else, so a camera result delivered after
        // recreation can still find its file.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_attachment_two);
        ButterKnife.bind(this);

        // Missing extras, or a missing RECORD_ID or whichPage, show an error notice and finish;
        // finish() only schedules the close, so initView below still runs.
        bundle = getIntent().getExtras();
        if (bundle != null){
            recordID = bundle.getString("RECORD_ID","");
            whichPage = bundle.getInt("whichPage",-1);
            if (recordID.equals("") || whichPage==-1){
                Utils.show(AttachmentTwoActivity.this, getString(R.string.APPInsideError));
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
        }else{
            Utils.show(AttachmentTwoActivity.this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    /**
     * 权限授权回调处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to AttachmentTwoActivityPermissionsDispatcher, the same class
        // onTakePhotoClick goes through to open the camera.
        AttachmentTwoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 开启Camera
     * 需要动态权限{@link android.Manifest.permission#CAMERA}
     */
    void showCamera() {
        // Inserts a MediaStore entry whose DATA column is the planned file path and passes its uri
        // as EXTRA_OUTPUT, so the camera writes the image there; tempPhotoPath remembers that path
        // for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {}
        startActivityForResult(intent, CROP);
    }

    /**
     * 用户拒绝给予权限后在此提示用户手动开启权限，
     * 该方法在用户已拒绝授权后，再次请求授权前调用
     *
     * @param request
     */
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {}
        // The dialog cannot be dismissed, so the pending request ends only through one of its two
        // buttons, proceed or cancel.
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

    /**
     * 用户点击了拒绝给予权限后，提示用户该功能暂不能使用
     * 如果选择了"不在提醒"，下次不再调用该方法
     */
    void showDeniedForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    /**
     * 当用户点击了“不在提醒”并取消权限之后再次进入的业务逻辑
     */
    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }


    /**
     * 拍照以及从相册调用回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK adds nothing, and both lists stay unchanged.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case CROP:
                    // If the camera returns a uri, its DATA column gives the file path; with no
                    // cursor the uri's own path is used, and with no uri at all the file planned
                    // in showCamera is used.
                    if (data != null && data.getData() != null) {
                        String imgUri = data.getData().getPath();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            path = cursor.getString(columnIndex);
                        } else{
                            path = imgUri;
                        }
                    } else
                        path = tempPhotoPath;

                    String PHOTO_DIR = Constants.IMAGE_CACHE_PATH;
                    // The current time in milliseconds names the saved copy: for a time value t,
                    // the copy is t.png in the image cache, and the same name later forms the OSS
                    // key.
                    String fileNames = String.valueOf(System.currentTimeMillis());
                    String cropPicPath = PHOTO_DIR + File.separator + fileNames + ".png";

                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        try {
                            // 按质量保存图片
                            ImageTools.savePhotoToSDCard(ImageTools.getBitmapScale(path, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(path)), PHOTO_DIR, fileNames);

                            // The entries are appended only after the save returns, so a save that
                            // throws adds nothing and the two lists stay aligned.
                            allPhotoNames.add(fileNames +".png");
                            allCropPhotoPath.add(cropPicPath);

                            refreshPhoto();
                        } catch (Exception e) {
                        }
                    } else {
                        Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;

                case ACTIVITY_REQUEST_SELECT_PHOTO:
                    // Each chosen file that exists is scaled and saved the same way as a camera
                    // photo, and files that do not exist are skipped. Results go into local lists
                    // first and are appended in one step, so the strip refreshes once.
                    List<String> pathList = Album.parseResult(data);
                    List<String> cropPathList = new ArrayList<>();
                    List<String> nameList = new ArrayList<>();
                    String PHOTO_DIR_1 = Constants.IMAGE_CACHE_PATH;
                    for (String imagePath : pathList) {
                        File imgFile_1 = new File(imagePath);
                        if (imgFile_1.exists()) {
                            String fileName = String.valueOf(System.currentTimeMillis());
                            String cropPicPath_1 = PHOTO_DIR_1 + File.separator + fileName + ".png";

                            try {
                                // 按质量保存图片
                                ImageTools.savePhotoToSDCard(ImageTools.getBitmapScale(imagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(imagePath)), PHOTO_DIR_1, fileName);

                                nameList.add(fileName +".png");
                                cropPathList.add(cropPicPath_1);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    allPhotoNames.addAll(nameList);
                    allCropPhotoPath.addAll(cropPathList);

                    refreshPhoto();

                    break;
            }
        }
    }


    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the thumbnails out in a horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentTwoRecyclerView.setLayoutManager(linearLayoutManager);
        attachmentTwoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Only the two error codes are handled here; both close the progress dialog opened by the
        // submit button before showing their notice.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_NETWORK:  // 网络错误
                        DismissProgressDialog();
                        Utils.show(AttachmentTwoActivity.this, getString(R.string.Wrong_Network));
                        break;

                    case PUBLIC_WRONG_WEBSERVICE:  // WebService请求失败
                        DismissProgressDialog();
                        Utils.show(AttachmentTwoActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });
    }

    //刷新照片 RecycleView
    private void refreshPhoto() {

        // Shows the current photo count. The add button is hidden once the count is at least
        // MAX_PHOTO_SIZE, so no more photos can be added through it.
        if (allCropPhotoPath == null) {
            allCropPhotoPath = new ArrayList<>();
        }
        // 显示图片数量
        int size = allCropPhotoPath.size();
        attachmentTwoNum2.setText(String.valueOf(size));

        // 隐藏Add图片按钮
        if (size >= MAX_PHOTO_SIZE) {
            attachment_two_rlAddPic.setVisibility(View.GONE);
        } else {
            attachment_two_rlAddPic.setVisibility(View.VISIBLE);
        }

        // The adapter is created once around the list itself; later refreshes hand it the current
        // list through setList.
        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(this, allCropPhotoPath);
            attachmentTwoRecyclerView.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.setList(allCropPhotoPath);
        }

        // The listener is replaced on every refresh and reads the fields at click time, so preview
        // and delete use the lists as they are when tapped.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // 此为能够预览大图的借口
                imageBrowse(position, allCropPhotoPath ,true);
            }

            @Override
            public void onItemDeleteClick(View itemView, int position) {
                // The size check rejects a position past the end. Removing the same index from
                // both lists keeps names and paths aligned, and refreshPhoto then updates the
                // count and the add button.
                if (allCropPhotoPath.size() > position ){
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    refreshPhoto();
                }else {
                    Utils.show(AttachmentTwoActivity.this, getString(R.string.APPInsideError));
                }
            }
        });
    }

    // 图片浏览
    protected void imageBrowse(int position, ArrayList<String> urls2, boolean isUrl) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // ImagePagerActivity receives the list, the starting index and the isUrl flag;
        // refreshPhoto passes the local cache paths with the flag set to true.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrl);
        startActivity(intent);
    }


    /**
     *第二页 上传信息
     */
    private void addConstructionApplyForAnnexSecondWebServer(String SessionKey,String RecordID,String ImageAddr,String pageNum) {
        // The trailing "2" is sent together with pageNum as a fixed argument for this page's
        // request.
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexSecond(SessionKey,RecordID,ImageAddr,pageNum,"2")
                .subscribeOn(Schedulers.io())              //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理请求结果
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the dialog closes whatever state the
                        // response carried; failures close it through myHandler instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a worker thread because it is a network call. The
                        // result goes back through the handler, which shows a network error or a
                        // web service error.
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String message = baseResponse.message;
                            // State "0" moves on to the third page with the same record id and
                            // page number, "9" hands over to SessionKeyInvalid, and any other
                            // state shows the server message or a generic failure text.
                            switch (baseResponse.state) {
                                case "0":  // 成功
                                    if (message != null && !message.equals(""))
                                        Utils.show(AttachmentTwoActivity.this, message);
                                    else
                                        Utils.show(AttachmentTwoActivity.this, getString(R.string.Dialog_DataUpdateSuccess));
                                    // A fresh bundle replaces the one from the intent and carries
                                    // only RECORD_ID and whichPage.
                                    bundle = new Bundle();
                                    bundle.putString("RECORD_ID", recordID);
                                    bundle.putInt("whichPage", whichPage);
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    Global.goNextActivity(AttachmentTwoActivity.this, AttachmentThreeActivity.class ,bundle);
                                    break;

                                case "9":  // sessionKey过期
                                    SessionKeyInvalid(AttachmentTwoActivity.this);
                                    break;

                                default:
                                    if (message != null && !message.equals(""))
                                        Utils.show(AttachmentTwoActivity.this, message);
                                    else
                                        Utils.show(AttachmentTwoActivity.this, getString(R.string.Dialog_DataUpdateFail));
                                    break;
                            }
                        } else {
                            Utils.show(AttachmentTwoActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * OSS上传 附件，逐张上传，全部完成后提交信息
     */
    private void PutObject(String jointPic,int imgSize,int succPut) {
        // Works as a recursive chain: each success callback calls PutObject again with succPut +
        // 1, so uploads run strictly one at a time in list order. For example, with 3 photos the
        // calls run with 0, 1 and 2, then 3 reaches the else branch and submits. A failure at any
        // index ends the chain, closes the dialog and skips the web service call.
        if (succPut < imgSize) {
            // The object key is "construction", the path separator and the file name. This is the
            // same string onRoadWorkApplyTwoNextClicked puts into jointPic, so the keys sent to
            // the server match the uploaded objects.
            new PutObject(getOss(), "jtbao", "construction" + File.separator + allPhotoNames.get(succPut), allCropPhotoPath.get(succPut)).setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                @Override
                public void onPutSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    int nextPut = succPut + 1;
                    PutObject(jointPic,imgSize,nextPut);
                }

                @Override
                public void onPutObjectFail(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                    DismissProgressDialog();
                    Utils.show(AttachmentTwoActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                }
            }).asyncPutObjectFromLocalFile();
        }else{
            addConstructionApplyForAnnexSecondWebServer(sessionKey,recordID,jointPic,String.valueOf(whichPage));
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

    /**
     * 第二页 提交附件
     */
    @OnClick(R.id.RoadWorkApply_two_next)
    public void onRoadWorkApplyTwoNextClicked() {

        int photoSize = allCropPhotoPath.size();
        // With no photos, a notice is shown and nothing is uploaded; this also keeps the
        // trailing-comma trim below from running on an empty builder.
        if (photoSize == 0){
            Utils.show(AttachmentTwoActivity.this, "材料图片至少传一张！");
        }else {
            // The dialog cannot be cancelled and stays open until onCompleted, an upload failure
            // or a handler error message closes it.
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataUpdatePleaseWait), false);
            // Builds the comma-joined keys. For example, photos a.png and b.png give
            // construction/a.png,construction/b.png once the last comma is cut.
            StringBuilder jointPic =new StringBuilder();
            for (int i=0; i<photoSize; i++){
                String addPic = "construction" + File.separator + allPhotoNames.get(i);
                jointPic.append(addPic);
                jointPic.append(",");
            }
            // 将最后一个逗号去掉处理
            jointPic = new StringBuilder(jointPic.substring(0, jointPic.length() - 1));
            // 上传图片后请求接口
            PutObject(jointPic.toString(),photoSize,0);
        }
    }


    /**
     * 附件获取
     */
    @OnClick(R.id.attachment_two_rlAddPic)
    public void onAddPicClick() {
        // Shows the chooser panel. Its take-photo, album and cancel items, and a tap on the panel
        // itself, each hide it again.
        attachmentTwo_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentTwo_rlTakePhoto)
    public void onTakePhotoClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
        // The camera opens only by way of the dispatcher's permission check, never by calling
        // showCamera directly.
        AttachmentTwoActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.attachmentTwo_rlAlbum)
    public void onAlbumClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The album lets the user pick only the remaining slots; for example, with 4 photos
        // already listed the limit is 10 - 4 = 6.
        Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(), ContextCompat.getColor(this, R.color.Blue_17B3EF), ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @OnClick(R.id.attachmentTwo_rlCancel)
    public void onCancelClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.attachmentTwo_rlChoosePicBlock)
    public void onChoosePicBlockClick() {
        attachmentTwo_rlChoosePicBlock.setVisibility(View.GONE);
    }

}
