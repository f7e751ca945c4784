/*
 * Edits the base information of an existing road-work application and sends it back to the server.
 * onCreate binds the views, fills the read-only account fields from Global and attaches the
 * clear-button watchers. Then, when the launching intent carries a serialized detail under "DATA",
 * it sets the title from that detail's isBackups value and copies the detail's fields into the
 * form. Toggle clicks keep six independent content flags and one area index, and date clicks open
 * a day picker that writes startTime or endTime. onNextClick checks the fields in a fixed order
 * and then submits through an Rx request, whose failures reach the user through myHandler.
 */
package cn.galberex.module.roadWorkApply;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.response.ConstructionResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity, which supplies the progress dialog, setNeedAlarm, hideInput,
 * SessionKeyInvalid and getMainHttpMethods used below.
 */
public class RWABaseInfoEditActivity extends BaseActivity{
    @BindView(R.id.baseInfoEdit_tvTitle)
    TextView baseInfoEdit_tvTitle;

    /**
     * Read-only account fields, filled from Global in initView rather than from the record being
     * edited.
     */
    @BindView(R.id.fragmentApply_tvUsername)
    TextView fragmentApply_tvUsername;

    @BindView(R.id.fragmentApply_tvSocialCreditCode)
    TextView fragmentApply_tvSocialCreditCode;

    @BindView(R.id.fragmentApply_tvCompany)
    TextView fragmentApply_tvCompany;

    /**
     * Each editable field below is paired with a RelativeLayout clear button, whose visibility
     * editTextSetCancelButton ties to whether the field has text.
     */
    @BindView(R.id.fragmentApply_etCompanyAdminName)
    EditText fragmentApply_etCompanyAdminName;

    @BindView(R.id.fragmentApply_rlCompanyAdminNameCancel)
    RelativeLayout fragmentApply_rlCompanyAdminNameCancel;

    @BindView(R.id.fragmentApply_etCompanyAdminPhone)
    EditText fragmentApply_etCompanyAdminPhone;

    @BindView(R.id.fragmentApply_rlCompanyAdminPhoneCancel)
    RelativeLayout fragmentApply_rlCompanyAdminPhoneCancel;

    @BindView(R.id.fragmentApply_etConstructionUnits)
    EditText fragmentApply_etConstructionUnits;

    @BindView(R.id.fragmentApply_rlConstructionUnitsCancel)
    RelativeLayout fragmentApply_rlConstructionUnitsCancel;

    @BindView(R.id.fragmentApply_etConstructionUnitsAdminName)
    EditText fragmentApply_etConstructionUnitsAdminName;

    @BindView(R.id.fragmentApply_rlConstructionUnitsAdminNameCancel)
    RelativeLayout fragmentApply_rlConstructionUnitsAdminNameCancel;

    @BindView(R.id.fragmentApply_etConstructionUnitsAdminPhone)
    EditText fragmentApply_etConstructionUnitsAdminPhone;

    @BindView(R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel)
    RelativeLayout fragmentApply_rlConstructionUnitsAdminPhoneCancel;

