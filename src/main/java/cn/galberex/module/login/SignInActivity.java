/*
 * Signs a new account up by phone number. The screen collects a phone number, an SMS verification
 * code, a password typed twice and a ticked terms box, then submits them to the registration
 * service. Requesting a code disables its button and starts a countdown: CalcTimeTask re-posts
 * itself on myHandler, and message 1002 ends it. Failed requests are sorted by a background ping
 * into myHandler messages 0 and 1, which the listener set in init reports. In parallel, a one-shot
 * location request started from onResume fills adCode, which Register sends with the push client
 * id.
 */
package cn.galberex.module.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.response.RegisterResponse;
import cn.galberex.response.signResponse;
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
import com.tendcloud.tenddata.TCAgent;

import java.text.MessageFormat;

import permissions.dispatcher.PermissionRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInActivity extends BaseActivity {
    /**
     * Length of the resend countdown in seconds; each new code request resets nowSecond to this
     * value.
     */
    private final int defaultSecond = 60;
    /**
     * Seconds still to show on the code button. CalcTimeTask counts it down, and onNext of the
     * code request resets it.
     */
    private int nowSecond = defaultSecond;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RL_nav_back;
    @BindView(R.id.RL_sign_in)
    RelativeLayout RL_sign_in;
    @BindView(R.id.RL_sign_in_get_verification)
    RelativeLayout RL_sign_in_get_verification;
    @BindView(R.id.RL_sign_in_account)
    RelativeLayout RL_sign_in_account;
    @BindView(R.id.RL_sign_in_verification)
    RelativeLayout RL_sign_in_verification;
    @BindView(R.id.RL_sign_in_password)
    RelativeLayout RL_sign_in_password;
    @BindView(R.id.RL_sign_in_password_sure)
    RelativeLayout RL_sign_in_password_sure;
    @BindView(R.id.RL_sign_in_account_cancel)
    RelativeLayout RL_sign_in_account_cancel;
    @BindView(R.id.RL_sign_in_verification_cancel)
    RelativeLayout RL_sign_in_verification_cancel;
    @BindView(R.id.RL_sign_in_password_cancel)
    RelativeLayout RL_sign_in_password_cancel;
    @BindView(R.id.RL_sign_in_password_sure_cancel)
    RelativeLayout RL_sign_in_password_sure_cancel;
    @BindView(R.id.LL_sign_in_Protocol)
    LinearLayout LL_sign_in_Protocol;
    @BindView(R.id.ET_sign_in_account)
    EditText ET_sign_in_account;
    @BindView(R.id.ET_sign_in_verification)
    EditText ET_sign_in_verification;
    @BindView(R.id.ET_sign_in_password)
    EditText ET_sign_in_password;
    @BindView(R.id.ET_sign_in_password_sure)
    EditText ET_sign_in_password_sure;
    @BindView(R.id.TV_sign_in_get_verification)
    TextView TV_sign_in_get_verification;
    /**
     * Holds the launching intent's extras at first, but the protocol span's click handler reuses
     * it for the extras it passes to the next screen.
     */
    private Bundle bundle;
    /**
     * Push client id sent with registration. Register asks the push SDK again while this is still
     * empty.
     */
    private String clientId = "";
    private int loginTo = -1;//登录后的跳转去向
    //定位相关
    private AMapLocationClient locationClient = null;
    // Set by a never-ask result, so the resume it causes does not ask again.
    private boolean isLocationNeverAsked = false;
    /**
     * District code from the latest location fix. It stays empty until the location listener
     * receives a fix, and Register sends whatever value it holds at submit time.
     */
    private String adCode = "";
    /**
     * Carries the countdown ticks and the result messages 0, 1 and 1002 back to the listener
     * installed in init.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Rejects a launch that has no extras or has no LOGIN_GO_WHERE value. finish() does not return
     * early, so the location client and listeners below are still set up, and onPause and
     * onDestroy rely on that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        bundle = new Bundle();
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            loginTo = bundle.getInt("LOGIN_GO_WHERE", -1);
            if (loginTo == -1) {
                Utils.show(this, getString(R.string.APPInsideError));
                finish();
            }
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            finish();
        }
        //定位实例化
        initLocation();
        // init must run before any request can post messages, because it installs the handler
        // listener that reacts to them.
        init();
        initListener();
    }

    @BindView(R.id.login_policy_checkbox)
    CheckBoxSample loginPolicyCheckbox;
    @BindView(R.id.login_policy_text)
    TextView loginPolicyText;
    @BindView(R.id.signIn_password_vShowOrHidePassword)
    View signIn_password_vShowOrHidePassword;
    @BindView(R.id.signIn_password_sure_vShowOrHidePassword)
    View signIn_password_sure_vShowOrHidePassword;
    private boolean passwordShow = false;//初始为隐藏
    private boolean passwordSureShow = false;//初始为隐藏
    @BindView(R.id.signIn_tvCantReceiveCode)
    TextView signIn_tvCantReceiveCode;

    private void initListener() {
        // Characters 7 to 20 run from the first opening quote to the end of the text. Both
        // agreement titles and the word between them therefore form one blue span and one
        // clickable span.
        SpannableString spannableString = new SpannableString("我已阅读并同意“用户协议”和“隐私政策”");
        spannableString.setSpan(new
                //协议变蓝色
                ForegroundColorSpan(Color.parseColor("#17B3EF")),
                7, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(new
                        ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Replaces the activity's bundle field with fresh extras holding
                                // the block id and page URL for the web page screen.
                                bundle = new Bundle();
                                bundle.putString("whichBlock", "1007");
                                bundle.putString("LinkUrl", "http://app-host.example:8087/static/html/zcys.html");
                                Global.goNextActivity(SignInActivity.this, PublicH5Activity.class, bundle);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Keeps the default link colouring from the superclass but drops
                                // the underline, so the span shows only the blue from the
                                // ForegroundColorSpan.
                                super.updateDrawState(ds);
                                //去掉下滑线
                                ds.setUnderlineText(false);
                            }
                        },
                7, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        // Without a LinkMovementMethod the ClickableSpan would not receive taps, which is why the
        // next line is required.
        loginPolicyText.setText(spannableString);
        //这个东西一定要加，否则点击协议，没用
        loginPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        //接收不到验证码
        signIn_tvCantReceiveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.goNextActivity(SignInActivity.this, NoCodeSignInActivity.class, null);
            }
        });
        //返回
        RL_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each of the four input fields has the same watcher pattern: on empty text it hides that
        // field's clear button and shows the grey icon, otherwise it shows the clear button and
        // the blue icon.
        ET_sign_in_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_account_cancel.setVisibility(View.GONE);
                    RL_sign_in_account.setBackgroundResource(R.drawable.jtb_login_icn_user);
                }
                else {
                    RL_sign_in_account_cancel.setVisibility(View.VISIBLE);
                    RL_sign_in_account.setBackgroundResource(R.drawable.jtb_login_icn_user_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting empty text fires the watcher above, so the clear button hides itself and the
        // icon turns grey again.
        RL_sign_in_account_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_sign_in_account.setText("");
            }
        });
        ET_sign_in_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_verification_cancel.setVisibility(View.GONE);
                    RL_sign_in_verification.setBackgroundResource(R.drawable.jtb_icn_auth_code);
                }
                else {
                    RL_sign_in_verification_cancel.setVisibility(View.VISIBLE);
                    RL_sign_in_verification.setBackgroundResource(R.drawable.jtb_icn_auth_code_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_sign_in_verification_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_sign_in_verification.setText("");
            }
        });
        RL_sign_in_get_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIdentifyCode shows a prompt and sends nothing when the phone field is empty.
                // The "can't receive code" link is hidden in every case and only comes back on
                // message 1002 or a daily-limit reply.
                getIdentifyCode();
                signIn_tvCantReceiveCode.setVisibility(View.GONE);
            }
        });
        ET_sign_in_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_password_cancel.setVisibility(View.GONE);
                    RL_sign_in_password.setBackgroundResource(R.drawable.jtb_login_icn_lock);
                }
                else {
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
        ET_sign_in_password_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_sign_in_password_sure_cancel.setVisibility(View.GONE);
                    RL_sign_in_password_sure.setBackgroundResource(R.drawable.jtb_login_icn_lock);
                }
                else {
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
        LL_sign_in_Protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Validation and submission both live in Register. This click only starts it.
        RL_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Register();
            }
        });
    }

    /**
     * Takes the stored client id first; an empty result is retried through the push SDK at submit
     * time in Register.
     */
    private void init() {
        clientId = Global.getClientId(SignInActivity.this);
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Messages 0 and 1 come from the ping threads of both requests. Both dismiss the
                // progress dialog, because after onError the subscriber's onCompleted does not
                // run. Message 1002 ends the code countdown.
                switch (msg.what) {
                    case 0:
                        Utils.show(SignInActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(SignInActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    case 1002:
                        // Removes any pending CalcTimeTask post so the countdown cannot resume
                        // after the button has been reset.
                        myHandler.removeCallbacks(CalcTimeTask);//全部停止
                        RL_sign_in_get_verification.setClickable(true);//可继续点击按钮
                        TV_sign_in_get_verification.setText(R.string.sign_in_gain_more);
                        signIn_tvCantReceiveCode.setVisibility(View.VISIBLE);
                        break;
                    default://其他情况
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //自定义统计，结束页面统计
        TCAgent.onPageEnd(SignInActivity.this, "注册首页");
        // Halts the location request whenever the screen leaves the foreground. onResume checks
        // permission again and can restart it.
        stopLocation();//停止定位
    }

    @Override
    protected void onResume() {
        super.onResume();
        //自定义统计，页面统计
        TCAgent.onPageStart(SignInActivity.this, "注册首页");
        // Runs the permission check on each resume unless the previous result was a
        // never-ask-again denial. Showing that denial pauses and resumes the screen, and the check
        // would otherwise prompt again at once.
        if (!isLocationNeverAsked) {
            SignInActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        }
        // The skip applies to one resume only, so later returns to the screen check again.
        isLocationNeverAsked = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no tick touches the views after the activity is gone.
        myHandler.removeCallbacks(CalcTimeTask);
        destroyLocation();//销毁定位
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the generated dispatcher, which picks showLocation or one
        // of the denial handlers.
        SignInActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called once the location permission is available. It configures and starts a single location
     * request whose result arrives in locationListener.
     */
    void showLocation() {
        //有权限
        startLocation(); //开始定位
    }

    //在拒绝后再次申请时执行本方法
    void showRationaleForLocation(final PermissionRequest request) {
        //没有权限
        try {
            // Wrapped in a try because any exception here is ignored, and the rationale dialog
            // must still be shown.
            setNeedAlarm(false);
        } catch (Exception e) {
            //崩溃不用管啊
        }
        // Non-cancelable, so the user must choose: Agree lets the request go on to the system
        // prompt, and Disagree cancels it.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(R.string.Dialog_Notice).content(R.string.Dialog_Location_Content).positiveText(R.string.Dialog_Agree).negativeText(R.string.Dialog_Disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.proceed();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                request.cancel();
            }
        }).cancelable(false).show();
    }

    /**
     * Shows a short message only. No location is requested, so adCode stays as it was.
     */
    void showDeniedForLocation() {
        //提示用户权限获取失败
        Utils.show(this, R.string.Dialog_Location_OnPermissionDenied);
    }

    /**
     * Sets the flag that makes the next onResume skip the permission check, then tells the user
     * that location is unavailable.
     */
    void showNeverAskForLocation() {
        isLocationNeverAsked = true;
        //提示用户由于权限申请被拒绝，无法该操作获取使用该功能
        Utils.show(this, R.string.Dialog_Location_OnNeverAskAgain);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check lets this run safely more than once. After it, locationClient is null, so
        // it must run only when no further start or stop calls can follow.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds fresh options on each start: high accuracy without GPS priority, a 30000 ms
        // network timeout, a reverse-geocoded address and a single fix.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置不使用gps优先
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        // 设置返回逆地理地址信息
        mOption.setNeedAddress(true);
        // 设置单次定位
        mOption.setOnceLocation(true);
        // A static setter, so the HTTP protocol choice applies to the location library as a whole,
        // not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置不使用传感器
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        // 设置使用缓存定位
        mOption.setLocationCacheEnable(true);
        // Because of setOnceLocation(true), each startLocation produces one fix, and the location
        // is not tracked continuously.
        return mOption;
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null callback leaves the previous adCode untouched. A non-null location overwrites
            // it with its district code.
            if (null != location) {
                adCode = location.getAdCode();
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Checks only that the phone field is not empty. Any other format checking is left to the
     * server's reply.
     */
    private void getIdentifyCode() {
        String account = ET_sign_in_account.getText().toString();
        if (account.equals("")) {
            Utils.show(this, R.string.sign_in_input_phone);
        }
        else {
            // Disables the button before the request, so repeated taps cannot send duplicate
            // requests. Each failure path of the request turns it back on.
            RL_sign_in_get_verification.setClickable(false);
            getIdentifyCodeWebService(account, "0");
        }
    }

    /**
     * Each tick shows nowSecond, decrements it and re-posts itself one second later. Starting at
     * 60, it shows 60 down to 0, and after 0 the value becomes -1, so it sends 1002 instead of
     * posting again.
     */
    private Runnable CalcTimeTask = new Runnable() {
        @Override
        public void run() {
            // Guards the bound view before writing the remaining seconds into it.
            if (TV_sign_in_get_verification != null) {
                TV_sign_in_get_verification.setText(MessageFormat.format("{0}秒", nowSecond));
            }
            nowSecond--;
            // The check comes after the decrement, so the label 0 is still shown for one full tick
            // before the reset.
            if (nowSecond < 0) {
                myHandler.sendEmptyMessage(1002);
            }
            else {
                myHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The request runs on the io scheduler, and all callbacks arrive on the main thread, which
     * lets them touch views directly.
     */
    private void getIdentifyCodeWebService(String account, String mobileType) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetingCodePleaseWait), false);
        Subscriber<signResponse> subscriber = new Subscriber<signResponse>() {
            @Override
            public void onCompleted() {
                DismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Turns the button back on at once. The ping thread decides whether message 0 (no
                // network) or message 1 (service fault) is shown.
                RL_sign_in_get_verification.setClickable(true);
                //如果联网不成功，尝试ping一下，判断断网还是服务器不正常
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The ping runs on its own thread, off the main thread. Its result returns
                        // to the main-thread listener only as a handler message.
                        if (Utils.ping()) {
                            //网络没问题，是服务器的问题
                            myHandler.sendEmptyMessage(1);
                        }
                        else {
                            //网络问题
                            myHandler.sendEmptyMessage(0);
                        }
                    }
                });
                thread.start();
            }

            @Override
            public void onNext(signResponse responseBody) {
                if (responseBody != null) {
                    if (responseBody.state != null) {
                        // Only a state equal to Constants.SUCCESS starts the countdown. The button
                        // then stays disabled until message 1002 re-enables it.
                        if (responseBody.state.equals(Constants.SUCCESS)) {
                            //成功
                            Utils.show(SignInActivity.this, getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage));
                            //开始计时
                            nowSecond = defaultSecond;
                            // The first tick runs without delay, so the label changes to the full
                            // count at once.
                            myHandler.post(CalcTimeTask);
                        }
                        else {
                            //失败
                            RL_sign_in_get_verification.setClickable(true);
                            if (responseBody.message != null) {
                                if (responseBody.message.equals("")) {
                                    Utils.show(SignInActivity.this, getString(R.string.GettingCodeFail));
                                }
                                else {
                                    Utils.show(SignInActivity.this, responseBody.message);
                                    // A reply text containing this phrase means the daily limit on
                                    // code requests is reached, so the "can't receive code" link
                                    // is offered at once.
                                    if (responseBody.message.contains("当天验证码申请超过")) {//当天申请次数超限
                                        signIn_tvCantReceiveCode.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            else {
                                Utils.show(SignInActivity.this, R.string.Wrong_WebService);
                            }
                        }
                    }
                    else {
                        RL_sign_in_get_verification.setClickable(true);
                        Utils.show(SignInActivity.this, R.string.Wrong_WebService);
                    }
                }
                else {
                    RL_sign_in_get_verification.setClickable(true);
                    Utils.show(SignInActivity.this, R.string.Wrong_WebService);
                }
            }
        };
        // The literal "0" is sent as the mobileType argument of the code request.
        getMainHttpMethods().getApiService().getIdentifyCode(account, mobileType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Checks run in a fixed order, and only the first failing one is reported. The phone, code,
     * password, password length (at least 6 characters), confirmation, match and terms box are
     * checked in that order.
     */
    private void Register() {
        String account = ET_sign_in_account.getText().toString();
        String identifyCode = ET_sign_in_verification.getText().toString();
        String password = ET_sign_in_password.getText().toString();
        String password_sure = ET_sign_in_password_sure.getText().toString();
        if (account.equals("")) {
            Utils.show(this, R.string.sign_in_input_phone);
        }
        else if (identifyCode.equals("")) {
            Utils.show(this, "请输入手机验证码！");
        }
        else if (password.equals("")) {
            Utils.show(this, R.string.sign_in_input_password);
        }
        else if (password.length() < 6) {
            // Example: "12345" has length 5 and stops here, even when the confirmation field
            // matches it.
            Utils.show(this, R.string.sign_in_input_password_length);
        }
        else if (password_sure.equals("")) {
            Utils.show(this, R.string.sign_in_input_password_2);
        }
        else if (!password.equals(password_sure)) {
            Utils.show(this, R.string.sign_in_input_password_no_consistent);
        }
        else if (!loginPolicyCheckbox.isChecked()){
            // The terms box is checked last, so missing or mismatched fields are reported before
            // it.
            Utils.show(this, "请先阅读并同意用户协议以及隐私政策");
        }
        else {
            // Retries the push SDK only while no id is known. A null answer becomes an empty
            // string, so the request always gets a non-null value.
            if (clientId.equals("")) {
                clientId = PushManager.getInstance().getClientid(this);
                if (clientId == null) {
                    clientId = "";
                }
            }
            // Sends the result of MD5.getKeyedDigest in place of the typed password. adCode is
            // empty when no location fix has arrived yet.
            RegisterWebServer(account, MD5.getKeyedDigest(password, ""), identifyCode, adCode, clientId, "0");
        }
    }

    /**
     * Sends the literal "1" in the position between clientId and deviceType. Network failures are
     * reported the same way as for the code request.
     */
    private void RegisterWebServer(String account, String password, String identifyCode, String adCode, String clientId, String deviceType) {
        // Non-cancelable progress dialog, dismissed by onCompleted or by handler messages 0 and 1.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_RegisterIngPleaseWait), false);
        Subscriber<RegisterResponse> subscriber = new Subscriber<RegisterResponse>() {
            @Override
            public void onCompleted() {
                DismissProgressDialog();
            }

            // No view state needs restoring here, unlike the code request, because nothing was
            // disabled before sending.
            @Override
            public void onError(Throwable e) {
                //如果联网不成功，尝试ping一下，判断断网还是服务器不正常
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.ping()) {
                            //网络没问题，是服务器的问题
                            myHandler.sendEmptyMessage(1);
                        }
                        else {
                            //网络问题
                            myHandler.sendEmptyMessage(0);
                        }
                    }
                });
                thread.start();
            }

            @Override
            public void onNext(RegisterResponse responseBody) {
                if (responseBody != null) {
                    if (responseBody.state != null) {
                        if (responseBody.state.equals(Constants.SUCCESS)) {
                            //成功
                            Utils.show(SignInActivity.this, R.string.Dialog_RegisterSuccess);
                            // Closes the screen after a successful registration. A failure keeps
                            // the screen open with the entered values.
                            finish();
                        }
                        else {
                            //失败
                            if (responseBody.message != null && !responseBody.message.equals("")) {
                                Utils.show(SignInActivity.this, responseBody.message);
                            }
                            else {
                                Utils.show(SignInActivity.this, R.string.Dialog_RegisterFail);
                            }
                        }
                    }
                    else {
                        Utils.show(SignInActivity.this, R.string.Wrong_WebService);
                    }
                }
                else {
                    Utils.show(SignInActivity.this, R.string.Wrong_WebService);
                }
            }
        };
        // Uses the same threading as the code request: io scheduler for the call, main thread for
        // the callbacks.
        getMainHttpMethods().getApiService().getRegister(account, password, identifyCode, adCode, clientId, "1", deviceType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Flips passwordShow and switches the field between masked and plain text, updating the eye
     * icon to match.
     */
    @OnClick(R.id.signIn_password_vShowOrHidePassword)
    public void onPasswordShowOrHidePasswordClick() {
        if (passwordShow){
            //已显示
            passwordShow = false;
            signIn_password_vShowOrHidePassword.setBackgroundResource(R.drawable.yingchang);
            ET_sign_in_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            ET_sign_in_password.setSelection(ET_sign_in_password.getText().toString().length());
        }else {
            //已隐藏
            passwordShow = true;
            signIn_password_vShowOrHidePassword.setBackgroundResource(R.drawable.xianshi);
            ET_sign_in_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ET_sign_in_password.setSelection(ET_sign_in_password.getText().toString().length());
        }
    }

    /**
     * Same toggle for the confirmation field, tracked by its own flag, so the two fields can be
     * shown or hidden independently.
     */
    @OnClick(R.id.signIn_password_sure_vShowOrHidePassword)
    public void onPasswordSureShowOrHidePasswordClick() {
        if (passwordSureShow){
            //已显示
            passwordSureShow = false;
            signIn_password_sure_vShowOrHidePassword.setBackgroundResource(R.drawable.yingchang);
            ET_sign_in_password_sure.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ET_sign_in_password_sure.setSelection(ET_sign_in_password_sure.getText().toString().length());
        }else {
            //已隐藏
            passwordSureShow = true;
            signIn_password_sure_vShowOrHidePassword.setBackgroundResource(R.drawable.xianshi);
            ET_sign_in_password_sure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ET_sign_in_password_sure.setSelection(ET_sign_in_password_sure.getText().toString().length());
        }
    }
}
