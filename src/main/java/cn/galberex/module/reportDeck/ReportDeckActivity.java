/*
 * Collects a report about a vehicle plate: a province prefix picked from a grid, the plate number,
 * a small or large plate type, a written description, up to three photos and one location fix.
 * Photos come from the camera or the gallery through the same result code, are scaled and saved
 * under the image cache, and their saved paths and file names are kept in two lists with matching
 * indexes. On submit, the form is checked and each photo is uploaded to object storage one after
 * another. Only after the last upload succeeds is the report sent to the web service. Runtime
 * permission checks gate both the location request and the camera.
 */
package cn.galberex.module.reportDeck;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.AccidentAddress;
import cn.galberex.entity.FalseCarNumber;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DividerGridItemDecoration;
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
 * Permission-gated methods below are reached through the generated
 * ReportDeckActivityPermissionsDispatcher, not called directly, so that the rationale, denied and
 * never-ask handlers run at the right moments.
 */
@RuntimePermissions
public class ReportDeckActivity extends BaseActivity {

    @BindView(R.id.reportDeck_ivFirst)
    ImageView reportDeck_ivFirst;
    @BindView(R.id.reportDeck_ivSecond)
    ImageView reportDeck_ivSecond;
    @BindView(R.id.reportDeck_ivThird)
    ImageView reportDeck_ivThird;
    @BindView(R.id.reportDeck_tvCarProvince)
    TextView reportDeck_tvCarProvince;
    @BindView(R.id.reportDeck_etCarNum)
    EditText reportDeck_etCarNum;
    @BindView(R.id.reportDeck_tvCarType)
    TextView reportDeck_tvCarType;
    @BindView(R.id.reportDeck_etInfo)
    EditText reportDeck_etInfo;
    @BindView(R.id.reportDeck_tvPicInfo)
    TextView reportDeck_tvPicInfo;
    @BindView(R.id.reportDeck_rlProvinceChoose)
    RelativeLayout reportDeck_rlProvinceChoose;
    @BindView(R.id.reportDeck_recyclerView)
    RecyclerView reportDeck_recyclerView;
    @BindView(R.id.reportDeck_rlSelectCarNoColor)
    RelativeLayout reportDeck_rlSelectCarNoColor;
    @BindView(R.id.reportDeck_rlSelectColorFirst)
    RelativeLayout reportDeck_rlSelectColorFirst;
    @BindView(R.id.reportDeck_tvSelectColorFirst)
    TextView reportDeck_tvSelectColorFirst;
    @BindView(R.id.reportDeck_rlSelectColorSecond)
    RelativeLayout reportDeck_rlSelectColorSecond;
    @BindView(R.id.reportDeck_tvSelectColorSecond)
    TextView reportDeck_tvSelectColorSecond;

    /**
     * Declared but not read anywhere in this activity; only CROP is used as a request code.
     */
    private static final int CHANGE_ADDRESS = 2;

    /**
     * Shared request code for both the camera capture and the gallery pick, so onActivityResult
     * has to work out which one returned from the shape of the result Intent.
     */
    private static final int CROP = 1;

    /**
     * Province list shown in the picker grid; submit reads the short name at provinceSelected, so
     * indexes here must stay in step with the adapter positions.
     */
    private List<Province> content = new ArrayList<Province>();

    private ProvinceAdapter provinceAdapter;

    /**
     * Index into content: 9 is the tenth entry added in initView, 浙, so that short name is the
     * default prefix until the user picks another cell.
     */
    private int provinceSelected = 9;
    private MaterialDialog dialogPics;

    /**
     * Sent as the car type on submit and toggled only by the two colour-select handlers, so it is
     * always 0 or 1.
     */
    private int carNoColorSelect = 0;//0是小车牌，1是大车牌

