/*
 * Shows the congestion-delay index for one area: a title and speed header, a line chart of the
 * index over the day, and a three-column grid of areas to switch to. The mode is fixed in initData
 * from Global.getTime: an empty string fetches current traffic with getAreaTrafficInfo, and any
 * other value fetches the forecast for that time with getAreaFutureInfo. Fetches start from
 * onResume, from pull-to-refresh and from a grid click. Each response goes through webServer,
 * which fills the header and hands the index list to refreshLineView and the area list to
 * RefreshList. adCode and itemSelected hold the chosen area and grid position that all of these
 * paths share, and onDestroy cancels outstanding requests.
 */
package cn.galberex.module.realRoad.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.Area;
import cn.galberex.entity.AreaIndex;
import cn.galberex.entity.AreaTrafficInfo;
import cn.galberex.entity.NowAreaState;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.main.adapter.RegionalIndexAdapter;
import cn.galberex.module.realRoad.view.RecyclerViewDecoration;
import cn.galberex.response.AreaTrafficInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;
import cn.galberex.view.lineView.LineView;
import cn.galberex.view.lineView.XY;

import com.db.chart.tooltip.Tooltip;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPullListener so the refresh layout calls onRefresh on a pull-down; pull-up loading
 * is turned off in initData, which leaves onLoading empty.
 */
public class RegionalIndexFragment extends BaseFragment implements OnPullListener{

    @BindView(R.id.regionalIndex_nestRefreshLayout)
    NestRefreshLayout regionalIndex_nestRefreshLayout;
    @BindView(R.id.fragmentRegionalIndex_scrollView)
    ScrollView fragmentRegionalIndex_scrollView;
    @BindView(R.id.regionalIndex_llMain)
    LinearLayout regionalIndex_llMain;
    @BindView(R.id.main_llErrorPage)
    LinearLayout main_llErrorPage;
    @BindView(R.id.fragmentRegionalIndex_tvTitle)
    TextView fragmentRegionalIndex_tvTitle;
    @BindView(R.id.fragmentRegionalIndex_tvSpeed)
    TextView fragmentRegionalIndex_tvSpeed;
    @BindView(R.id.fragmentRegionalIndex_lineChartView)
    LineView fragmentRegionalIndex_lineChartView;
    @BindView(R.id.regionalIndex_recyclerView)
    RecyclerView regionalIndex_recyclerView;

    RegionalIndexAdapter regionalIndexAdapter;

    /**
     * Area id sent to both requests until a grid click replaces it with the clicked Area's areaId;
     * it also decides what onResume and onRefresh reload.
     */
    private String adCode = "350100";
    /**
     * Grid position handed to the adapter as the selected item, and compared in the click handler
     * so that clicking the current item again sends no request.
     */
    private int itemSelected = 0;
    /**
     * Chart width and height in pixels, captured by the one-shot layout listener in initData; both
     * stay 0 until that first layout, which would put every point at x 0 and y 0.
     */
    private int lineViewX,lineViewY;

    //拥堵指数
    public float[] mValuesInit;
    //时间
    public String[] mLabelsInit;
    /**
     * tooltip
     */
    private Tooltip mTip;
    //判断是否是预测路况
    private String time = "";

    private Handler handler = new Handler();

