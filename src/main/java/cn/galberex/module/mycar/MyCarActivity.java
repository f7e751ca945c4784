/*
 * Lists the signed-in user's cars, lets a tap toggle a car as the default and a long press delete
 * it, and opens the add-car screen. Each onResume reads the session key and reloads the list, and
 * pull-to-refresh reloads it as well. getCarInfoWebService stores the result in carInfos, and
 * RefreshList rebuilds the adapter from it. Delete and set-default update carInfos locally on
 * success and rebuild the list without fetching it again. All four requests report failures the
 * same way: a background ping chooses message 0 or 1 for myHandler, whose listener shows a toast
 * and closes the progress dialog.
 */
package cn.galberex.module.mycar;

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
import cn.galberex.entity.CarInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.mycar.adapter.MyCarAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.CarInfoResponse;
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
 * 文件描述：我的车辆Activity
 */
public class MyCarActivity extends BaseActivity implements OnPullListener {

    @BindView(R.id.myCar_nestRefreshLayout)
    NestRefreshLayout myCar_nestRefreshLayout;
    @BindView(R.id.myCar_recyclerView)
    RecyclerView myCar_recyclerView;

    //参数
    private Bundle bundle;
    //SessionKey
    private String sessionKey = "";
    //车辆
    private List<CarInfo> carInfos;
    //当前长按item位置
    private int itemLongClickPosition = -1;
    /**
     * Built once by Notice in onCreate and reused for every delete confirmation. onItemLongClick
     * only changes its hint text before showing it.
     */
    private MaterialDialog dialog;
    //车辆列表
    private MyCarAdapter myCarAdapter;
    //消息处理
    private MyHandler myHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mycar);
        ButterKnife.bind(this);

        initView();
        // Notice must run here, before any long press can happen, because onItemLongClick reads
        // dialog directly.
        Notice();

    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on each return to this screen, for example from
        // MyCarInfoActivity. So sessionKey is set before any request uses it, and the list is
        // reloaded each time.
        super.onResume();
        //获取SessionKey
        sessionKey = Global.getSessionKey(this);
        //获取车辆信息
        getCarInfoWebService(sessionKey, true);
        TCAgent.onPageStart(this, "个人中心-我的车辆首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "个人中心-我的车辆首页");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        // Only pull-to-refresh is enabled; onRefresh reloads the list.
        myCar_nestRefreshLayout.setOnLoadingListener(MyCarActivity.this);
        myCar_nestRefreshLayout.setPullLoadEnable(false);
        myCar_nestRefreshLayout.setPullRefreshEnable(true);
        //车辆列表
        myCar_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCar_recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Add消息处理回调
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {

                // 0 means the network is down and shows a toast. 1 means the service failed, and
                // a web service error is shown.
                switch (msg.what) {
                    case 0:
                        Utils.show(MyCarActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                        break;


                }
            }
        });
    }

    /**
     * 刷新车辆列表
     */
    private void RefreshList(List<CarInfo> content) {

        // Every call replaces the adapter and its listener, so the view always shows the given
        // list after a delete or a default change.
        myCarAdapter = new MyCarAdapter(MyCarActivity.this, content);
        myCar_recyclerView.setAdapter(myCarAdapter);

        //子类添加点击事件
        myCarAdapter.setOnItemClickListener(new MyCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A car whose isDefault is 0 asks the server for 1; any other value asks for 0.
                // For example, tapping the current default (1) sends 0, and after success no car
                // is the default.
                int isDefault = 0;

                if (content.get(position).isDefault == 0) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }

                // rec_ID and the flag are sent as strings. position is passed so onNext can mark
                // the same entry in carInfos.
                SetDefaultCarServer(sessionKey, content.get(position).rec_ID + "", isDefault + "", position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //记录当前长按条目位置，以便确定后操作
                itemLongClickPosition = position;
                //弹出对话框
                View dialogView = dialog.getCustomView();
                // The hint is set on every long press because the one dialog view is shared.
                if (dialogView != null) {
                    //更改提示
                    TextView dialogConfirm_tvHint = (TextView) dialogView.findViewById(R.id.dialogConfirm_tvHint);
                    dialogConfirm_tvHint.setText(R.string.MyCar_AreUSureToDeleteThisRecord);
                    try {
                        //关闭报警
                        setNeedAlarm(false);
                    } catch (Exception e) {
                    }
                    dialog.show();

                }
            }
        });
    }

    /**
     * 删除车辆
     */
    private void Notice() {
        // Builds the confirmation dialog from dialog_confirm. Cancel only closes it; Confirm
        // deletes the car at the position stored by the last long press.
        dialog = new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();

        View dialogView = dialog.getCustomView();
        if (dialogView != null) {
            RelativeLayout dialogConfirm_rlCancel = (RelativeLayout) dialogView.findViewById(R.id.dialogConfirm_rlCancel);
            dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            RelativeLayout dialogConfirm_rlConfirm = (RelativeLayout) dialogView.findViewById(R.id.dialogConfirm_rlConfirm);
            dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // carInfos and itemLongClickPosition are read at click time. The position was
                    // stored by onItemLongClick just before the dialog was shown, and hphm is what
                    // identifies the car to the server.
                    DeleteCarInfoServer(sessionKey, carInfos.get(itemLongClickPosition).hphm, itemLongClickPosition);
                    dialog.dismiss();
                }
            });


        }
    }

    /**
     * 删除
     */
    private void DeleteCarInfoServer(String sessionKey, String hphm, int position) {

        // Closed by onCompleted on success, or by the handler listener after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.Dialog_DeleteCaringPleaseWait),
                false);

        getMainHttpMethods().getApiService().deleteCarInfo(sessionKey, hphm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure path as the other requests: ping off the main thread, then
                        // message 1 if the network is reachable, otherwise 0.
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
                    public void onNext(BaseResponse baseResponse) {
                        // A null response, a null state, or a null message shows Wrong_WebService.
                        // SESSIONKEY_INVALID calls SessionKeyInvalid, an empty message shows the
                        // delete-failed text, and any other message is shown as sent.
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                // On success only the local entry at position is removed and the
                                // list rebuilt; nothing is fetched again.
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    //移除信息
                                    carInfos.remove(position);
                                    //刷新列表
                                    RefreshList(carInfos);
                                    //提示删除成功
                                    Utils.show(MyCarActivity.this, getString(R.string.MyCar_DeleteBindingCarSuccess));

                                } else if (baseResponse.message != null) {
                                    if (baseResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        //提示用户重新登录
                                        SessionKeyInvalid(MyCarActivity.this);
                                    } else if (baseResponse.message.equals("")) {
                                        //提示删除失败
                                        Utils.show(MyCarActivity.this, getString(R.string.MyCar_DeleteBindingCarFail));
                                    } else
                                        //其他错误
                                        Utils.show(MyCarActivity.this, baseResponse.message);
                                } else {
                                    Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else
                                Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                        } else
                            Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                    }
                });

    }

    /**
     * 设为默认车辆
     */
    private void SetDefaultCarServer(String sessionKey, String recID, String isDefault, int position) {
        ShowProgressDialog(getString(R.string.Dialog_Notice),
                getString(R.string.MyCar_SettingPleaseWait),
                false);


        getMainHttpMethods().getApiService().setDefaultCar(sessionKey, recID, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.state != null) {
                                if (baseResponse.state.equals(Constants.SUCCESS)) {
                                    // All flags are cleared first so at most one car stays
                                    // default. With three cars and position 1 sent as "1", the
                                    // flags end 0,1,0; sent as "0", all three end 0.
                                    int allCar = carInfos.size();
                                    for (int i = 0; i < allCar; i++) {
                                        carInfos.get(i).isDefault = 0;
                                    }

                                    if (isDefault.equals("1")) {
                                        carInfos.get(position).isDefault = 1;
                                    }

                                    //刷新列表
                                    RefreshList(carInfos);
                                    //提示设置成功
                                    Utils.show(MyCarActivity.this, getString(R.string.MyCar_SettingSuccess));

                                } else if (baseResponse.message != null) {
                                    // Same message handling as the delete response, with the
                                    // setting-failed text for an empty message.
                                    if (baseResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        //提示用户重新登录
                                        SessionKeyInvalid(MyCarActivity.this);
                                    } else if (baseResponse.message.equals("")) {
                                        //提示设置失败
                                        Utils.show(MyCarActivity.this, getString(R.string.MyCar_SettingFail));
                                    } else
                                        //其他错误
                                        Utils.show(MyCarActivity.this, baseResponse.message);
                                } else {
                                    Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else
                                Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                        } else
                            Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                    }
                });
    }

    /**
     * 获取车辆信息
     */
    private void getCarInfoWebService(String sessionKey, boolean showDialog) {

        // Both callers in this class pass true.
        if (showDialog) {
            ShowProgressDialog(getString(R.string.Dialog_Notice),
                    getString(R.string.MyCar_GettingCarListPleaseWait),
                    true);
        }


        getMainHttpMethods().getApiService().getCarInfo(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarInfoResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(CarInfoResponse carInfoResponse) {
                        if (carInfoResponse != null) {
                            // Unlike the other responses, state is read without a null
                            // check, so the server must always fill it in.
                            if (carInfoResponse.state.equals(Constants.SUCCESS)) {
                                //获取到车辆信息
                                carInfos = carInfoResponse.content;
                                // A null content list becomes an empty ArrayList. This clears the
                                // view, and it keeps carInfos non-null for the later size, get and
                                // remove calls.
                                if (carInfos != null) {
                                    RefreshList(carInfos);
                                } else {
                                    carInfos = new ArrayList<CarInfo>();
                                    RefreshList(carInfos);
                                }
                            } else {
                                String message = carInfoResponse.message;
                                // A null message shows Wrong_WebService. SESSIONKEY_INVALID shows
                                // a relogin toast and opens LoginActivity, rather than calling
                                // SessionKeyInvalid as the other responses do. Any other message
                                // is shown as sent.
                                if (message == null) {
                                    Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                                } else if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                    //SessionKey失效，提示用户登录
                                    Utils.show(MyCarActivity.this, getString(R.string.AccountNeedRelogin));

                                    // A fresh Bundle carrying LOGIN_GO_WHERE 1 is stored in the
                                    // bundle field and passed to LoginActivity.
                                    bundle = new Bundle();
                                    bundle.putInt("LOGIN_GO_WHERE", 1);
                                    try {
                                        //关闭报警
                                        setNeedAlarm(false);
                                    } catch (Exception e) {

                                    }
                                    Global.goNextActivity(MyCarActivity.this, LoginActivity.class, bundle);
                                } else
                                    Utils.show(MyCarActivity.this, message);
                            }
                        } else
                            Utils.show(MyCarActivity.this, getString(R.string.Wrong_WebService));
                    }
                });
    }


    @OnClick(R.id.myCar_rlCancel)
    public void onCancelClick() {
        // Finishes directly, without the setNeedAlarm call that the add-car path makes.
        this.finish();
    }

    @OnClick(R.id.myCar_rlAddCar)
    public void onAddCarClick() {
        try {
            //关闭报警
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        // No extras are passed to the add-car screen. The new car shows up through the reload in
        // onResume.
        Global.goNextActivity(this, MyCarInfoActivity.class, null);
    }

    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        // onLoadFinished closes the pull indicator at once without waiting for the response; the
        // progress dialog covers the pending request.
        getCarInfoWebService(sessionKey, true);
        myCar_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        // Pull-to-load is disabled in initView; this callback only calls onLoadAll on the layout.
        myCar_nestRefreshLayout.onLoadAll();
    }
}