    /**
     * Cleared by the first location callback and never set back to true here, so only the first
     * fix reaches accidentAddress for the lifetime of this activity instance.
     */
    boolean isFirstLoc = true;
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Filled by the location listener and read on submit; its fields stay unset if no fix has
     * arrived, so the report can go out without an address or city code.
     */
    AccidentAddress accidentAddress = new AccidentAddress();

    Gson gson = new Gson();

    private String tempPhotoPath = "";

    private String tempImagePath = "";

    /**
     * Passed as both size bounds when scaling a picked photo in onActivityResult.
     */
    private final int IMAGE_MAX_LENGTH = 800;

    /**
     * Paths of the scaled copies, in slot order; index i matches allPhotoNames index i, and every
     * add or remove touches both lists together so the upload keys and files stay paired.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();

    /**
     * Bare file names of the scaled copies; each becomes the object key "deck/" + name during
     * upload and in the comma-separated list sent with the report.
     */
    private ArrayList<String> allPhotoNames = new ArrayList<>();

    /**
     * Rebuilt on each photo result from the cache directory and the current millisecond timestamp,
     * so two photos picked in the same millisecond would produce the same name.
     */
    private String tempCropPhotoPath = "";

    private int ClickWhichPic = -1; // 现在点击的是哪一个图片 0、1、2

    private MyHandler myHandler = new MyHandler(this);


