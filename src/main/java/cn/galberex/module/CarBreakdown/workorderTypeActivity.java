/*
 * Lets the user pick a fault type from a server-supplied dictionary and hands the choice back to
 * the calling screen. onCreate binds the views, sets up the list and the failure handler, then
 * requests the "FaultType" entries behind a progress dialog. A successful response builds a fresh
 * adapter whose item click returns the entry's code and name as the activity result and closes the
 * screen. On failure, a background reachability check posts 0 or 1 to myHandler, whose listener
 * shows a message and dismisses the dialog.
 */
package cn.galberex.module.CarBreakdown;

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
import cn.galberex.module.CarBreakdown.Adapter.WorkorderTypeAdapter;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.DictionaryTypeResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class workorderTypeActivity extends BaseActivity {

    @BindView(R.id.workorderType_recyclerView)
    RecyclerView workorderTypeRecyclerView;

    private List<DictionaryType> accidentTypes;
    private WorkorderTypeAdapter workorderTypeAdapter;

    /**
     * Shared between the error path, which sends it messages, and initView, which installs the
     * listener that handles them.
     */
    private MyHandler myHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workordertype);
        ButterKnife.bind(this);

        initView();
        // Runs after initView, so the handler listener is installed before the request starts.
        AccidentTypeWebServe("FaultType");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the TCAgent page session covers the time the screen
        // is in the foreground.
        TCAgent.onPageStart(this, "故障类型选择界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "故障类型选择界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        workorderTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workorderTypeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The handler receives the result of the ping check run after a failed request: 0 means no
        // network, so a network message is shown, and 1 shows a web service error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message message) {
                switch (message.what) {
                    case 0: {
                        Utils.show(workorderTypeActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    }
                    case 1: {
                        Utils.show(workorderTypeActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.workorderType_rlBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Replaces the adapter on every call rather than updating the old one. The click handler
     * indexes into the parameter, not the field, so a position maps to the same list the rows were
     * drawn from.
     */
    private void RefreshList(List<DictionaryType> accidentTypes) {
        workorderTypeAdapter = new WorkorderTypeAdapter(this, accidentTypes);
        workorderTypeRecyclerView.setAdapter(workorderTypeAdapter);
        workorderTypeAdapter.setOnItemClickListener(new WorkorderTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The caller receives the chosen entry's code and name as extras together with
                // RESULT_OK. Leaving through onBackClick sets no result, so the caller sees a
                // cancelled result.
                intent.putExtra("code",accidentTypes.get(position).code);
                intent.putExtra("name",accidentTypes.get(position).name);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    /**
     * 获取数据字典
     * @param type
     */
    private void AccidentTypeWebServe(String type) {

        // On success the dialog is closed in onCompleted, and on failure by the handler; onError
        // itself does not close it.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetAccidentTypeIngPleaseWait), true);

        getMainHttpMethods().getApiService()
                .getDictionaryType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictionaryTypeResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread so it does not block the main thread. Its
                        // outcome returns through myHandler: a reachable network means the server
                        // failed (1), and an unreachable one means there is no network (0).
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
                    public void onNext(DictionaryTypeResponse dictionaryTypeResponse) {
                        // Only a state equal to Constants.SUCCESS fills the list. Otherwise the
                        // text shown is the server's message if it is non-empty, a generic
                        // fetch-failure text if it is empty, and a web service error when the
                        // message, the state or the whole response is null.
                        if (dictionaryTypeResponse != null) {
                            if (dictionaryTypeResponse.state != null) {
                                if (dictionaryTypeResponse.state.equals(Constants.SUCCESS)) {
                                    // The result is also kept in the field, though RefreshList
                                    // works from the argument it is given.
                                    accidentTypes = dictionaryTypeResponse.content;
                                    RefreshList(accidentTypes);
                                } else {
                                    if (dictionaryTypeResponse.message != null) {
                                        if (dictionaryTypeResponse.message.equals("")) {
                                            Utils.show(workorderTypeActivity.this, getString(R.string.AccidentType_GettingAccidentTypeFail));
                                        } else {
                                            Utils.show(workorderTypeActivity.this, dictionaryTypeResponse.message);
                                        }
                                    } else {
                                        Utils.show(workorderTypeActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(workorderTypeActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(workorderTypeActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }
}
