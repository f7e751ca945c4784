/*
 * Shows the details of one privately settled accident record, fetched from the server by the event
 * id passed in the launching intent. Each time the screen resumes it reads the session key, shows
 * a progress dialog and requests the record on an IO thread. The reply is handled on the main
 * thread. It fills the text rows and hides rows whose value is empty, drops the first car flagged
 * isUper == 1 before listing the rest, and loads up to seven photos with Glide. Tapping a photo
 * opens ImagePagerActivity at that index. Request failures go through a background ping whose
 * result reaches myHandler as message 0 or 1.
 */
package cn.galberex.module.dealAccident;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventInfoPhotos;
import cn.galberex.entity.EventRecord;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.dealAccident.adapter.CautionDetailAdapter;
import cn.galberex.response.EventRecordResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Progress dialogs, getMainHttpMethods, SessionKeyInvalid and setNeedAlarm are not declared here,
 * so they are inherited through BaseActivity.
 */
public class PrivateDetailActivity extends BaseActivity {

    @BindView(R.id.privateDetail_tvAccidentID)              TextView privateDetail_tvAccidentID;
    @BindView(R.id.privateDetail_tvTime)                    TextView privateDetail_tvTime;
    @BindView(R.id.privateDetail_tvLocation)                TextView privateDetail_tvLocation;
    @BindView(R.id.privateDetail_tvTelNum)                  TextView privateDetail_tvTelNum;
    @BindView(R.id.privateDetail_tvPicSize)                 TextView privateDetail_tvPicSize;
    @BindView(R.id.privateDetail_tvAccidentDuty)            TextView privateDetail_tvAccidentDuty;
    @BindView(R.id.privateDetail_tvAccidentType)            TextView privateDetail_tvAccidentType;
    @BindView(R.id.privateDetail_tvAccidentReason)          TextView privateDetail_tvAccidentReason;
    /**
     * The rl and Rl layouts are whole rows. They are hidden, not blanked, when the matching value
     * is null or empty.
     */
    @BindView(R.id.privateDetail_rlAccidentReason)          RelativeLayout privateDetail_rlAccidentReason;
    @BindView(R.id.privateDetail_tvReportDetail)          TextView privateDetail_tvReportDetail;
    @BindView(R.id.privateDetail_rlReportDetail)          RelativeLayout privateDetail_rlReportDetail;
    @BindView(R.id.privateDetail_tvReportName)              TextView privateDetail_tvReportName;
    @BindView(R.id.privateDetail_tvReportCarNum)              TextView privateDetail_tvReportCarNum;
    @BindView(R.id.privateDetail_RlReportName)          RelativeLayout privateDetail_RlReportName;
    @BindView(R.id.privateDetail_rlReportCarNum)          RelativeLayout privateDetail_rlReportCarNum;
    @BindView(R.id.privateDetail_recyclerView)              RecyclerView privateDetail_recyclerView;
    /**
     * viewSplit1 is hidden only when both the reporter name and the plate number are empty.
     * viewSplit2 is hidden only when the remaining car list is empty.
     */
    @BindView(R.id.privateDetail_viewSplit1)              View privateDetail_viewSplit1;
    @BindView(R.id.privateDetail_viewSplit2)              View privateDetail_viewSplit2;
    /**
     * These seven views are added to imageViews in this order in initView, so the view at index i
     * shows photo i and its click handler opens the viewer at index i.
     */
    @BindView(R.id.privateDetail_ivFirst)                   ImageView privateDetail_ivFirst;
    @BindView(R.id.privateDetail_ivSecond)                  ImageView privateDetail_ivSecond;
    @BindView(R.id.privateDetail_ivThird)                   ImageView privateDetail_ivThird;
    @BindView(R.id.privateDetail_ivFourth)                  ImageView privateDetail_ivFourth;
    @BindView(R.id.privateDetail_ivFifth)                   ImageView privateDetail_ivFifth;
    @BindView(R.id.privateDetail_ivSixth)                   ImageView privateDetail_ivSixth;
    @BindView(R.id.privateDetail_ivSeventh)                 ImageView privateDetail_ivSeventh;

