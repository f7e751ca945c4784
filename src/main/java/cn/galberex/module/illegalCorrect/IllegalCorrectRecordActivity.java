/*
 * Shows the user's correction records in a pull-to-refresh list and opens a record's detail screen
 * on tap. Each onResume and each pull-down calls IllegalCorrectRecordListWebServer, which fetches
 * the list on an IO thread and delivers the response on the main thread. On success it replaces
 * datas, and refreshList rebuilds the visible state. On a request error, a background thread
 * checks connectivity and posts message 0 or 1 to myHandler. The listener set in initView then
 * shows the matching error and closes the progress dialog.
 */
package cn.galberex.module.illegalCorrect;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.galberex.entity.IllegalCorrectRecord;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalCorrect.adapter.IllegalCorrectRecordAdapter;
import cn.galberex.response.IllegalCorrectRecordListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 违法纠错记录列表 (the layout is shared with the review record list)
 */
public class IllegalCorrectRecordActivity extends BaseActivity implements OnPullListener {

    /**
     * Back area; taps reach onViewClicked through the view binding.
     */
    @BindView(R.id.illegalReviewRecord_rlBack)
    RelativeLayout illegalReviewRecordRlBack;
    @BindView(R.id.illegalReviewRecord_recyclerView)
    RecyclerView illegalReviewRecordRecyclerView;
    @BindView(R.id.illegalReviewRecord_nestRefreshLayout)
    NestRefreshLayout illegalReviewRecordNestRefreshLayout;
    @BindView(R.id.illegalReviewRecord_rlNoDataPic)
    RelativeLayout illegalReviewRecordRlNoDataPic;
    @BindView(R.id.illegalReviewRecord_llNoData)
    LinearLayout illegalReviewRecordLlNoData;

    /**
     * Created by the first refreshList call and reused for every later one.
     */
    private IllegalCorrectRecordAdapter illegalCorrectRecordAdapter;


    /**
     * Replaced wholesale by each successful response rather than appended to; starts empty, so the
     * list is empty until the first success.
     */
    private ArrayList<IllegalCorrectRecord> datas = new ArrayList<>();
    /**
     * Receives messages 0 and 1 from the thread started in onError; its listener is attached in
     * initView, which runs from onCreate before any request is made.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_review_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the screen returns to the foreground, for example after coming
        // back from the detail screen.
        IllegalCorrectRecordListWebServer(Global.getSessionKey(this));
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
        illegalReviewRecordNestRefreshLayout.setOnLoadingListener(this);
        // Pull-up loading is off and pull-down refresh is on; the request takes no page argument,
        // so each refresh fetches the whole list.
        illegalReviewRecordNestRefreshLayout.setPullLoadEnable(false);
        illegalReviewRecordNestRefreshLayout.setPullRefreshEnable(true);
        illegalReviewRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        illegalReviewRecordRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Message 0 is sent when Utils.ping() returns false, and message 1 when it returns
                // true. Both close the progress dialog here because onCompleted is not called
                // after onError.
                switch (msg.what) {
                    case 0:
                        Utils.show(IllegalCorrectRecordActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(IllegalCorrectRecordActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    /**
     * 刷新RecyclerView
     */
    private void refreshList() {
        // A successful response with zero records hides the list and shows the no-data view; any
        // other size does the reverse.
        if (datas.size() == 0) {
            illegalReviewRecordLlNoData.setVisibility(View.VISIBLE);
            illegalReviewRecordRecyclerView.setVisibility(View.GONE);
        } else {
            illegalReviewRecordLlNoData.setVisibility(View.GONE);
            illegalReviewRecordRecyclerView.setVisibility(View.VISIBLE);
        }
        // The first call creates and attaches the adapter; later calls hand the new list to the
        // existing adapter through setList.
        if (illegalCorrectRecordAdapter == null) {
            illegalCorrectRecordAdapter = new IllegalCorrectRecordAdapter(this, datas);
            illegalReviewRecordRecyclerView.setAdapter(illegalCorrectRecordAdapter);
        } else {
            illegalCorrectRecordAdapter.setList(datas);
        }
        // The listener is set again on every call. It reads datas at click time, so position
        // indexes the list most recently passed to the adapter.
        illegalCorrectRecordAdapter.setOnItemClickListener(new IllegalCorrectRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The record id travels to IllegalCorrectDetailsActivity under the key
                // "IllegalCorrectRecordId".
                bundle.putString("IllegalCorrectRecordId", datas.get(position).id);
                // Any exception from setNeedAlarm is ignored, so the detail screen still opens.
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {

                }
                Global.goNextActivity(IllegalCorrectRecordActivity.this, IllegalCorrectDetailsActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @OnClick(R.id.illegalReviewRecord_rlBack)
    public void onViewClicked() {
        // As with the item click, a failure in setNeedAlarm is swallowed so finish() is still
        // reached.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout view) {
        // The refresh indicator is ended as soon as the request starts, not when it returns; the
        // progress dialog covers the wait instead.
        IllegalCorrectRecordListWebServer(Global.getSessionKey(this));
        illegalReviewRecordNestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout view) {
        // Pull-up loading is disabled in initView, so this only ends the indicator if it is ever
        // triggered.
        illegalReviewRecordNestRefreshLayout.onLoadFinished();
    }


    /**
     * 获取记录
     */
    private void IllegalCorrectRecordListWebServer(String sessionKey) {
        // Shown before each request; closed by onCompleted on success, or by myHandler after an
        // error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        getMainHttpMethods().getApiService().getIllegalCorrectRecordList(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalCorrectRecordListResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The connectivity check runs on a new thread because this callback
                        // arrives on the main thread; the thread only posts a message back to
                        // myHandler.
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
                    public void onNext(IllegalCorrectRecordListResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                switch (response.state) {
                                    // If data is null, the previous list and its views stay as
                                    // they were.
                                    case "0": // 成功
                                        if (response.data != null) {
                                            datas = (ArrayList<IllegalCorrectRecord>) response.data;
                                            refreshList();
                                        }
                                        break;
                                    // State "9" is passed to SessionKeyInvalid with this activity;
                                    // no list update happens.
                                    case "9":
                                        SessionKeyInvalid(IllegalCorrectRecordActivity.this);
                                        break;
                                    default:
                                        // A null or empty server message falls back to a fixed
                                        // failure text.
                                        if (response.message != null && !response.message.equals("")) {
                                            Utils.show(IllegalCorrectRecordActivity.this, response.message);
                                        } else {
                                            Utils.show(IllegalCorrectRecordActivity.this, "获取记录失败！");
                                        }
                                        break;
                                }
                            } else {
                                // A response without a state, like a null response below, is
                                // reported as a web service error.
                                Utils.show(IllegalCorrectRecordActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalCorrectRecordActivity.this, getString(R.string.Wrong_WebService));
                        }

                    }
                });
    }

}
