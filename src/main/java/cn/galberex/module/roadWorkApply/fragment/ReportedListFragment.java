/*
 * Loads the current unit's road-work applications with state "1" and shows them in a
 * pull-to-refresh list, or a tappable placeholder when the list is empty. Every trigger (resume,
 * pull-down, placeholder tap and the public no-argument fetch) rereads the session key and unit id
 * from Global and calls the private request method. A successful reply replaces datas and goes
 * through refreshList, which creates the adapter once and only updates it afterwards. A failed
 * request runs Utils.ping on a new thread and posts an error code to myHandler, whose listener
 * dismisses the dialog, stops the refresh animation and shows a toast. The latest Subscription is
 * kept so onDestroy can cancel it.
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

public class ReportedListFragment extends BaseFragment {
    /**
     * Kept across initView calls so the layout is inflated and bound only once for the life of
     * this fragment instance.
     */
    public View view;
    /**
     * Brings the error codes from the ping thread back to the UI; its listener is installed in
     * initData.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Values of Message.what sent by the onError thread and matched in the handler listener.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    @BindView(R.id.together_NoData)
    RelativeLayout togetherNoData;//无数据
    @BindView(R.id.together_NoData_case)
    LinearLayout togetherNoDataCase;//无数据
    @BindView(R.id.together_recyclerView)
    RecyclerView togetherRecyclerView;

    @BindView(R.id.RWAL_nestRefreshLayout)
    NestRefreshLayout RWALNestRefreshLayout;
    private RoadWorkApplyReportedAdapter roadWorkApplyReportedAdapter;

    /**
     * The list shown on screen; setList and a successful response replace the reference, and the
     * adapter receives it when created or updated.
     */
    ArrayList<ConstructionApplyForList> datas = new ArrayList<>();
    String sessionKey = "";
    String unitId = "";
    /**
     * Holds only the most recent request, because each fetch overwrites it, so onDestroy can
     * cancel only that one.
     */
    private Subscription constructionApplyForListSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent first, since Android
        // throws when a view that already has a parent is added to another container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_together_apply, null);

            ButterKnife.bind(this, view);
        } else {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both error codes end the same way as onCompleted (dialog dismissed, refresh stopped) and
        // then show a network or web-service message.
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


        // Only pull-down refresh is enabled, so the onLoading callback below is never reached
        // through pull-up.
        RWALNestRefreshLayout.setPullLoadEnable(false);
        RWALNestRefreshLayout.setPullRefreshEnable(true);
        RWALNestRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout listView) {
                // Session key and unit id are read again on each refresh instead of using the
                // values stored by an earlier call.
                sessionKey = Global.getSessionKey(mContext);
                unitId = Global.getRoadWorkCompanyID(mContext);
                getConstructionApplyForListWebServer(sessionKey, unitId, "1");
            }

            @Override
            public void onLoading(AbsRefreshLayout listView) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched on every resume, so it reloads each time the user comes back from
        // the detail screen.
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still running, so its callbacks do not reach views after the
        // fragment is destroyed.
        if (constructionApplyForListSubscription != null && !constructionApplyForListSubscription.isUnsubscribed()) {
            constructionApplyForListSubscription.unsubscribe();
        }
    }

    /**
     * A null or empty list is accepted; refreshList then shows the placeholder.
     */
    public void setList(ArrayList<ConstructionApplyForList> data) {
        this.datas = data;
        refreshList();
    }

    public ArrayList<ConstructionApplyForList> getList() {
        return datas;
    }

    /**
     * Public entry point for a reload; it uses the same state "1" as every other trigger.
     */
    public void getConstructionApplyForListWebServer() {
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "1");
    }

    /**
     * A non-empty list shows the RecyclerView. The first time, this sets the layout manager,
     * animator, adapter and click listener; after that it only hands the new list to
     * adapter.setList. With 0 items or null, only the placeholder is shown, and the adapter keeps
     * its old list.
     */
    private void refreshList() {
        if (datas != null && datas.size() > 0) {
            showHasData(true);
            if (roadWorkApplyReportedAdapter == null) {
                //设置布局管理器
                togetherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                //设置增加或删除条目的动画
                togetherRecyclerView.setItemAnimator(new DefaultItemAnimator());

                //设置Adapter
                roadWorkApplyReportedAdapter = new RoadWorkApplyReportedAdapter(mContext, datas);
                togetherRecyclerView.setAdapter(roadWorkApplyReportedAdapter);

                roadWorkApplyReportedAdapter.setOnItemClickListener(new RoadWorkApplyReportedAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // datas is read when the click happens, so the id comes from the list
                        // currently held by the fragment under the key "ID".
                        bundle.putString("ID", datas.get(position).id);
                        // setNeedAlarm is called only when the host is a BaseActivity; a failed
                        // cast or call is swallowed so navigation still happens.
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

    /**
     * Toggles the inner placeholder layout togetherNoDataCase; the outer togetherNoData stays the
     * click target for a retry.
     */
    private void showHasData(boolean isShow) {
        if (isShow) {
            togetherNoDataCase.setVisibility(View.GONE);//无数据
            togetherRecyclerView.setVisibility(View.VISIBLE);
        } else {
            togetherNoDataCase.setVisibility(View.VISIBLE);//无数据
            togetherRecyclerView.setVisibility(View.GONE);
        }
    }

    //获取施工申请列表 webServer
    private void getConstructionApplyForListWebServer(String sessionKey, String unitID, String state) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.getConstructionApplyForList), false);
        // The call runs on the io scheduler and all Subscriber callbacks run on the main thread,
        // so they can touch views directly.
        constructionApplyForListSubscription = getMainHttpMethods().getApiService().getConstructionApplyForList(sessionKey,
                unitID, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConstructionApplyForListResponse>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 onCompleted and onError exclude each other, so on failure
                        // the dialog and refresh animation are cleared through myHandler instead.
                        RWALNestRefreshLayout.onLoadFinished();
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping result chooses the message: reachable means a web-service
                        // error, unreachable means a network error. The result is handed to
                        // myHandler rather than touching the UI from this thread.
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
                    public void onNext(ConstructionApplyForListResponse response1) {
                        if (response1 != null) {
                            if (response1.state != null) {
                                String state = response1.state;
                                // The state string is mapped to a switch key: "9" gives 1, "0"
                                // gives 0, anything else stays -1. For example, state "3" takes
                                // the default branch and shows the server message.
                                int num = -1;
                                switch (state) {
                                    case "9"://Session失效
                                        num = 1;
                                        break;
                                    case "0"://成功
                                        num = 0;
                                        break;
                                }

                                switch (num) {
                                    case 1:
                                        SessionKeyInvalid(mContext);
                                        break;
                                    case 0:
                                        // A successful but empty result switches to the
                                        // placeholder.
                                        datas = response1.data != null ? response1.data : new ArrayList<ConstructionApplyForList>();
                                        refreshList();
                                        break;
                                    default:
                                        // A non-empty server message is shown as is; a null or
                                        // empty one falls back to a fixed failure text.
                                        String message = response1.message;
                                        if (message != null && !message.equals("")) {
                                            Utils.show(mContext, message);
                                        } else {
                                            Utils.show(mContext, "获取记录失败！");
                                        }
                                        break;
                                }
                            } else {

                                // A null response and a response without state are both reported
                                // as a web-service error.
                                Utils.show(mContext, R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(mContext, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Tapping the empty placeholder retries the request.
     */
    @OnClick(R.id.together_NoData)
    public void onTogetherNoDataClicked() {
        getConstructionApplyForListWebServer();
    }
}
