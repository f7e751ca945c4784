/*
 * Shows a list of illegal reservation records for the current session key, with pull-down refresh,
 * and opens a detail screen chosen by each record's state when a row is tapped. onResume and
 * onRefresh both call IllegalReservationListWebServer, which shows a progress dialog, runs the
 * request on an IO thread and handles results on the main thread. A successful response replaces
 * datas and calls refreshList, which toggles the empty panel and creates or updates the adapter.
 * On failure a ping on a background thread picks a network or service error, and myHandler reports
 * it. The isRefresh flag is set when a request starts and cleared by completion or by the
 * handler's error cases.
 */
package cn.galberex.module.illegalOrder;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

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
import cn.galberex.entity.IllegalReservationList;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalOrder.adapter.IllegalApplyRecordAdapter;
import cn.galberex.response.IllegalReservationListResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 违法申请处理记录
 */
public class IllegalApplyRecordActivity extends BaseActivity implements OnPullListener{

    //Adapter
    private IllegalApplyRecordAdapter illegalApplyRecordAdapter;

    //View
    @BindView(R.id.illegalApplyRecord_nestRefreshLayout)
    NestRefreshLayout illegalApplyRecord_nestRefreshLayout;

    @BindView(R.id.illegalApplyRecord_recyclerView)
    RecyclerView illegalApplyRecord_recyclerView;

    @BindView(R.id.illegalApplyRecord_llNoData)
    LinearLayout illegalApplyRecord_llNoData;


    //var
    private ArrayList<IllegalReservationList> datas = new ArrayList<>();
    /**
     * Read again on every onResume; onRefresh sends whatever value was read last.
     */
    private String sessionKey;

    //判断是否要刷新
    private boolean isRefresh = false;

