/*
 * Runs the registration screen for a unit's vehicle manager. On create it fetches the current
 * registration record and shows either an editable form or a read-only summary, depending on the
 * record's state. In the form the user enters company, name, ID number, phone and an SMS code, and
 * attaches three photos from the camera or the gallery. Each photo is scaled and saved to a cache
 * file, and its path and name are kept in paired fields that whichPic picks as slot 0, 1 or 2.
 * Submitting validates every field, posts the text and the three files as multipart, then
 * refetches the record. A handler runs a 120-second countdown after a code is sent, during which
 * the get-code button stays unclickable.
 */
package cn.galberex.module.illegalOrder;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.registerApply.RegisterMsgResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.PathManger;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
 * Generates RegisterApplyActivityPermissionsDispatcher, which wraps showCamera in a camera
 * permission check and routes the outcome to the rationale, denied and never-ask methods below.
 */
@RuntimePermissions
public class RegisterApplyActivity extends BaseActivity {
    @BindView(R.id.apply_etCompanyName)
    EditText apply_etCompanyName;
    @BindView(R.id.apply_etName)
    EditText apply_etName;
    @BindView(R.id.apply_etIDNum)
    EditText apply_etIDNum;
    @BindView(R.id.registerApply_etPhone)
    EditText registerApply_etPhone;
    @BindView(R.id.registerApply_etCode)
    EditText registerApply_etCode;
    @BindView(R.id.registerApply_tvState)
    TextView registerApply_tvState;
    @BindView(R.id.registerApply_tvDeadLine)
    TextView registerApply_tvDeadLine;
    @BindView(R.id.registerApply_tvPhone)
    TextView registerApply_tvPhone;
    @BindView(R.id.apply_tvDaiMa)
    TextView apply_tvDaiMa;
    @BindView(R.id.apply_tvCompanyName)
    TextView apply_tvCompanyName;
    @BindView(R.id.apply_tvName)
    TextView apply_tvName;
    @BindView(R.id.apply_tvIDNum)
    TextView apply_tvIDNum;
    @BindView(R.id.registerApply_tvNoPassReason)
    TextView registerApply_tvNoPassReason;
    @BindView(R.id.registerApply_tvGetCode)
    TextView registerApply_tvGetCode;

    /**
     * Created in onCreate before the first request; the registration fetch, the submit and the
     * code request all go through its API service.
     */
    private IllegalApplyHttpMethods illegalApplyHttpMethods;
    //参数
    private String sessionKey;

    //控件
    //申请中
    @BindView(R.id.registerApply_llEditable)
    LinearLayout registerApply_llEditable;
    @BindView(R.id.registerApply_llInputPhoneBlock)
    LinearLayout registerApply_llInputPhoneBlock;
    @BindView(R.id.registerApply_llDaiMa)
    LinearLayout registerApply_llDaiMa;
    @BindView(R.id.registerApply_llNoPassReason)
    LinearLayout registerApply_llNoPassReason;
    @BindView(R.id.registerApply_rlCompanyNameCancel)
    RelativeLayout registerApply_rlCompanyNameCancel;
    @BindView(R.id.registerApply_rlNameCancel)
    RelativeLayout registerApply_rlNameCancel;
    @BindView(R.id.registerApply_rlIDNumCancel)
    RelativeLayout registerApply_rlIDNumCancel;
    @BindView(R.id.registerApply_rlPhoneCancel)
    RelativeLayout registerApply_rlPhoneCancel;
    @BindView(R.id.registerApply_rlCodeCancel)
    RelativeLayout registerApply_rlCodeCancel;
    //申请中及选择下方block
    @BindView(R.id.registerApply_llBottomCertificateProvided)
    LinearLayout registerApply_llBottomCertificateProvided;
    @BindView(R.id.registerApply_llBottomIDPic)
    LinearLayout registerApply_llBottomIDPic;
    @BindView(R.id.registerApply_llBottomBusinessLicense)
    LinearLayout registerApply_llBottomBusinessLicense;
    @BindView(R.id.registerApply_ivCertificateProvided)
    ImageView registerApply_ivCertificateProvided;
    @BindView(R.id.registerApply_ivIDNum)
    ImageView registerApply_ivIDNum;
    @BindView(R.id.registerApply_ivBusinessLicense)
    ImageView registerApply_ivBusinessLicense;
    @BindView(R.id.registerApply_rlCertificateProvidedAdd)
    RelativeLayout registerApply_rlCertificateProvidedAdd;
    @BindView(R.id.registerApply_rlIDNumAdd)
    RelativeLayout registerApply_rlIDNumAdd;
    @BindView(R.id.registerApply_rlBusinessLicenseAdd)
    RelativeLayout registerApply_rlBusinessLicenseAdd;
    @BindView(R.id.registerApply_rlCertificateProvidedDelete)
    RelativeLayout registerApply_rlCertificateProvidedDelete;
    @BindView(R.id.registerApply_rlIDNumDelete)
    RelativeLayout registerApply_rlIDNumDelete;
    @BindView(R.id.registerApply_rlBusinessLicenseDelete)
    RelativeLayout registerApply_rlBusinessLicenseDelete;
    @BindView(R.id.registerApply_rlChoosePicBlock)
    RelativeLayout registerApply_rlChoosePicBlock;
    @BindView(R.id.registerApply_rlGetCode)
    RelativeLayout registerApply_rlGetCode;
    //已提交
    @BindView(R.id.registerApply_llNoEditable)
    LinearLayout registerApply_llNoEditable;
    @BindView(R.id.registerApply_ivCertificateProvidedNoEdit)
    ImageView registerApply_ivCertificateProvidedNoEdit;
    @BindView(R.id.registerApply_ivIDNumNoEdit)
    ImageView registerApply_ivIDNumNoEdit;
    @BindView(R.id.registerApply_ivBusinessLicenseNoEdit)
    ImageView registerApply_ivBusinessLicenseNoEdit;
    @BindView(R.id.registerApply_rlButtonReRegister)
    RelativeLayout registerApply_rlButtonReRegister;
    //删除图片确认框
    public MaterialDialog dialogConfirm;

