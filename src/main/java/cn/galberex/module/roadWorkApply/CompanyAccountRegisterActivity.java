/*
 * Runs the unit account registration screen, which first asks the server whether this session's
 * unit already has an account. If it does, a read-only panel shows the review state and the stored
 * remote images; if not, an editable form is shown. The form has nine text fields and three image
 * slots (business license, ID card avatar side, ID card emblem side). Each slot is filled from the
 * camera or the album, then scaled and saved to the image cache. Submitting validates every field,
 * uploads the three images one after another to object storage, and only then sends the
 * registration request. The shared field whichPic decides which slot a picker result or delete
 * confirmation applies to. MyHandler carries network error toasts and the 60-second SMS countdown
 * back to the screen.
 */
package cn.galberex.module.roadWorkApply;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.UnitAccountInfoResponse;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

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
 * 单位账户注册
 */

@RuntimePermissions
public class CompanyAccountRegisterActivity extends BaseActivity{

    /**
     * Wraps the whole screen; a pull-to-refresh here calls getUnitAccountInfoWebServer again, so
     * the read-only panel and review state can be reloaded without leaving.
     */
    @BindView(R.id.CAR_nestRefreshLayoutNoEdit) NestRefreshLayout CAR_nestRefreshLayoutNoEdit;    //本界面全部可刷新
    @BindView(R.id.CAR_tvState)TextView CAR_tvState;    //审核状态
    @BindView(R.id.CAR_rlButtonReRegister)RelativeLayout CAR_rlButtonReRegister;    //重新注册

    /**
     * Only one of CAR_llEditable and CAR_llNoEditable is visible at a time;
     * getUnitAccountInfoWebServer and onButtonReRegisterClick switch between them.
     */
    @BindView(R.id.CAR_llEditable)LinearLayout CAR_llEditable;      //可编辑界面全部白色
    @BindView(R.id.CAR_etCompanyName)EditText CAR_etCompanyName;        //单位名称
    /**
     * Each *Cancel layout below is a clear-input button that editTextSetCancelButton shows only
     * while its paired EditText is non-empty.
     */
    @BindView(R.id.CAR_rlCompanyNameCancel)RelativeLayout CAR_rlCompanyNameCancel;
    @BindView(R.id.CAR_etDaiMa)EditText CAR_etDaiMa;                    //统一社会信用代码
    @BindView(R.id.CAR_rlDaiMaCancel)RelativeLayout CAR_rlDaiMaCancel;
    @BindView(R.id.CAR_etCompanyAddress)EditText CAR_etCompanyAddress;     //单位地址
    @BindView(R.id.CAR_rlCompanyAddressCancel)RelativeLayout CAR_rlCompanyAddressCancel;
    @BindView(R.id.CAR_etLawAdminName)EditText CAR_etLawAdminName;          //法定代表人
    @BindView(R.id.CAR_rlLawAdminNameCancel)RelativeLayout CAR_rlLawAdminNameCancel;
    @BindView(R.id.CAR_etLawAdminPhone)EditText CAR_etLawAdminPhone;        //法定代表人手机号
    @BindView(R.id.CAR_rlLawAdminPhoneCancel)RelativeLayout CAR_rlLawAdminPhoneCancel;
    @BindView(R.id.CAR_etCompanyPhone)EditText CAR_etCompanyPhone;           //单位固定联系电话
    @BindView(R.id.CAR_rlCompanyPhoneCancel)RelativeLayout CAR_rlCompanyPhoneCancel;
    @BindView(R.id.CAR_etAccountAdminName)EditText CAR_etAccountAdminName;      //平台账户管理人
    @BindView(R.id.CAR_rlAccountAdminNameCancel)RelativeLayout CAR_rlAccountAdminNameCancel;
    @BindView(R.id.CAR_etPhone)EditText CAR_etPhone;                            //平台账户管理人手机号
    @BindView(R.id.CAR_rlPhoneCancel)RelativeLayout CAR_rlPhoneCancel;
    @BindView(R.id.CAR_etCode)EditText CAR_etCode;                              //验证码
    @BindView(R.id.CAR_rlCodeCancel)RelativeLayout CAR_rlCodeCancel;           //清空验证码按钮
    /**
     * The three editable image views map to slot 0, 1 and 2 in whichPic, in this order; the same
     * order is used for allCropPhotoPath and for the upload chain.
     */
    @BindView(R.id.CAR_ivBusinessLicense)ImageView CAR_ivBusinessLicense;       //营业执照
    @BindView(R.id.CAR_rlBusinessLicenseDelete)RelativeLayout CAR_rlBusinessLicenseDelete;  //删除营业执照
    @BindView(R.id.CAR_ivIDCardAvatar)ImageView CAR_ivIDCardAvatar;        //法定代表人身份证（头像面）
    @BindView(R.id.CAR_rlIDCardAvatarDelete)RelativeLayout CAR_rlIDCardAvatarDelete;  //删除法定代表人身份证（头像面）
    @BindView(R.id.CAR_ivIDCardEmblem)ImageView CAR_ivIDCardEmblem;        //法定代表人身份证（国徽面）
    @BindView(R.id.CAR_rlIDCardEmblemDelete)RelativeLayout CAR_rlIDCardEmblemDelete;  //删除法定代表人身份证（国徽面）

    @BindView(R.id.CAR_tvGetCode)TextView CAR_tvGetCode;    //获取验证码按钮
    /**
     * Only one of the three bottom panels is visible when the picker overlay opens, matching the
     * slot that was tapped.
     */
    @BindView(R.id.CAR_llBottomBusinessLicense)LinearLayout CAR_llBottomBusinessLicense;
    @BindView(R.id.CAR_llBottomIDCardAvatar)LinearLayout CAR_llBottomIDCardAvatar;
    @BindView(R.id.CAR_llBottomIDCardEmblem)LinearLayout CAR_llBottomIDCardEmblem;
    @BindView(R.id.CAR_rlChoosePicBlock)RelativeLayout CAR_rlChoosePicBlock;            //选择照片的底层半透明

    @BindView(R.id.CAR_llNoEditable)LinearLayout CAR_llNoEditable;  //不可编辑界面全部透明