    @BindView(R.id.privateDetail_scrollView)                ScrollView privateDetail_scrollView;

    /**
     * Stays "" when the intent has no extras or no "EventId" key, and that empty value is still
     * sent in the request.
     */
    private String eventId = "";
    /**
     * Re-read on every onResume rather than once, so a key that changed while this screen was
     * paused is the one used.
     */
    private String sessionkey = "";
    private List<ImageView> imageViews = new ArrayList<>();
    private CautionDetailAdapter privateDetailAdapter;
    /**
     * Click handlers check its size, so taps before any photos have loaded (empty list) do
     * nothing.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private MyHandler myHandler = new MyHandler(this);
    /**
     * The same drawable is used while loading and when loading fails, and images are
     * center-cropped to fill each fixed view.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_detail);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, hence the check before reading
        // the id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("EventId", "");
        }

        // initView reads bound views, so it must run after ButterKnife.bind above.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is fetched on every resume, including a return from the image viewer, so the
        // screen always reflects the latest server data.
        sessionkey = Global.getSessionKey(this);
        EventRecordWebServer(sessionkey, eventId);
        // Page tracking is started here and ended in onPause under the same page name, so each
        // visible period is counted once.
        TCAgent.onPageStart(this, "私了详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "私了详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Messages come from the ping thread in onError. 0 means no network, so the
                // network error is shown and the dialog closed. 1 means the network is reachable
                // and a web service error is shown.
                switch (msg.what) {
                    case 0:
                        Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        DismissProgressDialog();
                        Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });

        // The layout manager must be set before RefreshList attaches an adapter, or the list
        // cannot lay out its rows.
        privateDetail_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        privateDetail_recyclerView.setItemAnimator(new DefaultItemAnimator());


        // List order is the index mapping used when photos are loaded: photo 0 goes to First,
        // photo 6 to Seventh.
        imageViews.add(privateDetail_ivFirst);
        imageViews.add(privateDetail_ivSecond);
        imageViews.add(privateDetail_ivThird);
        imageViews.add(privateDetail_ivFourth);
        imageViews.add(privateDetail_ivFifth);
        imageViews.add(privateDetail_ivSixth);
        imageViews.add(privateDetail_ivSeventh);
    }

    /**
     * 刷新界面
     */
    private void RefreshList(List<EventInfoCars> eventInfoCars) {
        // Only called from onNext after a null check, so eventInfoCars is never null here.
        if (eventInfoCars.size() == 0) {
            privateDetail_viewSplit2.setVisibility(View.GONE);
        } else {
            privateDetail_viewSplit2.setVisibility(View.VISIBLE);
        }

        // The adapter is built only on the first call and keeps the list object it was given then.
        // Later calls change only the divider visibility.
        if (privateDetailAdapter == null) {
            privateDetailAdapter = new CautionDetailAdapter(this, eventInfoCars);
            privateDetail_recyclerView.setAdapter(privateDetailAdapter);
        }
    }

