/*
 * Shows the user's applications as a pull-to-refresh list. The list is loaded again from the
 * server on every resume and on every pull. CheckFeeApplyListWebServer shows a progress dialog,
 * calls the API on an IO thread and handles the answer on the main thread. On success it replaces
 * datas, and refreshList switches between the list and the empty view. On a failure, a background
 * ping chooses message 1 (server fault) or 0 (network fault) for MyHandler, whose listener shows a
 * toast and closes the dialog. Tapping a row opens CheckFeeApplyDetailActivity with that row's id.
 */
package cn.galberex.module.checkFee;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.galberex.entity.CheckFeeApplyForList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.CheckFeeApplyForListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 核查申请记录 (the layout and rows are shared with the illegal-apply record list)
 */
public class CheckFeeApplyListActivity extends BaseActivity implements OnPullListener {

    /**
     * These three fields are filled by CheckFeeApplyListActivity_ViewBinding during
     * ButterKnife.bind, from the ids in activity_illegal_apply_record.
     */
    @BindView(R.id.illegalApplyRecord_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.illegalApplyRecord_nestRefreshLayout)
    NestRefreshLayout nestRefreshLayout;
    @BindView(R.id.illegalApplyRecord_llNoData)
    LinearLayout llNoData;

    /**
     * Shared with RecordAdapter, which reads it directly. Only the success branch of onNext clears
     * and refills it.
     */
    private ArrayList<CheckFeeApplyForList> datas = new ArrayList<>();
    /**
     * Carries the result of the ping thread back to the listener that initView sets.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_apply_record);
        // Binding must come after setContentView and before initView, since initView uses the
        // bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first showing as well as on every return, for example back from the detail
        // screen.
        CheckFeeApplyListWebServer(Global.getSessionKey(this));
    }

    private void initView() {
        nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is switched on; onLoading still ends the loading state in case it
        // is triggered.
        nestRefreshLayout.setPullLoadEnable(false);
        nestRefreshLayout.setPullRefreshEnable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built once and reads datas; refreshList tells it to redraw after each
        // load.
        recyclerView.setAdapter(new RecordAdapter(this));
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Any other what value is ignored. Both cases close the dialog, because after
                // onError no onCompleted follows to close it.
                switch (msg.what) {
                    case 0:
                        Utils.show(CheckFeeApplyListActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(CheckFeeApplyListActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    private void refreshList() {
        // For example, 0 rows shows the no-data view and hides the list, while 3 rows does the
        // reverse.
        llNoData.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(datas.size() == 0 ? View.GONE : View.VISIBLE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position comes from the adapter's getLayoutPosition at the time of the click.
        bundle.putString("ID", datas.get(position).id);
        try {
            // Cleared so that the pause caused by opening the detail screen shows no background
            // toast.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(this, CheckFeeApplyDetailActivity.class, bundle);
    }

    @OnClick(R.id.illegalApplyRecord_rlBack)
    public void onBackClick() {
        try {
            // Cleared so that leaving through the back button shows no background toast.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout view) {
        // Starts a new request with its own progress dialog, then ends the pull indicator at once
        // instead of waiting for the answer.
        CheckFeeApplyListWebServer(Global.getSessionKey(this));
        nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout view) {
        // Pull-to-load is switched off in initView; if it still fires, it is ended at once.
        nestRefreshLayout.onLoadFinished();
    }

    /**
     * 获取申请记录
     */
    private void CheckFeeApplyListWebServer(String sessionKey) {
        // The dialog cannot be cancelled. ShowProgressDialog closes any earlier dialog, so a
        // resume and a pull that overlap share one dialog slot.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);
        getMainHttpMethods().getApiService().CheckFeeApplyForList(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckFeeApplyForListResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext. So the dialog also closes after the
                        // null-response toast, the session-invalid path and the failure message.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping is run on a new thread, off the main thread, and its outcome
                        // is passed back through myHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // If the ping succeeds, the network works and the fault is blamed
                                // on the server (1); if it fails, it is blamed on the network (0).
                                myHandler.sendEmptyMessage(Utils.ping() ? 1 : 0);
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(CheckFeeApplyForListResponse response) {
                        // A missing body or state counts as a server fault. The list and the
                        // dialog are left alone here, and onCompleted still closes the dialog.
                        if (response == null || response.state == null) {
                            Utils.show(CheckFeeApplyListActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        }
                        // "0" means success and "9" means the session is invalid. Any other state
                        // shows the server's message.
                        switch (response.state) {
                            case "0": // 成功
                                // The list is cleared before adding, so repeated loads do not pile
                                // up rows. Null data leaves it empty, which shows the no-data
                                // view.
                                datas.clear();
                                if (response.data != null) {
                                    datas.addAll(response.data);
                                }
                                refreshList();
                                break;
                            case "9":
                                // Opens the login screen unless one is already registered; datas
                                // is left unchanged.
                                SessionKeyInvalid(CheckFeeApplyListActivity.this);
                                break;
                            default:
                                // A null or empty message falls back to a fixed failure text.
                                if (response.message != null && !response.message.equals("")) {
                                    Utils.show(CheckFeeApplyListActivity.this, response.message);
                                } else {
                                    Utils.show(CheckFeeApplyListActivity.this, "获取记录失败！");
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * One row per application: the year heading once per year, then plate number, time and state.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        private Context context;

        RecordAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_illegal_apply_record, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            // Rows are drawn straight from datas in server order; the adapter does no sorting or
            // grouping of its own.
            CheckFeeApplyForList item = datas.get(position);
            String year = Utils.nullToString(item.year);
            // A heading goes on the first row and wherever the year differs from the row above.
            // For years Y1, Y1, Y2 the headings show at positions 0 and 2.
            boolean newYear = position == 0 || !year.equals(Utils.nullToString(datas.get(position - 1).year));
            // A row whose year is the empty string never shows a heading, even when it starts a
            // new group.
            holder.rlYear.setVisibility(newYear && !year.equals("") ? View.VISIBLE : View.GONE);
            holder.tvYear.setText(year);
            holder.tvName.setText(Utils.nullToString(item.carNumber));
            holder.tvTime.setText(Utils.nullToString(item.time));
            holder.tvState.setText(Utils.nullToString(item.stateName));
            // The listener is set again on each bind, and the position is read at click time
            // through getLayoutPosition.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(holder.getLayoutPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            RelativeLayout rlYear;
            TextView tvYear;
            TextView tvName;
            TextView tvTime;
            TextView tvState;

            Holder(View itemView) {
                super(itemView);
                // This is the container around the year text; it is hidden and shown as a whole.
                rlYear = itemView.findViewById(R.id.itemIllegalApplyRecord_tvYear_case);
                tvYear = itemView.findViewById(R.id.itemIllegalApplyRecord_tvYear);
                tvName = itemView.findViewById(R.id.itemIllegalApplyRecord_tvCarNo);
                tvTime = itemView.findViewById(R.id.itemIllegalApplyRecord_tvTime);
                tvState = itemView.findViewById(R.id.itemIllegalApplyRecord_tvRightState);
            }
        }
    }
}
