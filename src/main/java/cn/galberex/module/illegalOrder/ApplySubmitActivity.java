/*
 * Sends a verification code for a reservation order to the server and routes the user by the
 * returned state. initView takes illegalReservationId from the intent extras, toggles the clear
 * button with the input length and attaches the error listener; onResume refreshes sessionKey. The
 * submit button trims the code and calls queryIllegalReservationWebServer. A successful response
 * or state "3" opens IllegalOrderDetailActivity, state "9" goes to SessionKeyInvalid, and any
 * other state shows a toast and stays on the page. Failures are split into network and server
 * errors by a ping on a separate thread, reported through myHandler.
 */
package cn.galberex.module.illegalOrder;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证码录入页
 *
 */

public class ApplySubmitActivity extends BaseActivity {
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.apply_submit_ET)
    EditText applySubmitET;
    @BindView(R.id.apply_rlCodeCancel)
    RelativeLayout apply_rlCodeCancel;
    @BindView(R.id.apply_submit_BT)
    RelativeLayout applySubmitBT;

    /**
     * Overwritten on each onResume, which runs before any click can reach onApplySubmitBTClicked.
     */
    private String sessionKey = "";
    /**
     * Set from the extras in initView; Bundle.getString without a default returns null when the
     * key is absent, replacing this empty start value.
     */
    private String illegalReservationId = "";
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_submit);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(ApplySubmitActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        Bundle bundle = getIntent().getExtras();
        // Only a missing bundle closes the page; when the bundle is present, the id is accepted
        // whatever its value.
        if(bundle != null){
            illegalReservationId = bundle.getString("illegalReservationId");
        }else{
            Utils.show(ApplySubmitActivity.this, getString(R.string.APPInsideError));
            try{
                setNeedAlarm(false);
            }catch (Exception e){
            }
            // finish() does not return from initView, so the watcher and handler listener below
            // are attached on this path too.
            finish();
        }

        applySubmitET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty input shows the clear button; setting "" through onCodeCancelClick
                // hides it again.
                if(s.length() == 0){
                    apply_rlCodeCancel.setVisibility(View.GONE);
                }else{
                    apply_rlCodeCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 消息机制处理
         */
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 0 arrives when the ping fails and 1 when it succeeds; each closes the progress
                // dialog, which onCompleted will not do after an error.
                switch (msg.what) {
                    case 0:
                        Utils.show(ApplySubmitActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(ApplySubmitActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 提交验证码和预约ID，后台判断是否正确
     * 传入参数：sessionKey：登录成功后返回的用户令牌
     * 传入参数：illegalReservationId：订单唯一编号
     * 传入参数：text：验证码
     * 请求方法：queryIllegalReservation
     * 返回参数：state
     * 返回参数：message
     * @param sessionKey
     * @param illegalReservationId
     * @param text
     */
    private void queryIllegalReservationWebServer(String sessionKey, final String illegalReservationId, String text) {
        // Closed by onCompleted after a response, or by myHandler after a failure.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "提交预约处理中，请稍候...", false);

        // The call runs on the io scheduler and its callbacks on the main thread, so onNext can
        // touch views and start activities.
        new IllegalApplyHttpMethods().getIllegalApplyApiService().queryIllegalReservation(sessionKey, illegalReservationId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs on its own thread; only its result goes back, as
                        // message 1 for true and 0 for false.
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
                    public void onNext(BaseResponse booleanResponse) {
                        // A null response or null state shows the web-service error.
                        // Constants.SUCCESS shows the server message, or a default success text,
                        // and opens the order detail. "3" shows the message or a failure text and
                        // also opens the detail. "9" goes to SessionKeyInvalid, and any other
                        // state shows a toast and leaves the user here to try again.
                        if (booleanResponse != null) {
                            if (booleanResponse.state != null) {
                                if (booleanResponse.state.equals(Constants.SUCCESS)) {
                                    //预约成功，出现提示，跳转到订单详情
                                    if (booleanResponse.message != null && !booleanResponse.message.equals("")) {
                                        Utils.show(ApplySubmitActivity.this, booleanResponse.message);
                                    } else {
                                        Utils.show(ApplySubmitActivity.this, "预约成功，处理结果将在三个工作日内反馈给您，请耐心等待");
                                    }
                                    Bundle illegalBundle = new Bundle();
                                    illegalBundle.putString("illegalReservationId", illegalReservationId);
                                    try {
                                        // Any exception from setNeedAlarm(false) is ignored, as on
                                        // every exit path in this class.
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    Global.goNextActivityAndFinish(ApplySubmitActivity.this, IllegalOrderDetailActivity.class, illegalBundle);
                                } else if (booleanResponse.state.equals("3")) {
                                    if (booleanResponse.message != null && !booleanResponse.message.equals("")) {
                                        Utils.show(ApplySubmitActivity.this, booleanResponse.message);
                                    } else {
                                        Utils.show(ApplySubmitActivity.this, "提交预约处理失败！");
                                    }
                                    Bundle illegalBundle = new Bundle();
                                    illegalBundle.putString("illegalReservationId", illegalReservationId);
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    Global.goNextActivityAndFinish(ApplySubmitActivity.this, IllegalOrderDetailActivity.class, illegalBundle);
                                } else if (booleanResponse.state.equals("9")) {
                                    SessionKeyInvalid(ApplySubmitActivity.this);
                                } else {
                                    if (booleanResponse.message != null && !booleanResponse.message.equals("")) {
                                        Utils.show(ApplySubmitActivity.this, booleanResponse.message);
                                    } else {
                                        Utils.show(ApplySubmitActivity.this, "提交预约处理失败！");
                                    }
                                }
                            } else {
                                Utils.show(ApplySubmitActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(ApplySubmitActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 点左上角返回按钮
     */
    @OnClick(R.id.RL_nav_back)
    public void onRLNavBackClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.apply_rlCodeCancel)
    public void onCodeCancelClick() {
        applySubmitET.setText("");
    }

    @OnClick(R.id.apply_submit_history)
    public void onApplySubmitHistoryClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Opens the record list with no extras and without the AndFinish variant used after a
        // response.
        Global.goNextActivity(ApplySubmitActivity.this, IllegalApplyRecordActivity.class, null);
    }

    @OnClick(R.id.apply_submit_BT)
    public void onApplySubmitBTClicked() {
        // "  " trims to "" and is rejected with a toast, so no request is sent; otherwise the
        // trimmed code is what gets sent.
        String Code = applySubmitET.getText().toString().trim();
        if (Code.equals("")) {
            Utils.show(ApplySubmitActivity.this, "验证码不能为空！");
        } else {
            queryIllegalReservationWebServer(sessionKey, illegalReservationId, Code);
        }
    }
}
