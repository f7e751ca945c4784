/*
 * Shows the driver, phone, licence, plate, insurer and responsibility of each car in an accident
 * event, and lets the user either accept the result or drop it and call the police. onCreate reads
 * the car list and event id from the intent extras, initView fills one block per car and builds
 * the confirm dialog, and onResume refreshes the session key that both requests send. Accepting
 * calls goConfirm and moves to BothCheckActivity with the same list. Confirming the dialog calls
 * revokeEvent with reason "0" and moves to CautionDetailActivity. When a request fails, a
 * background ping decides which message MyHandler shows on the main thread.
 */
package cn.galberex.module.dealAccident;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DutyConfirmActivity extends BaseActivity {
    @BindView(R.id.dutyConfirm_tvNameFirst)
    TextView dutyConfirm_tvNameFirst;
    @BindView(R.id.dutyConfirm_tvTelNumFirst)
    TextView dutyConfirm_tvTelNumFirst;
    @BindView(R.id.dutyConfirm_tvDriverNumFirst)
    TextView dutyConfirm_tvDriverNumFirst;
    @BindView(R.id.dutyConfirm_tvCarNumFirst)
    TextView dutyConfirm_tvCarNumFirst;
    @BindView(R.id.dutyConfirm_tvInsuranceFirst)
    TextView dutyConfirm_tvInsuranceFirst;
    @BindView(R.id.dutyConfirm_tvDutyFirst)
    TextView dutyConfirm_tvDutyFirst;
    @BindView(R.id.dutyConfirm_tvNameSecond)
    TextView dutyConfirm_tvNameSecond;
    @BindView(R.id.dutyConfirm_tvTelNumSecond)
    TextView dutyConfirm_tvTelNumSecond;
    @BindView(R.id.dutyConfirm_tvDriverNumSecond)
    TextView dutyConfirm_tvDriverNumSecond;
    @BindView(R.id.dutyConfirm_tvCarNumSecond)
    TextView dutyConfirm_tvCarNumSecond;
    @BindView(R.id.dutyConfirm_tvInsuranceSecond)
    TextView dutyConfirm_tvInsuranceSecond;
    @BindView(R.id.dutyConfirm_tvDutySecond)
    TextView dutyConfirm_tvDutySecond;
    @BindView(R.id.dutyConfirm_tvNameThird)
    TextView dutyConfirm_tvNameThird;
    @BindView(R.id.dutyConfirm_tvTelNumThird)
    TextView dutyConfirm_tvTelNumThird;
    @BindView(R.id.dutyConfirm_tvDriverNumThird)
    TextView dutyConfirm_tvDriverNumThird;
    @BindView(R.id.dutyConfirm_tvCarNumThird)
    TextView dutyConfirm_tvCarNumThird;
    @BindView(R.id.dutyConfirm_tvInsuranceThird)
    TextView dutyConfirm_tvInsuranceThird;
    @BindView(R.id.dutyConfirm_tvDutyThird)
    TextView dutyConfirm_tvDutyThird;
    @BindView(R.id.dutyConfirm_tvNameFourth)
    TextView dutyConfirm_tvNameFourth;
    @BindView(R.id.dutyConfirm_tvTelNumFourth)
    TextView dutyConfirm_tvTelNumFourth;
    @BindView(R.id.dutyConfirm_tvDriverNumFourth)
    TextView dutyConfirm_tvDriverNumFourth;
    @BindView(R.id.dutyConfirm_tvCarNumFourth)
    TextView dutyConfirm_tvCarNumFourth;
    @BindView(R.id.dutyConfirm_tvInsuranceFourth)
    TextView dutyConfirm_tvInsuranceFourth;
    @BindView(R.id.dutyConfirm_tvDutyFourth)
    TextView dutyConfirm_tvDutyFourth;
    @BindView(R.id.dutyConfirm_llSecond)
    LinearLayout dutyConfirm_llSecond;
    @BindView(R.id.dutyConfirm_llThird)
    LinearLayout dutyConfirm_llThird;
    @BindView(R.id.dutyConfirm_llFourth)
    LinearLayout dutyConfirm_llFourth;

    /**
     * Event id taken from the extras, left empty when absent, and sent with both requests and
     * passed on to the next screen.
     */
    private String eventId = "";
    /**
     * Cars of the event, replaced by the serialized list from the extras; its size picks how many
     * blocks are filled, and it is handed on to BothCheckActivity.
     */
    public List<EventInfoCars> eventInfoCars = new ArrayList<>();
    /**
     * Built once in initNotice and opened by onCallThePoliceClick.
     */
    private MaterialDialog noticeDialog;
    /**
     * Refreshed on every onResume, so each request uses the key that was current when the screen
     * was last resumed.
     */
    private String sessionKey;
    /**
     * Carries ping results from worker threads back to the main thread; its listener is set in
     * initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * ButterKnife.bind must follow setContentView so the bound views exist, and initView must
     * follow both the binding and the reading of the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_confirm);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extras carry the list under "eventCarList" and the id under "EventId"; the list
            // cast is unchecked.
            eventInfoCars = (List<EventInfoCars>) bundle.getSerializable("eventCarList");
            eventId = bundle.getString("EventId", "");
        } else {
            // Without extras the list stays the empty ArrayList, so initView takes its no-car
            // branch and shows a service error.
            Utils.show(this, getString(R.string.APPInsideError));
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);
        // Page timing starts here and ends in onPause under the same page name, so the two names
        // must match.
        TCAgent.onPageStart(this, "事故快处责任认定显示界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "事故快处责任认定显示界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes into bound views and reads eventInfoCars, so it relies on onCreate having done both
     * first.
     */
    private void initView() {
        // The handler receives the result of the ping check run after a request error: 0 means no
        // network, 1 means reachable. Both close the progress dialog and tell the user.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
        // Fills one block per car in list order. For example, a list of 3 cars calls FirstInfo,
        // SecondInfo and ThirdInfo, which makes blocks two and three visible and leaves block four
        // untouched. An empty list only shows a service error, and a size above four matches no
        // case, so no block is filled.
        switch (eventInfoCars.size()) {
            case 0:
                Utils.show(this, getString(R.string.Wrong_WebService));
                break;
            case 1:
                FirstInfo();
                break;
            case 2:
                FirstInfo();
                SecondInfo();
                break;
            case 3:
                FirstInfo();
                SecondInfo();
                ThirdInfo();
                break;
            case 4:
                FirstInfo();
                SecondInfo();
                ThirdInfo();
                FourthInfo();
                break;
        }
        // The dialog is built whatever the car count, so the police button always has a dialog to
        // open.
        initNotice();
    }

    private void initNotice() {
        // A light-themed dialog that reuses the shared dialog_confirm layout; its hint text and
        // both rows are set up below.
        noticeDialog = new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();
        // getCustomView returns the dialog_confirm layout inflated for this dialog, so its hint,
        // cancel row and confirm row can be looked up and wired here.
        View view = noticeDialog.getCustomView();
        ((TextView) view.findViewById(R.id.dialogConfirm_tvHint)).setText(getString(R.string.DealWay_AreYouSureToChooseCallPolice));
        RelativeLayout cancelView = (RelativeLayout) view.findViewById(R.id.dialogConfirm_rlCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        RelativeLayout confirmView = (RelativeLayout) view.findViewById(R.id.dialogConfirm_rlConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request so the progress dialog replaces it. The
                // revoke sends the sessionKey field as it stands at click time, with reason "0".
                noticeDialog.dismiss();
                RevokeEventWebServer(sessionKey, eventId, "0");
            }
        });
    }

    /**
     * Fills the first block from list index 0. Unlike the other three fill methods, it does not
     * change any visibility.
     */
    private void FirstInfo() {
        dutyConfirm_tvNameFirst.setText(eventInfoCars.get(0).realName);
        dutyConfirm_tvCarNumFirst.setText(eventInfoCars.get(0).hphm);
        dutyConfirm_tvTelNumFirst.setText(eventInfoCars.get(0).phone);
        dutyConfirm_tvDriverNumFirst.setText(eventInfoCars.get(0).idNumber);
        dutyConfirm_tvInsuranceFirst.setText(eventInfoCars.get(0).insureName);
        // A responsible code of "0", "1" or "2" maps to full, equal or no responsibility. Any
        // other value, or a null code, leaves the label empty.
        switch (eventInfoCars.get(0).responsible == null ? "" : eventInfoCars.get(0).responsible) {
            case "0":
                dutyConfirm_tvDutyFirst.setText("全责");
                break;
            case "1":
                dutyConfirm_tvDutyFirst.setText("同责");
                break;
            case "2":
                dutyConfirm_tvDutyFirst.setText("无责");
                break;
            default:
                dutyConfirm_tvDutyFirst.setText("");
                break;
        }
    }

    /**
     * Same as FirstInfo for index 1, and it also makes the second block visible; initView calls it
     * only when the list has at least two cars.
     */
    private void SecondInfo() {
        dutyConfirm_llSecond.setVisibility(View.VISIBLE);
        dutyConfirm_tvNameSecond.setText(eventInfoCars.get(1).realName);
        dutyConfirm_tvCarNumSecond.setText(eventInfoCars.get(1).hphm);
        dutyConfirm_tvTelNumSecond.setText(eventInfoCars.get(1).phone);
        dutyConfirm_tvDriverNumSecond.setText(eventInfoCars.get(1).idNumber);
        dutyConfirm_tvInsuranceSecond.setText(eventInfoCars.get(1).insureName);
        switch (eventInfoCars.get(1).responsible == null ? "" : eventInfoCars.get(1).responsible) {
            case "0":
                dutyConfirm_tvDutySecond.setText("全责");
                break;
            case "1":
                dutyConfirm_tvDutySecond.setText("同责");
                break;
            case "2":
                dutyConfirm_tvDutySecond.setText("无责");
                break;
            default:
                dutyConfirm_tvDutySecond.setText("");
                break;
        }
    }

    /**
     * Same pattern for index 2 and the third block, called only for three or four cars.
     */
    private void ThirdInfo() {
        dutyConfirm_llThird.setVisibility(View.VISIBLE);
        dutyConfirm_tvNameThird.setText(eventInfoCars.get(2).realName);
        dutyConfirm_tvCarNumThird.setText(eventInfoCars.get(2).hphm);
        dutyConfirm_tvTelNumThird.setText(eventInfoCars.get(2).phone);
        dutyConfirm_tvDriverNumThird.setText(eventInfoCars.get(2).idNumber);
        dutyConfirm_tvInsuranceThird.setText(eventInfoCars.get(2).insureName);
        switch (eventInfoCars.get(2).responsible == null ? "" : eventInfoCars.get(2).responsible) {
            case "0":
                dutyConfirm_tvDutyThird.setText("全责");
                break;
            case "1":
                dutyConfirm_tvDutyThird.setText("同责");
                break;
            case "2":
                dutyConfirm_tvDutyThird.setText("无责");
                break;
            default:
                dutyConfirm_tvDutyThird.setText("");
                break;
        }
    }

    /**
     * Same pattern for index 3 and the fourth block, called only when the list has exactly four
     * cars.
     */
    private void FourthInfo() {
        dutyConfirm_llFourth.setVisibility(View.VISIBLE);
        dutyConfirm_tvNameFourth.setText(eventInfoCars.get(3).realName);
        dutyConfirm_tvCarNumFourth.setText(eventInfoCars.get(3).hphm);
        dutyConfirm_tvTelNumFourth.setText(eventInfoCars.get(3).phone);
        dutyConfirm_tvDriverNumFourth.setText(eventInfoCars.get(3).idNumber);
        dutyConfirm_tvInsuranceFourth.setText(eventInfoCars.get(3).insureName);
        switch (eventInfoCars.get(3).responsible == null ? "" : eventInfoCars.get(3).responsible) {
            case "0":
                dutyConfirm_tvDutyFourth.setText("全责");
                break;
            case "1":
                dutyConfirm_tvDutyFourth.setText("同责");
                break;
            case "2":
                dutyConfirm_tvDutyFourth.setText("无责");
                break;
            default:
                dutyConfirm_tvDutyFourth.setText("");
                break;
        }
    }

    /**
     * Asks the server to revoke the event with the given reason, behind a progress dialog. The
     * call runs on an IO thread and its callbacks run on the main thread. Rx delivers either
     * onCompleted or onError, so the progress dialog is closed either in onCompleted or by the
     * MyHandler listener once the ping finishes.
     */
    private void RevokeEventWebServer(String sessionKey, String eventId, String reason) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_AccidentReortingPleaseWait), false);
        getMainHttpMethods().getApiService().revokeEvent(sessionKey, eventId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on its own thread and never on the main thread. A true
                        // result sends message 1, which shows the service error, and false sends
                        // message 0, which shows the network error.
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
                    public void onNext(BaseResponse baseResponse) {
                        // A null response or a null state each fall back to the generic service
                        // error; only a state equal to Constants.SUCCESS counts as success.
                        if (baseResponse != null) {
                            String state = baseResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    // On success, the activity registered under that name string
                                    // is closed, the alarm is switched off, and this screen is
                                    // replaced by CautionDetailActivity carrying only the event
                                    // id.
                                    Utils.show(DutyConfirmActivity.this, getString(R.string.DutyConfirm_AccidentReportSuccess));
                                    //销毁AccidentDetailActivity
                                    BaseApplication.destroyActivity("module.dealAccident.AccidentDetailActivity");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("EventId", eventId);
                                    try {
                                        // Any exception from setNeedAlarm is caught and ignored,
                                        // so the navigation below still runs.
                                        setNeedAlarm(false);
                                    } catch (Exception e) {

                                    }
                                    Global.goNextActivityAndFinish(DutyConfirmActivity.this, CautionDetailActivity.class, bundle);
                                } else {
                                    String message = baseResponse.message;
                                    if (message != null) {
                                        // An invalid session key goes to SessionKeyInvalid, an
                                        // empty message gets the revoke-failure text, and any
                                        // other message is shown as the server sent it.
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(DutyConfirmActivity.this);
                                        } else if (message.equals("")) {
                                            Utils.show(DutyConfirmActivity.this, getString(R.string.CautionDetail_RevokeFail));
                                        } else {
                                            Utils.show(DutyConfirmActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * Sends the no-dispute confirmation for the event, with the same threading, progress dialog
     * and error path as RevokeEventWebServer but a different wait message.
     */
    private void GoConfirmWebServer(String sessionKey, String eventId) {
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.DIalog_CheckMessageSendingPleaseWait), false);
        getMainHttpMethods().getApiService().goConfirm(sessionKey, eventId)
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
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            String state = baseResponse.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    Utils.show(DutyConfirmActivity.this, getString(R.string.DutyConfirm_SendMessageSuccess));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("EventId", eventId);
                                    // The cast holds because the list is either the ArrayList
                                    // created in this class or the object read back with
                                    // getSerializable; passing it on gives the next screen the
                                    // same cars.
                                    bundle.putSerializable("eventCarList", (Serializable) eventInfoCars);
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {

                                    }
                                    Global.goNextActivityAndFinish(DutyConfirmActivity.this, BothCheckActivity.class, bundle);
                                } else {
                                    String message = baseResponse.message;
                                    if (message != null) {
                                        // Unlike the revoke path, an invalid-session message gets
                                        // no special handling here and is shown as plain text.
                                        if (message.equals("")) {
                                            Utils.show(DutyConfirmActivity.this, getString(R.string.DutyConfirm_SendMessageFail));
                                        } else {
                                            Utils.show(DutyConfirmActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(DutyConfirmActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * Switches the alarm off, ignoring any error, before closing this screen without sending
     * anything.
     */
    @OnClick(R.id.dutyConfirm_ivBack)
    public void onBackClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    /**
     * Only opens the confirm dialog; the revoke request is sent from its confirm row. The alarm is
     * switched off before the dialog appears, so it stays off even if the user cancels.
     */
    @OnClick(R.id.dutyConfirm_tvCallThePolice)
    public void onCallThePoliceClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        noticeDialog.show();
    }

    /**
     * Sends the confirmation at once, with no dialog. The alarm is switched off only after a
     * successful response, inside GoConfirmWebServer.
     */
    @OnClick(R.id.dutyConfirm_tvNoDispute)
    public void onNoDisputeClick() {
//        如无异议
        GoConfirmWebServer(sessionKey, eventId);
    }
}
