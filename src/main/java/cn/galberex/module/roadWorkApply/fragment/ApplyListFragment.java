/*
 * Shows a pull-to-refresh list of construction apply records, fetched with state "2" for the
 * current session key and road-work company ID. A fetch starts on resume, on pull-down, or on a
 * tap of the no-data area. Each fetch shows a progress dialog, runs the request on an I/O thread
 * and handles the response on the main thread. A successful response replaces datas, and
 * refreshList either hands it to the single adapter or shows the no-data view. Failures end in a
 * toast, and tapping a row opens the detail screen with that row's ID.
 */
package cn.galberex.module.roadWorkApply.fragment;

import android.os.Bundle;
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
import cn.galberex.module.roadWorkApply.adapter.RoadWorkApplyListAdapter;
import cn.galberex.response.ConstructionApplyForListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyListFragment extends BaseFragment {
    /**
     * Cached root view, kept across initView calls so the inflated layout and its bound fields are
     * reused rather than rebuilt.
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

    private RoadWorkApplyListAdapter roadWorkApplyListAdapter;

    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes that the error path posts to myHandler; the listener set in initData switches
     * on them.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    /**
     * Current rows, replaced as a whole by each successful fetch or by setList. The row click
     * listener reads this field at click time, so a click indexes the list assigned last.
     */
    ArrayList<ConstructionApplyForList> datas = new ArrayList<>();

    String sessionKey = "";
    String unitId = "";
    /**
     * Each fetch overwrites this field, so it holds only the latest request, which onDestroy
     * cancels.
     */
    private Subscription constructionApplyForListSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The first call inflates with no parent and binds the fields. Later calls return the same
        // view after detaching it from its old parent, since Android rejects adding a view that
        // already has one.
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
        // UI side of a failed request: the error callback only posts a code, so the dialog and
        // refresh spinner are closed here for failures.
        myHandler.setOnHandleMessageReturnListener(msg -> {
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
        });

        // Only pull-down refresh is used; load-more is off, which is why onLoading is empty.
        RWALNestRefreshLayout.setPullLoadEnable(false);
        RWALNestRefreshLayout.setPullRefreshEnable(true);
        RWALNestRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout absRefreshLayout) {
                // Session key and company ID are read again on every refresh so current values are
                // sent.
                sessionKey = Global.getSessionKey(mContext);
                unitId = Global.getRoadWorkCompanyID(mContext);
                getConstructionApplyForListWebServer(sessionKey, unitId, "0");
            }

            @Override
            public void onLoading(AbsRefreshLayout absRefreshLayout) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the fragment resumes, for example after coming back from the detail
        // screen.
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its callbacks do not reach views of a destroyed
        // fragment.
        if (constructionApplyForListSubscription != null && !constructionApplyForListSubscription.isUnsubscribed()) {
            constructionApplyForListSubscription.unsubscribe();
        }
    }

    /**
     * Lets a caller supply rows directly; a null or empty list shows the no-data view instead of
     * the recycler.
     */
    public void setList(ArrayList<ConstructionApplyForList> list) {
        datas = list;

        refreshList();
    }

    public ArrayList<ConstructionApplyForList> getList() {
        return datas;
    }

    /**
     * Public refetch with fresh credentials and state "0", used by the no-data tap.
     */
    public void getConstructionApplyForListWebServer() {
        sessionKey = Global.getSessionKey(mContext);
        unitId = Global.getRoadWorkCompanyID(mContext);
        getConstructionApplyForListWebServer(sessionKey, unitId, "0");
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

    private void refreshList() {
        // A null list and a zero-size list both fall to the no-data branch.
        if (datas != null && datas.size() > 0) {
            showHasData(true);

            // Layout manager, animator and adapter are set up once, on the first non-empty list;
            // later lists go to the same adapter through setList.
            if (roadWorkApplyListAdapter == null) {
                togetherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                togetherRecyclerView.setItemAnimator(new DefaultItemAnimator());

                roadWorkApplyListAdapter = new RoadWorkApplyListAdapter(mContext, datas);
                togetherRecyclerView.setAdapter(roadWorkApplyListAdapter);

                roadWorkApplyListAdapter.setOnItemClickListener((view, position) -> {
                    Bundle bundle = new Bundle();
                    // The row is looked up in datas at click time; for example, position 2 reads
                    // the third item of the most recent list.
                    bundle.putString("ID", datas.get(position).id);

                    // The cast throws if the host is not a BaseActivity; the exception is
                    // swallowed so navigation still goes ahead.
                    try {
                        ((BaseActivity) mContext).setNeedAlarm(false);
                    } catch (Exception e) {

                    }

                    Global.goNextActivity(mContext, RoadWorkApplyDetailActivity.class, bundle);
                });
            } else {
                roadWorkApplyListAdapter.setList(datas);
            }
        } else {
            showHasData(false);
        }
    }

    private void getConstructionApplyForListWebServer(String sessionKey, String unitId, String state) {
        // On success onCompleted closes this dialog; on failure the handler does. RxJava ends a
        // stream with onCompleted or onError, never both.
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
                        // ping runs on a new thread off the main thread. A successful ping sends
                        // the web-service error code, and a failed ping sends the network error
                        // code.
                        new Thread(() -> {
                            if (Utils.ping()) {
                                myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                            } else {
                                myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(ConstructionApplyForListResponse resp) {
                        // A null response or a missing state counts as a web-service error.
                        // onCompleted, which follows onNext, still closes the dialog.
                        if (resp != null) {
                            if (resp.state != null) {
                                switch (resp.state) {
                                    // State "0" means success. An empty or null data list clears
                                    // the old rows and shows the no-data view.
                                    case "0":
                                        datas = resp.data != null ? resp.data : new ArrayList<>();
                                        refreshList();
                                        break;
                                    case "9":
                                        SessionKeyInvalid(mContext);
                                        break;
                                    default:
                                        // Shows the server's message when it is non-empty,
                                        // otherwise a fixed fallback text.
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
     * Tapping the empty-state area retries the fetch.
     */
    @OnClick(R.id.together_NoData)
    public void onTogetherNoDataClicked() {
        getConstructionApplyForListWebServer();
    }
}