    /**
     * 预警详情接口
     */
    private void EventRecordWebServer(String sessionkey, String eventId) {
        // The dialog is closed by onCompleted on success, or by the handler after a failure,
        // because RxJava calls only one of onCompleted and onError.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GettingDetailIngPleaseWait), true);
        // subscribeOn moves the request to the IO scheduler, and observeOn delivers onNext,
        // onError and onCompleted on the main thread, where the views can be updated.
        getMainHttpMethods().getApiService().getEventRecord(sessionkey, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventRecordResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The reachability check runs on its own thread and reports back through
                        // myHandler, so the toast and the dialog dismissal happen in the handler
                        // callback. A result of 1 means the network is reachable: the dialog is
                        // closed and a web service error is shown. A result of 0 shows the
                        // network error.
                        new Thread(new Runnable() {
                            public void run() {
                                // Utils.ping is called off the main thread, and myHandler carries
                                // its result back.
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }
                    @Override
                    public void onNext(EventRecordResponse response) {
                        // Each missing level of the reply, whether a null response or a null
                        // state, falls through to the generic web service error toast.
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                if (state.equals(Constants.SUCCESS)) {
                                    List<EventRecord> eventRecords = response.content;
                                    if (eventRecords != null) {
                                        // Exactly one record is expected; an empty list or more
                                        // than one record shows the web service error and leaves
                                        // the views unchanged.
                                        if (eventRecords.size() == 1) {

                                            EventRecord eventRecord = eventRecords.get(0);
                                            privateDetail_tvAccidentID.setText(eventRecord.eventId);// 编号
                                            privateDetail_tvTime.setText(eventRecord.warn_Time);
                                            privateDetail_tvLocation.setText(eventRecord.addr);
                                            privateDetail_tvTelNum.setText(eventRecord.phone);

                                            // The count is shown with the unit suffix, for example
                                            // 3 photos become "3张". A missing photo list is shown
                                            // as 0 here, before its null check further down.
                                            privateDetail_tvPicSize.setText((eventRecord.eventInfoPhotos != null ? eventRecord.eventInfoPhotos.size() : 0) + "张");
                                            privateDetail_tvAccidentType.setText(eventRecord.eventTypeName);
                                            // Only the value 1 shows "明确"; 0 or any other number
                                            // shows "不明确".
                                            if (eventRecord.responsibleClear == 1) {
                                                privateDetail_tvAccidentDuty.setText("明确");
                                            } else {
                                                privateDetail_tvAccidentDuty.setText("不明确");
                                            }

                                            String eventReasonName = eventRecord.eventReasonName;
                                            // TextUtils.isEmpty is true for both null and "", so a
                                            // missing reason and a blank reason both hide the row.
                                            if (TextUtils.isEmpty(eventReasonName)) {
                                                privateDetail_rlAccidentReason.setVisibility(View.GONE);
                                            } else {
                                                privateDetail_tvAccidentReason.setText(eventReasonName); //事故原因
                                                privateDetail_rlAccidentReason.setVisibility(View.VISIBLE);
                                            }
                                            String content = eventRecord.content;
                                            if(TextUtils.isEmpty(content)) {
                                                privateDetail_rlReportDetail.setVisibility(View.GONE);
                                            } else {
                                                privateDetail_tvReportDetail.setText(content); //举报详情
                                                privateDetail_rlReportDetail.setVisibility(View.VISIBLE);
                                            }


                                            String warnUserName = eventRecord.warnUserName;
                                            if(TextUtils.isEmpty(warnUserName)) {
                                                privateDetail_RlReportName.setVisibility(View.GONE);
                                            } else {
                                                privateDetail_tvReportName.setText(warnUserName); //举报人
                                                privateDetail_RlReportName.setVisibility(View.VISIBLE);
                                            }

                                            String hphm = eventRecord.hphm;
                                            if(TextUtils.isEmpty(hphm)) {
                                                privateDetail_rlReportCarNum.setVisibility(View.GONE);
                                            } else {
                                                // The row is made visible before its text is set;
                                                // both happen in the same main-thread pass, so the
                                                // order has no visible effect.
                                                privateDetail_rlReportCarNum.setVisibility(View.VISIBLE);
                                                privateDetail_tvReportCarNum.setText(eventRecord.hphm); //车牌号
                                            }

                                            // The divider above the reporter rows only makes sense
                                            // when at least one of those rows is shown. For
                                            // example, a name with no plate keeps it visible.
                                            if (TextUtils.isEmpty(warnUserName) && TextUtils.isEmpty(hphm)) {
                                                privateDetail_viewSplit1.setVisibility(View.GONE);
                                            } else {
                                                privateDetail_viewSplit1.setVisibility(View.VISIBLE);
                                            }

                                            // 移除第一辆 isUper 为 1 的车辆
                                            List<EventInfoCars> eventCars = eventRecord.eventInfoCars;
                                            // Worked example: cars [A isUper 0, B isUper 1, C
                                            // isUper 1] become [A, C]. The loop breaks right after
                                            // the removal, so the cached size is never used on the
                                            // shortened list. The removal changes the record's own
                                            // list.
                                            if (eventCars != null) {
                                                int size = eventCars.size();
                                                for (int i = 0; i < size; i++) {
                                                    if (eventCars.get(i).isUper == 1) {
                                                        eventCars.remove(i);
                                                        break;
                                                    }
                                                }
                                                RefreshList(eventCars);
                                            } else {
                                                // A null car list skips RefreshList but still goes
                                                // on to load the photos below.
                                                Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                                            }

                                            // 刷新图片
                                            List<EventInfoPhotos> eventInfoPhotos = eventRecord.eventInfoPhotos;
                                            if (eventInfoPhotos != null) {
                                                // For example, 3 photos make views 0 to 2 visible,
                                                // load them, and give imageUrls 3 entries, so taps
                                                // on the fourth to seventh views do nothing.
                                                int size = eventInfoPhotos.size();
                                                // A new list is made instead of adding to the old
                                                // one, so repeated resumes do not collect duplicate
                                                // URLs.
                                                imageUrls = new ArrayList<>();
                                                for (int i = 0; i < size; i++) {
                                                    imageViews.get(i).setVisibility(View.VISIBLE);
                                                    imageUrls.add(eventInfoPhotos.get(i).src);
                                                    Glide.with(PrivateDetailActivity.this).load(eventInfoPhotos.get(i).src).apply(options).into(imageViews.get(i));
                                                }
                                            } else {
                                                Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                                            }
                                        } else {
                                            Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                                        }
                                    } else {
                                        Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    // A non-success state is explained by the message. The
                                    // session-invalid constant hands off to SessionKeyInvalid, an
                                    // empty message shows a fixed failure text, any other text is
                                    // shown as sent, and null shows the generic error.
                                    String message = response.message;
                                    if (message != null) {
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(PrivateDetailActivity.this);
                                        } else if (message.equals("")) {
                                            Utils.show(PrivateDetailActivity.this, getString(R.string.CautionDetail_GettingDetailFail));
                                        } else {
                                            Utils.show(PrivateDetailActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(PrivateDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * Tapping the back row closes this screen and returns to the previous one.
     */
    @OnClick(R.id.privateDetail_rlBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Each photo handler opens the viewer only if a URL exists at its index. With 2 URLs, the
     * first and second views open at 0 and 1, and the third view does nothing.
     */
    @OnClick(R.id.privateDetail_ivFirst)
    public void onImageFirstClick() {
        if (imageUrls.size() > 0) {
            imageBrowse(0, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivSecond)
    public void onImageSecondClick() {
        if (imageUrls.size() > 1) {
            imageBrowse(1, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivThird)
    public void onImageThirdClick() {
        if (imageUrls.size() > 2) {
            imageBrowse(2, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivFourth)
    public void onImageFourthClick() {
        if (imageUrls.size() > 3) {
            imageBrowse(3, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivFifth)
    public void onImageFifthClick() {
        if (imageUrls.size() > 4) {
            imageBrowse(4, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivSixth)
    public void onImageSixthClick() {
        if (imageUrls.size() > 5) {
            imageBrowse(5, imageUrls, true);
        }
    }

    @OnClick(R.id.privateDetail_ivSeventh)
    public void onImageSeventhClick() {
        if (imageUrls.size() > 6) {
            imageBrowse(6, imageUrls, true);
        }
    }

    /**
     * 图片浏览
     *
     * @param position 打开图片位置
     */
    protected void imageBrowse(int position, ArrayList<String> urls, boolean isUrl) {
        // 图片浏览
        try {
            // Any exception from setNeedAlarm is swallowed so the viewer still opens.
            setNeedAlarm(false);
        } catch (Exception ignored) {
        }

        // The whole URL list is passed with the tapped index, so the viewer can page through every
        // photo starting from the one tapped. Every caller here passes isUrl true because the
        // sources are the server's src strings.
        Intent intent = new Intent(PrivateDetailActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", isUrl);
        startActivity(intent);
    }
}