    //参数
    private int whichPic = -1;
    /**
     * Output file for the camera. It is saved in onSaveInstanceState and restored in onCreate, so
     * onActivityResult can still find the captured photo if the activity was recreated while the
     * camera was open.
     */
    private String tempPhotoPath = "";
    /**
     * Source image path resolved in onActivityResult from the returned URI or from tempPhotoPath;
     * it is reset to "" at the start of each result.
     */
    private String tempImagePath = "";
    /**
     * Cache file name built from the current time in milliseconds plus ".png"; for example, 123456
     * gives "123456.png".
     */
    private String tempCropPhotoName = "";
    /**
     * Full cache path: the image cache directory, a slash, then tempCropPhotoName. It is copied
     * into the chosen slot's path field.
     */
    private String tempCropPhotoPath = "";//裁剪视图中图片的SD卡路径
    /**
     * A single request code serves both the camera and the gallery intents, so onActivityResult
     * handles both in one branch.
     */
    public static final int CROP = 1;
    /**
     * Passed as both the maximum width and the maximum height to ImageTools.getBitmapScale when a
     * picked photo is shrunk.
     */
    private final int IMAGE_MAX_LENGTH = 800;
    /**
     * Rebuilt after each picked photo in the order certificate, ID, license, with empty slots
     * skipped. A photo's index therefore depends on which earlier slots are filled, and the click
     * handlers compute that compacted index before previewing.
     */
    private ArrayList<String> allCropPhotoPath = new ArrayList<>();//全部裁剪好的图片所在地址
    /**
     * An empty path means slot 0 holds no photo. Submit validation, the delete paths and the
     * preview index calculations all test this.
     */
    private String certificateProvidedPath = "", certificateProvidedName = "";
    /**
     * Slot 1 path and file name; an empty path means no ID photo is attached.
     */
    private String IDNumPath = "", IDNumName = "";
    /**
     * Slot 2 path and file name; an empty path means no license photo is attached.
     */
    private String businessLicensePath = "", businessLicenseName = "";

    /**
     * Built during field initialisation, so the handler uses the looper of the thread that creates
     * the activity. It holds the activity only weakly.
     */
    private MyHandler myHandler = new MyHandler(RegisterApplyActivity.this);
    /**
     * The what value of the countdown tick message; MyHandler ignores any other value.
     */
    private final int COUNT_DOWN = 17;
    /**
     * Seconds left before the get-code button is re-enabled. It is reset to 120 on a successful
     * send and decremented once per tick.
     */
    private int countSecond = 120;

    //全部图片地址
    private ArrayList<String> allPhotoUrl = new ArrayList<>();

