/*
 * Shows the roads the user follows for one fixed region code, reloading them from a web service on
 * every resume and on each pull-down refresh, and sends an unfollow request when a row is tapped.
 * Both requests run on the IO scheduler and deliver results on the main thread. A successful load
 * replaces the shared list, and a successful unfollow removes one entry from it; either way the
 * list then goes through RefreshList, which toggles the empty-state view and creates or updates
 * the adapter. On a request error, a background thread calls Utils.ping() and posts a message code
 * to myHandler, which shows a hint and stops the refresh indicator or closes the progress dialog.
 */
package cn.galberex.module.main.myRoad.fragment;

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
import cn.galberex.entity.InterestedRoadInfo;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.realRoad.adapter.ConcernRoadAdapter;
import cn.galberex.response.InterestedRoadInfoResponse;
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
 * 我的路况 - 关注的路段
 */
public class MyConcernRoadFragment extends BaseFragment implements OnPullListener {

    /**
     * Empty-state layout; RefreshList makes it visible only when the list has no entries.
     */
    @BindView(R.id.fragmentMyConcernRoad_no)
    RelativeLayout fragmentMyConcernRoad_no;

    /**
     * RefreshList never stops its indicator; onCompleted and handler codes 3 and 4 call
     * onLoadFinished for that.
     */
    @BindView(R.id.fragmentMyConcernRoad_nestRefreshLayout)
    NestRefreshLayout fragmentMyConcernRoad_nestRefreshLayout;
    @BindView(R.id.fragmentMyConcernRoad_recyclerView)
    RecyclerView fragmentMyConcernRoad_recyclerView;

