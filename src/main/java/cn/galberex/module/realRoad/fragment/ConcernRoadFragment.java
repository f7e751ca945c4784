/*
 * Shows the user's followed roads in a pull-to-refresh list and lets each road be unfollowed. The
 * list is fetched when the page becomes visible, on later resumes while visible, and on pull-down.
 * A successful reply replaces the list field, and RefreshList either shows it through
 * ConcernRoadAdapter or shows the empty view. A row click reported by the adapter records its
 * position and sends an unfollow request; on success that entry is removed and the list is
 * refreshed. Request errors are classified off the main thread by a ping and posted to myHandler,
 * whose listener ends the spinner or closes the progress dialog.
 */
package cn.galberex.module.realRoad.fragment;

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
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.InterestedRoadInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.realRoad.AddRoadActivity;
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

public class ConcernRoadFragment extends BaseFragment implements OnPullListener{

    @BindView(R.id.congestedRoad_nestRefreshLayout)
    NestRefreshLayout congestedRoad_nestRefreshLayout;
    @BindView(R.id.congestedRoad_recyclerView)
    RecyclerView congestedRoad_recyclerView;
    @BindView(R.id.congestedRoad_no)
    RelativeLayout congestedRoadNo;

    ConcernRoadAdapter concernRoadAdapter;
    /**
     * Latest list from the server. The same instance is handed to the adapter, so removing an
     * entry after an unfollow also changes the adapter's data before RefreshList redraws.
     */
    List<InterestedRoadInfo> list = new ArrayList<>();
    /**
     * Skips the reload on the first onResume, since becoming visible already starts a load.
     */
    private boolean isFirst = true;
    private boolean isVisibleToUser = false;
    /**
     * Position of the row whose unfollow is in flight. The unfollow success handler reads it back
     * to know which entry to remove.
     */
    private int interestedPosition;

