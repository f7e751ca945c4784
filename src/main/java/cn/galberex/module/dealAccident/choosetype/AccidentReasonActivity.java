/*
 * Lets the user pick an accident reason from a list fetched from the server and hands the choice
 * back to the calling screen. onCreate binds the views, initView prepares the list and the error
 * handler, and AccidentReasonWebServe then requests the "EventReason" dictionary entries behind a
 * progress dialog. A successful reply goes through RefreshList into an IllegalTypeAdapter, and
 * tapping a row returns that row's code and name with RESULT_OK and finishes. A bad reply is
 * reported directly from onNext. When the request itself errors, a ping on a worker thread decides
 * between a network error and a service error, and myHandler reports it.
 */
package cn.galberex.module.dealAccident.choosetype;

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
 * 事故原因 Activity
 */
public class AccidentReasonActivity extends BaseActivity {

    // 事故原因
    private List<DictionaryType> accidentReasons;
    /**
     * Replaced on every successful load in RefreshList, and its item listener is what produces the
     * activity result.
     */
    private IllegalTypeAdapter accidentReasonAdapter;

    /**
     * Receives message 1 or 0 from the ping thread started in onError. initView attaches the
     * listener that handles these messages before onCreate starts the request.
     */
    private MyHandler myHandler = new MyHandler(this);

    @BindView(R.id.accidentReason_recyclerView)
    RecyclerView accidentReason_recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the recycler view and the
        // back button inside it. initView relies on that bound recycler view.
        setContentView(R.layout.activity_accident_reason);
        ButterKnife.bind(this);

        initView();

        // 交通事故 原因
        AccidentReasonWebServe("EventReason");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with onPageEnd in onPause under the same page name.
        TCAgent.onPageStart(this, "事故原因选择界面");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "事故原因选择界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //返回
    @OnClick(R.id.accidentReason_rlBack)
    public void onBackClick() {
        // Any exception from setNeedAlarm is swallowed so that finish below still runs. No result
        // is set, so the caller receives RESULT_CANCELED.
        try{
            super.setNeedAlarm(false);
        }
        catch (Exception ex){

        }
        finish();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Both messages close the progress dialog. 0, which is sent when the ping fails,
                // shows the network error; 1 shows the web service error.
                switch (msg.what) {
                    case 0:
                        Utils.show(AccidentReasonActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(AccidentReasonActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }

        });

        // Without a layout manager the RecyclerView shows no rows. The adapter itself is attached
        // later, in RefreshList.
        accidentReason_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        accidentReason_recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 刷新系统业务列表内容
     */
    private void RefreshList(final List<DictionaryType> content) {
        // Each call replaces the previous adapter. Because content is final and captured, the
        // click handler indexes the same list the adapter shows; for example, tapping the third
        // row reads content.get(2).
        this.accidentReasonAdapter = new IllegalTypeAdapter(AccidentReasonActivity.this, content);
        accidentReason_recyclerView.setAdapter(this.accidentReasonAdapter);

        this.accidentReasonAdapter.setOnItemClickListener(new IllegalTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The caller reads the chosen entry back from the "code" and "name" extras.
                intent.putExtra("code", content.get(position).code);
                intent.putExtra("name", content.get(position).name);

                // The result has to be set before finish so that it is delivered to the caller.
                setResult(Activity.RESULT_OK, intent);
                try{
                    setNeedAlarm(false);
                }
                catch (Exception ex){

                }
                finish();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });// 事故原因
    }

    /**
     * 事故原因 WebService
     */
    private void AccidentReasonWebServe(String dicttiontype) {
        // After a reply the dialog is closed in onCompleted. After an error it is closed through
        // myHandler, because onError ends the stream without calling onCompleted.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.AccidentReason_GettingReasoningPleaseWait), true);

        // The request runs on the io scheduler and its callbacks arrive on the main thread, so
        // onNext can update the list and show toasts directly.
        getMainHttpMethods()
                .getApiService()
                .getDictionaryType(dicttiontype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictionaryTypeResponse>() {

                    @Override
                    public void onCompleted() {

                        DismissProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {

                        // ping runs on a new thread, away from the main thread that delivers
                        // onError. true sends 1 (web service error) and false sends 0 (network
                        // error), which are handled in initView.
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
                    public void onNext(DictionaryTypeResponse t) {

                        // A missing reply or missing state counts as a service error, and the
                        // return skips the list update.
                        if (t == null || t.state == null) {
                            Utils.show(AccidentReasonActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        }

                        // The list is filled only on success. Otherwise it stays empty and a
                        // single toast explains why: an empty message shows the fixed failure
                        // text, a non-empty one is shown as the server sent it, and a null message
                        // falls back to the service error.
                        if (t.state.equals(Constants.SUCCESS)) {
                            accidentReasons = t.content;
                            RefreshList(accidentReasons);
                        } else if (t.message != null) {
                            if (t.message.equals(""))
                                Utils.show(AccidentReasonActivity.this, getString(R.string.AccidentReason_GettingAccidentReasonFail));
                            else {
                                Utils.show(AccidentReasonActivity.this, t.message);
                            }
                        } else {
                            Utils.show(AccidentReasonActivity.this, getString(R.string.Wrong_WebService));
                        }

                    }
                });
    }
}
