/*
 * Lists the user's accident handling events and opens the matching screen when a row is tapped.
 * GetEventListWebServer is started from three places: the page being reported visible, a later
 * resume while visible, and a pull to refresh. Each call shows a progress dialog and subscribes on
 * the io scheduler with callbacks on the main thread. A successful reply rebuilds the adapter
 * through RefreshList, whose click listener routes by dealType and recType. On a request error a
 * background ping decides which message myHandler shows, and the latest subscription is kept so
 * onDestroy can cancel it.
 */
package cn.galberex.module.dealAccident.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.EventList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.dealAccident.AccidentDetailActivity;
import cn.galberex.module.dealAccident.CautionDetailActivity;
import cn.galberex.module.dealAccident.CompleteInfoActivity;
import cn.galberex.module.dealAccident.PrivateDetailActivity;
import cn.galberex.module.dealAccident.adapter.DealStateAdapter;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.EventListResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so the refresh layout calls onRefresh and onLoading here.
 */
public class DealStateFragment extends BaseFragment implements OnPullListener {

    @BindView(R.id.fragment_dealState_nestRefreshLayout)
    NestRefreshLayout fragment_dealState_nestRefreshLayout;
    @BindView(R.id.fragment_dealState_recyclerView)
    RecyclerView fragment_dealState_recyclerView;
    @BindView(R.id.public_llNoMessage)
    LinearLayout public_llNoMessage;

    /**
     * Shared by every navigation; each click or relogin replaces it with a new Bundle before
     * filling it.
     */
    private Bundle bundle;
    private DealStateAdapter dealStateAdapter;
    /**
     * isFirst makes the first onResume skip the fetch; isVisibleToUser holds what
     * setUserVisibleHint last reported and gates fetches on later resumes.
     */
    private boolean isFirst = true;
    private boolean isVisibleToUser = false;

