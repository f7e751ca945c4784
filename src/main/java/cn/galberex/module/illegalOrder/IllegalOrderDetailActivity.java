/*
 * Shows the detail of one traffic-violation handling reservation, whose id comes from the
 * launching intent, and lets the user act on it according to its state. The reservation-detail
 * request feeds refreshContent, which maps the numeric state 1 to 5 onto progress circles,
 * connecting lines and the visible input and notice blocks. Three more requests submit a
 * verification code, ask for a new code, or confirm handling with an engine number; all run on the
 * io scheduler and report back on the main thread. Every request failure runs a background ping
 * that posts message 0 or 1 to a shared handler, which also drives a 120-second countdown on the
 * re-request button. A receiver registered from onStart to onStop swaps in a new reservation id
 * and reloads the detail unless the isRefresh flag is set.
 */
package cn.galberex.module.illegalOrder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.velvimex.nestrefresh.base.OnPullListener;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.IllegalApplyResponse;
import cn.galberex.response.IllegalReservationDetailResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.lang.ref.WeakReference;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen's state lives in the fields below and is shared by the request callbacks, the
 * handler, the receiver and the click handlers; all of them run on the main thread except the
 * short ping threads started in onError.
 */
public class IllegalOrderDetailActivity extends BaseActivity implements OnPullListener{

    /**
     * 网络不可用Handler
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Static, so it holds no implicit reference to the activity; the weak reference lets the
     * activity be collected while delayed countdown messages are still queued. It handles what 0
     * (no network), 1 (server error) and 18 (one countdown tick).
     */
    private static class MyHandler extends Handler {
        private final WeakReference<IllegalOrderDetailActivity> mActivity;