    /**
     * Rebuilt from scratch on each refreshLineView call and then handed to the chart.
     */
    private List<XY> mListPoint;//要显示的坐标点计合
    /**
     * Kept so that onDestroy can cancel a request that is still running.
     */
    private Subscription areaFutureInfoSubscription;
    private Subscription areaTrafficInfoSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_regional_index,null);
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The chart has no size until it is laid out, so its width and height are read on the
        // first global layout; the listener removes itself, so this runs once.
        fragmentRegionalIndex_lineChartView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fragmentRegionalIndex_lineChartView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                lineViewX = fragmentRegionalIndex_lineChartView.getWidth();
                lineViewY = fragmentRegionalIndex_lineChartView.getHeight();
                fragmentRegionalIndex_lineChartView.setHeigth(lineViewY);
            }
        });
        // Empty means current traffic and non-empty means a forecast for this time; it is read
        // once here and then used by every fetch path.
        time=Global.getTime(getContext());
        regionalIndex_nestRefreshLayout.setOnLoadingListener(this);
        regionalIndex_nestRefreshLayout.setPullLoadEnable(false);
        regionalIndex_nestRefreshLayout.setPullRefreshEnable(true);
        // This listener is never removed, so after every layout pass of the scroll view a scroll
        // back to the top is posted.
        fragmentRegionalIndex_scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fragmentRegionalIndex_scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        //滚动到顶部
                        fragmentRegionalIndex_scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });
        // Area grid with three columns.
        regionalIndex_recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        regionalIndex_recyclerView.addItemDecoration(new RecyclerViewDecoration());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (time.equals("")){
            TCAgent.onPageStart(getContext(), "拥堵排名-拥堵延时指数页");
            AreaTrafficInfoWebServer(adCode,false);
        }else {
            TCAgent.onPageStart(getContext(), "路况预测-拥堵延时指数界面");
            AreaFutureInfoWebServer(adCode,time);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (time.equals("")){
            TCAgent.onPageEnd(getContext(), "拥堵排名-拥堵延时指数页");
        }else {
            TCAgent.onPageEnd(getContext(), "路况预测-拥堵延时指数界面");
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops the Subscriber callbacks below from running on views after the
        // fragment is destroyed.
        super.onDestroy();
        if (areaFutureInfoSubscription != null && !areaFutureInfoSubscription.isUnsubscribed()) {
            areaFutureInfoSubscription.unsubscribe();
        }
        if (areaTrafficInfoSubscription != null && !areaTrafficInfoSubscription.isUnsubscribed()) {
            areaTrafficInfoSubscription.unsubscribe();
        }
    }

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if (time.equals("")){
                AreaTrafficInfoWebServer(adCode,false);
            }else {
                AreaFutureInfoWebServer(adCode,time);
            }
            handler.postDelayed(this,60000);
        }
    };

    /**
     * Unpacks one response. On SUCCESS with content it fills the header, chart and grid. On any
     * other state it toasts the server message, or a fixed load-failed text when the message is
     * empty, or the generic web-service error when it is null. A null response, state or content
     * also gives the generic error and leaves the views unchanged.
     */
    private void webServer(AreaTrafficInfoResponse response){
        if (response!=null){
            if (response.state!=null){
                if (response.state.equals(Constants.SUCCESS)){
                    AreaTrafficInfo areaTrafficInfo=response.content;
                    if (areaTrafficInfo!=null){
                        NowAreaState nowAreaState =areaTrafficInfo.nowAreaState;
                        if (nowAreaState !=null){
                            String areaName=nowAreaState.areaName;
                            // Null or empty fields show placeholders: a missing name shows -- and
                            // a missing speed shows --公里/小时.
                            if (areaName==null || areaName.equals("")){
                                areaName="--";
                            }
                            fragmentRegionalIndex_tvTitle.setText(areaName);
                            String areaSpeed=nowAreaState.areaSpeed;
                            if (areaSpeed==null || areaSpeed.equals("")){
                                areaSpeed="--公里/小时";
                            }
                            fragmentRegionalIndex_tvSpeed.setText(areaSpeed);
                        }else {
                            // Without a current-state object both header texts fall back to the
                            // placeholders, but the chart and grid are still refreshed below.
                            fragmentRegionalIndex_tvTitle.setText("--");
                            fragmentRegionalIndex_tvSpeed.setText("--公里/小时");
                        }
                        refreshLineView(areaTrafficInfo.areaIndexList);
                        RefreshList(areaTrafficInfo.areaList);
                    }else {
                        Utils.show(getContext(),getString(R.string.Wrong_WebService));
                    }
                }else {
                    if (response.message!=null){
                        if (response.message.equals("")){
                            Utils.show(getContext(),"数据加载失败！");
                        }else {
                            Utils.show(getContext(),response.message);
                        }
                    }else {
                        Utils.show(getContext(),getString(R.string.Wrong_WebService));
                    }
                }
            }else {
                Utils.show(getContext(),getString(R.string.Wrong_WebService));
            }
        }else {
            Utils.show(getContext(),getString(R.string.Wrong_WebService));
        }
    }

    /**
     * Forecast request: it runs on the io scheduler and delivers on the main thread, so the
     * callbacks can touch views. Unlike the current-traffic path, it never shows a progress
     * dialog.
     */
    private void AreaFutureInfoWebServer(String areaId,String time){
        areaFutureInfoSubscription = getMainHttpMethods().getApiService().getAreaFutureInfo(areaId,time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaTrafficInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        // Completion ends the pull-refresh animation and swaps the error page out
                        // for the main content; onError does the reverse.
                        regionalIndex_nestRefreshLayout.onLoadFinished();
                        regionalIndex_llMain.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        regionalIndex_nestRefreshLayout.onLoadFinished();
                        regionalIndex_llMain.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(AreaTrafficInfoResponse response) {
                        webServer(response);
                    }
                });
    }

    /**
     * Current-traffic request; showDialog is true only from a grid click, so resume and
     * pull-refresh load without a dialog. Completion and error both dismiss the dialog.
     */
    private void AreaTrafficInfoWebServer(String areaId, boolean showDialog){
        if (showDialog) ShowProgressDialog(getString(R.string.Dialog_Notice),"数据加载中，请稍候…",true);
        areaTrafficInfoSubscription = getMainHttpMethods().getApiService().getAreaTrafficInfo(areaId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaTrafficInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                        regionalIndex_nestRefreshLayout.onLoadFinished();
                        regionalIndex_llMain.setVisibility(View.VISIBLE);
                        main_llErrorPage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissProgressDialog();
                        regionalIndex_nestRefreshLayout.onLoadFinished();
                        regionalIndex_llMain.setVisibility(View.GONE);
                        main_llErrorPage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(AreaTrafficInfoResponse response) {
                        webServer(response);
                    }
                });

    }

    /**
     * Converts each AreaIndex into a chart point, with x from the time of day in indexTime and y
     * from areaCrowedIndex. A null or empty list gives an empty point list. Any entry whose index
     * or time fails to parse, or whose time is not two space-separated parts ending in HH:mm:ss,
     * is skipped silently.
     */
    private void refreshLineView( List<AreaIndex> list){
        mListPoint=new ArrayList<>();
        if (null!=list&&list.size()>0){
            int len=list.size();
            for (int i=0;i<len;i++){
                XY xy=new XY();
                AreaIndex areaIndex=list.get(i);
                try {
                    String str = areaIndex.areaCrowedIndex;
                    float indexPoint=Float.parseFloat(str);
                    // Expects two space-separated parts with the time second, e.g. a date followed
                    // by 08:30:00.
                    String strTemp[]=areaIndex.indexTime.split(" ");
                    if (strTemp.length==2){
                        String timeString=strTemp[1];
                        String strTemp2[]=timeString.split(":");
                        if (strTemp2.length==3){
                            //x一天的秒数有86400   y坐标可以看做拥堵指数 1-3
                            int secondes=Integer.parseInt(strTemp2[0])*60*60+Integer.parseInt(strTemp2[1])*60+Integer.parseInt(strTemp2[2]);
                            // Integer arithmetic runs before the float conversion; with lineViewX
                            // 864 and 12:00:00 (43200 s), x is 864*43200/86400 = 432, the middle
                            // of the chart.
                            float positionX=(lineViewX*secondes)/86400;
                            // Index 1 maps to the bottom edge and 3 to the top; with lineViewY
                            // 200, an index of 2.0 gives 200 - 200*1/2 = 100, and values outside 1
                            // to 3 land beyond the chart edges.
                            float positionY=lineViewY-lineViewY*(indexPoint-1)/2;
                            xy.setX(positionX);
                            xy.setY(positionY);
                            xy.setValue(str);
                            mListPoint.add(xy);
                        }
                    }
                }catch (Exception e){
                }
            }
        }
        // Replaces the chart's points even when the list is empty, which clears the old line.
        fragmentRegionalIndex_lineChartView.setLinePoint(mListPoint);
    }

    /**
     * Creates the adapter on the first response and afterwards only swaps its list, so the
     * RecyclerView keeps one adapter; a null list shows an empty grid.
     */
    private void RefreshList(List<Area> list){
        if (list==null){
            list=new ArrayList<>();
        }
        if (regionalIndexAdapter==null){
            regionalIndexAdapter=new RegionalIndexAdapter(getContext(),list,itemSelected);
            regionalIndex_recyclerView.setAdapter(regionalIndexAdapter);
        }else {
            regionalIndexAdapter.setList(list,itemSelected);
        }
        // The click listener is replaced on every refresh, so finalList is always the list
        // currently shown and position indexes into it.
        final List finalList=list;
        regionalIndexAdapter.setOnItemClickListener(new RegionalIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the selected item does nothing; otherwise the new position and areaId
                // are stored before the fetch, so later resumes and refreshes reload the same
                // area.
                if (itemSelected!=position){
                    itemSelected=position;
                    adCode=((Area)finalList.get(position)).areaId;
                    if (time.equals("")){
                        AreaTrafficInfoWebServer(adCode,true);
                    }else {
                        AreaFutureInfoWebServer(adCode,time);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        if (time.equals("")){
            AreaTrafficInfoWebServer(adCode,false);
        }else {
            AreaFutureInfoWebServer(adCode,time);
        }
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {

    }


}
