/*
 * Lists construction apply records fetched with state "2" and refreshes the list on resume, on
 * pull-down, or on a tap of the empty-state area. Each request is made for the stored session key
 * and road-work company ID. The request runs on an I/O thread, and its result comes back on the
 * main thread. On success the rows replace datas, and refreshList binds them to a single
 * RoadWorkApplyReportedAdapter or shows the no-data view. Error paths show a toast, and a row tap
 * opens RoadWorkApplyDetailActivity with the row's ID.
 */
package cn.galberex.module.roadWorkApply.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.galberex.entity.ConstructionApplyForList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.roadWorkApply.RoadWorkApplyDetailActivity;
import cn.galberex.module.roadWorkApply.adapter.RoadWorkApplyReportedAdapter;
import cn.galberex.response.ConstructionApplyForListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportedAfterwardsFragment extends BaseFragment {
    /**
     * Root view kept between initView calls so inflation and binding happen only once per fragment
     * instance.
     */
    public View view;
    @BindView(R.id.together_NoData)
    RelativeLayout togetherNoData;
    @BindView(R.id.together_NoData_case)
    LinearLayout togetherNoDataCase;
    @BindView(R.id.RWAL_nestRefreshLayout)
    NestRefreshLayout RWALNestRefreshLayout;
    @BindView(R.id.together_recyclerView)
    RecyclerView togetherRecyclerView;

    private RoadWorkApplyReportedAdapter roadWorkApplyReportedAdapter;

    private MyHandler myHandler = new MyHandler(this);
    /**
     * Codes carried from the background error thread to myHandler; the listener registered in
     * initData matches on them.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    /**
     * Rows on screen. Each successful fetch or a setList call replaces it, and the item click
     * handler reads it when clicked.
     */
    ArrayList<ConstructionApplyForList> datas = new ArrayList<>();

    String sessionKey = "";
    String unitId = "";
    /**
     * Overwritten by each request, so only the most recent one is cancelled in onDestroy.
     */
    private Subscription constructionApplyForListSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The view is inflated with no parent on the first call. Later calls detach the cached
        // view from its previous parent first, since a view with a parent cannot be added again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_together_apply, null);
            ButterKnife.bind(this, view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Closes the progress dialog and refresh spinner on failure and shows a toast chosen by
        // the code; the success path closes them in onCompleted.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        RWALNestRefreshLayout.onLoadFinished();
                        Utils.show(mContext, R.string.Wrong_WebService);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        RWALNestRefreshLayout.onLoadFinished();
                        Utils.show(mContext, R.string.Wrong_Network);
                        break;
                    default:
                        break;
                }
            }
        });

        // Pull-down refresh is on and load-more is off, so the onLoading callback is left empty.
        RWALNestRefreshLayout.setPullLoadEnable(false);
        RWALNestRefreshLayout.setPullRefreshEnable(true);
        RWALNestRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout absRefreshLayout) {
                // Credentials are fetched fresh for each pull so the request uses what is stored
                // now.
                sessionKey = Global.getSessionKey(mContext);
                unitId = Global.getRoadWorkCompanyID(mContext);
                getConstructionApplyForListWebServer(sessionKey, unitId, "2");
            }

            @Override
            public void onLoading(AbsRefreshLayout absRefreshLayout) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume, so the list is current after returning from the detail
        // screen.
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the pending request so no callback runs against views after destruction.
        if (constructionApplyForListSubscription != null && !constructionApplyForListSubscription.isUnsubscribed()) {
            constructionApplyForListSubscription.unsubscribe();
        }
    }

    /**
     * Assigns rows from outside; a null or empty list switches to the no-data view.
     */
    public void setList(ArrayList<ConstructionApplyForList> list) {
        datas = list;

        refreshList();
    }

    public ArrayList<ConstructionApplyForList> getList() {
        return datas;
    }

    /**
     * Refetch with state "2" and freshly read credentials, called by the empty-state tap.
     */
    public void getConstructionApplyForListWebServer() {
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "2");
    }

    private void refreshList() {
        // Both null and empty lists count as no data.
        if (datas != null && datas.size() > 0) {
            showHasData(true);

            // The adapter is created once, with the first non-empty list, along with the layout
            // manager and animator; later lists are passed to it through setList.
            if (roadWorkApplyReportedAdapter == null) {
                togetherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                togetherRecyclerView.setItemAnimator(new DefaultItemAnimator());

                roadWorkApplyReportedAdapter = new RoadWorkApplyReportedAdapter(mContext, datas);
                togetherRecyclerView.setAdapter(roadWorkApplyReportedAdapter);

                roadWorkApplyReportedAdapter.setOnItemClickListener(new RoadWorkApplyReportedAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // Indexes datas as it is at click time; for example, position 0 yields the
                        // ID of the first row of the latest list.
                        bundle.putString("ID", datas.get(position).id);

                        // A host that is not a BaseActivity makes the cast throw; the empty catch
                        // lets the detail screen open anyway.
                        try {
                            ((BaseActivity) mContext).setNeedAlarm(false);
                        } catch (Exception e) {

                        }

                        Global.goNextActivity(mContext, RoadWorkApplyDetailActivity.class, bundle);
                    }
                });
            } else {
                roadWorkApplyReportedAdapter.setList(datas);
            }
        } else {
            showHasData(false);
        }
    }

    private void showHasData(boolean needShow) {
        if (needShow) {
            togetherNoDataCase.setVisibility(View.GONE);
            togetherRecyclerView.setVisibility(View.VISIBLE);
        } else {
            togetherNoDataCase.setVisibility(View.VISIBLE);
            togetherRecyclerView.setVisibility(View.GONE);
        }
    }

    private void getConstructionApplyForListWebServer(String sessionKey, String unitId, String state) {
        // This dialog is dismissed by onCompleted after a success or by the handler after an
        // error, since RxJava calls only one of onCompleted and onError.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.getConstructionApplyForList), false);
        constructionApplyForListSubscription = getMainHttpMethods().getApiService().getConstructionApplyForList(sessionKey, unitId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConstructionApplyForListResponse>() {
                    @Override
                    public void onCompleted() {
                        RWALNestRefreshLayout.onLoadFinished();
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ping runs on its own thread, off the main thread. A reachable result
                        // posts the web-service error code, and an unreachable one posts the
                        // network error code.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(ConstructionApplyForListResponse resp) {
                        // A missing response or state is shown as a web-service error. The dialog
                        // is still closed by onCompleted, which runs after onNext.
                        if (resp != null) {
                            if (resp.state != null) {
                                switch (resp.state) {
                                    // On success an empty result shows the no-data view.
                                    case "0":
                                        // The data list is replaced by a new empty list when null,
                                        // so refreshList clears the screen to the no-data view.
                                        datas = resp.data != null ? resp.data : new ArrayList<ConstructionApplyForList>();
                                        refreshList();
                                        break;
                                    case "9":
                                        // Server state "9" hands off to SessionKeyInvalid.
                                        SessionKeyInvalid(mContext);
                                        break;
                                    default:
                                        // The server's message is preferred when non-empty;
                                        // otherwise a fixed fallback text is shown.
                                        if (resp.message != null && !resp.message.equals("")) {
                                            Utils.show(mContext, resp.message);
                                        } else {
                                            Utils.show(mContext, "获取记录失败！");
                                        }
                                        break;
                                }
                            } else {
                                Utils.show(mContext, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(mContext, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Empty-state tap triggers another fetch.
     */
    @OnClick(R.id.together_NoData)
    public void onTogetherNoDataClicked() {
        getConstructionApplyForListWebServer();
    }
}