    /**
     * Created on the first RefreshList; later refreshes pass the new list through setList, so the
     * RecyclerView keeps one adapter.
     */
    ConcernRoadAdapter concernRoadAdapter;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_concern_road,null);
        // Fills the three @BindView fields, so it must run before the next lines use them.
        ButterKnife.bind(this,view);
        fragmentMyConcernRoad_nestRefreshLayout.setOnLoadingListener(this);
        // Pull-up loading is off and only pull-down refresh is on, which is why onLoading has an
        // empty body.
        fragmentMyConcernRoad_nestRefreshLayout.setPullLoadEnable(false);
        fragmentMyConcernRoad_nestRefreshLayout.setPullRefreshEnable(true);
        fragmentMyConcernRoad_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentMyConcernRoad_recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    /**
     * Replaced by each successful load and shrunk by index after each successful unfollow.
     * RefreshList hands it to the adapter.
     */
    List<InterestedRoadInfo> list=new ArrayList<>();
    /**
     * Region code sent with both the list request and the unfollow request.
     */
    private String adCode="350100";
    /**
     * Receives the message codes posted by the threads that the two onError callbacks start.
     */
    private MyHandler myHandler = new MyHandler(this);
    private Subscription interestedRoadInfoSubscription;
    private Subscription megerInterestedRoadSubscription;
    /**
     * Codes 3 and 4 report a failed list load; codes 0 and 1 report a failed unfollow.
     */
    private final int OTHER_WRONG_NETWORK = 3;
    private final int OTHER_WRONG_WEBSERVICE = 4;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Messages arrive from background threads, and only this listener turns them into UI
        // changes.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Codes 0 and 3 mean the ping failed, so a network hint is shown. Code 1 means the
                // network answered but the unfollow failed, so a web service hint is shown; code 4
                // only ends the spinner.
                switch (msg.what){
                    // Codes 0 and 1 close the progress dialog opened by
                    // MegerInterestedRoadWebServer; codes 3 and 4 stop the pull-refresh indicator
                    // of the list load instead.
                    case 0:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;

                    case 1:
                        Utils.show(getContext(), R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;

                    case OTHER_WRONG_NETWORK://提示网络问题
                        Utils.show(getContext(), R.string.Wrong_Network);
                        fragmentMyConcernRoad_nestRefreshLayout.onLoadFinished();
                        break;
                    case OTHER_WRONG_WEBSERVICE:
                        fragmentMyConcernRoad_nestRefreshLayout.onLoadFinished();
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the two time one visit.
        TCAgent.onPageStart(getContext(), "我的路况-路段");
        // Runs on every resume, so returning to the fragment always reloads the followed roads.
        getInterestedRoadInfoWebServer(Global.getSessionKey(getContext()),adCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "我的路况-路段");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps late callbacks from touching views after destroy. The null checks
        // cover a request that never started, such as an unfollow when no row was tapped.
        if (interestedRoadInfoSubscription != null && !interestedRoadInfoSubscription.isUnsubscribed()) {
            interestedRoadInfoSubscription.unsubscribe();
        }
        if (megerInterestedRoadSubscription != null && !megerInterestedRoadSubscription.isUnsubscribed()) {
            megerInterestedRoadSubscription.unsubscribe();
        }
    }

    /**
     * Single slot, read by the unfollow onNext to remove that row. A second tap before the
     * response arrives overwrites it.
     */
    private int interestedPosition;
    /**
     * For example, an empty list makes the empty-state view visible and still gives the adapter
     * that empty list.
     */
    private void RefreshList(List<InterestedRoadInfo> interestedRoadInfoList) {
        if (interestedRoadInfoList.size()>0){
            fragmentMyConcernRoad_no.setVisibility(View.GONE);
        }else{
            fragmentMyConcernRoad_no.setVisibility(View.VISIBLE);
        }
        if (concernRoadAdapter==null){
            concernRoadAdapter=new ConcernRoadAdapter(getContext(),interestedRoadInfoList);
            fragmentMyConcernRoad_recyclerView.setAdapter(concernRoadAdapter);
        }else{
            concernRoadAdapter.setList(interestedRoadInfoList);
        }

        // Re-registered on every refresh. The listener looks up roadId in the list passed to this
        // call.
        concernRoadAdapter.setOnItemClickListener(new ConcernRoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //发送取消关注请求
                interestedPosition=position;
                // Type "0" selects the unfollow dialog text in MegerInterestedRoadWebServer;
                // resourceType is always "1" here.
                MegerInterestedRoadWebServer(Global.getSessionKey(getContext()),String.valueOf(interestedRoadInfoList.get(position).roadId),"0",adCode,"1");
            }
        });
    }

    //请求感兴趣的路段
    private void getInterestedRoadInfoWebServer(String sessionKey, String adCode){
        //发送请求
        interestedRoadInfoSubscription = getMainHttpMethods().getApiService().getInterestedRoadInfo(sessionKey,adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InterestedRoadInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh indicator after a successful load. On failure RxJava
                        // calls onError instead of onCompleted, so codes 3 and 4 end it there.
                        fragmentMyConcernRoad_nestRefreshLayout.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs off the main thread, and its result returns through
                        // myHandler as a message code.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // When ping succeeds, code 4 only stops the indicator. When it
                                // fails, code 3 also shows the network hint.
                                if (Utils.ping()){
                                    myHandler.sendEmptyMessage(OTHER_WRONG_WEBSERVICE);
                                }else{
                                    myHandler.sendEmptyMessage(OTHER_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(InterestedRoadInfoResponse interestedRoadInfoResponse) {
                        // A null response or null state shows the web service hint; SUCCESS
                        // replaces the list; any other state is judged by its message text.
                        if (interestedRoadInfoResponse!=null){
                            String state = interestedRoadInfoResponse.state;
                            if (state!=null){
                                if (state.equals(Constants.SUCCESS)){
                                    // Swaps the field to the server's list, so later unfollow
                                    // removals act on this new list.
                                    list = interestedRoadInfoResponse.content;
                                    RefreshList(list);
                                }else{//异常
                                    String message = interestedRoadInfoResponse.message;
                                    // A null or empty message falls back to a generic load-failed
                                    // text.
                                    if (message==null || message.equals("")){
                                        Utils.show(getContext(),"数据加载失败！");
                                    }else{
                                        // This response reports an expired session in its message,
                                        // while the unfollow response reports it in its state.
                                        if (message.equals(Constants.SESSIONKEY_INVALID)){
                                            SessionKeyInvalid(getContext());
                                        }else{
                                            Utils.show(getContext(),message);
                                        }
                                    }
                                }
                            }else{
                                Utils.show(getContext(), R.string.Wrong_WebService);
                            }
                        }else{
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    //请求关注或者取消关注路段
    private void MegerInterestedRoadWebServer(String sessionKey, String roadId, String type, String adCode, String resourceType){
        // "0" picks the unfollow text and any other type picks the follow text. The dialog closes
        // in onCompleted or through handler codes 0 and 1.
        if (type.equals("0")){
            //取消关注
            ShowProgressDialog(getString(R.string.Dialog_Notice), "取消关注中，请稍候…", true);
        }else{
            ShowProgressDialog(getString(R.string.Dialog_Notice), "关注中，请稍候…", true);
        }
        //发送请求
        megerInterestedRoadSubscription = getMainHttpMethods().getApiService().megerInterestedRoad(sessionKey,roadId,type,adCode,resourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MegerInterestedRoadResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext has processed the response, closing the dialog on
                        // success.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()){
                                    // A successful ping posts code 1, the web service hint; a
                                    // failed ping posts code 0, the network hint. Both codes close
                                    // the dialog.
                                    myHandler.sendEmptyMessage(1);
                                }else{
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(MegerInterestedRoadResponse megerInterestedRoadResponse) {
                        if (megerInterestedRoadResponse!=null){
                            String state = megerInterestedRoadResponse.state;
                            if (state!=null){
                                if (state.equals(Constants.SUCCESS)){
                                    // Only content "true" removes the row. For example, tapping
                                    // position 2 of 5 leaves 4 rows, which RefreshList then
                                    // rebinds; any other content leaves the list unchanged with no
                                    // message.
                                    if (megerInterestedRoadResponse.content.equals("true")){
                                        list.remove(interestedPosition);
                                        //重新刷新
                                        RefreshList(list);
                                    }

                                }else if (state.equals(Constants.SESSIONKEY_INVALID)){
                                    // Here an expired session is detected from state rather than
                                    // from message.
                                    SessionKeyInvalid(getContext());
                                }else{//异常
                                    String message = megerInterestedRoadResponse.message;
                                    if (message==null || message.equals("")){
                                        // An empty or missing message falls back to the generic
                                        // web service string.
                                        Utils.show(getContext(),R.string.Wrong_WebService);
                                    }else{
                                        Utils.show(getContext(),message);
                                    }
                                }
                            }else{
                                Utils.show(getContext(), R.string.Wrong_WebService);
                            }
                        }else{
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        // Same request as onResume, and onCompleted or the handler stops the indicator.
        getInterestedRoadInfoWebServer(Global.getSessionKey(getContext()),adCode);
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
    }
}
