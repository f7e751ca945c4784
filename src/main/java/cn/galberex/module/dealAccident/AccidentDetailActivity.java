/*
 * Loads one accident record from the server and lays it out on screen, using the event id passed
 * in the launching intent's "EventId" extra. Each onResume and each pull-to-refresh puts the tab
 * header back on the first page and calls EventRecordWebServer. Its subscriber fills the status
 * badge and progress dots, the text rows, one AccidentDetailFragment per involved car inside the
 * ViewPager, and the photo thumbnails loaded through Glide. The response handler stores
 * eventInfoCars, imageUrls and goWhere, and the click handlers read them later to open the photo
 * viewer, the confirm or re-report screen, or the nearby search. A failed request triggers a
 * background ping whose result reaches the UI thread through MyHandler.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventInfoPhotos;
import cn.galberex.entity.EventRecord;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.dealAccident.fragment.AccidentDetailFragment;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.module.near.NearActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 事故详情
 */

public class AccidentDetailActivity extends BaseActivity implements OnPullListener {
    /**
     * 控件
     */
    @BindView(R.id.accidentDetail_viewPager)
    ViewPager accidentDetail_viewPager;
    /**
     * Each of the four tab headers above the ViewPager has a container, a label and a "Selected"
     * indicator. The response handler sets the containers' visibility from the car count, and
     * onPageSelected sets the label colours and indicators from the current page.
     */
    @BindView(R.id.accidentDetail_rlFirst)
    RelativeLayout accidentDetail_rlFirst;
    @BindView(R.id.accidentDetail_tvFirst)
    TextView accidentDetail_tvFirst;
    @BindView(R.id.accidentDetail_rlFirstSelected)
    RelativeLayout accidentDetail_rlFirstSelected;
    @BindView(R.id.accidentDetail_rlSecond)
    RelativeLayout accidentDetail_rlSecond;
    @BindView(R.id.accidentDetail_tvSecond)
    TextView accidentDetail_tvSecond;
    @BindView(R.id.accidentDetail_rlSecondSelected)
    RelativeLayout accidentDetail_rlSecondSelected;
    @BindView(R.id.accidentDetail_rlThird)
    RelativeLayout accidentDetail_rlThird;
    @BindView(R.id.accidentDetail_tvThird)
    TextView accidentDetail_tvThird;
    @BindView(R.id.accidentDetail_rlThirdSelected)
    RelativeLayout accidentDetail_rlThirdSelected;
    @BindView(R.id.accidentDetail_rlFourth)
    RelativeLayout accidentDetail_rlFourth;
    @BindView(R.id.accidentDetail_tvFourth)
    TextView accidentDetail_tvFourth;
    @BindView(R.id.accidentDetail_rlFourthSelected)
    RelativeLayout accidentDetail_rlFourthSelected;
    /**
     * Divider that the response handler shows when at least one of the reporter-name row or the
     * hphm row is visible, and hides when both are hidden.
     */
    @BindView(R.id.accidentDetail_viewSplit1)
    View accidentDetail_viewSplit1;
    @BindView(R.id.accidentDetail_tvAccidentID)
    TextView accidentDetail_tvAccidentID;
    @BindView(R.id.accidentDetail_tvTime)
    TextView accidentDetail_tvTime;
    @BindView(R.id.accidentDetail_tvLocation)
    TextView accidentDetail_tvLocation;
    @BindView(R.id.accidentDetail_tvTelNum)
    TextView accidentDetail_tvTelNum;
    @BindView(R.id.accidentDetail_tvPicSize)
    TextView accidentDetail_tvPicSize;
    /**
     * The first three photo thumbnails. initView adds them to imageViews before the other four,
     * and that order decides which view shows which photo.
     */
    @BindView(R.id.accidentDetail_ivFirst)
    ImageView accidentDetail_ivFirst;
    @BindView(R.id.accidentDetail_ivSecond)
    ImageView accidentDetail_ivSecond;
    @BindView(R.id.accidentDetail_ivThird)
    ImageView accidentDetail_ivThird;
    /**
     * Status badge whose background drawable the response handler swaps for each record state; it
     * is hidden in the default state branch.
     */
    @BindView(R.id.accidentDetail_rlState)
    RelativeLayout accidentDetail_rlState;
    @BindView(R.id.accidentDetail_tvAccidentType)
    TextView accidentDetail_tvAccidentType;
    @BindView(R.id.accidentDetail_tvAccidentDuty)
    TextView accidentDetail_tvAccidentDuty;
    @BindView(R.id.accidentDetail_rlAccidentReason)
    RelativeLayout accidentDetail_rlAccidentReason;
    @BindView(R.id.accidentDetail_tvAccidentReason)
    TextView accidentDetail_tvAccidentReason;
    @BindView(R.id.accidentDetail_rlReportDetail)
    RelativeLayout accidentDetail_rlReportDetail;
    @BindView(R.id.accidentDetail_tvReportDetail)
    TextView accidentDetail_tvReportDetail;
    /**
     * Action button whose label and target depend on goWhere. It is shown for states 0, 1 and 4
     * and hidden for state 3.
     */
    @BindView(R.id.accidentDetail_rlGo)
    RelativeLayout accidentDetail_rlGo;
    @BindView(R.id.accidentDetail_tvGo)
    TextView accidentDetail_tvGo;
    /**
     * Pull container; initView enables only pull-to-refresh on it, and this activity is its
     * listener.
     */
    @BindView(R.id.accidentDetail_nestRefreshLayout)
    NestRefreshLayout accidentDetail_nestRefreshLayout;
    @BindView(R.id.accidentDetail_rlReportName)
    RelativeLayout accidentDetail_rlReportName;
    @BindView(R.id.accidentDetail_tvReportName)
    TextView accidentDetail_tvReportName;
    @BindView(R.id.accidentDetail_rlReportCarNum)
    RelativeLayout accidentDetail_rlReportCarNum;
    @BindView(R.id.accidentDetail_tvReportCarNum)
    TextView accidentDetail_tvReportCarNum;
    /**
     * Bottom area that is visible for states 1, 3 and 4 and hidden for states 0, 6 and any
     * unlisted state.
     */
    @BindView(R.id.accidentDetail_rlBottom)
    RelativeLayout accidentDetail_rlBottom;
    /**
     * Entry to the nearby quick-claim search; only the state-3 branch makes it visible.
     */
    @BindView(R.id.accidentDetail_rlQuickList)
    RelativeLayout accidentDetail_rlQuickList;
    @BindView(R.id.accidentDetail_llList)
    LinearLayout accidentDetail_llList;
    /**
     * Thumbnails four to seven. They follow the first three in imageViews, so the list holds seven
     * views in all.
     */
    @BindView(R.id.accidentDetail_ivFourth)
    ImageView accidentDetail_ivFourth;
    @BindView(R.id.accidentDetail_ivFifth)
    ImageView accidentDetail_ivFifth;
    @BindView(R.id.accidentDetail_ivSixth)
    ImageView accidentDetail_ivSixth;
    @BindView(R.id.accidentDetail_ivSeventh)
    ImageView accidentDetail_ivSeventh;
    /**
     * The six small dots and, below, the two big dots make up the progress indicator. Each state
     * branch paints every one of them either gray or blue.
     */
    @BindView(R.id.accidentDetail_viewRightSmallFirst)
    View accidentDetail_viewRightSmallFirst;
    @BindView(R.id.accidentDetail_viewRightSmallSecond)
    View accidentDetail_viewRightSmallSecond;
    @BindView(R.id.accidentDetail_viewRightSmallThird)
    View accidentDetail_viewRightSmallThird;
    @BindView(R.id.accidentDetail_viewRightSmallFourth)
    View accidentDetail_viewRightSmallFourth;
    @BindView(R.id.accidentDetail_viewRightSmallFifth)
    View accidentDetail_viewRightSmallFifth;
    @BindView(R.id.accidentDetail_viewRightSmallSixth)
    View accidentDetail_viewRightSmallSixth;
    @BindView(R.id.accidentDetail_viewBigSecond)
    View accidentDetail_viewBigSecond;
    /**
     * Step labels whose colour marks progress: gray for an unreached step and blue for a reached
     * one.
     */
    @BindView(R.id.accidentDetail_tvCheck)
    TextView accidentDetail_tvCheck;
    @BindView(R.id.accidentDetail_tvConfirm)
    TextView accidentDetail_tvConfirm;
    @BindView(R.id.accidentDetail_viewBigThird)
    View accidentDetail_viewBigThird;