    /**
     * Carries the ping result from the background thread to the listener set in initData.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Holds the subscription of the most recent fetch, which onDestroy unsubscribes if it is still
     * active.
     */
    private Subscription eventListSubscription;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes reload the list, but only while the
        // page was last reported visible.
        if (isFirst) {
            isFirst = false;
        } else {
            if (isVisibleToUser) {
                GetEventListWebServer(Global.getSessionKey(getContext()));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventListSubscription != null && !eventListSubscription.isUnsubscribed()) {
            eventListSubscription.unsubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored for onResume; every report of becoming visible also starts a fresh fetch right
        // away.
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            GetEventListWebServer(Global.getSessionKey(getContext()));
        }

    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_state, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ping thread in onError posts to this listener; both outcomes also close the progress
        // dialog, which onError leaves open.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Messages come from the ping thread in onError: 0 means no network and shows a
                // toast, 1 means the network is up and shows a web service error.
                switch (msg.what) {
                    case 0: {
                        Utils.show(getContext(), getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    }
                    case 1: {
                        Utils.show(getContext(), getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        fragment_dealState_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-to-refresh is enabled; load-more is off, and onLoading just marks everything
        // as loaded.
        fragment_dealState_nestRefreshLayout.setPullLoadEnable(false);
        fragment_dealState_nestRefreshLayout.setPullRefreshEnable(true);

        fragment_dealState_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragment_dealState_recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    //刷新处理状态界面
    private void RefreshList(List<EventList> eventLists) {
        // An empty list shows the no-message view. A new adapter is built on each refresh, so the
        // click listener below always reads the same list the adapter shows.
        if (eventLists.size() == 0) {
            public_llNoMessage.setVisibility(View.VISIBLE);
        } else {
            public_llNoMessage.setVisibility(View.GONE);
        }
        dealStateAdapter = new DealStateAdapter(getContext(), eventLists);
        fragment_dealState_recyclerView.setAdapter(dealStateAdapter);
        dealStateAdapter.setOnItemClickListener(new DealStateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every branch passes the row id as EventId; dealType values other than 0, 1 and 2
                // build the bundle but open nothing.
                int dealType = eventLists.get(position).dealType;
                bundle = new Bundle();
                bundle.putString("EventId", eventLists.get(position).id);//跳转参数 EventId 取自当前列表项
                switch (dealType) {

                    //跳转到警示详情界面
                    case 0:
                        // If mContext is not a BaseActivity the cast throws, the empty catch
                        // ignores it and navigation still goes ahead; setNeedAlarm(false) is
                        // called before every navigation from this list.
                        try {
                            ((BaseActivity) mContext).setNeedAlarm(false);
                        } catch (Exception e) {

                        }
                        Global.goNextActivity(getContext(), CautionDetailActivity.class, bundle);
                        break;

                    //私信消息  跳转到私信消息界面
                    case 1:
                        try {
                            ((BaseActivity) mContext).setNeedAlarm(false);
                        } catch (Exception e) {

                        }
                        Global.goNextActivity(getContext(), PrivateDetailActivity.class, bundle);
                        break;

                    //事故消息  recType 为 0 到完善信息界面 否则到事故详情界面
                    case 2:
                        if (eventLists.get(position).recType == 0) {//完善信息
                            // The cast throws ClassCastException if the eventInfoCars list object
                            // does not implement Serializable.
                            bundle.putSerializable("eventCarList", (Serializable) eventLists.get(position).eventInfoCars);//事故车集合
                            try {
                                ((BaseActivity) mContext).setNeedAlarm(false);
                            } catch (Exception e) {

                            }
                            Global.goNextActivity(getContext(), CompleteInfoActivity.class, bundle);
                        } else {//事故详情
                            try {
                                ((BaseActivity) mContext).setNeedAlarm(false);
                            } catch (Exception e) {

                            }
                            Global.goNextActivity(getContext(), AccidentDetailActivity.class, bundle);
                        }

                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
    //获取处理状态列表
    private void GetEventListWebServer(String sessionKey) {
        // The dialog is closed in onCompleted, or through myHandler after onError.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GettingDealStateListIngPleaseWait), true);
        // Each call starts a new request and replaces the stored subscription.
        eventListSubscription = getMainHttpMethods().getApiService().getEventList(sessionKey)
                .subscribeOn(Schedulers.io())// subscribeOn(Schedulers.io()) 指定的是事件订阅线程
                .observeOn(AndroidSchedulers.mainThread())//指定回调注册的线程
                .subscribe(new Subscriber<EventListResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //主线程不能执行耗时操作，建议使用子线程。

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
                    public void onNext(EventListResponse response) {
                        // Reply handling: success with null content is shown as an empty list; an
                        // invalid session key sends the user to login with LOGIN_GO_WHERE 1; an
                        // empty message shows a generic failure text and any other message is
                        // shown as is; a missing response, state or message shows the web service
                        // error.
                        if (response != null && response.state != null) {
                            if (response.state.equals(Constants.SUCCESS)) {
                                if (response.content != null) {
                                    RefreshList(response.content);
                                } else {
                                    RefreshList(new ArrayList<EventList>());
                                }

                            } else {
                                if (response.message != null) {
                                    // The session check compares the message text, not the state.
                                    if (response.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        Utils.show(getContext(), getString(R.string.AccountNeedRelogin));
                                        bundle = new Bundle();
                                        bundle.putInt("LOGIN_GO_WHERE", 1);
                                        try {
                                            ((BaseActivity) mContext).setNeedAlarm(false);
                                        } catch (Exception e) {

                                        }
                                        Global.goNextActivity(getContext(), LoginActivity.class, bundle);
                                    } else if (response.message.equals("")) {
                                        Utils.show(getContext(), getString(R.string.DealState_GettingDealStateListFail));
                                    } else {
                                        Utils.show(getContext(), response.message);
                                    }
                                } else {
                                    Utils.show(getContext(), getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(getContext(), getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }
    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        // The refresh indicator is finished at once rather than when the reply arrives; the
        // progress dialog covers the wait.
        GetEventListWebServer(Global.getSessionKey(getContext()));
        fragment_dealState_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Load-more is disabled in initData, so this only tells the layout that nothing more is
        // available.
        fragment_dealState_nestRefreshLayout.onLoadAll();
    }
}
