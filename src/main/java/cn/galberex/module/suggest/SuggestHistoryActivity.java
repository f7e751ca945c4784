/*
 * Lists the user's past feedback. initView attaches the handler listener, turns on pull-to-refresh
 * only, sets a linear layout and loads the list once. Each pull-down calls
 * getMyFeedbackListWebServer again with the key read in onResume. A successful reply goes to
 * refreshList, which shows or hides the empty placeholder and either creates the adapter or
 * replaces its list. A transport error takes the same ping-and-handler route as the submit screen,
 * state "9" goes to SessionKeyInvalid, and other states show the server message.
 */
package cn.galberex.module.suggest;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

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
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.suggest.adapter.SuggestHistoryAdapter;
import cn.galberex.response.MyFeedbackListResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestHistoryActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.nav_rlBack)
    RelativeLayout navRlBack;
    @BindView(R.id.Suggest_history_RecyclerView)
    RecyclerView SuggestHistoryRecyclerView;
    @BindView(R.id.Suggest_history_nestRefreshLayout)
    NestRefreshLayout SuggestHistoryNestRefreshLayout;
    @BindView(R.id.Suggest_history_NoData)
    RelativeLayout SuggestHistoryNoData;

    // 变量
    private SuggestHistoryAdapter suggestHistoryAdapter;
    /**
     * Null until initView sets it, then set again on each resume. onRefresh sends whatever value
     * is current.
     */
    private String sessionKey;
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggest_history);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sessionKey = Global.getSessionKey(SuggestHistoryActivity.this);

        TCAgent.onPageStart(SuggestHistoryActivity.this, "个人中心-意见建议详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(SuggestHistoryActivity.this, "个人中心-意见建议详情页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 0 blames the network, 1 blames the service. Both close the dialog because
                // onCompleted does not follow onError.
                switch (msg.what) {
                    case 0:
                        Utils.show(SuggestHistoryActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(SuggestHistoryActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        // 设置监听器
        SuggestHistoryNestRefreshLayout.setOnLoadingListener(this);
        // 设置是否可以上拉加载
        SuggestHistoryNestRefreshLayout.setPullLoadEnable(false);
        // 设置是否可以下拉刷新
        SuggestHistoryNestRefreshLayout.setPullRefreshEnable(true);

        SuggestHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(SuggestHistoryActivity.this));
        SuggestHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Read here because initView runs from onCreate before onResume sets the field. Without
        // this line the first request would send null.
        sessionKey = Global.getSessionKey(SuggestHistoryActivity.this);
        getMyFeedbackListWebServer(sessionKey);
    }

    /**
     * 刷新列表
     */
    private void refreshList(List<MyFeedbackListResponse.MyFeedback> list) {
        // A null list and an empty one both show the placeholder. For example, size 0 makes NoData
        // visible while the adapter still receives the empty list.
        if (list != null && list.size() > 0) {
            SuggestHistoryNoData.setVisibility(View.GONE);
        } else {
            SuggestHistoryNoData.setVisibility(View.VISIBLE);
        }

        // Created once, possibly with a null list. Later loads go through setList, so the
        // RecyclerView keeps the same adapter.
        if (suggestHistoryAdapter == null) {
            suggestHistoryAdapter = new SuggestHistoryAdapter(SuggestHistoryActivity.this, list);
            SuggestHistoryRecyclerView.setAdapter(suggestHistoryAdapter);
        } else {
            suggestHistoryAdapter.setList(list);
        }
        // Assigned again on every refresh. Both callbacks are empty, so taps and long presses on
        // items have no effect.
        suggestHistoryAdapter.setOnItemClickListener(new SuggestHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 获取我的意见建议列表
     */
    private void getMyFeedbackListWebServer(String sessionKey) {
        // Closed by onCompleted, or by handler cases 0 and 1 when the request fails.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "信息获取中，请稍候…", true);
        getMainHttpMethods().getApiService().getMyFeedbackList(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyFeedbackListResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same check as on the submit screen: message 1 if the host is reachable,
                        // 0 if not, handled by the listener from initView.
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
                    public void onNext(MyFeedbackListResponse response) {
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    List<MyFeedbackListResponse.MyFeedback> data = response.data;
                                    refreshList(data);
                                } else if (state.equals("9")) {
                                    SessionKeyInvalid(SuggestHistoryActivity.this);
                                } else {
                                    String message = response.message;
                                    // A null or empty message both show the fixed "信息获取失败！" text.
                                    // Any other text is shown as sent.
                                    if (message != null && !message.equals("")) {
                                        Utils.show(SuggestHistoryActivity.this, message);
                                    } else {
                                        Utils.show(SuggestHistoryActivity.this, "信息获取失败！");
                                    }
                                }
                            } else {
                                Utils.show(SuggestHistoryActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(SuggestHistoryActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // The pull indicator is closed at once, before the reply arrives, and the progress dialog
        // covers the wait.
        SuggestHistoryNestRefreshLayout.onLoadFinished();
        getMyFeedbackListWebServer(sessionKey);
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Loading more is disabled in initView, so this only closes the footer.
        SuggestHistoryNestRefreshLayout.onLoadFinished();
    }

    @OnClick(R.id.nav_rlBack)
    public void onViewClicked() {
        // Exceptions from setNeedAlarm are ignored so the screen still finishes.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }

        finish();
    }
}
