/*
 * Shows the detail entries of one illegal-correct record in a pull-to-refresh list, together with
 * an audit remark. The record id comes from the launching intent's extras, or later from an in-app
 * broadcast. onResume, a pull-down and each broadcast all call IllegalReservationWebServer, which
 * fetches on an io thread and handles the reply on the main thread. A successful reply replaces
 * datas and calls refreshList, which toggles the list, no-data and callback views. When the fetch
 * fails, a background ping decides between a network message and a server message, which reach the
 * screen through MyHandler as message 1 or 0. The receiver is created and registered in onStart
 * and unregistered in onStop.
 */
package cn.galberex.module.illegalCorrect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.galberex.entity.IllegalCorrectRecordDetailList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalCorrect.adapter.IllegalCorrectDetailsAdapter;
import cn.galberex.response.IllegalCorrectRecordDetailResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.recyclerView.MaxRecyclerView;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IllegalCorrectDetailsActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.illegal_correct_details_RecyclerView)
    MaxRecyclerView illegalCorrectDetailsRecyclerView;
    @BindView(R.id.illegal_correct_details_NoData)
    RelativeLayout illegalCorrectDetailsNoData;
    @BindView(R.id.illegal_correct_details_nestRefreshLayout)
    NestRefreshLayout illegalCorrectDetailsNestRefreshLayout;

    private IllegalCorrectDetailsHelper illegalCorrectDetailsHelper;
    /**
     * Stays "" when the intent has no extras. It is replaced by initData and again by every
     * broadcast, and onResume and onRefresh always fetch whatever it currently holds.
     */
    String IllegalCorrectRecordId = "";
    @BindView(R.id.illegal_correct_details_dealResort)
    TextView illegalCorrectDetailsDealResort;
    @BindView(R.id.illegal_correct_details_callback)
    LinearLayout illegalCorrectDetailsCallback;

    private IllegalCorrectDetailsAdapter illegalCorrectDetailsAdapter;
    /**
     * Replaced, not appended to, by each successful reply that carries a list. refreshList reads
     * its size to choose between the list and the no-data view.
     */
    private ArrayList<IllegalCorrectRecordDetailList> datas = new ArrayList<IllegalCorrectRecordDetailList>();
    /**
     * Receives the outcome of the ping started in onError. Its listener is installed in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_correct_details);
        ButterKnife.bind(this);

        // Both run before onResume, so the first fetch there already sees the id that initData
        // read.
        initView();
        initData();
    }


    private void initData() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // Bundle.getString returns null when the key is absent, so in that case the fetch is
            // sent a null id rather than "".
            IllegalCorrectRecordId = b.getString("IllegalCorrectRecordId");
        }
    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Message 1 means the ping succeeded, so the failure is treated as a server error.
                // Message 0 means the ping failed, so it is treated as a network error. Both cases
                // dismiss the dialog, because after onError Rx never calls onCompleted.
                switch (msg.what) {
                    case 0:
                        Utils.show(IllegalCorrectDetailsActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(IllegalCorrectDetailsActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        illegalCorrectDetailsNestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled; onLoading just ends the load state.
        illegalCorrectDetailsNestRefreshLayout.setPullLoadEnable(false);
        illegalCorrectDetailsNestRefreshLayout.setPullRefreshEnable(true);

        //设置线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        illegalCorrectDetailsRecyclerView.setLayoutManager(layoutManager);
        //设置Item增加、移除动画
        illegalCorrectDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // The callback area is shown only when there is at least one entry, and hidden along with
        // the list otherwise.
        if (datas != null && datas.size() > 0) {
            illegalCorrectDetailsRecyclerView.setVisibility(View.VISIBLE);
            illegalCorrectDetailsNoData.setVisibility(View.GONE);
            illegalCorrectDetailsCallback.setVisibility(View.VISIBLE);
        } else {
            illegalCorrectDetailsRecyclerView.setVisibility(View.GONE);
            illegalCorrectDetailsNoData.setVisibility(View.VISIBLE);
            illegalCorrectDetailsCallback.setVisibility(View.GONE);
        }
        // The adapter is created on the first successful reply; later replies hand it the new list
        // through setList.
        if (illegalCorrectDetailsAdapter == null) {
            illegalCorrectDetailsAdapter = new IllegalCorrectDetailsAdapter(this, datas);
            illegalCorrectDetailsRecyclerView.setAdapter(illegalCorrectDetailsAdapter);
        } else {
            illegalCorrectDetailsAdapter.setList(datas);
        }
        // The item listener is set again on every refresh with empty bodies, so tapping or
        // long-pressing an entry does nothing.
        illegalCorrectDetailsAdapter.setOnItemClickListener(new IllegalCorrectDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册广播接收器
        illegalCorrectDetailsHelper = new IllegalCorrectDetailsHelper(this);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The
        // receiver is new on each onStart and is unregistered in onStop, so the two calls stay
        // paired.
        illegalCorrectDetailsHelper.registerAction("cn.galberex.module.illegalCorrect.IllegalCorrectDetailsHelper");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取违法更正回执详情
        IllegalReservationWebServer(Global.getSessionKey(this), IllegalCorrectRecordId);
        TCAgent.onPageStart(this, "违法更正处理详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法更正处理详情页");
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(illegalCorrectDetailsHelper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.nav_back})
    public void onViewClicked() {
        try {
            // Any exception from setNeedAlarm is swallowed, so finish always runs.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        IllegalReservationWebServer(Global.getSessionKey(this), IllegalCorrectRecordId);
        // The refresh indicator is ended right after the request is started, not when the reply
        // arrives. From then on the progress dialog shows the wait.
        illegalCorrectDetailsNestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        illegalCorrectDetailsNestRefreshLayout.onLoadFinished();
    }

    /**
     * 获取违法更正回执详情
     */
    private void IllegalReservationWebServer(String sessionKey, String IllegalCorrectRecordId) {
        // The dialog is dismissed in onCompleted after a reply, or by the handler after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        getMainHttpMethods().getApiService()
                .getIllegalCorrectRecordDetail(sessionKey, IllegalCorrectRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalCorrectRecordDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread, and its result comes back only as a
                        // handler message.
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
                    public void onNext(IllegalCorrectRecordDetailResponse illegalCorrectRecordResponse) {
                        // A null reply or a null state shows the server-error message and returns
                        // without refreshing the list. The success code updates the data and
                        // remark. State "9" goes to the invalid-session handling. Any other state
                        // shows the server's message, or a default text when the message is empty.
                        if (illegalCorrectRecordResponse == null) {
                            Utils.show(IllegalCorrectDetailsActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        } else if (illegalCorrectRecordResponse.state == null) {
                            Utils.show(IllegalCorrectDetailsActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        } else if (illegalCorrectRecordResponse.state.equals(Constants.SUCCESS)) {
                            if (illegalCorrectRecordResponse.data != null) {
                                if (illegalCorrectRecordResponse.data.list != null) {
                                    // The cast relies on the reply's list being an ArrayList. When
                                    // list is null, the previous datas stays and is redrawn below.
                                    datas = (ArrayList<IllegalCorrectRecordDetailList>) illegalCorrectRecordResponse.data.list;
                                }
                                // The remark is written only when it is non-empty, so an empty
                                // remark leaves the previous text in place.
                                if (illegalCorrectRecordResponse.data.auditRemark != null
                                        && !illegalCorrectRecordResponse.data.auditRemark.equals("")) {
                                    illegalCorrectDetailsDealResort.setText(illegalCorrectRecordResponse.data.auditRemark);
                                }
                            }
                        } else if (illegalCorrectRecordResponse.state.equals("9")) {
                            SessionKeyInvalid(IllegalCorrectDetailsActivity.this);
                            return;
                        } else {
                            if (illegalCorrectRecordResponse.message != null &&
                                    !illegalCorrectRecordResponse.message.equals("")) {
                                Utils.show(IllegalCorrectDetailsActivity.this, illegalCorrectRecordResponse.message);
                            } else {
                                Utils.show(IllegalCorrectDetailsActivity.this, "获取记录失败！");
                            }
                            return;
                        }
                        // Reached only through the success branch. This includes a reply with null
                        // data, which redraws the existing datas unchanged.
                        refreshList();
                    }
                });
    }

    /**
     * 广播接收器
     */
    class IllegalCorrectDetailsHelper extends BroadcastReceiver {
        /**
         * The activity passed to the constructor. It is used both to register the receiver and to
         * read the session key when a broadcast arrives.
         */
        Context ct = null;
        IllegalCorrectDetailsHelper cusreceiver;

        public IllegalCorrectDetailsHelper(Context context) {
            ct = context;
            // registerAction registers this same object, which is also the instance that onStop
            // unregisters.
            cusreceiver = this;
        }

        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            ContextCompat.registerReceiver(ct, cusreceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwrites the activity's record id, so later resumes and pulls fetch the broadcast
            // record. A broadcast without this extra sets it to null.
            IllegalCorrectRecordId = intent.getStringExtra("IllegalCorrectRecordId");
            IllegalReservationWebServer(Global.getSessionKey(ct), IllegalCorrectRecordId);
        }
    }
}
