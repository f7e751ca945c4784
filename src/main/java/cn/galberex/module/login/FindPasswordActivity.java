/*
 * Runs a three-stage password reset: the user enters a phone number and requests an SMS code, the
 * server checks that code, then a new password typed twice is hashed and submitted. Each stage
 * shows its own LinearLayout case and hides the previous one, and the process views are recoloured
 * to mark progress. All requests go through getMainHttpMethods() on the io scheduler and report on
 * the main thread. On failure a thread pings and reports through myHandler, whose listener set in
 * init shows a message and closes the progress dialog. The get-code button stays disabled while a
 * request or the CalcTimeTask countdown runs.
 */
package cn.galberex.module.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.findPwdResponse;
import cn.galberex.response.signResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.igexin.sdk.PushManager;
import com.tendcloud.tenddata.TCAgent;

import java.text.MessageFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.RL_nav)
    RelativeLayout RLNav;

    /**
     * Container for the first stage (account and code); it is hidden once checkCode reports
     * success.
     */
    @BindView(R.id.LL_Find_pwd_account_case)
    LinearLayout LLFindPwdAccountCase;
    @BindView(R.id.ET_Find_pwd_account)
    EditText ETFindPwdAccount;
    @BindView(R.id.RL_Find_pwd_account_cancel)
    RelativeLayout RLFindPwdAccountCancel;
    @BindView(R.id.LL_Find_pwd_account)
    LinearLayout LLFindPwdAccount;
    @BindView(R.id.ET_Find_pwd_verification)
    EditText ETFindPwdVerification;
    @BindView(R.id.RL_Find_pwd_verification_cancel)
    RelativeLayout RLFindPwdVerificationCancel;
    @BindView(R.id.LL_Find_pwd_verification)
    LinearLayout LLFindPwdVerification;
    @BindView(R.id.RL_Find_pwd_get_verification)
    RelativeLayout RLFindPwdGetVerification;
    @BindView(R.id.RL_Find_pwd_next)
    RelativeLayout RLFindPwdNext;

    /**
     * Container for the second stage (new password and confirmation); it is shown after the code
     * check passes and hidden after the reset succeeds.
     */
    @BindView(R.id.LL_Find_pwd_case)
    LinearLayout LLFindPwdCase;
    @BindView(R.id.ET_Find_pwd)
    EditText ETFindPwd;
    @BindView(R.id.RL_Find_pwd_cancel)
    RelativeLayout RLFindPwdCancel;
    @BindView(R.id.LL_Find_pwd)
    LinearLayout LLFindPwd;
    @BindView(R.id.ET_Find_pwd_sure)
    EditText ETFindPwdSure;
    @BindView(R.id.RL_Find_pwd_sure_cancel)
    RelativeLayout RLFindPwdSureCancel;
    @BindView(R.id.LL_Find_pwd_sure)
    LinearLayout LLFindPwdSure;
    @BindView(R.id.RL_Find_pwd_done)
    RelativeLayout RLFindPwdDone;

    /**
     * Progress-indicator views: 3 and 4 are recoloured after the code check, and 5, 6 and 7 after
     * a successful reset. 1 and 2 are not changed anywhere in this class.
     */
    @BindView(R.id.RL_Find_pwd_process_1)
    RelativeLayout RLFindPwdProcess1;
    @BindView(R.id.RL_Find_pwd_process_2)
    RelativeLayout RLFindPwdProcess2;
    @BindView(R.id.RL_Find_pwd_process_3)
    RelativeLayout RLFindPwdProcess3;
    @BindView(R.id.RL_Find_pwd_process_4)
    RelativeLayout RLFindPwdProcess4;
    @BindView(R.id.RL_Find_pwd_process_5)
    RelativeLayout RLFindPwdProcess5;
    @BindView(R.id.RL_Find_pwd_process_6)
    RelativeLayout RLFindPwdProcess6;
    @BindView(R.id.RL_Find_pwd_process_7)
    RelativeLayout RLFindPwdProcess7;

    /**
     * Final stage, shown only after getFindPwd returns success; its login button calls goWhere.
     */
    @BindView(R.id.LL_Find_pwd_success_case)
    LinearLayout LLFindPwdSuccessCase;
    @BindView(R.id.RL_Find_pwd_login)
    RelativeLayout RLFindPwdLogin;

    /**
     * Label inside the get-code button; CalcTimeTask writes the remaining seconds here, and
     * message 1002 restores the normal text.
     */
    @BindView(R.id.TV_Find_pwd_get_verification)
    TextView TVFindPwdGetVerification;

    /**
     * Read from the LOGIN_GO_WHERE extra. -1 means the extra was absent, and onCreate then closes
     * the screen with an error toast. Nothing else in this class reads it after that check.
     */
    private int loginTo = -1;

    private Bundle bundle;

    /**
     * Countdown length in seconds; nowSecond is reset to this value each time a code is sent
     * successfully.
     */
    private final int defaultSecond = 60;

    /**
     * Remaining seconds shown by CalcTimeTask, lowered by one on each tick.
     */
    private int nowSecond = defaultSecond;


    /**
     * Push client id sent with the reset request. It is loaded in init and, if still empty at
     * submit time, fetched again from PushManager.
     */
    private String clientId = "";

    /**
     * Carries both the countdown ticks and the result messages 0, 1 and 1002 that the listener
     * registered in init handles.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Binding must come before init and initListener, because both touch the @BindView fields,
        // which stay null until bound.
        ButterKnife.bind(this);

        bundle = new Bundle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            loginTo = bundle.getInt("LOGIN_GO_WHERE", -1);
            // A bundle without the key returns the -1 default and is treated the same as a missing
            // bundle.
            if (loginTo == -1) {
                Utils.show(FindPasswordActivity.this, getString(R.string.APPInsideError));
                // finish only schedules the close, so the rest of onCreate still runs after this
                // toast.
                FindPasswordActivity.this.finish();
            }
        } else {
            Utils.show(FindPasswordActivity.this, getString(R.string.APPInsideError));
            FindPasswordActivity.this.finish();
        }

        //自动填入账号栏
        String account = Global.getUserAccount(this);
        // The TextWatchers are attached later in initListener, so this prefill does not make the
        // clear button visible.
        if (!account.equals("")) {
            ETFindPwdAccount.setText(account);
            ETFindPwdAccount.setSelection(account.length());
        }

        //初始化信息
        init();
        //设置点击事件监听器
        initListener();
    }

    //初始化点击事件监听器
    private void initListener() {
        //返回键
        RLNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(v);
                FindPasswordActivity.this.finish();
            }
        });

        //变更删除键的显示
        ETFindPwdAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field has text. INVISIBLE keeps its
                // layout space, so the row does not shift as it toggles.
                if (s.length() == 0) {
                    RLFindPwdAccountCancel.setVisibility(View.INVISIBLE);
                } else {
                    RLFindPwdAccountCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //清除输入框内容
        RLFindPwdAccountCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETFindPwdAccount.setText("");
            }
        });

        ETFindPwdVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-button rule as the account field, applied to the code field.
                if (s.length() == 0) {
                    RLFindPwdVerificationCancel.setVisibility(View.INVISIBLE);
                } else {
                    RLFindPwdVerificationCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RLFindPwdVerificationCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETFindPwdVerification.setText("");
            }
        });

        RLFindPwdGetVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdentifyCode();
            }
        });

        RLFindPwdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here. Whether the code matches is decided by the
                // server in CheckCodeServer, which also advances to the second stage.
                if (ETFindPwdAccount.getText().toString().equals("")) {
                    Utils.show(FindPasswordActivity.this, "手机号不能为空");
                } else if (ETFindPwdVerification.getText().toString().equals("")) {
                    Utils.show(FindPasswordActivity.this, "验证码不能为空");
                } else {
                    CheckCodeServer(ETFindPwdAccount.getText().toString(), ETFindPwdVerification.getText().toString());
                }
            }
        });

        ETFindPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-button rule, for the new-password field.
                if (s.length() == 0) {
                    RLFindPwdCancel.setVisibility(View.INVISIBLE);
                } else {
                    RLFindPwdCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RLFindPwdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETFindPwd.setText("");
            }
        });

        ETFindPwdSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-button rule, for the confirmation field.
                if (s.length() == 0) {
                    RLFindPwdSureCancel.setVisibility(View.INVISIBLE);
                } else {
                    RLFindPwdSureCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RLFindPwdSureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETFindPwdSure.setText("");
            }
        });

        RLFindPwdDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                find();
            }
        });

        RLFindPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWhere();
            }
        });
    }

    private void init() {
        clientId = Global.getClientId(this);
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message message) {
                // 1002 ends the countdown and re-enables the get-code button. 1 means a request
                // failed although ping succeeded, and 0 means ping failed. Only 0 and 1 close the
                // progress dialog, because they replace the onCompleted that a failed request
                // never reaches.
                switch (message.what) {
                    case 1002:
                        // Drops any CalcTimeTask still queued before the button is reset, so a
                        // later countdown cannot overlap the old one.
                        myHandler.removeCallbacks(CalcTimeTask);
                        RLFindPwdGetVerification.setClickable(true);
                        TVFindPwdGetVerification.setText(R.string.sign_in_gain_more);
                        break;
                    case 1:
                        Utils.show(FindPasswordActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    case 0:
                        Utils.show(FindPasswordActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageStart in onResume and onPageEnd here use the same page name, so TCAgent can pair
        // the two calls.
        TCAgent.onPageEnd(this, "找回密码页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "找回密码页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the countdown does not keep posting after the activity is
        // destroyed.
        myHandler.removeCallbacks(CalcTimeTask);
    }

    private void getIdentifyCode() {
        String account = ETFindPwdAccount.getText().toString();
        if (account.equals("")) {
            Utils.show(FindPasswordActivity.this, R.string.sign_in_input_phone);
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes. Every failure
        // path in getIdentifyCodeWebService re-enables it, and after a success it stays disabled
        // until CalcTimeTask sends 1002.
        RLFindPwdGetVerification.setClickable(false);
        getIdentifyCodeWebService(account, "1");
    }

    private void getIdentifyCodeWebService(String account, String type) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetCodePleaseWait), false);

        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread)
        // returns the callbacks there so they can touch views.
        getMainHttpMethods().getApiService().getIdentifyCode(account, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<signResponse>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava a stream ends with either onCompleted or onError, never both.
                        // So after any server answer, even a failure state, the dialog closes
                        // here; after an error, the handler messages close it.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RLFindPwdGetVerification.setClickable(true);
                        // Utils.ping runs on a new thread so the check stays off the main thread.
                        // Its result reaches the UI only as message 0 or 1 through myHandler.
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
                    public void onNext(signResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                // The countdown restarts from defaultSecond. With 60, the label
                                // first reads 60秒, and about 60 seconds later it reads 0秒, just
                                // before nowSecond drops to -1 and 1002 resets it.
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(FindPasswordActivity.this, getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage));
                                    nowSecond = defaultSecond;
                                    myHandler.post(CalcTimeTask);
                                } else {
                                    RLFindPwdGetVerification.setClickable(true);
                                    // A non-empty server message is shown as it is. An empty
                                    // message falls back to a generic failure string, and a null
                                    // one to the web-service error.
                                    if (baseResponse.message != null) {
                                        if (baseResponse.message.equals("")) {
                                            Utils.show(FindPasswordActivity.this, getString(R.string.GettingCodeFail));
                                        } else {
                                            Utils.show(FindPasswordActivity.this, baseResponse.message);
                                        }
                                    } else {
                                        Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                                    }
                                }
                            } else {
                                RLFindPwdGetVerification.setClickable(true);
                                Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            RLFindPwdGetVerification.setClickable(true);
                            Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    private void find() {
        String phone = ETFindPwdAccount.getText().toString();
        String code = ETFindPwdVerification.getText().toString();
        String pwd = ETFindPwd.getText().toString();
        String rpPwd = ETFindPwdSure.getText().toString();

        // Checks run in order and only the first failing one is shown. The phone and code are sent
        // again because getFindPwd takes them alongside the new password.
        if (phone.equals("")) {
            Utils.show(FindPasswordActivity.this, R.string.sign_in_input_phone);
        } else if (code.equals("")) {
            Utils.show(FindPasswordActivity.this, "请输入手机验证码！");
        } else if (pwd.equals("")) {
            Utils.show(FindPasswordActivity.this, R.string.sign_in_input_password);
        } else if (pwd.length() < 6) {
            Utils.show(FindPasswordActivity.this, R.string.sign_in_input_password_length);
        } else if (rpPwd.equals("")) {
            Utils.show(FindPasswordActivity.this, R.string.sign_in_input_password_2);
        } else {
            // Hashing happens only after both entries match, and FindWebServer receives only
            // passwordMd5, never the typed text.
            if (pwd.equals(rpPwd)) {
                String passwordMd5 = MD5.getKeyedDigest(pwd, "");
                // Falls back to PushManager only when init left clientId empty. A null result
                // becomes an empty string, so FindWebServer always gets a non-null id.
                if (clientId.equals("")) {
                    clientId = PushManager.getInstance().getClientid(FindPasswordActivity.this);
                    if (clientId == null) {
                        clientId = "";
                    }
                }
                FindWebServer(phone, passwordMd5, code, clientId);
            } else {
                Utils.show(FindPasswordActivity.this, R.string.sign_in_input_password_no_consistent);
            }
        }
    }

    private void CheckCodeServer(String account, String code) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_CheckCodeing), true);
        getMainHttpMethods().getApiService().checkCode(account, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same ping-and-report pattern as the get-code request. There is no button
                        // to re-enable here, since the Next button is never disabled.
                        new Thread(() -> {
                            if (Utils.ping()) {
                                myHandler.sendEmptyMessage(1);
                            } else {
                                myHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                // Advances to the second stage: steps 3 and 4 turn blue, the
                                // account case is hidden and the password case is shown.
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(FindPasswordActivity.this, getString(R.string.FindPassword_CodeSuccess));
                                    RLFindPwdProcess3.setBackgroundResource(R.color.BG_Blue_17B3EF);
                                    RLFindPwdProcess4.setBackgroundResource(R.drawable.jtb_icn_edit_blue);
                                    LLFindPwdAccountCase.setVisibility(View.GONE);
                                    LLFindPwdCase.setVisibility(View.VISIBLE);
                                } else {
                                    if (baseResponse.message != null) {
                                        if (baseResponse.message.equals("")) {
                                            Utils.show(FindPasswordActivity.this, getString(R.string.FindPassword_WrongCode));
                                        } else {
                                            Utils.show(FindPasswordActivity.this, baseResponse.message);
                                        }
                                    } else {
                                        Utils.show(FindPasswordActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(FindPasswordActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(FindPasswordActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });

    }

    private void FindWebServer(String phoneNumber, String passwordMd5, String code, String clientId) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_FindPasswordIngPleaseWait), false);
        getMainHttpMethods().getApiService().getFindPwd(phoneNumber, passwordMd5, code, clientId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<findPwdResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(findPwdResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                // Advances to the final stage: steps 5, 6 and 7 are marked done,
                                // the password case gives way to the success case, and the
                                // returned session key is saved through Global.
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(FindPasswordActivity.this, getString(R.string.FindPassword_Success));
                                    RLFindPwdProcess5.setBackgroundResource(R.color.BG_Blue_17B3EF);
                                    RLFindPwdProcess7.setBackgroundResource(R.color.BG_Blue_17B3EF);
                                    RLFindPwdProcess6.setBackgroundResource(R.drawable.jtb_icn_choose_blue);
                                    LLFindPwdCase.setVisibility(View.GONE);
                                    LLFindPwdSuccessCase.setVisibility(View.VISIBLE);
                                    Global.setSessionKey(FindPasswordActivity.this, baseResponse.content.sessionKey);
                                } else {
                                    if (baseResponse.message != null) {
                                        if (baseResponse.message.equals("")) {
                                            Utils.show(FindPasswordActivity.this, getString(R.string.FindPassword_Fail));
                                        } else {
                                            Utils.show(FindPasswordActivity.this, baseResponse.message);
                                        }
                                    } else {
                                        Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                                    }
                                }
                            } else {
                                Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(FindPasswordActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Countdown tick. It writes nowSecond to the label, lowers it, then either reposts itself 1000
     * ms later or sends 1002 once the value drops below zero. Starting at 60, this gives 61
     * labels, 60 down to 0.
     */
    private Runnable CalcTimeTask = new Runnable() {
        public void run() {
            // The null check keeps a tick that runs after the views are gone from touching the
            // label.
            if (TVFindPwdGetVerification != null) {
                TVFindPwdGetVerification.setText(MessageFormat.format("{0}秒", nowSecond));
            }
            nowSecond--;
            if (nowSecond < 0) {
                myHandler.sendEmptyMessage(1002);
            } else {
                myHandler.postDelayed(this, 1000);
            }
        }
    };

    private void goWhere() {
        // Asks BaseApplication to destroy the activity registered under this name before finishing
        // this one, so both close when the user chooses to log in.
        BaseApplication.destroyActivity("module.login.ChangeActivity");
        this.finish();
    }
}
