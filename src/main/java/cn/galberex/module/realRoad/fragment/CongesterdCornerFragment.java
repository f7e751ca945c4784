/*
 * Shows a ranked list of congested road crossings for one area code, either the current ranking or
 * a forecast for the time read from Global, and lets the user follow or unfollow a crossing by
 * tapping its row. Loads start when the fragment becomes visible, on later resumes while visible,
 * and on pull-to-refresh, and each picks the current or forecast request by whether time is empty.
 * Each request runs on an io thread and delivers on the main thread. A successful result goes to
 * RefreshList, which owns the field list and the adapter. A follow toggle reads and flips the row
 * at interestedPosition in that same list, and onDestroy unsubscribes all three requests.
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
import cn.galberex.entity.CrowedRoadCross;
import cn.galberex.entity.CrowedRoadCrossResponse;
import cn.galberex.entity.FutureRoadCrossResponse;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.realRoad.adapter.CongestedCornerAdapter;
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
 * 拥堵路口
 */
public class CongesterdCornerFragment extends BaseFragment implements OnPullListener {
    /**
     * The four view fields are filled by CongesterdCornerFragment_ViewBinding when initView binds
     * the inflated layout, so they are null before initView has run.
     */
    @BindView(R.id.congestedRoad_nestRefreshLayout)
    NestRefreshLayout congestedRoad_nestRefreshLayout;
    @BindView(R.id.congestedRoad_recyclerView)
    RecyclerView congestedRoad_recyclerView;
    @BindView(R.id.congestedRoad_no)
    RelativeLayout congestedRoadNo;
    @BindView(R.id.main_llErrorPage)
    LinearLayout main_llErrorPage;
    /**
     * Created by the first non-empty result in RefreshList and reused after that; it stays null as
     * long as every result has been empty.
     */
    CongestedCornerAdapter congestedCornerAdapter;
    /**
     * Rows currently shown; RefreshList replaces this list, and a successful follow toggle edits
     * its rows in place.
     */
    List<CrowedRoadCross> list = new ArrayList<>();
    /**
     * Lets the first onResume pass without loading, because setUserVisibleHint already starts that
     * load.
     */
    private boolean isFirst = true;
    private boolean isVisibleToUser = false;
    private String adCode = "350100";   //区域代码
    private String time = "";   //预测时间，为空时获取当前拥堵路口
    private String roadId;
    private String interestState;   // 0 - 取消关注，1 - 添加关注
    private int interestedPosition; // 改变list的关注状态
    private Handler handler = new Handler();
    /**
     * Sent back with each current-ranking request; it starts empty and takes the dataTime of the
     * last successful response, with null stored as empty.
     */
    private String mDateTime = "";  //数据的时间
    /**
     * Carries the result of the ping made after a failed follow request; its listener is set in
     * initData.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Kept so that onDestroy can cancel a request still in flight; each new request overwrites the
     * previous one.
     */
    private Subscription crowedRoadCrossSubscription;
    private Subscription futureRoadCrossSubscription;
    private Subscription megerInterestedRoadSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_congested_corner, null);
        // Fills the @BindView fields, which initData and every request callback then use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        congestedRoad_nestRefreshLayout.setOnLoadingListener(this);
        // Pull-down refresh is on and pull-up loading is off, which is why onLoading is empty.
        congestedRoad_nestRefreshLayout.setPullLoadEnable(false);
        congestedRoad_nestRefreshLayout.setPullRefreshEnable(true);
        congestedRoad_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        congestedRoad_recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Read once: an empty value makes every later load ask for the current ranking, and any
        // other value is sent as the forecast time.
        time = Global.getTime(getContext());
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message message) {
                // 0 means the ping after a failed follow request also failed, so a network-error
                // toast is shown. 1 means the network is reachable, so a web service error toast
                // is shown.
                switch (message.what) {
                    case 0:
                        Utils.show(getContext(), R.string.Wrong_Network);
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(getContext(), R.string.Wrong_WebService);
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each switch to visible starts a fresh load; becoming hidden loads nothing but is
        // recorded for onResume.
        if (this.isVisibleToUser) {
            if (time.equals("")) {
                getCrowedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode, mDateTime);
            } else {
                getFutureRoadCrossWebServer(Global.getSessionKey(getContext()), time, adCode);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first onResume only clears isFirst. Returning from another screen while
        // this page is visible reloads and starts the analytics page for the current or forecast
        // ranking.
        if (isFirst) {
            isFirst = false;
        } else {
            if (isVisibleToUser) {
                if (time.equals("")) {
                    TCAgent.onPageStart(getContext(), "拥堵排名-拥堵路口排行页");
                    getCrowedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode, mDateTime);
                } else {
                    TCAgent.onPageStart(getContext(), "路况预测-拥堵路口排行界面");
                    getFutureRoadCrossWebServer(Global.getSessionKey(getContext()), time, adCode);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends whichever analytics page onResume would have started, chosen by the same test on
        // time.
        if (time.equals("")) {
            TCAgent.onPageEnd(getContext(), "拥堵排名-拥堵路口排行页");
        } else {
            TCAgent.onPageEnd(getContext(), "路况预测-拥堵路口排行界面");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending requests so that their callbacks no longer reach the views or the progress
        // dialog after destruction.
        if (crowedRoadCrossSubscription != null && !crowedRoadCrossSubscription.isUnsubscribed()) {
            crowedRoadCrossSubscription.unsubscribe();
        }
        if (futureRoadCrossSubscription != null && !futureRoadCrossSubscription.isUnsubscribed()) {
            futureRoadCrossSubscription.unsubscribe();
        }
        if (megerInterestedRoadSubscription != null && !megerInterestedRoadSubscription.isUnsubscribed()) {
            megerInterestedRoadSubscription.unsubscribe();
        }
    }

    /**
     * 更新列表
     */
    private void RefreshList(List<CrowedRoadCross> list) {
        // A null or empty result clears the old rows and shows the empty view congestedRoadNo.
        if (list != null && list.size() > 0) {
            // The field and the click listener below share this list object, which is the one the
            // follow toggle later edits.
            this.list = list;
            congestedRoadNo.setVisibility(View.GONE);
            congestedRoad_recyclerView.setVisibility(View.VISIBLE);
            if (congestedCornerAdapter == null) {
                congestedCornerAdapter = new CongestedCornerAdapter(getContext(), list, true);
                congestedRoad_recyclerView.setAdapter(congestedCornerAdapter);
            } else {
                congestedCornerAdapter.setList(list);
            }
            // Set again on each refresh. A tap sends the opposite of the row's state, so
            // isInterested 1 sends "0" to unfollow and any other value sends "1" to follow. The
            // position is saved so that onNext can flip that row.
            congestedCornerAdapter.setOnItemClickListener(new CongestedCornerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    interestedPosition = position;
                    MegerInterestedRoadWebServer(Global.getSessionKey(getContext()), String.valueOf(list.get(position).roadCrossId), list.get(position).isInterested == 1 ? "0" : "1", adCode);
                }
            });
        } else {
            // A fresh empty list, so a follow response arriving later sees size 0 and flips
            // nothing.
            this.list = new ArrayList<>();
            if (congestedCornerAdapter != null) {
                congestedCornerAdapter.setList(this.list);
            }
            congestedRoadNo.setVisibility(View.VISIBLE);
            congestedRoad_recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads the same way onRefresh does, then reposts itself on handler to run again 60000 ms
     * (one minute) later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time.equals("")) {
                getCrowedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode, mDateTime);
            } else {
                getFutureRoadCrossWebServer(Global.getSessionKey(getContext()), time, adCode);
            }
            handler.postDelayed(this, 60000);
        }
    };

    /**
     * Empty because pull-up loading is disabled in initData.
     */
    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
    }

    /**
     * 刷新请求
     */
    @Override
    public void onRefresh(AbsRefreshLayout nestRefreshLayout) {
        if (time.equals("")) {
            getCrowedRoadCrossWebServer(Global.getSessionKey(getContext()), adCode, mDateTime);
        } else {
            getFutureRoadCrossWebServer(Global.getSessionKey(getContext()), time, adCode);
        }
    }

    /**
     * 获取当前的拥堵路口排行
     *
     * @param sessionKey
     * @param adcode
     * @param dateTime
     */
    private void getCrowedRoadCrossWebServer(String sessionKey, String adcode, String dateTime) {
        // Current ranking for adcode; dateTime is the dataTime of the previous success, or empty
        // on the first call.
        crowedRoadCrossSubscription = getMainHttpMethods().getApiService()
                .getCrowedRoadCross(sessionKey, adcode, dateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrowedRoadCrossResponse>() {
                    @Override
                    public void onCompleted() {
                        // Ends the pull-to-refresh animation and hides the error page.
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list view is hidden and the error page is shown, while
                        // the previous rows stay in list.
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CrowedRoadCrossResponse crowedRoadCrossResponse) {
                        // This local shadows the field. The field list only changes through
                        // RefreshList.
                        List<CrowedRoadCross> list;
                        // Success passes content to RefreshList. A failure whose message is
                        // SESSIONKEY_INVALID goes to SessionKeyInvalid, and any other message,
                        // empty or not, shows nothing. A missing response or state shows the web
                        // service error toast.
                        if (crowedRoadCrossResponse != null) {
                            if (crowedRoadCrossResponse.state != null) {
                                if (crowedRoadCrossResponse.state.equals(Constants.SUCCESS)) {
                                    list = crowedRoadCrossResponse.content;
                                    mDateTime = crowedRoadCrossResponse.dataTime;
                                    if (mDateTime == null) {
                                        mDateTime = "";
                                    }
                                    // Null or empty content still goes to RefreshList, which then
                                    // shows the empty view.
                                    RefreshList(list);
                                } else if (crowedRoadCrossResponse.message != null) {
                                    if (crowedRoadCrossResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(getContext());
                                    } else if (crowedRoadCrossResponse.message.equals("")) {
                                        return;
                                    }
                                }
                            } else Utils.show(getContext(), R.string.Wrong_WebService);
                        } else {
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * 获取路况预测的拥堵路口
     *
     * @param sessionKey
     * @param time
     * @param adcode
     */
    private void getFutureRoadCrossWebServer(String sessionKey, String time, String adcode) {
        // Forecast ranking for the time from Global in the given area; unlike the current ranking,
        // no data time is sent back.
        futureRoadCrossSubscription = getMainHttpMethods().getApiService()
                .getFutureRoadCross(sessionKey, time, adcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FutureRoadCrossResponse>() {
                    @Override
                    public void onCompleted() {
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        congestedRoad_nestRefreshLayout.onLoadFinished();

                        congestedRoad_recyclerView.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(FutureRoadCrossResponse futureRoadCrossResponse) {
                        // The response is handled like the current ranking's: a session-key
                        // failure logs out, other failure messages are dropped, and a missing
                        // response or state shows a toast.
                        if (futureRoadCrossResponse != null) {
                            if (futureRoadCrossResponse.state != null) {
                                if (futureRoadCrossResponse.state.equals(Constants.SUCCESS)) {
                                    // Unlike the current ranking, this assigns the field before
                                    // RefreshList, which replaces a null or empty forecast with an
                                    // empty list.
                                    list = futureRoadCrossResponse.content;
                                    RefreshList(list);
                                } else if (futureRoadCrossResponse.message != null) {
                                    if (futureRoadCrossResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(getContext());
                                    } else if (futureRoadCrossResponse.message.equals("")) {
                                        return;
                                    }
                                }
                            } else Utils.show(getContext(), R.string.Wrong_WebService);
                        } else {
                            Utils.show(getContext(), R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * 关注 - 拥堵路口排行
     *
     * @param sessionKey
     * @param roadCrossId
     * @param interest
     * @param areaCode
     */
    private void MegerInterestedRoadWebServer(String sessionKey, String roadCrossId, String interest, final String areaCode) {
        // The progress text says unfollow for "0" and follow otherwise. onCompleted or the
        // myHandler listener dismisses the dialog.
        if (interest.equals("0")) {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "取消关注中，请稍候…", true);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), "关注中，请稍候…", true);
        }
        megerInterestedRoadSubscription = getMainHttpMethods().getApiService()
                .megerInterestedRoad(sessionKey, roadCrossId, interest, areaCode, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MegerInterestedRoadResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread, and its result reaches the main thread
                        // through myHandler, whose listener shows the toast and dismisses the
                        // dialog.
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
                    public void onNext(MegerInterestedRoadResponse megerInterestedRoadResponse) {
                        if (megerInterestedRoadResponse != null) {
                            if (megerInterestedRoadResponse.state != null) {
                                // Only a content of "true" flips the tapped row: 0 becomes 1, any
                                // other value becomes 0, and RefreshList redraws. Example: tapping
                                // a followed row (1) sends "0", and on "true" that row becomes 0.
                                if (megerInterestedRoadResponse.state.equals(Constants.SUCCESS)) {
                                    if (megerInterestedRoadResponse.content.equals("true") && interestedPosition < list.size()) {
                                        // The list can be replaced while a request is in flight;
                                        // a row no longer there is not flipped.
                                        if (list.get(interestedPosition).isInterested == 0) {
                                            list.get(interestedPosition).isInterested = 1;
                                        } else {
                                            list.get(interestedPosition).isInterested = 0;
                                        }
                                        RefreshList(list);
                                    }
                                } else if (megerInterestedRoadResponse.message != null) {
                                    if (megerInterestedRoadResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(getContext());
                                    } else if (megerInterestedRoadResponse.message.equals("")) {
                                        return;
                                    } else {
                                        Utils.show(getContext(), megerInterestedRoadResponse.message);
                                    }
                                } else {
                                    Utils.show(getContext(), R.string.Wrong_WebService);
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
}