    /**
     * 数据
     */
    private List<EventInfoCars> eventInfoCars;
    /**
     * Thumbnail views, indexed like the photo list: photo i goes into imageViews.get(i). initView
     * fills it once, in a fixed order.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Stays "" until onCreate reads the "EventId" extra. Every fetch uses it, and onGoClick passes
     * it on to DutyConfirmActivity.
     */
    private String eventId = "";
    /**
     * Mirrors the ViewPager's current page, from 0 to 3. onPageSelected writes it and onResume
     * resets it; the tab click handlers compare against it to skip a call to setCurrentItem that
     * would change nothing.
     */
    private int whichViewPage = 0;
    /**
     * Only the state-1 and state-4 branches of the response handler assign it. onGoClick switches
     * on it, and the value 0 matches no case.
     */
    private int goWhere = 0; // 1 重新上报 2 去确认
    /**
     * URLs of the currently shown photos. Each response that carries a photo list replaces it with
     * a new list, and the thumbnail click handlers check its size before opening the viewer.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * 类
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Shared by every thumbnail load: centre-cropped, the same drawable as placeholder and as
     * error image, and high priority so the thumbnails queue ahead of lower-priority requests.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);

    /**
     * Only binds views, reads the event id and wires listeners. The first fetch happens in
     * onResume, which runs right after this on first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_detail);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout, and before initView, which dereferences those fields.
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras. eventId then keeps its empty
        // default, and a missing key also yields "" through the default argument.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("EventId", "");
        }
        initView();
    }

    /**
     * Runs on every return to the foreground, so coming back from any screen started here reloads
     * the record and resets the header to the first tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Puts the header into the same state onPageSelected produces for page 0: first label blue
        // with its indicator visible, the other three black with indicators gone.
        whichViewPage = 0;
        accidentDetail_tvFirst.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
        accidentDetail_tvSecond.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
        accidentDetail_tvThird.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
        accidentDetail_tvFourth.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
        accidentDetail_rlFirstSelected.setVisibility(View.VISIBLE);
        accidentDetail_rlSecondSelected.setVisibility(View.GONE);
        accidentDetail_rlThirdSelected.setVisibility(View.GONE);
        accidentDetail_rlFourthSelected.setVisibility(View.GONE);
        // Starts the request with the stored session key. The progress dialog shown inside covers
        // the screen until onCompleted or the handler dismisses it.
        EventRecordWebServer(Global.getSessionKey(this), eventId);
        //TD渠道统计开始
        TCAgent.onPageStart(this, "快速理赔事故详情界面");
    }

    /**
     * Pairs with the onPageStart call in onResume, so each visible period is measured once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //TD渠道统计结束
        TCAgent.onPageEnd(this, "快速理赔事故详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initView() {
        /**
         * handle更新UI相关
         */
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            // Runs on the UI thread through MyHandler, so it can show toasts and dismiss the
            // dialog that the background ping thread cannot touch.
            @Override
            public void onHandleMessageReturn(Message msg) {
                // RxJava 1 never calls onCompleted after onError, so both cases here must dismiss
                // the progress dialog themselves or it would stay on screen.
                switch (msg.what) {
                    // The ping failed, so the device itself is offline and the network message is
                    // shown.
                    case 0:
                        // 提醒网络故障
                        Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_Network));
                        // 停止显示进度条
                        DismissProgressDialog();
                        break;
                    // The ping succeeded, so the network works and the failure is reported as a
                    // server-side error.
                    case 1:
                        // 停止显示进度条
                        DismissProgressDialog();
                        Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                        break;
                }
            }
        });
        // onRefresh and onLoading below handle this layout's callbacks.
        accidentDetail_nestRefreshLayout.setOnLoadingListener(this);
        // Loading more at the bottom is switched off; only pulling down to refresh is active.
        accidentDetail_nestRefreshLayout.setPullLoadEnable(false);
        accidentDetail_nestRefreshLayout.setPullRefreshEnable(true);
        // The order of these adds fixes the mapping from photo index to view: index 0 goes to
        // ivFirst and index 6 to ivSeventh.
        imageViews.add(accidentDetail_ivFirst);
        imageViews.add(accidentDetail_ivSecond);
        imageViews.add(accidentDetail_ivThird);
        imageViews.add(accidentDetail_ivFourth);
        imageViews.add(accidentDetail_ivFifth);
        imageViews.add(accidentDetail_ivSixth);
        imageViews.add(accidentDetail_ivSeventh);
        // Keeps the tab header in step with the pager. Tab clicks call setCurrentItem, which also
        // ends up here, so swipes and clicks share one update path.
        accidentDetail_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case turns exactly one label blue and shows its indicator, and turns the
                // other three black with indicators gone. For example, swiping to page 2 makes the
                // third label blue and sets whichViewPage to 2.
                switch (position) {
                    case 0:
                        whichViewPage = 0;
                        accidentDetail_tvFirst.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                        accidentDetail_tvSecond.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvThird.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvFourth.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_rlFirstSelected.setVisibility(View.VISIBLE);
                        accidentDetail_rlSecondSelected.setVisibility(View.GONE);
                        accidentDetail_rlThirdSelected.setVisibility(View.GONE);
                        accidentDetail_rlFourthSelected.setVisibility(View.GONE);
                        break;
                    case 1:
                        whichViewPage = 1;
                        accidentDetail_tvFirst.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvSecond.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                        accidentDetail_tvThird.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvFourth.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_rlFirstSelected.setVisibility(View.GONE);
                        accidentDetail_rlSecondSelected.setVisibility(View.VISIBLE);
                        accidentDetail_rlThirdSelected.setVisibility(View.GONE);
                        accidentDetail_rlFourthSelected.setVisibility(View.GONE);
                        break;
                    case 2:
                        whichViewPage = 2;
                        accidentDetail_tvFirst.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvSecond.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvThird.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                        accidentDetail_tvFourth.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_rlFirstSelected.setVisibility(View.GONE);
                        accidentDetail_rlSecondSelected.setVisibility(View.GONE);
                        accidentDetail_rlThirdSelected.setVisibility(View.VISIBLE);
                        accidentDetail_rlFourthSelected.setVisibility(View.GONE);
                        break;
                    case 3:
                        whichViewPage = 3;
                        accidentDetail_tvFirst.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvSecond.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvThird.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_333333));
                        accidentDetail_tvFourth.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                        accidentDetail_rlFirstSelected.setVisibility(View.GONE);
                        accidentDetail_rlSecondSelected.setVisibility(View.GONE);
                        accidentDetail_rlThirdSelected.setVisibility(View.GONE);
                        accidentDetail_rlFourthSelected.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取事故详情
     */
    private void EventRecordWebServer(String sessionKey, String _eventId) {
        // The dialog opens before the request starts. It is dismissed in onCompleted on success,
        // or in the MyHandler listener after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_GettingDetailIngPleaseWait), true);
        // The call runs on the io scheduler and delivers to the main thread, so onNext, onError
        // and onCompleted may touch views directly.
        getMainHttpMethods().getApiService().getEventRecord(sessionKey, _eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventRecordResponse>() {
                    @Override
                    public void onCompleted() {
                        // On success this follows onNext, so the dialog stays up until the layout
                        // has been filled.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ping runs on its own thread so the network check does not block the
                        // main thread. The result reaches the UI only through myHandler: 1 means
                        // the network is reachable and a web service error is shown, 0 means the
                        // network failed and the user is told so first.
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

                    // Nested checks, from outside in: response not null, state not null, state
                    // equal to Constants.SUCCESS, and content holding exactly one record. Each
                    // failing level shows its own toast.
                    @Override
                    public void onNext(EventRecordResponse eventRecordResponse) {
                        if (eventRecordResponse != null) {
                            String eventRecordResponseState = eventRecordResponse.state;
                            if (eventRecordResponseState != null) {
                                if (eventRecordResponseState.equals(Constants.SUCCESS)) {
                                    List<EventRecord> eventRecordList = eventRecordResponse.content;
                                    // Needs exactly one record. An empty list, a null list, or a
                                    // list of two or more all fall to the web-service error toast.
                                    if (eventRecordList != null && eventRecordList.size() == 1) {
                                        EventRecord eventRecord = eventRecordList.get(0);
                                        // The record state drives the badge drawable, the step
                                        // colours, the dot colours and the bottom area. States 0,
                                        // 1, 3, 4 and 6 have branches, and any other value hides
                                        // the badge and grays everything.
                                        switch (eventRecord.state) {
                                            // State 0: submit badge, every dot and both step
                                            // labels gray, and the bottom area hidden, even though
                                            // rlGo is set visible.
                                            case 0:
                                                accidentDetail_rlState.setBackgroundResource(R.drawable.jtb_icn_submit);
                                                accidentDetail_rlState.setVisibility(View.VISIBLE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_rlBottom.setVisibility(View.GONE);
                                                accidentDetail_rlQuickList.setVisibility(View.GONE);
                                                accidentDetail_rlGo.setVisibility(View.VISIBLE);
                                                break;
                                            // State 1: check step reached (label, small dots and
                                            // second big dot blue, third big dot gray). The button
                                            // reads "去确认" and goWhere becomes 2, so onGoClick
                                            // opens DutyConfirmActivity.
                                            case 1:
                                                accidentDetail_rlState.setBackgroundResource(R.drawable.jtb_icn_confirm);
                                                accidentDetail_rlState.setVisibility(View.VISIBLE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_tvGo.setText("去确认");
                                                goWhere = 2;
                                                accidentDetail_rlBottom.setVisibility(View.VISIBLE);
                                                accidentDetail_rlQuickList.setVisibility(View.GONE);
                                                accidentDetail_rlGo.setVisibility(View.VISIBLE);
                                                break;
                                            // State 3: every dot and both labels blue, the
                                            // quick-claim entry shown and the action button
                                            // hidden.
                                            case 3:
                                                accidentDetail_rlState.setBackgroundResource(R.drawable.jtb_icn_effect);
                                                accidentDetail_rlState.setVisibility(View.VISIBLE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_rlBottom.setVisibility(View.VISIBLE);
                                                accidentDetail_rlQuickList.setVisibility(View.VISIBLE);
                                                accidentDetail_rlGo.setVisibility(View.GONE);
                                                break;
                                            // State 4: the same colours as state 1, but the button
                                            // reads "重新上报" and goWhere becomes 1, so onGoClick
                                            // opens DealAccidentActivity and finishes this screen.
                                            case 4:
                                                accidentDetail_rlState.setBackgroundResource(R.drawable.jtb_icn_not_go);
                                                accidentDetail_rlState.setVisibility(View.VISIBLE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_tvGo.setText("重新上报");
                                                goWhere = 1;
                                                accidentDetail_rlBottom.setVisibility(View.VISIBLE);
                                                accidentDetail_rlQuickList.setVisibility(View.GONE);
                                                accidentDetail_rlGo.setVisibility(View.VISIBLE);
                                                break;
                                            // State 6: every dot and label blue with the invalid
                                            // badge, and the bottom area hidden, so neither action
                                            // is offered.
                                            case 6:
                                                accidentDetail_rlState.setBackgroundResource(R.drawable.jtb_icn_invalid);
                                                accidentDetail_rlState.setVisibility(View.VISIBLE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Blue_17B3EF));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_blue_17b3ef);
                                                accidentDetail_rlBottom.setVisibility(View.GONE);
                                                break;
                                            // Any unlisted state hides the badge and grays every
                                            // dot and label.
                                            default:
                                                accidentDetail_rlState.setVisibility(View.GONE);
                                                accidentDetail_tvCheck.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_tvConfirm.setTextColor(ContextCompat.getColor(AccidentDetailActivity.this, R.color.Black_999999));
                                                accidentDetail_viewRightSmallFirst.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallSecond.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallFourth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallFifth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewRightSmallSixth.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewBigSecond.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_viewBigThird.setBackgroundResource(R.drawable.circle_gray);
                                                accidentDetail_rlBottom.setVisibility(View.GONE);
                                        }
                                        // These fields are copied as they come, with no empty
                                        // check; the optional rows below are hidden instead when
                                        // empty.
                                        accidentDetail_tvAccidentID.setText(eventRecord.eventId);
                                        accidentDetail_tvTime.setText(eventRecord.warn_Time);
                                        accidentDetail_tvLocation.setText(eventRecord.addr);
                                        accidentDetail_tvTelNum.setText(eventRecord.phone);
                                        // Shows the photo count with the suffix "张", treating a
                                        // null list as zero; a record with three photos shows
                                        // "3张".
                                        accidentDetail_tvPicSize.setText((eventRecord.eventInfoPhotos != null ? eventRecord.eventInfoPhotos.size() : 0) + "张");
                                        accidentDetail_tvAccidentType.setText(eventRecord.eventTypeName);
                                        // Only the value 1 counts as clear responsibility; 0 or
                                        // any other number shows the unclear text.
                                        if (eventRecord.responsibleClear == 1) {
                                            accidentDetail_tvAccidentDuty.setText("明确");
                                        } else {
                                            accidentDetail_tvAccidentDuty.setText("不明确");
                                        }
                                        String eventReasonName = eventRecord.eventReasonName;
                                        // TextUtils.isEmpty is true for null and for "", so a
                                        // missing reason and an empty reason both hide the row.
                                        if (TextUtils.isEmpty(eventReasonName)) {
                                            accidentDetail_rlAccidentReason.setVisibility(View.GONE);
                                        } else {
                                            accidentDetail_tvAccidentReason.setText(eventReasonName);
                                            accidentDetail_rlAccidentReason.setVisibility(View.VISIBLE);
                                        }
                                        String content = eventRecord.content;
                                        if (TextUtils.isEmpty(content)) {
                                            accidentDetail_rlReportDetail.setVisibility(View.GONE);
                                        } else {
                                            accidentDetail_tvReportDetail.setText(content);
                                            accidentDetail_rlReportDetail.setVisibility(View.VISIBLE);
                                        }
                                        // The reporter-name and hphm rows follow the same
                                        // hide-when-empty rule, and their two results also decide
                                        // the divider below.
                                        String warnUserName = eventRecord.warnUserName;
                                        if (TextUtils.isEmpty(warnUserName)) {
                                            accidentDetail_rlReportName.setVisibility(View.GONE);
                                        } else {
                                            accidentDetail_tvReportName.setText(warnUserName);
                                            accidentDetail_rlReportName.setVisibility(View.VISIBLE);
                                        }
                                        String hphm = eventRecord.hphm;
                                        if (TextUtils.isEmpty(hphm)) {
                                            accidentDetail_rlReportCarNum.setVisibility(View.GONE);
                                        } else {
                                            accidentDetail_rlReportCarNum.setVisibility(View.VISIBLE);
                                            accidentDetail_tvReportCarNum.setText(eventRecord.hphm);
                                        }
                                        // The divider shows when at least one of the two rows
                                        // above is visible. For example, an empty name with a
                                        // non-empty hphm still shows it.
                                        if (!TextUtils.isEmpty(warnUserName) || !TextUtils.isEmpty(hphm)) {
                                            accidentDetail_viewSplit1.setVisibility(View.VISIBLE);
                                        } else {
                                            accidentDetail_viewSplit1.setVisibility(View.GONE);
                                        }
                                        // Kept in the field because onGoClick later passes this
                                        // same list to DutyConfirmActivity as "eventCarList".
                                        eventInfoCars = eventRecord.eventInfoCars;
                                        if (eventInfoCars != null) {
                                            List<BaseFragment> fragmentList = new ArrayList<>();
                                            int count = eventInfoCars.size();
                                            // The car count decides how many tab headers show: one
                                            // to four shows that many headers from the left. Zero
                                            // hides both the header list and the pager.
                                            switch (count) {
                                                case 0:
                                                    accidentDetail_llList.setVisibility(View.GONE);
                                                    accidentDetail_viewPager.setVisibility(View.GONE);
                                                    break;
                                                case 1:
                                                    accidentDetail_rlFirst.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlSecond.setVisibility(View.GONE);
                                                    accidentDetail_rlThird.setVisibility(View.GONE);
                                                    accidentDetail_rlFourth.setVisibility(View.GONE);
                                                    accidentDetail_llList.setVisibility(View.VISIBLE);
                                                    accidentDetail_viewPager.setVisibility(View.VISIBLE);
                                                    break;
                                                case 2:
                                                    accidentDetail_rlFirst.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlSecond.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlThird.setVisibility(View.GONE);
                                                    accidentDetail_rlFourth.setVisibility(View.GONE);
                                                    accidentDetail_llList.setVisibility(View.VISIBLE);
                                                    accidentDetail_viewPager.setVisibility(View.VISIBLE);
                                                    break;
                                                case 3:
                                                    accidentDetail_rlFirst.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlSecond.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlThird.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlFourth.setVisibility(View.GONE);
                                                    accidentDetail_llList.setVisibility(View.VISIBLE);
                                                    accidentDetail_viewPager.setVisibility(View.VISIBLE);
                                                    break;
                                                case 4:
                                                    accidentDetail_rlFirst.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlSecond.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlThird.setVisibility(View.VISIBLE);
                                                    accidentDetail_rlFourth.setVisibility(View.VISIBLE);
                                                    accidentDetail_llList.setVisibility(View.VISIBLE);
                                                    accidentDetail_viewPager.setVisibility(View.VISIBLE);
                                                    break;
                                            }
                                            // One fragment per car, each with its car object under
                                            // "Content". The cast to Serializable throws
                                            // ClassCastException at runtime if an element does not
                                            // implement it.
                                            for (int i = 0; i < count; i++) {
                                                AccidentDetailFragment accidentDetailFragment = new AccidentDetailFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("Content", (Serializable) eventInfoCars.get(i));
                                                accidentDetailFragment.setArguments(bundle);
                                                fragmentList.add(accidentDetailFragment);
                                            }
                                            // A new adapter is set on each successful response, so
                                            // a refresh rebuilds the car pages from the latest
                                            // data.
                                            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                                            accidentDetail_viewPager.setAdapter(fragmentAdapter);
                                        } else {
                                            // A null car list is treated the same as an empty one:
                                            // no headers and no pager.
                                            accidentDetail_llList.setVisibility(View.GONE);
                                            accidentDetail_viewPager.setVisibility(View.GONE);
                                        }

                                        // Photo i is loaded into thumbnail i, made visible, and
                                        // its URL added to imageUrls at index i. With two photos,
                                        // ivFirst and ivSecond show them and imageUrls holds two
                                        // entries. Thumbnails past the photo count are not touched
                                        // here.
                                        List<EventInfoPhotos> eventInfoPhotos = eventRecord.eventInfoPhotos;
                                        if (eventInfoPhotos != null) {
                                            int size = eventInfoPhotos.size();
                                            // Replaced rather than cleared, so the click handlers
                                            // see only this response's URLs.
                                            imageUrls = new ArrayList<>();
                                            for (int i = 0; i < size; i++) {
                                                imageViews.get(i).setVisibility(View.VISIBLE);
                                                imageUrls.add(eventInfoPhotos.get(i).src);
                                                Glide.with(AccidentDetailActivity.this)
                                                        .load(eventInfoPhotos.get(i).src)
                                                        .apply(options)
                                                        .into(imageViews.get(i));
                                            }
                                        } else {
                                            // A null photo list counts as a malformed response.
                                            // The error toast shows, and imageUrls keeps whatever
                                            // the previous response stored.
                                            Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                                        }
                                    } else {
                                        Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else {
                                    // For a non-success state the message decides the outcome: the
                                    // session-invalid constant triggers the session handling, ""
                                    // shows the generic load-failure text, any other text is shown
                                    // as sent, and null shows the web-service error.
                                    String errorMessage = eventRecordResponse.message;
                                    if (errorMessage != null) {
                                        if (errorMessage.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(AccidentDetailActivity.this);
                                        } else if (errorMessage.equals("")) {
                                            Utils.show(AccidentDetailActivity.this, getString(R.string.CautionDetail_GettingDetailFail));
                                        } else {
                                            Utils.show(AccidentDetailActivity.this, errorMessage);
                                        }
                                    } else {
                                        Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                // A response with a null state is treated as a server error.
                                Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            // A null response object is treated as a server error.
                            Utils.show(AccidentDetailActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 返回
     */
    @OnClick(R.id.MainActionbar_ivLeft)
    public void onBackClick() {
        // Closes this screen and returns to the one that launched it.
        this.finish();
    }

    /**
     * 去快速理赔
     */
    @OnClick(R.id.accidentDetail_rlQuickList)
    public void onQuickListClick() {
        // Opens the nearby search with a fixed keyword and "1" as poiSearchWay. Only the state-3
        // branch makes this entry visible.
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", "快速理赔");
        bundle.putString("poiSearchWay", "1");
        Global.goNextActivity(AccidentDetailActivity.this, NearActivity.class, bundle);
    }

    /**
     * 去重新上报或去确认
     */
    @OnClick(R.id.accidentDetail_rlGo)
    public void onGoClick() {
        // The bundle carries the event id and the car list from the last response, but only the
        // goWhere 2 case uses it. The value 0 matches no case, so the click does nothing.
        Bundle bundle = new Bundle();
        bundle.putString("EventId", eventId);
        bundle.putSerializable("eventCarList", (Serializable) eventInfoCars);
        switch (goWhere) {
            case 1:
                // Re-report case: opens DealAccidentActivity with no extras and finishes this
                // screen.
                Global.goNextActivityAndFinish(AccidentDetailActivity.this, DealAccidentActivity.class, null);
                break;
            // Confirm case: opens DutyConfirmActivity with the event id and the car list, and
            // leaves this screen on the stack so onResume reloads it on return.
            case 2:
                Global.goNextActivity(AccidentDetailActivity.this, DutyConfirmActivity.class, bundle);
                break;
        }
    }

    /**
     * ViewPager页码1
     */
    @OnClick(R.id.accidentDetail_rlFirst)
    public void onFirstClick() {
        // Changes the page only when the pager is elsewhere. The page listener then updates
        // whichViewPage and the header.
        if (whichViewPage != 0) {
            accidentDetail_viewPager.setCurrentItem(0);
        }
    }

    /**
     * ViewPager页码2
     */
    @OnClick(R.id.accidentDetail_rlSecond)
    public void onSecondClick() {
        // Same guard as the first tab, for page 1.
        if (whichViewPage != 1) {
            accidentDetail_viewPager.setCurrentItem(1);
        }
    }

    /**
     * ViewPager页码3
     */
    @OnClick(R.id.accidentDetail_rlThird)
    public void onThirdClick() {
        // Same guard, for page 2.
        if (whichViewPage != 2) {
            accidentDetail_viewPager.setCurrentItem(2);
        }
    }

    /**
     * ViewPager页码4
     */
    @OnClick(R.id.accidentDetail_rlFourth)
    public void onFourthClick() {
        // Same guard, for page 3; this header is visible only when the record has four cars.
        if (whichViewPage != 3) {
            accidentDetail_viewPager.setCurrentItem(3);
        }
    }

    @OnClick(R.id.accidentDetail_ivFirst)
    public void onImageFirstClick() {
        // Each thumbnail handler opens the viewer at its own index only if imageUrls has an entry
        // there, so tapping a thumbnail with no URL behind it does nothing. The first one needs at
        // least one URL.
        if (imageUrls.size() > 0) {
            imageBrowse(0, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivSecond)
    public void onImageSecondClick() {
        // Opens at index 1; needs at least two URLs.
        if (imageUrls.size() > 1) {
            imageBrowse(1, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivThird)
    public void onImageThirdClick() {
        // Opens at index 2; needs at least three URLs.
        if (imageUrls.size() > 2) {
            imageBrowse(2, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivFourth)
    public void onImageFourthClick() {
        // Opens at index 3; needs at least four URLs.
        if (imageUrls.size() > 3) {
            imageBrowse(3, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivFifth)
    public void onImageFifthClick() {
        // Opens at index 4; needs at least five URLs.
        if (imageUrls.size() > 4) {
            imageBrowse(4, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivSixth)
    public void onImageSixthClick() {
        // Opens at index 5; needs at least six URLs.
        if (imageUrls.size() > 5) {
            imageBrowse(5, imageUrls, true);
        }
    }

    @OnClick(R.id.accidentDetail_ivSeventh)
    public void onImageSevenClick() {
        // Opens at index 6; needs all seven URLs.
        if (imageUrls.size() > 6) {
            imageBrowse(6, imageUrls, true);
        }
    }

    /**
     * 多图浏览
     *
     * @param position 初始显示的图片下标
     * @param urls     图片地址列表
     * @param stuas    是否为网络地址
     */
    protected void imageBrowse(int position, ArrayList<String> urls, boolean stuas) {
        // Any exception thrown by setNeedAlarm is caught and ignored, so the viewer still opens.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // The three extras are the whole URL list, the index to show first, and the flag that the
        // entries are URLs rather than local paths. For example, tapping the third thumbnail sends
        // index 2 with the full list.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urlsOrPaths", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_isURL", stuas);
        startActivity(intent);
    }

    @Override
    public void onRefresh(AbsRefreshLayout refreshLayout) {
        // Reuses the same fetch as onResume, which shows the progress dialog and rebuilds the
        // whole layout on success.
        EventRecordWebServer(Global.getSessionKey(AccidentDetailActivity.this), eventId);
        // Called right after the request is started, not when it finishes, so the pull indicator
        // closes at once while the progress dialog covers the actual loading.
        accidentDetail_nestRefreshLayout.onLoadFinished();
    }

    @Override
    public void onLoading(AbsRefreshLayout refreshLayout) {
        // Pull-load is disabled in initView; if it is ever triggered, this only marks the list as
        // fully loaded.
        accidentDetail_nestRefreshLayout.onLoadAll();
    }
}
