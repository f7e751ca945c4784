/*
 * Runs the screen where a user applies online to handle traffic violations: it collects a plate
 * number, engine number and phone number, checks them, and submits them through
 * IllegalApplyHttpMethods. On creation it also asks the main API whether the user already has an
 * unfinished reservation. If so, it shows a confirm dialog whose button opens a detail screen for
 * that reservation. Two pieces of state steer the form: the personal/company choice, held in
 * isPrivate and personalSelected, and carNoType, which sets both the plate length cap and the flag
 * sent to the server. Replies are handled on the main thread, and a failed submission is
 * classified by a ping on a worker thread and reported through myHandler.
 */
package cn.galberex.module.illegalOrder;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.IllegalApplyResponse;
import cn.galberex.response.IsInformResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are injected by ButterKnife, so none of the annotated fields may be touched before bind
 * runs in onCreate.
 */
public class ApplyActivity extends BaseActivity {

    @BindView(R.id.apply_tvPersonalCar)
    TextView apply_tvPersonalCar;
    @BindView(R.id.apply_vPersonalCarSelected)
    View apply_vPersonalCarSelected;
    @BindView(R.id.apply_tvCompanyCar)
    TextView apply_tvCompanyCar;
    @BindView(R.id.apply_vCompanyCarSelected)
    View apply_vCompanyCarSelected;
    @BindView(R.id.apply_rlRegister)
    RelativeLayout apply_rlRegister;
    @BindView (R.id.apply_tvCarNoType)
    TextView apply_tvCarNoType;
    @BindView (R.id.apply_tvNotice)
    TextView apply_tvNotice;
    @BindView (R.id.apply_etCarNo)
    EditText apply_etCarNo;
    @BindView (R.id.apply_rlCarNoCancel)
    RelativeLayout apply_rlCarNoCancel;
    @BindView (R.id.apply_etEngineNo)
    EditText apply_etEngineNo;
    @BindView (R.id.apply_rlEngineNoCancel)
    RelativeLayout apply_rlEngineNoCancel;
    @BindView (R.id.apply_etPhoneNo)
    EditText apply_etPhoneNo;
    @BindView (R.id.apply_rlPhoneNoCancel)
    RelativeLayout apply_rlPhoneNoCancel;
    @BindView (R.id.apply_llDaiMaBlock)
    LinearLayout apply_llDaiMaBlock;
    @BindView (R.id.apply_etDaMa)
    EditText apply_etDaMa;
    @BindView (R.id.apply_rlDaiMaCancel)
    RelativeLayout apply_rlDaiMaCancel;
    //选择车牌类型背景板
    @BindView (R.id.apply_rlSelectCarTypeBG)
    RelativeLayout apply_rlSelectCarTypeBG;
    @BindView (R.id.apply_rlSelectColorFirst)
    RelativeLayout apply_rlSelectColorFirst;
    @BindView (R.id.apply_tvSelectColorFirst)
    TextView apply_tvSelectColorFirst;
    @BindView (R.id.apply_rlSelectColorSecond)
    RelativeLayout apply_rlSelectColorSecond;
    @BindView (R.id.apply_tvSelectColorSecond)
    TextView apply_tvSelectColorSecond;

    /**
     * One dialog instance is built once in initNotice and reused. The pending-reservation reply
     * only relabels its texts and shows it, and onPause dismisses it.
     */
    private MaterialDialog dialogShow;

    //获取缓存的用户信息
    private String sessionKey;

    private int whichContent = 0;

    private boolean isPause = false;

    //用户的提示内容
    public IsInformResponse.IsInform isInform = null;

    //记住之前选中的是哪个，当都都没有选中的时候
    private boolean personalSelected = true;
    //车牌类型 0:蓝牌 1:新能源
    private int carNoType = 0;

    //true:私车  false:公车
    private boolean isPrivate = true;

    /**
     * Receives what 0 (network unreachable) and 1 (service error) from the submission's error
     * thread, and turns them into toasts on the handler's thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Kept only so onDestroy can cancel the pending-reservation request if the screen goes away
     * before the reply arrives.
     */
    private Subscription isInformSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

        // Must precede initView, because initView attaches listeners to the bound views and would
        // hit null fields otherwise.
        ButterKnife.bind(this);