    /**
     * The listener is built here rather than at its declaration; locationListener has no
     * initializer, so this assignment is not overwritten, and initLocation later hands it to the
     * client.
     */
    public ReportDeckActivity() {
        locationListener = new AMapLocationListener() {

            public void onLocationChanged(AMapLocation amapLocation) {
                //只处理第一次定位的结果
                if (!isFirstLoc) {
                    return;
                }
                isFirstLoc = false;

                // Copies the address text, coordinates and area code from this single fix; submit
                // reads all three from accidentAddress.
                accidentAddress.accidentAddr = amapLocation.getAddress();

                accidentAddress.accidentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                accidentAddress.adCode = amapLocation.getAdCode();

            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path so that, after the activity is recreated while the
        // camera app is open, onActivityResult can still fall back to that path when the result
        // carries no data.
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_report_deck);
        ButterKnife.bind(this);

        // initView must run before anything reads content or provinceSelected, and initLocation
        // must run before onResume, because startLocation and stopLocation call the client without
        // a null check.
        initView();
        initLocation();
        initNotice();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the province picker if it is open; only a second press finishes the
        // activity, and returning true stops the default handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (reportDeck_rlProvinceChoose.isShown()) {
                reportDeck_rlProvinceChoose.setVisibility(View.GONE);
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause under the same page name.
        TCAgent.onPageStart(this, "套牌举报界面");
        // Redraws the photo slots on every resume, which also applies any deletion recorded
        // through Global while another screen was in front.
        resumeView();
        // Asks for location on each resume unless the previous permission result was
        // never-ask-again; the flag is then cleared, so only the one resume right after that
        // result is skipped.
        if (!isLocationNeverAsked) {
            ReportDeckActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        isLocationNeverAsked = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "套牌举报界面");
        // Stops the location request on each pause; onResume starts it again if permission is
        // still granted.
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore at the top of onCreate can recover the camera output path.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which decides whether showLocation,
        // showCamera or one of the denied or never-ask handlers runs.
        ReportDeckActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showLocation() {
        startLocation();
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForLocation(final PermissionRequest request) {
        try {
            // Called before every dialog or external activity in this class; any exception it
            // throws is ignored so the dialog still shows.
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
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // proceed() asks the system for the permissions again; cancel() leads to
                        // the denied handler, which does nothing for location.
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

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showDeniedForLocation() {
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForLocation() {
        // Setting this stops onResume from starting the request again right after the never-ask
        // result comes back.
        isLocationNeverAsked = true;
    }

    private void startLocation() {
        // Options are reapplied on each start, so getDefaultOption is the one place to change how
        // a fix is taken.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Guarded because destroy can only run once; after this the client is null, and
        // startLocation or stopLocation would fail if called again.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy mode without GPS priority, a 30000 ms network timeout, address lookup
        // enabled and a single fix, which suits the listener that keeps only the first result.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        // setLocationProtocol is static, so this sets the protocol for every client in the
        // process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(locationListener);
    }

    AMapLocationListener locationListener;


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        // Camera capture writes to a MediaStore row created for tempPhotoPath; many camera apps
        // then return no Intent data, which is why onActivityResult falls back to tempPhotoPath.
        Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A new path is taken on every capture, so tempPhotoPath always names the most recent
        // camera output.
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);

        // The returned Uri is passed as the capture output; if the insert gives back null, the
        // extra is null and the camera app chooses where to write.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);

        pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        startActivityForResult(pickIntent, CROP);

    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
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

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        // Denied and never-ask each show a short message; unlike location, camera denial is
        // reported to the user.
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    private void initNotice() {
        // The picker dialog is built once and shown again each time an empty slot is tapped; both
        // options dismiss it before starting their own flow.
        dialogPics = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pic_from, false)
                .theme(Theme.LIGHT)
                .build();

        View customView = dialogPics.getCustomView();
        LinearLayout TakePic = (LinearLayout) customView.findViewById(R.id.TakePic);
        TakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                // Taking a photo goes through the camera permission check; picking from the
                // gallery below starts directly without one.
                ReportDeckActivityPermissionsDispatcher.showCameraWithPermissionCheck(ReportDeckActivity.this);
            }
        });
        LinearLayout Album = (LinearLayout) customView.findViewById(R.id.Album);
        Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPics.dismiss();
                // ACTION_PICK returns the chosen image as a content Uri in the result data, which
                // onActivityResult resolves to a file path through the DATA column.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                startActivityForResult(i, CROP);
            }
        });
    }

    /**
     * Opens the full-screen viewer with the whole path list and the tapped index; isURL false
     * marks the entries as local file paths.
     */
    protected void imageBrowse(int position, ArrayList<String> urlsOrPaths, boolean isURL) {
        // 打开图片缩放界面
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urlsOrPaths);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);

    }

    private void resumeView() {
        // -1 means no pending deletion; the upper bound check keeps a stale index from removing
        // past the end, and the stored value is reset only after a removal is applied.
        int deleteNum = Global.getDeleteNum(this);
        if (deleteNum != -1 && deleteNum < allCropPhotoPath.size()) {
            // Removing the same index from both lists keeps names and paths paired; the later
            // entries shift down one slot.
            allPhotoNames.remove(deleteNum);
            allCropPhotoPath.remove(deleteNum);
            Global.setDeleteNum(this, -1);
        }
        int size = allCropPhotoPath.size();
        // Shows one empty slot after the filled ones: with 1 photo, slots 1 and 2 are visible and
        // slot 2 is blank, so its click opens the picker; with 3 photos nothing is changed,
        // because onActivityResult already drew all three.
        switch (size) {
            case 0:
                reportDeck_ivFirst.setVisibility(View.VISIBLE);
                reportDeck_ivSecond.setVisibility(View.GONE);
                reportDeck_ivThird.setVisibility(View.GONE);
                reportDeck_ivThird.setImageBitmap(null);
                reportDeck_ivSecond.setImageBitmap(null);
                reportDeck_ivFirst.setImageBitmap(null);
                break;
            case 1:
                reportDeck_ivFirst.setVisibility(View.VISIBLE);
                reportDeck_ivSecond.setVisibility(View.VISIBLE);
                reportDeck_ivThird.setVisibility(View.GONE);
                reportDeck_ivThird.setImageBitmap(null);
                reportDeck_ivSecond.setImageBitmap(null);
                reportDeck_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                break;
            case 2:
                reportDeck_ivFirst.setVisibility(View.VISIBLE);
                reportDeck_ivSecond.setVisibility(View.VISIBLE);
                reportDeck_ivThird.setVisibility(View.VISIBLE);
                reportDeck_ivThird.setImageBitmap(null);
                reportDeck_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                reportDeck_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                break;
            default:
                break;
        }
    }


    private void initView() {
        // Turns the two codes from the error thread in ReportFalseCarNumberWebServer into
        // main-thread messages; both close the progress dialog, and only the message text differs.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(ReportDeckActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(ReportDeckActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    default:
                        break;
                }
            }
        });

        SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.ReportDeck_UploadNote));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Yellow_FBD127));
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Yellow_FBD127));
        // Colours characters 6 and 7, then 9 and 10, of the note string; the offsets are fixed, so
        // editing the string resource moves which characters are highlighted.
        style.setSpan(redSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(redSpan1, 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportDeck_tvPicInfo.setText(style);

        reportDeck_ivFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
        reportDeck_ivSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
        reportDeck_ivThird.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Four columns; the province grid appears in the order of the adds below.
        reportDeck_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        reportDeck_recyclerView.addItemDecoration(new DividerGridItemDecoration(this));

        content.add(new Province("京", "北京"));
        content.add(new Province("粤", "广东"));
        content.add(new Province("沪", "上海"));
        content.add(new Province("津", "天津"));
        content.add(new Province("湘", "湖南"));
        content.add(new Province("鄂", "湖北"));
        content.add(new Province("豫", "河南"));
        content.add(new Province("冀", "河北"));
        content.add(new Province("苏", "江苏"));
        content.add(new Province("浙", "浙江"));
        content.add(new Province("赣", "江西"));
        content.add(new Province("川", "四川"));
        content.add(new Province("贵", "贵州"));
        content.add(new Province("皖", "安徽"));
        content.add(new Province("鲁", "山东"));
        content.add(new Province("晋", "山西"));
        content.add(new Province("辽", "辽宁"));
        content.add(new Province("吉", "吉林"));
        content.add(new Province("闽", "福建"));
        content.add(new Province("渝", "重庆"));
        content.add(new Province("桂", "广西"));
        content.add(new Province("宁", "宁夏"));
        content.add(new Province("青", "青海"));
        content.add(new Province("云", "云南"));
        content.add(new Province("琼", "海南"));
        content.add(new Province("陕", "陕西"));
        content.add(new Province("甘", "甘肃"));
        content.add(new Province("黑", "黑龙江"));
        content.add(new Province("蒙", "内蒙古"));
        content.add(new Province("新", "新疆"));
        content.add(new Province("藏", "西藏"));


        // Creates the adapter once; the list is not reloaded after that, so later changes to
        // content would not show without another path to notify the adapter.
        RefreshList(content);
    }

    private void RefreshList(final List<Province> content) {
        if (provinceAdapter == null) {
            // The 9 passed here matches the initial provinceSelected, so the grid and the submit
            // value start out pointing at the same province.
            provinceAdapter = new ProvinceAdapter(this, content, 9);
            reportDeck_recyclerView.setAdapter(provinceAdapter);
            provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Stores the grid position, not the province text; submit looks up
                    // content.get(provinceSelected), so a position that did not match the list
                    // would send the wrong prefix.
                    provinceSelected = position;
                    reportDeck_tvCarProvince.setText(content.get(position).getProvinceShort());
                    reportDeck_rlProvinceChoose.setVisibility(View.GONE);
                    provinceAdapter.setSelected(position);
                }
            });
        }
    }

    /**
     * Sends the session key and image key list as untyped request bodies along with the report
     * entity; the call runs on the IO scheduler and its callbacks on the main thread.
     */
    private void ReportFalseCarNumberWebServer(String SessionKey, FalseCarNumber mReportJson, String ImgUrls) {
        getMainHttpMethods().getApiService().reportFalseCarNumber(
                RequestBody.create(null, SessionKey),
                mReportJson,
                RequestBody.create(null, ImgUrls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // On success, onCompleted follows onNext, so the progress dialog closes
                        // here after the outcome has been shown; the error path closes it through
                        // the handler instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ping() runs on a separate thread because onError is delivered on the
                        // main thread. Message 0 (no network) shows a network error and closes the
                        // dialog; message 1 shows a web service error and closes the dialog.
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
                    public void onNext(BaseResponse falseCarBackReport) {
                        // A missing body or state is treated as a service error; only a state
                        // equal to Constants.SUCCESS closes the screen.
                        if (falseCarBackReport == null || falseCarBackReport.state == null) {
                            Utils.show(ReportDeckActivity.this, getString(R.string.Wrong_WebService));
                        } else {
                            if (falseCarBackReport.state.equals(Constants.SUCCESS)) {
                                Utils.show(ReportDeckActivity.this, getString(R.string.ReportDeck_CommitSuccess));
                                finish();
                            } else {
                                // On failure the message decides the outcome: an invalid session
                                // key goes to the shared session handler, an empty message shows
                                // the generic commit-fail text, any other text is shown as sent,
                                // and a null message counts as a service error.
                                if (falseCarBackReport.message != null) {
                                    if (falseCarBackReport.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(ReportDeckActivity.this);
                                    } else if (falseCarBackReport.message.equals("")) {
                                        Utils.show(ReportDeckActivity.this, getString(R.string.ReportDeck_CommitFail));
                                    } else {
                                        Utils.show(ReportDeckActivity.this, falseCarBackReport.message);
                                    }
                                } else {
                                    Utils.show(ReportDeckActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Uploads photos one at a time by calling itself from each success callback with index + 1;
     * with num 2 it uploads index 0, then 1, then at index 2 sends the report. Any failure ends
     * the chain, so no report is sent after a partial upload.
     */
    private void PutObject(final String mReport, final FalseCarNumber falseCarNumber, final int num, final int index) {
        if (index < num) {
            // The object key is "deck/" + the stored file name, which is the same string built
            // into mReport in onSubmitClick, so the report names exactly the objects uploaded
            // here.
            new PutObject(
                    getOss(),
                    "jtbao",
                    "deck/" + allPhotoNames.get(index),
                    allCropPhotoPath.get(index))
                    .setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                        @Override
                        public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                            int tempIndex = index + 1;
                            PutObject(mReport, falseCarNumber, num, tempIndex);
                        }

                        @Override
                        public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The user sees the failure and can press submit again; that restarts
                            // from index 0 and uploads every photo again.
                            DismissProgressDialog();
                            Utils.show(ReportDeckActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                        }
                    })
                    .asyncPutObjectFromLocalFile();
        } else {
            // Reached only once index equals num, so every upload has succeeded before the report
            // is submitted with the key list in mReport.
            ReportFalseCarNumberWebServer(Global.getSessionKey(ReportDeckActivity.this), falseCarNumber, mReport);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CROP://拍照或从相册选择照片
                // A cancelled pick or capture leaves both lists and the slots unchanged.
                if (resultCode == RESULT_OK) {
                    String photoPath = "";
                    tempImagePath = "";
                    if (null != data) {

                        Uri originalUri = data.getData();
                        // Gallery picks return a Uri that is looked up through the DATA column,
                        // falling back to the Uri path when the query gives no cursor; camera
                        // results with data but no Uri, or with no data at all, use the path saved
                        // before the capture.
                        if (null != originalUri) {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                            if (null != cursor) {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                photoPath = cursor.getString(column_index);
                            } else {
                                photoPath = originalUri.getPath();
                            }
                        } else {
                            // 如果没选地址，则返回原来的相机地址
                            photoPath = tempPhotoPath;
                        }
                    } else {
                        photoPath = tempPhotoPath;
                    }
                    tempImagePath = photoPath;
                    String tempPath = Constants.IMAGE_CACHE_PATH;
                    String currentTimeMills = String.valueOf(System.currentTimeMillis());
                    // The stored path is built from the same directory and timestamp that are
                    // passed to savePhotoToSDCard below, with a .png suffix; a timestamp T gives
                    // the name T.png in both lists.
                    tempCropPhotoPath = tempPath + "/" + currentTimeMills + ".png";
                    File f = new File(tempImagePath);
                    // A path that does not resolve to an existing file, such as a camera result
                    // after the capture was abandoned, shows the image-missing message and adds
                    // nothing.
                    if (f.exists()) {
                        try {
                            // Reads the rotation first so the scaled bitmap is written upright,
                            // with both sides limited by IMAGE_MAX_LENGTH.
                            int degree = ImageTools.readPictureDegree(tempImagePath);
                            Bitmap bitmap = ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, degree);
                            ImageTools.savePhotoToSDCard(bitmap, tempPath, currentTimeMills);//压缩到本地保存

                            // Both lists are appended only after scaling and saving return; if any
                            // of them throws, the catch below drops the photo without a message.
                            allPhotoNames.add(currentTimeMills + ".png");
                            allCropPhotoPath.add(tempCropPhotoPath);
                            int size = allCropPhotoPath.size();
                            // Redraws the filled slots after the add; the next slot's visibility
                            // is handled by resumeView, which runs when this activity resumes.
                            switch (size) {
                                case 1:
                                    reportDeck_ivThird.setImageBitmap(null);
                                    reportDeck_ivSecond.setImageBitmap(null);
                                    reportDeck_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    break;
                                case 2:
                                    reportDeck_ivThird.setImageBitmap(null);
                                    reportDeck_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                    reportDeck_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    break;
                                case 3:
                                    reportDeck_ivThird.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(2)));
                                    reportDeck_ivSecond.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(1)));
                                    reportDeck_ivFirst.setImageBitmap(BitmapFactory.decodeFile(allCropPhotoPath.get(0)));
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        Utils.show(this, getString(R.string.IllegalReport_ImageNotExist));
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.reportDeck_btnBack)
    public void onBackClick(View view) {
        // Hides the keyboard before leaving, as every click handler here does first.
        hideInput(view);
        finish();
    }

    @OnClick(R.id.reportDeck_ivFirst)
    public void onImageFirstClick(View view) {
        hideInput(view);
        // Any tap on a photo slot also closes the plate-type panel if it is open.
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        }
        // The first slot opens the picker only when no photo exists yet; otherwise it opens the
        // viewer at index 0.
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

    @OnClick(R.id.reportDeck_ivSecond)
    public void onImageSecondClick(View view) {
        hideInput(view);
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        }
        // The second slot is the add slot when exactly one photo exists; with two or three photos
        // it opens the viewer at index 1.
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

    @OnClick(R.id.reportDeck_ivThird)
    public void onImageThirdClick(View view) {
        hideInput(view);
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        }
        // The third slot adds only when two photos exist, which caps the total at three; with
        // three photos it opens the viewer at index 2.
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

    @OnClick(R.id.reportDeck_rlProvinceChoose)
    public void onCarProvinceChooseClick(View view) {
        hideInput(view);
        // Opening the province grid also closes the plate-type panel, so only one of the two
        // panels is open at a time.
        reportDeck_rlProvinceChoose.setVisibility(View.VISIBLE);
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.reportDeck_rlSelectCarNoSize)
    public void onCarTypeChooseClick(View view) {
        hideInput(view);
        // The plate-type row toggles the panel, while every other handler only closes it.
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        } else {
            reportDeck_rlSelectCarNoColor.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.reportDeck_btnCommit)
    public void onSubmitClick(View view) {
        hideInput(view);
        if (reportDeck_rlSelectCarNoColor.isShown()) {
            reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        }
        // The plate number is upper-cased and trimmed before the checks, so lower-case input or
        // surrounding spaces do not affect the length test or the number that is sent.
        String carnum = reportDeck_etCarNum.getText().toString().toUpperCase().trim();
        String info = reportDeck_etInfo.getText().toString().trim();
        String imgNames = "";


        // Checks run in order and stop at the first failure: empty plate, fewer than 6 characters,
        // empty description, then no photos.
        if (carnum.equals("")) {
            Utils.show(ReportDeckActivity.this, "请输入车牌！");
        } else if (carnum.length() < 6) {
            Utils.show(ReportDeckActivity.this, "车牌号位数有误！");
        } else if (info.equals("")) {
            Utils.show(ReportDeckActivity.this, "请输入现场情况！");
        } else if (allCropPhotoPath.size() == 0) {
            Utils.show(ReportDeckActivity.this, "请上传至少一张图片！");
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReport_ContentCommiting), false);
            int size = allCropPhotoPath.size();
            // Builds "deck/a.png,deck/b.png," for two photos; the substring then removes the
            // trailing comma, which is safe because the checks above ensure at least one photo.
            for (int i = 0; i < size; i++) {
                String tempImgName = "deck/" + allPhotoNames.get(i);
                imgNames = imgNames + tempImgName + ",";
            }
            final String mReport = imgNames.substring(0, imgNames.length() - 1);
            final FalseCarNumber falseCarNumber = new FalseCarNumber();
            falseCarNumber.setCarType(carNoColorSelect);
            // The province short name is prefixed to the typed number, so 浙 and A12345 are sent as
            // 浙A12345.
            falseCarNumber.setCarNumber(content.get(provinceSelected).getProvinceShort() + carnum);
            falseCarNumber.setContent(info);
            // Address and city code are copied without a null check and may be null if no location
            // fix has arrived.
            falseCarNumber.setAddress(accidentAddress.accidentAddr);
            falseCarNumber.setCityCode(accidentAddress.adCode);
            // accidentLatLng is only set by the first location callback; if no fix has arrived
            // yet, the coordinates are left unset.
            if (accidentAddress.accidentLatLng != null) {
                falseCarNumber.setCoordX(accidentAddress.accidentLatLng.longitude);
                falseCarNumber.setCoordY(accidentAddress.accidentLatLng.latitude);
            }

            // Starts the sequential upload at index 0; the progress dialog shown above stays open
            // until the upload chain or the web call ends it.
            PutObject(mReport, falseCarNumber, size, 0);
        }
    }

    @OnClick(R.id.reportDeck_rlSelectColorFirst)
    public void onSelectColorFirstClick(View view) {
        hideInput(view);
        reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        // Selecting the current type only closes the panel; otherwise the value, the label and the
        // highlight move to the small-plate option.
        if (carNoColorSelect != 0) {
            carNoColorSelect = 0;
            reportDeck_tvCarType.setText(getString(R.string.ReportDeck_SmallCar));
            reportDeck_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            reportDeck_tvSelectColorFirst.setTextColor(ContextCompat.getColor(ReportDeckActivity.this, R.color.White_FFFFFF));

            reportDeck_rlSelectColorSecond.setBackgroundResource(0);
            reportDeck_tvSelectColorSecond.setTextColor(ContextCompat.getColor(ReportDeckActivity.this, R.color.Black_000000));
        }
    }

    @OnClick(R.id.reportDeck_rlSelectColorSecond)
    public void onSelectColorSecondClick(View view) {
        hideInput(view);
        reportDeck_rlSelectCarNoColor.setVisibility(View.GONE);
        // Mirrors the small-plate handler: sets 1, shows the large-plate label and moves the
        // highlight to the second option.
        if (carNoColorSelect != 1) {
            carNoColorSelect = 1;
            reportDeck_tvCarType.setText(getString(R.string.ReportDeck_BigCar));
            reportDeck_rlSelectColorFirst.setBackgroundResource(0);
            reportDeck_tvSelectColorFirst.setTextColor(ContextCompat.getColor(ReportDeckActivity.this, R.color.Black_000000));

            reportDeck_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            reportDeck_tvSelectColorSecond.setTextColor(ContextCompat.getColor(ReportDeckActivity.this, R.color.White_FFFFFF));
        }
    }

}
