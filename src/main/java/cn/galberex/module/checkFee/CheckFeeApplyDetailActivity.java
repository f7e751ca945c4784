/*
 * Shows one record's details, fetched from the API by the ID passed in the intent extras. A fetch
 * runs on every resume, on pull-to-refresh and on a tap on the no-data area. Each fetch reads a
 * fresh session key, shows a progress dialog and subscribes on an IO thread, with results
 * delivered on the main thread. A state of 0 fills the fields through showInfo, 9 goes to
 * session-expiry handling, and any other state shows a toast. On a request error, a background
 * thread runs Utils.ping and posts one of two codes to myHandler, whose listener closes the
 * dialog, ends the refresh and shows the no-data view.
 */
package cn.galberex.module.checkFee;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.CheckAccountDetail;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.CheckAccountDetailResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckFeeApplyDetailActivity extends BaseActivity {

    @BindView(R.id.nav_Back)
    RelativeLayout navBack;
    @BindView(R.id.CheckFee_NoData)
    RelativeLayout CheckFeeNoData;
    @BindView(R.id.CheckFee_NoData_case)
    LinearLayout CheckFeeNoDataCase;
    @BindView(R.id.CheckFeeDetail_applyState_TextView)
    TextView CheckFeeDetailApplyStateTextView;
    @BindView(R.id.CheckFeeDetail_applyState)
    TextView CheckFeeDetailApplyState;
    @BindView(R.id.CheckFeeDetail_applyID_TextView)
    TextView CheckFeeDetailApplyIDTextView;
    @BindView(R.id.CheckFeeDetail_applyID)
    TextView CheckFeeDetailApplyID;
    @BindView(R.id.CheckFeeDetail_applyName_TextView)
    TextView CheckFeeDetailApplyNameTextView;
    @BindView(R.id.CheckFeeDetail_applyName)
    TextView CheckFeeDetailApplyName;
    @BindView(R.id.CheckFeeDetail_applySFZ_TextView)
    TextView CheckFeeDetailApplySFZTextView;
    @BindView(R.id.CheckFeeDetail_applySFZ)
    TextView CheckFeeDetailApplySFZ;
    @BindView(R.id.CheckFeeDetail_applyPhone_TextView)
    TextView CheckFeeDetailApplyPhoneTextView;
    @BindView(R.id.CheckFeeDetail_applyPhone)
    TextView CheckFeeDetailApplyPhone;
    @BindView(R.id.CheckFeeDetail_carType_TextView)
    TextView CheckFeeDetailCarTypeTextView;
    @BindView(R.id.CheckFeeDetail_carType)
    TextView CheckFeeDetailCarType;
    @BindView(R.id.CheckFeeDetail_carID_TextView)
    TextView CheckFeeDetailCarIDTextView;
    @BindView(R.id.CheckFeeDetail_carID)
    TextView CheckFeeDetailCarID;
    @BindView(R.id.CheckFeeDetail_time_TextView)
    TextView CheckFeeDetailTimeTextView;
    @BindView(R.id.CheckFeeDetail_time)
    TextView CheckFeeDetailTime;
    @BindView(R.id.CheckFeeDetail_num_TextView)
    TextView CheckFeeDetailNumTextView;
    @BindView(R.id.CheckFeeDetail_num)
    TextView CheckFeeDetailNum;
    @BindView(R.id.CheckFeeDetail_reply)
    TextView CheckFeeDetailReply;
    @BindView(R.id.CheckFeeDetail_reply_case)
    RelativeLayout CheckFeeDetailReplyCase;
    @BindView(R.id.CheckFeeDetail_case)
    LinearLayout CheckFeeDetailCase;
    @BindView(R.id.CheckFee_NestRefreshLayout)
    NestRefreshLayout CheckFeeNestRefreshLayout;

    public View view;
    /**
     * Receives the error codes posted from the ping thread in onError. Its listener is installed
     * in initView, which runs in onCreate before the first fetch starts in onResume.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Both codes lead to the same UI reset in the handler; they differ only in the message sent.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    /**
     * Read again from Global before every request, so a key renewed elsewhere is used on the next
     * fetch.
     */
    String sessionKey = "";
    /**
     * Stays "" when the intent has no extras. The request is still sent, but showInfo then always
     * shows the no-data screen. The same holds when the extras lack the ID key.
     */
    String ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_fee_apply_detail);
        //绑定黄油刀
        ButterKnife.bind(this);
        // getString with a default returns "" when the key is missing, so ID is never null and the
        // equals call in showInfo cannot throw on it.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            ID = b.getString("ID", "");
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen always refetches the record.
        initData();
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
//        设置handler的自定义方法
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Both cases close the progress dialog that onCompleted would otherwise close,
                // stop the refresh spinner and show the no-data view, which the user can tap to
                // retry.
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        CheckFeeNestRefreshLayout.onLoadFinished();
                        showHasData(false);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        CheckFeeNestRefreshLayout.onLoadFinished();
                        showHasData(false);
                        break;
                }
            }
        });

        // With load-more off, only pull-to-refresh starts a fetch here, and onLoading is left
        // empty.
        CheckFeeNestRefreshLayout.setPullLoadEnable(false);
        CheckFeeNestRefreshLayout.setPullRefreshEnable(true);
        CheckFeeNestRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onLoading(AbsRefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(AbsRefreshLayout refreshLayout) {
                sessionKey = Global.getSessionKey(CheckFeeApplyDetailActivity.this);
                getCheckAccountDetailWebServer(sessionKey, ID);
            }
        });
    }

    private void initData() {
        sessionKey = Global.getSessionKey(CheckFeeApplyDetailActivity.this);
        getCheckAccountDetailWebServer(sessionKey, ID);
    }

    //    切换无数据页面和详情信息的显示
    private void showHasData(boolean showDetail) {
        // After each call exactly one of the two containers is visible.
        if (showDetail) {
            CheckFeeNoDataCase.setVisibility(View.GONE);
            CheckFeeDetailCase.setVisibility(View.VISIBLE);
        } else {
            CheckFeeNoDataCase.setVisibility(View.VISIBLE);
            CheckFeeDetailCase.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-data view when ID is empty or detail is null; otherwise shows the detail
     * container and copies each field into its TextView.
     */
    private void showInfo(CheckAccountDetail detail) {
        if (ID.equals("")) {
            showHasData(false);
        } else {
            if (detail == null) {
                showHasData(false);
            } else {
                showHasData(true);

                CheckFeeDetailApplyState.setText(Utils.nullToString(detail.stateName));

                CheckFeeDetailApplyName.setText(Utils.nullToString(detail.name));

                CheckFeeDetailApplySFZ.setText(Utils.nullToString(detail.idCard));

                CheckFeeDetailApplyPhone.setText(Utils.nullToString(detail.phone));

                CheckFeeDetailCarType.setText(Utils.nullToString(detail.carNumberTypeStr));

                CheckFeeDetailCarID.setText(Utils.nullToString(detail.carNumber));

                CheckFeeDetailTime.setText(Utils.nullToString(detail.illegalTimeStr));

                // The reply row appears only for a non-empty remark. For example, checkRemark "ok"
                // shows the row with the fixed label followed by ok, while null or "" hides it.
                if ((detail.checkRemark == null) || (detail.checkRemark.equals(""))) {
                    CheckFeeDetailReplyCase.setVisibility(View.GONE);
                } else {
                    CheckFeeDetailReplyCase.setVisibility(View.VISIBLE);
                    String remark = "交警回复:" + detail.checkRemark;
                    CheckFeeDetailReply.setText(remark);
                }

                CheckFeeDetailApplyID.setText(Utils.nullToString(detail.id));

                CheckFeeDetailNum.setText(Utils.nullToString(detail.disposeCount));
            }
        }
    }

    /**
     * The dialog opened here is closed by onCompleted on success or by the handler on failure,
     * because RxJava 1 delivers only one of onCompleted and onError.
     */
    private void getCheckAccountDetailWebServer(String sessionKey, String id) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.getConstructionApplyForList), false);
        getMainHttpMethods().getApiService().getCheckAccountDetail(sessionKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckAccountDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext whatever state came back, so the dialog and spinner
                        // are cleared even when onNext showed nothing.
                        CheckFeeNestRefreshLayout.onLoadFinished();
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 区分服务器错误与网络断开
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The ping runs on its own thread rather than the main thread the
                                // subscriber observes on, and the UI work goes back through
                                // myHandler.
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(CheckAccountDetailResponse data) {
                        // The state null check is needed because a switch on a null String throws
                        // NullPointerException. A null response or state leaves the screen
                        // unchanged.
                        if (data != null && data.state != null) {
                            String state = data.state;
                            switch (state) {
                                case "9":
                                    SessionKeyInvalid(CheckFeeApplyDetailActivity.this);
                                    break;
                                case "0":
                                    // State 0 with null data changes nothing, so the earlier
                                    // content or no-data view stays.
                                    if (data.data != null) {
                                        showInfo(data.data);
                                    }
                                    break;
                                default:
                                    // Any other state, for example 1, shows the server message, or
                                    // a fixed failure text when the message is null or empty.
                                    String message = data.message;
                                    if ((message != null) && (!message.equals(""))) {
                                        Utils.show(CheckFeeApplyDetailActivity.this, message);
                                    } else {
                                        Utils.show(CheckFeeApplyDetailActivity.this, "获取记录失败！");
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    //    返回键
    @OnClick(R.id.nav_Back)
    public void onNavBackClicked() {
        CheckFeeApplyDetailActivity.this.finish();
    }

    @OnClick(R.id.CheckFee_NoData_case)
    public void onCheckFeeNoDataCaseClicked() {
        // Retries with the same ID and a freshly read session key.
        sessionKey = Global.getSessionKey(CheckFeeApplyDetailActivity.this);
        getCheckAccountDetailWebServer(sessionKey, ID);
    }
}
