/*
 * Runs a registration screen where the user types a phone number twice, a password twice and ticks
 * the policy box before the form is sent as a register request. initView wires the input rows, the
 * policy link and the error handler, and creates the location client that the lifecycle methods
 * then start, stop and destroy. On each resume a permission check leads to a one-shot location fix
 * whose area code lands in adCode, which register reads when it builds the request. The request
 * runs through RxJava: a success closes this screen and the sign-in activity, and a failure is
 * routed through a background ping and myHandler to tell a network fault from a server fault.
 */
package cn.galberex.module.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.response.RegisterResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.CheckBoxSample;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.igexin.sdk.PushManager;

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoCodeSignInActivity extends BaseActivity {

    @BindView(R.id.RL_nav_back)
    RelativeLayout RL_nav_back;

    /**
     * Each input uses the same three views: a row whose background icon turns blue while its
     * EditText holds text, the EditText itself, and a clear button that is shown only when the
     * field is not empty. The repeated phone, password and confirmation rows below follow the same
     * pattern.
     */
    @BindView(R.id.RL_sign_in_account)
    RelativeLayout RL_sign_in_account;
    @BindView(R.id.ET_sign_in_account)
    EditText ET_sign_in_account;
    @BindView(R.id.RL_sign_in_account_cancel)
    RelativeLayout RL_sign_in_account_cancel;

    @BindView(R.id.RL_sign_in_secondAccount)
    RelativeLayout RL_sign_in_secondAccount;
    @BindView(R.id.ET_sign_in_secondAccount)
    EditText ET_sign_in_secondAccount;
    @BindView(R.id.RL_sign_in_account_secondCancel)
    RelativeLayout RL_sign_in_account_secondCancel;

    @BindView(R.id.RL_sign_in_password)
    RelativeLayout RL_sign_in_password;
    @BindView(R.id.ET_sign_in_password)
    EditText ET_sign_in_password;
    @BindView(R.id.RL_sign_in_password_cancel)
    RelativeLayout RL_sign_in_password_cancel;
    @BindView(R.id.signIn_password_vShowOrHidePassword)
    View signIn_password_vShowOrHidePassword;

    @BindView(R.id.RL_sign_in_password_sure)
    RelativeLayout RL_sign_in_password_sure;
    @BindView(R.id.ET_sign_in_password_sure)
    EditText ET_sign_in_password_sure;
    @BindView(R.id.RL_sign_in_password_sure_cancel)
    RelativeLayout RL_sign_in_password_sure_cancel;
    @BindView(R.id.signIn_password_sure_vShowOrHidePassword)
    View signIn_password_sure_vShowOrHidePassword;

    @BindView(R.id.RL_sign_in)
    RelativeLayout RL_sign_in;

    /* 是否同意用户协议和隐私政策 */
    @BindView(R.id.login_policy_checkbox)
    CheckBoxSample loginPolicyCheckbox;
    /* 用户协议和隐私政策文字 */
    @BindView(R.id.login_policy_text)
    TextView loginPolicyText;

    /**
     * A new Bundle is built on each tap of the policy link, so no extras from an earlier tap carry
     * over to the next one.
     */
    Bundle bundle;

    /*
        第三方推送获取ClientID
     */
    private String clientId = "";
    /**
     * Takes the empty messages sent by the error thread in RegisterWebServer; what 0 means no
     * network and what 1 means a server or data problem, as handled in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    /*
        高德定位
     */
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * Stays empty until the location listener receives its first fix; register sends whatever
     * value is held at the moment the button is pressed.
     */
    private String adCode = "";//区域编码

    /* 是否点击了密码可视按钮 */
    private boolean passwordShow = false;
    /**
     * Both flags start false, so the first tap on either eye icon switches that field to plain
     * text.
     */
    private boolean passwordSureShow = false;

    /**
     * ButterKnife.bind must run before initView, because initView uses the bound views and also
     * creates locationClient, which onResume and onPause rely on.
     */
    @Override
    protected void onCreate(Bundle savibleInstances) {
        super.onCreate(savibleInstances);
        setContentView(R.layout.activity_no_code_sign_in);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the permission check once after a never-ask result, so the resume that follows the
        // toast does not trigger another request straight away.
        if (!isLocationNeverAsked) {
            NoCodeSignInActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // The flag is cleared on every resume, so only the single resume after a never-ask result
        // is skipped.
        isLocationNeverAsked = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location while the screen is in the background; the next onResume checks the
        // permission again and restarts it.
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client after the activity is torn down; onPause has already
        // stopped it by this point.
        destroyLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        NoCodeSignInActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called through the permissions dispatcher; it only starts location and leaves the permission
     * logic to the dispatcher.
     */
    void showLocation(){
        startLocation();
    }

    /**
     * Shows an explanation before the system permission prompt; the dialog is built with
     * cancelable(false), so it closes only through Agree, which calls proceed, or Disagree, which
     * calls cancel.
     */
    void showRationaleForLocation(final PermissionRequest request){
        try {
            // Any exception from setNeedAlarm is swallowed, so a failure there does not stop the
            // rationale dialog from appearing.
            setNeedAlarm(false);//暂时关闭闹钟
        }catch (Exception e){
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
                .cancelable(false)
                .show();

    }

    /**
     * Only shows a toast and leaves isLocationNeverAsked untouched, so the next resume asks for
     * the permission again.
     */
    void showDeniedForLocation(){
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    /**
     * Setting the flag before the toast makes the following onResume skip its permission check
     * once.
     */
    void showNeverAskForLocation(){
        isLocationNeverAsked = true;
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    private void startLocation(){
        // A fresh option set is applied on every start; with once-location enabled, each start
        // delivers a single fix to locationListener.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // The null check keeps a second call from failing, and setting the field to null
        // afterwards stops the released client from being reused.
        if (null != locationClient) {
			/*
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 获取定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Builds high-accuracy, single-shot options that ask for address data; the area code that
        // register sends comes from that address data.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        locationOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        locationOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        locationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        locationOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        // This setter is called on the class rather than on locationOption, so the protocol choice
        // applies to the client type as a whole.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        locationOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        locationOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        locationOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return locationOption;
    }

    /**
     * Each callback overwrites adCode with the area code of the latest fix; a null location leaves
     * the previous value unchanged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                adCode = amapLocation.getAdCode();
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation(){
        // Uses the application context, so the client does not hold on to this activity; onDestroy
        // still has to release it through destroyLocation.
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    private void initView(){

        /*设置用户协议点击样式*/
        String login_policy_text1 = "我已阅读并同意“用户协议”和“隐私政策”";
        SpannableString spannableString = new SpannableString(login_policy_text1);
        // Indexes 7 to 20 run from the first quotation mark to the end of the 20-character string,
        // so both agreement titles share one colour span and one click target.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#17B3EF")), 7, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both agreement names open the same page: the bundle carries the block code and
                // the page address to PublicH5Activity.
                bundle = new Bundle();
                bundle.putString("whichBlock", "1007");
                bundle.putString("LinkUrl", "http://admin.portal.example:8087/app/html/zcys.html");
                Global.goNextActivity(NoCodeSignInActivity.this, PublicH5Activity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//设置无下划线
            }
        }, 7, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        loginPolicyText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        loginPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        /*返回键*/
        RL_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(v);
                finish();
            }
        });

        /*登录账号*/
        ET_sign_in_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText call from the clear button, so
                // clearing the field also hides the button and restores the grey icon.
                if (s.length() == 0) {
                    RL_sign_in_account_cancel.setVisibility(View.GONE);
                    RL_sign_in_account.setBackgroundResource(R.drawable.jtb_login_icn_user);
                } else {
                    RL_sign_in_account_cancel.setVisibility(View.VISIBLE);
                    RL_sign_in_account.setBackgroundResource(R.drawable.jtb_login_icn_user_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_sign_in_account_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, which fires the watcher above, so no extra view
                // updates are needed here.
                ET_sign_in_account.setText("");
            }
        });

        /*确认登录账号*/
        ET_sign_in_secondAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_account_secondCancel.setVisibility(View.GONE);
                    RL_sign_in_secondAccount.setBackgroundResource(R.drawable.jtb_login_icn_user);
                } else {
                    RL_sign_in_account_secondCancel.setVisibility(View.VISIBLE);
                    RL_sign_in_secondAccount.setBackgroundResource(R.drawable.jtb_login_icn_user_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_sign_in_account_secondCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_sign_in_secondAccount.setText("");
            }
        });

        /*登录密码*/
        ET_sign_in_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_password_cancel.setVisibility(View.GONE);
                    RL_sign_in_password.setBackgroundResource(R.drawable.jtb_login_icn_lock);
                } else {
                    RL_sign_in_password_cancel.setVisibility(View.VISIBLE);
                    RL_sign_in_password.setBackgroundResource(R.drawable.jtb_login_icn_lock_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_sign_in_password_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_sign_in_password.setText("");
            }
        });

        /*确认密码*/
        ET_sign_in_password_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_password_sure_cancel.setVisibility(View.GONE);
                    RL_sign_in_password_sure.setBackgroundResource(R.drawable.jtb_login_icn_lock);
                } else {
                    RL_sign_in_password_sure_cancel.setVisibility(View.VISIBLE);
                    RL_sign_in_password_sure.setBackgroundResource(R.drawable.jtb_login_icn_lock_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_sign_in_password_sure_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_sign_in_password_sure.setText("");
            }
        });
        /*注册按钮*/
        RL_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        //获取ClientID
        clientId = Global.getClientId(this);

        // Both cases show a toast and dismiss the progress dialog, because the error path of the
        // request never reaches onCompleted, where the dialog is otherwise dismissed.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(NoCodeSignInActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(NoCodeSignInActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

        //获取定位信息
        initLocation();
    }

    /**
     * The checks run in order and only the first failure is shown. For example, a filled first
     * number with a different second number reports the mismatch even when the password is empty.
     * A password of 5 characters is rejected, while one of 6 passes.
     */
    private void register(){
        final String account = ET_sign_in_account.getText().toString();
        final String account_2 = ET_sign_in_secondAccount.getText().toString();
        final String password = ET_sign_in_password.getText().toString();
        final String password_2 = ET_sign_in_password_sure.getText().toString();
        if (account.equals("")){
            Utils.show(this, R.string.sign_in_input_phone);
        }else if (!account_2.equals(account)){
            Utils.show(this, "两次手机号输入不一致！");
        }else if (password.equals("")){
            Utils.show(this, R.string.sign_in_input_password);
        }else if (password.length() < 6){
            Utils.show(this, R.string.sign_in_input_password_length);
        }else if (password_2.equals("")){
            Utils.show(this, R.string.sign_in_input_password_2);
        }else if (!password.equals(password_2)){
            Utils.show(this, R.string.sign_in_input_password_no_consistent);
        }else if(!loginPolicyCheckbox.isChecked()){
            Utils.show(this, "请先阅读并同意用户协议以及隐私政策");
        }else{
            //获取第三方推送的Client,为空就取另外一个值
            if (clientId.equals("")) {
                clientId = PushManager.getInstance().getClientid(NoCodeSignInActivity.this);
                if (clientId == null) {
                    clientId = "";
                }
            }
            // Only the digest of the password is sent, never the typed text; the invite-code
            // argument is always empty from this screen, and client_type is passed as "1".
            RegisterWebServer(account, MD5.getKeyedDigest(password, ""), "", adCode,
                    clientId, "1");
        }

    }

    /**
     * 注册接口
     * @param phone 用户名
     * @param pass 密码
     * @param invite_code 邀请码
     * @param ad_code 定位码
     * @param client_id 第三方推送码
     * @param client_type 固定为1
     */
    private void RegisterWebServer(String phone, String pass, String invite_code,
                                   String ad_code, String client_id, String client_type) {
        // The progress dialog stays up until onCompleted or the handler for the error thread
        // dismisses it.
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_RegisterIngPleaseWait), false);
        // The call runs on the IO scheduler and its results come back on the main thread, so
        // onNext can show toasts and finish the activity directly.
        getMainHttpMethods().getApiService().getRegister(phone, pass, invite_code, ad_code,
                client_id, "1", client_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread so the network probe does not block the
                        // main thread; its result reaches the UI only through myHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 判断当前手机网络状态
                                if (Utils.ping()) {
                                    // 有网,服务器或字段的问题
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    // 无网
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        // A null response or null state counts as a server error; a non-success
                        // state shows the server's message when there is one, and the generic
                        // failure text otherwise.
                        if(registerResponse != null){
                            if(registerResponse.state != null){
                                if(registerResponse.state.equals(Constants.SUCCESS)){
                                    Utils.show(NoCodeSignInActivity.this, R.string.Dialog_RegisterSuccess);
                                    // Closes the sign-in activity by its registered name as well
                                    // as this screen, so a successful registration does not return
                                    // the user to that screen.
                                    BaseApplication.destroyActivity("module.login.SignInActivity");
                                    finish();
                                }else{
                                    if(registerResponse.message != null && !registerResponse.message.equals("")){
                                        Utils.show(NoCodeSignInActivity.this, registerResponse.message);
                                    }else{
                                        Utils.show(NoCodeSignInActivity.this, R.string.Dialog_RegisterFail);
                                    }
                                }
                            }else{
                                Utils.show(NoCodeSignInActivity.this, R.string.Wrong_WebService);
                            }
                        }else{
                            Utils.show(NoCodeSignInActivity.this, R.string.Wrong_WebService);
                        }

                    }
                });
    }

    /*点击signIn_password_vShowOrHidePassword，控制密码明文显示或密文显示*/
    @OnClick(R.id.signIn_password_vShowOrHidePassword)
    public void onPasswordShowOrHidePasswordClick() {
        // Each tap flips the flag, swaps the eye icon and swaps the transformation method between
        // masked and plain text.
        if (passwordShow) {//原本显示状态，现变为文字隐藏
            passwordShow = false;
            signIn_password_vShowOrHidePassword.setBackgroundResource(R.drawable.yingchang);
            ET_sign_in_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation swap, so
            // typing carries on after the last character.
            ET_sign_in_password.setSelection(ET_sign_in_password.getText().toString().length());
        } else {//原本隐藏状态，现变为文字显示
            passwordShow = true;
            signIn_password_vShowOrHidePassword.setBackgroundResource(R.drawable.xianshi);
            ET_sign_in_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ET_sign_in_password.setSelection(ET_sign_in_password.getText().toString().length());
        }
    }

    /*点击signIn_password_sure_vShowOrHidePassword，控制确认密码明文显示或密文显示*/
    @OnClick(R.id.signIn_password_sure_vShowOrHidePassword)
    public void onPasswordSureShowOrHidePasswordClick() {
        // Works the same way as the password toggle, but on the confirmation field and its own
        // flag, so the two fields can be shown or masked separately.
        if (passwordSureShow) {//原本显示状态，现变为文字隐藏
            passwordSureShow = false;
            signIn_password_sure_vShowOrHidePassword.setBackgroundResource(R.drawable.yingchang);
            ET_sign_in_password_sure.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ET_sign_in_password_sure.setSelection(ET_sign_in_password_sure.getText().toString().length());
        } else {//原本隐藏状态，现变为文字显示
            passwordSureShow = true;
            signIn_password_sure_vShowOrHidePassword.setBackgroundResource(R.drawable.xianshi);
            ET_sign_in_password_sure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ET_sign_in_password_sure.setSelection(ET_sign_in_password_sure.getText().toString().length());
        }
    }

}
