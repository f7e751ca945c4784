/*
 * Shows the intersections the user follows and lets a tap on an item unfollow it. The list comes
 * from getInterestedRoadCross on every resume and every pull-to-refresh. It replaces the shared
 * list field and goes through RefreshList into the adapter. A tap stores its position in
 * interestedPosition and calls megerInterestedRoad, whose success removes that entry and refreshes
 * again. Both requests run on the io scheduler with results observed on the Android main thread.
 * On failure, a background ping posts a message code to myHandler, which shows the error and ends
 * the refresh or the progress dialog.
 */
package cn.galberex.module.main.myRoad.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.CrowedRoadCross;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.realRoad.adapter.CongestedCornerAdapter;
import cn.galberex.response.InterestedRoadCrossResponse;
import cn.galberex.response.MegerInterestedRoadResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的路口Fragment
 */
public class MyConcernCornerFragment extends BaseFragment implements OnPullListener {
    @BindView(R.id.fragmentMyConcernCorner_nestRefreshLayout)
    NestRefreshLayout fragmentMyConcernCorner_nestRefreshLayout;
    @BindView(R.id.fragmentMyConcernCorner_recyclerView)
    RecyclerView fragmentMyConcernCorner_recyclerView;
    @BindView(R.id.fragmentMyConcernCorner_no)
    RelativeLayout fragmentMyConcernCorner_no;
    /**
     * Shared between the list load and the unfollow reply; a successful load replaces the
     * reference, and a successful unfollow removes from it in place.
     */
    List<CrowedRoadCross> list = new ArrayList<>();
    /**
     * Area code sent with both requests; nothing in this class reassigns it.
     */
    private String adCode = "350100";
    /**
     * Must still point at the tapped row when the unfollow reply arrives, because the removal uses
     * it then.
     */
    private int interestedPosition;//关注状态改变时，记录点击的关注
    CongestedCornerAdapter congestedCornerAdapter;

