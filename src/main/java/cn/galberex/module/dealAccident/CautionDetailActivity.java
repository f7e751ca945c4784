/*
 * Shows one reported accident, identified by the "EventId" extra, and lets the user withdraw the
 * report. Each resume and each pull-to-refresh calls EventRecordWebServer, which fills the detail
 * rows, party list and up to seven photo thumbnails; when that stream completes it chains to
 * DealPoliceStateWebServer, which colours the progress markers and closes the shared progress
 * dialog. The withdraw dialog's choice sets isQuickSelected, which picks the dealType passed to
 * RevokeEventWebServer, and a successful withdrawal opens one of two follow-up activities and
 * finishes this one. Request failures are checked with a ping on a background thread and reported
 * back to the UI thread through myHandler.
 */
package cn.galberex.module.dealAccident;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.galberex.entity.DealPolice;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventInfoPhotos;
import cn.galberex.entity.EventRecord;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.adapter.CautionDetailAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.DealPoliceResponse;
import cn.galberex.response.EventRecordResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CautionDetailActivity extends BaseActivity implements
        OnPullListener {
    @BindView(R.id.cautionDetail_nestRefreshLayout)
    NestRefreshLayout cautionDetail_nestRefreshLayout;
    @BindView(R.id.cautionDetail_recyclerView)
    RecyclerView cautionDetail_recyclerView;
    @BindView(R.id.cautionDetail_tvAccidentID)
    TextView cautionDetail_tvAccidentID;
    @BindView(R.id.cautionDetail_tvAccidentType)
    TextView cautionDetail_tvAccidentType;
    @BindView(R.id.cautionDetail_tvTime)
    TextView cautionDetail_tvTime;
    @BindView(R.id.cautionDetail_tvAccidentDuty)
    TextView cautionDetail_tvAccidentDuty;
    @BindView(R.id.cautionDetail_tvLocation)
    TextView cautionDetail_tvLocation;
    @BindView(R.id.cautionDetail_tvAccidentReason)
    TextView cautionDetail_tvAccidentReason;
    @BindView(R.id.cautionDetail_tvTelNum)
    TextView cautionDetail_tvTelNum;
    @BindView(R.id.cautionDetail_tvPicSize)
    TextView cautionDetail_tvPicSize;
    @BindView(R.id.cautionDetail_tvReportDetail)
    TextView cautionDetail_tvReportDetail;
    /**
     * The first of the seven thumbnails; initView adds them to imageViews in this order, so photo
     * i of the server list is drawn into the i-th view.
     */
    @BindView(R.id.cautionDetail_ivFirst)
    ImageView cautionDetail_ivFirst;
    @BindView(R.id.cautionDetail_tvAccept)
    TextView cautionDetail_tvAccept;
    @BindView(R.id.cautionDetail_tvSendPolice)
    TextView cautionDetail_tvSendPolice;
    /**
     * These six small markers and the two big ones below form the progress track that
     * DealPoliceStateWebServer colours grey or blue for each dealPoliceState value.
     */
    @BindView(R.id.cautionDetail_viewRightSmallFirst)
    View cautionDetail_viewRightSmallFirst;
    @BindView(R.id.cautionDetail_viewRightSmallSecond)
    View cautionDetail_viewRightSmallSecond;
    @BindView(R.id.cautionDetail_viewRightSmallThird)
    View cautionDetail_viewRightSmallThird;
    @BindView(R.id.cautionDetail_viewRightSmallFourth)
    View cautionDetail_viewRightSmallFourth;
    @BindView(R.id.cautionDetail_viewRightSmallFifth)
    View cautionDetail_viewRightSmallFifth;
    @BindView(R.id.cautionDetail_viewRightSmallSixth)
    View cautionDetail_viewRightSmallSixth;
    @BindView(R.id.cautionDetail_viewBigSecond)
    View cautionDetail_viewBigSecond;
    @BindView(R.id.cautionDetail_viewBigThird)
    View cautionDetail_viewBigThird;
    /**
     * The withdraw row and the state row are shown as alternatives: states 0 to 2 show this row
     * and hide the state row, and state 3 does the reverse.
     */
    @BindView(R.id.cautionDetail_rlRepeal)
    RelativeLayout cautionDetail_rlRepeal;
    @BindView(R.id.cautionDetail_rlState)
    RelativeLayout cautionDetail_rlState;
    @BindView(R.id.cautionDetail_tvReport)
    TextView cautionDetail_tvReport;
    @BindView(R.id.cautionDetail_rlAccidentReason)
    RelativeLayout cautionDetail_rlAccidentReason;
    @BindView(R.id.cautionDetail_rlReportDetail)
    RelativeLayout cautionDetail_rlReportDetail;
    @BindView(R.id.cautionDetail_rlReportName)
    RelativeLayout cautionDetail_rlReportName;
    @BindView(R.id.cautionDetail_tvReportName)
    TextView cautionDetail_tvReportName;
    @BindView(R.id.cautionDetail_rlReportCarNum)
    RelativeLayout cautionDetail_rlReportCarNum;
    @BindView(R.id.cautionDetail_tvReportCarNum)
    TextView cautionDetail_tvReportCarNum;
    @BindView(R.id.cautionDetail_viewSplit1)
    View cautionDetail_viewSplit1;
    @BindView(R.id.cautionDetail_viewSplit2)
    View cautionDetail_viewSplit2;
    @BindView(R.id.cautionDetail_ivSecond)
    ImageView cautionDetail_ivSecond;
    @BindView(R.id.cautionDetail_ivThird)
    ImageView cautionDetail_ivThird;
    @BindView(R.id.cautionDetail_ivFourth)
    ImageView cautionDetail_ivFourth;
    @BindView(R.id.cautionDetail_ivFifth)
    ImageView cautionDetail_ivFifth;
    @BindView(R.id.cautionDetail_ivSixth)
    ImageView cautionDetail_ivSixth;
    @BindView(R.id.cautionDetail_ivSeventh)
    ImageView cautionDetail_ivSeventh;

    /**
     * sessionKey is read again on every onResume, and eventId is set once in onCreate; both are
     * captured by the dialog's submit handler and by the refresh callback, so they must hold
     * current values before either fires.
     */
    private String sessionKey, eventId;

    private CautionDetailAdapter cautionDetailAdapter;
    /**
     * Selection in the withdraw dialog; true (the default) maps to dealType "2" and the
     * CompleteInfoActivity path, false to dealType "1" and PrivateDetailActivity. The dialog is
     * built once, so the choice persists if it is closed and reopened.
     */
    private boolean isQuickSelected = true;
    /**
     * Built once in initNotice and reused by every tap on the withdraw button.
     */
    private MaterialDialog repealDialog;
    /**
     * Fixed list of the seven thumbnail views, indexed by photo position; it is filled in initView
     * and never changes afterwards.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * URLs of the photos from the latest detail response, in server order; the thumbnail click
     * handlers check its size so a tap on a slot with no photo does nothing.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Holds the same list object as the record's eventInfoCars, so the uploader entry removed
     * later in onNext is also missing here; this list is passed on when the withdrawal takes the
     * dealType "2" path.
     */
    private List<EventInfoCars> eventCars = new ArrayList<>();
    /**
     * Receives the ping results posted from background threads in the onError callbacks and
     * handles them on the UI thread through the listener set in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Shared Glide options for every thumbnail: center-cropped, with the same drawable used while
     * loading and on failure, and loaded at high priority.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caution_detail);
        ButterKnife.bind(this);

        // Without extras eventId stays null; with extras but no "EventId" key the default empty
        // string is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("EventId", "");
        }
        // Only builds views and listeners; no data is requested here, because onResume, which
        // always follows onCreate, starts the first fetch.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a session key renewed while this screen was in
        // the background is the one used for later requests.
        sessionKey = Global.getSessionKey(this);
        // Fetching in onResume reloads the detail each time the user returns, for example from the
        // image viewer.
        EventRecordWebServer(sessionKey, eventId);
        // Paired with onPageEnd in onPause so that analytics page time spans from resume to pause.
        TCAgent.onPageStart(this, "报警事故详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "报警事故详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Only pull-to-refresh is enabled; load-more is switched off, and onLoading marks
        // everything as loaded if it is ever triggered.
        cautionDetail_nestRefreshLayout.setOnLoadingListener(this);
        cautionDetail_nestRefreshLayout.setPullLoadEnable(false);
        cautionDetail_nestRefreshLayout.setPullRefreshEnable(true);

        cautionDetail_recyclerView.setLayoutManager(new LinearLayoutManager(
                this));
        cautionDetail_recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The order of these adds defines the mapping from photo index to view used by onNext and
        // by the click handlers.
        imageViews.add(cautionDetail_ivFirst);
        imageViews.add(cautionDetail_ivSecond);
        imageViews.add(cautionDetail_ivThird);
        imageViews.add(cautionDetail_ivFourth);
        imageViews.add(cautionDetail_ivFifth);
        imageViews.add(cautionDetail_ivSixth);
        imageViews.add(cautionDetail_ivSeventh);

        // The withdraw dialog is created up front so onRepealClick only has to show it.
        initNotice();

        // Translates the ping results sent by the onError callbacks: what 0 means the ping failed
        // and a network error is shown, what 1 means it succeeded and a web service error is
        // shown, and any other value is ignored. Both handled cases close the progress dialog.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called only with a non-null list, after the uploader's own entry has been removed from it.
     */
    private void RefreshList(List<EventInfoCars> eventInfoCars) {
        // The divider above the party list hides when nothing is left to show; for example, a list
        // holding only the uploader's entry is empty after the removal, so the divider disappears.
        if (eventInfoCars.size() == 0) {
            cautionDetail_viewSplit2.setVisibility(View.GONE);
        } else {
            cautionDetail_viewSplit2.setVisibility(View.VISIBLE);
        }

        // The adapter is rebuilt on each response, so a refresh shows the newly returned list.
        cautionDetailAdapter = new CautionDetailAdapter(this, eventInfoCars);
        cautionDetail_recyclerView.setAdapter(cautionDetailAdapter);
    }

    /**
     * 初始化撤销弹出对话框
     */
    private void initNotice() {
        // Theme.LIGHT is set twice on the builder; the custom layout provides the submit button
        // and the two option rows wired up below.
        repealDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .customView(R.layout.caution_dialog_choose, false)
                .theme(Theme.LIGHT)
                .build();
        View view = repealDialog.getCustomView();

        RelativeLayout cautionDialog_rlSubmit = (RelativeLayout) view
                .findViewById(R.id.cautionDialog_rlSubmit);
        // The dialog is dismissed first, then the withdrawal request starts with its own progress
        // dialog; the dealType sent depends on the selection state at the moment of the tap.
        cautionDialog_rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repealDialog.dismiss();
                if (isQuickSelected) {
                    RevokeEventWebServer(sessionKey, eventId, "2");
                } else {
                    RevokeEventWebServer(sessionKey, eventId, "1");
                }
            }
        });

        // Each option has a tappable row and a separate row whose background acts as its check
        // mark; the two listeners keep exactly one mark set, matching isQuickSelected.
        final LinearLayout cautionDialogChoose_rlPrivateSelected = (LinearLayout) view
                .findViewById(R.id.cautionDialogChoose_rlPrivateSelected);
        final RelativeLayout cautionDialogChoose_rlPicPrivate = (RelativeLayout) view
                .findViewById(R.id.cautionDialogChoose_rlPicPrivate);
        final LinearLayout cautionDialogChoose_rlQuickSelected = (LinearLayout) view
                .findViewById(R.id.cautionDialogChoose_rlQuickSelected);
        final RelativeLayout cautionDialogChoose_rlPicQuick = (RelativeLayout) view
                .findViewById(R.id.cautionDialogChoose_rlPicQuick);
        // Acts only when the other option is selected, so tapping the already selected option
        // changes nothing.
        cautionDialogChoose_rlPrivateSelected
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isQuickSelected) {
                            isQuickSelected = false;
                            cautionDialogChoose_rlPicPrivate
                                    .setBackgroundResource(R.drawable.jtb_icn_choose);
                            cautionDialogChoose_rlPicQuick
                                    .setBackgroundResource(R.drawable.jtb_icn_no_choose);
                        }
                    }
                });
        // Mirror of the listener above: selects the option that maps to dealType "2" and swaps the
        // two check-mark backgrounds.
        cautionDialogChoose_rlQuickSelected
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isQuickSelected) {
                            isQuickSelected = true;
                            cautionDialogChoose_rlPicPrivate
                                    .setBackgroundResource(R.drawable.jtb_icn_no_choose);
                            cautionDialogChoose_rlPicQuick
                                    .setBackgroundResource(R.drawable.jtb_icn_choose);
                        }
                    }
                });
    }

    /**
     * 获取报警事故记录详细信息
     *
     * @param sessionKey
     * @param eventId
     */
    private void EventRecordWebServer(final String sessionKey, final String eventId) {
        // This progress dialog is not closed by this request's own callbacks; it stays open until
        // the chained state request completes, or until myHandler handles a ping result after an
        // error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GettingDetailIngPleaseWait), true);
        // The request runs on the IO scheduler and its callbacks run on the main thread, which is
        // why onNext can update views directly.
        getMainHttpMethods().getApiService()
                .getEventRecord(sessionKey, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventRecordResponse>() {

                    // In RxJava 1 onCompleted is called only after a stream that did not fail, so
                    // the state request is chained only after the detail request has succeeded at
                    // the transport level, whatever its state field says.
                    @Override
                    public void onCompleted() {
                        DealPoliceStateWebServer(sessionKey, eventId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs on its own thread, since a network check can block.
                        // The result comes back through myHandler: 0 shows the network error and
                        // closes the dialog, and 1 shows the web service error and closes it.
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
                    public void onNext(EventRecordResponse entity) {
                        // Error cases are handled in layers: a null body or state, a missing
                        // content list, and a content list of any size other than one each show
                        // the generic web service error.
                        if (entity != null && entity.state != null) {
                            if (entity.state.equals(Constants.SUCCESS)) {
                                if (entity.content != null) {
                                    List<EventRecord> list = entity.content;
                                    // Exactly one record is expected for one event id; zero or
                                    // several records are all treated as a server error.
                                    if (list.size() == 1) {
                                        EventRecord eventRecord = list.get(0);
                                        // This stores a reference, not a copy, so the removal in
                                        // the party-list loop below also affects eventCars.
                                        eventCars = eventRecord.eventInfoCars;

                                        cautionDetail_tvAccidentID
                                                .setText(eventRecord.eventId);
                                        cautionDetail_tvTime
                                                .setText(eventRecord.warn_Time);
                                        cautionDetail_tvLocation
                                                .setText(eventRecord.addr);
                                        cautionDetail_tvTelNum
                                                .setText(eventRecord.phone);
                                        // Shows the photo count followed by the unit character,
                                        // for example "3张" for three photos, or 0 when the photo
                                        // list is null.
                                        cautionDetail_tvPicSize
                                                .setText((eventRecord.eventInfoPhotos != null
                                                        ? eventRecord.eventInfoPhotos.size() : 0) + "张");
                                        cautionDetail_tvAccidentType
                                                .setText(eventRecord.eventTypeName);
                                        // Only the value 1 shows the clear wording; every other
                                        // value, including 0, shows the not-clear text.
                                        if (eventRecord.responsibleClear == 1) {
                                            cautionDetail_tvAccidentDuty
                                                    .setText("明确");
                                        } else {
                                            cautionDetail_tvAccidentDuty
                                                    .setText("不明确");
                                        }
                                        String eventReasonName = eventRecord.eventReasonName;
                                        // A null or empty eventReasonName, content, warnUserName
                                        // or hphm from the server hides its row.
                                        if (TextUtils.isEmpty(eventReasonName)) {
                                            cautionDetail_rlAccidentReason.setVisibility(View.GONE);
                                        } else {
                                            cautionDetail_tvAccidentReason
                                                    .setText(eventReasonName);
                                            cautionDetail_rlAccidentReason.setVisibility(View.VISIBLE);
                                        }
                                        String content = eventRecord.content;
                                        if (TextUtils.isEmpty(content)) {
                                            cautionDetail_rlReportDetail.setVisibility(View.GONE);
                                        } else {
                                            cautionDetail_tvReportDetail
                                                    .setText(content);
                                            cautionDetail_rlReportDetail.setVisibility(View.VISIBLE);
                                        }
                                        String warnUserName = eventRecord.warnUserName;
                                        if (TextUtils.isEmpty(warnUserName)) {
                                            cautionDetail_rlReportName.setVisibility(View.GONE);
                                        } else {
                                            cautionDetail_tvReportName
                                                    .setText(warnUserName);
                                            cautionDetail_rlReportName.setVisibility(View.VISIBLE);
                                        }
                                        String hphm = eventRecord.hphm;
                                        if (TextUtils.isEmpty(hphm)) {
                                            cautionDetail_rlReportCarNum.setVisibility(View.GONE);
                                        } else {
                                            cautionDetail_rlReportCarNum.setVisibility(View.VISIBLE);
                                            cautionDetail_tvReportCarNum
                                                    .setText(eventRecord.hphm);
                                        }
                                        // The first divider hides only when both the reporter name
                                        // and plate rows are hidden; if either one is shown, it
                                        // stays visible.
                                        if (TextUtils.isEmpty(warnUserName)
                                                && TextUtils.isEmpty(hphm)) {
                                            cautionDetail_viewSplit1
                                                    .setVisibility(View.GONE);
                                        } else {
                                            cautionDetail_viewSplit1
                                                    .setVisibility(View.VISIBLE);
                                        }

                                        // A null list shows the web service error, but the photo
                                        // section below is still processed.
                                        List<EventInfoCars> eventInfoCarsList = eventRecord.eventInfoCars;

                                        if (eventInfoCarsList != null) {
                                            int sizeCars = eventInfoCarsList.size();
                                            // Removes only the first entry with isUper equal to 1,
                                            // which is taken to be the reporter, and leaves later
                                            // matches in place; the break also keeps the loop from
                                            // indexing past the shortened list.
                                            for (int i = 0; i < sizeCars; i++) {
                                                if (eventInfoCarsList.get(i).isUper == 1) {
                                                    eventInfoCarsList.remove(i);
                                                    break;
                                                }
                                            }
                                            // 刷新责任方列表
                                            RefreshList(eventInfoCarsList);
                                        } else {
                                            Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                        }

                                        // Photos fill the thumbnails in order; for two photos,
                                        // only views 0 and 1 are made visible and loaded, and the
                                        // others are not changed by this pass.
                                        List<EventInfoPhotos> eventInfoPhotosList = eventRecord.eventInfoPhotos;
                                        if (eventInfoPhotosList != null) {
                                            int sizePhotos = eventInfoPhotosList.size();
                                            // A new list replaces the old one, so the URL list
                                            // passed to the image viewer always matches the latest
                                            // response.
                                            imageUrls = new ArrayList<String>();
                                            for (int i = 0; i < sizePhotos; i++) {
                                                imageViews.get(i).setVisibility(View.VISIBLE);
                                                imageUrls.add(eventInfoPhotosList.get(i).src);
                                                Glide.with(CautionDetailActivity.this)
                                                        .load(eventInfoPhotosList.get(i).src)
                                                        .apply(options)
                                                        .into(imageViews.get(i));
                                            }
                                        } else {
                                            Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                        }
                                    } else {
                                        Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else {
                                // When the state is not SUCCESS, the message decides the outcome:
                                // the session-invalid constant hands off to SessionKeyInvalid, an
                                // empty message shows the default failure text, any other message
                                // is shown as is, and a null message shows the web service error.
                                if (entity.message != null) {
                                    if (entity.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(CautionDetailActivity.this);
                                    } else if (entity.message.equals("")) {
                                        Utils.show(CautionDetailActivity.this, getString(R.string.CautionDetail_GettingDetailFail));
                                    } else {
                                        Utils.show(CautionDetailActivity.this, entity.message);
                                    }
                                } else {
                                    Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 获取事件处理状态
     *
     * @param sessionKey
     * @param eventId
     */
    private void DealPoliceStateWebServer(final String sessionKey, final String eventId) {
        // Started only from the detail request's onCompleted; this request opens no dialog of its
        // own and closes the one opened by EventRecordWebServer.
        getMainHttpMethods().getApiService()
                .getDealPoliceState(sessionKey, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DealPoliceResponse>() {

                    // Closes the dialog after a stream that did not fail; on failure the handler
                    // closes it once the ping thread reports back.
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    // Same ping-and-report path as the detail request, with the result shown
                    // through myHandler on the UI thread.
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
                    public void onNext(DealPoliceResponse entity) {
                        if (entity != null && entity.state != null) {
                            if (entity.state.equals(Constants.SUCCESS)) {
                                if (entity.content != null) {
                                    DealPolice dealPolice = entity.content;
                                    // Each state sets every marker and both labels explicitly, so
                                    // a refresh that moves to a different state never leaves
                                    // colours from the previous one; any value outside 0 to 3
                                    // leaves the views as they were.
                                    switch (dealPolice.dealPoliceState) {
                                        // State 0: every label and marker is grey and the withdraw
                                        // row is shown.
                                        case 0:
                                            cautionDetail_tvAccept.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Black_999999));
                                            cautionDetail_tvSendPolice.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Black_999999));
                                            cautionDetail_viewRightSmallFirst
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewRightSmallSecond
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewRightSmallThird
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewRightSmallFourth
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewRightSmallFifth
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewRightSmallSixth
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewBigSecond
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_viewBigThird
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_rlState.setVisibility(View.GONE);
                                            cautionDetail_rlRepeal.setVisibility(View.VISIBLE);
                                            break;
                                        // State 1: the accept label, the six small markers and the
                                        // second big marker turn blue; the send-police label and
                                        // the third big marker stay grey, and withdrawal is still
                                        // offered.
                                        case 1:
                                            cautionDetail_tvAccept.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Blue_17B3EF));
                                            cautionDetail_tvSendPolice.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Black_999999));
                                            cautionDetail_viewRightSmallFirst
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallThird
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFourth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFifth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSixth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigThird
                                                    .setBackgroundResource(R.drawable.circle_gray);
                                            cautionDetail_rlState.setVisibility(View.GONE);
                                            cautionDetail_rlRepeal.setVisibility(View.VISIBLE);
                                            break;
                                        // State 2: every label and marker is blue and the withdraw
                                        // row is still shown.
                                        case 2:
                                            cautionDetail_tvAccept.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Blue_17B3EF));
                                            cautionDetail_tvSendPolice.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Blue_17B3EF));
                                            cautionDetail_viewRightSmallFirst
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallThird
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFourth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFifth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSixth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigThird
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_rlState.setVisibility(View.GONE);
                                            cautionDetail_rlRepeal.setVisibility(View.VISIBLE);
                                            break;
                                        // State 3: every label and marker is blue as in state 2,
                                        // but the state row replaces the withdraw row, so
                                        // withdrawal is no longer offered.
                                        case 3:
                                            cautionDetail_tvAccept.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Blue_17B3EF));
                                            cautionDetail_tvSendPolice.setTextColor(ContextCompat
                                                    .getColor(CautionDetailActivity.this, R.color.Blue_17B3EF));
                                            cautionDetail_viewRightSmallFirst
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallThird
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFourth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallFifth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewRightSmallSixth
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigSecond
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_viewBigThird
                                                    .setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                            cautionDetail_rlState.setVisibility(View.VISIBLE);
                                            cautionDetail_rlRepeal.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            } else {
                                // Same message handling as in the detail request, including the
                                // same default failure text for an empty message.
                                if (entity.message != null) {
                                    if (entity.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(CautionDetailActivity.this);
                                    } else if (entity.message.equals("")) {
                                        Utils.show(CautionDetailActivity.this, getString(R.string.CautionDetail_GettingDetailFail));
                                    } else {
                                        Utils.show(CautionDetailActivity.this, entity.message);
                                    }
                                } else {
                                    Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 提交撤销信息
     *
     * @param sessionKey
     * @param eventId
     * @param dealType
     */
    private void RevokeEventWebServer(final String sessionKey, final String eventId, final String dealType) {
        // This progress dialog is closed by onCompleted after a stream that did not fail, or by
        // myHandler after a ping result on error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_RevokingPleaseWait), false);
        getMainHttpMethods().getApiService()
                .revokeEvent(sessionKey, eventId, dealType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    // When the revoke succeeds, onNext has already started the next activity and
                    // finished this one before this runs.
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
                    public void onNext(BaseResponse entity) {
                        if (entity != null && entity.state != null) {
                            // On success the eventId is always passed on; which screen opens
                            // depends on the dealType chosen in the withdraw dialog.
                            if (entity.state.equals(Constants.SUCCESS)) {
                                Utils.show(CautionDetailActivity.this, getString(R.string.CautionDetail_RevokeSuccess));
                                Bundle bundle = new Bundle();
                                bundle.putString("EventId", eventId);
                                // A switch on a String compares with equals, so only "1" and "2"
                                // lead to another screen; initNotice sends only those two values.
                                switch (dealType) {
                                    // dealType "1" (the non-default option) opens
                                    // PrivateDetailActivity with only the event id, and this
                                    // activity is finished.
                                    case "1":
                                        Global.goNextActivityAndFinish(
                                                CautionDetailActivity.this,
                                                PrivateDetailActivity.class, bundle);
                                        break;
                                    // dealType "2" (the default option) also passes the party list
                                    // and the name of this screen as the source, so
                                    // CompleteInfoActivity can continue from it.
                                    case "2":
                                        // The cast needs the runtime list to be Serializable;
                                        // eventCars starts as an ArrayList but is later replaced
                                        // by the list the response supplies.
                                        bundle.putSerializable("eventCarList", (Serializable) eventCars);
                                        bundle.putString("CompleteInfoFrom", "CautionDetailActivity");
                                        Global.goNextActivityAndFinish(
                                                CautionDetailActivity.this,
                                                CompleteInfoActivity.class, bundle);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                if (entity.message != null) {
                                    if (entity.message.equals(Constants.SESSIONKEY_INVALID)) {
                                        SessionKeyInvalid(CautionDetailActivity.this);
                                    } else if (entity.message.equals("")) {
                                        Utils.show(CautionDetailActivity.this, getString(R.string.CautionDetail_RevokeFail));
                                    } else {
                                        Utils.show(CautionDetailActivity.this, entity.message);
                                    }
                                } else {
                                    Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                                }
                            }
                        } else {
                            Utils.show(CautionDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.cautionDetail_ivBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.cautionDetail_tvRepeal)
    public void onRepealClick() {
        // Any exception from setNeedAlarm is ignored so the withdraw dialog still opens.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }

        repealDialog.show();
    }

    /**
     * Each thumbnail handler opens the viewer at its own index only when the latest response had
     * at least that many photos; for example, a tap on the third view needs three or more URLs.
     */
    @OnClick(R.id.cautionDetail_ivFirst)
    public void onImageFirstClick() {
        if (imageUrls.size() > 0) {
            imageBrowse(0, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivSecond)
    public void onImageSecondClick() {
        if (imageUrls.size() > 1) {
            imageBrowse(1, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivThird)
    public void onImageThirdClick() {
        if (imageUrls.size() > 2) {
            imageBrowse(2, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivFourth)
    public void onImageFourthClick() {
        if (imageUrls.size() > 3) {
            imageBrowse(3, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivFifth)
    public void onImageFifthClick() {
        if (imageUrls.size() > 4) {
            imageBrowse(4, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivSixth)
    public void onImageSixthClick() {
        if (imageUrls.size() > 5) {
            imageBrowse(5, imageUrls, true);
        }
    }

    @OnClick(R.id.cautionDetail_ivSeventh)
    public void onImageSeventhClick() {
        if (imageUrls.size() > 6) {
            imageBrowse(6, imageUrls, true);
        }
    }

    /**
     * The refresh indicator is ended right after the request starts, not when its response
     * arrives; the progress dialog shows that loading is still in progress.
     */
    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        EventRecordWebServer(sessionKey, eventId);
        cautionDetail_nestRefreshLayout.onLoadFinished();
    }

    /**
     * Load-more is disabled in initView; if it is still triggered, it is ended at once by marking
     * everything as loaded.
     */
    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        cautionDetail_nestRefreshLayout.onLoadAll();
    }

    /**
     * Opens the full-screen pager on the full URL list at the given index; isurl tells the viewer
     * that the entries are URLs rather than local paths.
     */
    protected void imageBrowse(int position, ArrayList<String> urls2,
                               boolean isurl) {
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }

        Intent intent = new Intent(this, ImagePagerActivity.class);
        // The list is sent with its runtime type, so the viewer gets the full list and not only
        // the tapped URL.
        intent.putExtra("image_urlsOrPaths", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isurl);
        startActivity(intent);
    }
}