    /**
     * Six content icons whose backgrounds mirror the six constructionXSelected flags. Every
     * handler that changes a flag also swaps the matching icon between the anniu_xuanzhong and
     * anniu_weixuanzhong drawables.
     */
    @BindView(R.id.fragmentApply_rlConstructionContentFirstSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentFirstSelectPic;

    @BindView(R.id.fragmentApply_rlConstructionContentSecondSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentSecondSelectPic;

    @BindView(R.id.fragmentApply_rlConstructionContentThirdSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentThirdSelectPic;

    @BindView(R.id.fragmentApply_rlConstructionContentFourthSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentFourthSelectPic;

    @BindView(R.id.fragmentApply_rlConstructionContentFifthSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentFifthSelectPic;

    @BindView(R.id.fragmentApply_rlConstructionContentSixthSelectPic)
    RelativeLayout fragmentApply_rlConstructionContentSixthSelectPic;

    /**
     * Five area icons that mirror areaWhichSelected. At most one of them shows the selected
     * drawable after any area click.
     */
    @BindView(R.id.fragmentApply_rlAreaFirstSelectPic)
    RelativeLayout fragmentApply_rlAreaFirstSelectPic;

    @BindView(R.id.fragmentApply_rlAreaSecondSelectPic)
    RelativeLayout fragmentApply_rlAreaSecondSelectPic;

    @BindView(R.id.fragmentApply_rlAreaThirdSelectPic)
    RelativeLayout fragmentApply_rlAreaThirdSelectPic;

    @BindView(R.id.fragmentApply_rlAreaFourthSelectPic)
    RelativeLayout fragmentApply_rlAreaFourthSelectPic;

    @BindView(R.id.fragmentApply_rlAreaFifthSelectPic)
    RelativeLayout fragmentApply_rlAreaFifthSelectPic;

    @BindView(R.id.fragmentApply_etProjectName)
    EditText fragmentApply_etProjectName;

    @BindView(R.id.fragmentApply_rlProjectNameCancel)
    RelativeLayout fragmentApply_rlProjectNameCancel;

    @BindView(R.id.fragmentApply_etConstructionSection)
    EditText fragmentApply_etConstructionSection;

    @BindView(R.id.fragmentApply_rlConstructionSectionCancel)
    RelativeLayout fragmentApply_rlConstructionSectionCancel;

    /**
     * These TextViews only display the chosen days. Validation and submission read the startTime
     * and endTime fields, so both must be set together.
     */
    @BindView(R.id.fragmentApply_tvStartTime)
    TextView fragmentApply_tvStartTime;

    @BindView(R.id.fragmentApply_tvEndTime)
    TextView fragmentApply_tvEndTime;

    @BindView(R.id.fragmentApply_etNumberOfPeople)
    EditText fragmentApply_etNumberOfPeople;

    @BindView(R.id.fragmentApply_rlNumberOfPeopleCancel)
    RelativeLayout fragmentApply_rlNumberOfPeopleCancel;

    /**
     * The note field has no clear button and is the only text field onNextClick does not require.
     */
    @BindView(R.id.fragmentApply_etNote)
    EditText fragmentApply_etNote;

    /**
     * Filled from Global in initView, not from the record. companyId and companyName are passed
     * unchanged to the submit request.
     */
    private String username, socialCreditCode, companyName, companyId;

    /**
     * Holds the intent extras; it is read only in onCreate.
     */
    private Bundle bundle;

    /**
     * One flag per construction-content option, and any combination may be on. onNextClick joins
     * the selected options in this declaration order, separated by commas.
     */
    private boolean constructionFirstSelected = false;
    private boolean constructionSecondSelected = false;
    private boolean constructionThirdSelected = false;
    private boolean constructionFourthSelected = false;
    private boolean constructionFifthSelected = false;
    private boolean constructionSixthSelected = false;

    /**
     * Index 0 to 4 of the single selected area, or -1 for none. onNextClick maps it to a fixed
     * code and refuses to submit while it is -1.
     */
    private int areaWhichSelected = -1;

    /**
     * Copied from the detail's isBackups. It chooses the title in onCreate and is sent back as a
     * string on submit; it stays 0 when no detail arrives.
     */
    private int whichPage = 0;

    /**
     * Null unless the intent carried a serialized detail. initData dereferences it directly, so
     * initData is only called after the null check in onCreate.
     */
    private ConstructionApplyForDetailResponse.ConstructionApplyForDetail constructionApplyForDetail;

    /**
     * Bound to this activity; it receives the error codes posted from the ping thread in onError.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Message codes for myHandler: 1 is posted when Utils.ping returns true after a failed
     * request, 2 when it returns false.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;

    /**
     * Re-read on every onResume, so onNextClick sends whatever key Global holds when the screen
     * last came to the front.
     */
    private String sessionKey;

    /**
     * Primary key of the record being edited, taken from the detail; it stays null when no detail
     * was passed.
     */
    private String recordID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info_edit);
        ButterKnife.bind(this);

        // The watchers are installed before initData calls setText, so fields that start out
        // non-empty already show their clear buttons when the screen opens.
        initView();

        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns null when there is no "DATA" entry. In that case the form
            // stays empty, whichPage stays 0 and recordID stays null.
            constructionApplyForDetail = (ConstructionApplyForDetailResponse.ConstructionApplyForDetail) bundle.getSerializable("DATA");

            if (constructionApplyForDetail != null) {
                recordID = constructionApplyForDetail.id;
                whichPage = constructionApplyForDetail.isBackups;
                // isBackups 0, 1 and 2 select the apply, report and supplementary-material edit
                // titles. Any other value leaves the title blank but is still submitted as
                // whichPage.
                switch (whichPage){
                    case 0:
                        baseInfoEdit_tvTitle.setText("申请施工修改");
                        break;
                    case 1:
                        baseInfoEdit_tvTitle.setText("报备施工修改");
                        break;
                    case 2:
                        baseInfoEdit_tvTitle.setText("补报材料修改");
                        break;
                    default:
                        baseInfoEdit_tvTitle.setText("");
                        break;
                }

                initData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onNextClick uses this value, and it is refreshed here each time the activity resumes.
        sessionKey = Global.getSessionKey(RWABaseInfoEditActivity.this);
    }

    @Override
    protected void onPause() {
        // Adds nothing beyond the BaseActivity behaviour.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies every editable field of the detail into the form and restores the toggle state from
     * the stored text. Each value passes through Utils.nullToString, and the code then calls
     * length() and contains() on the result directly.
     */
    private void initData() {
        String ownerPeople = Utils.nullToString(constructionApplyForDetail.ownerPeople);//业主单位联系人
        fragmentApply_etCompanyAdminName.setText(ownerPeople);
        if (ownerPeople.length() > 0) {
            // Puts the cursor after the prefilled owner contact name. The check skips this when
            // the name is empty, and no other field moves its cursor.
            fragmentApply_etCompanyAdminName.setSelection(ownerPeople.length());
        }

        String ownerPeopleTel = Utils.nullToString(constructionApplyForDetail.ownerPeopleTel);//业主单位联系人联系电话
        fragmentApply_etCompanyAdminPhone.setText(ownerPeopleTel);

        String contactUnit = Utils.nullToString(constructionApplyForDetail.contactUnit);//施工单位
        fragmentApply_etConstructionUnits.setText(contactUnit);

        String contactPeople = Utils.nullToString(constructionApplyForDetail.contactPeople);//施工单位负责人姓名
        fragmentApply_etConstructionUnitsAdminName.setText(contactPeople);

        String contactPeopleTel = Utils.nullToString(constructionApplyForDetail.contactPeopleTel);//施工单位负责人联系电话
        fragmentApply_etConstructionUnitsAdminPhone.setText(contactPeopleTel);

        // Options are recognised by substring and each check is independent. A comma-joined value
        // such as "缓堵项目,其他", the form onNextClick produces, turns on the second and sixth options
        // together.
        String contactType = Utils.nullToString(constructionApplyForDetail.contactType);//施工内容
        if (contactType.contains("水系项目")) {
            constructionFirstSelected = true;
            fragmentApply_rlConstructionContentFirstSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
        if (contactType.contains("缓堵项目")) {
            constructionSecondSelected = true;
            fragmentApply_rlConstructionContentSecondSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
        if (contactType.contains("电力、水、燃气、通信等管线施工")) {
            constructionThirdSelected = true;
            fragmentApply_rlConstructionContentThirdSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
        if (contactType.contains("道路改扩建")) {
            constructionFourthSelected = true;
            fragmentApply_rlConstructionContentFourthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
        if (contactType.contains("地质勘测")) {
            constructionFifthSelected = true;
            fragmentApply_rlConstructionContentFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
        if (contactType.contains("其他")) {
            constructionSixthSelected = true;
            fragmentApply_rlConstructionContentSixthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }

        // The region is tested with an else-if chain in a fixed order, so at most one area becomes
        // selected and the first matching name wins. Stored text that matches none of the five
        // leaves areaWhichSelected at -1.
        String area = Utils.nullToString(constructionApplyForDetail.region);//施工地点所属辖区
        if (area.contains("鼓楼")) {
            areaWhichSelected = 0;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        } else if (area.contains("台江")) {
            areaWhichSelected = 1;
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        } else if (area.contains("仓山")) {
            areaWhichSelected = 2;
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        } else if (area.contains("晋安")) {
            areaWhichSelected = 3;
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        } else if (area.contains("上街")) {
            areaWhichSelected = 4;
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }

        String projectName = Utils.nullToString(constructionApplyForDetail.projectName);//项目名称
        fragmentApply_etProjectName.setText(projectName);

        String road = Utils.nullToString(constructionApplyForDetail.road);//施工路段
        fragmentApply_etConstructionSection.setText(road);

        String beginTimeStr = Utils.nullToString(constructionApplyForDetail.beginTimeStr);//施工开始时间
        // The field must be set as well as the TextView. Validation reads startTime, and
        // onStartTimeClick hands it to showTime, which parses it with the pattern yyyy-MM-dd.
        startTime = beginTimeStr;
        fragmentApply_tvStartTime.setText(beginTimeStr);

        String endTimeStr = Utils.nullToString(constructionApplyForDetail.endTimeStr);//施工结束时间
        // The end time follows the same rule as the start time: endTime feeds both validation and
        // onEndTimeClick.
        endTime = endTimeStr;
        fragmentApply_tvEndTime.setText(endTimeStr);

        String securityPeopleNum = Utils.nullToString(constructionApplyForDetail.securityPeopleNum);//配备保安人员数量
        // The guard count is kept as text exactly as the detail holds it and is submitted as
        // typed.
        fragmentApply_etNumberOfPeople.setText(securityPeopleNum);

        String securityPeopleRemark = Utils.nullToString(constructionApplyForDetail.securityPeopleRemark);//备注
        fragmentApply_etNote.setText(securityPeopleRemark);
    }

    private void initView() {
        // Errors reach this handler from a background thread through myHandler, so the dialog is
        // dismissed and the toast shown on the handler's thread. A webservice fault and a network
        // fault each show their own message.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(RWABaseInfoEditActivity.this, R.string.Wrong_WebService);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(RWABaseInfoEditActivity.this, R.string.Wrong_Network);
                        break;
                    default:
                        break;
                }
            }
        });

        // Account values come from Global storage and are shown only. They are not editable on
        // this screen.
        username = Global.getRoadWorkApplyUserName(RWABaseInfoEditActivity.this);
        fragmentApply_tvUsername.setText(username);

        socialCreditCode = Global.getRoadWorkApplySocialCreditCode(RWABaseInfoEditActivity.this);
        fragmentApply_tvSocialCreditCode.setText(socialCreditCode);

        companyName = Global.getRoadWorkApplyUnitName(RWABaseInfoEditActivity.this);
        fragmentApply_tvCompany.setText(companyName);

        // companyId is not shown on screen; it is only passed to the submit request.
        companyId = Global.getRoadWorkCompanyID(this);

        // Every text field except the note gets a watcher linking it to its clear button. The
        // watchers are attached before initData runs, so programmatic fills also trigger them.
        editTextSetCancelButton(fragmentApply_etCompanyAdminName, fragmentApply_rlCompanyAdminNameCancel);
        editTextSetCancelButton(fragmentApply_etCompanyAdminPhone, fragmentApply_rlCompanyAdminPhoneCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnits, fragmentApply_rlConstructionUnitsCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnitsAdminName, fragmentApply_rlConstructionUnitsAdminNameCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnitsAdminPhone, fragmentApply_rlConstructionUnitsAdminPhoneCancel);
        editTextSetCancelButton(fragmentApply_etProjectName, fragmentApply_rlProjectNameCancel);
        editTextSetCancelButton(fragmentApply_etConstructionSection, fragmentApply_rlConstructionSectionCancel);
        editTextSetCancelButton(fragmentApply_etNumberOfPeople, fragmentApply_rlNumberOfPeopleCancel);
    }

    private String startTime = "";
    private String endTime = "";

    /**
     * 时间选择器
     */
    private void showTime(final boolean isStart, String time) {
        // startDate is the picker's initial day, parsed from time. selectedDate is the lower bound
        // of the allowed range and endDate the upper bound.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(Utils.StringToDate(time, "yyyy-MM-dd"));
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2000, 0, 1) is the first of January 2000 and (2100,
        // 11, 31) is the last day of December 2100. The time-of-day parts keep the current clock
        // time, which the picker hides.
        selectedDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);
        // The callback ignores a null date and otherwise writes the day as yyyy-MM-dd to either
        // the start or the end pair, depending on isStart. The setType mask below enables only the
        // year, month and day wheels.
        TimePickerView timePicker = new TimePickerBuilder(RWABaseInfoEditActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if(isStart){
                        startTime = Utils.DateToString(date, "yyyy-MM-dd");
                        fragmentApply_tvStartTime.setText(startTime);
                    }else{
                        endTime = Utils.DateToString(date, "yyyy-MM-dd");
                        fragmentApply_tvEndTime.setText(endTime);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(15)
                .setTitleSize(15)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.Gray_999999))
                .setSubmitColor(getResources().getColor(R.color.Blue_0C85FE))
                .setCancelColor(getResources().getColor(R.color.Gray_999999))
                .setTextColorCenter(getResources().getColor(R.color.Black_333333))
                .setTitleBgColor(getResources().getColor(R.color.White_FFFFFF))
                .setBgColor(getResources().getColor(R.color.White_FFFFFF))
                .setDate(startDate)
                .setRangDate(selectedDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        try {
            // BaseActivity's setNeedAlarm is switched off before the picker opens. Any exception
            // it throws is swallowed so the picker still shows.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        timePicker.show();
    }

    /**
     * Ties one clear button to one field. The listener fires on typing and on setText alike, so
     * clearing a field through its cancel click also hides that button.
     */
    private void editTextSetCancelButton(final EditText editText, final RelativeLayout relativeLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is GONE, not just invisible, for an empty field. Any length from one
                // character upward shows it.
                if (s.length() > 0) {
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 修改业主单位基本信息
     *
     * @param recordID            主键ID
     * @param companyID           公司ID
     * @param companyName         公司名称
     * @param realName            业主单位联系人姓名
     * @param mobile              业主单位联系人手机号
     * @param contactUnit         施工单位
     * @param contactName         施工单位负责人姓名
     * @param contactMobile       施工单位负责人手机号
     * @param contactType         施工内容
     * @param region              施工地点所属辖区
     * @param projectName         项目名称
     * @param road                施工路段
     * @param beginTime           施工开始时间
     * @param endTime             施工结束时间
     * @param securityPeopleNum   配备保安人员数量
     * @param remark              备注
     * @param whichPage           页面类型（isBackups）
     */
    private void addConstructionApplyForBasicInfoWebServer(String sessionKey, String recordID, String companyID, String companyName, String realName, String mobile, String contactUnit,
                                                           String contactName, String contactMobile, String contactType, String region, String projectName, String road,
                                                           String beginTime, String endTime, String securityPeopleNum, String remark, String whichPage) {
        // The progress dialog opens before the request. onCompleted closes it on the normal path,
        // and the myHandler messages close it after an error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_DataEditPleaseWait), false);
        // The request runs on the io scheduler and delivers on the main thread, so onNext can
        // touch views and call finish. The final argument is always the constant "0".
        getMainHttpMethods().getApiService().addConstructionApplyForBasicInfo(sessionKey, recordID, companyID, companyName, realName, mobile, contactUnit,
                contactName, contactMobile, contactType, region, projectName, road, beginTime, endTime, securityPeopleNum, remark, whichPage, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConstructionResponse>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 a stream ends with either onCompleted or onError. This is
                        // therefore the only place the dialog closes when no error occurs.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a new thread to keep it off the main thread. Its
                        // result picks which error code is posted to myHandler.
                        new Thread(new Runnable() {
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
                    public void onNext(ConstructionResponse constructionResponse) {
                        // A null response is reported the same way as a server fault, and the form
                        // stays open.
                        if (constructionResponse != null) {
                            String Message = constructionResponse.message;
                            // Outcomes depend on the state string. "0" counts as success only when
                            // data is non-null, "9" is handed to SessionKeyInvalid, and every
                            // other state shows the server message or a generic failure text.
                            switch (constructionResponse.state) {
                                case "0":
                                    if (constructionResponse.data != null) {
                                        // The two success branches differ only in the toast: the
                                        // server message when it is non-empty, otherwise the
                                        // generic success string. Both set the Global flag to
                                        // true, turn off setNeedAlarm and close the screen.
                                        if (Message != null && !Message.equals("")) {
                                            Global.setIsReadZDSGSQXZ(RWABaseInfoEditActivity.this, true);
                                            Utils.show(RWABaseInfoEditActivity.this, Message);
                                            try {
                                                setNeedAlarm(false);
                                            } catch (Exception e) {
                                            }
                                            finish();
                                        } else {
                                            Global.setIsReadZDSGSQXZ(RWABaseInfoEditActivity.this, true);
                                            Utils.show(RWABaseInfoEditActivity.this, getString(R.string.Dialog_DataEditSuccess));
                                            try {
                                                setNeedAlarm(false);
                                            } catch (Exception e) {
                                            }
                                            finish();
                                        }
                                    } else {
                                        // State "0" with null data is treated as a server fault,
                                        // and the screen stays open so the user can retry.
                                        Utils.show(RWABaseInfoEditActivity.this, R.string.Wrong_WebService);
                                    }
                                    break;
                                case "9":
                                    SessionKeyInvalid(RWABaseInfoEditActivity.this);
                                    break;
                                default:
                                    // The server's own message is preferred. An empty or null
                                    // message falls back to the generic edit-failure string.
                                    if (Message != null && !Message.equals("")) {
                                        Utils.show(RWABaseInfoEditActivity.this, Message);
                                    } else {
                                        Utils.show(RWABaseInfoEditActivity.this, getString(R.string.Dialog_DataEditFail));
                                    }
                                    break;
                            }
                        } else {
                            // A null response body gets the same webservice-fault text as the
                            // error path.
                            Utils.show(RWABaseInfoEditActivity.this, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * TitleBar返回监听
     */
    @OnClick(R.id.baseInfoEdit_rlBack)
    public void onBackClick(View v) {
        // The keyboard is hidden for the tapped view before the activity closes.
        // setNeedAlarm(false) matches the success path, with exceptions ignored.
        hideInput(v);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        RWABaseInfoEditActivity.this.finish();
    }

    @OnClick(R.id.fragmentApply_rlCompanyAdminNameCancel)
    public void onCompanyAdminNameCancelClick() {
        // Clearing the text fires the field's watcher, which hides this clear button again.
        fragmentApply_etCompanyAdminName.setText("");
    }

    @OnClick(R.id.fragmentApply_rlCompanyAdminPhoneCancel)
    public void onCompanyAdminPhoneCancelClick() {
        fragmentApply_etCompanyAdminPhone.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionUnitsCancel)
    public void onConstructionUnitsCancelClick() {
        fragmentApply_etConstructionUnits.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionUnitsAdminNameCancel)
    public void onConstructionUnitsAdminNameCancelClick() {
        fragmentApply_etConstructionUnitsAdminName.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel)
    public void onConstructionUnitsAdminPhoneCancelClick() {
        fragmentApply_etConstructionUnitsAdminPhone.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentFirst)
    public void onConstructionContentFirstClick() {
        // Flips one independent flag and its icon; the other five content options stay as they
        // are.
        if (constructionFirstSelected) {
            constructionFirstSelected = false;
            fragmentApply_rlConstructionContentFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionFirstSelected = true;
            fragmentApply_rlConstructionContentFirstSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentSecond)
    public void onConstructionContentSecondClick() {
        // Same toggle as the first option, applied to the second flag.
        if (constructionSecondSelected) {
            constructionSecondSelected = false;
            fragmentApply_rlConstructionContentSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionSecondSelected = true;
            fragmentApply_rlConstructionContentSecondSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentThird)
    public void onConstructionContentThirdClick() {
        if (constructionThirdSelected) {
            constructionThirdSelected = false;
            fragmentApply_rlConstructionContentThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionThirdSelected = true;
            fragmentApply_rlConstructionContentThirdSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentFourth)
    public void onConstructionContentFourthClick() {
        if (constructionFourthSelected) {
            constructionFourthSelected = false;
            fragmentApply_rlConstructionContentFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionFourthSelected = true;
            fragmentApply_rlConstructionContentFourthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentFifth)
    public void onConstructionContentFifthClick() {
        if (constructionFifthSelected) {
            constructionFifthSelected = false;
            fragmentApply_rlConstructionContentFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionFifthSelected = true;
            fragmentApply_rlConstructionContentFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlConstructionContentSixth)
    public void onConstructionContentSixthClick() {
        if (constructionSixthSelected) {
            constructionSixthSelected = false;
            fragmentApply_rlConstructionContentSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            constructionSixthSelected = true;
            fragmentApply_rlConstructionContentSixthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    /**
     * The areas behave as a radio group that can be deselected. Tapping the selected area sets the
     * index to -1 and clears only its own icon. Tapping any other area sets the index and repaints
     * all five icons, so only this one shows selected.
     */
    @OnClick(R.id.fragmentApply_rlAreaFirst)
    public void onAreaFirstClick() {
        if (areaWhichSelected == 0) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 0;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaSecond)
    public void onAreaSecondClick() {
        // Same rule as the first area, using index 1.
        if (areaWhichSelected == 1) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 1;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaThird)
    public void onAreaThirdClick() {
        // Same rule as the first area, using index 2.
        if (areaWhichSelected == 2) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 2;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaFourth)
    public void onAreaFourthClick() {
        // Same rule as the first area, using index 3.
        if (areaWhichSelected == 3) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 3;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaFifth)
    public void onAreaFifthClick() {
        // Same rule as the first area, using index 4.
        if (areaWhichSelected == 4) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 4;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlProjectNameCancel)
    public void onProjectNameCancelClick() {
        fragmentApply_etProjectName.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionSectionCancel)
    public void onConstructionSectionCancelClick() {
        fragmentApply_etConstructionSection.setText("");
    }

    @OnClick(R.id.fragmentApply_rlStartTime)
    public void onStartTimeClick(View v) {
        // The keyboard is hidden before the picker opens. With no start day chosen, today's date
        // formatted as yyyy-MM-dd seeds the picker; otherwise the previous choice does.
        hideInput(v);
        if(startTime.equals("")){
            showTime(true, Utils.DateToString(new Date(), "yyyy-MM-dd"));
        }else{
            showTime(true, startTime);
        }
    }

    @OnClick(R.id.fragmentApply_rlEndTime)
    public void onEndTimeClick(View v) {
        // The end day is seeded the same way as the start day, but from endTime and its own empty
        // check.
        hideInput(v);
        if(endTime.equals("")){
            showTime(false, Utils.DateToString(new Date(), "yyyy-MM-dd"));
        }else{
            showTime(false, endTime);
        }
    }

    @OnClick(R.id.fragmentApply_rlNumberOfPeopleCancel)
    public void onNumberOfPeopleClick() {
        fragmentApply_etNumberOfPeople.setText("");
    }

    @OnClick(R.id.fragmentApply_rlNext)
    public void onNextClick() {
        // The text fields are read as typed and not trimmed, so input made only of spaces passes
        // the empty checks below.
        String companyAdminName = fragmentApply_etCompanyAdminName.getText().toString();
        String companyAdminPhone = fragmentApply_etCompanyAdminPhone.getText().toString();
        String constructionUnits = fragmentApply_etConstructionUnits.getText().toString();
        String constructionUnitsAdminName = fragmentApply_etConstructionUnitsAdminName.getText().toString();
        String constructionUnitsAdminPhone = fragmentApply_etConstructionUnitsAdminPhone.getText().toString();

        // The content string is built in declaration order. For example, options one and four give
        // "水系项目,道路改扩建," before the trailing comma is cut.
        String constructionContent = "";
        if (constructionFirstSelected) {
            constructionContent += "水系项目,";
        }
        if (constructionSecondSelected) {
            constructionContent += "缓堵项目,";
        }
        if (constructionThirdSelected) {
            constructionContent += "电力、水、燃气、通信等管线施工,";
        }
        if (constructionFourthSelected) {
            constructionContent += "道路改扩建,";
        }
        if (constructionFifthSelected) {
            constructionContent += "地质勘测,";
        }
        if (constructionSixthSelected) {
            constructionContent += "其他,";
        }
        // This guard keeps substring from getting an end index of -1 when no option is selected.
        // The empty string then fails validation further down.
        if (!constructionContent.equals("")) {
            constructionContent = constructionContent.substring(0, constructionContent.length() - 1);
        }

        String area = "";
        // Each area index maps to a fixed six-character code that is submitted in place of a name.
        // An index of -1 yields "" and is rejected below.
        switch (areaWhichSelected) {
            case 0:
                area = "350102";
                break;
            case 1:
                area = "350103";
                break;
            case 2:
                area = "350104";
                break;
            case 3:
                area = "350111";
                break;
            case 4:
                area = "350121";
                break;
            default:
                area = "";
                break;
        }

        String projectName = fragmentApply_etProjectName.getText().toString();
        String constructionSection = fragmentApply_etConstructionSection.getText().toString();
        String numberOfPeople = fragmentApply_etNumberOfPeople.getText().toString();
        String note = fragmentApply_etNote.getText().toString();

        // The checks run in form order and report only the first missing value. The note is never
        // checked, and no check compares the start and end days.
        if (companyAdminName.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入业主单位联系人姓名！");
        } else if (companyAdminPhone.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入业主单位联系人联系电话！");
        } else if (constructionUnits.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入施工单位！");
        } else if (constructionUnitsAdminName.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入施工单位负责人姓名！");
        } else if (constructionUnitsAdminPhone.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入施工单位负责人手机号！");
        } else if (constructionContent.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请选择施工内容！");
        } else if (area.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请选择施工地点所属辖区！");
        } else if (projectName.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入项目名称！");
        } else if (constructionSection.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请输入施工路段！");
        } else if (startTime.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请选择施工开始时间！");
        } else if (endTime.equals("")) {
            Utils.show(RWABaseInfoEditActivity.this, "请选择施工结束时间！");
        } else if (numberOfPeople.equals("")) {
            // The toast tells users to enter 0 when there are no security staff, so the count
            // field cannot be left empty.
            Utils.show(RWABaseInfoEditActivity.this, "请输入配备保安人员数量，没有请输入0！");
        } else {
            // Both days get " 00:00:00" appended, so a picked day is sent as that day at midnight.
            // whichPage is sent as a string, and sessionKey is the value read in the last
            // onResume.
            addConstructionApplyForBasicInfoWebServer(sessionKey, recordID, companyId, companyName, companyAdminName,
                    companyAdminPhone, constructionUnits, constructionUnitsAdminName, constructionUnitsAdminPhone,
                    constructionContent, area, projectName, constructionSection, startTime + " 00:00:00",
                    endTime + " 00:00:00", numberOfPeople, note, String.valueOf(whichPage));
        }
    }
}
