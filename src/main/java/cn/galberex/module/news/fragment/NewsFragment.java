/*
 * Shows a news list for the area code returned by Global.getAdCode, in one of two modes chosen by
 * the IsHot argument. initData sets up pull-to-refresh and the RecyclerView and starts the first
 * request. Each reply is merged into newsInfoList in onNext, and RefreshList then builds a new
 * NewsAdapter on that list. Pull-down asks again with isUp "0", and pull-up asks with isUp "1"
 * plus the last item's id. A failed request starts a ping on a background thread, which posts code
 * 0 or 1 to myHandler; the handler callback shows the error and dismisses the dialog. Only the
 * most recent request's subscription is kept, and onDestroy cancels it.
 */
package cn.galberex.module.news.fragment;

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
import cn.galberex.entity.NewsInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.news.NewsDetailActivity;
import cn.galberex.module.news.adapter.NewsAdapter;
import cn.galberex.response.NewsResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFragment extends BaseFragment implements OnPullListener {

    @BindView(R.id.news_fragment_nestRefreshLayout)
    NestRefreshLayout news_fragment_nestRefreshLayout;
    @BindView(R.id.public_llNoMessage)
    LinearLayout public_llNoMessage;
    @BindView(R.id.news_fragment_recyclerView)
    RecyclerView news_fragment_recyclerView;

    /**
     * Holds the list shown by the current adapter; onNext replaces it or appends to it, and the
     * item click handler looks up positions in it.
     */
    private List<NewsInfo> newsInfoList = new ArrayList<>();
    private Bundle bundle;

    private NewsAdapter newsAdapter;
    /**
     * Selects the mode: "1" always replaces the whole list and never enables pull-up, while other
     * values merge pages and enable pull-up once data is present.
     */
    private String isHot = "0";

    private MyHandler myHandler = new MyHandler(this);
    /**
     * Overwritten by every request, so only the latest one can be cancelled in onDestroy.
     */
    private Subscription newsSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {

        // With a null root, any layout_* attributes on the layout's root element are not applied.
        View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws; a missing key falls back to "0".
        isHot = getArguments().getString("IsHot", "0");//0代表正常新闻，1代表置顶

        news_fragment_nestRefreshLayout.setOnLoadingListener(this);
        // Pull-up loading stays off until RefreshList receives a non-empty list in normal mode, so
        // an empty screen cannot start paging.
        news_fragment_nestRefreshLayout.setPullLoadEnable(false);//上拉加载设置为false
        news_fragment_nestRefreshLayout.setPullRefreshEnable(true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        news_fragment_recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        news_fragment_recyclerView.setItemAnimator(itemAnimator);

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Message 1 means a request failed while ping succeeded, so a web service error is
                // shown; message 0 means no network, so the network error is shown.
                switch (msg.what) {
                    case 0:
                        Utils.show(getContext(), getString(R.string.Wrong_Network));
                        // Dismissal happens here because in RxJava onCompleted is never called
                        // after onError, so the dialog shown by the request would otherwise stay
                        // open.
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(getContext(), getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

        // The first page is asked for with an empty keyword, isUp "0" and an empty lastID.
        GetNewsInfoWebServer(Global.getAdCode(getContext()), "", "0", "", isHot);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a response that arrives after destruction from reaching onNext and
        // touching views that are no longer in use.
        if (newsSubscription != null && !newsSubscription.isUnsubscribed()) {
            newsSubscription.unsubscribe();
        }
    }

    /**
     * Every caller passes the newsInfoList field, so the click handler below, which reads the
     * field, indexes the same list the new adapter shows. Pull-up is switched on here but never
     * switched off again.
     */
    private void RefreshList(List<NewsInfo> newsInfoList) {
        //刷新list
        if (newsInfoList.size() == 0) {//如果没有任何新闻信息数据
            public_llNoMessage.setVisibility(View.VISIBLE);
        } else {
            if (isHot.equals("0")) {//0代表正常新闻，1代表置顶
                news_fragment_nestRefreshLayout.setPullLoadEnable(true);//上拉加载设置为true
            }
            public_llNoMessage.setVisibility(View.GONE);
        }

        /**
         * 通知适配器数据改变
         */
        newsAdapter = new NewsAdapter(getContext(), newsInfoList);
        news_fragment_recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                // The item is put into the bundle as a Serializable under "NewsInfo" for
                // NewsDetailActivity.
                bundle.putSerializable("NewsInfo", NewsFragment.this.newsInfoList.get(position));
                // If the host is not a BaseActivity the cast fails and the exception is ignored,
                // so navigation still goes ahead.
                try {
                    ((BaseActivity) mContext).setNeedAlarm(false);
                } catch (Exception e) {
                    //do nothing
                }
                Global.goNextActivity(getContext(), NewsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //获取服务器的新闻信息
    private void GetNewsInfoWebServer(String adcode, String keyWord, final String isUp, String lastID, final String isHot) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GettingNewsListPleaseWait), true);
        // The request runs on the IO scheduler and its results come back on the Android main
        // thread, so onNext can touch views directly.
        newsSubscription = getMainHttpMethods().getApiService().getNewsInfo(adcode, keyWord, isUp, lastID, isHot, "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is delivered on the main thread, so the ping runs on a new
                        // thread and reports back only through myHandler.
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
                    public void onNext(NewsResponse newsResponse) {

                        if (newsResponse != null) {
                            if (newsResponse.state != null) {
                                if (newsResponse.state.equals(Constants.SUCCESS)) {//如果与app服务器连接正常

                                    List<NewsInfo> newsInfoList1 = newsResponse.content;
                                    // In hot mode each reply replaces the list whatever isUp says,
                                    // and a null content becomes an empty list, which shows the
                                    // no-message view.
                                    if (isHot.equals("1")) {
                                        if (newsInfoList1 != null) {//如果有新闻信息数据
                                            newsInfoList = newsInfoList1;
                                        } else {//如果没有新闻信息数据
                                            newsInfoList = new ArrayList<>();
                                        }
                                        RefreshList(newsInfoList);
                                    } else {
                                        // In normal mode a null content leaves the current list as
                                        // it is. Example: with 10 items shown, a pull-up reply of
                                        // 5 gives 15 items, while a pull-down reply of 8 replaces
                                        // them with those 8.
                                        if (newsInfoList1 != null) {//如果有新闻信息数据
                                            if (newsInfoList.size() == 0) {
                                                newsInfoList = newsInfoList1;
                                            } else {
                                                if (isUp.equals("1")) {//“1”代表上拉加载更多
                                                    // When newsInfoList is the list object from an
                                                    // earlier reply, that same object is extended in
                                                    // place.
                                                    newsInfoList.addAll(newsInfoList1);
                                                } else {//“0”代表下拉刷新
                                                    newsInfoList = newsInfoList1;
                                                }
                                            }
                                        }
                                        RefreshList(newsInfoList);
                                    }
                                } else {
                                    // A null message shows the web service error, an empty message
                                    // shows the generic failure text, and any other text is shown
                                    // as it is.
                                    String message = newsResponse.message;//如果与app服务器连接失败
                                    if (message != null) {
                                        if (message.equals("")) {
                                            Utils.show(getContext(), getString(R.string.NewsFragment_GettingNewsListFail));
                                        } else {
                                            Utils.show(getContext(), message);
                                        }
                                    } else {
                                        Utils.show(getContext(), getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(getContext(), getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(getContext(), getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @Override
    public void onRefresh(AbsRefreshLayout nestRefreshLayout) {

        GetNewsInfoWebServer(Global.getAdCode(getContext()), "", "0", "", isHot);
        // This is called right after the request starts, not when its reply arrives, so the
        // refresh indicator closes before the data comes back.
        news_fragment_nestRefreshLayout.onLoadFinished();

    }

    @Override
    public void onLoading(AbsRefreshLayout nestRefreshLayout) {

        if (newsInfoList.size() == 0) {//如果没有数据上拉刷新则刷中间
            GetNewsInfoWebServer(Global.getAdCode(getContext()), "", "1", "", isHot);
        } else {
            // The id of the last item shown is turned into a string and sent as lastID.
            GetNewsInfoWebServer(Global.getAdCode(getContext()), "", "1", newsInfoList.get(newsInfoList.size() - 1).id + "", isHot);
        }

        news_fragment_nestRefreshLayout.onLoadFinished();
    }
}
