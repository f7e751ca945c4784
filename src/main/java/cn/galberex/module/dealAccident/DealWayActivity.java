/*
 * Lets the user choose how an accident is handled, then forwards the collected data or uploads the
 * photos and records the event. The event parameters, car list, local image paths and
 * comma-separated image names arrive as intent extras. Each option button sets dealType and opens
 * one shared confirm dialog. Confirming type "2" passes everything to CompleteInfoActivity, while
 * "0" and "1" upload the images one after another and then call the record service. A recorded
 * event opens the matching detail screen, and network failures are reported through myHandler.
 */
package cn.galberex.module.dealAccident;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventPlams;
import cn.galberex.entity.RecordNewEvent;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.RecordNewEventResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealWayActivity extends BaseActivity {
    /**
     * Built once in initNotice and reused by all three options; only its hint text and dealType
     * differ between shows.
     */
    private MaterialDialog dialog;

    private TextView dialogConfirm_tvHint;

    /**
     * Receives the messages posted by the ping thread in the record service's error path.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Read in onResume rather than onCreate, so each return to the screen uses the currently
     * stored key.
     */
    private String sessionKey;

    private EventPlams eventPlams;
    private List<EventInfoCars> eventCarList;
    private String imageSrcs;
    private List<String> imagePaths;

    /**
     * Empty until an option is clicked. The three option handlers set "0", "1" or "2", which
     * decides what confirming does and which detail screen follows.
     */
    private String dealType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_way);
        ButterKnife.bind(this);

        // The two lists arrive as Serializable extras and are cast unchecked, so the sender must
        // store List instances under these keys. finish() only schedules closing, so the rest of
        // onCreate still runs with these fields left null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventPlams = (EventPlams) bundle.getSerializable("eventPlams");
            eventCarList = (List<EventInfoCars>) bundle.getSerializable("eventCarList");
            imagePaths = (List<String>) bundle.getSerializable("imagePaths");
            imageSrcs = bundle.getString("imageSrcs");
        } else {
            Utils.show(this, getString(R.string.LoginErroPleaseRelogin));
            finish();
        }

        initNotice();

        // Message 0 means the request failed and ping also failed, so a network message is shown.
        // Message 1 means ping worked, so a web service message is shown.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(DealWayActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(DealWayActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);

        TCAgent.onPageStart(this, "处理方式选择界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "处理方式选择界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initNotice() {
        dialog = new MaterialDialog.Builder(DealWayActivity.this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();
        View dialogView = dialog.getCustomView();

        dialogConfirm_tvHint = ((TextView) dialogView.findViewById(R.id.dialogConfirm_tvHint));
        ((RelativeLayout) dialogView.findViewById(R.id.dialogConfirm_rlCancel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        ((RelativeLayout) dialogView.findViewById(R.id.dialogConfirm_rlConfirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Type "2" skips uploading and hands the same four values to
                        // CompleteInfoActivity without finishing this screen. The lists are cast
                        // to Serializable to fit the Bundle API.
                        if (dealType.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("eventPlams", eventPlams);
                            bundle.putSerializable("eventCarList", (Serializable) eventCarList);
                            bundle.putString("imageSrcs", imageSrcs);
                            bundle.putSerializable("imagePaths", (Serializable) imagePaths);
                            Global.goNextActivity(DealWayActivity.this, CompleteInfoActivity.class, bundle);
                        } else {
                            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_AccidentReortingPleaseWait), false);
                            // The count comes from the local paths and the names from splitting
                            // imageSrcs on commas. For example, paths [p0, p1] with "n0,n1" upload
                            // p0 as n0, then p1 as n1, then record the event. The split must yield
                            // at least as many names as there are paths.
                            int size = imagePaths.size();
                            String[] imageSrc = imageSrcs.split(",");
                            PutObject(imageSrc, size, 0);
                        }
                    }
                });
    }

    /**
     * Uploads one image per call and starts the next only from the success callback, so uploads
     * run strictly in order. When index reaches photoSize, at once for zero photos, the event is
     * recorded. A failed upload hides the progress dialog, shows an error and ends the chain, so
     * nothing is recorded.
     */
    private void PutObject(final String[] imageSrc, final int photoSize, final int index) {
        if (index < photoSize) {
            new PutObject(getOss(), "jtbao", imageSrc[index], imagePaths.get(index)).setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
                @Override
                public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                    PutObject(imageSrc, photoSize, index + 1);
                }

                @Override
                public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    DismissProgressDialog();
                    Utils.show(DealWayActivity.this, getString(R.string.IllegalReport_PicUploadFail));
                }
            }).asyncPutObjectFromLocalFile();
        } else {
            RecordNewEventWebServer(sessionKey, eventPlams, eventCarList, imageSrcs, dealType);
        }
    }

    /**
     * The session key, image names and type go as plain request bodies with no media type,
     * alongside the event and car objects. Results are delivered on the main thread.
     */
    private void RecordNewEventWebServer(String sessionKey, EventPlams eventPlams, final List<EventInfoCars> eventCars, String imageSrcs, final String dealType) {
        getMainHttpMethods().getApiService().recordNewEvent(RequestBody.create(null, sessionKey), eventPlams, eventCars, RequestBody.create(null, imageSrcs), RequestBody.create(null, dealType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecordNewEventResponse>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a normal finish, so on failure the
                        // progress dialog is hidden by the myHandler messages instead.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread, and its result returns through
                        // myHandler as message 1 when it succeeds and 0 otherwise.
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
                    public void onNext(RecordNewEventResponse response) {
                        // Only a non-null response whose state equals Constants.SUCCESS and that
                        // carries an eventId moves on. Every other shape shows a message, or
                        // nothing for an invalid session, and this screen stays open.
                        if (response != null && response.state != null) {
                            if (response.state.equals(Constants.SUCCESS)) {
                                RecordNewEvent content = response.content;
                                if (content != null && content.eventId != null) {
                                    // Passes the accident screen's name to
                                    // BaseApplication.destroyActivity before the next screen
                                    // opens.
                                    BaseApplication.destroyActivity("module.dealAccident.DealAccidentActivity");

                                    Bundle bundle = new Bundle();
                                    bundle.putString("EventId", content.eventId);
                                    bundle.putSerializable("EventCars", (Serializable) eventCars);

                                    // Type "0" opens CautionDetailActivity and "1" opens
                                    // PrivateDetailActivity, each given the new event id and the
                                    // car list, and this screen finishes. This class never sends
                                    // type "2" to the record service.
                                    if (dealType.equals("0")) {
                                        Global.goNextActivityAndFinish(DealWayActivity.this, CautionDetailActivity.class, bundle);
                                    } else if (dealType.equals("1")) {
                                        Global.goNextActivityAndFinish(DealWayActivity.this, PrivateDetailActivity.class, bundle);
                                    }
                                } else {
                                    Utils.show(DealWayActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else {
                                if (response.message != null) {
                                    // A session-invalid message shows nothing here. An empty
                                    // message falls back to the generic report-failure text, and
                                    // any other text is shown as the server sent it.
                                    if (!response.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        if (response.message.equals("")) {
                                            Utils.show(DealWayActivity.this, getString(R.string.ReportAccident_ReportAccidentFail));
                                        } else {
                                            Utils.show(DealWayActivity.this, response.message);
                                        }
                                    }
                                } else {
                                    Utils.show(DealWayActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(DealWayActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.dealWay_ivBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.dealWay_rlCallPolice)
    public void onCallPoliceClick() {
        dealType = "0";
        dialogConfirm_tvHint.setText(R.string.DealWay_AreYouSureToChooseCallPolice);
        // Any exception from setNeedAlarm is ignored, so the confirm dialog still opens.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialog.show();
    }

    @OnClick(R.id.dealWay_rlPrivate)
    public void onPrivateClick() {
        dealType = "1";
        dialogConfirm_tvHint.setText(R.string.DealWay_AreYouSureToChoosePrivate);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialog.show();
    }

    @OnClick(R.id.dealWay_rlQuick)
    public void onQuickClick() {
        dealType = "2";
        dialogConfirm_tvHint.setText(R.string.DealWay_AreYouSureToChooseQuick);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        dialog.show();
    }
}
