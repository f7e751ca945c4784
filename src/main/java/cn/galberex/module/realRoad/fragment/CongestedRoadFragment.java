/*
 * Shows a ranked list of congested roads for one area code and lets the user follow or unfollow a
 * road by tapping its row. The saved prediction time picks the source: when it is empty the live
 * ranking is fetched, sending the server's last data time, and otherwise the forecast ranking for
 * that time is fetched. Becoming visible, resuming after the first time and pull-to-refresh all
 * start the same fetch. Each request's RxJava subscription is kept in a field so onDestroy can
 * cancel it. Results go through RefreshList, which owns the list field and the adapter, and a
 * successful follow reply flips the tapped row's flag in that same list before redrawing it.
 */
package cn.galberex.module.realRoad.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.galberex.entity.CrowedRoadInfo;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.realRoad.adapter.CongestedRoadAdapter;
import cn.galberex.response.CrowedRoadInfoResponse;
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
 * Implements OnPullListener so the refresh layout can call onRefresh on pull-down and onLoading on
 * pull-up.
 */
public class CongestedRoadFragment extends BaseFragment implements OnPullListener {


    @BindView(R.id.congestedRoad_nestRefreshLayout)
    NestRefreshLayout congestedRoad_nestRefreshLayout;
    @BindView(R.id.congestedRoad_recyclerView)
    RecyclerView congestedRoad_recyclerView;
    @BindView(R.id.congestedRoad_no)
    RelativeLayout congestedRoadNo;
    @BindView(R.id.main_llErrorPage)
    LinearLayout main_llErrorPage;

    /**
     * Rows now on screen; RefreshList replaces it, and a follow reply changes one entry in place,
     * picked by interestedPosition.
     */
    List<CrowedRoadInfo> list = new ArrayList<>();
    CongestedRoadAdapter congestedRoadAdapter;

    /**
     * Lets onResume skip its fetch on the first resume only.
     */
    private boolean isFirst = true;
    /**
     * Last value passed to setUserVisibleHint, so later resumes fetch only while the page is
     * shown.
     */
    private boolean isVisibleToUser = false;

    /**
     * Area code sent with every request; nothing in this class changes it.
     */
    private String adCode = "350100";
    /**
     * Index of the last tapped row, read back when the follow reply arrives, so it must still
     * point into list at that time.
     */
    private int interestedPosition;
    private String interestState;
    private String roadId;
    private String time = "";//预测路况的时间，为空时显示实时拥堵排行
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Subscription crowedRoadInfoSubscription;
    private Subscription futureRoadInfoSubscription;
    private Subscription megerInterestedRoadSubscription;


    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife.bind then fills the four @BindView fields through
        // the generated binding class.
        View view = inflater.inflate(R.layout.fragment_congested_road, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only pull-down refresh is enabled, so onRefresh is the callback that loads data and
        // onLoading can stay empty.
        congestedRoad_nestRefreshLayout.setOnLoadingListener(this);//设置监听器，可以监听上拉加载
        congestedRoad_nestRefreshLayout.setPullLoadEnable(false);   //设置是否可以上拉
        congestedRoad_nestRefreshLayout.setPullRefreshEnable(true);//设置是否可以下拉

        congestedRoad_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        congestedRoad_recyclerView.setItemAnimator(new DefaultItemAnimator());

        //读取用户选择的预测时间
        time = Global.getTime(getContext());

        // What 0 and 1 mean comes from the ping thread in the follow/unfollow error path. 0 means
        // no network, so a toast is shown; 1 means the network is up, so a web service error is
        // shown.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(getContext(), R.string.Wrong_WebService);
                        break;
                }
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onResume, which checks it before fetching.
        this.isVisibleToUser = isVisibleToUser;

