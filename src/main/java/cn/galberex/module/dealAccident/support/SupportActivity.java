/*
 * Shows whether the user's city, identified by the stored ad code, is already backed and lets the
 * user add their support. Each onResume rereads the session key and queries the server; onNext
 * switches the screen between a gray, unclickable button with a count and a blue, clickable one.
 * Tapping the support area posts the support through CityGasWebServer, which on success shows the
 * same gray state. When either request fails, a background ping decides which toast myHandler
 * shows on the main thread. The cancel and try buttons clear the alarm flag and leave the screen.
 */
package cn.galberex.module.dealAccident.support;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.DealAccidentActivity;
import cn.galberex.response.GetCityGasResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportActivity extends BaseActivity implements OnPullListener {
    @BindView(R.id.support_nestRefreshLayout)
    NestRefreshLayout support_nestRefreshLayout;

    @BindView(R.id.public_llWrongNetwork)
    LinearLayout public_llWrongNetwork;

    @BindView(R.id.support_rlShow)
    RelativeLayout support_rlShow;

    @BindView(R.id.support_tvClose)
    TextView support_tvClose;

    @BindView(R.id.support_tvSupport)
    TextView support_tvSupport;

    @BindView(R.id.support_rlSupportNum)
    RelativeLayout support_rlSupportNum;

    @BindView(R.id.support_tvSupportNum)
    TextView support_tvSupportNum;

    @BindView(R.id.support_rlSupport)
    RelativeLayout support_rlSupport;

    @BindView(R.id.support_tvWordBottom)
    TextView support_tvWordBottom;


    /**
     * Reread on every onResume, so a key that changed while the activity was paused is used by the
     * next request, while adCode is read only once in onCreate.
     */
    private String sessionKey = "";
    private String adCode = "";

    /**
     * Bound to this activity; it carries ping results from the worker thread to the main thread,
     * where the listener registered in initView handles them.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        // Binding has to come before initView, because initView uses the bound refresh layout.
        ButterKnife.bind(this);

        adCode = Global.getAdCode(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sessionKey = Global.getSessionKey(this);

        // Sent from onResume rather than onCreate, so coming back to this screen queries the state
        // again.
        GetCityGasNumWebServer(sessionKey, adCode);

        // Paired with onPageEnd in onPause, so each visible period counts as one page view.
        TCAgent.onPageStart(this, "事故处理支持页面");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "事故处理支持页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        support_nestRefreshLayout.setOnLoadingListener(this);
        // Only pull-to-refresh is turned on, so onRefresh is the listener callback this screen
        // relies on.
        support_nestRefreshLayout.setPullLoadEnable(false);
        support_nestRefreshLayout.setPullRefreshEnable(true);

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Both cases close the progress dialog, because onError ends the stream without
                // onCompleted; case 0 adds the network error toast, case 1 the web service one.
                switch (msg.what) {
                    // A ping that succeeds means the network is reachable, so the failure is
                    // blamed on the web service.
                    case 1://网络正常
                        Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    case 0://网络异常
                        Utils.show(SupportActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }


    /**
     * Runs the request on the IO scheduler and delivers it on the main thread, so onNext and
     * onError can change views directly. The progress dialog is closed by onCompleted on success
     * and by the handler after an error.
     */
    private void GetCityGasNumWebServer(String sessionKey, String adCode) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), "加载中，请稍候…", true);
        getMainHttpMethods().getApiService().getCityGasNum(sessionKey, adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCityGasResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on a new thread instead of the main thread; its result
                        // only chooses which toast is shown.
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

                        //断网
                        public_llWrongNetwork.setVisibility(View.VISIBLE);
                        // Any request error shows the error panel and hides the content, even
                        // while the ping thread is still running.
                        support_rlShow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetCityGasResponse entity) {
                        // Null entity, null state, a non-success state or null content each show
                        // the error panel with a toast. An invalid session key instead calls
                        // SessionKeyInvalid and leaves the panels as they were.
                        if (entity != null) {
                            if (entity.state != null) {
                                if (entity.state.equals(Constants.SUCCESS)) {
                                    if (entity.content != null) {
                                        public_llWrongNetwork.setVisibility(View.GONE);

                                        //加载数据
                                        if (entity.content.gasd) {
                                            // When content.gasd is true, the screen shows the same
                                            // state that a successful upload in CityGasWebServer
                                            // sets. The button can't be clicked again, and a num
                                            // of 12 is shown as "12人".
                                            support_rlSupport.setClickable(false);
                                            support_rlSupport.setBackgroundResource(R.drawable.circle_gray);
                                            support_tvClose.setVisibility(View.GONE);
                                            support_tvSupport.setText(Global.getAdCodeName(SupportActivity.this) + "已支持人数");
                                            support_tvSupport.setVisibility(View.VISIBLE);
                                            support_tvSupportNum.setText(entity.content.num + "人");
                                            support_rlSupportNum.setVisibility(View.VISIBLE);

                                            support_tvWordBottom.setText("您已支持所在城市开通");
                                        } else {
                                            // Clickability and the blue background are set back
                                            // here, because an earlier response may have disabled
                                            // the button.
                                            support_rlSupport.setClickable(true);
                                            support_rlSupport.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            support_tvClose.setVisibility(View.VISIBLE);
                                            support_tvSupport.setVisibility(View.GONE);
                                            support_rlSupportNum.setVisibility(View.GONE);


                                            support_tvWordBottom.setText("支持所在城市开通");
                                        }
                                        // The content panel is shown only on this success path;
                                        // every other branch hides it.
                                        support_rlShow.setVisibility(View.VISIBLE);
                                    } else {
                                        public_llWrongNetwork.setVisibility(View.VISIBLE);
                                        support_rlShow.setVisibility(View.GONE);

                                        Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    if (entity.message != null) {
                                        if (entity.message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(SupportActivity.this);
                                        } else {
                                            public_llWrongNetwork.setVisibility(View.VISIBLE);
                                            support_rlShow.setVisibility(View.GONE);

                                            // An empty server message gets a fixed failure text
                                            // instead of an empty toast.
                                            if (entity.message.equals("")) {
                                                Utils.show(SupportActivity.this, "加载失败！");
                                            } else {
                                                Utils.show(SupportActivity.this, entity.message);
                                            }
                                        }
                                    } else {
                                        public_llWrongNetwork.setVisibility(View.VISIBLE);
                                        support_rlShow.setVisibility(View.GONE);

                                        Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                public_llWrongNetwork.setVisibility(View.VISIBLE);
                                support_rlShow.setVisibility(View.GONE);

                                Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            public_llWrongNetwork.setVisibility(View.VISIBLE);
                            support_rlShow.setVisibility(View.GONE);

                            Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }


    /*
    上传对所在城市开通的支持
     */
    private void CityGasWebServer(String sessionKey, String adCode) {
        // Posts the user's support for the city. Unlike the state query, failures here only show
        // toasts and never switch panels, so the button stays clickable and the user can try
        // again.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "支持上传中，请稍候…", true);
        getMainHttpMethods().getApiService().cityGas(sessionKey, adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCityGasResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same ping-and-handler step as the state query, but the panels don't
                        // change on error.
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
                    public void onNext(GetCityGasResponse entity) {
                        if (entity != null) {
                            if (entity.state != null) {
                                if (entity.state.equals(Constants.SUCCESS)) {
                                    if (entity.content != null) {
                                        // Shows a thank-you toast, then applies the same view
                                        // state as the gasd branch of GetCityGasNumWebServer,
                                        // using the count returned by this response.
                                        Utils.show(SupportActivity.this, "支持上传成功！感谢您的支持！");

                                        support_rlSupport.setClickable(false);
                                        support_rlSupport.setBackgroundResource(R.drawable.circle_gray);
                                        support_tvClose.setVisibility(View.GONE);
                                        support_tvSupport.setText(Global.getAdCodeName(SupportActivity.this) + "已支持人数");
                                        support_tvSupport.setVisibility(View.VISIBLE);
                                        support_tvSupportNum.setText(entity.content.num + "人");
                                        support_rlSupportNum.setVisibility(View.VISIBLE);

                                        support_tvWordBottom.setText("您已支持所在城市开通");
                                    } else {
                                        Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    if (entity.message != null) {
                                        if (entity.message.equals(Constants.SESSIONKEY_INVALID)) {
                                            // An invalid session is passed to SessionKeyInvalid
                                            // before any other message check, so it never reaches
                                            // the plain toast.
                                            SessionKeyInvalid(SupportActivity.this);
                                        } else {
                                            if (entity.message.equals("")) {
                                                Utils.show(SupportActivity.this, "支持上传失败！");
                                            } else {
                                                Utils.show(SupportActivity.this, entity.message);
                                            }
                                        }
                                    } else {
                                        Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(SupportActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }


    @OnClick(R.id.support_rlCancel)
    public void onCancelClick() {//不支持开通
        // Exceptions from setNeedAlarm are ignored, so finish still runs.
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {

        }

        finish();
    }

    @OnClick(R.id.support_rlTry)
    public void onTryClick() {//试用一下
        try {
            // Same as for cancel: the alarm flag is cleared before leaving, and a failure there
            // doesn't stop the navigation.
            setNeedAlarm(false);
        } catch (Exception ex) {

        }

        // Opens DealAccidentActivity and finishes this screen, so Back doesn't return here.
        Global.goNextActivityAndFinish(SupportActivity.this, DealAccidentActivity.class, null);
    }

    @OnClick(R.id.support_rlSupport)
    public void onSupportClick() {//上传
        // Uses the session key read at the last onResume and the ad code read in onCreate.
        CityGasWebServer(sessionKey, adCode);
    }

    @Override
    public void onRefresh(AbsRefreshLayout nestRefreshLayout) {
        // onLoadFinished is called right after the request starts, so the pull indicator closes
        // before the response arrives and the progress dialog covers the wait.
        GetCityGasNumWebServer(sessionKey, adCode);

        support_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout nestRefreshLayout) {

        // Pull-to-load is turned off in initView; if this is still called, the layout is told
        // everything is loaded.
        support_nestRefreshLayout.onLoadAll();
    }
}