    /**
     * Area code sent with every list and unfollow request made by this fragment.
     */
    private String adCode = "350100";
    /**
     * Kept so onDestroy can cancel an outstanding request and stop its callbacks from touching
     * released views.
     */
    private Subscription interestedRoadInfoSubscription;
    private Subscription megerInterestedRoadSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View ms_view = inflater.inflate(R.layout.fragment_concern_road,null);
        ButterKnife.bind(this, ms_view);
        return ms_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only pull-down refresh is enabled; onLoading stays empty because load-more is off.
        congestedRoad_nestRefreshLayout.setOnLoadingListener(this);
        congestedRoad_nestRefreshLayout.setPullLoadEnable(false);
        congestedRoad_nestRefreshLayout.setPullRefreshEnable(true);
        congestedRoad_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        congestedRoad_recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Receives the codes posted from the ping threads in the onError handlers, bringing the
        // error display back to the main thread where views may be touched.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    // List-load failures end the refresh spinner; unfollow failures close the
                    // progress dialog instead. Network failures and unfollow service failures show a
                    // toast.
                    case OTHER_WRONG_NETWORK:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        congestedRoad_nestRefreshLayout.onLoadFinished();
                        break;
                    case OTHER_WRONG_WEBSERVICE:
                        congestedRoad_nestRefreshLayout.onLoadFinished();
                        break;
                    case OTHER_WRONG_MEGERINTERESTED_OTHER_NETWORK:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case OTHER_WRONG_MEGERINTERESTED_OTHER_WEBSERVICE:
                        Utils.show(getContext(), R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    /**
     * Each time the page becomes visible the list is reloaded. The flag is kept so onResume can
     * tell whether to reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if(isVisibleToUser){
            getInterestedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "我关注的路段界面");
        // For example, the first resume only clears isFirst. A later resume, such as returning
        // from another screen, reloads the list if the page is visible.
        if (isFirst) {
            isFirst = false;
        }else {
            if (isVisibleToUser) {
                getInterestedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "我关注的路段界面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interestedRoadInfoSubscription != null && !interestedRoadInfoSubscription.isUnsubscribed()) {
            interestedRoadInfoSubscription.unsubscribe();
        }
        if (megerInterestedRoadSubscription != null && !megerInterestedRoadSubscription.isUnsubscribed()) {
            megerInterestedRoadSubscription.unsubscribe();
        }
    }

    /**
     * Created at construction, before initData registers its listener. The four codes below are
     * the msg.what values that listener switches on, so they must stay distinct.
     */
    private MyHandler myHandler = new MyHandler(this);
    private final int OTHER_WRONG_MEGERINTERESTED_OTHER_NETWORK = 0;
    private final int OTHER_WRONG_MEGERINTERESTED_OTHER_WEBSERVICE = 1;
    private final int OTHER_WRONG_NETWORK = 2;
    private final int OTHER_WRONG_WEBSERVICE = 3;

    /**
     * Shows the list when it is non-empty and the empty view otherwise; null and empty are treated
     * the same. The adapter is created once, and later lists are swapped in with setList.
     */
    private void RefreshList(List<InterestedRoadInfo> interestedRoadInfoList)
    {
        if(interestedRoadInfoList != null && interestedRoadInfoList.size() > 0)
        {
            congestedRoadNo.setVisibility(View.GONE);
            congestedRoad_recyclerView.setVisibility(View.VISIBLE);
            if (concernRoadAdapter == null) {
                concernRoadAdapter = new ConcernRoadAdapter(getContext(),interestedRoadInfoList);
                congestedRoad_recyclerView.setAdapter(concernRoadAdapter);
            } else {
                concernRoadAdapter.setList(interestedRoadInfoList);
            }
            // The listener is replaced on every refresh so it captures the newest list. The
            // unfollow request sends that row's roadId and roadType with type "0".
            concernRoadAdapter.setOnItemClickListener(new ConcernRoadAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(View view, int position)
                {
                    interestedPosition = position;
                    MegerInterestedRoadWebServer(Global.getSessionKey(getContext()), interestedRoadInfoList.get(position).roadId + "", "0", adCode,interestedRoadInfoList.get(position).roadType);
                }
            });
        }
        else
        {
            congestedRoadNo.setVisibility(View.VISIBLE);
            congestedRoad_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(AbsRefreshLayout nestRefreshLayout) {
        getInterestedRoadInfoWebServer(Global.getSessionKey(getContext()), adCode);
    }

    @Override
    public void onLoading(AbsRefreshLayout loadMoreView) {

    }

    private void getInterestedRoadInfoWebServer(String sessionKey, String adCode)
    {
        // Runs the request on the io scheduler and delivers results on the main thread, so onNext
        // can update views directly.
        interestedRoadInfoSubscription = getMainHttpMethods().getApiService().getInterestedRoadInfo(sessionKey, adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InterestedRoadInfoResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // onCompleted is not called after an error, which is why the error path
                        // ends the spinner through the handler instead.
                        congestedRoad_nestRefreshLayout.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Utils.ping runs on a new thread, off the main thread. A successful ping
                        // means the network is up, so the fault is reported as a service error;
                        // otherwise it is reported as a network error.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if(Utils.ping()){
                                    myHandler.sendEmptyMessage(OTHER_WRONG_WEBSERVICE);
                                }else{
                                    myHandler.sendEmptyMessage(OTHER_WRONG_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(InterestedRoadInfoResponse interestedRoadInfoResponse)
                    {
                        if (interestedRoadInfoResponse != null) {
                            String state = interestedRoadInfoResponse.state;
                            if (state != null) {
                                // Only a SUCCESS state replaces the list. An invalid session key
                                // goes to SessionKeyInvalid, and other failures leave the current
                                // list on screen.
                                if (state.equals(Constants.SUCCESS)) {
                                    list = interestedRoadInfoResponse.content;
                                    RefreshList(list);
                                } else {
                                    String message = interestedRoadInfoResponse.message;
                                    if (message != null) {
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(getContext());
                                        } else if (message.equals("")) {
                                        }
                                    }
                                }
                            } else {
                                Utils.show(getContext(),R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(getContext(),R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Sends a follow change for one road. Type "0" shows the unfollowing dialog text, and any
     * other value shows the following text. The dialog is closed by onCompleted or, after an
     * error, by the handler.
     */
    private void MegerInterestedRoadWebServer(String sessionKey, String roadId, String type, String adCode, String roadType)
    {
        if(type.equals("0")){
            ShowProgressDialog(getString(R.string.Dialog_Notice), "路段取消关注中，请稍候…", true);
        }else{
            ShowProgressDialog(getString(R.string.Dialog_Notice), "路段关注中，请稍候…", true);
        }
        megerInterestedRoadSubscription = getMainHttpMethods().getApiService().megerInterestedRoad(sessionKey, roadId, type, adCode, roadType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MegerInterestedRoadResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if(Utils.ping()){
                                    myHandler.sendEmptyMessage(OTHER_WRONG_MEGERINTERESTED_OTHER_WEBSERVICE);
                                }else{
                                    myHandler.sendEmptyMessage(OTHER_WRONG_MEGERINTERESTED_OTHER_NETWORK);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(MegerInterestedRoadResponse megerInterestedRoadResponse)
                    {
                        if (megerInterestedRoadResponse != null) {
                            String state = megerInterestedRoadResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    // The entry is removed only when content is the string "true".
                                    // If it was the last entry, RefreshList then switches to the
                                    // empty view.
                                    if(megerInterestedRoadResponse.content.equals("true")){
                                        list.remove(interestedPosition);
                                        RefreshList(list);
                                    }
                                } else {
                                    // Unlike the list request, this one checks for an invalid
                                    // session key in the state rather than the message. Other
                                    // failures show the server message when it is non-empty, and a
                                    // generic service error otherwise.
                                    if (state.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(getContext());
                                    } else {
                                        String message = megerInterestedRoadResponse.message;
                                        if (message != null && !message.equals("")) {
                                            Utils.show(getContext(),message);
                                        } else {
                                            Utils.show(getContext(),R.string.Wrong_WebService);
                                        }
                                    }
                                }
                            } else {
                                Utils.show(getContext(),R.string.Wrong_WebService);
                            }
                        } else {
                            Utils.show(getContext(),R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Opens AddRoadActivity. First it calls setNeedAlarm(false) on the host context as a
     * BaseActivity; any failure of that cast or call is ignored, so navigation still happens.
     */
    @OnClick(R.id.congestedRoad_llAdd)
    public void onAddClick() {

        try{((BaseActivity) mContext).setNeedAlarm(false);}catch (Exception e){}
        Global.goNextActivity(getContext(), AddRoadActivity.class, null);
    }
}
