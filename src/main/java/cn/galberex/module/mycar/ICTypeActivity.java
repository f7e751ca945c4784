/*
 * Shows the dictionary entries fetched for the type code "InsuranceCompany" and returns the tapped
 * entry's code and name to the calling screen. onCreate sets up the list and the error handler,
 * then starts the request. onNext passes a successful list to RefreshList, which attaches the
 * adapter and its click listener. A failed request starts a background thread that picks a message
 * for myHandler, whose listener shows the matching toast and closes the progress dialog. Picking
 * an item finishes with RESULT_OK and the extras "code" and "name"; the back row finishes without
 * setting a result.
 */
package cn.galberex.module.mycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.DictionaryType;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalreport.adapter.IllegalTypeAdapter;
import cn.galberex.response.DictionaryTypeResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件描述：类别Activity
 */
public class ICTypeActivity extends BaseActivity {

    @BindView(R.id.ICType_recyclerView)
    RecyclerView ICType_recyclerView;

    //返回列表数据
    private List<DictionaryType> ICTypes;
    /**
     * Created by the first RefreshList call and kept for the activity's life; later calls do not
     * replace it.
     */
    private IllegalTypeAdapter ICTypeAdapter;
    //消息处理
    private MyHandler myHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ictype);
        ButterKnife.bind(this);


        initView();
        // initView runs first so the handler listener is already set when a failure from this
        // request is reported.
        InsuranceTypeWebServe("InsuranceCompany");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same label as onPause so the page start and page end events pair up.
        TCAgent.onPageStart(this, "个人中心-我的车辆--选择保险公司页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "个人中心-我的车辆--选择保险公司页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        //类别列表
        ICType_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ICType_recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Add消息处理回调
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {

                // The ping thread in onError sends what 0 or 1. Each branch also closes the
                // progress dialog, because RxJava does not call onCompleted after onError.
                switch (msg.what) {
                    case 0:
                        Utils.show(ICTypeActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(ICTypeActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;


                }
            }
        });
    }

    /**
     * 刷新类别列表
     */
    private void RefreshList(List<DictionaryType> content) {
        // Only the first call builds and attaches the adapter and listener. A later call leaves
        // the existing adapter and its list in place.
        if (ICTypeAdapter == null) {
            ICTypeAdapter = new IllegalTypeAdapter(ICTypeActivity.this, content);
            ICType_recyclerView.setAdapter(ICTypeAdapter);
            ICTypeAdapter.setOnItemClickListener(new IllegalTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    // The adapter position is read against ICTypes, which holds the same list that
                    // was given to the adapter in onNext.
                    intent.putExtra("code", ICTypes.get(position).code);
                    intent.putExtra("name", ICTypes.get(position).name);
                    // RESULT_OK with the two extras is what the caller receives in its activity
                    // result.
                    setResult(Activity.RESULT_OK, intent);

                    // Any exception from setNeedAlarm is ignored so the activity still finishes.
                    try {
                        //关闭报警
                        setNeedAlarm(false);
                    } catch (Exception e) {

                    }

                    ICTypeActivity.this.finish();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }

    }

    /**
     * 获取类别
     */
    private void InsuranceTypeWebServe(String typeCode) {

        // Closed by onCompleted on success, or by the handler listener when the request fails.
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_GetIllegalTypePleaseWait),
                true);


        getMainHttpMethods().getApiService().getDictionaryType(typeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictionaryTypeResponse>() {

                    @Override
                    public void onCompleted() {

                        DismissProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is delivered on the main thread (observeOn), so the ping runs on
                        // a new thread. Its outcome goes back through myHandler: reachable sends 1
                        // (service error), unreachable sends 0 (network error).
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    //正常联网，WebService坏掉
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    //网络不正常
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(DictionaryTypeResponse dictionaryTypeResponse) {

                        // A null response, a null state, or a non-success state with a null
                        // message shows Wrong_WebService. An empty message shows
                        // ICType_GettingFail, and any other message is shown as the server sent
                        // it.
                        if (dictionaryTypeResponse != null) {
                            if (dictionaryTypeResponse.state != null) {
                                if (dictionaryTypeResponse.state.equals(Constants.SUCCESS)) {
                                    ICTypes = dictionaryTypeResponse.content;
                                    //刷新列表
                                    RefreshList(ICTypes);
                                } else if (dictionaryTypeResponse.message != null) {
                                    if (dictionaryTypeResponse.message.equals("")) {
                                        //未获取到相关信息
                                        Utils.show(ICTypeActivity.this, getString(R.string.ICType_GettingFail));
                                    } else
                                        //其他错误
                                        Utils.show(ICTypeActivity.this, dictionaryTypeResponse.message);
                                } else
                                    Utils.show(ICTypeActivity.this, getString(R.string.Wrong_WebService));
                            } else
                                Utils.show(ICTypeActivity.this, getString(R.string.Wrong_WebService));
                        } else
                            Utils.show(ICTypeActivity.this, getString(R.string.Wrong_WebService));
                    }
                });

    }


    @OnClick(R.id.ICType_rlBack)
    public void onBackClick() {
        try {
            //关闭报警
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // No setResult call is made here, so the caller gets the default RESULT_CANCELED.
        this.finish();
    }


}
