/*
 * Shows the current session's move-car service records and lets a long press delete one after a
 * confirm dialog. onResume reads the session key and calls GetCarMoveRecordListWebServer, whose
 * successful reply becomes the list field and is drawn by RefreshList. A long press stores the row
 * index in deletePostion and opens the dialog built by initNotice; Confirm sends that row's rec_ID
 * to setCarMoveState, and a success reply removes the row from list and redraws it. When either
 * request fails, a background thread pings the network and posts 0 or 1 to myHandler, which shows
 * the matching error and closes the progress dialog.
 */
package cn.galberex.module.yiche;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import cn.galberex.entity.CarMoveList;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.yiche.adapter.CarListAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.CarMoveListAdapter;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 移车服务记录的Activity
 */

public class YiCheRecordActivity extends BaseActivity implements OnPullListener {
    /**
     * ButterKnife.bind in onCreate fills these fields from the layout, so they are null until then
     * and must stay non-private.
     */
    @BindView(R.id.yiCheRecord_nestRefreshLayout)
    NestRefreshLayout yiCheRecord_nestRefreshLayout;
    @BindView(R.id.yiCheRecord_rlNoRecord)
    RelativeLayout yiCheRecord_rlNoRecord;
    @BindView(R.id.yiCheRecord_recyclerView)
    RecyclerView yiCheRecord_recyclerView;
    /**
     * Built once in initNotice and reused for every long press, so initNotice must run before any
     * row can be long-pressed.
     */
    private MaterialDialog dialog;
    private CarListAdapter carListAdapter;
    /**
     * Index of the last long-pressed row, -1 until the first one; it is read when Confirm is
     * clicked and again when the delete reply arrives.
     */
    private int deletePostion = -1;
    /**
     * Holds the same List object that the adapter displays, so an adapter position indexes this
     * list directly; each successful fetch replaces it.
     */
    private List<CarMoveList> list = new ArrayList<>();
    private String sessionKey;
    /**
     * Carries ping results from background threads back to the main thread; its listener is set in
     * initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up the views, and initView
        // needs those bound views.
        setContentView(R.layout.activity_yiche_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is read again on every resume and the list is fetched again, so coming back to
        // this screen always reloads the records.
        sessionKey = Global.getSessionKey(this);
        GetCarMoveRecordListWebServer(sessionKey);
        // Paired with onPageEnd in onPause so the visible period is reported to TCAgent.
        TCAgent.onPageStart(this, "移车服务记录页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "移车服务记录页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // What 0 means: the ping failed, so a network error is shown. What 1 means: the network
        // answered, so a web service error is shown. onError never reaches onCompleted, so
        // this is the only place the dialog closes after a failed request.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
        yiCheRecord_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-down refresh is enabled; if loading is triggered anyway, onLoading just marks
        // everything as loaded.
        yiCheRecord_nestRefreshLayout.setPullLoadEnable(false);
        yiCheRecord_nestRefreshLayout.setPullRefreshEnable(true);

        yiCheRecord_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        yiCheRecord_recyclerView.setItemAnimator(new DefaultItemAnimator());
        initNotice();
    }

    /**
     * Builds a new adapter on the given list on every call rather than notifying the old one, and
     * reattaches the long-press listener. An empty list shows the no-record placeholder above an
     * empty RecyclerView.
     */
    private void RefreshList(final List<CarMoveList> list) {
        if (list.size() == 0) {
            yiCheRecord_rlNoRecord.setVisibility(View.VISIBLE);
        } else {
            yiCheRecord_rlNoRecord.setVisibility(View.GONE);
        }
        carListAdapter = new CarListAdapter(this, list);
        yiCheRecord_recyclerView.setAdapter(carListAdapter);
        carListAdapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The position is stored before the dialog opens so the Confirm handler knows
                // which row to delete.
                deletePostion = position;
                dialog.show();
            }
        });
    }

    private void initNotice() {
        // Uses the dialog_confirm layout with a transparent background; Cancel and Confirm are
        // wired to that layout's views below.
        dialog = new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();
        View customView = dialog.getCustomView();
        // If the custom view is missing, no buttons get click handlers and the hint is not set.
        if (customView != null) {
            TextView dialogConfirm_tvHint = (TextView) customView.findViewById(R.id.dialogConfirm_tvHint);
            dialogConfirm_tvHint.setText(getResources().getString(R.string.YiCheRecordDialog_Hint));
            RelativeLayout rlCancel = (RelativeLayout) customView.findViewById(R.id.dialogConfirm_rlCancel);
            rlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            RelativeLayout rlConfirm = (RelativeLayout) customView.findViewById(R.id.dialogConfirm_rlConfirm);
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    //网络请求
                    setCarMoveState(list.get(deletePostion).rec_ID + "");
                }
            });
        }
    }

    /**
     * 设置移车状态
     */
    private void setCarMoveState(String rec_ID) {
        // The progress dialog is closed by onCompleted after a reply, or by myHandler after an
        // error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "移车记录删除中，请稍候…", true);

        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can update views directly.
        getMainHttpMethods().getApiService().setCarMoveState(rec_ID, "9")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //检测网络是否通畅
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
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                if (response.state.equals(Constants.SUCCESS)) {
                                    //删除成功
                                    if (list.size() > deletePostion) {
                                        list.remove(deletePostion);
                                        RefreshList(list);
                                        Utils.show(YiCheRecordActivity.this, "移车记录删除成功！");
                                    } else {
                                        Utils.show(YiCheRecordActivity.this, "移车记录删除失败！");
                                    }
                                } else {
                                    // A non-empty server message is shown as is; otherwise the
                                    // fixed failure text is shown.
                                    if (response.message != null && !response.message.equals("")) {
                                        Utils.show(YiCheRecordActivity.this, response.message);
                                    } else {
                                        Utils.show(YiCheRecordActivity.this, "移车记录删除失败！");
                                    }
                                }
                            } else {
                                Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 移车记录获取网络请求方法
     */
    private void GetCarMoveRecordListWebServer(String SessionKey) {
        // Called on every resume and every pull-to-refresh, and each call shows its own progress
        // dialog.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GetMoveCarRecordListPleaseWait), true);

        getMainHttpMethods().getApiService().getCarMoveRecordList(SessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarMoveListAdapter>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //检测网络是否通畅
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
                    public void onNext(CarMoveListAdapter adapter) {
                        if (adapter != null) {
                            if (adapter.state != null) {
                                if (adapter.state.equals(Constants.SUCCESS)) {
                                    if (adapter.content != null) {
                                        // The field takes the server's list so that later deletes
                                        // index the same rows the new adapter shows.
                                        list = adapter.content;
                                        RefreshList(adapter.content);
                                    } else {
                                        Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    if (adapter.message != null) {
                                        // An expired-session message is handed to
                                        // SessionKeyInvalid, an empty message gets the fixed
                                        // failure string, and any other text is shown verbatim.
                                        if (adapter.message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(YiCheRecordActivity.this);
                                        } else if (adapter.message.equals("")) {
                                            Utils.show(YiCheRecordActivity.this, getString(R.string.YiCheRecord_GetRecordListFail));
                                        } else {
                                            Utils.show(YiCheRecordActivity.this, adapter.message);
                                        }
                                    } else {
                                        Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(YiCheRecordActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.yiCheRecord_rlCancel)
    public void onCancelClick() {
        try {
            // Any exception from setNeedAlarm is ignored so that finish always runs.
            setNeedAlarm(false);
        } catch (Exception ex) {
            ;
        }
        finish();
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        //刷新网络请求
        GetCarMoveRecordListWebServer(sessionKey);
        // The pull indicator is closed right after the request starts, without waiting for the
        // reply; the progress dialog covers the wait.
        yiCheRecord_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Marks that there is nothing more to load, since there is no paging.
        yiCheRecord_nestRefreshLayout.onLoadAll();//设置刷新完成，显示到底。
    }
}
