/*
 * Shows one review record: the holder's name, ID number and phone, the handling state, the remark
 * and a list of detail rows, all fetched by record id. onCreate binds the views and sets up the
 * error handler and pull-to-refresh, then reads the id from the launching Intent. onResume, a
 * pull-down refresh and an in-app broadcast each call IllegalReservationWebServer with the stored
 * id. Its Rx subscriber fills the header views and calls showState and refreshList on success, and
 * it routes failures through myHandler as toasts. The broadcast receiver is created and registered
 * in onStart, unregistered in onStop, and can replace the stored id before it reloads.
 */
package cn.galberex.module.illegalReview;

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
import cn.galberex.entity.IllegalReviewRecordDetailList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalReview.adapter.IllegalReviewDetailsAdapter;
import cn.galberex.response.IllegalReviewRecordDetailResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.recyclerView.MaxRecyclerView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 记录详情
 */
public class IllegalReviewDetailsActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.nav_back)
    RelativeLayout navBack;
    @BindView(R.id.illegal_Review_details_dealResort)
    TextView illegalReviewDetailsDealResort;
    @BindView(R.id.illegal_Review_details_state)
    TextView illegalReviewDetailsState;
    @BindView(R.id.illegal_Review_details_name)
    TextView illegalReviewDetailsName;
    @BindView(R.id.illegal_Review_details_idNumber)
    TextView illegalReviewDetailsIDNumber;
    @BindView(R.id.illegal_Review_details_phone)
    TextView illegalReviewDetailsPhone;
    @BindView(R.id.illegal_Review_details_RecyclerView)
    MaxRecyclerView illegalReviewDetailsRecyclerView;
    @BindView(R.id.illegal_Review_details_nestRefreshLayout)
    NestRefreshLayout illegalReviewDetailsNestRefreshLayout;
    @BindView(R.id.illegal_Review_details_NoData)
    RelativeLayout illegalReviewDetailsNoData;
    @BindView(R.id.illegal_Review_details_callback)
    LinearLayout illegalReviewDetailsCallback;

    /**
     * Created on the first refreshList call and reused afterwards; it stays null until the first
     * successful load.
     */
    private IllegalReviewDetailsAdapter illegalReviewDetailsAdapter;
    /**
     * Replaced by a new receiver on every onStart; onStop unregisters the current one.
     */
    private IllegalReviewDetailsHelper illegalReviewDetailsHelper;


    /**
     * Record id sent to the server. It starts empty, initData sets it from the launching extras,
     * and any received broadcast overwrites it. Bundle.getString gives null when the key is
     * absent, so the id can be null.
     */
    String IllegalReviewRecordId = "";

    /**
     * Rows shown by the adapter. Each load with a list replaces the whole list rather than
     * appending to it.
     */
    private ArrayList<IllegalReviewRecordDetailList> datas = new ArrayList<>();
    /**
     * Carries the result codes from the error-check thread in onError to the listener set in
     * initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_review_details);
        ButterKnife.bind(this);
        // initView runs before initData, and neither one sends a request; the first load happens
        // in onResume, once the id is known.
        initView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the id stays empty, and requests are sent with that empty id.
        if (bundle != null) {
            IllegalReviewRecordId = bundle.getString("IllegalReviewRecordId");
        }
    }

    private void initView() {
        // Message 0 means the ping in onError failed (network problem) and 1 means it succeeded
        // (service problem). Both close the progress dialog, because onCompleted is not called
        // after onError.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(IllegalReviewDetailsActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(IllegalReviewDetailsActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
        illegalReviewDetailsNestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled; onLoading still closes the indicator if it fires.
        illegalReviewDetailsNestRefreshLayout.setPullLoadEnable(false);
        illegalReviewDetailsNestRefreshLayout.setPullRefreshEnable(true);
        illegalReviewDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        illegalReviewDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 根据办理状态显示文字，办结后显示回执区域
     */
    private void showState(String state) {
        // Only "2" shows the finished text and reveals the receipt area; "1" and any other value
        // show in-progress and hide it. state must not be null, since switching on a null String
        // throws NullPointerException.
        switch (state) {
            case "1":
                illegalReviewDetailsState.setText("办理中");
                illegalReviewDetailsState.setTextColor(getResources().getColor(R.color.Red_FF3A54));
                illegalReviewDetailsCallback.setVisibility(View.GONE);
                break;
            case "2":
                illegalReviewDetailsState.setText("已办结");
                illegalReviewDetailsState.setTextColor(getResources().getColor(R.color.Blue_1977FD));
                illegalReviewDetailsCallback.setVisibility(View.VISIBLE);
                break;
            default:
                illegalReviewDetailsState.setText("办理中");
                illegalReviewDetailsState.setTextColor(getResources().getColor(R.color.Red_FF3A54));
                illegalReviewDetailsCallback.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 刷新RecyclerView
     */
    private void refreshList() {
        // An empty list hides the RecyclerView and shows the no-data view instead.
        if (datas != null && datas.size() > 0) {
            illegalReviewDetailsRecyclerView.setVisibility(View.VISIBLE);
            illegalReviewDetailsNoData.setVisibility(View.GONE);
        } else {
            illegalReviewDetailsRecyclerView.setVisibility(View.GONE);
            illegalReviewDetailsNoData.setVisibility(View.VISIBLE);
        }
        // The adapter is built once with the current list. Later calls pass the list through
        // setList, because onNext may have assigned a different list object from the one the
        // adapter holds.
        if (illegalReviewDetailsAdapter == null) {
            illegalReviewDetailsAdapter = new IllegalReviewDetailsAdapter(this, datas);
            illegalReviewDetailsRecyclerView.setAdapter(illegalReviewDetailsAdapter);
        } else {
            illegalReviewDetailsAdapter.setList(datas);
        }
        // The listener is set again on every refresh; both callbacks are empty, so taps and long
        // presses on detail rows have no action.
        illegalReviewDetailsAdapter.setOnItemClickListener(new IllegalReviewDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册广播接收器
        illegalReviewDetailsHelper = new IllegalReviewDetailsHelper(this);
        // Senders must broadcast this exact action string for the screen to reload.
        illegalReviewDetailsHelper.registerAction("cn.galberex.module.illegalReview.IllegalReviewDetailsHelper");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first one included, so coming back to this screen always
        // refetches with the current id.
        IllegalReservationWebServer(Global.getSessionKey(this), IllegalReviewRecordId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver made in the matching onStart; without this, each stop would
        // leave a receiver registered.
        unregisterReceiver(illegalReviewDetailsHelper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.nav_back)
    public void onViewClicked() {
        try {
            // Any exception from setNeedAlarm is dropped so that finish still runs.
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout view) {
        IllegalReservationWebServer(Global.getSessionKey(this), IllegalReviewRecordId);
        // The request is asynchronous, so the pull indicator closes at once while the progress
        // dialog covers the load.
        illegalReviewDetailsNestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout view) {
        // Pull-up loading is disabled in initView; this only closes the indicator.
        illegalReviewDetailsNestRefreshLayout.onLoadFinished();
    }

    /**
     * 获取记录
     */
    private void IllegalReservationWebServer(String sessionKey, String id) {
        // The dialog opened here is closed by onCompleted on success, or by the myHandler listener
        // after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        // The call runs on the io scheduler and its results arrive on the main thread, so onNext
        // can update views directly.
        getMainHttpMethods().getApiService().getIllegalReviewRecordDetail(sessionKey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalReviewRecordDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread so the main thread isn't used for the
                        // check. A true result sends message 1 to myHandler, false sends 0.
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
                    public void onNext(IllegalReviewRecordDetailResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                // "0" is success and "9" goes to SessionKeyInvalid. Any other
                                // state shows the server message, or a fixed failure text if the
                                // message is empty. A null response or null state shows the
                                // service-error string.
                                switch (response.state) {
                                    case "0": // 成功
                                        if (response.data != null) {
                                            if (response.data.list != null) {
                                                // The list is replaced only when the server sends
                                                // one; a null list keeps the rows from the previous
                                                // load.
                                                datas = (ArrayList<IllegalReviewRecordDetailList>) response.data.list;
                                            }
                                            // Header texts are overwritten only by non-empty
                                            // values, so a field that comes back empty keeps
                                            // whatever its view already shows.
                                            if (response.data.auditRemark != null && !response.data.auditRemark.equals("")) {
                                                illegalReviewDetailsDealResort.setText(response.data.auditRemark);
                                            }
                                            showState(response.data.state);

                                            if (response.data.name != null && !response.data.name.equals("")) {
                                                illegalReviewDetailsName.setText(response.data.name);
                                            }
                                            if (response.data.idNumber != null && !response.data.idNumber.equals("")) {
                                                illegalReviewDetailsIDNumber.setText(response.data.idNumber);
                                            }
                                            if (response.data.phone != null && !response.data.phone.equals("")) {
                                                illegalReviewDetailsPhone.setText(response.data.phone);
                                            }

                                        }
                                        // Runs on every "0" response, even when data is null, so
                                        // after any success the list and no-data views match
                                        // datas.
                                        refreshList();
                                        break;
                                    case "9":
                                        SessionKeyInvalid(IllegalReviewDetailsActivity.this);
                                        break;
                                    default:
                                        if (response.message != null && !response.message.equals("")) {
                                            Utils.show(IllegalReviewDetailsActivity.this, response.message);
                                        } else {
                                            Utils.show(IllegalReviewDetailsActivity.this, "获取记录失败！");
                                        }
                                        break;
                                }
                            } else {
                                Utils.show(IllegalReviewDetailsActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalReviewDetailsActivity.this, getString(R.string.Wrong_WebService));
                        }

                    }
                });
    }


    /**
     * 注册自定义的广播接收器
     */
    class IllegalReviewDetailsHelper extends BroadcastReceiver {
        /**
         * Points at this same object, so registerAction registers the instance it is called on.
         */
        IllegalReviewDetailsHelper receiver;
        /**
         * Context used both to register the receiver and to read the session key; the activity
         * passes itself.
         */
        Context ct = null;

        public IllegalReviewDetailsHelper(Context c) {
            ct = c;
            receiver = this;
        }

        /**
         * 注册广播做数据交互
         */
        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(ct, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        }

        /**
         * 接收到广播后按传入的记录id重新获取记录
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's id replaces the screen's id, so later resumes and pull refreshes use
            // it too; a missing extra makes it null.
            IllegalReviewRecordId = intent.getStringExtra("IllegalReviewRecordId");
            IllegalReservationWebServer(Global.getSessionKey(ct), IllegalReviewRecordId);

        }

    }

}
