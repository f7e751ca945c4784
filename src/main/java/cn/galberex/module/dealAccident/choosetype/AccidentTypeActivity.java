/*
 * Lets the user choose an accident type from a server-supplied dictionary and returns the chosen
 * code and name to the caller. onCreate binds the views, initView prepares the recycler view and
 * the error handler, and AccidentTypeWebServe then fetches the "EventTypeFull" entries while a
 * progress dialog is shown. On success RefreshList builds an IllegalTypeAdapter whose item click
 * sets RESULT_OK with the row's extras and finishes. Rejected replies are shown from onNext, while
 * request errors are classified by a ping on a worker thread and reported through myHandler.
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
 * 事故类型 Activity
 */
public class AccidentTypeActivity extends BaseActivity {
    /**
     * Handles messages 0 and 1 sent by the ping thread in onError. Its listener is attached in
     * initView, before the request starts.
     */
    private MyHandler myHandler = new MyHandler(this);

    // 事故类型
    private List<DictionaryType> accidentTypes;
    /**
     * Rebuilt on each successful load, and its click listener sets the result.
     */
    private IllegalTypeAdapter accidentTypeAdapter;

    @BindView(R.id.accidentType_recyclerView)
    RecyclerView accidentType_recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, because the bound views are looked up in
        // this layout.
        setContentView(R.layout.activity_accident_type);
        ButterKnife.bind(this);

        initView();

        AccidentTypeWebServe("EventTypeFull");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Matches the onPageEnd call in onPause, which uses the same page name.
        TCAgent.onPageStart(this, "事故类型选择界面");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "事故类型选择界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //返回
    @OnClick(R.id.accidentType_rlBack)
    public void onBackClick() {
        // An exception from setNeedAlarm is ignored so that finish always runs. With no result
        // set, the caller gets RESULT_CANCELED.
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
                // Both messages dismiss the progress dialog. 0, sent when the ping fails, reports a
                // network error; 1 reports a web service error.
                switch (msg.what) {
                    case 0:
                        Utils.show(AccidentTypeActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(AccidentTypeActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }

        });

        // The layout manager lets rows appear once RefreshList attaches an adapter.
        accidentType_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        accidentType_recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

        /*
       刷新系统业务列表内容
     */
    private void RefreshList(final List<DictionaryType> content) {
        // The captured final content list is both the adapter's data and the lookup for clicks, so
        // row position n maps to content.get(n).
        this.accidentTypeAdapter = new IllegalTypeAdapter(AccidentTypeActivity.this, content);
        accidentType_recyclerView.setAdapter(this.accidentTypeAdapter);

        this.accidentTypeAdapter.setOnItemClickListener(new IllegalTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Returned under the "code" and "name" keys for the caller to read.
                intent.putExtra("code", content.get(position).code);
                intent.putExtra("name", content.get(position).name);

                // Set before finish so that the result is delivered.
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
        });// 事故类型
    }

    /**
     * Shows the progress dialog and requests the named dictionary type. The dialog is dismissed in
     * onCompleted after a reply, or by myHandler after an error, since onError does not lead to
     * onCompleted.
     */
    private void AccidentTypeWebServe(String dicttiontype) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetAccidentTypeIngPleaseWait), true);

        // Work runs on the io scheduler and the callbacks run on the main thread, so the views can
        // be touched from onNext.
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

                        // The ping runs on its own thread instead of the main thread. If it
                        // succeeds the failure is reported as a web service error (1), otherwise
                        // as a network error (0).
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

                        // A null reply or a null state shows the service error and leaves the list
                        // unfilled.
                        if (t == null || t.state == null) {
                            Utils.show(AccidentTypeActivity.this, getString(R.string.Wrong_WebService));
                            return;
                        }

                        // Success fills the list. Any other state shows one toast: the fixed
                        // failure text for an empty message, the server's own message when it is
                        // non-empty, or the service error when the message is null.
                        if (t.state.equals(Constants.SUCCESS)) {
                                accidentTypes = t.content;
                                RefreshList(accidentTypes);
                        } else if (t.message != null) {
                            if (t.message.equals(""))
                                Utils.show(AccidentTypeActivity.this, getString(R.string.AccidentType_GettingAccidentTypeFail));
                            else {
                                Utils.show(AccidentTypeActivity.this, t.message);
                            }
                        } else {
                            Utils.show(AccidentTypeActivity.this, getString(R.string.Wrong_WebService));
                        }

                    }
                });
    }
}
