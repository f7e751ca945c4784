/*
 * Shows the session user's cars in a pull-to-refresh list and sends the user on to
 * IllegalActivity, IllegalAddCarActivity or the login screen. Every resume and every pull-down
 * calls getCarInfoWebService, which runs getCarInfo on an IO thread and handles the response on
 * the main thread. A successful response rebuilds the adapter through RefreshList. On an error, a
 * background ping posts message 0 or 1 to myHandler, and the listener set in initView then empties
 * the list and shows the network-error panel. The fields carInfos and bundle are overwritten by
 * whichever of these paths ran last.
 */
package cn.galberex.module.illegal;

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
import cn.galberex.entity.CarInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegal.adapter.IllegalCarListAdapter;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.CarInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * OnPullListener lets the refresh layout call onRefresh and onLoading here once initView registers
 * this activity.
 */
public class IllegalCarListActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.illegalCarList_recyclerView)
    RecyclerView illegalCarList_recyclerView;
    @BindView(R.id.illegalCarList_nestRefreshLayout)
    NestRefreshLayout illegalCarList_nestRefreshLayout;
    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    /**
     * Rebuilt before each navigation to hold the extras for the next screen, and not read again
     * afterwards.
     */
    private Bundle bundle;

    /**
     * List currently shown. A successful response or a failure always replaces it with a non-null
     * list, which may be empty.
     */
    private List<CarInfo> carInfos;

    private IllegalCarListAdapter illegalCarListAdapter;

    /**
     * Receives the ping result posted from the thread started in onError, and hands it to the
     * listener registered in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_illegal_car_list);
        // Must follow setContentView so the annotated fields find their views before initView uses
        // them.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made in a screen opened from here appear on return.
        // Passing true shows the progress dialog.
        getCarInfoWebService(Global.getSessionKey(this), true);

        // Page-start analytics event, closed by the matching page-end call in onPause.
        TCAgent.onPageStart(this, "违法查询车辆列表界面");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "违法查询车辆列表界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only pull-down refresh is enabled. Pull-up stays off, and onLoading answers with onLoadAll
     * if it is ever called.
     */
    private void initView() {
        //注册加载监听器
        illegalCarList_nestRefreshLayout.setOnLoadingListener(this);
        //是否可以上拉刷新
        illegalCarList_nestRefreshLayout.setPullLoadEnable(false);
        //是否可以下拉刷新
        illegalCarList_nestRefreshLayout.setPullRefreshEnable(true);
        //设置RecyclerView布局方式为竖向
        illegalCarList_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //初始化动画效果
        illegalCarList_recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reached only from onError, so this listener also dismisses the progress dialog, because
        // onCompleted does not run after an error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    // 0 means the ping failed and the device is judged offline. The list is
                    // emptied, the error panel is shown and a network-error toast is added.
                    case 0:
                        carInfos = new ArrayList<>();
                        //刷新
                        RefreshList(carInfos);
                        //显示网络错误界面
                        public_llWrongNetwork.setVisibility(View.VISIBLE);
                        //隐藏进度条
                        DismissProgressDialog();
                        //显示错误网络
                        Utils.show(IllegalCarListActivity.this, getString(R.string.Wrong_Network));
                        break;

                    // 1 means the ping succeeded, so the server is judged at fault. The cleanup is
                    // the same but no toast is shown.
                    case 1:
                        carInfos = new ArrayList<>();
                        //刷新
                        RefreshList(carInfos);
                        //显示网络错误界面
                        public_llWrongNetwork.setVisibility(View.VISIBLE);
                        //隐藏进度条
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    /**
     * Creates a new adapter for each list instead of updating the old one. The click listener
     * reads the same content list, so a tapped position indexes the row that was shown.
     */
    private void RefreshList(final List<CarInfo> content) {
        illegalCarListAdapter = new IllegalCarListAdapter(this, content);

        //adapter配置
        illegalCarList_recyclerView.setAdapter(illegalCarListAdapter);

        illegalCarListAdapter.setOnItemClickListener(new IllegalCarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String slsbdh = content.get(position).slsbdh;
                String engineNO = content.get(position).engineNO;

                // If either slsbdh or engineNO is empty, the whole CarInfo goes to
                // IllegalAddCarActivity so the missing value can be entered; otherwise hphm,
                // slsbdh and engineNO go to IllegalActivity. Both fields must be non-null here.
                if (slsbdh.equals("") || engineNO.equals("")) {
                    bundle = new Bundle();
                    // The cast requires CarInfo to be Serializable, otherwise a ClassCastException
                    // is thrown on tap.
                    bundle.putSerializable("INFO", (Serializable) content.get(position));
                    //不需要提醒
                    try {
                        // Any exception from setNeedAlarm is swallowed so the navigation below
                        // still happens.
                        setNeedAlarm(false);
                    }
                    catch (Exception ex) {
                    }
                    Global.goNextActivity(IllegalCarListActivity.this, IllegalAddCarActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("carNumber", content.get(position).hphm);
                    bundle.putString("carCode", slsbdh);
                    bundle.putString("carDrive", engineNO);

                    //不需要提醒
                    try {
                        setNeedAlarm(false);
                    }
                    catch (Exception ex) {
                    }

                    Global.goNextActivity(IllegalCarListActivity.this, IllegalActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * isRefresh only decides whether the progress dialog appears. Both callers pass true.
     */
    private void getCarInfoWebService(String sessionKey, final boolean isRefresh) {
        if (isRefresh)
            //显示进度条对话框
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_PleaseWait), true);

        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // subscriber methods can touch views directly.
        getMainHttpMethods().getApiService()
                .getCarInfo(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarInfoResponse>() {
                    // Runs only after a stream that did not fail, so the error panel from an
                    // earlier failure is hidden again here.
                    @Override
                    public void onCompleted() {
                        //隐藏错误提示界面
                        public_llWrongNetwork.setVisibility(View.GONE);

                        //隐藏加载对话框
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //开启线程判断客户端网络链接是否正常
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.ping()) {
                                    //判定为abnormal
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    //判定为mobile-ng
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(CarInfoResponse carInfoResponse) {
                        if (carInfoResponse != null) {
                            // state is dereferenced without a null check, so the server is
                            // expected to always send it.
                            if (carInfoResponse.state.equals(Constants.SUCCESS)) {
                                carInfos = carInfoResponse.content;

                                // A null content is replaced with an empty list because the
                                // adapter's getItemCount calls size() on it.
                                if (carInfos != null) {
                                    RefreshList(carInfos);
                                } else {
                                    carInfos = new ArrayList<>();

                                    RefreshList(carInfos);
                                }
                            } else {
                                // A failed state with no message falls back to a generic
                                // web-service error toast.
                                if (carInfoResponse.message == null) {
                                    Utils.show(IllegalCarListActivity.this, getString(R.string.Wrong_WebService));
                                } else if (carInfoResponse.message.equals(Constants.SESSIONKEY_INVALID)) {
                                    Utils.show(IllegalCarListActivity.this, getString(R.string.AccountNeedRelogin));

                                    bundle = new Bundle();
                                    bundle.putInt("LOGIN_GO_WHERE", 1);
                                    //不需要提醒
                                    try {
                                        setNeedAlarm(false);
                                    }
                                    catch (Exception ex) {
                                    }
                                    Global.goNextActivity(IllegalCarListActivity.this, LoginActivity.class, bundle);
                                } else {
                                    Utils.show(IllegalCarListActivity.this, carInfoResponse.message);
                                }
                            }
                        } else {
                            Utils.show(IllegalCarListActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * Bound to the back view through the debouncing listener in the view binding.
     */
    @OnClick(R.id.illegalCarList_rlBack)
    public void onBackClick() {
        //不需要提醒
        try {
            setNeedAlarm(false);
        }
        catch (Exception ex) {
        }
        finish();
    }

    @OnClick(R.id.illegalCarList_rlAddCar)
    public void onAddCarClick() {
        //不需要提醒
        try {
            setNeedAlarm(false);
        }
        catch (Exception ex) {
        }

        // A null bundle opens the add screen with no car, unlike the edit paths, which pass
        // "INFO".
        Global.goNextActivity(this, IllegalAddCarActivity.class, null);
    }

    /**
     * onLoadFinished is called right after the request starts, so the pull indicator closes at
     * once and the progress dialog covers the wait.
     */
    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        getCarInfoWebService(Global.getSessionKey(this), true);

        //加载结束
        illegalCarList_nestRefreshLayout.onLoadFinished();
    }

    /**
     * Pull-up is disabled in initView; if it fires anyway, the layout is told that everything has
     * been loaded.
     */
    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        illegalCarList_nestRefreshLayout.onLoadAll();
    }
}