    @BindView(R.id.CAR_tvCompanyName)TextView CAR_tvCompanyName;    //单位名称
    @BindView(R.id.CAR_tvDaiMa)TextView CAR_tvDaiMa;                //社会统一信用代码
    @BindView(R.id.CAR_tvCompanyAddress)TextView CAR_tvCompanyAddress;      //单位地址
    @BindView(R.id.CAR_tvLawAdminName)TextView CAR_tvLawAdminName;          //法定代表人
    @BindView(R.id.CAR_tvLawAdminPhone)TextView CAR_tvLawAdminPhone;        //法定代表人手机号
    @BindView(R.id.CAR_tvCompanyPhone)TextView CAR_tvCompanyPhone;          //单位固定电话
    @BindView(R.id.CAR_tvAccountAdminName)TextView CAR_tvAccountAdminName;  //平台账户管理人
    @BindView(R.id.CAR_tvAccountAdminPhone)TextView CAR_tvAccountAdminPhone;    //平台账户管理人手机号
    @BindView(R.id.CAR_llNoPassReason)LinearLayout CAR_llNoPassReason;      //未通过理由整体
    @BindView(R.id.CAR_tvNoPassReason)TextView CAR_tvNoPassReason;          //未通过原因
    /**
     * These read-only image views load remote URLs, and their click handlers open the pager at
     * fixed indices 0, 1 and 2.
     */
    @BindView(R.id.CAR_ivBusinessLicenseNoEdit)ImageView CAR_ivBusinessLicenseNoEdit;   //营业执照
    @BindView(R.id.CAR_ivIDCardAvatarNoEdit)ImageView CAR_ivIDCardAvatarNoEdit;         //法人身份证（头像）
    @BindView(R.id.CAR_ivIDCardEmblemNoEdit)ImageView CAR_ivIDCardEmblemNoEdit;         //法人身份证（国徽）

    /**
     * Re-read from Global in onCreate and onResume and passed to every server call, including the
     * final register call made from inside the upload callback.
     */
    private String sessionKey;

    /**
     * Each slot stores a local path and a file name; an empty string means the slot is empty, and
     * every check uses equals(""), so these fields must never be set to null. The name is the bare
     * file name, for example "123.png", which updateImage and the register call prefix with
     * "construction" and a separator.
     */
    private String businessLicensePath = ""; //营业执照照片路径
    private String businessLicenseName = ""; //营业执照照片名称
    private String IDNumBackPath = ""; //法定代表人身份证背面照片路径
    private String IDNumBackName = ""; //法定代表人身份证背面照片名称
    private String IDNumFrontPath = ""; //法定代表人身份证正面照片路径
    private String IDNumFrontName = ""; //法定代表人身份证正面照片名称

    /**
     * Slot selector: 0 business license, 1 ID card avatar side, 2 ID card emblem side. It starts
     * at -1, so a picker result or delete confirmation that arrives before any slot was chosen
     * matches no switch case.
     */
    private int whichPic = -1;
    /**
     * A single request code is used for both the camera and the album intents; onActivityResult
     * tells them apart by whether the result carries a data Uri.
     */
    public static final int CROP = 1;
    /**
     * File the camera app is told to write into. It is saved in the instance state because the
     * activity can be recreated while the camera is in front, and onActivityResult falls back to
     * it when the result has no Uri.
     */
    private String tempPhotoPath = "";
    /**
     * Source image path resolved in onActivityResult before scaling; it is reset to "" on each
     * result.
     */
    private String tempImagePath = "";
    private String tempCropPhotoName = "";         //每次裁剪后保存的图片名称
    private String tempCropPhotoPath = "";         //每次裁剪后保存的图片路径
    /**
     * Passed as both the width and the height bound to ImageTools.getBitmapScale when a picked
     * image is scaled.
     */
    private final int IMAGE_MAX_LENGTH=800;

    /**
     * Local paths of the filled slots in slot order, with empty slots skipped. The index of a slot
     * in this list therefore depends on which earlier slots are filled, and the image pager and
     * resumeView both rely on that order.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();     //所有添加的图片路径
    /**
     * Remote URLs in the fixed order license, avatar, emblem, rebuilt on each successful fetch;
     * the read-only click handlers open the pager only when it holds exactly three entries.
     */
    private ArrayList<String> allShowNoEditPicPath = new ArrayList<>(); //单位账户已有资料时展示的图片

    /**
     * Built once in initNotice; its confirm action reads whichPic at click time, so each delete
     * button sets whichPic before calling show().
     */
    public MaterialDialog dialogConfirm;    //删除图片的警示

    /**
     * Receives the error codes posted from the ping threads and the delayed countdown ticks;
     * initView installs the listener that handles them.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for MyHandler: server error, no network, and one countdown tick.
     */
    private final int PUBLIC_WRONG_WEBSERVICE=1; //服务器异常

    private final int PUBLIC_WRONG_NETWORK=2;    //网络异常
    private final int TIME_COUNT=3;

    /**
     * While countTime is true, onGetCodeClick refuses a new request; second holds the remaining
     * seconds shown on CAR_tvGetCode.
     */
    private boolean countTime=false;//当前是否正在倒计时
    private int second=60;

