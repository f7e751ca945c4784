/*
 * Login screen that checks the entered phone number, password and policy consent, sends the login
 * request, and on success stores the returned session data before routing to a screen picked by
 * the caller. onCreate binds the views, starts the push service and reads the destination code
 * from the LOGIN_GO_WHERE extra; without that code it shows an error and finishes. initListener
 * wires the input and button handlers, and init prefills the saved account. Login validates the
 * input, then LoginWebService runs the request on an I/O thread and handles the reply on the main
 * thread. goWhere maps loginTo to the next activity.
 */
package cn.galberex.module.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.LoginContent;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.dealAccident.DealAccidentActivity;
import cn.galberex.module.getui.DemoIntentService;
import cn.galberex.module.getui.DemoPushService;
import cn.galberex.module.illegalreport.IllegalReportActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.mycar.MyCarInfoActivity;
import cn.galberex.module.parkingfind.FindActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.module.yiche.YiCheActivity;
import cn.galberex.response.loginResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;
import cn.galberex.utils.Utils;
import cn.galberex.view.CheckBoxSample;

import com.igexin.sdk.PushManager;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Shared scratch bundle: it first holds the incoming extras, then each click handler replaces
     * it with the extras for the next screen.
     */
    private Bundle bundle;
    /**
     * Loaded in init from the stored account and compared with the phone returned on login to
     * detect an account switch.
     */
    private String userAccount;// 保存账号
    /**
     * Set from the stored client ID in onCreate. If it is still empty at login time, it is fetched
     * from the push manager, with null mapped back to empty.
     */
    private String clientId = "";
    private int loginTo = -1;// 登陆后要进入的界面的编号,-1没有值,9快速找车，1注销返回上一个界面，2待处理事件——>车辆信息，3我的车辆，5待处理事件——>快速处理，6待处理事件——>一键举报，7易车， 0首页——————<我的
    /**
     * exitCount and exitSec drive the press-back-twice rule in onKeyDown; exitSec keeps the value
     * of Utils.getNowSec at the first press.
     */
    private int exitCount = 0;
    private long exitSec = 0;

    @BindView(R.id.RL_Login)
    RelativeLayout RL_Login;
    @BindView(R.id.RL_Login_sign_in)
    RelativeLayout RLLoginSignIn;
    @BindView(R.id.RL_Login_Forgot)
    RelativeLayout RLLoginForgot;
    @BindView(R.id.RL_login_b)
    ImageView RLLoginB;
    @BindView(R.id.ET_Login_account)
    EditText ET_Login_account;
    @BindView(R.id.RL_input_account_cancel)
    RelativeLayout RL_input_account_cancel;
    @BindView(R.id.RL_login_icn_user)
    RelativeLayout RL_login_icn_user;
    @BindView(R.id.LL_login_icn_user)
    LinearLayout LLLoginIcnUser;
    @BindView(R.id.ET_Login_password)
    EditText ET_Login_password;
    @BindView(R.id.RL_input_password_cancel)
    RelativeLayout RL_input_password_cancel;
    @BindView(R.id.RL_login_icn_lock)
    RelativeLayout RL_login_icn_lock;
    @BindView(R.id.LL_login_icn_lock)
    LinearLayout LLLoginIcnLock;
    @BindView(R.id.login_policy_checkbox)
    CheckBoxSample checkBoxSample;//登录页隐私政策
    @BindView(R.id.login_policy_layout)
    LinearLayout loginPolicyLayout;//登录页隐私政策
    @BindView(R.id.login_policy_text)
    TextView loginPolicyText;//登录页隐私政策


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Push initialisation and intent service registration run on every creation of this screen
        // and use the application context.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

        bundle = new Bundle();
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields the default -1, which is handled the same as having no extras
            // at all: show the internal error, cancel the alarm with exceptions ignored, and
            // finish.
            loginTo = bundle.getInt("LOGIN_GO_WHERE", -1);
            if (loginTo == -1) {
                Utils.show(this, getString(R.string.APPInsideError));
                // 取消闹钟
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
            }
        } else {
            Utils.show(this, getString(R.string.APPInsideError));
            // 取消闹钟
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }
        // Cached client ID; it may be empty, in which case Login asks the push manager again.
        clientId = Global.getClientId(this);

        initListener();

        init();

    }

    private void initListener() {
        // Offsets 7 to 20 run from the first opening quote to the end of the text, so one colour
        // span and one clickable span cover both quoted titles. A tap on either title opens the
        // same H5 page, with whichBlock "1007" in a fresh shared bundle.
        SpannableString string = new SpannableString("我已阅读并同意“用户协议”和“隐私政策”");
        //前景色文字
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#17B3EF")), 7, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bundle = new Bundle();
                bundle.putString("whichBlock","1007");
                bundle.putString("LinkUrl", "http://admin.app.example:8087/portal/html" +
                        "/zcys.html");
                Global.goNextActivity(LoginActivity.this, PublicH5Activity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing but removes the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        },7,20,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        loginPolicyText.setText(string);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        loginPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        ET_Login_account.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear button and shows the plain user icon; any text shows
                // the button and the blue icon. INVISIBLE keeps the button's layout space.
                // Clearing through the button also passes through here, which restores the empty
                // state.
                if (s.length() == 0) {
                    RL_input_account_cancel.setVisibility(View.INVISIBLE);
                    RL_login_icn_user.setBackgroundResource(R.drawable.jtb_login_icn_user);
                } else {
                    RL_input_account_cancel.setVisibility(View.VISIBLE);
                    RL_login_icn_user.setBackgroundResource(R.drawable.jtb_login_icn_user_blue);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        RL_input_account_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ET_Login_account.setText("");
            }
        });

        // Mirrors the account watcher for the password field and its lock icon.
        ET_Login_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    RL_input_password_cancel.setVisibility(View.INVISIBLE);
                    RL_login_icn_lock.setBackgroundResource(R.drawable.jtb_login_icn_lock);
                } else {
                    RL_input_password_cancel.setVisibility(View.VISIBLE);
                    RL_login_icn_lock.setBackgroundResource(R.drawable.jtb_login_icn_lock_blue);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        RL_input_password_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ET_Login_password.setText("");
            }
        });

        RL_Login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Login();
            }
        });
        RLLoginSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sign-up and forgot-password handlers both forward the same loginTo, so those
                // screens receive the destination code this screen was given.
                bundle = new Bundle();
                bundle.putInt("LOGIN_GO_WHERE", loginTo);
                // 取消闹钟
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                Global.goNextActivity(LoginActivity.this, SignInActivity.class, bundle);
            }
        });
        RLLoginForgot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putInt("LOGIN_GO_WHERE", loginTo);
                // 取消闹钟
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                Global.goNextActivity(LoginActivity.this, FindPasswordActivity.class, bundle);
            }
        });
    }

    private void init() {
        userAccount = Global.getUserAccount(this);
        // Prefills only a non-empty stored account and places the cursor after it. userAccount
        // must be non-null here because equals is called on it, and again later in onNext.
        if (!userAccount.equals("")) {
            ET_Login_account.setText(userAccount);
            ET_Login_account.setSelection(userAccount.length());// 设置光标位置在文字末尾
        }

        // Only the password field gets the editor-action listener, so the keyboard action there
        // submits the form.
        ET_Login_password.setOnEditorActionListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Start and end for the analytics page are paired with resume and pause under the same
        // page name.
        TCAgent.onPageEnd(this, "登录页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "登录页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitCount += 1;
                // Trace: the first back press sets exitCount to 1, records the time and shows the
                // hint. A second press makes it 2 and checks the gap. Presses at 10 then 12 give a
                // gap of 2, which is within 3, so the count stays 2 and the app exits. Presses at
                // 10 then 15 give a gap of 5, which resets the count to 0 and shows the hint
                // again, so the next press counts as the first.
                if (exitCount >= 1 && exitCount < 2) {
                    exitSec = Utils.getNowSec();
                    Utils.show(this, getString(R.string.Press_More_Exit_Progress));
                } else {
                    long now = Utils.getNowSec();
                    if (Math.abs(exitSec - now) > 3) {
                        exitCount = 0;
                        Utils.show(this, getString(R.string.Press_More_Exit_Progress));
                    } else {
                        exitCount = 2;
                    }
                }
                // Exiting first calls BaseApplication.destroyAll, then finishes this activity.
                if (exitCount >= 2) {
                    exitCount = 0;
                    BaseApplication.destroyAll();
                    finish();
                }
                // Back is always consumed, so the default back handling never runs on this screen;
                // other keys fall through to the superclass.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void Login() {
        String accountText = ET_Login_account.getText().toString();
        String pwdText = ET_Login_password.getText().toString();

        // Checks run in order and stop at the first failure: empty account, then empty password,
        // then an unticked policy box. Only input that passes all three reaches the network call.
        if (accountText.equals("")) {
            Utils.show(this, "请输入手机号！");
        } else if (pwdText.equals("")) {
            Utils.show(this, "请输入密码！");
        } else if (!checkBoxSample.isChecked()) {
            Utils.show(LoginActivity.this, "请先阅读隐私政策并同意！");
        } else {
            if (clientId.equals("")) {
                clientId = PushManager.getInstance().getClientid(this);
                if (clientId == null) {
                    clientId = "";
                }
            }
            // The typed password is sent as the result of MD5.getKeyedDigest, together with type
            // "1".
            LoginWebService(accountText, MD5.getKeyedDigest(pwdText, ""), clientId, "1");
        }
    }

    /**
     * 登录后进入的界面
     */
    private void goWhere() {
        // Codes without a case here, such as 4, 8 or 10, do nothing and leave this screen open
        // after a successful login. Code 1 only finishes, returning to whatever started this
        // screen, and 11 opens RootActivity.
        switch (loginTo) {
            case 0:
                //首页——————<我的
                Global.goNextActivityAndFinish(this, UserInfoActivity.class, null);
                break;
            case 1:
                //注销返回上一个界面
                finish();
                break;
            case 2:
                //待处理事件——>车辆信息
                Global.goNextActivityAndFinish(this, MyCarInfoActivity.class, null);
                break;
            case 3:
                //我的车辆
                Global.goNextActivityAndFinish(this, MyCarActivity.class, null);
                break;
            case 5:
                //待处理事件——>快速处理
                Global.goNextActivityAndFinish(this, DealAccidentActivity.class, null);
                break;
            case 6:
                //待处理事件——>一键举报
                Global.goNextActivityAndFinish(this, IllegalReportActivity.class, null);
                break;
            case 7:
                //易车
                Global.goNextActivityAndFinish(this, YiCheActivity.class, null);
                break;
            case 9:
                //快速找车
                Global.goNextActivityAndFinish(this, FindActivity.class, null);
                break;
            case 11:
                //首页页面
                Global.goNextActivityAndFinish(this, RootActivity.class, null);
                break;
        }
    }

    /**
     * 账号登录
     *
     * @param account
     * @param password
     * @param clientId
     * @param type
     */
    private void LoginWebService(String account, String password, String clientId, String type) {

        // Non-cancelable progress dialog; it is dismissed only in onCompleted or onError.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.LoginingPleaseWait), false);

        // Callbacks run on the main thread because of observeOn below, so they can update views
        // and show toasts directly.
        Subscriber<loginResponse> subscriber = new Subscriber<loginResponse>() {
            @Override
                    public void onCompleted() {
                DismissProgressDialog();
            }
            @Override
            public void onError(Throwable throwable) {
                DismissProgressDialog();
                Utils.show(LoginActivity.this, R.string.Login_Wrong_Network);
            }
            @Override
            public void onNext(loginResponse loginResponse) {
                // A null reply, a null state, or a success with null content each show the generic
                // service error. A state other than success shows the server's message, or the
                // generic login failure text when that message is empty.
                if (loginResponse != null) {
                    if (loginResponse.state != null) {
                        if (loginResponse.state.equals(Constants.SUCCESS)) {
                            // 已登陆
                            LoginContent loginContent = loginResponse.content;
                            if (loginContent != null) {
                                Utils.show(LoginActivity.this, getString(R.string.Login_LoginSuccess));

                                // When the account has changed, this resets the read flag, stores
                                // the new phone and clears the stored push list. That happens
                                // before the new login's session key, avatar, nickname and gender
                                // are saved.
                                if (!userAccount.equals(loginContent.phone)) {
                                    Global.setIsReadWSYYXZ(LoginActivity.this, false);
                                    Global.setUserAccount(LoginActivity.this, loginContent.phone);
                                    // 如果登陆账号改了 删除推送
                                    Global.setTuiSongListResponse(LoginActivity.this, "");
                                }
                                Global.setSessionKey(LoginActivity.this, loginContent.session_Key);
                                Global.setUserAvatarUrl(LoginActivity.this, loginContent.iconURL);
                                Global.setUserNickname(LoginActivity.this, loginContent.account_name);
                                Global.setUserGender(LoginActivity.this, loginContent.gender);
                                // 取消闹钟
                                try {
                                    // The alarm is cancelled with exceptions ignored, so a failure
                                    // there still lets navigation proceed.
                                    setNeedAlarm(false);
                                } catch (Exception e) {
                                }
                                // Navigation comes last, after all user data is stored, so the
                                // next screen sees the new session.
                                goWhere();

                            } else {
                                Utils.show(LoginActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            String message = loginResponse.message;
                            if(message != null){
                                if(message.equals("")){
                                    Utils.show(LoginActivity.this, getString(R.string.Login_LoginFail));
                                }else {
                                    Utils.show(LoginActivity.this, message);
                                }
                            } else {
                                Utils.show(LoginActivity.this, R.string.Wrong_WebService);
                            }
                        }
                    } else {
                        Utils.show(LoginActivity.this, R.string.Wrong_WebService);
                    }
                } else {
                    Utils.show(LoginActivity.this, R.string.Wrong_WebService);
                }
            }
        };
        // Subscribes on the I/O scheduler so the request stays off the main thread; the last
        // argument, "1", is a fixed value passed alongside type.
        getMainHttpMethods().getApiService()
                .getLogin(account, password, clientId, type, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Called for editor actions on the password field, the only view given this listener; the
     * switch on the view ID ignores any other source.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.ET_Login_password:
                Login();
                break;
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // applies.
        return false;
    }
}