    @SuppressLint("InflateParams")
    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root element's layout params, which the lint
        // suppression above acknowledges.
        View view = inflater.inflate(R.layout.fragment_my_concern_corner, null);
        ButterKnife.bind(MyConcernCornerFragment.this, view);
        // Only pull-to-refresh is enabled, so onRefresh is the pull path that reloads; onLoading
        // stays unused.
        fragmentMyConcernCorner_nestRefreshLayout.setOnLoadingListener(MyConcernCornerFragment.this);
        fragmentMyConcernCorner_nestRefreshLayout.setPullLoadEnable(false);
        fragmentMyConcernCorner_nestRefreshLayout.setPullRefreshEnable(true);
        fragmentMyConcernCorner_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentMyConcernCorner_recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    /**
     * Receives the codes posted from the error-ping threads: 0 and 1 for unfollow failures,
     * OTHER_WRONG_NETWORK and OTHER_WRONG_WEBSERVICE for list-load failures.
     */
    private MyHandler myHandler = new MyHandler(this);
    private Subscription interestedRoadCrossSubscription;
    private Subscription megerInterestedRoadSubscription;
    /**
     * Kept apart from 0 and 1 so the handler can tell a failed list load, which must end the
     * refresh animation, from a failed unfollow, which must close the progress dialog.
     */
    private final int OTHER_WRONG_NETWORK = 3, OTHER_WRONG_WEBSERVICE = 4;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener chooses per code whether to end the refresh spinner or the progress dialog.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0: // network unreachable while changing a follow
                        Utils.show(getContext(), R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1: // service error while changing a follow
                        Utils.show(getContext(), R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                    case OTHER_WRONG_NETWORK:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        fragmentMyConcernCorner_nestRefreshLayout.onLoadFinished();
                        break;
                    // A service error on the list load ends the refresh without a toast, unlike
                    // the network case above.
                    case OTHER_WRONG_WEBSERVICE:
                        fragmentMyConcernCorner_nestRefreshLayout.onLoadFinished();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "我的路况-路口");
        // Reloads on every resume, so coming back from another screen shows the current follow
        // set.
        getInterestedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "我的路况-路口");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending callbacks from touching the views and the handler after the
        // fragment is gone.
        if (interestedRoadCrossSubscription != null && !interestedRoadCrossSubscription.isUnsubscribed()) {
            interestedRoadCrossSubscription.unsubscribe();
        }
        if (megerInterestedRoadSubscription != null && !megerInterestedRoadSubscription.isUnsubscribed()) {
            megerInterestedRoadSubscription.unsubscribe();
        }
    }

    //=========================================================================
    // region << RefreshList >>
    //=========================================================================
    private void RefreshList(List<CrowedRoadCross> list) {
        // An empty list shows the placeholder view; the adapter is still given the list so old
        // rows disappear.
        if (list.size() > 0) {
            fragmentMyConcernCorner_no.setVisibility(View.GONE);
        } else {
            fragmentMyConcernCorner_no.setVisibility(View.VISIBLE);
        }
        // The adapter is created once and reused; later calls only hand it the new list.
        if (congestedCornerAdapter == null) {
            congestedCornerAdapter = new CongestedCornerAdapter(getContext(), list, false);
            fragmentMyConcernCorner_recyclerView.setAdapter(congestedCornerAdapter);
        } else {
            congestedCornerAdapter.setList(list);
        }
        // The listener is replaced on every call; it reads from the list passed in, which both
        // callers pass as the list field.
        congestedCornerAdapter.setOnItemClickListener(new CongestedCornerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                interestedPosition = position;
                // Operation "0" and direction "0" are fixed here, so a tap always sends the
                // unfollow operation; adCode fills the meterage slot.
                MegerInterestedRoadWebServer(Global.getSessionKey(getContext()), String.valueOf(list.get(position).roadCrossId), "0", adCode, "0");
            }
        });
    }
    //endregion

    //=========================================================================
    // region << WebServer >>
    //=========================================================================
    /**
     * 查询我关注的集合
     */
    private void getInterestedRoadCrossWebServer(final String sessionKey, final String adCode) {
        // Network work runs on the io scheduler and callbacks on the main thread, so onNext can
        // touch views directly.
        interestedRoadCrossSubscription = getMainHttpMethods().getApiService().getInterestedRoadCross(sessionKey, adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InterestedRoadCrossResponse>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh animation when the request finishes without error;
                        // error paths end it through myHandler instead.
                        fragmentMyConcernCorner_nestRefreshLayout.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread, and its result picks the code:
                        // reachable means a service error, unreachable means a network error.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isPing = Utils.ping();
                                if (isPing) {
                                    myHandler.sendEmptyMessage(OTHER_WRONG_WEBSERVICE);
                                } else {
                                    myHandler.sendEmptyMessage(OTHER_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(InterestedRoadCrossResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    // A null content becomes an empty list so RefreshList shows
                                    // the placeholder instead of failing on size().
                                    list = response.content;
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    RefreshList(list);
                                } else {
                                    String message = response.message;
                                    if (message != null && !message.equals("")) {
                                        // Here the session-expired signal is read from message,
                                        // while the unfollow reply checks state for it.
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(getContext());
                                        } else {
                                            Utils.show(getContext(), message);
                                        }
                                    } else {
                                        // Fallback text for when the service gives no message.
                                        Utils.show(getContext(), "数据加载失败！");
                                    }
                                }
                            } else {
                                Utils.show(getContext(), R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * 关注路口或者取消关注路口
     */
    private void MegerInterestedRoadWebServer(String sessionKey, String roadCrossId, String operation, String meterage, String direction) {
        // Operation "0" picks the unfollow progress text and any other value the follow text;
        // onCompleted closes the dialog, or myHandler codes 0 and 1 close it on error.
        if (operation.equals("0")) {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "取消关注中，请稍候…", true);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "关注中，请稍候…", true);
        }
        megerInterestedRoadSubscription = getMainHttpMethods().getApiService().megerInterestedRoad(sessionKey, roadCrossId, operation, meterage, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MegerInterestedRoadResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isPing = Utils.ping();
                                if (isPing) {
                                    // A reachable host posts code 1 (service error) and an
                                    // unreachable one posts code 0 (network error), matching the
                                    // handler's first two cases.
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(MegerInterestedRoadResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    // Only a content of "true" removes the entry. For example,
                                    // tapping row 2 of 5 sets interestedPosition to 2, and on
                                    // "true" that row goes and four remain.
                                    if (response.content.equals("true")) {
                                        list.remove(interestedPosition);
                                        RefreshList(list);
                                    }
                                } else if (response.state.equals(Constants.SESSIONKEY_INVALID)) {
                                    SessionKeyInvalid(getContext());
                                } else {
                                    String message = response.message;
                                    if (message != null && !message.equals("")) {
                                        Utils.show(getContext(), message);
                                    } else {
                                        Utils.show(getContext(), R.string.Wrong_WebService);
                                    }
                                }
                            } else {
                                Utils.show(getContext(), R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    //endregion

    //=========================================================================
    // region << implements OnPullListener >>
    //=========================================================================
    @Override
    public void onLoading(AbsRefreshLayout layout) {

    }

    /**
     * Pull-to-refresh repeats the same query as onResume; onCompleted or the error handler ends
     * the spinner.
     */
    @Override
    public void onRefresh(AbsRefreshLayout layout) {
        getInterestedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode);
    }

    //endregion
}