    /**
     * Shared Glide options for the read-only images: center-crop, with the same drawable shown
     * while loading and when the URL is empty or fails.
     */
    private RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.jtb_icn_mrtp).error(R.drawable.jtb_icn_mrtp).priority(Priority.HIGH);//没图或者错误图占位图

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Restores the camera target path before anything else so that a result delivered after
        // recreation can still find the photo.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_company_account_register);

        // Views must be bound before initView and initNotice, because both attach listeners to
        // bound views.
        ButterKnife.bind(this);

        initView();
        initNotice();

        // The first fetch decides whether the editable form or the read-only panel is shown.
        sessionKey = Global.getSessionKey(this);
        getUnitAccountInfoWebServer(sessionKey);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on return from the camera, the album or the image pager; resumeView applies any
        // deletion the pager recorded in Global.
        sessionKey = Global.getSessionKey(this);
        resumeView();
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
        // Keeps the camera output path across process or activity recreation.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls showCamera on grant, or the
        // denied or never-ask handler.
        CompanyAccountRegisterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reserves a new photo path, inserts a MediaStore row whose DATA column is that path, and
     * passes the returned content Uri as EXTRA_OUTPUT so the camera writes there. The result comes
     * back to onActivityResult with request code CROP.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        Intent ita2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        ita2.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        try {
            // Called before each navigation away from this screen in this class; any exception is
            // ignored so the navigation still happens.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(ita2, CROP);

    }

    /**
     * The rationale dialog cannot be cancelled, so the user must choose: proceed continues the
     * permission request, cancel ends it and leads to the denied callback.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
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

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        // Only a toast; the picker overlay is already hidden by onTakePhotoClick, so the slot
        // stays empty.
        Utils.show(this,R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Utils.show(this,R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    /**
     * 初始化本界面
     */
    private void initView() {

        /*单位账户全部可刷新*/
        CAR_nestRefreshLayoutNoEdit.setPullLoadEnable(false);
        // Pull-to-refresh only; load-more is switched off just above.
        CAR_nestRefreshLayoutNoEdit.setPullRefreshEnable(true);
        CAR_nestRefreshLayoutNoEdit.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onLoading(AbsRefreshLayout absRefreshLayout) {
            }

            @Override
            public void onRefresh(AbsRefreshLayout absRefreshLayout) {
                // Ends the pull animation at once; the fetch then shows its own progress dialog
                // until it completes.
                CAR_nestRefreshLayoutNoEdit.onLoadFinished();
                getUnitAccountInfoWebServer(sessionKey);
            }
        });

        // Runs the MyHandler message codes: both error codes close the progress dialog and show a
        // toast, and TIME_COUNT drives the SMS countdown.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(CompanyAccountRegisterActivity.this,R.string.Wrong_WebService);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(CompanyAccountRegisterActivity.this,R.string.Wrong_Network);
                        break;
                    // Each tick decrements second and reposts itself one second later while
                    // countTime is true. For example, after a successful request second is 60 and
                    // the label reads "60秒"; the ticks show 59 down to 1, and on the tick that
                    // reaches 0 the label is reset and no further tick is posted, about 60 seconds
                    // in all.
                    case TIME_COUNT:
                        if (countTime){
                            second--;
                            // Guards the label update in case the views are unbound while a
                            // delayed tick is still queued.
                            if (CAR_tvGetCode!=null) {
                                CAR_tvGetCode.setText(String.format(Locale.CHINA,"%d秒",second));
                            }
                            if (second<=0){
                                //结束
                                countTime = false;
                                CAR_tvGetCode.setText("获取验证码");
                            } else {
                                myHandler.sendEmptyMessageDelayed(TIME_COUNT,1000);
                            }
                        }
                        break;
                }
            }
        });

        /*有输入的时候，后面显示删除输入按钮*/
        editTextSetCancelButton(CAR_etCompanyName,CAR_rlCompanyNameCancel);
        editTextSetCancelButton(CAR_etDaiMa,CAR_rlDaiMaCancel);
        editTextSetCancelButton(CAR_etCompanyAddress,CAR_rlCompanyAddressCancel);
        editTextSetCancelButton(CAR_etLawAdminName,CAR_rlLawAdminNameCancel);
        editTextSetCancelButton(CAR_etLawAdminPhone,CAR_rlLawAdminPhoneCancel);
        editTextSetCancelButton(CAR_etCompanyPhone,CAR_rlCompanyPhoneCancel);
        editTextSetCancelButton(CAR_etAccountAdminName,CAR_rlAccountAdminNameCancel);
        editTextSetCancelButton(CAR_etPhone,CAR_rlPhoneCancel);
        editTextSetCancelButton(CAR_etCode,CAR_rlCodeCancel);
    }

    /**
     * 初始化提示框
     */
    private void initNotice() {
        //所有提示的白色的框----------------------------------------

        View viewConfirm;

        //提示是否删除图片的白色的框----------------------------------------
        dialogConfirm=new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this,R.color.NoColor))
                .customView(R.layout.dialog_confirm,false)
                .theme(Theme.LIGHT)
                .cancelable(true)
                .build();
        // The dialog uses a custom layout, so its hint text and its two buttons are wired by hand
        // here rather than through the builder.
        viewConfirm=dialogConfirm.getCustomView();
        TextView dialogConfirm_tvHint=((TextView)viewConfirm.findViewById(R.id.dialogConfirm_tvHint));
        dialogConfirm_tvHint.setText(R.string.ImagePager_AreYouSureToDeleteThisPhoto);
        ((RelativeLayout)viewConfirm.findViewById(R.id.dialogConfirm_rlCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
            }
        });
        ((RelativeLayout)viewConfirm.findViewById(R.id.dialogConfirm_rlConfirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
                // Empties the chosen slot so that the next tap on its image opens the picker
                // instead of the preview, and hides that slot's delete button.
                switch (whichPic){
                    case 0: //营业执照
                        businessLicensePath = "";
                        businessLicenseName = "";
                        CAR_ivBusinessLicense.setImageBitmap(null);
                        CAR_rlBusinessLicenseDelete.setVisibility(View.GONE);
                        break;
                    case 1: //法定代表人身份证（头像面）
                        IDNumBackPath = "";
                        IDNumBackName = "";
                        CAR_ivIDCardAvatar.setImageBitmap(null);
                        CAR_rlIDCardAvatarDelete.setVisibility(View.GONE);
                        break;
                    case 2: //法定代表人身份证（国徽面）
                        IDNumFrontPath = "";
                        IDNumFrontName = "";
                        CAR_ivIDCardEmblem.setImageBitmap(null);
                        CAR_rlIDCardEmblemDelete.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 切换显示以及重新打开本Activity的时候界面恢复
     */
    private void resumeView(){

        // The image pager records the list index of a deleted image in Global; -1 means nothing
        // was deleted. The index refers to allCropPhotoPath, and it is reset only when it is in
        // range.
        int deleteNum = Global.getDeleteNum(this);
        if (deleteNum!=-1){
            if (deleteNum<allCropPhotoPath.size()){
                allCropPhotoPath.remove(deleteNum);
                Global.setDeleteNum(this,-1);
            }
        }

        /**
         * 恢复三张可编辑照片
         */
        int numChoose = 0;      //已选择的图片的合计
        if (!businessLicensePath.equals("")){
            numChoose++;
        }
        if (!IDNumBackPath.equals("")){
            numChoose++;
        }
        if (!IDNumFrontPath.equals("")){
            numChoose++;
        }

        // Maps the deleted list index back to a slot: index k is the (k+1)-th filled slot in the
        // order license, avatar, emblem. For example, with license empty and both ID sides filled,
        // index 1 is the emblem side, so case 1 clears the emblem slot.
        if (deleteNum!=-1) {
            if (numChoose > deleteNum) {
                switch (deleteNum) {
                    case 0:
                        // Index 0 is the first filled slot, so the slots are checked in order and
                        // the first non-empty one is cleared.
                        if (!businessLicensePath.equals("")) {
                            //第0个存在
                            businessLicensePath = "";
                            businessLicenseName = "";
                            CAR_ivBusinessLicense.setImageBitmap(null);
                            CAR_rlBusinessLicenseDelete.setVisibility(View.GONE);
                        } else if (!IDNumBackPath.equals("")) {
                            //第0个不存在第1个存在
                            IDNumBackPath = "";
                            IDNumBackName = "";
                            CAR_ivIDCardAvatar.setImageBitmap(null);
                            CAR_rlIDCardAvatarDelete.setVisibility(View.GONE);
                        } else if (!IDNumFrontPath.equals("")) {
                            //第0个和第1个不存在第2个存在
                            IDNumFrontPath = "";
                            IDNumFrontName = "";
                            CAR_ivIDCardEmblem.setImageBitmap(null);
                            CAR_rlIDCardEmblemDelete.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        // Index 1 with license empty means avatar and emblem are the two filled
                        // slots, so the second one is the emblem.
                        if (businessLicensePath.equals("")) {
                            //第0个不存在
                            IDNumFrontPath = "";
                            IDNumFrontName = "";
                            CAR_ivIDCardEmblem.setImageBitmap(null);
                            CAR_rlIDCardEmblemDelete.setVisibility(View.GONE);
                        } else if (IDNumBackPath.equals("")) {
                            //第0个存在第1个不存在
                            IDNumFrontPath = "";
                            IDNumFrontName = "";
                            CAR_ivIDCardEmblem.setImageBitmap(null);
                            CAR_rlIDCardEmblemDelete.setVisibility(View.GONE);
                        } else if (IDNumFrontPath.equals("")) {
                            //第1个存在第2个不存在
                            IDNumBackPath = "";
                            IDNumBackName = "";
                            CAR_ivIDCardAvatar.setImageBitmap(null);
                            CAR_rlIDCardAvatarDelete.setVisibility(View.GONE);
                        } else {
                            //上面两个都存在
                            IDNumBackPath = "";
                            IDNumBackName = "";
                            CAR_ivIDCardAvatar.setImageBitmap(null);
                            CAR_rlIDCardAvatarDelete.setVisibility(View.GONE);
                        }
                        break;
                    // Index 2 can only pass the numChoose check when all three slots are filled,
                    // so it is always the emblem slot.
                    case 2:
                        IDNumFrontPath = "";
                        IDNumFrontName = "";
                        CAR_ivIDCardEmblem.setImageBitmap(null);
                        CAR_rlIDCardEmblemDelete.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * 如果有输入则后面加个可以删除输入的按钮
     * @param et 编辑框
     * @param rl 删除输入的按钮
     */
    private void editTextSetCancelButton(final EditText et, final RelativeLayout rl){
        // The visibility is decided in onTextChanged from the new length, so both setText("") and
        // user edits toggle the button.
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    rl.setVisibility(View.VISIBLE);
                }else {
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 查看大图
     * @param i 图片序号
     */
    protected void imageBrowse(int i, ArrayList<String> urls,boolean isURLorPath) {
        // The pager receives the list, the start index and the flag as extras; callers pass true
        // with the remote URL list and false with the local path list.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // 启动图片浏览器
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index", i);
        intent.putExtra("image_isURL", isURLorPath);
        startActivity(intent);
    }

    /**
     * 打开相册
     */
    public void openAlbum(){
        // The album result comes back to onActivityResult with the same CROP code and a content
        // Uri in the data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        startActivityForResult(intent, CROP);
    }

    /**
     * 获取单位账户的data
     * @param sessionKey sessionKey
     */
    private void getUnitAccountInfoWebServer(String sessionKey) {

        // The dialog is dismissed in onCompleted on success, or by MyHandler after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice),getString(R.string.Dialog_DataGettingPleaseWait),false);
        getMainHttpMethods().getApiService().getUnitAccountInfo(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnitAccountInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs Utils.ping on a new thread and posts the matching code to
                        // MyHandler, which dismisses the dialog and shows a server-error or
                        // no-network toast.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()){
                                    //服务器错误
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    //无网络连接
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(UnitAccountInfoResponse unitAccountInfoResponse) {
                        if (unitAccountInfoResponse != null) {
                            // The top-level state is a string: "9" sends the user to the
                            // invalid-session handling, "0" means the query succeeded, and any
                            // other value shows the server message or a fallback text.
                            switch (unitAccountInfoResponse.state) {
                                case "9":
                                    SessionKeyInvalid(CompanyAccountRegisterActivity.this);
                                    break;
                                case "0":

                                    UnitAccountInfoResponse.UnitAccountInfo unitAccountData = unitAccountInfoResponse.data;

                                    // Non-null data means an account already exists, so the
                                    // read-only panel is shown; null data means none exists yet
                                    // and the editable form is shown.
                                    if (unitAccountData != null) {

                                        // Review state codes: 0 pending, 1 passed, 2 rejected, 9
                                        // expired. Re-registration is offered for 1, 2 and 9, and
                                        // the rejection reason is shown only for 2.
                                        switch (unitAccountData.state) {
                                            case 0:
                                                //待审核
                                                CAR_tvState.setText("待审核");
                                                CAR_rlButtonReRegister.setVisibility(View.GONE);
                                                CAR_llNoPassReason.setVisibility(View.GONE);
                                                break;
                                            case 1:
                                                //已通过
                                                CAR_tvState.setText("已通过");
                                                CAR_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                CAR_llNoPassReason.setVisibility(View.GONE);
                                                break;
                                            case 2:
                                                //未通过
                                                CAR_tvState.setText("未通过");
                                                CAR_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                // nullToString is used on every server field so that
                                                // a missing value is not passed to setText or Glide
                                                // as null.
                                                CAR_tvNoPassReason.setText(Utils.nullToString(unitAccountData.checkRemark));
                                                CAR_llNoPassReason.setVisibility(View.VISIBLE);
                                                break;
                                            case 9:
                                                //失效
                                                CAR_tvState.setText("失效");
                                                CAR_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                CAR_llNoPassReason.setVisibility(View.GONE);
                                                break;
                                            default:
                                                CAR_tvState.setText("");
                                                CAR_rlButtonReRegister.setVisibility(View.GONE);
                                                CAR_llNoPassReason.setVisibility(View.GONE);
                                                break;
                                        }
                                        CAR_tvCompanyName.setText(Utils.nullToString(unitAccountData.unitName));
                                        CAR_tvDaiMa.setText(Utils.nullToString(unitAccountData.socialCreditCode));
                                        CAR_tvCompanyAddress.setText(Utils.nullToString(unitAccountData.unitAddress));
                                        CAR_tvLawAdminName.setText(Utils.nullToString(unitAccountData.unitRepresentative));
                                        CAR_tvLawAdminPhone.setText(Utils.nullToString(unitAccountData.unitRepresentativePhone));
                                        CAR_tvCompanyPhone.setText(Utils.nullToString(unitAccountData.unitTel));
                                        CAR_tvAccountAdminName.setText(Utils.nullToString(unitAccountData.accountManager));
                                        CAR_tvAccountAdminPhone.setText(Utils.nullToString(unitAccountData.accountManagerPhone));

                                        //加载营业执照
                                        String url = Utils.nullToString(unitAccountData.businessLicenseSrc);
                                        // An empty URL leaves the shared placeholder drawable in
                                        // place, because the options set the same drawable for
                                        // placeholder and error.
                                        Glide.with(CompanyAccountRegisterActivity.this).load(url).apply(options).into(CAR_ivBusinessLicenseNoEdit);

                                        //头像
                                        String url2 = Utils.nullToString(unitAccountData.representativeBackSrc);
                                        Glide.with(CompanyAccountRegisterActivity.this).load(url2).apply(options).into(CAR_ivIDCardAvatarNoEdit);

                                        //国徽
                                        String url3 = Utils.nullToString(unitAccountData.representativeFrontSrc);
                                        Glide.with(CompanyAccountRegisterActivity.this).load(url3).apply(options).into(CAR_ivIDCardEmblemNoEdit);

                                        // A fresh list in fixed order, so indices 0, 1 and 2 match
                                        // the three read-only image click handlers even when a URL
                                        // is empty.
                                        allShowNoEditPicPath = new ArrayList<>();
                                        allShowNoEditPicPath.add(url);
                                        allShowNoEditPicPath.add(url2);
                                        allShowNoEditPicPath.add(url3);

                                        CAR_llEditable.setVisibility(View.GONE);
                                        CAR_llNoEditable.setVisibility(View.VISIBLE);
                                    } else {
                                        CAR_llEditable.setVisibility(View.VISIBLE);
                                        CAR_llNoEditable.setVisibility(View.GONE);
                                    }
                                    break;
                                default:
                                    String messageString = unitAccountInfoResponse.message;
                                    if (messageString != null && !messageString.equals("")) {
                                        Utils.show(CompanyAccountRegisterActivity.this, messageString);
                                    } else {
                                        Utils.show(CompanyAccountRegisterActivity.this, getString(R.string.Dialog_DataGettingFail));
                                    }
                                    break;
                            }

                        } else {
                            Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 注册平台
     */
    private void unitRegisterWebServer(String sessionKey,
                                       String smsCode,
                                       String unitName,
                                       String unitAddress,
                                       String unitTel,
                                       String socialCreditCode,
                                       String unitRepresentative,
                                       String unitRepresentativePhone,
                                       String accountManager,
                                       String accountManagerPhone,
                                       String businessLicenseSrcName,
                                       String representativeFrontSrcName,
                                       String representativeBackSrcName) {

        // No progress dialog is shown here: onButtonSubmitClick shows it before the first upload,
        // and onCompleted here dismisses it after the whole chain.
        getMainHttpMethods().getApiService().unitRegister(sessionKey,smsCode,unitName,unitAddress,unitTel,socialCreditCode,
                unitRepresentative,unitRepresentativePhone,accountManager,accountManagerPhone,businessLicenseSrcName,
                representativeFrontSrcName,representativeBackSrcName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()){
                                    //服务器错误
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    //无网络连接
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String messageString=baseResponse.message;

                            switch (baseResponse.state) {
                                // On success the server message, or a default text, is shown and
                                // the screen is closed.
                                case "0":
                                    if (messageString!=null&&!messageString.equals("")){
                                        Utils.show(CompanyAccountRegisterActivity.this,messageString);
                                    } else {
                                        Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.Dialog_CompanyAccountRegisterSuccess));
                                    }
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    finish();
                                    break;
                                case "9":
                                    SessionKeyInvalid(CompanyAccountRegisterActivity.this);
                                    break;
                                default:
                                    if (messageString!=null&&!messageString.equals("")){
                                        Utils.show(CompanyAccountRegisterActivity.this,messageString);
                                    } else {
                                        Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.Dialog_CompanyAccountRegisterFail));
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 获取验证码
     * @param sessionKey sessionKey
     * @param phoneNum 接收验证码的手机号
     */
    private void getUnitIdentifyCodeWebServer(String sessionKey, String phoneNum) {

        // The countdown starts only after the server accepts the request, in onNext, and not when
        // the button is tapped.
        ShowProgressDialog(getString(R.string.Dialog_Notice),getString(R.string.Dialog_GetingCodePleaseWait),false);
        getMainHttpMethods().getApiService().getUnitIdentifyCode(sessionKey,phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()){
                                    //服务器错误
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    //无网络连接
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            switch (baseResponse.state) {
                                // Success starts the countdown: countTime is set, second is reset
                                // to 60, the label shows "60秒", and the first tick is posted one
                                // second later.
                                case "0":
                                    //成功，开始倒计时
                                    Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage));
                                    countTime=true;
                                    second=60;
                                    CAR_tvGetCode.setText(String.format(Locale.CHINA,"%d秒",second));
                                    myHandler.sendEmptyMessageDelayed(TIME_COUNT,1000);
                                    break;
                                case "9":
                                    SessionKeyInvalid(CompanyAccountRegisterActivity.this);
                                    break;
                                default:
                                    String messageString = baseResponse.message;
                                    if (messageString != null && !messageString.equals("")) {
                                        Utils.show(CompanyAccountRegisterActivity.this, messageString);
                                    } else {
                                        Utils.show(CompanyAccountRegisterActivity.this, getString(R.string.GettingCodeFail));
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void updateImage(final String oldImageName, final String oldImagePath,final int whichPic,final String smsCode,final String unitName,
                             final String unitAddress,
                             final String unitTel,
                             final String socialCreditCode,
                             final String unitRepresentative,
                             final String unitRepresentativePhone,
                             final String accountManager,
                             final String accountManagerPhone){

        // Uploads one image to the bucket under the key "construction" plus a separator plus its
        // file name. Its success callback starts the next upload, so the calls run strictly one
        // after another: slot 0, then 1, then 2, and then the register request. A failure at any
        // step stops the chain, closes the dialog and shows a toast.
        PutObject putObject = new PutObject(getOss(), "jtbao", "construction" + File.separator + oldImageName, oldImagePath);
        putObject.setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
            @Override
            public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                //依次上传三张图片，全部上传后通知服务器
                switch (whichPic) {
                    case 0:
                        updateImage(IDNumBackName,IDNumBackPath,1,smsCode,unitName,unitAddress,unitTel,socialCreditCode,unitRepresentative,unitRepresentativePhone,accountManager,accountManagerPhone);
                        break;
                    case 1:
                        updateImage(IDNumFrontName,IDNumFrontPath,2,smsCode,unitName,unitAddress,unitTel,socialCreditCode,unitRepresentative,unitRepresentativePhone,accountManager,accountManagerPhone);
                        break;
                    case 2:
                        // The object names sent to the server use the same "construction" prefix
                        // as the upload keys, so each name refers to the object just written.
                        unitRegisterWebServer(sessionKey,smsCode,unitName,unitAddress,unitTel,socialCreditCode,
                                unitRepresentative,unitRepresentativePhone,accountManager,accountManagerPhone,"construction" + File.separator + businessLicenseName,"construction" + File.separator + IDNumFrontName,"construction" + File.separator + IDNumBackName);
                        break;
                }
            }

            @Override
            public void onPutObjectFail(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                //上传失败
                DismissProgressDialog();
                Utils.show(CompanyAccountRegisterActivity.this,getString(R.string.IllegalReport_PicUploadFail));
            }
        });
        // Returns at once; the listener above receives the outcome later.
        putObject.asyncPutObjectFromLocalFile();
    }

    /**
     * 返回键
     */
    @OnClick(R.id.llBack)
    public void onBackClick(View view){
        // Hides the keyboard before closing the screen.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Each of these clear handlers empties its field, and the text watcher then hides the button
     * itself.
     */
    @OnClick(R.id.CAR_rlCompanyNameCancel)
    public void onCompanyNameCancelClick(){
        CAR_etCompanyName.setText("");
    }

    @OnClick(R.id.CAR_rlDaiMaCancel)
    public void onDaiMaCancelClick(){
        CAR_etDaiMa.setText("");
    }

    @OnClick(R.id.CAR_rlCompanyAddressCancel)
    public void onCompanyAddressCancelClick(){
        CAR_etCompanyAddress.setText("");
    }

    @OnClick(R.id.CAR_rlLawAdminNameCancel)
    public void onLawAdminNameCancelClick(){
        CAR_etLawAdminName.setText("");
    }

    @OnClick(R.id.CAR_rlLawAdminPhoneCancel)
    public void onLawAdminPhoneCancelClick(){
        CAR_etLawAdminPhone.setText("");
    }

    @OnClick(R.id.CAR_rlCompanyPhoneCancel)
    public void onCompanyPhoneCancelClick(){
        CAR_etCompanyPhone.setText("");
    }

    @OnClick(R.id.CAR_rlAccountAdminNameCancel)
    public void AccountAdminNameCancelClick(){
        CAR_etAccountAdminName.setText("");
    }

    /**
     * An empty slot opens the picker overlay with the license panel and selects slot 0; a filled
     * slot opens the local preview at index 0, because the license is always first in
     * allCropPhotoPath when present.
     */
    @OnClick(R.id.CAR_ivBusinessLicense)
    public void onBusinessLicenseClick(View view){
        hideInput(view);
        if (businessLicensePath.equals("")){
            whichPic = 0;
            CAR_llBottomBusinessLicense.setVisibility(View.VISIBLE);
            CAR_llBottomIDCardAvatar.setVisibility(View.GONE);
            CAR_llBottomIDCardEmblem.setVisibility(View.GONE);
            CAR_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            imageBrowse(0,allCropPhotoPath,false);
        }
    }

    /**
     * Sets the target slot before showing the shared confirmation dialog, whose confirm action
     * reads whichPic.
     */
    @OnClick(R.id.CAR_rlBusinessLicenseDelete)
    public void onBusinessLicenseDeleteClick(){
        whichPic = 0;
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialogConfirm.show();
    }

    /**
     * With the avatar filled, its preview index is 0 if the license slot is empty and 1 otherwise,
     * following the order of allCropPhotoPath.
     */
    @OnClick(R.id.CAR_ivIDCardAvatar)
    public void onIDCardAvatarClick(View view){
        hideInput(view);
        if (IDNumBackPath.equals("")){
            whichPic = 1;
            CAR_llBottomBusinessLicense.setVisibility(View.GONE);
            CAR_llBottomIDCardAvatar.setVisibility(View.VISIBLE);
            CAR_llBottomIDCardEmblem.setVisibility(View.GONE);
            CAR_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            if (businessLicensePath.equals("")){
                imageBrowse(0,allCropPhotoPath,false);
            } else {
                imageBrowse(1,allCropPhotoPath,false);
            }
        }
    }

    @OnClick(R.id.CAR_rlIDCardAvatarDelete)
    public void OnIDCardAvatarDeleteClick(){
        whichPic = 1;
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialogConfirm.show();
    }

    @OnClick(R.id.CAR_ivIDCardEmblem)
    public void onIDCardEmblemClick(View view){
        hideInput(view);
        if (IDNumFrontPath.equals("")){
            whichPic = 2;
            CAR_llBottomBusinessLicense.setVisibility(View.GONE);
            CAR_llBottomIDCardAvatar.setVisibility(View.GONE);
            CAR_llBottomIDCardEmblem.setVisibility(View.VISIBLE);
            CAR_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            //显示其中一张
            int n = 0;
            if (!businessLicensePath.equals("")){
                n++;
            }
            if (!IDNumBackPath.equals("")){
                n++;
            }
            imageBrowse(n,allCropPhotoPath,false);
        }
    }

    /**
     * The read-only previews open only after a fetch has filled all three URL entries; before that
     * the click does nothing.
     */
    @OnClick(R.id.CAR_ivBusinessLicenseNoEdit)
    public void onBussinessLicenseNoEditClick(){
        if (allShowNoEditPicPath.size()==3){
            imageBrowse(0,allShowNoEditPicPath,true);
        }
    }

    @OnClick(R.id.CAR_ivIDCardAvatarNoEdit)
    public void onIDCardAvatarNoEditClick(){
        if (allShowNoEditPicPath.size()==3){
            imageBrowse(1,allShowNoEditPicPath,true);
        }
    }

    @OnClick(R.id.CAR_ivIDCardEmblemNoEdit)
    public void onIDCardEmblemNoEditClick(){
        if (allShowNoEditPicPath.size()==3){
            imageBrowse(2,allShowNoEditPicPath,true);
        }
    }

    @OnClick(R.id.CAR_rlIDCardEmblemDelete)
    public void onIDCardEmblemDeleteClick(){
        whichPic = 2;
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialogConfirm.show();
    }

    @OnClick(R.id.CAR_rlPhoneCancel)
    public void onPhoneCancelClick(){
        CAR_etPhone.setText("");
    }

    @OnClick(R.id.CAR_rlCodeCancel)
    public void onCodeCancelClick(){
        CAR_etCode.setText("");
    }

    @OnClick(R.id.CAR_tvGetCode)
    public void onGetCodeClick(){

        // During the countdown the remaining seconds are shown instead of sending another request.
        if (countTime){
            //倒计时
            Utils.show(this,second+"秒后才能再次获取验证码！");
        } else {

            // The code is sent to the account manager's phone field, the same field that is sent
            // later as accountManagerPhone.
            String phoneNum = CAR_etPhone.getText().toString();
            if (phoneNum.equals("")) {
                Utils.show(this,"请输入账户管理人手机号！");
            } else {
                getUnitIdentifyCodeWebServer(sessionKey, phoneNum);
            }
        }
    }

    @OnClick(R.id.CAR_rlButtonSubmit)
    public void onButtonSubmitClick(){

        // All values are read once and captured as finals, so edits made during the upload chain
        // do not change what is registered.
        final String unitName = CAR_etCompanyName.getText().toString();
        final String socialCreditCode = CAR_etDaiMa.getText().toString();
        final String unitAddress = CAR_etCompanyAddress.getText().toString();
        final String unitRepresentative = CAR_etLawAdminName.getText().toString();
        final String unitRepresentativePhone = CAR_etLawAdminPhone.getText().toString();
        final String unitTel = CAR_etCompanyPhone.getText().toString();
        final String accountManager = CAR_etAccountAdminName.getText().toString();
        final String accountManagerPhone = CAR_etPhone.getText().toString();
        final String smsCode = CAR_etCode.getText().toString();

        // Checks run in a fixed order and only the first empty field or empty image slot is
        // reported. The manager phone and the SMS code are checked after the three images.
        if (unitName.equals("")){
            Utils.show(this,"请输入单位名称！");
        } else if (socialCreditCode.equals("")){
            Utils.show(this,"请输入统一社会信用代码！");
        } else if (unitAddress.equals("")){
            Utils.show(this,"请输入单位地址！");
        } else if (unitRepresentative.equals("")){
            Utils.show(this,"请输入法定代表人姓名！");
        } else if (unitRepresentativePhone.equals("")){
            Utils.show(this,"请输入法人手机号！");
        } else if (unitTel.equals("")){
            Utils.show(this,"请输入单位固定联系电话！");
        } else if (accountManager.equals("")){
            Utils.show(this,"请输入账户管理人姓名！");
        } else if (businessLicensePath.equals("")) {
            Utils.show(this,"请选择营业执照图片！");
        } else if (IDNumBackPath.equals("")){
            Utils.show(this,"请选择法人身份证（头像）图片！");
        } else if (IDNumFrontPath.equals("")){
            Utils.show(this,"请选择法人身份证（国徽）图片！");
        } else if (accountManagerPhone.equals("")){
            Utils.show(this,"请输入账户管理人手机号！");
        } else if (smsCode.equals("")){
            Utils.show(this,"请输入短信验证码！");
        } else {
            // The dialog shown here stays up through all three uploads and the register call, and
            // it is dismissed by the register call's onCompleted, by an upload failure, or by the
            // error handler.
            ShowProgressDialog(getString(R.string.Dialog_Notice),getString(R.string.Dialog_CompanyAccountRegisterIngPleaseWait),false);
            // Starts the upload chain at slot 0; updateImage moves on to slots 1 and 2 itself.
            updateImage(businessLicenseName,businessLicensePath,0,smsCode,unitName,unitAddress,unitTel,socialCreditCode,unitRepresentative,unitRepresentativePhone,accountManager,accountManagerPhone);
        }
    }

    @OnClick(R.id.CAR_rlChoosePicBlock)
    public void onChoosePicBlockClick(){
        // Tapping the dimmed background only hides the picker overlay; whichPic keeps the slot
        // chosen when the overlay was opened.
        CAR_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.CAR_rlTakePhotoTransparent)
    public void onTakePhotoClick(){
        CAR_rlChoosePicBlock.setVisibility(View.GONE);
        // Goes through the generated permission check, which calls showCamera directly if the
        // camera permission is already granted.
        CompanyAccountRegisterActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.CAR_rlAlbumTransparent)
    public void onAlbumClick(){
        CAR_rlChoosePicBlock.setVisibility(View.GONE);
        openAlbum();
    }

    @OnClick(R.id.CAR_rlButtonReRegister)
    public void onButtonReRegisterClick(){

        // Clearing the fields also hides their clear buttons through the text watchers.
        CAR_etCompanyName.setText("");
        CAR_etDaiMa.setText("");
        CAR_etCompanyAddress.setText("");
        CAR_etLawAdminName.setText("");
        CAR_etLawAdminPhone.setText("");
        CAR_etCompanyPhone.setText("");
        CAR_etAccountAdminName.setText("");
        CAR_etPhone.setText("");
        CAR_etCode.setText("");

        // Empties all three slots, so each image tap opens the picker again.
        businessLicensePath = "";
        businessLicenseName = "";
        CAR_ivBusinessLicense.setImageBitmap(null);
        IDNumBackPath = "";
        IDNumBackName = "";
        CAR_ivIDCardAvatar.setImageBitmap(null);
        IDNumFrontPath = "";
        IDNumFrontName = "";
        CAR_ivIDCardEmblem.setImageBitmap(null);

        // Switches from the read-only panel back to the editable form without asking the server
        // again.
        CAR_llEditable.setVisibility(View.VISIBLE);
        CAR_llNoEditable.setVisibility(View.GONE);
    }

    @OnClick(R.id.CAR_tvCancel)
    public void onCancelClick(){
        CAR_rlChoosePicBlock.setVisibility(View.GONE);
    }

    /**
     * Handles both camera and album results. It first finds the source file: the DATA column of
     * the returned content Uri, the Uri's own path if the query gives no cursor, or tempPhotoPath
     * if there is no data or no Uri. It then scales and rotates the image, saves a PNG to the
     * cache, assigns it to the slot in whichPic, and rebuilds allCropPhotoPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so the slots keep their earlier values.
        if (resultCode == RESULT_OK &&  requestCode == CROP) {

            tempImagePath = "";
            if (data!=null){
                Uri dataPath = data.getData();

                if (dataPath!=null){
                    String[] proj = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(dataPath, proj, null, null, null);
                    if (cursor!=null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // Reads the first row only, because a picked item Uri refers to a single
                        // image.
                        cursor.moveToFirst();
                        tempImagePath = cursor.getString(columnIndex);
                    } else {
                        tempImagePath = dataPath.getPath();
                    }
                } else {
                    // A camera result with EXTRA_OUTPUT set may carry no Uri, so the file written
                    // to tempPhotoPath is used instead.
                    tempImagePath = tempPhotoPath;
                }
            } else {
                tempImagePath = tempPhotoPath;
            }
            String filePath= Constants.IMAGE_CACHE_PATH;
            // The current millisecond count names the saved copy; for example, a value of 123
            // gives the name "123.png", which becomes the slot name and later the upload key
            // suffix.
            String fileName = String.valueOf(System.currentTimeMillis());
            tempCropPhotoName = fileName+".png";
            // Built from the same cache directory and name that are passed to savePhotoToSDCard,
            // so that the slot can decode the saved copy below.
            tempCropPhotoPath = filePath+"/"+tempCropPhotoName;
            // A missing source file leaves every slot unchanged and shows a not-found toast.
            if (new File(tempImagePath).exists()) {
                try {
                    // Scales to within IMAGE_MAX_LENGTH on each side and applies the rotation
                    // angle read from the file, so the stored copy is both smaller and upright.
                    Bitmap bm=ImageTools.getBitmapScale(tempImagePath,IMAGE_MAX_LENGTH,IMAGE_MAX_LENGTH,ImageTools.readPictureDegree(tempImagePath));
                    ImageTools.savePhotoToSDCard(bm,filePath,fileName);

                    // whichPic was set when the slot was tapped, before the picker overlay was
                    // shown, so the result goes into that slot.
                    switch (whichPic){
                        case 0: //营业执照
                            businessLicensePath = tempCropPhotoPath;
                            businessLicenseName = tempCropPhotoName;
                            CAR_ivBusinessLicense.setImageBitmap(BitmapFactory.decodeFile(businessLicensePath));
                            CAR_rlBusinessLicenseDelete.setVisibility(View.VISIBLE);
                            break;
                        case 1: //法定代表人身份证背面
                            IDNumBackPath = tempCropPhotoPath;
                            IDNumBackName = tempCropPhotoName;
                            CAR_ivIDCardAvatar.setImageBitmap(BitmapFactory.decodeFile(IDNumBackPath));
                            CAR_rlIDCardAvatarDelete.setVisibility(View.VISIBLE);
                            break;
                        case 2: //法定代表人身份证正面
                            IDNumFrontPath = tempCropPhotoPath;
                            IDNumFrontName = tempCropPhotoName;
                            CAR_ivIDCardEmblem.setImageBitmap(BitmapFactory.decodeFile(IDNumFrontPath));
                            CAR_rlIDCardEmblemDelete.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Rebuilt in slot order from the three path fields, so the preview indices
                    // used by the click handlers and resumeView match this list.
                    allCropPhotoPath = new ArrayList<>();

                    if (!businessLicensePath.equals("")){
                        allCropPhotoPath.add(businessLicensePath);
                    }
                    if (!IDNumBackPath.equals("")){
                        allCropPhotoPath.add(IDNumBackPath);
                    }
                    if (!IDNumFrontPath.equals("")){
                        allCropPhotoPath.add(IDNumFrontPath);
                    }

                } catch (Exception e){
                    // Any failure in scaling, saving or decoding is reported with a toast; the
                    // slot fields are assigned only after saving succeeds.
                    Utils.show(this,getString(R.string.ReportAccidentFragment_PicChooseFail));
                }
            } else {
                Utils.show(this,getString(R.string.IllegalReport_ImageNotExist));
            }
        }
    }
}