    /**
     * Glide settings for the three read-only images: centre crop, the same drawable as placeholder
     * and error image, and high priority.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()//缩放图片
            .placeholder(R.drawable.jtb_icn_mrtp)//加载占位图
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);


    /**
     * Restores the camera path, binds the views, sets up listeners and the delete dialog, then
     * fetches the registration record with a progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the activity is recreated; a missing key falls back to
        // "".
        if (savedInstanceState != null) {
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
        }
        setContentView(R.layout.activity_register_apply);
        // Must run before initView, because initView attaches listeners to the bound fields and
        // would hit null views otherwise.
        ButterKnife.bind(this);
        illegalApplyHttpMethods = new IllegalApplyHttpMethods();
        initView();

        sessionKey = Global.getSessionKey(RegisterApplyActivity.this);
        // true shows the "fetching details" progress dialog, which the subscriber dismisses on
        // completion or error.
        getRegisterMsgWebServer(sessionKey, true);
    }

    /**
     * Applies any deletion recorded while the preview was open and reloads the session key on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page start; it is paired with the page end in onPause under the same page
        // name.
        TCAgent.onPageStart(this, "单位非营运车辆管理人注册");

        // Must run on resume because the preview screen may have recorded a deleted index in
        // Global while this activity was paused.
        resumeView();
        sessionKey = Global.getSessionKey(RegisterApplyActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "单位非营运车辆管理人注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the camera output path across recreation; the other temp fields are not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    /**
     * Back first closes the photo source sheet if it is showing; otherwise it finishes. The key is
     * consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (registerApply_rlChoosePicBlock.isShown()) {
                registerApply_rlChoosePicBlock.setVisibility(View.GONE);
            } else {
                try {
                    // BaseActivity flag cleared before leaving; any exception it throws is ignored
                    // so the finish still happens.
                    setNeedAlarm(false);
                } catch (Exception ex) {
                }

                RegisterApplyActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the permission result to the generated dispatcher, which then calls showCamera,
     * showDeniedForCamera or showNeverAskForCamera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        RegisterApplyActivityPermissionsDispatcher.onRequestPermissionsResult(
                RegisterApplyActivity.this, requestCode, grantResults);
    }

    //=====================================访问相机、相册================================
    @NeedsPermission(value = {Manifest.permission.CAMERA})
        //相机权限
    void showCamera() {
        // Inserts a MediaStore row whose DATA column is a fresh file path and passes that row's
        // URI as EXTRA_OUTPUT, so the camera writes the full image there. onActivityResult falls
        // back to tempPhotoPath when the result has no data or no URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定开启系统相机的Action
        tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();//得到路径
        // Capacity 1 because only the DATA column is filled.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues));
        // 根据想要的请求码，开启相机
        try {
            // Same BaseActivity flag cleared before handing over to the camera app, with any
            // exception ignored.
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // Uses the same request code as the gallery, so the result is handled in
        // onActivityResult's single CROP branch.
        startActivityForResult(intent, CROP);
    }


    /**
     * Explains why camera access is needed. The dialog is not cancelable, so the user must either
     * proceed with the system request or cancel it, which leads to showDeniedForCamera.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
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
                        // Proceed
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Let's cancel
                        request.cancel();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Shown when the user declines this time; the photo sheet is already hidden, so nothing else
     * changes.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
    }

    /**
     * Shown when the system will no longer ask; showCamera cannot run until the permission is
     * granted elsewhere.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
    }

    public void openAlbum() {
        // 跳转到系统的图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // Shares the CROP request code with the camera, so onActivityResult resolves either result
        // to a file path the same way.
        startActivityForResult(intent, CROP);
    }

    //===================================================================================


    private void initView() {
        // Builds the delete confirmation dialog once; the three delete buttons later only show it.
        initNotice();

        //文本变化事件重写===============================================================
        apply_etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each field's clear button is visible only while the field has text; the same
                // pattern repeats for every field below.
                if (s.length() == 0) {
                    registerApply_rlCompanyNameCancel.setVisibility(View.GONE);
                } else {
                    registerApply_rlCompanyNameCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        apply_etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Controls the name field's clear button the same way as the company field.
                if (s.length() == 0) {
                    registerApply_rlNameCancel.setVisibility(View.GONE);
                } else {
                    registerApply_rlNameCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        apply_etIDNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the ID field's clear button only while it has text, before the uppercasing
                // below.
                if (s.length() == 0) {
                    registerApply_rlIDNumCancel.setVisibility(View.GONE);
                } else {
                    registerApply_rlIDNumCancel.setVisibility(View.VISIBLE);
                }
                // Uppercases the ID number in place. The listener is removed before setText so the
                // change does not re-enter this callback, the cursor moves to the end, and the
                // listener is added back. For example, typing "12x" leaves "12X".
                apply_etIDNum.removeTextChangedListener(this);
                apply_etIDNum.setText(s.toString().toUpperCase());
                apply_etIDNum.setSelection(s.toString().length());
                apply_etIDNum.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        registerApply_etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Controls the phone field's clear button.
                if (s.length() == 0) {
                    registerApply_rlPhoneCancel.setVisibility(View.GONE);
                } else {
                    registerApply_rlPhoneCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        registerApply_etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Controls the verification code field's clear button.
                if (s.length() == 0) {
                    registerApply_rlCodeCancel.setVisibility(View.GONE);
                } else {
                    registerApply_rlCodeCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //编辑块初始化
    private void editBlockInit() {
        // Resets the visible form: it empties the text fields and image views, shows each slot's
        // add button, and restores the get-code label and clickability. The path and name fields
        // are left as they are.
        apply_etCompanyName.setText("");
        apply_etName.setText("");
        apply_etIDNum.setText("");
        registerApply_ivCertificateProvided.setImageBitmap(null);
        registerApply_rlCertificateProvidedAdd.setVisibility(View.VISIBLE);
        registerApply_rlCertificateProvidedDelete.setVisibility(View.GONE);
        registerApply_ivIDNum.setImageBitmap(null);
        registerApply_rlIDNumAdd.setVisibility(View.VISIBLE);
        registerApply_rlIDNumDelete.setVisibility(View.GONE);
        registerApply_ivBusinessLicense.setImageBitmap(null);
        registerApply_rlBusinessLicenseAdd.setVisibility(View.VISIBLE);
        registerApply_rlBusinessLicenseDelete.setVisibility(View.GONE);
        registerApply_etPhone.setText("");
        registerApply_tvGetCode.setText("获取验证码");
        registerApply_rlGetCode.setClickable(true);
        registerApply_etCode.setText("");
    }

    //显示图片的添加按钮或删除按钮
    private void showAddOrDeletePic(int whichPic, boolean isShowAdd) {
        // Toggles slot 0, 1 or 2 between its add button (isShowAdd true) and its delete button;
        // any other slot number leaves the views unchanged.
        switch (whichPic) {
            case 0:
                if (isShowAdd) {
                    registerApply_rlCertificateProvidedAdd.setVisibility(View.VISIBLE);
                    registerApply_rlCertificateProvidedDelete.setVisibility(View.GONE);
                } else {
                    registerApply_rlCertificateProvidedAdd.setVisibility(View.GONE);
                    registerApply_rlCertificateProvidedDelete.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (isShowAdd) {
                    registerApply_rlIDNumAdd.setVisibility(View.VISIBLE);
                    registerApply_rlIDNumDelete.setVisibility(View.GONE);
                } else {
                    registerApply_rlIDNumAdd.setVisibility(View.GONE);
                    registerApply_rlIDNumDelete.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (isShowAdd) {
                    registerApply_rlBusinessLicenseAdd.setVisibility(View.VISIBLE);
                    registerApply_rlBusinessLicenseDelete.setVisibility(View.GONE);
                } else {
                    registerApply_rlBusinessLicenseAdd.setVisibility(View.GONE);
                    registerApply_rlBusinessLicenseDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //初始化删除图片提示
    private void initNotice() {
        // The dialog uses the dialog_confirm layout and can be dismissed by touching outside it.
        dialogConfirm = new MaterialDialog.Builder(this).
                backgroundColor(ContextCompat.getColor(this,R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .cancelable(true)
                .build();
        // Root of the custom layout, searched for the hint text and the cancel and confirm
        // buttons.
        final View positiveAction = dialogConfirm.getCustomView();
        ((TextView) positiveAction.findViewById(R.id.dialogConfirm_tvHint)).setText(R.string.ImagePager_AreYouSureToDeleteThisPhoto);
        positiveAction.findViewById(R.id.dialogConfirm_rlCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
            }
        });
        // Confirm clears the slot named by whichPic, which each delete handler sets just before
        // showing the dialog. It empties that slot's path and name, clears its image and shows the
        // add button again.
        positiveAction.findViewById(R.id.dialogConfirm_rlConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
                switch (whichPic) {
                    case 0:
                        certificateProvidedPath = "";
                        certificateProvidedName = "";
                        registerApply_ivCertificateProvided.setImageBitmap(null);
                        showAddOrDeletePic(0, true);
                        break;
                    case 1:
                        IDNumPath = "";
                        IDNumName = "";
                        registerApply_ivIDNum.setImageBitmap(null);
                        showAddOrDeletePic(1, true);
                        break;
                    case 2:
                        businessLicensePath = "";
                        businessLicenseName = "";
                        registerApply_ivBusinessLicense.setImageBitmap(null);
                        showAddOrDeletePic(2, true);
                        break;
                }
            }
        });
    }

    private void resumeView() {
        // Index deleted in the preview screen, read from Global; -1 means none. It indexes
        // allCropPhotoPath, the compacted list passed to the preview.
        int deleteNum = Global.getDeleteNum(this);
        // The bounds check skips stale or out-of-range indices. After removing the entry, the
        // stored index is reset to -1 so the deletion is not applied twice.
        if (deleteNum != -1 && deleteNum < allCropPhotoPath.size()) {
            allCropPhotoPath.remove(deleteNum);
            Global.setDeleteNum(this, -1);
        }

        // Counts filled slots from the path fields, so a compacted index can be mapped back to a
        // slot.
        int picNum = 0;
        if (!certificateProvidedPath.equals("")) {
            picNum++;
        }
        if (!IDNumPath.equals("")) {
            picNum++;
        }
        if (!businessLicensePath.equals("")) {
            picNum++;
        }

        // Maps the compacted index to a slot. Index 0 is the first filled slot in order
        // certificate, ID, license. Index 1 is the license if the certificate or ID slot is empty,
        // otherwise the ID. Index 2 needs all three slots filled and is the license.
        if (deleteNum != -1 && picNum > deleteNum) {
            switch (deleteNum) {
                case 0:
                    // Clears the first non-empty slot, because index 0 always names that slot.
                    if (!certificateProvidedPath.equals("")) {
                        certificateProvidedPath = "";
                        certificateProvidedName = "";
                        registerApply_ivCertificateProvided.setImageBitmap(null);
                        showAddOrDeletePic(0, true);
                    } else if (!IDNumPath.equals("")) {
                        IDNumPath = "";
                        IDNumName = "";
                        registerApply_ivIDNum.setImageBitmap(null);
                        showAddOrDeletePic(1, true);
                    } else if (!businessLicensePath.equals("")) {
                        businessLicensePath = "";
                        businessLicenseName = "";
                        registerApply_ivBusinessLicense.setImageBitmap(null);
                        showAddOrDeletePic(2, true);
                    }
                    break;
                case 1:
                    // With the certificate empty, the filled slots are ID then license, so index 1
                    // is the license.
                    if (certificateProvidedPath.equals("")) {
                        businessLicensePath = "";
                        businessLicenseName = "";
                        registerApply_ivBusinessLicense.setImageBitmap(null);
                        showAddOrDeletePic(2, true);
                    } else if (IDNumPath.equals("")) {
                        businessLicensePath = "";
                        businessLicenseName = "";
                        registerApply_ivBusinessLicense.setImageBitmap(null);
                        showAddOrDeletePic(2, true);
                    } else if (businessLicensePath.equals("")) {
                        IDNumPath = "";
                        IDNumName = "";
                        registerApply_ivIDNum.setImageBitmap(null);
                        showAddOrDeletePic(1, true);
                    } else {
                        IDNumPath = "";
                        IDNumName = "";
                        registerApply_ivIDNum.setImageBitmap(null);
                        showAddOrDeletePic(1, true);
                    }
                    break;
                case 2:
                    // picNum > 2 means all three slots are filled, so index 2 can only be the
                    // license.
                    businessLicensePath = "";
                    businessLicenseName = "";
                    registerApply_ivBusinessLicense.setImageBitmap(null);
                    showAddOrDeletePic(2, true);
                    break;
            }
        }
    }

    /**
     * 进入图片浏览界面
     *
     * @param position
     */
    protected void imageBrowse(int position, ArrayList<String> urls, boolean isURL) {
        // BaseActivity flag cleared before opening the preview screen, with any exception ignored.
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }

        // The preview screen reads the list, the starting index, and whether the list holds remote
        // URLs (true) or local file paths (false).
        Intent intent = new Intent(RegisterApplyActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index",
                position);
        intent.putExtra("image_isURL", isURL);
        startActivity(intent);
    }

    /**
     * Each text field becomes a part with no media type, and the three photos travel in
     * multipartBodyMap. The request runs on the io scheduler and its callbacks run on the main
     * thread.
     */
    private void sendRegisterInfoWebServer(String sessionKey, String phone, String daiMaZheng, String unitName, Map<String, RequestBody> multipartBodyMap, String administrant, String administrantNo, String reason, String verificationCode) {
        // Non-cancelable progress dialog, dismissed in onCompleted or onError.
        this.ShowProgressDialog(getString(R.string.Dialog_Notice), "提交中，请稍候…", false);
        illegalApplyHttpMethods.getIllegalApplyApiService().sendRegisterInfo(
                RequestBody.create(null, sessionKey),
                RequestBody.create(null, phone),
                RequestBody.create(null, daiMaZheng),
                RequestBody.create(null, unitName),
                multipartBodyMap,
                RequestBody.create(null, administrant),
                RequestBody.create(null, administrantNo),
                RequestBody.create(null, reason),
                RequestBody.create(null, verificationCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the submit dialog after onNext has already handled the
                        // response.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parse error gives a generic network message; the form
                        // keeps its contents for a retry.
                        DismissProgressDialog();
                        Utils.show(RegisterApplyActivity.this, getString(R.string.Wrong_Network));
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response or an empty state shows the generic web-service error.
                        if (response != null) {
                            String state = response.state;
                            if (state != null && !state.equals("")) {
                                switch (state) {
                                    // On success the record is refetched without a second dialog;
                                    // a non-empty record with a state other than -1 switches the
                                    // screen to read-only.
                                    case "0":
                                        Utils.show(RegisterApplyActivity.this, "提交成功");
                                        getRegisterMsgWebServer(sessionKey, false);
                                        break;
                                    // State "9" goes to BaseActivity's invalid-session handling.
                                    case "9":
                                        SessionKeyInvalid(RegisterApplyActivity.this);
                                        break;
                                    // Any other state shows the server's message text.
                                    default:
                                        String message = response.message;
                                        if (message != null && !message.equals("")) {
                                            Utils.show(RegisterApplyActivity.this, message);
                                        } else {
                                            Utils.show(RegisterApplyActivity.this, message);
                                        }
                                        break;
                                }
                            } else {
                                Utils.show(RegisterApplyActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(RegisterApplyActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * isShowDialog is true on first load and false after a submit, which already shows its own
     * progress dialog.
     */
    private void getRegisterMsgWebServer(String sessionKey, boolean isShowDialog) {
        if (isShowDialog) {
            this.ShowProgressDialog(getString(R.string.Dialog_Notice), "获取详情中，请稍候…", false);
        }
        illegalApplyHttpMethods.getIllegalApplyApiService().getRegisterMsg(
                sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterMsgResponse>() {
                    // Dismisses the fetch dialog after the record has been applied.
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the layout's initial visibility stays as it is and a network
                        // message is shown.
                        DismissProgressDialog();
                        Utils.show(RegisterApplyActivity.this, getString(R.string.Wrong_Network));
                    }

                    @Override
                    public void onNext(RegisterMsgResponse response) {
                        // A null response is ignored here; a null state shows the web-service
                        // error.
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                // The SUCCESS constant comes from Constants; the code compares
                                // literal "9" for an expired session.
                                if (state.equals(Constants.SUCCESS)) {
                                    RegisterMsgResponse.RegisterMsg data = response.data;
                                    // No data, a null state or state "-1" means there is no usable
                                    // registration, so the empty editable form is shown.
                                    if (data == null) {
                                        editBlockInit();
                                        registerApply_llEditable.setVisibility(View.VISIBLE);
                                        registerApply_llNoEditable.setVisibility(View.GONE);
                                    } else {
                                        String dataState = data.state;
                                        if (dataState == null || dataState.equals("-1")) {
                                            editBlockInit();
                                            registerApply_llEditable.setVisibility(View.VISIBLE);
                                            registerApply_llNoEditable.setVisibility(View.GONE);
                                        } else {
                                            // Sets the status label for the read-only view. State
                                            // 0 hides the re-register button, states 1 to 3 show
                                            // it, and any other value blanks the label and hides
                                            // the button.
                                            switch (dataState) {
                                                case "0":
                                                    registerApply_tvState.setText("待审核");
                                                    registerApply_rlButtonReRegister.setVisibility(View.GONE);
                                                    break;
                                                case "1":
                                                    registerApply_tvState.setText("未通过");
                                                    registerApply_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                    break;
                                                case "2":
                                                    registerApply_tvState.setText("已通过");
                                                    registerApply_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                    break;
                                                case "3":
                                                    registerApply_tvState.setText("已失效");
                                                    registerApply_rlButtonReRegister.setVisibility(View.VISIBLE);
                                                    break;
                                                default:
                                                    registerApply_tvState.setText("");
                                                    registerApply_rlButtonReRegister.setVisibility(View.GONE);
                                                    break;
                                            }
                                            // nullToString keeps null fields from reaching
                                            // setText; the phone and the other text fields are
                                            // shown as returned.
                                            registerApply_tvPhone.setText(Utils.nullToString(data.phone));
                                            String shtydmzh = data.shtydmzh;
                                            // The shtydmzh row appears only when that value is
                                            // non-empty.
                                            if (shtydmzh == null || shtydmzh.equals("")) {
                                                registerApply_llDaiMa.setVisibility(View.GONE);
                                            } else {
                                                apply_tvDaiMa.setText(shtydmzh);
                                                registerApply_llDaiMa.setVisibility(View.VISIBLE);
                                            }
                                            apply_tvCompanyName.setText(Utils.nullToString(data.unitName));
                                            apply_tvName.setText(Utils.nullToString(data.administrant));
                                            apply_tvIDNum.setText(Utils.nullToString(data.administrantNo));
                                            registerApply_tvDeadLine.setText(Utils.nullToString(data.warrantTime));

                                            //图片初始化==================================================
                                            String warrantPic_url = Utils.nullToString(data.warrantPic);
                                            String identityPic_url = Utils.nullToString(data.identityPic);
                                            String shtydmzPic_url = Utils.nullToString(data.shtydmzPic);
                                            // A fresh list in fixed order warrant, identity,
                                            // shtydmz. Empty URLs are kept, so indices 0, 1 and 2
                                            // always match the three read-only click handlers.
                                            allPhotoUrl = new ArrayList<>();
                                            allPhotoUrl.add(warrantPic_url);
                                            allPhotoUrl.add(identityPic_url);
                                            allPhotoUrl.add(shtydmzPic_url);
                                            // Loads each URL into its read-only image with the
                                            // shared options; a failed load shows the error
                                            // drawable.
                                            Glide.with(RegisterApplyActivity.this)
                                                    .load(warrantPic_url)
                                                    .apply(options)
                                                    .into(registerApply_ivCertificateProvidedNoEdit);
                                            Glide.with(RegisterApplyActivity.this)
                                                    .load(identityPic_url)
                                                    .apply(options)
                                                    .into(registerApply_ivIDNumNoEdit);
                                            Glide.with(RegisterApplyActivity.this)
                                                    .load(shtydmzPic_url)
                                                    .apply(options)
                                                    .into(registerApply_ivBusinessLicenseNoEdit);

                                            //失败原因===================================================
                                            String reason = Utils.nullToString(data.reason);
                                            // The reason row appears only when the server returns
                                            // a non-empty reason.
                                            if (reason.equals("")) {
                                                registerApply_llNoPassReason.setVisibility(View.GONE);
                                            } else {
                                                registerApply_tvNoPassReason.setText(reason);
                                                registerApply_llNoPassReason.setVisibility(View.VISIBLE);
                                            }

                                            // Switches to the read-only layout once it is filled.
                                            registerApply_llEditable.setVisibility(View.GONE);
                                            registerApply_llNoEditable.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else if (state.equals("9")) {
                                    SessionKeyInvalid(RegisterApplyActivity.this);
                                }
                            } else {
                                Utils.show(RegisterApplyActivity.this, R.string.Wrong_WebService);
                            }
                        }
                    }
                });
    }

    /**
     * The caller has already made the get-code button unclickable. Every failure path below makes
     * it clickable again, while success starts the countdown and leaves it disabled.
     */
    private void sendVerificationCodeWebServer(String sessionKey, String phone) {
        // Non-cancelable progress dialog while the code request runs, dismissed in onCompleted or
        // onError.
        this.ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetCodePleaseWait), false);
        illegalApplyHttpMethods.getIllegalApplyApiService().
                sendVerificationCode(sessionKey, phone).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the code-request dialog once the response has been handled.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error re-enables the button so the user can ask again.
                        DismissProgressDialog();
                        Utils.show(RegisterApplyActivity.this, getString(R.string.Wrong_Network));
                        registerApply_rlGetCode.setClickable(true);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    Utils.show(RegisterApplyActivity.this,
                                            getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage));
                                    // The label first reads 120 seconds, and the first tick a
                                    // second later shows 119. After 120 ticks the count reaches 0
                                    // and the button is restored.
                                    countSecond = 120;
                                    registerApply_tvGetCode.setText(countSecond + "秒");
                                    myHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                                } else if (state.equals("9")) {
                                    // An expired session re-enables the button before
                                    // BaseActivity's session handling runs.
                                    registerApply_rlGetCode.setClickable(true);
                                    SessionKeyInvalid(RegisterApplyActivity.this);
                                } else {
                                    // Other states re-enable the button and show the server
                                    // message, or a generic failure text when the message is null
                                    // or empty.
                                    registerApply_rlGetCode.setClickable(true);
                                    String message = response.message;
                                    if (message != null) {
                                        if (message.equals("")) {
                                            Utils.show(RegisterApplyActivity.this, getString(R.string.GettingCodeFail));
                                        } else {
                                            Utils.show(RegisterApplyActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(RegisterApplyActivity.this, getString(R.string.GettingCodeFail));
                                    }
                                }
                            } else {
                                // A null state re-enables the button and shows the web-service
                                // error.
                                registerApply_rlGetCode.setClickable(true);
                                Utils.show(RegisterApplyActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            // A null response is handled the same way as a null state.
                            registerApply_rlGetCode.setClickable(true);
                            Utils.show(RegisterApplyActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    @OnClick(R.id.finishLayout)
    public void onBackClick(View v) {
        // Hides the soft keyboard, clears the BaseActivity flag ignoring exceptions, then
        // finishes.
        hideInput(v);
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }

        this.finish();
    }

    @OnClick(R.id.registerApply_rlCompanyNameCancel)
    public void onCompanyNameCancelClick() {
        // Clearing the text makes the field's watcher hide this clear button.
        apply_etCompanyName.setText("");
    }

    @OnClick(R.id.registerApply_rlNameCancel)
    public void onNameCancelClick() {
        // Empties the name field; its watcher then hides the button.
        apply_etName.setText("");
    }

    @OnClick(R.id.registerApply_rlIDNumCancel)
    public void onIDNumCancelClick() {
        // Empties the ID field; its watcher runs with an empty string and hides the button.
        apply_etIDNum.setText("");
    }

    @OnClick(R.id.registerApply_rlPhoneCancel)
    public void onPhoneCancelClick() {
        // Empties the phone field; its watcher then hides the button.
        registerApply_etPhone.setText("");
    }

    @OnClick(R.id.registerApply_rlCodeCancel)
    public void onCodeCancelClick() {
        // Empties the code field; its watcher then hides the button.
        registerApply_etCode.setText("");
    }

    @OnClick(R.id.registerApply_rlButtonSubmit)
    public void onButtonSubmitClick() {
        // Trims every field and checks them in screen order. Only the first missing item is
        // reported, and nothing is sent until all fields and all three photos are present.
        String companyName = apply_etCompanyName.getText().toString().trim();
        String name = apply_etName.getText().toString().trim();
        // Uppercased again here, so the submitted value matches what the ID watcher shows.
        String idNum = apply_etIDNum.getText().toString().trim().toUpperCase();
        String phone = registerApply_etPhone.getText().toString().trim();
        String code = registerApply_etCode.getText().toString().trim();
        if (companyName.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入单位名称！");
        } else if (name.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入姓名！");
        } else if (idNum.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入身份证号！");
        } else if (certificateProvidedPath.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请上传单位证明函图片！");
        } else if (IDNumPath.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请上传身份证图片！");
        } else if (businessLicensePath.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请上传营业执照图片！");
        } else if (phone.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入手机号！");
        } else if (code.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入验证码！");
        } else {
            //RequestBody===========================================
            Map<String, RequestBody> multipartBodyMap = new HashMap<>();
            // Each key carries a closing quote and filename= so that, once written as the part
            // name in the form-data header, the part also carries the file name. For example, the
            // license name 123.png gives the key shtydmzPic";filename=123.png.
            multipartBodyMap.put("shtydmzPic\";filename=" + businessLicenseName, RequestBody.create(
                    MediaType.parse("image/*"), new File(businessLicensePath)));
            multipartBodyMap.put("identityPic\";filename=" + IDNumName, RequestBody.create(
                    MediaType.parse("image/*"), new File(IDNumPath)));
            multipartBodyMap.put("warrantPic\";filename=" + certificateProvidedName, RequestBody.create(
                    MediaType.parse("image/*"), new File(certificateProvidedPath)));

            // The daiMaZheng and reason parameters are sent as empty strings.
            sendRegisterInfoWebServer(sessionKey, phone, "", companyName, multipartBodyMap, name, idNum, "", code);
        }
    }

    @OnClick(R.id.registerApply_rlButtonReRegister)
    public void onButtonReRegisterClick() {
        // Shows the same empty editable form as when no registration exists.
        editBlockInit();
        registerApply_llEditable.setVisibility(View.VISIBLE);
        registerApply_llNoEditable.setVisibility(View.GONE);
    }

    @OnClick(R.id.registerApply_rlCertificateProvided)
    public void onCertificateProvidedClick(View view) {
        // An empty slot opens the photo source sheet with the certificate hint row and sets
        // whichPic to 0. A filled slot previews index 0, since the certificate is always first in
        // allCropPhotoPath when present.
        hideInput(view);
        if (certificateProvidedPath.equals("")) {
            whichPic = 0;
            registerApply_llBottomCertificateProvided.setVisibility(View.VISIBLE);
            registerApply_llBottomIDPic.setVisibility(View.GONE);
            registerApply_llBottomBusinessLicense.setVisibility(View.GONE);
            registerApply_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            imageBrowse(0, allCropPhotoPath, false);
        }
    }

    @OnClick(R.id.registerApply_rlCertificateProvidedDelete)
    public void onCertificateProvidedDeleteClick() {
        // The slot index must be set before the dialog opens, because the confirm handler reads
        // it.
        whichPic = 0;
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }

        dialogConfirm.show();
    }

    @OnClick(R.id.registerApply_rlIDNum)
    public void onIDNumClick(View view) {
        // An empty slot opens the sheet for slot 1. A filled slot previews at 0 if the certificate
        // slot is empty, otherwise at 1.
        hideInput(view);
        if (IDNumPath.equals("")) {
            whichPic = 1;
            registerApply_llBottomCertificateProvided.setVisibility(View.GONE);
            registerApply_llBottomIDPic.setVisibility(View.VISIBLE);
            registerApply_llBottomBusinessLicense.setVisibility(View.GONE);
            registerApply_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            if (certificateProvidedPath.equals("")) {
                imageBrowse(0, allCropPhotoPath, false);
            } else {
                imageBrowse(1, allCropPhotoPath, false);
            }

        }
    }

    @OnClick(R.id.registerApply_rlIDNumDelete)
    public void onIDNumDeleteClick() {
        // Marks slot 1 for the confirm handler.
        whichPic = 1;
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }

        dialogConfirm.show();
    }

    @OnClick(R.id.registerApply_rlBusinessLicense)
    public void onBusinessLicenseClick(View view) {
        // An empty slot opens the sheet for slot 2. A filled slot previews at the count of filled
        // earlier slots; for example, certificate empty and ID filled gives 1.
        hideInput(view);
        if (businessLicensePath.equals("")) {
            whichPic = 2;
            registerApply_llBottomCertificateProvided.setVisibility(View.GONE);
            registerApply_llBottomIDPic.setVisibility(View.GONE);
            registerApply_llBottomBusinessLicense.setVisibility(View.VISIBLE);
            registerApply_rlChoosePicBlock.setVisibility(View.VISIBLE);
        } else {
            int position = 0;
            if (certificateProvidedPath.equals("")) {
                if (IDNumPath.equals("")) {
                    position = 0;
                } else {
                    position = 1;
                }
            } else {
                if (IDNumPath.equals("")) {
                    position = 1;
                } else {
                    position = 2;
                }
            }
            imageBrowse(position, allCropPhotoPath, false);
        }
    }

    @OnClick(R.id.registerApply_rlBusinessLicenseDelete)
    public void onBusinessLicenseDeleteClick() {
        // Marks slot 2 for the confirm handler.
        whichPic = 2;
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }

        dialogConfirm.show();
    }

    @OnClick(R.id.registerApply_ivCertificateProvidedNoEdit)
    public void onCertificateProvidedNoEditClick() {
        // The read-only images always use fixed indices 0, 1 and 2 into allPhotoUrl, with the URL
        // flag set.
        imageBrowse(0, allPhotoUrl, true);
    }

    @OnClick(R.id.registerApply_ivIDNumNoEdit)
    public void onIDNumNoEditClick() {
        // Previews the identity URL at fixed index 1.
        imageBrowse(1, allPhotoUrl, true);
    }

    @OnClick(R.id.registerApply_ivBusinessLicenseNoEdit)
    public void onBusinessLicenseNoEditClick() {
        // Previews the shtydmz URL at fixed index 2.
        imageBrowse(2, allPhotoUrl, true);
    }

    @OnClick(R.id.registerApply_rlGetCode)
    public void onGetCodeClick() {
        // An empty phone shows a prompt and sends nothing. Otherwise the button is disabled first
        // so repeated taps cannot start a second request.
        String phone = registerApply_etPhone.getText().toString();
        if (phone.equals("")) {
            Utils.show(RegisterApplyActivity.this, "请输入手机号！");
        } else {
            registerApply_rlGetCode.setClickable(false);
            sendVerificationCodeWebServer(sessionKey, phone);
        }
    }

    @OnClick(R.id.registerApply_rlBottomTakePhoto)
    public void onTakePhotoClick() {
        registerApply_rlChoosePicBlock.setVisibility(View.GONE);
        // Hides the sheet, then the generated dispatcher checks the camera permission before
        // calling showCamera.
        RegisterApplyActivityPermissionsDispatcher.showCameraWithPermissionCheck(RegisterApplyActivity.this);
    }

    @OnClick(R.id.registerApply_rlBottomOpenAlbum)
    public void onAlbumClick() {
        // Hides the sheet and opens the gallery without any permission check.
        registerApply_rlChoosePicBlock.setVisibility(View.GONE);
        openAlbum();
    }

    @OnClick(R.id.registerApply_rlBottomCancel)
    public void onCancelClick() {
        // Closes the sheet; whichPic keeps its value until the next slot click sets it again.
        registerApply_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.registerApply_rlCancel)
    public void onBottomCancelClick() {
        // A second cancel control with the same effect.
        registerApply_rlChoosePicBlock.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; canceled or failed results leave every slot unchanged.
        if (resultCode == -1) {
            if (requestCode == CROP) {
                tempImagePath = "";
                // A gallery result carries a content URI whose DATA column gives the file path. A
                // null cursor falls back to the URI's path. A result with no data or no URI falls
                // back to the camera output path.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            // 是内容提供者的路径
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // Reads the first row of the query as the picked image's path.
                            cursor.moveToFirst();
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
                // Each pick gets a new time-based name, so earlier cache files are not
                // overwritten.
                String CACHE_DIR = Constants.IMAGE_CACHE_PATH;
                String CACHE_NAME = String.valueOf(System.currentTimeMillis());
                tempCropPhotoName = CACHE_NAME + ".png";
                tempCropPhotoPath = CACHE_DIR + "/" + tempCropPhotoName;
                // If the resolved path does not exist, a not-found message is shown and no slot
                // changes.
                if (new File(tempImagePath).exists()) {
                    Bitmap myBitmap = null;
                    try {
                        // Scales the image to at most 800 by 800, passing the rotation read from
                        // the file, then saves it to the cache directory under CACHE_NAME.
                        myBitmap = ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath));
                        ImageTools.savePhotoToSDCard(myBitmap, CACHE_DIR, CACHE_NAME);

                        // Stores the cache path and name in the slot chosen before the sheet
                        // opened, and decodes the saved file for the thumbnail.
                        switch (whichPic) {
                            case 0:
                                certificateProvidedPath = tempCropPhotoPath;
                                certificateProvidedName = tempCropPhotoName;
                                registerApply_ivCertificateProvided.setImageBitmap(BitmapFactory.decodeFile(certificateProvidedPath));
                                break;
                            case 1:
                                IDNumPath = tempCropPhotoPath;
                                IDNumName = tempCropPhotoName;
                                registerApply_ivIDNum.setImageBitmap(BitmapFactory.decodeFile(IDNumPath));
                                break;
                            case 2:
                                businessLicensePath = tempCropPhotoPath;
                                businessLicenseName = tempCropPhotoName;
                                registerApply_ivBusinessLicense.setImageBitmap(BitmapFactory.decodeFile(businessLicensePath));
                                break;
                        }
                        // Swaps that slot's add button for its delete button.
                        showAddOrDeletePic(whichPic, false);

                        // Rebuilds the compacted preview list in slot order. For example, with the
                        // certificate and license filled it is [certificate, license], putting the
                        // license at index 1.
                        allCropPhotoPath = new ArrayList<>();
                        if (!certificateProvidedPath.equals("")) {
                            allCropPhotoPath.add(certificateProvidedPath);
                        }
                        if (!IDNumPath.equals("")) {
                            allCropPhotoPath.add(IDNumPath);
                        }
                        if (!businessLicensePath.equals("")) {
                            allCropPhotoPath.add(businessLicensePath);
                        }
                    } catch (Exception e) {
                        // Any exception while scaling, saving or decoding shows a pick-failed
                        // message. A failure before the switch leaves the slot as it was.
                        Utils.show(RegisterApplyActivity.this, getString(R.string.ReportAccidentFragment_PicChooseFail));
                    }
                } else {
                    Utils.show(RegisterApplyActivity.this, getString(R.string.IllegalReport_ImageNotExist));
                }
            }
        }
    }

    /**
     * Drives the code countdown one second at a time on the looper it was created on.
     */
    private class MyHandler extends Handler {
        /**
         * A weak reference, so a pending tick does not keep a finished activity reachable.
         */
        private final WeakReference<RegisterApplyActivity> mActivity;

        public MyHandler(RegisterApplyActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The tick is handled only while the activity is still reachable through the weak
            // reference.
            RegisterApplyActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case COUNT_DOWN:
                        // Each tick decrements the count and shows it, then reschedules itself one
                        // second later.
                        countSecond--;
                        registerApply_tvGetCode.setText(countSecond + "秒");
                        // At 0 the label goes back to its original text and the button becomes
                        // clickable; no further tick is posted.
                        if (countSecond > 0) {//倒计时未到，继续倒计时
                            myHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                        } else {
                            registerApply_tvGetCode.setText("获取验证码");
                            registerApply_rlGetCode.setClickable(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
