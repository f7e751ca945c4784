/*
 * Shows the signed-in user's past illegal-activity reports as a pull-to-refresh list and opens a
 * detail screen for the tapped entry. Each onResume reads the session key and requests the whole
 * list. The RxJava request runs on an IO thread and delivers on the main thread, where onNext
 * rebuilds the adapter through RefreshList. On a request error, a background thread pings and
 * posts 0 or 1 to myHandler, whose listener set in initView shows the matching message and closes
 * the progress dialog. initView runs in onCreate, so that listener is in place before onResume
 * starts the first request.
 */
package cn.galberex.module.illegalreport;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.IllegalReportList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalreport.adapter.IllegalHistoryAdapter;
import cn.galberex.response.IllegalReportListResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so the refresh layout calls onRefresh and onLoading back into this
 * activity.
 */
public class IllegalHistoryActivity extends BaseActivity implements OnPullListener {

    /**
     * Empty-state view: RefreshList shows it when the list has no entries and hides it otherwise.
     */
    @BindView(R.id.public_llNoMessage)
    LinearLayout public_llNoMessage;

    @BindView(R.id.illegalHistory_recyclerView)
    RecyclerView illegalHistory_recyclerView;

    @BindView(R.id.illegalHistory_nestRefreshLayout)
    NestRefreshLayout illegalHistory_nestRefreshLayout;

    /**
     * Holds the content of the last successful response, which may be null when the server sent
     * none; in that case RefreshList is given a fresh empty list instead.
     */
    public List<IllegalReportList> illegalReportLists;        //信息

    private IllegalHistoryAdapter illegalHistoryAdapter;

    /**
     * Refreshed on every onResume and reused by onRefresh, so a pull uses the key read at the last
     * resume.
     */
    private String sessionKey = "";

    /**
     * Receives the ping result posted from the background thread in onError.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_history);
        ButterKnife.bind(this);
        // Must exist before initView, which attaches its listener.
        myHandler = new MyHandler(this);

        initView();
    }

    //获得焦点
    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume so the request uses the key stored at the time the screen
        // returns to the foreground.
        sessionKey = Global.getSessionKey(this);
        // Runs on every resume, including the return from the detail screen, so the list is always
        // reloaded behind a progress dialog.
        IllegalListWebServer(sessionKey);
        TCAgent.onPageStart(this, "违法举报历史记录界面");
    }

    //失去焦点
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the same page label that onResume starts, so the two strings must stay identical.
        TCAgent.onPageEnd(this, "违法举报历史记录界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        illegalHistory_nestRefreshLayout.setOnLoadingListener(this);
        // Load-more is off because the whole list arrives in one request; only pull-down refresh
        // is used.
        illegalHistory_nestRefreshLayout.setPullLoadEnable(false);
        illegalHistory_nestRefreshLayout.setPullRefreshEnable(true);

        illegalHistory_recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        illegalHistory_recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Handles the result of the background ping started in onError. Message 0 means the
        // network is unreachable and shows a network error; message 1 means it is reachable and
        // shows a web service error. Either way the dialog opened by the request is closed here,
        // because onCompleted does not run after onError.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        //ping 不通
                        Utils.show(IllegalHistoryActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        //ping 通
                        Utils.show(IllegalHistoryActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    //展示历史记录列表
    private void RefreshList(List<IllegalReportList> illegalReportLists) {

        // An empty list still reaches the adapter below, so old rows are cleared while the
        // empty-state view appears.
        if (illegalReportLists.size() > 0) {
            public_llNoMessage.setVisibility(View.GONE);
        } else {
            public_llNoMessage.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every load instead of updating the old one, so rows and the
        // click listener are fully replaced each time.
        illegalHistoryAdapter = new IllegalHistoryAdapter(IllegalHistoryActivity.this, illegalReportLists);
        illegalHistory_recyclerView.setAdapter(illegalHistoryAdapter);

        illegalHistoryAdapter.setOnItemClickListener(new IllegalHistoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The parameter shadows the field, so position indexes the same list the adapter
                // was built from and always matches the tapped row.
                bundle.putString("ID", illegalReportLists.get(position).id);
                try {
                    // Any exception from setNeedAlarm is swallowed so the navigation below still
                    // happens.
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                // The detail screen reads this bundle under the same "ID" key; renaming one side
                // breaks the lookup.
                Global.goNextActivity(IllegalHistoryActivity.this, IllegalHistoryDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void IllegalListWebServer(String sessionKey) {
        // Closed by onCompleted on success, or by the myHandler listener after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalHistory_GetHistoryPleaseWait), true);
        // subscribeOn moves the network call to the IO scheduler; observeOn brings the callbacks
        // back to the main thread because onNext touches views.
        getMainHttpMethods().getApiService()
                .getIllegalReportList(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalReportListResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //弹出Toast,网络不给力！
                        //判断是否联网：
                        new Thread(new Runnable() {
                            public void run() {
                                // The ping runs on its own thread to keep network work off the
                                // main thread; its result returns as message 1 when reachable and
                                // 0 when not.
                                if (Utils.ping()) {
                                    //ping 通
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    //ping 不通
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(IllegalReportListResponse response) {
                        // A null response, a null state or a failure without a message all show
                        // the generic web-service error; a failure whose message is the
                        // invalid-session constant goes to SessionKeyInvalid, and any other
                        // message is shown as is.
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    //请求成功
                                    illegalReportLists = response.content;
                                    if (illegalReportLists != null) {
                                        RefreshList(illegalReportLists);
                                    } else {
                                        // A null content still refreshes the list, so the
                                        // empty-state view is shown rather than stale rows.
                                        RefreshList(new ArrayList<IllegalReportList>());
                                    }
                                } else if (response.message != null) {
                                    if (response.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(IllegalHistoryActivity.this);
                                    } else {
                                        Utils.show(IllegalHistoryActivity.this, response.message);
                                    }
                                } else {
                                    Utils.show(IllegalHistoryActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else {
                                Utils.show(IllegalHistoryActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalHistoryActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });


    }

    @OnClick(R.id.illegalHistory_rlBack)
    public void onBackClick() {
        try {
            // Errors from setNeedAlarm are ignored so the back button always closes the screen.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        IllegalListWebServer(sessionKey);
        // The refresh indicator is ended right after the request starts, not when it returns; the
        // progress dialog covers the wait.
        illegalHistory_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Load-more is disabled in initView; if it fires anyway, the layout is told that
        // everything is loaded.
        illegalHistory_nestRefreshLayout.onLoadAll();
    }
}