        public MyHandler(IllegalOrderDetailActivity activity) {
            mActivity = new WeakReference<IllegalOrderDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, any message is dropped, which also ends a
            // running countdown because no further tick is posted.
            IllegalOrderDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // What 0 and 1 are posted only from the onError ping threads. Both cases
                    // dismiss the progress dialog, because RxJava does not call onCompleted after
                    // onError.
                    case 1://服务器异常
                        Utils.show(activity, activity.getString(R.string.Wrong_WebService));
                        activity.DismissProgressDialog();
                        break;
                    case 0://没有网络
                        Utils.show(activity, activity.getString(R.string.Wrong_Network));
                        activity.DismissProgressDialog();
                        break;
                    // Trace: a successful code request sets durationTime to 0, shows "重新获取(120)"
                    // and posts the first tick a second later. Each tick adds 1 and shows 120
                    // minus the count, so 119, 118 and so on. On the 120th tick the count reaches
                    // 120, reGetCode is cleared so clicks work again, and the button turns blue.
                    // Below 120 the handler posts the next tick itself. The literal 18 here
                    // matches REGETCODE.
                    case 18://倒计时
                        activity.durationTime++;
                        activity.illegalOrderDetail_tvTimeCount.setText("重新获取(" + (120 - activity.durationTime) + ")");
                        if (activity.durationTime >= 120){
                            activity.reGetCode = false;
                            activity.illegalOrderDetail_rlReGetCode.setBackgroundResource(R.drawable.bt_rectangle_stroke_118eea);
                            activity.illegalOrderDetail_tvTimeCount.setText("重新获取");
                            activity.illegalOrderDetail_tvTimeCount.setTextColor(ContextCompat.getColor(activity,R.color.Blue_118EEA));
                        }else{
                            activity.myHandler.sendEmptyMessageDelayed(18,1000);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Read in initView and again on every onResume, then passed to every request. It is also the
     * key the "9" response state reports as invalid.
     */
    private String sessionKey;
    /**
     * Replaced from three places: the intent extra in initView, the id returned by a code
     * re-request, and the extra of a received broadcast. Later requests always read the current
     * value.
     */
    private String illegalReservationId = "";
    /**
     * Set to true when a detail, submit or confirm request starts, and cleared in its onCompleted
     * or onError. Only the broadcast receiver checks it; the code re-request never sets it.
     */
    private boolean isRefresh = false;

    /**
     * True while the countdown runs. onReGetCodeClick ignores taps until the 120th tick clears it.
     */
    private boolean reGetCode = false;
    /**
     * Seconds counted since the last successful code request. The handler keeps it between 0 and
     * 120.
     */
    private int durationTime = 0;
    /**
     * Used only when posting the first tick; later ticks are re-posted with the literal 18.
     */
    private final int REGETCODE = 18;
    /**
     * A new instance is created and registered in each onStart, and that same instance is
     * unregistered in onStop.
     */
    IllegalOrderDetailHelper illegalOrderDetailHelper;

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before that call and
     * any code that touches them must run after it.
     */
    @BindView(R.id.illegalOrderDetail_nestRefreshLayout)
    NestRefreshLayout illegalOrderDetail_nestRefreshLayout;
    @BindView(R.id.illegalOrderDetail_llContent)
    LinearLayout illegalOrderDetail_llContent;
    @BindView(R.id.illegalOrderDetail_tvCarNum)
    TextView illegalOrderDetail_tvCarNum;
    @BindView(R.id.illegalOrderDetail_tvEngineNum) 
    TextView illegalOrderDetail_tvEngineNum;
    @BindView(R.id.illegalOrderDetail_tvPhoneNum)
    TextView illegalOrderDetail_tvPhoneNum;
    @BindView(R.id.illegalOrderDetail_tvYuYueSubmitTime)
    TextView illegalOrderDetail_tvYuYueSubmitTime;
    @BindView(R.id.illegalOrderDetail_tvOrderID) 
    TextView illegalOrderDetail_tvOrderID;
    /**
     * The three circles and four lines form a progress track. refreshContent paints each one blue
     * or gray for the current state.
     */
    @BindView(R.id.illegalOrderDetail_rlCircleFirst)
    RelativeLayout illegalOrderDetail_rlCircleFirst;
    @BindView(R.id.illegalOrderDetail_rlCircleSecond)
    RelativeLayout illegalOrderDetail_rlCircleSecond;
    @BindView(R.id.illegalOrderDetail_rlCircleThird)
    RelativeLayout illegalOrderDetail_rlCircleThird;
    @BindView(R.id.illegalOrderDetail_rlCheckState) 
    RelativeLayout illegalOrderDetail_rlCheckState;
    @BindView(R.id.illegalOrderDetail_vLineFirst)
    View illegalOrderDetail_vLineFirst;
    @BindView(R.id.illegalOrderDetail_vLineSecond)
    View illegalOrderDetail_vLineSecond;
    @BindView(R.id.illegalOrderDetail_vLineThird)
    View illegalOrderDetail_vLineThird;
    @BindView(R.id.illegalOrderDetail_vLineFourth) 
    View illegalOrderDetail_vLineFourth;
    @BindView(R.id.illegalOrderDetail_llCheckReasonBlock) 
    LinearLayout illegalOrderDetail_llCheckReasonBlock;
    @BindView(R.id.illegalOrderDetail_tvCheckReason) 
    TextView illegalOrderDetail_tvCheckReason;
    @BindView(R.id.illegalOrderDetail_rlInputCodeBlock)
    RelativeLayout illegalOrderDetail_rlInputCodeBlock;
    @BindView(R.id.illegalOrderDetail_rlInputEngineBlock)
    RelativeLayout illegalOrderDetail_rlInputEngineBlock;
    @BindView(R.id.illegalOrderDetail_rlYuYueState)
    RelativeLayout illegalOrderDetail_rlYuYueState;
    @BindView(R.id.illegalOrderDetail_rlYuYueStateZanWei)
    RelativeLayout illegalOrderDetail_rlYuYueStateZanWei;
    @BindView(R.id.illegalOrderDetail_llYuYueSuccessBlock)
    LinearLayout illegalOrderDetail_llYuYueSuccessBlock;
    @BindView(R.id.illegalOrderDetail_llYuYueSuccessNotice)
    LinearLayout illegalOrderDetail_llYuYueSuccessNotice;
    @BindView(R.id.illegalOrderDetail_tvYuYueSuccessNotice)
    TextView illegalOrderDetail_tvYuYueSuccessNotice;
    @BindView(R.id.illegalOrderDetail_llYuYueExceptionNotice)
    LinearLayout illegalOrderDetail_llYuYueExceptionNotice;
    @BindView(R.id.illegalOrderDetail_tvYuYueErrorNotice)
    TextView illegalOrderDetail_tvYuYueErrorNotice;
    @BindView(R.id.illegalOrderDetail_llYuYueExceptionNoticeBlock)
    LinearLayout illegalOrderDetail_llYuYueExceptionNoticeBlock;
    /**
     * Only state 4 hides rlInputCode and shows rlZhanWei; every other state shows rlInputCode and
     * hides rlZhanWei.
     */
    @BindView(R.id.illegalOrderDetail_rlInputCode)
    RelativeLayout illegalOrderDetail_rlInputCode;
    @BindView(R.id.illegalOrderDetail_rlZhanWei)
    RelativeLayout illegalOrderDetail_rlZhanWei;
    @BindView(R.id.illegalOrderDetail_rlYuYueSubmit)
    RelativeLayout illegalOrderDetail_rlYuYueSubmit;
    /**
     * Read and trimmed by onYuYueSubmitClick. State 4 clears it so an old code is not sent again.
     */
    @BindView(R.id.illegalOrderDetail_etCode)
    EditText illegalOrderDetail_etCode;
    /**
     * Read by onDealConfirmSubmitClick. Its block is visible only in state 5.
     */
    @BindView(R.id.illegalOrderDetail_etEngineNo)
    EditText illegalOrderDetail_etEngineNo;
    @BindView(R.id.illegalOrderDetail_rlReGetCode)
    RelativeLayout illegalOrderDetail_rlReGetCode;
    @BindView(R.id.illegalOrderDetail_tvTimeCount)
    TextView illegalOrderDetail_tvTimeCount;

    /**
     * The order matters: the layout must be set before binding, and binding must happen before
     * initView, which uses the views and may start the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illeagl_order_detail);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * The receiver is registered as not exported, so broadcasts from other apps are not delivered
     * to it. It only listens while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        illegalOrderDetailHelper = new IllegalOrderDetailHelper(this);
        illegalOrderDetailHelper.registerAction("cn.galberex.module.illegalOrder.IllegalOrderDetailHelper");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is read again here so requests made after the user returns use the current
        // stored key.
        sessionKey = Global.getSessionKey(this);
        // Page tracking starts here and is paired with the end call in onPause.
        TCAgent.onPageStart(this, "交通违法处理网上预约详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "交通违法处理网上预约详情页");
    }

    @Override
    public void onStop() {
        super.onStop();
        // This must be the same instance registered in onStart, because unregistering a receiver
        // that was never registered throws.
        unregisterReceiver(illegalOrderDetailHelper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A missing extras bundle or an empty id shows an internal-error toast and finishes the
     * activity; otherwise the first detail load starts with a dialog. finish() does not return
     * early, so the refresh listener below is set in every path.
     */
    private void initView(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The default value makes a missing or null extra come back as "", so the equals check
            // below cannot meet null.
            illegalReservationId = bundle.getString("illegalReservationId", "");
            if (illegalReservationId.equals("")) {
                Utils.show(this, getString(R.string.APPInsideError));
                try {
                    // setNeedAlarm(false) runs before each finish in this class. Any exception it
                    // throws is swallowed so that finish still happens.
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                this.finish();
            }else{
                sessionKey = Global.getSessionKey(this);
                getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, true);
            }
        }else{
            Utils.show(this, getString(R.string.APPInsideError));
            try {
                setNeedAlarm(false);
            } catch (Exception e) {
            }
            this.finish();
        }
        // Only pull-to-refresh is enabled. onLoading still closes the layout if load-more is ever
        // triggered.
        illegalOrderDetail_nestRefreshLayout.setOnLoadingListener(this);
        illegalOrderDetail_nestRefreshLayout.setPullLoadEnable(false);
        illegalOrderDetail_nestRefreshLayout.setPullRefreshEnable(true);

    }

    /**
     * Null text fields from the server become "" before display. The switch then sets every
     * indicator and block for the state, so a reload always fully replaces the previous state's
     * layout.
     */
    private void refreshContent(IllegalReservationDetailResponse.IllegalReservationDetail data){
        String carNum = data.carNumber;
        carNum = carNum == null ? "": carNum;
        illegalOrderDetail_tvCarNum.setText(carNum);

        String engineNum = data.engineNumber;
        engineNum = engineNum == null ? "": engineNum;
        illegalOrderDetail_tvEngineNum.setText(engineNum);

        String phoneNum = data.phone;
        phoneNum = phoneNum == null ? "": phoneNum;
        illegalOrderDetail_tvPhoneNum.setText(phoneNum);

        // reservationReason goes into the error notice. State 1 then clears that text again.
        String yuYueErrorNotice = data.reservationReason;
        yuYueErrorNotice = yuYueErrorNotice == null ? "": yuYueErrorNotice;
        illegalOrderDetail_tvYuYueErrorNotice.setText(yuYueErrorNotice);

        String submitTime = data.applyTime;
        submitTime = submitTime == null ? "": submitTime;
        illegalOrderDetail_tvYuYueSubmitTime.setText(submitTime);

        String orderID = data.serialNumber;
        orderID = orderID == null ? "": orderID;
        illegalOrderDetail_tvOrderID.setText(orderID);
        
//        申请状态 1：申请 2：审核不通过 3：审核通过 4：处理失败 5：等待处理
        switch (data.state){
            // State 1: the first two circles and lines are blue. The code-input block and the
            // exception notice are shown, with the notice text blank.
            case 1://申请状态
                illegalOrderDetail_rlCircleFirst.setBackgroundResource(R.drawable.first_blue);
                illegalOrderDetail_rlCircleSecond.setBackgroundResource(R.drawable.second_blue);
                illegalOrderDetail_rlCircleThird.setBackgroundResource(R.drawable.third_gray);

                illegalOrderDetail_vLineFirst.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineSecond.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineThird.setBackgroundResource(R.color.Gray_DDDDDD);
                illegalOrderDetail_vLineFourth.setBackgroundResource(R.color.Gray_DDDDDD);

                illegalOrderDetail_rlCheckState.setBackgroundResource(R.drawable.icon_shenhetongguo);
                illegalOrderDetail_llCheckReasonBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCodeBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlInputCode.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlZhanWei.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueSuccessBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlYuYueState.setVisibility(View.GONE);
                illegalOrderDetail_rlYuYueStateZanWei.setVisibility(View.GONE);
                illegalOrderDetail_tvYuYueErrorNotice.setText("");
                illegalOrderDetail_llYuYueExceptionNotice.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueSuccessNotice.setVisibility(View.GONE);
                illegalOrderDetail_rlInputEngineBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueExceptionNoticeBlock.setVisibility(View.VISIBLE);
                break;
            // State 2: only the first circle and line are blue, the not-approved icon is shown,
            // and the reason block replaces the input and notice blocks.
            case 2://审核不通过
                illegalOrderDetail_rlCircleFirst.setBackgroundResource(R.drawable.first_blue);
                illegalOrderDetail_rlCircleSecond.setBackgroundResource(R.drawable.second_gray);
                illegalOrderDetail_rlCircleThird.setBackgroundResource(R.drawable.third_gray);

                illegalOrderDetail_vLineFirst.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineSecond.setBackgroundResource(R.color.Gray_DDDDDD);
                illegalOrderDetail_vLineThird.setBackgroundResource(R.color.Gray_DDDDDD);
                illegalOrderDetail_vLineFourth.setBackgroundResource(R.color.Gray_DDDDDD);

                illegalOrderDetail_rlCheckState.setBackgroundResource(R.drawable.icon_shenheweitongguo);
                String reason = data.applyReason;
                // A null or empty applyReason becomes the default sentence, which itself contains
                // "重新输入". Any other reason gets the "原因：" prefix; for example "资料不全" becomes
                // "原因：资料不全".
                if (reason == null || reason.equals("")){
                    reason = "原因：您的申请审核未通过，请核对信息后重新输入";
                }else{
                    reason = "原因：" + reason;
                }
                // The clickable span runs from the first "重新输入" to the end of the text; with the
                // default sentence that is its last four characters. A reason without that phrase
                // is shown as plain text. LinkMovementMethod is needed for span clicks, and the
                // highlight is made transparent so a tap does not tint the text.
                if (reason.contains("重新输入")){
                    SpannableString spannableString = new SpannableString(reason);
                    spannableString.setSpan(new MyClickText(this), reason.indexOf("重新输入"), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    illegalOrderDetail_tvCheckReason.setText(spannableString);
                    illegalOrderDetail_tvCheckReason.setMovementMethod(LinkMovementMethod.getInstance());
                    illegalOrderDetail_tvCheckReason.setHighlightColor(Color.TRANSPARENT);
                }else{
                    illegalOrderDetail_tvCheckReason.setText(reason);
                }

                illegalOrderDetail_llCheckReasonBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueState.setVisibility(View.GONE);
                illegalOrderDetail_rlYuYueStateZanWei.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCodeBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueSuccessBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueExceptionNotice.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueSuccessNotice.setVisibility(View.GONE);
                illegalOrderDetail_rlInputEngineBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueExceptionNoticeBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCode.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlZhanWei.setVisibility(View.GONE);
                break;
            // State 3: three lines are blue and the fourth is gray. The success icon, success
            // block and three-working-day notice are shown, and code input is hidden.
            case 3://审核通过
                illegalOrderDetail_rlCircleFirst.setBackgroundResource(R.drawable.first_blue);
                illegalOrderDetail_rlCircleSecond.setBackgroundResource(R.drawable.second_blue);
                illegalOrderDetail_rlCircleThird.setBackgroundResource(R.drawable.third_gray);

                illegalOrderDetail_vLineFirst.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineSecond.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineThird.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineFourth.setBackgroundResource(R.color.Gray_DDDDDD);

                illegalOrderDetail_rlCheckState.setBackgroundResource(R.drawable.icon_shenhetongguo);
                illegalOrderDetail_llCheckReasonBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCodeBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCode.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlZhanWei.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueSuccessBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueState.setBackgroundResource(R.drawable.icon_yuyuechenggong);
                illegalOrderDetail_rlYuYueState.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueStateZanWei.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueExceptionNotice.setVisibility(View.GONE);
                illegalOrderDetail_tvYuYueSuccessNotice.setText("处理结果将在3个工作日内反馈给您，请耐心等待");
                illegalOrderDetail_llYuYueSuccessNotice.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlInputEngineBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueExceptionNoticeBlock.setVisibility(View.GONE);
                break;
            // State 4: the code field is cleared, the input row is swapped for the placeholder,
            // and the input block, failure icon and exception notice are shown.
            case 4://处理失败
                illegalOrderDetail_rlCircleFirst.setBackgroundResource(R.drawable.first_blue);
                illegalOrderDetail_rlCircleSecond.setBackgroundResource(R.drawable.second_blue);
                illegalOrderDetail_rlCircleThird.setBackgroundResource(R.drawable.third_gray);

                illegalOrderDetail_vLineFirst.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineSecond.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineThird.setBackgroundResource(R.color.Gray_DDDDDD);
                illegalOrderDetail_vLineFourth.setBackgroundResource(R.color.Gray_DDDDDD);

                illegalOrderDetail_rlCheckState.setBackgroundResource(R.drawable.icon_shenhetongguo);
                illegalOrderDetail_llCheckReasonBlock.setVisibility(View.GONE);
                illegalOrderDetail_etCode.setText("");
                illegalOrderDetail_rlInputCode.setVisibility(View.GONE);
                illegalOrderDetail_rlZhanWei.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlInputCodeBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueSuccessBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlYuYueState.setBackgroundResource(R.drawable.icon_yuyueshibai);
                illegalOrderDetail_rlYuYueState.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueStateZanWei.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueExceptionNotice.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueSuccessNotice.setVisibility(View.GONE);
                illegalOrderDetail_rlInputEngineBlock.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueExceptionNoticeBlock.setVisibility(View.GONE);
                break;
            // State 5: every circle and line is blue and the success icon and notice are shown.
            // This is the only state that shows the engine-number block.
            case 5://等待处理
                illegalOrderDetail_rlCircleFirst.setBackgroundResource(R.drawable.first_blue);
                illegalOrderDetail_rlCircleSecond.setBackgroundResource(R.drawable.second_blue);
                illegalOrderDetail_rlCircleThird.setBackgroundResource(R.drawable.third_blue);

                illegalOrderDetail_vLineFirst.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineSecond.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineThird.setBackgroundResource(R.color.Blue_118EEA);
                illegalOrderDetail_vLineFourth.setBackgroundResource(R.color.Blue_118EEA);

                illegalOrderDetail_rlCheckState.setBackgroundResource(R.drawable.icon_shenhetongguo);
                illegalOrderDetail_llCheckReasonBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCodeBlock.setVisibility(View.GONE);
                illegalOrderDetail_rlInputCode.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlZhanWei.setVisibility(View.GONE);
                illegalOrderDetail_llYuYueSuccessBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueState.setBackgroundResource(R.drawable.icon_yuyuechenggong);
                illegalOrderDetail_rlYuYueState.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlYuYueStateZanWei.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueExceptionNotice.setVisibility(View.GONE);
                illegalOrderDetail_tvYuYueSuccessNotice.setText("处理结果将在3个工作日内反馈给您，请耐心等待");
                illegalOrderDetail_llYuYueSuccessNotice.setVisibility(View.VISIBLE);
                illegalOrderDetail_rlInputEngineBlock.setVisibility(View.VISIBLE);
                illegalOrderDetail_llYuYueExceptionNoticeBlock.setVisibility(View.GONE);
                break;
            // Any other state value is treated as an internal error and closes the screen.
            default:
                Utils.show(this, getString(R.string.APPInsideError));
                try {
                    setNeedAlarm(false);
                } catch (Exception e) {
                }
                finish();
                break;
        }
        
        // The content container is shown after every state mapping, including the default branch
        // that is finishing.
        illegalOrderDetail_llContent.setVisibility(View.VISIBLE);
    }

    /**
     * 获取交通违法预约记录详情
     */
    private void getIllegalReservationDetailWebServer(final String sessionKey, final String illegalReservationId, boolean show) {
        // The flag stays set until this subscriber's onCompleted or onError runs, which blocks the
        // receiver from starting a second load.
        isRefresh = true;
        // User-started loads pass true. The reloads chained inside other requests' onNext pass
        // false and show no dialog of their own.
        if (show) {
            ShowProgressDialog(getString(R.string.Dialog_Notice),
                    "获取违法预约记录详情中，请耐心等待...", false);
        }
        // The call runs on the io scheduler and the callbacks run on the main thread, so every
        // callback below may touch views directly.
        new IllegalApplyHttpMethods().getIllegalApplyApiService()
                .getIllegalReservationDetail(sessionKey, illegalReservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalReservationDetailResponse>() {

                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed here only for a stream that ends normally. The
                        // error path dismisses it through handler message 0 or 1.
                        DismissProgressDialog();
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping() runs on its own thread so it stays off the main thread. A
                        // true result posts 1 (server error) and false posts 0 (no network).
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
                        // The flag is cleared at once, before the ping result reaches the handler.
                        isRefresh = false;
                    }

                    @Override
                    public void onNext(IllegalReservationDetailResponse data) {
                        // A null response or state means a server error. Constants.SUCCESS with
                        // data refreshes the screen, "9" hands over to SessionKeyInvalid, and any
                        // other state shows the server message or a default text.
                        if (data == null) {
                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                        } else {
                            String state = data.state;
                            if (state == null) {
                                Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                            } else {
                                if (state.equals(Constants.SUCCESS)) {
                                    if(data.data != null){
                                        refreshContent(data.data);
                                    }else{
                                        Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                } else if (state.equals("9")) {
                                    SessionKeyInvalid(IllegalOrderDetailActivity.this);
                                } else {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "获取违法预约记录详情失败！";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 处理确认
     */
    private void getIllegalWebServer(final String sessionKey, final String illegalReservationId, String engineNo) {
        // Success shows a toast and opens ApplyHandlingDetailsActivity with the same reservation
        // id and State "7", finishing this screen. Failures are reported the same way as in the
        // detail load.
        isRefresh = true;

        ShowProgressDialog(getString(R.string.Dialog_Notice),
                "处理确认中，请耐心等待…", false);
        new IllegalApplyHttpMethods().getIllegalApplyApiService()
                .getIllegal(sessionKey, illegalReservationId, engineNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                        isRefresh = false;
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
                        isRefresh = false;
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        if (data == null) {
                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                        } else {
                            String state = data.state;
                            if (state == null) {
                                Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                            } else {
                                if (state.equals(Constants.SUCCESS)) {
                                    Utils.show(IllegalOrderDetailActivity.this, "处理确认成功！");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("illegalReservationId", illegalReservationId);
                                    bundle.putString("State", "7");

                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }

                                    Global.goNextActivityAndFinish(IllegalOrderDetailActivity.this, ApplyHandlingDetailsActivity.class, bundle);
                                } else if (state.equals("9")) {
                                    SessionKeyInvalid(IllegalOrderDetailActivity.this);
                                } else {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "处理确认失败！";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 提交预约
     */
    private void queryIllegalReservationWebServer(final String sessionKey, final String illegalReservationId, String verificationCode) {
        // Success and state "3" both show the server message, or a default, and then reload the
        // detail without a dialog. Other non-"9" states only show the message.
        isRefresh = true;

        ShowProgressDialog(getString(R.string.Dialog_Notice),
                "提交预约处理中，请稍候...", false);
        new IllegalApplyHttpMethods().getIllegalApplyApiService()
                .queryIllegalReservation(sessionKey, illegalReservationId, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                        isRefresh = false;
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
                        isRefresh = false;
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        if (data == null) {
                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                        } else {
                            String state = data.state;
                            if (state == null) {
                                Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                            } else {
                                if (state.equals(Constants.SUCCESS)) {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "预约成功，处理结果将在三个工作日内反馈给您，请耐心等待";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                    // The reload subscribes from inside this onNext. This
                                    // subscriber's onCompleted still runs afterwards and dismisses
                                    // the submit dialog and clears isRefresh.
                                    getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, false);
                                } else if (state.equals("3")) {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "提交预约处理失败！";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                    getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, false);
                                } else if (state.equals("9")) {
                                    SessionKeyInvalid(IllegalOrderDetailActivity.this);
                                } else {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "提交预约处理失败！";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 重新获取认证码
     */
    private void getAgainVerificationCodeWebServer(final String sessionKey) {
        // Sends the current illegalReservationId field, not a parameter. This request never
        // touches isRefresh.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "重新获取验证码中，请耐心等待...", false);
        new IllegalApplyHttpMethods().getIllegalApplyApiService().getAgainVerificationCode(sessionKey, illegalReservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalApplyResponse>() {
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
                    public void onNext(IllegalApplyResponse data) {
                        if (data == null) {
                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                        } else {
                            String state = data.state;
                            IllegalApplyResponse.IllegalApply illegalApply = data.data;
                            if (state == null) {
                                Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                            } else {
                                // Both success and state "2" need a non-empty returned id, which
                                // replaces the current one and starts the countdown at 120.
                                // Success also shows a toast; "2" shows none but reloads the
                                // detail for the new id.
                                if (state.equals(Constants.SUCCESS)) {

                                    if (illegalApply == null) {
                                        Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                                    } else {
                                        String id = illegalApply.illegalReservationId;
                                        if (id == null || id.equals("")) {
                                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                                        } else {
                                            Utils.show(IllegalOrderDetailActivity.this, "获取验证码成功！");
                                            // Later submits and confirms use this id, not the one
                                            // the screen was opened with.
                                            illegalReservationId = id;
                                            reGetCode = true;
                                            durationTime = 0;
                                            illegalOrderDetail_rlReGetCode.setBackgroundResource(R.drawable.bt_rectangle_fill_gray_cccccc);
                                            illegalOrderDetail_tvTimeCount.setText("重新获取(" + (120 - durationTime) + ")");
                                            illegalOrderDetail_tvTimeCount.setTextColor(ContextCompat.getColor(IllegalOrderDetailActivity.this, R.color.Gray_666666));
                                            // Posts the first tick a second from now; the handler
                                            // re-posts each tick after that.
                                            myHandler.sendEmptyMessageDelayed(REGETCODE, 1000);
                                        }
                                    }

                                } else if (state.equals("2")) {
                                    if (illegalApply == null) {
                                        Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                                    } else {
                                        String id = illegalApply.illegalReservationId;
                                        if (id == null || id.equals("")) {
                                            Utils.show(IllegalOrderDetailActivity.this, getString(R.string.Wrong_WebService));
                                        } else {
                                            illegalReservationId = id;
                                            reGetCode = true;
                                            durationTime = 0;
                                            illegalOrderDetail_rlReGetCode.setBackgroundResource(R.drawable.bt_rectangle_fill_gray_cccccc);
                                            illegalOrderDetail_tvTimeCount.setText("重新获取(" + (120 - durationTime) + ")");
                                            illegalOrderDetail_tvTimeCount.setTextColor(ContextCompat.getColor(IllegalOrderDetailActivity.this, R.color.Gray_666666));
                                            myHandler.sendEmptyMessageDelayed(REGETCODE, 1000);
                                            getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, false);
                                        }
                                    }
                                } else if (state.equals("9")) {// sessionKey异常
                                    SessionKeyInvalid(IllegalOrderDetailActivity.this);
                                } else {
                                    String errmsg = data.message;
                                    if (errmsg == null || errmsg.equals("")) {
                                        errmsg = "获取验证码失败！";
                                    }
                                    Utils.show(IllegalOrderDetailActivity.this, errmsg);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Taps are ignored while the countdown runs. The flag is only set after a successful response,
     * not when the request is sent.
     */
    @OnClick(R.id.illegalOrderDetail_rlReGetCode)
    public void onReGetCodeClick() {
        if (!reGetCode) {
            getAgainVerificationCodeWebServer(sessionKey);
        }
    }

    /**
     * Closes the screen the same way as the error paths: setNeedAlarm(false), then finish.
     */
    @OnClick(R.id.illegalOrderDetail_rlBackBt)
    public void onBackClick(){
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * The code is trimmed, so input made only of spaces counts as empty and shows a prompt without
     * sending a request.
     */
    @OnClick(R.id.illegalOrderDetail_rlYuYueSubmit)
    public void onYuYueSubmitClick(){
        String verificationCode = illegalOrderDetail_etCode.getText().toString().trim();
        if (verificationCode.equals("")){
            Utils.show(this, "请输入验证码！");
        }else{
            queryIllegalReservationWebServer(sessionKey,illegalReservationId,verificationCode);
        }
    }

    /**
     * Empty or whitespace-only input shows a prompt; otherwise the trimmed engine number is sent
     * with the current id.
     */
    @OnClick(R.id.illegalOrderDetail_rlDealConfirmSubmit)
    public void onDealConfirmSubmitClick(){
        String engineNo = illegalOrderDetail_etEngineNo.getText().toString().trim();
        if (engineNo.equals("")){
            Utils.show(this, "请输入发动机号！");
        }else{
            getIllegalWebServer(sessionKey,illegalReservationId,engineNo);
        }
    }

    /**
     * The pull spinner is closed at once, and the dialog from the reload shows progress instead.
     * This path does not check isRefresh.
     */
    @Override
    public void onRefresh(AbsRefreshLayout absRefreshLayout) {
        illegalOrderDetail_nestRefreshLayout.onLoadFinished();
        getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, true);
    }

    /**
     * Load-more is disabled in initView, so this only closes the layout if it is called anyway.
     */
    @Override
    public void onLoading(AbsRefreshLayout absRefreshLayout) {
        illegalOrderDetail_nestRefreshLayout.onLoadFinished();
    }

    /**
     * An inner class, so onReceive writes the activity's illegalReservationId and starts loads
     * with its sessionKey. The receiver field always refers to this instance.
     */
    class IllegalOrderDetailHelper extends BroadcastReceiver {

        Context context = null;
        IllegalOrderDetailHelper receiver;

        public IllegalOrderDetailHelper(Context context) {
            this.context = context;
            this.receiver = this;
        }

        public void registerAction(String action) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // Only the action passed in is accepted. The activity passes its own class-qualified
            // action string.
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The id is replaced even when the reload below is skipped, so the next request uses
            // it. A missing extra makes getStringExtra return null.
            illegalReservationId = intent.getStringExtra("illegalReservationId");
            // While another detail, submit or confirm request is in flight, the broadcast only
            // updates the id.
            if (!isRefresh) {
                getIllegalReservationDetailWebServer(sessionKey, illegalReservationId, true);
            }
        }
    }

    /**
     * The color lookup uses the activity directly; the stored context is not read.
     */
    private class MyClickText extends ClickableSpan {

        private Context context;

        public MyClickText(Context context) {
            this.context = context;
        }

        /**
         * The span text is drawn in the blue used for the progress track, with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(IllegalOrderDetailActivity.this, R.color.Blue_118EEA));   //设置字体颜色
            ds.setUnderlineText(false);          //不显示下划线
        }

        @Override
        public void onClick(View v) {
            // The span is attached only to the check-reason text view, so that id is the one
            // expected here. Two named activities are destroyed first. If ApplyActivity still
            // exists this screen just finishes; otherwise ApplyActivity is opened and this screen
            // finishes.
            switch (v.getId()){
                case R.id.illegalOrderDetail_tvCheckReason:
                    BaseApplication.destroyActivity("module.illegalOrder.IllegalApplyRecordActivity");
                    BaseApplication.destroyActivity("module.illegalOrder.ApplySubmitActivity");
                    if (BaseApplication.isActivityExist("module.illegalOrder.ApplyActivity")) {
                        try {
                            setNeedAlarm(false);
                        } catch (Exception e) {
                        }

                        IllegalOrderDetailActivity.this.finish();
                    } else {
                        try {
                            setNeedAlarm(false);
                        } catch (Exception e) {
                        }
                        Global.goNextActivityAndFinish(IllegalOrderDetailActivity.this, ApplyActivity.class, null);
                    }
                    break;
            }
        }
    }

}
