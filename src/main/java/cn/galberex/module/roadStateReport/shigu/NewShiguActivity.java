/*
 * Screen for reporting a road condition: it takes a one-shot AMap location fix for the address,
 * lets the user pick one of four condition types, attach one photo from the camera or album, and
 * type a note, then posts everything as a multipart request. Lifecycle callbacks drive location:
 * onCreate builds the client, each onResume asks for location permission and starts a fix, onPause
 * stops it and onDestroy releases it. The chosen address lives in accidentAddress and is mirrored
 * as JSON through Global, which is also where the change-address result is read back. Upload
 * errors are classified on a worker thread and reported through myHandler on the main thread.
 */
package cn.galberex.module.roadStateReport.shigu;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.map.changeAddrActivity;
import cn.galberex.module.roadStateReport.shigu.adapter.TypeAdapter;
import cn.galberex.module.roadStateReport.shigu.entity.SelectTypeItem;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewShiguActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; CROP is shared by the camera and the album, so
     * onActivityResult handles both results in one branch.
     */
    private static final int CHANGE_ADDRESS = 3;
    private static final int CROP = 2;
    /**
     * Created in initLocation during onCreate, so it exists before the first onResume starts a
     * fix; destroyLocation releases it and sets it back to null.
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Only the first non-null fix is copied into accidentAddress; fixes started by later resumes
     * are ignored, so an address picked on the change-address screen is not overwritten when the
     * user comes back.
     */
    private boolean isFrist = true;

    /**
     * The address sent with the report, filled by the first location fix or replaced from Global
     * after the change-address screen; it becomes null if that JSON does not parse to an object.
     */
    AccidentAddress accidentAddress = new AccidentAddress();
    private boolean reLocation = false;
    public String photoName;
    /**
     * 路况类型标签
     */
    private List<SelectTypeItem> Item;
    /**
     * Index into Item of the selected condition type, or -1 when none is chosen; the index itself
     * is sent as the type id, so the list order matters.
     */
    private int ItemSelected = -1;
    private Gson gson = new Gson();
    /**
     * 记录拍照上传时的图片路径
     */
    private String tempPhotoPath = "";
    /**
     * 记录选择本地图片时的路径
     */
    private String tempImagePath = "";
    /**
     * 上传图片最大边长
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * 记录压缩后图片的路径
     */
    private String tempCropPhotoPath = "";
    private String tempCropPhotoName = "";
    /**
     * 记录照片上传时,照片的集合
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();
    /**
     * Receives the messages posted by the error thread in addRoadConditionWebServer; its listener
     * is registered in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * 上传图片显示的加载设置
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);
    @BindView(R.id.shigu_photo)
    ImageView shiguPhoto;
    @BindView(R.id.shigu_RecyclerView)
    RecyclerView shiguRecyclerView;
    @BindView(R.id.shigu_addr)
    TextView shiguAddr;
    @BindView(R.id.shigu_report)
    RelativeLayout shiguReport;
    @BindView(R.id.shigu_addr_change)
    RelativeLayout shiguAddrChange;
    @BindView(R.id.shigu_rlBack)
    RelativeLayout shiguRlBack;
    @BindView(R.id.shigu_note_EditText)
    EditText shiguNoteEditText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shigu_new);
        //Butter Knife 注解绑定
        ButterKnife.bind(this);

        // Order matters: the location client must exist before onResume starts a fix, and
        // dialogTakePhoto must be built before a photo tap shows it.
        initLocation();
        initNotice();
        initView();
        addFunAccessWebServer(Global.getSessionKey(this), "1600");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so the two calls
        // must keep matching names.
        TCAgent.onPageStart(this, "路况上报首页");
        // Runs on every resume except right after a never-ask denial, so location is re-requested
        // after returning from other screens, pairing with stopLocation in onPause.
        if (!isLocationNeverAsked) {
            NewShiguActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
        // A value of 0 read from Global is taken as the signal to drop the attached photo; it is
        // reset to -1 at once so the clearing runs on one resume only, and the image view, crop
        // path and list entry are cleared together.
        if (Global.getDeleteNum(this) == 0) {
            Global.setDeleteNum(this, -1);
            shiguPhoto.setImageBitmap(null);
            tempCropPhotoPath = "";
            allCropPhotoPath.remove(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "路况上报首页");
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and address stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP:
                    // Path resolution: an album pick returns a content Uri whose _data column
                    // holds the file path; a Uri that yields no cursor is used as a file path
                    // directly; a camera result with no data or no Uri falls back to
                    // tempPhotoPath, which showCamera set before launching.
                    tempImagePath = "";
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String[] pro = {"_data"};
                            //通过ContentProvider查询图片
                            Cursor cursor = getContentResolver().query(uri, pro, null, null, null);
                            if (cursor != null) {
                                //获取索引
                                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                                cursor.moveToFirst();
                                //获取图片路径
                                tempImagePath = cursor.getString(columnIndex);
                            } else {
                                tempImagePath = uri.getPath();
                            }
                        } else {
                            tempImagePath = tempPhotoPath;
                        }
                    } else {
                        tempImagePath = tempPhotoPath;
                    }
                    String dir = Constants.IMAGE_CACHE_PATH;
                    // The scaled copy is named by the current time in milliseconds; for a time of
                    // 1234 the path becomes IMAGE_CACHE_PATH/1234.png, and that copy, not the
                    // source, is what gets listed, shown and uploaded.
                    String currentPicName = String.valueOf(System.currentTimeMillis());
                    tempCropPhotoName = currentPicName + ".png";
                    tempCropPhotoPath = dir + "/" + tempCropPhotoName;
                    // The source is scaled so neither side exceeds IMAGE_MAX_LENGTH and rotated by
                    // its recorded orientation before saving; any exception in that chain shows
                    // the pick-failed message and adds nothing to the list.
                    if (new File(tempImagePath).exists()) {
                        try {
                            Bitmap bitmap = ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath));
                            ImageTools.savePhotoToSDCard(bitmap, dir, currentPicName);
                            allCropPhotoPath.add(tempCropPhotoPath);
                            Glide.with(this).load(tempCropPhotoPath).apply(options).into(shiguPhoto);
                        } catch (Exception e) {
                            Utils.show(this, getString(R.string.ReportAccidentFragment_PicChooseFail));
                        }
                    } else {
                        Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                    break;
                case CHANGE_ADDRESS:
                    // The result Intent is not read; the address JSON is taken from Global
                    // instead, and the label changes only when the parsed address has text.
                    accidentAddress = gson.fromJson(Global.getAccidentAddr(this), AccidentAddress.class);
                    if (accidentAddress != null) {
                        if (accidentAddress.accidentAddr != null) {
                            shiguAddr.setText(accidentAddress.accidentAddr);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 动态申请权限的结果交给PermissionsDispatcher处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewShiguActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once camera permission is granted through NewShiguActivityPermissionsDispatcher. It
     * registers tempPhotoPath with MediaStore and passes the returned Uri as the capture output,
     * so the camera writes there and the CROP branch can fall back to that path when the result
     * carries no Uri.
     */
    void showCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = PathManger.getPhotoPath();
        tempPhotoPath = file.getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put("_data", tempPhotoPath);
        Uri imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        getImageByCamera.putExtra("output", imageUri);
        try {
            // Each setNeedAlarm call in this class is wrapped so an exception from it never stops
            // the navigation that follows.
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        startActivityForResult(getImageByCamera, CROP);
    }

    /**
     * Explains the camera need before the system prompt; the dialog cannot be dismissed, so the
     * request always ends in proceed or cancel.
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
                .cancelable(false).show();
    }


    void showDeniedForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }


    /**
     * Called by the dispatcher after location permission is granted, which is checked on each
     * onResume.
     */
    void showLocation() {
        startLocation();
    }

    void showRationaleForLocation(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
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
                .cancelable(false).show();
    }


    void showDeniedForLocation() {
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }


    /**
     * Options are reapplied before every start; since getDefaultOption asks for a single fix, each
     * start yields one result to locationListener.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        //开始定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     *
     */
    private void destroyLocation() {
        if (null != locationClient) {
	        /*
	         * 如果AMapLocationClient是在当前Activity实例化的，
	         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
	         */
            locationClient.onDestroy();
            // Cleared so a later stopLocation or destroyLocation call does nothing.
            locationClient = null;
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location or an empty reverse-geocoded address means failure: the label shows
            // the failure text and the stored address JSON in Global is cleared; a success stores
            // the whole accidentAddress as JSON there.
            if (aMapLocation != null) {
                if (isFrist) {
                    // Because isFrist is cleared before the address check, a first fix without an
                    // address is not retried by later resumes; the user then has to pick an
                    // address on the change-address screen, since reporting requires non-empty
                    // accidentAddr.
                    isFrist = false;
                    accidentAddress.adCode = aMapLocation.getAdCode();
                    accidentAddress.accidentAddr = aMapLocation.getAddress();
                    accidentAddress.accidentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (accidentAddress.accidentAddr != null && !accidentAddress.accidentAddr.equals("")) {
                        shiguAddr.setText(accidentAddress.accidentAddr);
                        Global.setAccidentAddr(NewShiguActivity.this, gson.toJson(accidentAddress));
                        reLocation = false;
                    } else {
                        shiguAddr.setText("定位失败!");
                        Global.setAccidentAddr(NewShiguActivity.this, "");
                        reLocation = true;
                    }
                }
            } else {
                // A null result is handled on every call, not just the first, so it can replace
                // the label text even after an address was shown.
                shiguAddr.setText("定位失败!");
                Global.setAccidentAddr(NewShiguActivity.this, "");
                reLocation = true;
            }
        }
    };


    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//不设置gps优先
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        // This setter is static, so the HTTP choice applies to every AMapLocationClientOption in
        // the process, not only mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    private void initLocation() {
        // Uses the application context so the client does not hold this Activity; results go to
        // locationListener.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);

    }

    /**
     * view事件
     *
     * @param view
     */
    @OnClick({R.id.shigu_addr_change, R.id.shigu_photo, R.id.shigu_report, R.id.shigu_rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shigu_addr_change:
                Intent changeIntent = new Intent(this, changeAddrActivity.class);
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                startActivityForResult(changeIntent, CHANGE_ADDRESS);
                break;
            case R.id.shigu_photo:
                // The list holds at most one path: the picker dialog opens only when the list does
                // not hold exactly one entry, so once a photo is attached a tap previews it
                // instead.
                if (allCropPhotoPath.size() == 1) {
                    imageBrowse(0, allCropPhotoPath, false);
                } else {
                    try {
                        setNeedAlarm(false);
                    } catch (Exception e) {
                    }
                    dialogTakePhoto.show();
                }
                break;
            case R.id.shigu_report:
                // Checks run in order, note first, then type, then address, and only the first
                // failing one is reported.
                String note = shiguNoteEditText.getText().toString().trim();
                if (!note.equals("")) {
                    if (ItemSelected != -1) {
                        // The address needs coordinates as well as non-empty text, since both are
                        // sent; a null accidentAddress from a failed parse is rejected here.
                        if (accidentAddress != null && accidentAddress.accidentLatLng != null && accidentAddress.accidentAddr != null && !accidentAddress.accidentAddr.equals("")) {
                            Map<String, RequestBody> files = new HashMap<>();

                            // With a photo the request goes out only if the file still exists;
                            // without one, an empty files map is sent.
                            if (allCropPhotoPath.size() > 0) {
                                File file = new File(allCropPhotoPath.get(0));
                                if (file.exists()) {
                                    RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
                                    // The map key carries the part name and filename together: for
                                    // 1234.png the key is photo";filename="1234.png", so the
                                    // multipart header names the part photo with that filename.
                                    files.put("photo\";filename=\"" + file.getName() + "\"", fileRQ);
                                    // The type id is the index as text, for example 拥堵 at position
                                    // 1 gives "1"; longitude is passed before latitude.
                                    addRoadConditionWebServer(Global.getSessionKey(this), note, "" + ItemSelected, "" + accidentAddress.accidentLatLng.longitude, "" + accidentAddress.accidentLatLng.latitude, accidentAddress.accidentAddr, accidentAddress.adCode, files);
                                } else {
                                    Utils.show(this, "图片不存在！");
                                }
                            } else {
                                addRoadConditionWebServer(Global.getSessionKey(this), note, "" + ItemSelected, "" + accidentAddress.accidentLatLng.longitude, "" + accidentAddress.accidentLatLng.latitude, accidentAddress.accidentAddr, accidentAddress.adCode, files);

                            }
                        } else {
                            Utils.show(this, "请选择路况位置！");
                        }
                    } else {
                        Utils.show(this, "请选择路况类型！");
                    }

                } else {
                    Utils.show(this, "请输入路况描述！");
                }
                break;
            case R.id.shigu_rlBack:
                hideInput(view);
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上传照片对话框的初始化
     */
    private MaterialDialog dialogTakePhoto;

    /**
     * Builds the photo-source dialog once; both choices dismiss it first. Taking a picture goes
     * through the camera permission check, while the album opens directly with ACTION_PICK; both
     * return under CROP.
     */
    private void initNotice() {
        dialogTakePhoto = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pic_from, false)
                .theme(Theme.LIGHT)
                .build();
        View customView = dialogTakePhoto.getCustomView();
        LinearLayout TakePic = customView.findViewById(R.id.TakePic);
        TakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTakePhoto.dismiss();
                NewShiguActivityPermissionsDispatcher.showCameraWithPermissionCheck(NewShiguActivity.this);
            }
        });
        LinearLayout Album = customView.findViewById(R.id.Album);
        Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTakePhoto.dismiss();
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                startActivityForResult(openAlbumIntent, CROP);
            }
        });

    }

    private void initView() {
        // Registered in onCreate, before any upload can fail, because the error path of
        // addRoadConditionWebServer relies on this listener to close the progress dialog.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    // Message 0 means the upload failed and the network is unreachable; 1 means it
                    // failed while the network was up, so a web service error is shown.
                    case 0:
                        Utils.show(NewShiguActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(NewShiguActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
        //网格布局4列
        GridLayoutManager gd = new GridLayoutManager(this, 4);
        shiguRecyclerView.setLayoutManager(gd);
        // Insertion order defines the type ids sent with a report: 0 事故, 1 拥堵, 2 施工, 3 积水.
        Item = new ArrayList<>();
        Item.add(new SelectTypeItem("事故", false));
        Item.add(new SelectTypeItem("拥堵", false));
        Item.add(new SelectTypeItem("施工", false));
        Item.add(new SelectTypeItem("积水", false));
        RefreshInfo(Item);
    }

    private TypeAdapter typeAdapter;

    /**
     * Creates the adapter on the first call and only swaps its list afterwards; the click listener
     * is set again on every call.
     */
    private void RefreshInfo(final List<SelectTypeItem> Item) {
        if (typeAdapter == null) {
            typeAdapter = new TypeAdapter(this, Item);
            shiguRecyclerView.setAdapter(typeAdapter);
        } else {
            typeAdapter.setList(Item);
        }
        typeAdapter.setOnItemClickListener(new TypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice toggle kept in step with ItemSelected: with nothing chosen,
                // tapping 2 selects 2; tapping 2 again clears it to -1; tapping 0 while 2 is
                // chosen unselects 2 and selects 0, so at most one isSelected flag is true.
                if (ItemSelected == -1) {
                    ItemSelected = position;
                    Item.get(ItemSelected).isSelected = true;
                } else {
                    if (ItemSelected == position) {
                        ItemSelected = -1;
                        Item.get(position).isSelected = false;
                    } else {
                        Item.get(ItemSelected).isSelected = false;
                        Item.get(position).isSelected = true;
                        ItemSelected = position;
                    }
                }
                // Rebinds the same list so the adapter redraws the new selection.
                RefreshInfo(Item);
            }
        });
    }

    private void addRoadConditionWebServer(String sessionKey, String content, String infoTypeId, String longitude, String latitude, String address, String adCode, Map<String, RequestBody> files) {
        // The progress dialog cannot be cancelled by the user; it is closed by onCompleted or,
        // after an error, by the handler.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "路况上报中，请稍候…", false);
        // Every text field is wrapped as a RequestBody with no media type so it goes out as its
        // own multipart part beside files; the call runs on the io scheduler and its callbacks on
        // the main thread.
        getMainHttpMethods().getApiService().addRoadCondition(RequestBody.create(null, sessionKey), RequestBody.create(null, content), RequestBody.create(null, infoTypeId),
                RequestBody.create(null, longitude), RequestBody.create(null, latitude), RequestBody.create(null, address), RequestBody.create(null, adCode), files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reachability check runs on a new thread because it uses the network;
                        // its result returns to the main thread as message 1 or 0 through
                        // myHandler.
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
                    public void onNext(BaseResponse response) {
                        // On success the screen closes. Otherwise an invalid session key goes to
                        // SessionKeyInvalid, an empty message shows a generic failure, any other
                        // message is shown as is, and a missing response, state or message shows
                        // the web service error; the dialog is left to onCompleted.
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    Utils.show(NewShiguActivity.this, "上报成功！");
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    finish();
                                } else {
                                    if (response.message != null) {
                                        if (response.message.equals(Constants.SESSIONKEY_INVALID))
                                            SessionKeyInvalid(NewShiguActivity.this);
                                        else if (response.message.equals("")) {
                                            Utils.show(NewShiguActivity.this, "上报失败！");
                                        } else {
                                            Utils.show(NewShiguActivity.this, response.message);
                                        }
                                    } else {
                                        Utils.show(NewShiguActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(NewShiguActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(NewShiguActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 点击图片,让图片进行跳转
     */
    protected void imageBrowse(int position, ArrayList<String> urlsOrPaths, boolean isUrlHost) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urlsOrPaths);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrlHost);
        startActivity(intent);
    }
}
