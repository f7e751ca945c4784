/*
 * Collects an engine number for a reservation order and confirms it with the server. onCreate
 * binds the views and runs initView, which reads illegalReservationId from the intent extras and
 * closes the page if it is missing or empty, then wires the clear button to the input and attaches
 * the error listener to myHandler. onResume reloads sessionKey, so each submit sends the current
 * token. The submit button trims the input and, when it is not empty, calls getIllegalWebServer.
 * The response then opens the handling details page, reports an invalid session, or shows an error
 * toast.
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
 * 录入发动机页面
 *
 */
public class ApplyInputEngineActivity extends BaseActivity {
    /**
     * Refreshed from Global on every onResume rather than read once, so a key changed while the
     * page was in the background is picked up before the next click.
     */
    private String sessionKey;
    /**
     * Receives message 0 or 1 from the thread started in onError; the listener that reacts to them
     * is attached in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    @BindView(R.id.apply_submit_ET)
    EditText apply_submit_ET;
    @BindView(R.id.apply_rlCodeCancel)
    RelativeLayout apply_rlCodeCancel;

    /**
     * Order id from the intent extras; it is sent with the engine number and forwarded to the next
     * page on success.
     */
    private String illegalReservationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_input_engine);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(ApplyInputEngineActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default turns an absent key into the empty case, so the equals check below
            // never sees null; a missing bundle and an empty id end the same way.
            illegalReservationId = bundle.getString("illegalReservationId", "");
            if (illegalReservationId.equals("")) {
                Utils.show(ApplyInputEngineActivity.this, getString(R.string.APPInsideError));
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                // finish() only schedules the close; this method keeps running, so the watcher and
                // handler listener below are still attached on this path.
                finish();
            }
        } else {
            Utils.show(ApplyInputEngineActivity.this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            finish();
        }

        apply_submit_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear button in step with the field: typing "A" gives length 1 and
                // shows it, while onCodeCancelClick setting "" gives length 0 and hides it.
                if (s.length() == 0) {
                    apply_rlCodeCancel.setVisibility(View.GONE);
                } else {
                    apply_rlCodeCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Message 0 is sent when the ping fails and 1 when it succeeds; both close the progress
        // dialog, because RxJava never calls onCompleted after onError.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(ApplyInputEngineActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(ApplyInputEngineActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 确认信息，录入发动机信息
     * 传入参数：sessionKey：登录成功后返回的用户令牌
     * 传入参数：illegalReservationId：订单唯一编号
     * 传入参数：EngineNoProcessNumber：发动机号
     * 请求方法：getIllegal
     * 返回参数：state
     * 返回参数：message
     *
     * @param sessionKey
     * @param illegalReservationId
     * @param EngineNoProcessNumber
     */
    private void getIllegalWebServer(final String sessionKey, final String illegalReservationId, String EngineNoProcessNumber) {
        // The dialog is closed in onCompleted after a response, or through myHandler after a
        // failure.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "处理确认中，请耐心等待…", false);

        // The call runs on the io scheduler and its callbacks arrive on the Android main thread,
        // so onNext can show toasts and start activities directly.
        new IllegalApplyHttpMethods().getIllegalApplyApiService().getIllegal(sessionKey, illegalReservationId, EngineNoProcessNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs on a new thread, and only its outcome goes back
                        // through myHandler: true sends 1 and false sends 0.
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
                    public void onNext(BaseResponse baseResponse) {
                        // A null response or null state gives the web-service error.
                        // Constants.SUCCESS opens the handling details page, "9" goes to
                        // SessionKeyInvalid, and any other state shows the server message, or a
                        // default failure text when the message is null or empty.
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    Utils.show(ApplyInputEngineActivity.this, "处理确认成功！");
                                    Bundle illegalBundle = new Bundle();
                                    illegalBundle.putString("illegalReservationId", illegalReservationId);
                                    // The next page receives the order id plus a fixed "State"
                                    // extra of "7".
                                    illegalBundle.putString("State", "7");
                                    try {
                                        // Any exception from setNeedAlarm(false) is ignored; every
                                        // finish or navigation in this class is preceded by the
                                        // same guarded call.
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }
                                    Global.goNextActivityAndFinish(ApplyInputEngineActivity.this, ApplyHandlingDetailsActivity.class, illegalBundle);
                                } else if (baseResponse.state.equals("9")) {
                                    SessionKeyInvalid(ApplyInputEngineActivity.this);
                                } else {
                                    if (baseResponse.message != null && !baseResponse.message.equals("")) {
                                        Utils.show(ApplyInputEngineActivity.this, baseResponse.message);
                                    } else {
                                        Utils.show(ApplyInputEngineActivity.this, "处理确认失败！");
                                    }
                                }
                            } else {
                                Utils.show(ApplyInputEngineActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(ApplyInputEngineActivity.this, getString(R.string.Wrong_WebService));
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
        apply_submit_ET.setText("");
    }

    @OnClick(R.id.apply_submit_history)
    public void onApplySubmitHistoryClicked() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Opens the record list with no extras, using goNextActivity rather than the
        // goNextActivityAndFinish call used after a successful submit.
        Global.goNextActivity(ApplyInputEngineActivity.this, IllegalApplyRecordActivity.class, null);
    }

    @OnClick(R.id.apply_submit_BT)
    public void onApplySubmitBTClicked() {
        // Trimming makes input of only spaces count as empty, so "  " shows the prompt and sends
        // no request; otherwise the trimmed text is sent as the engine number.
        String text = apply_submit_ET.getText().toString().trim();
        if (text.equals("")) {
            Utils.show(ApplyInputEngineActivity.this, "请输入完整的发动机号");
        } else {
            getIllegalWebServer(sessionKey, illegalReservationId, text);
        }
    }
}
