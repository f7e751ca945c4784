/*
 * Handles sign-in for a road-work application unit account and, when the server says so, a forced
 * first-time password change on the same screen. A login tap checks that both fields are filled,
 * digests the password and sends it with the session key through an RxJava call. The login
 * response sets unitLogin, saves account details through Global and either moves on to the next
 * screen or swaps the login block for the change-password block. The change-password confirm uses
 * the id stored in unitLogin. On network failure from either call, a background reachability check
 * posts code 0 or 1 to myHandler, which shows the matching error and dismisses the progress
 * dialog.
 */
package cn.galberex.module.roadWorkApply;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadWorkApply.mustKnow.UserShouldKnowActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.UnitLoginResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoadWorkApplyLoginActivity extends BaseActivity {
    @BindView(R.id.roadWorkApplyLogin_etNewPassword)
    EditText roadWorkApplyLogin_etNewPassword;
    @BindView(R.id.roadWorkApplyLogin_etConfirmNewPassword)
    EditText roadWorkApplyLogin_etConfirmNewPassword;
    @BindView(R.id.roadWorkApplyLogin_etUser)
    EditText roadWorkApplyLogin_etUser;
    @BindView(R.id.roadWorkApplyLogin_etPassword)
    EditText roadWorkApplyLogin_etPassword;
    @BindView(R.id.roadWorkApplyLogin_rlUserCancel)
    RelativeLayout roadWorkApplyLogin_rlUserCancel;
    @BindView(R.id.roadWorkApplyLogin_rlPasswordCancel)
    RelativeLayout roadWorkApplyLogin_rlPasswordCancel;
    @BindView(R.id.roadWorkApplyLogin_rlFirstPasswordCancel)
    RelativeLayout roadWorkApplyLogin_rlFirstPasswordCancel;
    @BindView(R.id.roadWorkApplyLogin_rlNewPasswordCancel)
    RelativeLayout roadWorkApplyLogin_rlNewPasswordCancel;
    @BindView(R.id.roadWorkApplyLogin_rlConfirmNewPasswordCancel)
    RelativeLayout roadWorkApplyLogin_rlConfirmNewPasswordCancel;
    @BindView(R.id.roadWorkApplyLogin_llLoginBlock)
    LinearLayout roadWorkApplyLogin_llLoginBlock;
    @BindView(R.id.roadWorkApplyLogin_llChangePasswordBlock)
    LinearLayout roadWorkApplyLogin_llChangePasswordBlock;
    @BindView(R.id.roadWorkApplyLogin_etFirstPassword)
    EditText roadWorkApplyLogin_etFirstPassword;
    /**
     * Re-read in onResume and sent with both login and password-reset requests.
     */
    private String sessionKey;
    /**
     * Receives code 0 when the reachability check fails and code 1 when it succeeds after a
     * request error. Its listener is installed in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Set only by a login response with state "0". onConfirmClick later reads its id, so the
     * change-password step depends on a login having succeeded first.
     */
    private UnitLoginResponse.UnitLogin unitLogin = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_work_apply_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the key on every resume picks up a value that another screen may have stored
        // while this one was paused.
        sessionKey = Global.getSessionKey(this);
        // This page-start call is paired with the page-end call in onPause under the same page
        // name.
        TCAgent.onPageStart(this, "占道施工登录界面(A)");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "占道施工登录界面(A)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     *     初始化视图
     */
    private void initView() {
        // The screen always starts in login mode. The change-password block becomes visible only
        // through the isResetPassword == 1 branch of the login response.
        roadWorkApplyLogin_llLoginBlock.setVisibility(View.VISIBLE);
        roadWorkApplyLogin_llChangePasswordBlock.setVisibility(View.GONE);
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Other message codes are ignored. In both handled cases the progress dialog is
                // dismissed here, because onError itself does not dismiss it.
                switch (msg.what) {
                    case 0:
                        Utils.show(RoadWorkApplyLoginActivity.this,
                                R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(RoadWorkApplyLoginActivity.this,
                                R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                }
            }
        });
        // Each input gets its own clear button with the same show or hide rule.
        editTextSetCancelButton(roadWorkApplyLogin_etUser, roadWorkApplyLogin_rlUserCancel);
        editTextSetCancelButton(roadWorkApplyLogin_etPassword, roadWorkApplyLogin_rlPasswordCancel);
        editTextSetCancelButton(roadWorkApplyLogin_etFirstPassword, roadWorkApplyLogin_rlFirstPasswordCancel);
        editTextSetCancelButton(roadWorkApplyLogin_etNewPassword, roadWorkApplyLogin_rlNewPasswordCancel);
        editTextSetCancelButton(roadWorkApplyLogin_etConfirmNewPassword, roadWorkApplyLogin_rlConfirmNewPasswordCancel);
    }

    /**
     *  输入框的叉号按钮的设置
     * @param etUser 输入框控件
     * @param rlUserCancel 叉号按钮
     */
    private void editTextSetCancelButton(EditText etUser, final RelativeLayout rlUserCancel) {
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button follows the text length. Tapping it calls setText(""), which fires
                // this method with length 0 and hides the button again.
                if (s.length() > 0) {
                    rlUserCancel.setVisibility(View.VISIBLE);
                } else {
                    rlUserCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     *    账号登录
     * @param id 会话key
     * @param userName 用户名
     * @param password 密码
     */
    private void unitLoginWebServer(String id, final String userName, String password) {
        // The dialog is closed in onCompleted on success, or through myHandler after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_LoginPleaseWait), false);
        // The request runs on the IO scheduler, and the callbacks run on the main thread, so they
        // can touch views directly.
        getMainHttpMethods().getApiService().unitLogin(id, userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnitLoginResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread instead of the main thread that onError is
                        // delivered on, and its result returns to the UI through myHandler. Ping
                        // true means the network works, so code 1 reports a service error; false
                        // gives code 0, a network error.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }
                        ).start();
                    }

                    @Override
                    public void onNext(UnitLoginResponse unitLoginResponse) {
                        if (unitLoginResponse != null) {
                            // "0" means success, "9" means the session key is no longer valid, and
                            // any other state shows the server's message, or a fixed failure text
                            // when that message is null or empty.
                            switch (unitLoginResponse.state) {
                                case "0":
                                    unitLogin = unitLoginResponse.data;
                                    if (unitLogin != null) {
                                        // The user name, credit code and unit name are saved
                                        // before isResetPassword is checked, so they are stored
                                        // even when a password change is still needed.
                                        Global.setRoadWorkApplyUserName(RoadWorkApplyLoginActivity.this, Utils.nullToString(userName));
                                        Global.setRoadWorkApplySocialCreditCode(RoadWorkApplyLoginActivity.this, Utils.nullToString(unitLogin.socialCreditCode));
                                        Global.setRoadWorkApplyUnitName(RoadWorkApplyLoginActivity.this, Utils.nullToString(unitLogin.unitName));
                                        // 0 means signed in with no change needed, 1 means the
                                        // password must be changed first, and any other value is
                                        // reported as a service error and leaves the screen as it
                                        // is.
                                        switch (unitLogin.isResetPassword) {
                                            case 0://无需修改密码
                                                Utils.show(RoadWorkApplyLoginActivity.this, "登录成功！");
                                                Global.setRoadWorkCompanyID(RoadWorkApplyLoginActivity.this, Utils.nullToString(unitLogin.id));
                                                // The company id is saved here only. In the case-1
                                                // path it is saved after a successful password
                                                // reset. isReadExplain 0 opens the application
                                                // screen with the read flag set to true. Any other
                                                // value opens the must-read notice with the flag set
                                                // to false.
                                                if (unitLogin.isReadExplain == 0) {//0 跳转占道施工申请
                                                    Global.setIsReadZDSGSQXZ(RoadWorkApplyLoginActivity.this, true);
                                                    try {
                                                        // Any exception from this call is swallowed, so the
                                                        // navigation that follows always happens. The same
                                                        // pattern appears before every screen change here.
                                                        setNeedAlarm(false);
                                                    } catch (Exception e) {

                                                    }
                                                    Global.goNextActivityAndFinish(RoadWorkApplyLoginActivity.this,
                                                            RoadWorkApplyActivity.class, null);
                                                } else {//其他 跳转占道施工申请必读须知
                                                    Global.setIsReadZDSGSQXZ(RoadWorkApplyLoginActivity.this, false);
                                                    try {
                                                        setNeedAlarm(false);
                                                    } catch (Exception e) {

                                                    }
                                                    Global.goNextActivityAndFinish(RoadWorkApplyLoginActivity.this,
                                                            UserShouldKnowActivity.class, null);
                                                }
                                                break;
                                            // The screen stays open and only swaps blocks.
                                            // unitLogin stays set for the later reset call.
                                            case 1://首次登录需修改密码
                                                Utils.show(RoadWorkApplyLoginActivity.this, "首次登录请修改密码！");
                                                roadWorkApplyLogin_llChangePasswordBlock.setVisibility(View.VISIBLE);
                                                roadWorkApplyLogin_llLoginBlock.setVisibility(View.GONE);
                                                break;
                                            default:
                                                Utils.show(RoadWorkApplyLoginActivity.this,
                                                        R.string.Wrong_WebService);
                                                break;
                                        }
                                    } else {
                                        Utils.show(RoadWorkApplyLoginActivity.this,
                                                R.string.Wrong_WebService);
                                    }
                                    break;
                                case "9":
                                    // Session expiry is handed to the base activity. Nothing is
                                    // saved for this state.
                                    SessionKeyInvalid(RoadWorkApplyLoginActivity.this);
                                    break;
                                default:
                                    if (unitLoginResponse.message != null && !unitLoginResponse.message.equals("")) {
                                        Utils.show(RoadWorkApplyLoginActivity.this,
                                                unitLoginResponse.message);
                                    } else {
                                        Utils.show(RoadWorkApplyLoginActivity.this, "登录失败！");
                                    }
                                    break;
                            }
                        } else {
                            // A null response body counts as a service error, the same as an
                            // unknown isResetPassword value.
                            Utils.show(RoadWorkApplyLoginActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     *     验证修改密码
     * @param id  会话key
     * @param unitId 单位id
     * @param oldPassword 原密码
     * @param newPassword 新密码
     */
    private void unitResetPasswordWebServer(String id, final String unitId, String oldPassword,
                                            final String newPassword) {
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_ChangePasswordingPleaseWait), false);
        // Uses the same thread setup and the same error path through myHandler as the login call.
        getMainHttpMethods().getApiService().unitResetPassword(id, unitId, oldPassword,
                newPassword).subscribeOn(Schedulers.io())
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
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }
                        ).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            switch (baseResponse.state) {
                                case "0":
                                    // unitId is the value captured when the request was made, so
                                    // the saved company id matches the account whose password was
                                    // changed.
                                    Global.setRoadWorkCompanyID(RoadWorkApplyLoginActivity.this, unitId);
                                    Utils.show(RoadWorkApplyLoginActivity.this, "修改密码成功！");
                                    // After a reset the read flag is always cleared and the
                                    // must-read notice always opens, whatever isReadExplain held
                                    // at login.
                                    Global.setIsReadZDSGSQXZ(RoadWorkApplyLoginActivity.this, false);
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {

                                    }
                                    Global.goNextActivityAndFinish(RoadWorkApplyLoginActivity.this,
                                            UserShouldKnowActivity.class, null);
                                    break;
                                case "9":
                                    SessionKeyInvalid(RoadWorkApplyLoginActivity.this);
                                    break;
                                default:
                                    if (baseResponse.message != null && !baseResponse.message.equals("")) {
                                        Utils.show(RoadWorkApplyLoginActivity.this,
                                                baseResponse.message);
                                    } else {
                                        Utils.show(RoadWorkApplyLoginActivity.this, "修改密码失败！");
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(RoadWorkApplyLoginActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.roadWorkApplyLogin_back)
    public void onBackClick(View view) {
        // The keyboard is hidden before the activity finishes.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    /**
     * 点击账号叉号
     */
    @OnClick(R.id.roadWorkApplyLogin_rlUserCancel)
    public void onUserCancelClick() {
        roadWorkApplyLogin_etUser.setText("");
    }

    /**
     * 点击密码叉号
     */
    @OnClick(R.id.roadWorkApplyLogin_rlPasswordCancel)
    public void onPasswordCancelClick() {
        roadWorkApplyLogin_etPassword.setText("");
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.roadWorkApplyLogin_btnLogin)
    public void onLoginClick() {
        String userName = roadWorkApplyLogin_etUser.getText().toString();
        String password = roadWorkApplyLogin_etPassword.getText().toString();
        // The checks run in order and stop at the first one that fails. An empty user name is
        // reported even when the password is empty too.
        if (userName.equals("")) {
            Utils.show(RoadWorkApplyLoginActivity.this, "请输入用户名！");
        } else if (password.equals("")) {
            Utils.show(RoadWorkApplyLoginActivity.this, "请输入密码！");
        } else {
            // Only the digest of the password is sent, never the typed text. The reset call
            // digests both passwords the same way.
            unitLoginWebServer(sessionKey, userName, MD5.getKeyedDigest(password, ""));
        }
    }

    /**
     * 点击注册按钮
     */
    @OnClick(R.id.roadWorkApplyLogin_btnRegister)
    public void onCompanyAccountRegisterClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // Unlike the success paths, this uses goNextActivity without finishing, so the login
        // screen stays underneath the registration screen.
        Global.goNextActivity(RoadWorkApplyLoginActivity.this,
                CompanyAccountRegisterActivity.class, null);
    }

    /**
     * 点击初始密码叉号
     */
    @OnClick(R.id.roadWorkApplyLogin_rlFirstPasswordCancel)
    public void onFirstPasswordCancelClick() {
        roadWorkApplyLogin_etFirstPassword.setText("");
    }

    /**
     *点击新密码叉号
     */
    @OnClick(R.id.roadWorkApplyLogin_rlNewPasswordCancel)
    public void onNewPasswordCancelClick() {
        roadWorkApplyLogin_etNewPassword.setText("");
    }

    /**
     *点击第二次新密码确认叉号
     */
    @OnClick(R.id.roadWorkApplyLogin_rlConfirmNewPasswordCancel)
    public void onConfrimPasswordCancelClick() {
        roadWorkApplyLogin_etConfirmNewPassword.setText("");
    }

    /**
     *点击密码输入确认操作
     */
    @OnClick(R.id.roadWorkApplyLogin_btnConfirm)
    public void onConfirmClick() {
        String firstPassword = roadWorkApplyLogin_etFirstPassword.getText().toString();
        String newPassword = roadWorkApplyLogin_etNewPassword.getText().toString();
        String confirmNewPassword = roadWorkApplyLogin_etConfirmNewPassword.getText().toString();
        // Validation stops at the first failing rule, in the order written. For example, new
        // "123456" and confirm "123457" pass the length check and then fail the mismatch check.
        if (firstPassword.equals("")) {
            Utils.show(RoadWorkApplyLoginActivity.this, "请输入初始密码！");
        } else if (newPassword.equals("")) {
            Utils.show(RoadWorkApplyLoginActivity.this, "请输入新密码！");
        } else if (newPassword.length() < 6) {
            Utils.show(RoadWorkApplyLoginActivity.this, "新密码不能小于6位！");
        } else if (confirmNewPassword.equals("")) {
            Utils.show(RoadWorkApplyLoginActivity.this, "请确认新密码！");
        } else if (!newPassword.equals(confirmNewPassword)) {
            Utils.show(RoadWorkApplyLoginActivity.this, "两次输入的新密码不一致！");
        } else if (firstPassword.equals(newPassword)) {
            Utils.show(RoadWorkApplyLoginActivity.this, "新密码和初始密码不能一致！");
        } else {
            // unitLogin is non-null here only because the change-password block is shown after a
            // state "0" response assigns it. The initial password is digested as the old password
            // the server expects.
            unitResetPasswordWebServer(sessionKey, unitLogin.id, MD5.getKeyedDigest(firstPassword, ""), MD5.getKeyedDigest(newPassword, ""));
        }
    }
}
