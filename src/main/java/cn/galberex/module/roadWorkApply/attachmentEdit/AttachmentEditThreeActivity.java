/*
 * Edits the third attachment page of a road-work application record. It loads the record passed in
 * the intent, shows its photos in a horizontal list, lets the user add photos by camera or album
 * and delete them, and submits the remark together with the photo list. Three lists,
 * allPhotoNames, allCropPhotoPath and myPhotos, are kept index-aligned, and every add and delete
 * touches all three. New photos are scaled and saved to the image cache. On confirm, each photo
 * not yet on the server is uploaded to OSS in order, and the web service is called only after the
 * last index. Request failures are reported to the UI thread through myHandler messages.
 */
package cn.galberex.module.roadWorkApply.attachmentEdit;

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
import android.widget.EditText;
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

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentEditThreeActivity extends BaseActivity {

    /**
     * Receives the error codes posted by the background ping thread in the submit call's onError
     * and passes them to the listener installed in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler: the service-error code is sent when the ping succeeds, and the
     * network-error code when it fails.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;// 服务错误
    private final int PUBLIC_WRONG_NETWORK = 2;// 网络错误


    @BindView(R.id.RoadWorkApply_three_note)
    EditText RoadWorkApplyThreeNote;
    @BindView(R.id.RoadWorkApply_three_next)
    RelativeLayout RoadWorkApplyThreeNext;
    @BindView(R.id.RoadWorkApply_three_tvButton)
    TextView RoadWorkApply_three_tvButton;

    @BindView(R.id.attachment_three_num_2)
    TextView attachmentThreeNum2;
    @BindView(R.id.attachment_three_RecyclerView)
    RecyclerView attachmentThreeRecyclerView;
    @BindView(R.id.attachment_three_rlAddPic)
    RelativeLayout attachment_three_rlAddPic;

    /**
     * Re-read on every onResume and passed to the submit call, so a key renewed while this screen
     * was in the background is still used.
     */
    private String sessionKey;
    private Bundle bundle;

    // 拍照请求码
    private final int CROP = 1;
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 2;// 打开相册
    /**
     * Saved in onSaveInstanceState and restored in onCreate. This lets the camera result still
     * find its file if the activity is recreated while the camera app is in front.
     */
    private String tempPhotoPath = "";//临时拍照照片的路径
    private final int IMAGE_MAX_LENGTH = 800;// 上传的图片长宽不得大于800
    /**
     * Holds "" for photos already on the server and "<millis>.png" for new local photos; only
     * entries whose MyPhoto is not isUrl are ever read.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();// 所有照片在oss服务器上的名字
    /**
     * Holds the remote path for loaded photos and the cached local path for new ones; its size is
     * the photo count shown, checked against MAX_PHOTO_SIZE and required to be at least one on
     * submit.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();// 所有裁剪照片的路径
    /**
     * At this count refreshPhoto hides the add button, and the album picker is limited to the
     * remaining free slots.
     */
    private final int MAX_PHOTO_SIZE = 10;// 最大添加照片数量

    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;
    private String recordID = "";
    /**
     * Copied from the record's isBackups and sent as the userRoles argument on submit; it stays -1
     * when no record is loaded.
     */
    private int whichPage = -1;
    private AttachmentAdapter attachmentAdapter;
    /**
     * An entry with isUrl true is already on the server and its uploadPath holds the object key;
     * false means it must be uploaded first.
     */
    private List<MyPhoto> myPhotos = new ArrayList<>();
    private List<ConstructionApplyForDetailResponse.PhotoAddress> trafficFileList;
    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.attachmentThree_rlChoosePicBlock)
    RelativeLayout attachmentThree_rlChoosePicBlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path before anything else, because onActivityResult can run
        // on a recreated instance.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_attachment_three);
        ButterKnife.bind(this);
        // The intent must carry the record as a Serializable under "DATA"; without it an error
        // toast is shown and the activity finishes.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            constructionApplyForDetail = (ConstructionApplyForDetailResponse.ConstructionApplyForDetail) bundle.getSerializable("DATA");
            if (constructionApplyForDetail != null) {
                recordID = Utils.nullToString(constructionApplyForDetail.id);
                whichPage = constructionApplyForDetail.isBackups;

                RoadWorkApplyThreeNote.setText(Utils.nullToString(constructionApplyForDetail.trafficRemark));

                trafficFileList = constructionApplyForDetail.trafficFileList;
                if (trafficFileList != null) {
                    // Each existing server photo becomes an isUrl entry so the upload chain skips
                    // it, with matching placeholder entries in the other two lists.
                    for (ConstructionApplyForDetailResponse.PhotoAddress pw : trafficFileList) {
                        MyPhoto myPhoto = new MyPhoto();
                        myPhoto.isUrl = true;
                        String finalPhotoPath = pw.finalPhotoPath;
                        myPhoto.path = finalPhotoPath;
                        // Keeps everything from the first "construction" plus separator onward as
                        // the object key, e.g. ".../files/construction/2/a.png" gives
                        // "construction/2/a.png". Each finalPhotoPath must contain that segment
                        // for index 1 to exist.
                        myPhoto.uploadPath = "construction" + File.separator + finalPhotoPath.split("construction" + File.separator, 2)[1];
                        myPhotos.add(myPhoto);

                        // The empty name only keeps the three lists aligned; it is never used
                        // because isUrl entries skip both name lookups.
                        allPhotoNames.add("");
                        allCropPhotoPath.add(finalPhotoPath);
                    }
                }
                refreshPhoto();
            } else {
                Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.APPInsideError));
                finish();
            }
        } else {
            Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.APPInsideError));
            finish();
        }


        // Installs the list's layout manager and the error-message listener; it also runs on the
        // paths that already called finish().
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is fetched here rather than in onCreate so each return to this screen picks up
        // the current value.
        this.sessionKey = Global.getSessionKey(AttachmentEditThreeActivity.this);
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
        // Persists the path chosen in showCamera so the restore in onCreate can recover it.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher turns the result into a camera launch or a denial toast.
        AttachmentEditThreeActivityPermissionsDispatcher.onRequestPermissionsResult(AttachmentEditThreeActivity.this, requestCode, grantResults);
    }

    /**
     * Reached only through the permission dispatcher once CAMERA is granted. It reserves a new
     * file path, inserts it into MediaStore to get a content Uri, and asks the camera app to write
     * the picture there.
     */
    void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stored in a field because the camera often returns no data Intent when EXTRA_OUTPUT is
        // set; onActivityResult then falls back to this path.
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // Called before each launch of another screen in this activity; any exception it
            // throws is ignored.
            AttachmentEditThreeActivity.this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, CROP);
    }

    /**
     * The dialog cannot be dismissed, so the user must pick one option. Agree makes the dispatcher
     * ask the system for the permission, and disagree shows the denied toast.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new MaterialDialog.Builder(AttachmentEditThreeActivity.this)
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

    void showDeniedForCamera() {
        Utils.show(AttachmentEditThreeActivity.this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    void showNeverAskForCamera() {
        Utils.show(AttachmentEditThreeActivity.this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    /**
     * Results other than RESULT_OK are ignored. Both branches scale each image to at most
     * IMAGE_MAX_LENGTH on each side, using the rotation read from the file, and save it as PNG in
     * the image cache.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CROP: {
                    String picturePath = "";
                    // Path resolution order: a returned Uri is queried for its DATA column; if no
                    // cursor is returned, the Uri's own path is used; with no Uri or no data, the
                    // path saved in showCamera is used.
                    if (data != null) {
                        Uri originalUri = data.getData();
                        if (originalUri != null) {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                            if (cursor != null) {
                                int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                picturePath = cursor.getString(colum_index);
                            } else {
                                picturePath = originalUri.getPath();
                            }
                        } else {
                            picturePath = tempPhotoPath;
                        }
                    } else {
                        picturePath = tempPhotoPath;
                    }

                    String relativelyPath = Constants.IMAGE_CACHE_PATH;// 相对路径
                    // The current time in millis names the file, e.g. 12345 gives
                    // IMAGE_CACHE_PATH/12345.png and OSS name "12345.png".
                    String photoName = String.valueOf(System.currentTimeMillis());// 以时间作为照片名称
                    String pathWithName = relativelyPath + File.separator + photoName + ".png";// 所要存放的完整路径 含文件名
                    File picturePathFile = new File(picturePath);

                    // A missing source file only shows a toast and adds nothing.
                    if (picturePathFile.exists()) {
                        try {
                            Bitmap bitmap = ImageTools.getBitmapScale(picturePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(picturePath));
                            ImageTools.savePhotoToSDCard(bitmap, relativelyPath, photoName);
                            // The three lists are appended only after the bitmap is saved; if
                            // scaling or saving throws, the exception is swallowed and the lists
                            // stay unchanged.
                            allPhotoNames.add(photoName + ".png");// oss名字
                            allCropPhotoPath.add(pathWithName);// 本地路径，含文件名
                            MyPhoto myPhoto = new MyPhoto();
                            myPhoto.isUrl = false;
                            String uploadPath = pathWithName;
                            myPhoto.path = uploadPath;
                            myPhotos.add(myPhoto);

                            refreshPhoto();
                        } catch (Exception e) {
                        }
                    } else {
                        Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                }
                case ACTIVITY_REQUEST_SELECT_PHOTO: {
                    // Each returned path is processed in order; files that no longer exist or that
                    // fail to scale or save are skipped without a message.
                    List<String> pathList = Album.parseResult(data);
                    List<String> photoPath = new ArrayList<>();// 图片的路径
                    List<String> photoName = new ArrayList<>();// oss名字

                    String relativelyPath = Constants.IMAGE_CACHE_PATH;// 文件夹路径
                    for (String item : pathList) {
                        File cropFile = new File(item);
                        if (cropFile.exists()) {
                            String cropName = String.valueOf(System.currentTimeMillis());
                            String pathWithName = relativelyPath + File.separator + cropName + ".png";
                            try {
                                Bitmap bitmap = ImageTools.getBitmapScale(item, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(item));
                                ImageTools.savePhotoToSDCard(bitmap, relativelyPath, cropName);
                                photoName.add(cropName + ".png");
                                photoPath.add(pathWithName);

                                // myPhotos grows inside the loop while names and paths are
                                // collected first and appended afterwards. All three are filled in
                                // the same order, so their indexes still line up.
                                MyPhoto myPhoto = new MyPhoto();
                                myPhoto.isUrl = false;
                                String uploadPath = pathWithName;
                                myPhoto.path = uploadPath;
                                myPhotos.add(myPhoto);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The names and paths are appended once after the loop, followed by a single
                    // refresh for the whole selection.
                    allPhotoNames.addAll(photoName);
                    allCropPhotoPath.addAll(photoPath);
                    refreshPhoto();
                    break;
                }
            }
        }
    }

    private void initView() {
        RoadWorkApply_three_tvButton.setText("确认");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentThreeRecyclerView.setLayoutManager(linearLayoutManager);
        attachmentThreeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs on the main thread for codes posted from the ping thread. It closes the submit
        // progress dialog and shows the matching error text.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.Wrong_Network));
                        break;
                }
            }
        });
    }

    /**
     * Redraws the count and the add button from allCropPhotoPath. The adapter is created once and
     * later given the list again through setList. The click listener is re-attached on every call.
     */
    private void refreshPhoto() {
        if (allCropPhotoPath == null) {
            allCropPhotoPath = new ArrayList<>();
        }
        int size = allCropPhotoPath.size();
        attachmentThreeNum2.setText(String.valueOf(size));
        // For example, 10 photos hide the add button, while 9 show it again after a delete.
        if (size >= MAX_PHOTO_SIZE) {
            attachment_three_rlAddPic.setVisibility(View.GONE);
        } else {
            attachment_three_rlAddPic.setVisibility(View.VISIBLE);
        }
        if (attachmentAdapter == null) {
            attachmentAdapter = new AttachmentAdapter(AttachmentEditThreeActivity.this, allCropPhotoPath);
            attachmentThreeRecyclerView.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.setList(allCropPhotoPath);
        }

        // The position passed to both callbacks indexes allCropPhotoPath and, by the alignment
        // rule, the other two lists.
        attachmentAdapter.setOnItemClickListener(new AttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                imageBrowse(position, allCropPhotoPath, true);
            }

            @Override
            public void onItemDeleteClick(View view, final int position) {
                // Removes the same index from all three lists so they stay aligned; an
                // out-of-range position only shows an error toast.
                if (allCropPhotoPath.size() > position) {
                    allPhotoNames.remove(position);
                    allCropPhotoPath.remove(position);
                    myPhotos.remove(position);
                    refreshPhoto();
                } else {
                    Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.APPInsideError));
                }
            }
        });
    }

    /**
     * Opens the pager screen at the given index over the given list of paths or URLs.
     */
    protected void imageBrowse(int position, ArrayList<String> urls2, boolean isUrl) {
        try {
            AttachmentEditThreeActivity.this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        Intent intent = new Intent(AttachmentEditThreeActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrl);
        startActivity(intent);
    }

    /**
     * Sends the comma-joined object keys and the remark with a fixed last argument of "3". State
     * "0" shows success and finishes, "9" hands over to the session-expired handling, and any
     * other state shows the server message or a generic failure. The progress dialog is closed in
     * onCompleted on success and by the handler on error.
     */
    private void addConstructionApplyForAnnexThirdWebServer(String sessionKey, String id, String trafficFilePathList, String trafficRemark, String userRoles) {
        getMainHttpMethods().getApiService().addConstructionApplyForAnnexThird(sessionKey, id, trafficFilePathList, trafficRemark, userRoles, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping does network I/O, so it runs on a new thread and reports back
                        // only through myHandler.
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
                            switch (baseResponse.state) {
                                case "0":
                                    // An empty server message falls back to the local success
                                    // text, and the default branch below does the same with the
                                    // failure text.
                                    if (message == null || message.equals("")) {
                                        Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.Dialog_DataEditSuccess));
                                    } else {
                                        Utils.show(AttachmentEditThreeActivity.this, message);
                                    }
                                    AttachmentEditThreeActivity.this.finish();
                                    break;
                                case "9":
                                    SessionKeyInvalid(AttachmentEditThreeActivity.this);
                                    break;
                                default:
                                    if (message == null || message.equals("")) {
                                        Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.Dialog_DataEditFail));
                                    } else {
                                        Utils.show(AttachmentEditThreeActivity.this, message);
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(AttachmentEditThreeActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    // 逐张上传本地照片，全部完成后提交
    private void PutObject(final String imagePathtoServer, final String remark, final int len, final int i) {
        // Recursive upload chain over indexes 0 to len-1. Each index either skips an entry already
        // on the server or uploads it, and the next index starts only from the success callback.
        // As a result, uploads run one at a time, and the submit happens once i reaches len.
        if (i >= len) {
            addConstructionApplyForAnnexThirdWebServer(sessionKey, recordID, imagePathtoServer, remark, String.valueOf(whichPage));
        } else {
            // An entry already on the server needs no upload, so the chain moves straight to the
            // next index.
            if (myPhotos.get(i).isUrl) {
                PutObject(imagePathtoServer, remark, len, i + 1);
            } else {
                // Uploads the cached local file under the key "construction/" plus its name, which
                // is the same key already written into imagePathtoServer.
                new PutObject(getOss(),
                        "jtbao",
                        "construction" + File.separator + allPhotoNames.get(i),
                        allCropPhotoPath.get(i))
                        .setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                            @Override
                            public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Marking the entry as uploaded means a later retry of the submit
                                // skips it instead of uploading it again.
                                myPhotos.get(i).isUrl = true;
                                myPhotos.get(i).uploadPath = "construction" + File.separator + allPhotoNames.get(i);
                                PutObject(imagePathtoServer, remark, len, i + 1);
                            }

                            @Override
                            public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // A failed upload stops the chain; the web service is not called,
                                // and entries uploaded before it keep their isUrl flag.
                                DismissProgressDialog();
                                Utils.show(AttachmentEditThreeActivity.this, AttachmentEditThreeActivity.this.getString(R.string.IllegalReport_PicUploadFail));
                            }
                        })
                        .asyncPutObjectFromLocalFile();
            }
        }
    }

    @OnClick(R.id.nav_back)
    public void onNavBackClicked(View view) {
        hideInput(view);
        try {
            AttachmentEditThreeActivity.this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.RoadWorkApply_three_next)
    public void onRoadWorkApplyThreeNextClicked() {// 申请第三页
        // The photo count is taken from allCropPhotoPath; myPhotos and allPhotoNames are assumed
        // to have the same length.
        final int len = allCropPhotoPath.size();
        String sTrafficRemark = RoadWorkApplyThreeNote.getText().toString();
        if (len == 0) {
            Utils.show(AttachmentEditThreeActivity.this, "材料图片至少传一张！");
            return;
        }
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_DataEditPleaseWait), false);
        StringBuilder sb = new StringBuilder();
        // Builds the key list before any upload: existing entries give their uploadPath and new
        // ones give the key they will be uploaded under. For example, two photos give
        // "construction/2/a.png,construction/12345.png," before the trailing comma is cut.
        for (int i = 0; i < len; i++) {
            sb.append(myPhotos.get(i).isUrl ? myPhotos.get(i).uploadPath : ("construction" + File.separator + allPhotoNames.get(i)));
            sb.append(",");
        }
        // len is at least 1 here, so the builder always ends with a comma that can be removed.
        final String imagePathtoServer = new StringBuilder(sb.substring(0, sb.length() - 1)).toString();
        // Starts the chain at index 0 with the prepared key list and remark.
        PutObject(imagePathtoServer, sTrafficRemark, len, 0);
    }

    @OnClick(R.id.attachment_three_rlAddPic)
    public void onAddPicClick() {// 点击添加图片按钮
        // Shows the chooser overlay; camera, album, cancel and a tap on its blank area each hide
        // it again.
        attachmentThree_rlChoosePicBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attachmentThreeTakePhoto_tv)
    public void onTakePhotoClick() {// 选择拍照
        attachmentThree_rlChoosePicBlock.setVisibility(View.GONE);
        // The camera opens only through the dispatcher, which checks or requests the CAMERA
        // permission first.
        AttachmentEditThreeActivityPermissionsDispatcher.showCameraWithPermissionCheck(AttachmentEditThreeActivity.this);
    }

    @OnClick(R.id.attachmentThreeAlbum_tv)
    public void onAlbumClick() {// 选择相册
        attachmentThree_rlChoosePicBlock.setVisibility(View.GONE);
        try {
            AttachmentEditThreeActivity.this.setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The picker limit is the number of free slots, e.g. 7 photos leave 3.
        Album.startAlbum(AttachmentEditThreeActivity.this, ACTIVITY_REQUEST_SELECT_PHOTO, MAX_PHOTO_SIZE - allCropPhotoPath.size(), ContextCompat.getColor(this, R.color.Blue_17B3EF), ContextCompat.getColor(this, R.color.Blue_17B3EF));
    }

    @OnClick(R.id.attachmentThreeCancel_tv)
    public void onCancelClick() {// 点击“取消”
        attachmentThree_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.attachmentThree_rlChoosePicBlock)
    public void onChoosePicBlockClick() {// 点击选择照片的空白区
        attachmentThree_rlChoosePicBlock.setVisibility(View.GONE);
    }

}