    //消息处理
    private MyHandler myHandler =new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_apply_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);
        // A resume while an earlier request is still pending (isRefresh still true) starts no
        // second request. onRefresh does not check this flag.
        if(!isRefresh){ //请求网络，显示 dialog
            IllegalReservationListWebServer(sessionKey); //请求违法申请和处理记录
        }
        TCAgent.onPageStart(this, "违法预约处理记录页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法预约处理记录页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        // Only pull-down refresh is enabled and loading more is off, so onLoading fetches nothing.
        illegalApplyRecord_nestRefreshLayout.setOnLoadingListener(this);
        illegalApplyRecord_nestRefreshLayout.setPullLoadEnable(false);
        illegalApplyRecord_nestRefreshLayout.setPullRefreshEnable(true); //设置下拉刷新
        illegalApplyRecord_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        illegalApplyRecord_recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Handler 的监听回调
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // The codes come from onError's ping: 1 when the ping succeeds (service error), 0
                // when it fails (network error). Both cases dismiss the dialog and clear isRefresh
                // here because onCompleted does not run after an error.
                switch (msg.what) {
                    case 0: //网络错误
                        Utils.show(IllegalApplyRecordActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        isRefresh = false;
                        break;
                    case 1: //网站出错
                        Utils.show(IllegalApplyRecordActivity.this,getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        isRefresh = false;
                        break;
                }
            }
        });
    }

    private void refreshList(){
        // The no-data panel follows the size of datas, so a successful empty response shows it and
        // hides the list contents.
        if(datas.size() == 0){
            illegalApplyRecord_llNoData.setVisibility(View.VISIBLE);
        }else{
            illegalApplyRecord_llNoData.setVisibility(View.GONE);
        }
        // The adapter is created once and attached to the RecyclerView; later loads only hand it
        // the new list through setList.
        if(illegalApplyRecordAdapter == null){
            illegalApplyRecordAdapter = new IllegalApplyRecordAdapter(this, datas);
            illegalApplyRecord_recyclerView.setAdapter(illegalApplyRecordAdapter);
        }else{
            illegalApplyRecordAdapter.setList(datas);
        }
        //item 的点击监听
        illegalApplyRecordAdapter.setOnItemClickListener(new IllegalApplyRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // States "1" to "5" open IllegalOrderDetailActivity with only the record id.
                // States "6" and "7" open ApplyHandlingDetailsActivity and also pass the state.
                // Any other state does nothing on tap.
                switch (datas.get(position).state){ //判断状态
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        Bundle bundle = new Bundle();
                        bundle.putString("illegalReservationId", datas.get(position).id);
                        try{
                            // Any exception from setNeedAlarm is swallowed so that navigation
                            // still happens.
                            setNeedAlarm(false);
                        }catch (Exception e){}
                        Global.goNextActivity(IllegalApplyRecordActivity.this, IllegalOrderDetailActivity.class,bundle);
                        break;
                    case "6":
                        Bundle bundle_6 = new Bundle();
                        bundle_6.putString("illegalReservationId", datas.get(position).id);
                        bundle_6.putString("State", "6");
                        try{
                            setNeedAlarm(false);
                        }catch (Exception e){}
                        Global.goNextActivity(IllegalApplyRecordActivity.this, ApplyHandlingDetailsActivity.class,bundle_6);
                        break;
                    case "7":
                        Bundle bundle_7 = new Bundle();
                        bundle_7.putString("illegalReservationId", datas.get(position).id);
                        bundle_7.putString("State", "7");
                        try{
                            setNeedAlarm(false);
                        }catch (Exception e){}
                        Global.goNextActivity(IllegalApplyRecordActivity.this, ApplyHandlingDetailsActivity.class,bundle_7);
                        break;
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @OnClick(R.id.illegalApplyRecord_rlBack)
    public void onBackClick(){
        try{
            setNeedAlarm(false);
        }catch (Exception e){}
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // onLoadFinished is called right after the request starts, so the pull indicator closes
        // while the progress dialog stays up for the pending load.
        IllegalReservationListWebServer(sessionKey); //请求违法申请和处理记录

        illegalApplyRecord_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {


        illegalApplyRecord_nestRefreshLayout.onLoadFinished();
    }

    //请求违法申请和处理记录
    private void IllegalReservationListWebServer(String sessionKey){
        // Set before the dialog appears so that onResume will not start a duplicate request. It is
        // cleared in onCompleted or in the handler's error cases.
        isRefresh = true;
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.IllegalReservation_title), false);

        IllegalApplyHttpMethods getSubstitutionDriver = new IllegalApplyHttpMethods();
        getSubstitutionDriver.getIllegalApplyApiService()
                .getIllegalReservationList(sessionKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IllegalReservationListResponse>() {
            @Override
            public void onCompleted() {
                DismissProgressDialog();
                isRefresh = false;
            }

            @Override
            public void onError(Throwable e) {
                // The ping runs off the main thread. Its outcome goes back to myHandler as message
                // 1 or 0 instead of touching views from this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if(Utils.ping()){//连的上外网
                            myHandler.sendEmptyMessage(1);
                        }else{ //断网
                            myHandler.sendEmptyMessage(0);
                        }
                    }
                }).start();
            }

            @Override
            public void onNext(IllegalReservationListResponse putPushRegistResponse) {
                // State "0" is success and "9" means the session key is invalid. Any other state
                // shows the server message, or a fixed fallback text when that message is null or
                // empty. A null response or a null state shows the service-error text.
                if(putPushRegistResponse != null){
                    String responseState = putPushRegistResponse.state;
                    if(responseState != null){
                        switch (responseState){
                            case "0":
                                //成功
                                datas = (ArrayList<IllegalReservationList>)putPushRegistResponse.data;
                                // A success with null data is treated as an empty list, so
                                // refreshList's size check works and the no-data panel shows.
                                if(datas == null){
                                    datas = new ArrayList<>();
                                }
                                //显示列表（违法处理预约记录）
                                refreshList();
                                break;
                            case "9":
                                //SessionKey失效
                                SessionKeyInvalid(IllegalApplyRecordActivity.this);
                                break;
                            default:
                                String responseMessage = putPushRegistResponse.message;
                                if(responseMessage != null && !responseMessage.equals("")){
                                    Utils.show(IllegalApplyRecordActivity.this, responseMessage);
                                }else{
                                    Utils.show(IllegalApplyRecordActivity.this, "获取记录失败！");
                                }
                        }
                    }else{
                        Utils.show(IllegalApplyRecordActivity.this, getString(R.string.Wrong_WebService));
                    }
                }else{
                    Utils.show(IllegalApplyRecordActivity.this, getString(R.string.Wrong_WebService));
                }
            }
        });
    }
}
