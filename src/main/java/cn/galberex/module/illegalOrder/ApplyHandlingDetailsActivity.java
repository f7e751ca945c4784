/*
 * Loads the records of one illegal reservation and lets the user mark each one with one of two
 * choices, then submit all the choices together. initData reads the reservation id from the intent
 * extras and calls IllegalReservationWebServer. A successful reply replaces datas and goes through
 * RefreshList into the adapter, and item clicks change each record's nowSelected among 0, 1 and 2
 * and redraw the list. onSubmitClick requires every record to be nonzero and asks for
 * confirmation, then getSignInWebServer posts the choices and reloads the details on success.
 * Failures of either request are classified on a background thread and reported through myHandler,
 * whose listener is set in initView.
 */
package cn.galberex.module.illegalOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.GetSignIn;
import cn.galberex.entity.IllegalReservation;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalOrder.adapter.ApplyHandlingDetailsAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.IllegalReservationResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.recyclerView.MaxRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so the refresh layout can call onRefresh for pull-down and onLoading
 * for load-more.
 */
public class ApplyHandlingDetailsActivity extends BaseActivity implements OnPullListener {
    /**
     * Rebuilt on every submit that passes the check; its buttons close it before acting.
     */
    public MaterialDialog dialogConfirm;
    @BindView(R.id.RL_nav_back)
    RelativeLayout RLNavBack;
    @BindView(R.id.apply_handling_details_num)
    TextView applyHandlingDetailsNum;
    @BindView(R.id.apply_handling_details_RecyclerView)
    MaxRecyclerView applyHandlingDetailsRecyclerView;
    @BindView(R.id.apply_handling_details_nestRefreshLayout)
    NestRefreshLayout applyHandlingDetailsNestRefreshLayout;
    @BindView(R.id.applyHandlingDetails_rlBottom)
    RelativeLayout applyHandlingDetails_rlBottom;
    private ApplyHandlingDetailsAdapter applyHandlingDetailsAdapter;
    /**
     * Read again in onResume, so later requests use the key current at that moment.
     */
    private String sessionKey;
    private String illegalReservationId;
    /**
     * The last state returned by the server; it only decides whether the bottom bar is visible.
     */
    private String illegalReservationState;
    /**
     * Replaced wholesale by each successful fetch rather than cleared in place, so the adapter is
     * handed the new reference through seiList.
     */
    private ArrayList<IllegalReservation> datas = new ArrayList<>();
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_handling_details);
        ButterKnife.bind(this);
        initView();
        // initView runs first so the handler listener and layout manager exist before the request
        // can return or fail.
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and illegalReservationId stays null, which also makes
        // onRefresh do nothing.
        if (bundle != null) {
            illegalReservationId = bundle.getString("illegalReservationId", "");
            sessionKey = Global.getSessionKey(this);
            IllegalReservationWebServer(sessionKey, illegalReservationId, true);
        }
    }

    private void initView() {
        applyHandlingDetailsNestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled; onLoading still answers with onLoadAll if it is ever
        // called.
        applyHandlingDetailsNestRefreshLayout.setPullLoadEnable(false);
        applyHandlingDetailsNestRefreshLayout.setPullRefreshEnable(true);
        //RecyclerView处理
        applyHandlingDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyHandlingDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //回调
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // The what values come from the onError threads after a ping. Both cases dismiss
                // the progress dialog here because RxJava does not call onCompleted after onError.
                switch (msg.what) {
                    case 0://网络连接不上
                        Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1://网络连接正常，Web服务连接不上
                        Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    private void RefreshList() {
        // The count is the list size plus a suffix, for example 3 records show "3条".
        applyHandlingDetailsNum.setText(datas.size() + "条");
        // The first call creates and attaches the adapter; later calls only pass the current list
        // to the existing one.
        if (applyHandlingDetailsAdapter == null) {//不存在，这新建
            applyHandlingDetailsAdapter = new ApplyHandlingDetailsAdapter(this, datas);
            applyHandlingDetailsRecyclerView.setAdapter(applyHandlingDetailsAdapter);
        } else {//已经存在，更新list内容
            applyHandlingDetailsAdapter.seiList(datas);
        }
        //添加各个item的处理
        applyHandlingDetailsAdapter.setOnItemClickListener(new ApplyHandlingDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemQianShouClick(View view, int position) {
                // Tapping the same choice twice clears it. For example, 2 becomes 1 on this click,
                // and a second click turns 1 back into 0, which counts as unhandled at submit.
                if (datas.get(position).nowSelected == 1) {
                    datas.get(position).nowSelected = 0;
                } else {
                    datas.get(position).nowSelected = 1;
                }
                // Redraws the whole list and the count so the new selection shows.
                RefreshList();
            }

            @Override
            public void onItemJuQianClick(View view, int position) {
                if (datas.get(position).nowSelected == 2) {
                    datas.get(position).nowSelected = 0;
                } else {
                    datas.get(position).nowSelected = 2;
                }
                RefreshList();
            }

            @Override
            public void onItemCopyClick(View view, int position) {
                // Copies penaltyDecisionId with an empty label; copyToSystem reports success or
                // failure with a toast.
                copyToSystem("", datas.get(position).penaltyDecisionId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);
        // The same page name must be passed to onPageEnd in onPause so the start and end events
        // pair up.
        TCAgent.onPageStart(this, "公安交通管理简易程序处罚决定告知页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "公安交通管理简易程序处罚决定告知页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.RL_nav_back)
    public void onViewClicked() {
        try {
            // setNeedAlarm comes from BaseActivity; any exception is swallowed so finish still
            // runs.
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }
        finish();
    }

    //Web服务：查询预约详情
    private void IllegalReservationWebServer(final String sessionKey, final String illegalReservationId, final boolean showProgressDialog) {
        // Passing false is used for the reload after a successful submit, which shows no second
        // dialog.
        if (showProgressDialog)
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        new IllegalApplyHttpMethods()
                .getIllegalApplyApiService()
                .getIllegalReservation(sessionKey, illegalReservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalReservationResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //网络连接判断，分别返回错误提示
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);//WebService错误
                                } else {
                                    myHandler.sendEmptyMessage(0);//网络错误
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(IllegalReservationResponse illegalReservationResponse) {
                        if (illegalReservationResponse != null) {
                            String state = illegalReservationResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    illegalReservationState = illegalReservationResponse.illegalReservationState;
                                    // The bottom bar holding the submit button is shown only when
                                    // the state is exactly "7"; null or any other value hides it.
                                    if (illegalReservationState != null && illegalReservationState.equals("7")) {
                                        applyHandlingDetails_rlBottom.setVisibility(View.VISIBLE);
                                    } else {
                                        applyHandlingDetails_rlBottom.setVisibility(View.GONE);
                                    }
                                    // A null data list becomes an empty one, so RefreshList and
                                    // onSubmitClick can call size() without a null check.
                                    datas = (ArrayList<IllegalReservation>) illegalReservationResponse.data;
                                    if (datas == null)
                                        datas = new ArrayList<>();
                                    RefreshList();
                                } else if (state.equals("9")) {//账号登录失效
                                    SessionKeyInvalid(ApplyHandlingDetailsActivity.this);
                                } else {
                                    // For any other state, the server's message is shown if it is
                                    // non-empty; otherwise a fixed failure text is shown.
                                    String message = illegalReservationResponse.message;
                                    if (message != null && !message.equals("")) {
                                        Utils.show(ApplyHandlingDetailsActivity.this, message);
                                    } else {//返回其他code
                                        Utils.show(ApplyHandlingDetailsActivity.this, "获取记录失败！");
                                    }
                                }
                            } else {
                                // A null state, like a null response, is treated as a web service
                                // error.
                                Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    //Web服务：getSignIn
    private void getSignInWebServer(final String sessionKey, final String illegalReservationId, final List<GetSignIn> getSignIn) {
        // Always shows the dialog, because this request is only sent after the user confirms.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "提交中，请稍候…", false);
        new IllegalApplyHttpMethods()
                .getIllegalApplyApiService()
                .getSignIn(RequestBody.create(null, sessionKey), RequestBody.create(null, illegalReservationId), getSignIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //网络连接判断，分别返回错误提示
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);//WebService错误
                                } else {
                                    myHandler.sendEmptyMessage(0);//网络错误
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String state = baseResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    Utils.show(ApplyHandlingDetailsActivity.this, "提交成功！");
                                    // Reloads without a dialog so the list and bottom bar reflect
                                    // what the server now holds.
                                    IllegalReservationWebServer(sessionKey, illegalReservationId, false);
                                } else if (state.equals("9")) {//账号登录失效
                                    SessionKeyInvalid(ApplyHandlingDetailsActivity.this);
                                } else {
                                    String message = baseResponse.message;
                                    if (message != null && !message.equals("")) {
                                        Utils.show(ApplyHandlingDetailsActivity.this, message);
                                    } else {//返回其他code
                                        Utils.show(ApplyHandlingDetailsActivity.this, "提交失败！");
                                    }
                                }
                            } else {
                                Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(ApplyHandlingDetailsActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.applyHandlingDetails_rlSubmit)
    public void onSubmitClick() {
        // An empty list also counts as unhandled
        boolean isWeiChuLi = true;
        int QianShou = 0;
        int JuQian = 0;
        List<GetSignIn> getSignIn = new ArrayList<>();
        // The loop stops at the first record still at 0, and the partly built list is dropped
        // because submission is refused. With choices 1, 2, 0 the warning toast appears. With 1,
        // 2, 1 the counts are QianShou 2 and JuQian 1, and three items are built.
        if (datas.size() != 0) {
            isWeiChuLi = false;
            for (IllegalReservation data : datas) {
                if (data.nowSelected == 0) {
                    isWeiChuLi = true;
                    break;
                }
                GetSignIn item = new GetSignIn();
                item.signId = data.signId;
                // The choice is sent as the string "1" or "2".
                item.state = "" + data.nowSelected;
                getSignIn.add(item);
                // A value other than 1 or 2 would still be added to the request but counted in
                // neither total.
                switch (data.nowSelected) {
                    case 1:
                        QianShou++;
                        break;
                    case 2:
                        JuQian++;
                        break;
                }
            }
        }
        if (isWeiChuLi) {
            Utils.show(this, "您还有未签收或未拒签的处理，不能提交！");
        } else {
            //提交前确认
            dialogConfirm = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_confirm3, false)
                    .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                    .theme(Theme.LIGHT)
                    .build();
            View view = dialogConfirm.getCustomView();
            TextView tvHint = view.findViewById(R.id.dialogConfirm_tvHint);
            // The hint shows both counts from the loop above so the user can check them before
            // confirming.
            tvHint.setText("此次预约处理，您签收" + QianShou + "条，拒签" + JuQian + "条");
            RelativeLayout rlCancel = view.findViewById(R.id.dialogConfirm_rlCancel);
            rlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogConfirm.dismiss();
                }
            });
            RelativeLayout rlConfirm = view.findViewById(R.id.dialogConfirm_rlConfirm);
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogConfirm.dismiss();
                    // Sends the list built by this click. sessionKey is the field's value at the
                    // moment of confirming.
                    getSignInWebServer(sessionKey, illegalReservationId, getSignIn);
                }
            });
            try {
                setNeedAlarm(false);
            } catch (Exception ignored) {
            }
            dialogConfirm.show();
        }
    }

    //下拉上来刷新
    @Override
    public void onRefresh(AbsRefreshLayout v) {
        // Fetches only when an id is known. onLoadFinished is called at once, not when the reply
        // arrives, so the pull indicator closes before the data loads.
        if (illegalReservationId != null && !illegalReservationId.equals(""))
            IllegalReservationWebServer(sessionKey, illegalReservationId, true);
        applyHandlingDetailsNestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout v) {
        applyHandlingDetailsNestRefreshLayout.onLoadAll();
    }

    //复制内容到剪贴板中
    public void copyToSystem(String label, String text) {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(label, text);
        // If the clipboard service is unavailable nothing is copied and a failure toast is shown.
        if (systemService != null) {
            systemService.setPrimaryClip(clipData);
            Utils.show(this, "复制成功！");
        } else {
            Utils.show(this, "无法复制！");
        }
    }
}