        initView();

        // Passes the cached session key and a fixed code to a base-class method; it runs once per
        // creation, not on every resume.
        addFunAccessWebServer(Global.getSessionKey(this), "1200");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so onApplyClick submits with whatever key is cached when the
        // user returns to the screen.
        sessionKey = Global.getSessionKey(this);

        // Paired with onPageEnd in onPause, so the analytics page span covers only the time the
        // screen is in the foreground.
        TCAgent.onPageStart(this, "交通违法处理网上预约首页");

        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, "交通违法处理网上预约首页");

        // Dismissing here keeps a showing dialog from being tied to a paused screen. It is shown
        // again only if a new pending-reservation reply arrives.
        if (dialogShow != null && dialogShow.isShowing()) {
            dialogShow.dismiss();
        }

        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels only the pending-reservation request. Unsubscribing stops onNext from touching
        // views of a destroyed activity.
        if (isInformSubscription != null && !isInformSubscription.isUnsubscribed()) {
            isInformSubscription.unsubscribe();
        }
    }

    /**
     * 描述：初始化控件
     */
    private void initView() {

        // Both handled cases also close the progress dialog opened by getIllegalApplyWebServer,
        // because on error onCompleted never runs to close it.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0:
                        Utils.show(ApplyActivity.this, getString(R.string.Wrong_Network));

                        DismissProgressDialog();
                        break;

                    case 1:
                        Utils.show(ApplyActivity.this, getString(R.string.Wrong_WebService));

                        DismissProgressDialog();
                        break;

                    default:
                        break;
                }
            }
        });

        // Each watcher toggles its field's clear button so the button is visible exactly when the
        // field holds text. This plate watcher also rewrites the text.
        apply_etCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    apply_rlCarNoCancel.setVisibility(View.GONE);
                }
                else {
                    apply_rlCarNoCancel.setVisibility(View.VISIBLE);
                }

                // The watcher removes itself before calling setText and re-adds itself afterwards.
                // Otherwise each setText would fire onTextChanged again and recurse.
                apply_etCarNo.removeTextChangedListener(this);

                apply_etCarNo.setText(s.toString().toUpperCase());
                // The length cap depends on the plate type. A blue plate (carNoType 0) keeps at
                // most five characters, and a new-energy plate keeps six. For example, typing
                // "123456" as a blue plate leaves "12345" with the cursor at 5.
                if(carNoType == 0){
                    if(s.length() > 5){
                        apply_etCarNo.setText(s.toString().substring(0,5));
                        apply_etCarNo.setSelection(5);
                    }else{
                        // When no trimming is needed, the cursor is moved to the end, because the
                        // setText above would otherwise reset it.
                        apply_etCarNo.setSelection(s.toString().length());
                    }
                }else{
                    if(s.length() > 6){
                        apply_etCarNo.setText(s.toString().substring(0,6));
                        apply_etCarNo.setSelection(6);
                    }else{
                        apply_etCarNo.setSelection(s.toString().length());
                    }
                }

                apply_etCarNo.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each field's focus listener rewrites the shared notice line. The plate field picks its
        // text from personalSelected, so the hint matches the current owner type.
        apply_etCarNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(personalSelected){
                        apply_tvNotice.setText("*限机动车所有人为个人名下非营运福州籍小型汽车");
                    }
                    else{
                        apply_tvNotice.setText("*限单位车辆使用性质为非营运福州籍车辆");
                    }
                }
            }
        });

        // The engine, phone and code fields only toggle their clear buttons. They are not
        // reformatted, and their length is not capped while typing.
        apply_etEngineNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    apply_rlEngineNoCancel.setVisibility(View.GONE);
                }
                else {
                    apply_rlEngineNoCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        apply_etEngineNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    apply_tvNotice.setText("*输入完整的发动机号");
                }
            }
        });

        apply_etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    apply_rlPhoneNoCancel.setVisibility(View.GONE);
                }
                else{
                    apply_rlPhoneNoCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        apply_etPhoneNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    apply_tvNotice.setText("*必须为福州车管系统中登记的手机号");
                }
            }
        });

        apply_etDaMa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    apply_rlDaiMaCancel.setVisibility(View.GONE);
                }
                else {
                    apply_rlDaiMaCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        apply_etDaMa.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    apply_tvNotice.setText("*输入社会信用代码后六位");
                }
            }
        });

        // Must run before getIsInformWebServer, because the reply handler relabels and shows the
        // dialog built in initNotice and skips everything if it is still null.
        initNotice();

        // Read here as well as in onResume, because initView runs from onCreate before the first
        // onResume has set the field.
        sessionKey = Global.getSessionKey(ApplyActivity.this);
        getIsInformWebServer(sessionKey);
    }

    /**
     * 描述：初始化提示对话框的显示
     */
    private void initNotice(){
        // The dialog is built but not shown. The dialog_confirm layout supplies the hint text and
        // the cancel and confirm buttons that are looked up below.
        dialogShow = new MaterialDialog.Builder(ApplyActivity.this)
                .backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
                .customView(R.layout.dialog_confirm, false)
                .theme(Theme.LIGHT)
                .build();

        View customView = dialogShow.getCustomView();

        RelativeLayout dialogConfirm_rlCancel = (RelativeLayout) customView.findViewById(R.id.dialogConfirm_rlCancel);
        dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow.dismiss();
            }
        });

        RelativeLayout dialogConfirm_rlConfirm = (RelativeLayout) customView.findViewById(R.id.dialogConfirm_rlConfirm);
        dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before routing, so it is not left showing over the screen that
                // is opened next.
                dialogShow.dismiss();

                // isInform is assigned only by the pending-reservation reply, and the dialog is
                // shown only after that assignment. So by the time this button can be pressed the
                // field holds the reply data.
                if(isInform.isInform){
                    // Routes on the same state value used when labelling the dialog. State "5"
                    // opens IllegalOrderDetailActivity, and any other state opens
                    // ApplyHandlingDetailsActivity. Both receive the reservation id under the key
                    // "illegalReservationId".
                    if(isInform.state.equals("5")){
                        Bundle bundle = new Bundle();
                        bundle.putString("illegalReservationId", isInform.illegalReservationId);

                        //停止定时器
                        try{
                            // Any exception from stopping the timer is swallowed, so navigation
                            // still happens even if setNeedAlarm throws.
                            setNeedAlarm(false);
                        }catch (Exception ex){}

                        Global.goNextActivity(ApplyActivity.this, IllegalOrderDetailActivity.class, bundle);
                    }
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("illegalReservationId", isInform.illegalReservationId);

                        //停止定时器
                        try{
                            setNeedAlarm(false);
                        }catch (Exception ex){}

                        Global.goNextActivity(ApplyActivity.this, ApplyHandlingDetailsActivity.class, bundle);
                    }
                }
                else{
                    Utils.show(ApplyActivity.this, getString(R.string.APPInsideError));
                }
            }
        });
    }

    /**
     * 描述：初始化输入框
     */
    private void editTextInit(){
        // Clearing each field fires its watcher, which hides that field's clear button. Callers
        // therefore need no separate step to hide the buttons.
        apply_etCarNo.setText("");
        apply_etEngineNo.setText("");
        apply_etPhoneNo.setText("");
        apply_etDaMa.setText("");
    }

    /**
     * 描述：首页网页获取用户是否有未处理信息服务
     */
    private void getIsInformWebServer(String sessionKey){
        // Subscribes on the io scheduler and delivers on the main thread, so onNext can update
        // views directly. Errors are ignored here, so a failed check simply shows no dialog.
        Observable<IsInformResponse> observable = getMainHttpMethods().getApiService()
                .getIsInform(sessionKey);

        isInformSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsInformResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IsInformResponse isInformResponse) {
                        if (isInformResponse != null) {
                            String state = isInformResponse.state;
                            if(state != null){
                                // The dialog appears only when the reply succeeds, carries data,
                                // and that data has isInform set to true. Any other successful
                                // reply leaves the screen unchanged.
                                if (state.equals(Constants.SUCCESS)) {
                                    isInform = isInformResponse.data;
                                    if(isInform != null){
                                        if(isInform.isInform){
                                            // State "5" labels the dialog for viewing a new
                                            // result, and every other state labels it for signing.
                                            // The confirm handler in initNotice branches on the
                                            // same value.
                                            if(isInform.state.equals("5")){
                                                if(null != dialogShow){
                                                    View customView = dialogShow.getCustomView();

                                                    if(customView != null){
                                                        // Sets the label of the confirm button: the view id
                                                        // looked up is the confirm text, whatever the local
                                                        // variable is named.
                                                        TextView dialogConfirm_tvCancel = (TextView) customView.findViewById(R.id.dialogConfirm_tvConfirm);
                                                        dialogConfirm_tvCancel.setText("去查看");

                                                        TextView dialogConfirm_tvHint = (TextView) customView.findViewById(R.id.dialogConfirm_tvHint);
                                                        dialogConfirm_tvHint.setText("您有新的违法处理结果未查看");

                                                        //停止定时器
                                                        try{
                                                            setNeedAlarm(false);
                                                        }catch (Exception ex){}

                                                        dialogShow.show();
                                                    }
                                                }
                                            }
                                            else{
                                                if(null != dialogShow){
                                                    View customView = dialogShow.getCustomView();

                                                    if(customView != null){
                                                        TextView dialogConfirm_tvCancel = (TextView) customView.findViewById(R.id.dialogConfirm_tvConfirm);
                                                        dialogConfirm_tvCancel.setText("去签收");

                                                        TextView dialogConfirm_tvHint = (TextView) customView.findViewById(R.id.dialogConfirm_tvHint);
                                                        dialogConfirm_tvHint.setText("您有违法处理结果未签收");

                                                        //停止定时器
                                                        try{
                                                            setNeedAlarm(false);
                                                        }catch (Exception ex){}

                                                        dialogShow.show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else if (state.equals("9")){
                                    SessionKeyInvalid(ApplyActivity.this);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 描述：首页网页网上预约申请服务
     */
    private void getIllegalApplyWebServer(String sessionKey, String engineNO, String carNo, String phone, String withPhoto,
                                          String isSpecial, String flag){
        // Opened as a blocking progress dialog. It is closed by onCompleted on success or by the
        // handler after onError, so every exit path has to reach one of them.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "提交申请审核中，请耐心等待...", false);

        new IllegalApplyHttpMethods()
                .getIllegalApplyApiService()
                .getIllegalApply(sessionKey, engineNO, carNo, phone, withPhoto, isSpecial, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IllegalApplyResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext returns, so on success the progress dialog closes even
                        // when onNext has already started the next activity.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread so that network work stays off the main
                        // thread. The result goes back through myHandler rather than updating
                        // views from this worker thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A reachable network means the failure came from the service
                                // (message 1); an unreachable one means a connection problem
                                // (message 0).
                                if (Utils.ping()) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(IllegalApplyResponse illegalApplyResponse) {
                        if (illegalApplyResponse != null) {
                            String state = illegalApplyResponse.state;
                            if(state != null){
                                if (state.equals(Constants.SUCCESS)) {
                                    IllegalApplyResponse.IllegalApply illegalApply = illegalApplyResponse.data;
                                    if ((illegalApply == null)) {
                                        Utils.show(ApplyActivity.this, getString(R.string.Wrong_WebService));
                                    } else {
                                        String illegalReservationId = illegalApply.illegalReservationId;
                                        // Only a non-empty reservation id counts as success. A
                                        // null or empty id is reported as a service error, and the
                                        // user stays on the form.
                                        if ((illegalReservationId != null) && !illegalReservationId.equals("")) {
                                            Utils.show(ApplyActivity.this, "提交申请成功！");

                                            Bundle bundle = new Bundle();
                                            bundle.putString("illegalReservationId", illegalReservationId);

                                            //停止定时器
                                            try{
                                                setNeedAlarm(false);
                                            }catch (Exception ex){}

                                            // Finishes this screen after opening the submit
                                            // screen, so going back does not return to the
                                            // filled-in form.
                                            Global.goNextActivityAndFinish(ApplyActivity.this, ApplySubmitActivity.class, bundle);
                                        } else {
                                            Utils.show(ApplyActivity.this, getString(R.string.Wrong_WebService));
                                        }
                                    }
                                }
                                else if (state.equals("9")){
                                    SessionKeyInvalid(ApplyActivity.this);
                                }
                                else{
                                    // Any other state shows the server's message if it has one,
                                    // and otherwise a generic submission-failed toast.
                                    String message = illegalApplyResponse.message;
                                    if(message != null && !message.equals("")){
                                        Utils.show(ApplyActivity.this, message);
                                    }
                                    else{
                                        Utils.show(ApplyActivity.this, "提交申请失败！");
                                    }
                                }
                            }
                            else {
                                Utils.show(ApplyActivity.this, getString(R.string.Wrong_WebService));
                            }
                        }
                        else{
                            Utils.show(ApplyActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    /**
     * 描述：点击后退，结束当前activity
     */
    @OnClick (R.id.apply_rlBack)
    public void onBackClick(View view){
        // Hides the soft keyboard before leaving so it does not stay open over the previous
        // screen.
        hideInput(view);

        //停止定时器
        try{
            setNeedAlarm(false);
        }catch (Exception ex){}

        finish();
    }

    /**
     * 描述：跳转至历史记录页面
     */
    @OnClick (R.id.apply_rlToHistory)
    public void onHistoryClick(View view){
        hideInput(view);

        //停止定时器
        try{
            setNeedAlarm(false);
        }catch (Exception ex){}

        Global.goNextActivity(this, IllegalApplyRecordActivity.class, null);
    }

    /**
     * 描述：清空车牌号
     */
    @OnClick (R.id.apply_rlCarNoCancel)
    public void onCarNoCancelClick(){
        // Clearing the text fires the plate watcher, which hides this clear button again.
        apply_etCarNo.setText("");
    }

    /**
     * 描述：清空发动机号
     */
    @OnClick (R.id.apply_rlEngineNoCancel)
    public void onEngineNoCancelClick(){
        apply_etEngineNo.setText("");
    }

    /**
     * 描述：清空手机号
     */
    @OnClick (R.id.apply_rlPhoneNoCancel)
    public void onPhoneNoCancelClick(){
        apply_etPhoneNo.setText("");
    }

    /**
     * 描述：清空代码
     */
    @OnClick (R.id.apply_rlDaiMaCancel)
    public void onDaiMaCancelClick(){
        apply_etDaMa.setText("");
    }


    /**
     * 描述：点击申请
     */
    @OnClick (R.id.apply_rlApply)
    public void onApplyClick(){
        // The plate is upper-cased again here, so the submitted value is upper case even if the
        // field's text was not.
        String carNo = apply_etCarNo.getText().toString().trim().toUpperCase();
        String engineNo = apply_etEngineNo.getText().toString().trim();
        String phoneNo = apply_etPhoneNo.getText().toString().trim();

        // Checks run in order and only the first failure is shown. Plates shorter than five
        // characters and phones shorter than eleven are rejected, but longer input passes these
        // checks.
        if(carNo.equals("")){
            Utils.show(ApplyActivity.this, "请输入车牌号！");
        }
        else if(carNo.length() < 5){
            Utils.show(ApplyActivity.this, "车牌号位数错误！");
        }
        else if(engineNo.equals("")){
            Utils.show(ApplyActivity.this, "请输入发动机号！");
        }
        else if(phoneNo.equals("")){
            Utils.show(ApplyActivity.this, "请输入手机号！");
        }
        else if(phoneNo.length() < 11){
            Utils.show(ApplyActivity.this, "请输入正确的手机号！");
        }
        else{
            // The two calls differ only in withPhoto: "" for a personal car and "1" for a company
            // car. isSpecial is always "". For example, a personal blue plate typed as "12345" is
            // sent as carNo "A12345", flag "02", withPhoto "".
            if(personalSelected){
                // carNoType chooses the flag: 0 (blue) sends "02" and 1 (new energy) sends "52".
                // The plate is always sent with "A" in front of the typed characters.
                getIllegalApplyWebServer(sessionKey, engineNo, "A" + carNo, phoneNo, "", "", carNoType == 0 ? "02" : "52");
            }
            else{
                getIllegalApplyWebServer(sessionKey, engineNo, "A" + carNo, phoneNo, "1", "", carNoType == 0 ? "02" : "52");
            }
        }
    }

    /**
     * 描述：选择个人车牌
     */
    @OnClick (R.id.apply_rlPersonalCar)
    public void onPersonalCarClick(){
        // Acts only when switching from company to personal, so tapping the tab that is already
        // selected keeps the typed input.
        if(!isPrivate){
            // Switching owner type resets the plate type to blue, which also closes the plate-type
            // picker. Only then are the fields cleared, so the five-character cap applies to new
            // input.
            onSelectColorFirstClick();
            isPrivate = true;

            editTextInit();

            personalSelected = true;

            apply_tvPersonalCar.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EF));
            apply_tvCompanyCar.setTextColor(ContextCompat.getColor(this, R.color.Black_333333));

            apply_vPersonalCarSelected.setVisibility(View.VISIBLE);
            apply_vCompanyCarSelected.setVisibility(View.GONE);

            if(apply_etCarNo.isFocused()){
                apply_tvNotice.setText("*限机动车所有人为个人名下非营运福州籍小型车辆");
            }

            // The personal layout hides the company registration entry. The code block stays
            // hidden for both owner types.
            apply_rlRegister.setVisibility(View.GONE);
            apply_llDaiMaBlock.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：选择公司车牌
     */
    @OnClick (R.id.apply_rlCompanyCar)
    public void onCompanyCarClick(){
        // Acts only when switching from personal to company, and mirrors onPersonalCarClick with
        // the colours and visibilities swapped.
        if(isPrivate){
            onSelectColorFirstClick();
            isPrivate = false;

            editTextInit();

            personalSelected = false;

            apply_tvPersonalCar.setTextColor(ContextCompat.getColor(this, R.color.Black_333333));
            apply_tvCompanyCar.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EF));

            apply_vPersonalCarSelected.setVisibility(View.GONE);
            apply_vCompanyCarSelected.setVisibility(View.VISIBLE);

            if(apply_etCarNo.isFocused()){
                apply_tvNotice.setText("*限单位车辆使用性质为非营运福州籍车辆");
            }

            // Only company mode shows the entry to the company registration screen.
            apply_rlRegister.setVisibility(View.VISIBLE);
            apply_llDaiMaBlock.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：跳转至单位登记页面
     */
    @OnClick (R.id.apply_rlRegister)
    public void onRegisterClick(){
        //停止定时器
        try{
            // Any exception from stopping the timer is swallowed, so the registration screen still
            // opens.
            setNeedAlarm(false);
        }catch (Exception ex){}

        Global.goNextActivity(ApplyActivity.this, RegisterApplyActivity.class, null);
    }

    /**
     * 描述：弹出来选择车牌颜色类型
     */
    @OnClick (R.id.apply_rlCarNoType)
    public void onCarNoTypeClick(){
        // isShown also requires every ancestor to be visible, so the overlay is set visible only
        // when it is not already on screen.
        if(!apply_rlSelectCarTypeBG.isShown()){
            apply_rlSelectCarTypeBG.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 描述：收起选择的框，且点击选择的空白进入时也收起选择框
     */
    @OnClick (R.id.apply_rlSelectCarTypeBG)
    public void onSelectCarTypeBGClick(){
        // Used both as the click handler for the overlay's empty area and as a helper, so picking
        // a colour also closes the picker.
        if(apply_rlSelectCarTypeBG.isShown()){
            apply_rlSelectCarTypeBG.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：点击蓝牌
     */
    @OnClick (R.id.apply_rlSelectColorFirst)
    public void onSelectColorFirstClick(){
        onSelectCarTypeBGClick();

        // Restyles only when the type actually changes. The other option's background is cleared
        // by passing resource 0. Text already typed is not trimmed here; the new cap applies on
        // the next edit.
        if(carNoType != 0){
            carNoType = 0;

            apply_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            apply_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));

            apply_rlSelectColorSecond.setBackgroundResource(0);
            apply_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            apply_tvCarNoType.setText("蓝色车牌");
        }
    }

    /**
     * 描述：点击新能源
     */
    @OnClick (R.id.apply_rlSelectColorSecond)
    public void onSelecColorSecondClick(){
        onSelectCarTypeBGClick();

        // Mirrors onSelectColorFirstClick for the new-energy type, which raises the plate cap to
        // six characters and the submitted flag to "52".
        if(carNoType != 1){
            carNoType = 1;

            apply_rlSelectColorFirst.setBackgroundResource(0);
            apply_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            apply_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            apply_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));

            apply_tvCarNoType.setText("新能源小车");
        }
    }
}