        // If this runs before initData has read the saved time, time is still "" and the live
        // ranking is fetched.
        if (isVisibleToUser) {
            if (time.equals("")) {
                getCrowedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, mDataTime);
            } else {
                ggetFutureRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, time);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping the first resume leaves the first load to setUserVisibleHint, so the page does
        // not fetch twice when it first opens.
        if (isFirst) {//只有第一次调用会执行这里
            isFirst = false;
        } else {
            if (isVisibleToUser) {//只有当前Fragment对用户可见才执行网络请求
                if (time.equals("")) {//如果是识别拥堵路段排行
                    // The page label depends on the mode, and onPause must end the page with the
                    // same label.
                    TCAgent.onPageStart(getContext(), "拥堵排名-拥堵路段排行页");
                    getCrowedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, mDataTime);
                } else {
                    TCAgent.onPageStart(getContext(), "路况预测-拥堵路段排行界面");
                    ggetFutureRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, time);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These labels must match the ones in onResume so each onPageStart has its onPageEnd; in
        // this class time changes only in initData, so the mode here is the same.
        if (time.equals("")) {//如果是识别拥堵路段排行
            TCAgent.onPageEnd(getContext(), "拥堵排名-拥堵路段排行页");
        } else {
            TCAgent.onPageEnd(getContext(), "路况预测-拥堵路段排行界面");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscription is cancelled only if it exists and is still live, so a fragment
        // destroyed before any request started hits no null.
        if (crowedRoadInfoSubscription != null && !crowedRoadInfoSubscription.isUnsubscribed()) {
            crowedRoadInfoSubscription.unsubscribe();
        }
        if (futureRoadInfoSubscription != null && !futureRoadInfoSubscription.isUnsubscribed()) {
            futureRoadInfoSubscription.unsubscribe();
        }
        if (megerInterestedRoadSubscription != null && !megerInterestedRoadSubscription.isUnsubscribed()) {
            megerInterestedRoadSubscription.unsubscribe();
        }
    }

    /**
     * 拥堵路段列表
     *
     * @param list
     */
    private void RefreshList(List<CrowedRoadInfo> list) {
        // A null or empty result clears the old rows and shows the "no congestion" view.
        if (list != null && list.size() > 0) {

            // The field and the adapter now share this same list object, which lets the follow
            // reply flip isInterested in place and pass list straight back here.
            this.list = list;

            congestedRoadNo.setVisibility(View.GONE);//无路况
            congestedRoad_recyclerView.setVisibility(View.VISIBLE);//有路段

            // The adapter is created on the first non-empty result and reused after that; if the
            // first result is empty it stays null, which the else branch allows for.
            if (congestedRoadAdapter == null) {
                congestedRoadAdapter = new CongestedRoadAdapter(getContext(), list);
                congestedRoad_recyclerView.setAdapter(congestedRoadAdapter);
            } else {
                congestedRoadAdapter.setList(list);
            }

            //设置Item点击监听接口
            congestedRoadAdapter.setOnItemClickListener(new CongestedRoadAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    //记录关注的热点路段在数组中的位置
                    interestedPosition = position;

                    // Only the wanted state is sent here; the row's flag changes later, in onNext,
                    // once the server answers "true".
                    MegerInterestedRoadWebServer(Global.getSessionKey(getContext()),
                            String.valueOf(list.get(position).roadId),//用户选择的热点路段Id
                            list.get(position).isInterested == 1 ? "0" : "1",//已关注则取消关注(0)，否则关注(1)
                            adCode
                    );
                }
            });

        } else {
            // A new empty list replaces the field, so a late follow reply fails the size check on
            // interestedPosition and changes nothing.
            this.list = new ArrayList<>();
            if (congestedRoadAdapter != null) {
                congestedRoadAdapter.setList(this.list);
            }
            congestedRoadNo.setVisibility(View.VISIBLE);//无路况
            congestedRoad_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoading(AbsRefreshLayout layout) {
        //这里只有加载更多
    }

    @Override
    public void onRefresh(AbsRefreshLayout layout) {
        //下拉刷新数据
        if (time.equals("")) {//如果是识别拥堵路段排行
            // Pull-down takes the same path as becoming visible, using the stored mDataTime for
            // the live ranking.
            getCrowedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, mDataTime);
        } else {
            ggetFutureRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, time);
        }
    }


    /**
     * 获取拥堵路段信息接口
     *
     * @param sessionKey
     * @param adCode
     * @param dataTime
     */
    private void getCrowedRoadInfoWebServer(String sessionKey, String adCode, String dataTime) {
        // The request runs on the io scheduler and the callbacks on the main thread, so the views
        // can be changed directly; dataTime is "" on the first call and then the server's value
        // from the last success.
        crowedRoadInfoSubscription = getMainHttpMethods().getApiService().getCrowedRoadInfo(sessionKey, adCode, dataTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrowedRoadInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        //下拉刷新隐藏
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        // Success hides the error page and shows the list; onError does the
                        // opposite, and both first end the refresh spinner so a pull-down does not
                        // stay stuck.
                        congestedRoad_recyclerView.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        //下拉刷新隐藏
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CrowedRoadInfoResponse response) {
                        // A null response or null state shows the web service error; a failed
                        // state with the session-invalid message goes to SessionKeyInvalid, and
                        // any other message shows nothing.
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    List<CrowedRoadInfo> content = response.content;
                                    // A null dataTime is stored as "", so the next live request
                                    // from refresh, resume or the poll still sends a string.
                                    mDataTime = response.dataTime;//记录服务器返回的刷新时间
                                    if (mDataTime == null) {
                                        mDataTime = "";
                                    }
                                    // content may be null or empty, and RefreshList shows the empty view for both.
                                    RefreshList(content);
                                } else {
                                    if (response.message != null) {
                                        if (response.message.equals(Constants.SESSIONKEY_INVALID)) {//回话失效，重新登录
                                            SessionKeyInvalid(getContext());
                                        } else if (response.message.equals("")) {
                                        }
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
     * 获取未来拥堵路段接口
     *
     * @param sessionKey
     * @param adCode
     * @param time
     */
    private void ggetFutureRoadInfoWebServer(String sessionKey, String adCode, String time) {
        // Works like the live request, but sends the chosen prediction time and leaves mDataTime
        // as it is.
        futureRoadInfoSubscription = getMainHttpMethods().getApiService().getFutureRoadInfo(sessionKey, adCode, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrowedRoadInfoResponse>() {
                    @Override
                    public void onCompleted() {

                        //下拉刷新隐藏
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {


                        //下拉刷新隐藏
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CrowedRoadInfoResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    // As in the live path, RefreshList decides what list holds.
                                    RefreshList(response.content);
                                } else {
                                    if (response.message != null) {
                                        if (response.message.equals(Constants.SESSIONKEY_INVALID)) {//回话失效，重新登录
                                            SessionKeyInvalid(getContext());
                                        } else if (response.message.equals("")) {

                                        }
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
     * Built with this fragment; the listener set in initData turns the ping thread's message 0 or
     * 1 into a toast and closes the progress dialog.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 关注/取消关注拥堵路段信息接口
     *
     * @param roadId
     * @param coverted 0是取消关注1是关注
     * @param adCode
     */
    private void MegerInterestedRoadWebServer(String sessionKey, final String roadId, String coverted, final String adCode) {

        //参数为flag，0：取消关注，1：关注
        if (coverted.equals("0")) {
            // The dialog stays up until onCompleted after a reply, or until the handler gets the
            // ping result after an error.
            ShowProgressDialog(getString(R.string.Dialog_Notice), "取消关注中，请稍候…", true);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "关注中，请稍候…", true);
        }

        // Only one follow subscription is tracked; the row to update is found later through
        // interestedPosition, not through roadId.
        megerInterestedRoadSubscription = getMainHttpMethods().getApiService().megerInterestedRoad(sessionKey, roadId, coverted, adCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MegerInterestedRoadResponse>() {
                    @Override
                    public void onCompleted() {
                        // Closes the dialog after a reply; on error the handler closes it.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //用子线程ping服务器，是否有网络
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {//有网络发过去

                                    //PING成功发送已连接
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
                                if (response.state.equals(Constants.SUCCESS)) {//请求成功
                                    // Example: with three rows and interestedPosition 2, a "true"
                                    // reply flips row 2's flag from 0 to 1 or from 1 to 0; if a
                                    // refresh cut the list to two rows, 2 < 2 fails and nothing
                                    // changes.
                                    if (response.content.equals("true") && interestedPosition < list.size()) {//操作成功

                                        //修改原来的是否关注状态
                                        if (list.get(interestedPosition).isInterested == 0) {//表示没有关注，用户选择关注
                                            list.get(interestedPosition).isInterested = 1;
                                        } else {
                                            list.get(interestedPosition).isInterested = 0;
                                        }

                                        //刷新列表
                                        RefreshList(list);

                                    }
                                } else {
                                    if (response.message != null) {
                                        if (response.message.equals(Constants.SESSIONKEY_INVALID)) {//回话失效，重新登录
                                            SessionKeyInvalid(getContext());
                                        } else if (response.message.equals("")) {

                                        } else {//显示服务器返回的提示信息
                                            // An empty message shows nothing, a null one shows the
                                            // web service error.
                                            Utils.show(getContext(), response.message);
                                        }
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


    /**
     * The default constructor ties this Handler to the looper of the thread that creates the
     * fragment, so runnable runs there.
     */
    private Handler handler = new Handler();


    //设置轮询，1分钟刷新一次
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time.equals("")) {//如果是识别拥堵路段排行
                getCrowedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, mDataTime);
            } else {
                ggetFutureRoadInfoWebServer(Global.getSessionKey(getContext()), adCode, time);
            }
            // Posts itself again, so once started it fetches again every 60000 ms until removed
            // from handler.
            handler.postDelayed(this, 60000);
        }
    };


    //记录上一次刷新的时间
    private String mDataTime = "";
}
