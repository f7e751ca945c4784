/*
 * Collects a fee-check application (applicant name, ID card number, phone, plate number, plate
 * color, processing date and quantity) and submits it to the server. Three overlay panels
 * (province grid, plate-color picker, calendar) are shown over the form and hidden by selection,
 * back navigation or background taps. Their choices are kept in fields that onCommitClick reads,
 * together with the text fields. A failed request posts a message code to myHandler, whose
 * listener (set in initView) dismisses the progress dialog and shows the error. A successful
 * submit opens the application list and finishes this screen.
 */
package cn.galberex.module.checkFee;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckFeeApplyActivity extends BaseActivity {
    @BindView(R.id.checkFeeApply_rlNameCancel)
    RelativeLayout checkFeeApply_rlNameCancel;
    @BindView(R.id.checkFeeApply_rlIDCardCancel)
    RelativeLayout checkFeeApply_rlIDCardCancel;
    @BindView(R.id.checkFeeApply_rlPhoneCancel)
    RelativeLayout checkFeeApply_rlPhoneCancel;
    @BindView(R.id.checkFeeApply_rlCarNOCancel)
    RelativeLayout checkFeeApply_rlCarNOCancel;
    @BindView(R.id.checkFeeApply_rlDealNumberCancel)
    RelativeLayout checkFeeApply_rlDealNumberCancel;

    @BindView(R.id.checkFeeApply_etName)
    EditText checkFeeApply_etName;
    @BindView(R.id.checkFeeApply_etIDCard)
    EditText checkFeeApply_etIDCard;
    @BindView(R.id.checkFeeApply_etPhone)
    EditText checkFeeApply_etPhone;
    @BindView(R.id.checkFeeApply_etCarNO)
    EditText checkFeeApply_etCarNO;
    @BindView(R.id.checkFeeApply_etDealNo)
    EditText checkFeeApply_etDealNo;
    @BindView(R.id.checkFeeApply_tvTime)
    TextView checkFeeApply_tvTime;


    @BindView(R.id.checkFeeApply_tvCarProvince)
    TextView checkFeeApply_tvCarProvince;
    @BindView(R.id.checkFeeApply_tvCarNoColor)
    TextView checkFeeApply_tvCarNoColor;
    @BindView(R.id.checkFeeApply_rlProvinceChoose)
    RelativeLayout checkFeeApply_rlProvinceChoose;
    @BindView(R.id.checkFeeApply_rlSelectCarNoColor)
    RelativeLayout checkFeeApply_rlSelectCarNoColor;
    @BindView(R.id.checkFeeApply_rlSelectColorFirst)
    RelativeLayout checkFeeApply_rlSelectColorFirst;
    @BindView(R.id.checkFeeApply_rlSelectColorSecond)
    RelativeLayout checkFeeApply_rlSelectColorSecond;
    @BindView(R.id.checkFeeApply_rlSelectColorThird)
    RelativeLayout checkFeeApply_rlSelectColorThird;

    @BindView(R.id.checkFeeApply_tvSelectColorFirst)
    TextView checkFeeApply_tvSelectColorFirst;
    @BindView(R.id.checkFeeApply_tvSelectColorSecond)
    TextView checkFeeApply_tvSelectColorSecond;
    @BindView(R.id.checkFeeApply_tvSelectColorThird)
    TextView checkFeeApply_tvSelectColorThird;
    @BindView(R.id.checkFeeApply_recyclerViewProvince)
    RecyclerView checkFeeApply_recyclerViewProvince;
    @BindView(R.id.checkFeeApply_rlCalendarViewBlock)
    RelativeLayout checkFeeApply_rlCalendarViewBlock;
    @BindView(R.id.checkFeeApply_calendarView)
    CalendarPickerView checkFeeApply_calendarView;


    /**
     * Read again in every onResume rather than once in onCreate, so a key refreshed while another
     * screen was in front is the one sent with the next submit.
     */
    private String sessionKey;
    private String whichSelected = "02";//车牌颜色编码：02蓝色，01黄色，03绿色
    /**
     * Index into the province list built in initView; counting from 0, position 18 is ("闽", "福建").
     * Moving entries in that list changes which province this index means.
     */
    private int provinceSelected = 18;//默认选中福建
    private ProvinceAdapter provinceAdapter;
    /**
     * Stays null until a date is accepted in the calendar listener; onCommitClick formats it for
     * the request.
     */
    private Date selectedDate = null;

    /**
     * Receives the error codes posted from the background thread in addCheckAccountWebServer's
     * onError and hands them to the listener registered in initView.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler: 1 means the ping succeeded, so the service failed; 2 means the
     * ping failed, so the network is down.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_fee_apply);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionKey = Global.getSessionKey(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes at most one overlay per press, checked in a fixed order: province grid, then
     * color picker, then calendar. The screen finishes only when none of them is showing.
     * Returning true consumes the key, so the default back handling never runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //覆盖物理返回键：先关闭弹出的面板，没有面板时直接返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkFeeApply_rlProvinceChoose.isShown()){
                checkFeeApply_rlProvinceChoose.setVisibility(View.GONE);
            } else if (checkFeeApply_rlSelectCarNoColor.isShown()) {
                checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
            } else if (checkFeeApply_rlCalendarViewBlock.isShown()) {
                checkFeeApply_rlCalendarViewBlock.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Must run after ButterKnife.bind in onCreate, because every view field it touches is injected
     * there.
     */
    private void initView() {
        // Both error branches dismiss the progress dialog here, because an Rx subscriber gets
        // onError instead of onCompleted, so the dismiss in onCompleted never runs on failure.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(CheckFeeApplyActivity.this, getString(R.string.Wrong_WebService));
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(CheckFeeApplyActivity.this, getString(R.string.Wrong_Network));
                        break;
                }
            }
        });

        // The calendar runs from two years before now up to tomorrow, with today preselected.
        Calendar prevYearDate = Calendar.getInstance();
        prevYearDate.add(Calendar.YEAR, -2);
        Calendar nextDayDate = Calendar.getInstance();
        nextDayDate.add(Calendar.DAY_OF_YEAR, 1);
        Date today = new Date();
        checkFeeApply_calendarView.init(prevYearDate.getTime(), nextDayDate.getTime())
                .withSelectedDate(today);
        checkFeeApply_calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // A fresh "now" is taken on each tap, so the check stays correct even if the
                // screen stays open across midnight.
                Date currentDate = new Date();
                // A date after the current moment is refused: the selection is cleared, a notice
                // is shown, and the panel stays open. Otherwise the panel closes and the date is
                // shown as, for example, "2023/05/07".
                if (date.after(currentDate)){
                    checkFeeApply_calendarView.setSelected(false);
                    Utils.show(CheckFeeApplyActivity.this, "不能选");
                } else {
                    checkFeeApply_rlCalendarViewBlock.setVisibility(View.GONE);
                    selectedDate = date;
                    checkFeeApply_tvTime.setText(Utils.DateToString(selectedDate, "yyyy/MM/dd"));
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
        // Each of the five text fields is paired with its own clear button, which is shown only
        // while the field has text.
        editTextSetCancelButton(checkFeeApply_etName, checkFeeApply_rlNameCancel);
        editTextSetCancelButton(checkFeeApply_etIDCard, checkFeeApply_rlIDCardCancel);
        editTextSetCancelButton(checkFeeApply_etPhone, checkFeeApply_rlPhoneCancel);
        editTextSetCancelButton(checkFeeApply_etCarNO, checkFeeApply_rlCarNOCancel);
        editTextSetCancelButton(checkFeeApply_etDealNo, checkFeeApply_rlDealNumberCancel);



        // The province grid has 4 columns, so the 31 entries fill 8 rows, and the last row holds
        // 3.
        checkFeeApply_recyclerViewProvince.setLayoutManager(new GridLayoutManager(this, 4));
        checkFeeApply_recyclerViewProvince.addItemDecoration(new DividerGridItemDecoration(this));
        List<Province> content = new ArrayList<Province>();
        content.add(new Province("京", "北京"));
        content.add(new Province("粤", "广东"));
        content.add(new Province("沪", "上海"));
        content.add(new Province("津", "天津"));
        content.add(new Province("湘", "湖南"));
        content.add(new Province("鄂", "湖北"));
        content.add(new Province("豫", "河南"));
        content.add(new Province("冀", "河北"));
        content.add(new Province("苏", "江苏"));
        content.add(new Province("浙", "浙江"));
        content.add(new Province("赣", "江西"));
        content.add(new Province("川", "四川"));
        content.add(new Province("贵", "贵州"));
        content.add(new Province("皖", "安徽"));
        content.add(new Province("鲁", "山东"));
        content.add(new Province("晋", "山西"));
        content.add(new Province("辽", "辽宁"));
        content.add(new Province("吉", "吉林"));
        content.add(new Province("闽", "福建"));
        content.add(new Province("渝", "重庆"));
        content.add(new Province("桂", "广西"));
        content.add(new Province("宁", "宁夏"));
        content.add(new Province("青", "青海"));
        content.add(new Province("云", "云南"));
        content.add(new Province("琼", "海南"));
        content.add(new Province("陕", "陕西"));
        content.add(new Province("甘", "甘肃"));
        content.add(new Province("黑", "黑龙江"));
        content.add(new Province("蒙", "内蒙古"));
        content.add(new Province("新", "新疆"));
        content.add(new Province("藏", "西藏"));

        // The list is passed on rather than stored in a field. The click listener keeps a
        // reference to it so it can look up a province by grid position.
        refreshProvinceList(content);


    }

    /**
     * The adapter is created on the first call only. Later calls just move its highlight to
     * provinceSelected. The click listener is replaced on every call.
     */
    private void refreshProvinceList(final List<Province> content) {
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(this, content, provinceSelected);
            checkFeeApply_recyclerViewProvince.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.setSelected(provinceSelected);
        }

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap records the position, closes the panel, moves the highlight and shows that
                // province's short name. For example, position 0 shows "京".
                provinceSelected = pos;
                checkFeeApply_rlProvinceChoose.setVisibility(View.GONE);
                provinceAdapter.setSelected(pos);
                //设置省简称
                checkFeeApply_tvCarProvince.setText(content.get(provinceSelected).getProvinceShort());
            }
        });
    }

    /**
     * The clear button's state follows the text length at every change. When a cancel click sets
     * the text to "", this watcher fires again and hides the button, so the click handlers never
     * hide it themselves.
     */
    private void editTextSetCancelButton(final EditText editText, final RelativeLayout cancelButton) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The progress dialog is shown before the request starts and is closed by onCompleted or by
     * the myHandler listener. The request itself runs on the io scheduler, and its callbacks
     * arrive on the main thread.
     */
    private void addCheckAccountWebServer(String mSessionKey, String mCardNo, String mContactName
            , String mContactTel, String mCarNo, String mCarNoType, String mProcessTime, String mProcessQuantity){
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_SubmitApplyPleaseWait), false);
        getMainHttpMethods().getApiService().addCheckAccount(mSessionKey, mCardNo, mContactName
                , mContactTel, mCarNo, mCarNoType, mProcessTime, mProcessQuantity)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                DismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The ping runs on its own thread. Its only output is an empty message posted to
                // myHandler, which reports it back on the handler's side.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.ping()) {
                            myHandler.sendEmptyMessage(PUBLIC_WRONG_WEBSERVICE);
                        } else {
                            myHandler.sendEmptyMessage(PUBLIC_WRONG_NETWORK);
                        }
                    }
                }).start();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    String message = baseResponse.message;
                    //解析状态
                    String state = baseResponse.state;
                    // State "0" is success, "9" is an invalid session, and any other value is a
                    // failure. In the success and failure branches, a non-empty server message is
                    // shown in place of the default text.
                    switch (state) {
                        case "0":
                            if (message != null && !message.equals("")) {
                                Utils.show(CheckFeeApplyActivity.this, message);
                            } else {
                                Utils.show(CheckFeeApplyActivity.this, getString(R.string.Dialog_SubmitApplySuccess));
                            }
                            // setNeedAlarm(false) is called right after leaving for the list
                            // screen. The history button does the same when it opens that screen.
                            Global.goNextActivityAndFinish(CheckFeeApplyActivity.this, CheckFeeApplyListActivity.class, null);
                            setNeedAlarm(false);
                            break;

                        case "9":
                            SessionKeyInvalid(CheckFeeApplyActivity.this);
                            break;

                        default:
                            if (message != null && !message.equals("")) {
                                Utils.show(CheckFeeApplyActivity.this, message);
                            } else {
                                Utils.show(CheckFeeApplyActivity.this, getString(R.string.Dialog_SubmitApplyFail));
                            }
                            break;

                    }
                } else {
                    // A null response is reported with the same text as a failed service.
                    Utils.show(CheckFeeApplyActivity.this, getString(R.string.Wrong_WebService));
                }
            }
        });
    }

    /**
     * The on-screen back button checks only the color picker. With the province grid or calendar
     * open, it hides the keyboard and leaves the screen, unlike the hardware back key.
     */
    @OnClick(R.id.checkFeeApply_rlBackBlock)
    public void onBackClick(View view) {
        if (checkFeeApply_rlSelectCarNoColor.isShown()) {// 要是选色盘弹出就弹回去
            checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
        } else {
            hideInput(view);
            finish();
        }
    }

    /**
     * With the color picker open, the first tap only closes it. A second tap opens the application
     * list, and this screen stays underneath.
     */
    @OnClick(R.id.checkFeeApply_rlHistoryBlock)
    public void onCheckHistoryClick() {
        if (checkFeeApply_rlSelectCarNoColor.isShown()) {// 要是选色盘弹出就弹回去
            checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
        } else {
            Global.goNextActivity(this, CheckFeeApplyListActivity.class, null);
            setNeedAlarm(false);
        }
    }

    /**
     * The keyboard is hidden before each overlay is shown so it does not cover the panel. The
     * province and time buttons below do the same.
     */
    @OnClick(R.id.checkFeeApply_rlCarNoColorBlock)
    public void onCarNoColorBlockClick(View view) {
        hideInput(view);
        checkFeeApply_rlSelectCarNoColor.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.checkFeeApply_rlCarProvinceBlock)
    public void onCarProvinceBlockClick(View view) {
        hideInput(view);
        checkFeeApply_rlProvinceChoose.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.checkFeeApply_rlChooseTimeButton)
    public void onChooseTimeClick(View view) {
        hideInput(view);
        checkFeeApply_rlCalendarViewBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing a field here also hides its clear button, through the watcher set up in
     * editTextSetCancelButton.
     */
    @OnClick(R.id.checkFeeApply_rlNameCancel)
    public void onNameCancelClick() {
        checkFeeApply_etName.setText("");
    }

    @OnClick(R.id.checkFeeApply_rlIDCardCancel)
    public void onIDCardCancelClick() {
        checkFeeApply_etIDCard.setText("");
    }

    @OnClick(R.id.checkFeeApply_rlPhoneCancel)
    public void onPhoneCancelClick() {
        checkFeeApply_etPhone.setText("");
    }

    @OnClick(R.id.checkFeeApply_rlCarNOCancel)
    public void onCarNOCancelClick() {
        checkFeeApply_etCarNO.setText("");
    }

    @OnClick(R.id.checkFeeApply_rlDealNumberCancel)
    public void onDealNumberCancelClick() {
        checkFeeApply_etDealNo.setText("");
    }

    /**
     * The fields are checked in form order, and only the first empty one is reported. The request
     * goes out only when all six are non-empty.
     */
    @OnClick(R.id.checkFeeApply_rlCommitButton)
    public void onCommitClick() {
        String name = checkFeeApply_etName.getText().toString();
        String idCard = checkFeeApply_etIDCard.getText().toString();
        String phone = checkFeeApply_etPhone.getText().toString();
        String carNO = checkFeeApply_etCarNO.getText().toString();
        // The time check reads the displayed text, which is set only together with selectedDate in
        // the calendar listener.
        String time = checkFeeApply_tvTime.getText().toString();
        String dealNo = checkFeeApply_etDealNo.getText().toString();

        if (name.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请输入姓名！");
        } else if (idCard.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请输入身份证号码！");
        } else if (phone.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请输入联系人手机号码！");
        } else if (carNO.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请输入车牌号码！");
        } else if (time.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请选择处理时间！");
        } else if (dealNo.equals("")) {
            Utils.show(CheckFeeApplyActivity.this, "请输入处理数量！");
        } else {
            // The plate sent is the displayed province short name followed by the typed plate in
            // upper case. For example, "闽" and "a12345" give "闽A12345".
            String carNoShouldBe = checkFeeApply_tvCarProvince.getText().toString();
            String carNOToEdit = carNO.toUpperCase();
            carNoShouldBe = carNoShouldBe + carNOToEdit;

            // The request's date uses a different pattern from the one displayed, for example
            // "2023-05-07 00:00:00", with the time part taken from the Date the calendar returned.
            addCheckAccountWebServer(sessionKey, idCard, name, phone, carNoShouldBe, whichSelected
                    , Utils.DateToString(selectedDate, "yyyy-MM-dd HH:mm:ss"), dealNo);
        }
    }



    /**
     * Tapping the picker's own background dismisses it without changing the color.
     */
    @OnClick(R.id.checkFeeApply_rlSelectCarNoColor)
    public void onSelectCarNoColorClick() {
        checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    /**
     * All three color handlers follow the same pattern. They set the code and label, fill the
     * chosen row with the highlight drawable and white text, and reset the other two rows to no
     * background and black text. Choosing the color that is already selected skips the restyling,
     * and the panel closes in every case.
     */
    @OnClick(R.id.checkFeeApply_rlSelectColorFirst)
    public void onSelectColorFirstClick() {
        if (!whichSelected.equals("02")) {
            whichSelected = "02";
            checkFeeApply_tvCarNoColor.setText("蓝色车牌");
            checkFeeApply_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            checkFeeApply_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            checkFeeApply_rlSelectColorSecond.setBackgroundResource(0);
            checkFeeApply_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            checkFeeApply_rlSelectColorThird.setBackgroundResource(0);
            checkFeeApply_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
        checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    /**
     * Selects code "01" and shows "黄色车牌". The restyling highlights the second row.
     */
    @OnClick(R.id.checkFeeApply_rlSelectColorSecond)
    public void onSelectColorSecondClick() {
        if (!whichSelected.equals("01")) {
            whichSelected = "01";
            checkFeeApply_tvCarNoColor.setText("黄色车牌");
            checkFeeApply_rlSelectColorFirst.setBackgroundResource(0);
            checkFeeApply_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            checkFeeApply_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            checkFeeApply_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
            checkFeeApply_rlSelectColorThird.setBackgroundResource(0);
            checkFeeApply_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
        checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
    }


    /**
     * Selects code "03" and shows "绿色车牌". The restyling highlights the third row.
     */
    @OnClick(R.id.checkFeeApply_rlSelectColorThird)
    public void onSelectColorThirdClick() {
        if (!whichSelected.equals("03")) {
            whichSelected = "03";
            checkFeeApply_tvCarNoColor.setText("绿色车牌");
            checkFeeApply_rlSelectColorFirst.setBackgroundResource(0);
            checkFeeApply_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            checkFeeApply_rlSelectColorSecond.setBackgroundResource(0);
            checkFeeApply_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            checkFeeApply_rlSelectColorThird.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            checkFeeApply_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
        checkFeeApply_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    /**
     * A tap on the calendar's backdrop closes it and leaves selectedDate and the displayed time
     * unchanged.
     */
    @OnClick(R.id.checkFeeApply_rlCalendarViewBG)
    public void onCalendarViewBGClick() {
        checkFeeApply_rlCalendarViewBlock.setVisibility(View.GONE);
    }
}
