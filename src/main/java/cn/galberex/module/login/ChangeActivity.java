/*
 * Lets a logged-in user change their password. Three fields are checked locally, then both
 * passwords are digested with MD5.getKeyedDigest and sent with the session key to getChangePwd
 * through an Rx call run on the io scheduler and observed on the main thread. Text edits toggle
 * each field's clear button, and click handlers wired by ChangeActivity_ViewBinding drive
 * clearing, back, confirm and the forgot-password jump. A failed request starts a thread that runs
 * Utils.ping and posts 0 or 1 to myHandler, whose listener from onInitCtrl shows the matching
 * toast and closes the progress dialog. Page start and end go to TCAgent in onResume and onPause.
 */
package cn.galberex.module.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.changeResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeActivity extends BaseActivity implements TextWatcher,TextView.OnEditorActionListener{

    /**
     * Each clear button is visible only while its paired field has text, as recomputed in
     * onTextChanged.
     */
    @BindView(R.id.changepasswd_rlOldClear)RelativeLayout changepasswdRlOldClear;
    @BindView(R.id.changepasswd_etOld)    EditText changepasswdEtOld;

    @BindView(R.id.changepasswd_rlNewClear)RelativeLayout changepasswdRlNewClear;
    @BindView(R.id.changepasswd_etNew)    EditText changepasswdEtNew;

    @BindView(R.id.changepasswd_rlRenewClear)RelativeLayout changepasswdRlRenewClear;
    @BindView(R.id.changepasswd_etRenew)    EditText changepasswdEtRenew;

    /**
     * The listener for this handler is installed in onInitCtrl, and onError's thread posts to it,
     * so it must be set before any request can fail.
     */
    private MyHandler myHandler=new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepasswd);
        // Binding must come before onInitCtrl, which uses the bound EditText fields.
        ButterKnife.bind(this);

        onInitCtrl();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        TCAgent.onPageStart(this, "个人中心-用户信息-修改密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "个人中心-用户信息-修改密码");
    }
    private void onInitCtrl(){
        // All three fields share this activity as watcher, so any edit re-evaluates every clear
        // button.
        changepasswdEtOld.addTextChangedListener(this);
        changepasswdEtNew.addTextChangedListener(this);
        changepasswdEtRenew.addTextChangedListener(this);

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 0 means the ping failed and a network error is shown; 1 means it succeeded and
                // the server is blamed. Any other code is ignored and leaves the dialog up.
                switch (msg.what) {
                    case 0:
                        Utils.show(ChangeActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(ChangeActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }
    @OnClick(R.id.changepasswd_rlBack)
    public void onBackClick(View v) {
        hideInput(v);
        finish();
    }
    @OnClick(R.id.changepasswd_rlConfirm)
    public void onConfirmClick(View v) {
        hideInput(v);
        confirmFuc(v);

    }

    @OnClick(R.id.changepasswd_rlOldClear)
    public void onOldClearClick(){
        changepasswdEtOld.setText("");
    }
    @OnClick(R.id.changepasswd_rlNewClear)
    public void onNewClearClick(){
        changepasswdEtNew.setText("");
    }
    @OnClick(R.id.changepasswd_rlRenewClear)
    public void onRenewClearClick(){
        changepasswdEtRenew.setText("");
    }

    @OnClick(R.id.changepasswd_rlForgetPasswd)
    public void onForgetPasswdClick() {
        ForgetPassword();

    }
    private void ForgetPassword() {
        Bundle bundle = new Bundle();
        bundle.putInt("LOGIN_GO_WHERE",10);
        // Any exception from setNeedAlarm is swallowed so the navigation below still runs.
        try {
            setNeedAlarm(false);
        }catch(Exception e){}
        Global.goNextActivity(this, FindPasswordActivity.class,bundle);
    }
    /**
     * Checks stop at the first failure, in this order: old empty, new empty, new shorter than 6,
     * confirm empty, mismatch. For old "abc" and new "12345" it stops at the length check without
     * reading the confirmation. Lengths count untrimmed chars, so six spaces pass.
     */
    private void confirmFuc(View view) {
        String strOld=changepasswdEtOld.getText().toString();
        String strNew=changepasswdEtNew.getText().toString();
        String strReNew=changepasswdEtRenew.getText().toString();

        if (strOld.length()==0){
            Utils.show(view.getContext(),"请输入原密码！");
            return;
        }
        if (strNew.length()==0){
            Utils.show(view.getContext(),"请输入新密码！");
            return;
        }
        if (strNew.length()<6){
            Utils.show(view.getContext(),getString(R.string.sign_in_input_password_length));
            return;
        }
        if (strReNew.length()==0){
            Utils.show(view.getContext(),"请再次输入新密码！");
            return;
        }
        if (!strNew.equals(strReNew)){
            Utils.show(view.getContext(),"两次输入的新密码不一致！");
            return;
        }
        // Both passwords leave this method only as MD5.getKeyedDigest output with the same key
        // argument. The raw text is never passed to the request.
        String solrCode= MD5.getKeyedDigest(strOld, "");
        String psswdNew= MD5.getKeyedDigest(strNew,"");

        ChangePwdWebServer(Global.getSessionKey(view.getContext()),solrCode,psswdNew);
    }

    //Callback after changing Text
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The callback does not say which field changed, so all three buttons are recomputed.
        if(changepasswdEtOld.getText().toString().length()!=0)
            changepasswdRlOldClear.setVisibility(View.VISIBLE);
        else
            changepasswdRlOldClear.setVisibility(View.GONE);

        if(changepasswdEtNew.getText().toString().length()!=0)
            changepasswdRlNewClear.setVisibility(View.VISIBLE);
        else
            changepasswdRlNewClear.setVisibility(View.GONE);

        if(changepasswdEtRenew.getText().toString().length()!=0)
            changepasswdRlRenewClear.setVisibility(View.VISIBLE);
        else
            changepasswdRlRenewClear.setVisibility(View.GONE);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the confirmation field submits. Returning false leaves the action unconsumed so
        // default editor handling still runs.
        switch (v.getId()){
            case R.id.changepasswd_etRenew:
                hideInput(v);
                confirmFuc(v);
                break;
            default:
                break;
        }
        return false;
    }

    /*ChangePwd by WebService*/
    private void ChangePwdWebServer(String sessionKey,String pwdOri,String pwdNew){
        // The dialog is closed in onCompleted on success, or by myHandler after an error.
        ShowProgressDialog(getString(R.string.Notice), getString(R.string.ChangePwding), false);
        getMainHttpMethods().getApiService()
                .getChangePwd(sessionKey, pwdOri,pwdNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<changeResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread rather than on the main thread this
                        // Subscriber observes on. Its result goes back through myHandler, which
                        // shows the toast.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean status = Utils.ping();
                                if (status)
                                    myHandler.sendEmptyMessage(1);
                                else
                                    myHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    }
                    @Override
                    public void onNext(changeResponse response) {
                        // On success a toast is shown and the screen closes. Otherwise a null
                        // message gives the web-service error, an empty one the generic failure
                        // text, and anything else is shown as is.
                        if (response != null) {
                            if (response.state.equals(Constants.SUCCESS)) {
                                Utils.show(ChangeActivity.this,getString(R.string.ChangePwd_Success));
                                finish();
                            }else {
                                String strErrorMessage= response.message;
                                if (strErrorMessage==null){
                                    Utils.show(ChangeActivity.this,getString(R.string.Wrong_WebService));
                                }else if (strErrorMessage.equals("")){
                                    Utils.show(ChangeActivity.this,getString(R.string.ChangePwd_Fail));
                                }else
                                    Utils.show(ChangeActivity.this,strErrorMessage);
                            }
                        } else {
                            Utils.show(ChangeActivity.this,getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }
}
