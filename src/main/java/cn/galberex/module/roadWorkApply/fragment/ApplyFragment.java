/*
 * Collects the basic details of a road-work application, checks that every required field is
 * filled, and sends them to the web service. On success it stores the returned record id and opens
 * the attachment screen. The integer passed under "WHICH" in the arguments selects one of three
 * page modes. That mode picks the notice text, is sent as the request status, and keys the stored
 * record id. Owner details come from values held by Global, the content options toggle
 * independently, and the area options behave as a single choice. Request failures reach the screen
 * through myHandler.
 */
package cn.galberex.module.roadWorkApply.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.roadWorkApply.attachment.AttachmentOneActivity;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form fragment whose view state lives partly in bound widgets and partly in the fields below;
 * onNextClick reads both when building the request.
 */
public class ApplyFragment extends BaseFragment {
    @BindView(R.id.fragmentApply_tvNotice)
    TextView fragmentApply_tvNotice;
    @BindView(R.id.fragmentApply_tvUsername)
    TextView fragmentApply_tvUsername;
    @BindView(R.id.fragmentApply_tvSocialCreditCode)
    TextView fragmentApply_tvSocialCreditCode;
    @BindView(R.id.fragmentApply_tvCompany)
    TextView fragmentApply_tvCompany;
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
    @BindView(R.id.fragmentApply_rlAreaSixthSelectPic)
    RelativeLayout fragmentApply_rlAreaSixthSelectPic;
    @BindView(R.id.fragmentApply_etProjectName)
    EditText fragmentApply_etProjectName;
    @BindView(R.id.fragmentApply_rlProjectNameCancel)
    RelativeLayout fragmentApply_rlProjectNameCancel;
    @BindView(R.id.fragmentApply_etConstructionSection)
    EditText fragmentApply_etConstructionSection;
    @BindView(R.id.fragmentApply_rlConstructionSectionCancel)
    RelativeLayout fragmentApply_rlConstructionSectionCancel;
    @BindView(R.id.fragmentApply_tvStartTime)
    TextView fragmentApply_tvStartTime;
    @BindView(R.id.fragmentApply_tvEndTime)
    TextView fragmentApply_tvEndTime;
    @BindView(R.id.fragmentApply_etNumberOfPeople)
    EditText fragmentApply_etNumberOfPeople;
    @BindView(R.id.fragmentApply_rlNumberOfPeopleCancel)
    RelativeLayout fragmentApply_rlNumberOfPeopleCancel;
    @BindView(R.id.fragmentApply_etNote)
    EditText fragmentApply_etNote;

    /**
     * Re-read on every onResume, so the key sent at submit time is whatever Global held when the
     * fragment last resumed.
     */
    private String sessionKey;
    private String username;
    private String socialCreditCode;
    private String companyName;
    private String companyId;
    /**
     * Six independent flags, each toggled by its own click handler. In onNextClick each flag adds
     * one fixed label to the content string, always in this order.
     */
    private boolean constructionFirstSelected = false;
    private boolean constructionSecondSelected = false;
    private boolean constructionThirdSelected = false;
    private boolean constructionFourthSelected = false;
    private boolean constructionFifthSelected = false;
    private boolean constructionSixthSelected = false;
    //设置区域0~5
    private int areaWhichSelected = -1;
    //设置此页面的状态：0为申请施工，1为报备施工，2为抢险施工
    private int whichPage = 0;
    /**
     * Only assigned after a successful submit; it carries the extras for the attachment screen.
     */
    private Bundle bundle;
    /**
     * Kept so onDestroy can cancel a pending request. Each submit overwrites it, so only the most
     * recent request is tracked.
     */
    private Subscription addConstructionApplyForBasicInfoSubscription;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply, null);
        ButterKnife.bind(this, view);
        // This local variable is separate from the bundle field and only reads the mode argument.
        Bundle bundle = getArguments();
        if (bundle != null) {//判断现在页面是属于申请施工还是报备施工还是抢险施工
            // Falls back to 0 when the argument is missing. initData switches on whichPage, so it
            // has to run after this assignment.
            whichPage = bundle.getInt("WHICH", 0);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than once in initData, so a key stored while another screen was in
        // front is picked up on return.
        sessionKey = Global.getSessionKey(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a request still in flight from calling back into a fragment that has
        // been destroyed. The isUnsubscribed check skips subscriptions that have already ended.
        if (addConstructionApplyForBasicInfoSubscription != null && !addConstructionApplyForBasicInfoSubscription.isUnsubscribed()) {
            addConstructionApplyForBasicInfoSubscription.unsubscribe();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A mode outside 0 to 2 leaves the notice showing whatever the layout supplied.
        switch (whichPage) {
            case 0:
                fragmentApply_tvNotice.setText("因工程建设需要占用、挖掘道路，或者跨越、穿越道路架设、增设管线设施，影响交通安全的，应通过“申请施工”模块网上办理审批。");
                break;
            case 1:
                fragmentApply_tvNotice.setText("市政部门在夜间22时至次日凌晨6时对沟井坎穴等道路附属设施及道路例行维护施工，且其他时间能恢复安全通行的，应通过“报备施工”模块提前向所在地交警大队进行报备。");
                break;
            case 2:
                fragmentApply_tvNotice.setText("对因发生水、电、气地下管网泄漏、故障等突发事件需要挖掘道路抢修施工救险、事先来不及办理审批手续的，业主单位应口头向所在地交警大队报备。事后通过“补报材料”模块补交相关材料。");
                break;
            default:
                break;
        }
        // A web service failure closes the dialog and shows the web service error. A network
        // failure closes it and shows the network error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case PUBLIC_WRONG_WEBSERVICE:
                        DismissProgressDialog();
                        Utils.show(mContext, R.string.Wrong_WebService);
                        break;
                    case PUBLIC_WRONG_NETWORK:
                        DismissProgressDialog();
                        Utils.show(mContext, R.string.Wrong_Network);
                        break;
                    default:
                        break;
                }
            }
        });

        // Read once per initData. companyName and companyId are later sent with the request;
        // username and the social credit code are only displayed.
        username = Global.getRoadWorkApplyUserName(getContext());
        fragmentApply_tvUsername.setText(username);
        socialCreditCode = Global.getRoadWorkApplySocialCreditCode(getContext());
        fragmentApply_tvSocialCreditCode.setText(socialCreditCode);
        companyName = Global.getRoadWorkApplyUnitName(getContext());
        fragmentApply_tvCompany.setText(companyName);
        companyId = Global.getRoadWorkCompanyID(getContext());

        // Links each input to its clear button. The note field has none.
        editTextSetCancelButton(fragmentApply_etCompanyAdminName, fragmentApply_rlCompanyAdminNameCancel);
        editTextSetCancelButton(fragmentApply_etCompanyAdminPhone, fragmentApply_rlCompanyAdminPhoneCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnits, fragmentApply_rlConstructionUnitsCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnitsAdminName, fragmentApply_rlConstructionUnitsAdminNameCancel);
        editTextSetCancelButton(fragmentApply_etConstructionUnitsAdminPhone, fragmentApply_rlConstructionUnitsAdminPhoneCancel);
        editTextSetCancelButton(fragmentApply_etProjectName, fragmentApply_rlProjectNameCancel);
        editTextSetCancelButton(fragmentApply_etConstructionSection, fragmentApply_rlConstructionSectionCancel);
        editTextSetCancelButton(fragmentApply_etNumberOfPeople, fragmentApply_rlNumberOfPeopleCancel);

    }

    /**
     * Message codes posted by the error path of addConstructionApplyForBasicInfoWebServer and
     * matched by the listener set in initData.
     */
    private final int PUBLIC_WRONG_WEBSERVICE = 1;
    private final int PUBLIC_WRONG_NETWORK = 2;
    /**
     * Created when the fragment is constructed, so it already exists by the time initData attaches
     * the listener.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * An empty string means no date has been picked yet. The click handlers and the validation in
     * onNextClick both test for "".
     */
    private String startTime = "";
    private String endTime = "";

    //显示时间选择器
    private void showTime(final boolean isStart, String date) {
        // Sets the picker's initial position. The date argument must be in "yyyy-MM-dd" form,
        // because it is parsed with that pattern.
        Calendar selectedDate = Calendar.getInstance();
        //传入时间进行初始化

        selectedDate.setTime(Utils.StringToDate(date, "yyyy-MM-dd"));
        //设置可选日期范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December, giving a selectable
        // range from 2000-01-01 to 2100-12-31.
        startDate.set(2000, 0, 1);
        endDate.set(2100, 11, 31);

        // The callback formats the picked date as "yyyy-MM-dd" and stores it in startTime or
        // endTime, depending on isStart, and shows it in the matching text view. A null date
        // changes nothing. Only the year, month and day wheels are enabled.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (isStart) {
                        startTime = Utils.DateToString(date, "yyyy-MM-dd");
                        fragmentApply_tvStartTime.setText(startTime);
                    } else {
                        endTime = Utils.DateToString(date, "yyyy-MM-dd");
                        fragmentApply_tvEndTime.setText(endTime);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        // Any exception here, such as a failed cast when the host is not a BaseActivity, is
        // swallowed so the picker still opens.
        try {
            ((BaseActivity) getContext()).setNeedAlarm(false);
        } catch (Exception e) {

        }
        pvTime.show();
    }


    /**
     * Shows the clear button while the field holds text and hides it when the text becomes empty.
     * For example, typing one character shows it, and a clear click that sets "" hides it again.
     * Until the first change, the button's visibility is whatever the layout set.
     */
    private void editTextSetCancelButton(EditText editText, RelativeLayout delete) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Shows a progress dialog and then calls the API on the io scheduler, handling the result on
     * the main thread. Every parameter is passed through in order, followed by the fixed
     * platformType.
     */
    private void addConstructionApplyForBasicInfoWebServer(final String SessionKey,
                                                           final String RecordID,
                                                           final String CompanyID,
                                                           final String CompanyName,
                                                           final String CompanyAdminName,
                                                           final String CompanyAdminPhone,
                                                           final String ConstructionUnits,
                                                           final String ConstructionUnitsAdminName,
                                                           final String ConstructionUnitsAdminPhone,
                                                           final String ConstructionContent,
                                                           final String AreaCode,
                                                           final String ProjectName,
                                                           final String ConstructionSection,
                                                           final String StartTime,
                                                           final String EndTime,
                                                           final String NumberOfPeople,
                                                           final String Note,
                                                           final String Status
    ) {
        String caption = getString(R.string.Dialog_Notice);
        String content = getString(R.string.Dialog_DataUpdatePleaseWait);
        ShowProgressDialog(caption, content, false);
        // A constant "0" is always sent as the final API argument.
        String platformType = "0";
        // Stored so onDestroy can cancel it while the request is still pending.
        addConstructionApplyForBasicInfoSubscription = getMainHttpMethods().getApiService().addConstructionApplyForBasicInfo(
                SessionKey,
                RecordID,
                CompanyID,
                CompanyName,
                CompanyAdminName,
                CompanyAdminPhone,
                ConstructionUnits,
                ConstructionUnitsAdminName,
                ConstructionUnitsAdminPhone,
                ConstructionContent,
                AreaCode,
                ProjectName,
                ConstructionSection,
                StartTime,
                EndTime,
                NumberOfPeople,
                Note,
                Status,
                platformType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConstructionResponse>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after a normal finish. On failure onError runs instead, and
                        // the dialog is then dismissed by the handler.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The connectivity check runs on a new thread, and its result goes to
                        // myHandler. If ping succeeds, the failure is reported as a web service
                        // error; otherwise it is reported as a network error. Either way the
                        // handler closes the dialog.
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
                    public void onNext(ConstructionResponse constructionResponse) {
                        // A null response is treated like a web service error, and nothing else
                        // happens.
                        if (constructionResponse != null) {
                            String message = constructionResponse.message;
                            String state = constructionResponse.state;
                            // Any state other than "0" or "9" counts as a failure and shows the
                            // server message, or a default failure text when the message is empty.
                            switch (state) {
                                case "0"://成功
                                    // Even with state "0", a missing data object shows the web
                                    // service error and does not move to the next screen.
                                    ConstructionResponse.Construction data = constructionResponse.data;
                                    if (data != null) {
                                        Global.setIsReadZDSGSQXZ(mContext, true);
                                        // A null or empty server message falls back to the default
                                        // success text.
                                        if (message == null || message.equals("")) {
                                            Utils.show(mContext, getString(R.string.Dialog_DataUpdateSuccess));
                                        } else {
                                            Utils.show(mContext, message);
                                        }
                                        // The next screen receives the new record id under
                                        // "RECORD_ID" and the page mode under "whichPage".
                                        bundle = new Bundle();
                                        bundle.putString("RECORD_ID", data.id);
                                        bundle.putInt("whichPage", whichPage);
                                        // Stored per page mode. onNextClick reads the same key as
                                        // RecordID, so after a success that returns id X, the next
                                        // submit in that mode sends X back.
                                        Global.setRoadWorkApplyRecordId(mContext, whichPage, data.id);
                                        try {
                                            ((BaseActivity) mContext).setNeedAlarm(false);
                                        } catch (Exception e) {

                                        }
                                        Global.goNextActivity(mContext, AttachmentOneActivity.class, bundle);
                                    } else {
                                        Utils.show(mContext, R.string.Wrong_WebService);
                                    }
                                    break;
                                case "9"://SessionKey失效
                                    // Session expiry is handed to the base class; no toast is
                                    // shown here.
                                    SessionKeyInvalid(mContext);
                                    break;
                                default:
                                    if (message == null || message.equals("")) {
                                        Utils.show(mContext, getString(R.string.Dialog_DataUpdateFail));
                                    } else {
                                        Utils.show(mContext, message);
                                    }
                                    break;
                            }
                        } else {
                            Utils.show(mContext, R.string.Wrong_WebService);
                        }
                    }
                });
    }

    /**
     * Setting the text to "" also fires the field's watcher, which hides this clear button.
     */
    @OnClick(R.id.fragmentApply_rlCompanyAdminNameCancel)
    public void onCompanyAdminNameCancelClick() {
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
        // Each click flips the flag and swaps the background between the two drawables. The other
        // content options are unaffected.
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
     * Area options act as a single choice. Clicking the one already selected sets the index back
     * to -1 and resets only its own picture. Clicking another sets the index and redraws all six,
     * so only one shows as selected.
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
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaSecond)
    public void onAreaSecondClick() {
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
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaThird)
    public void onAreaThirdClick() {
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
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaFourth)
    public void onAreaFourthClick() {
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
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaFifth)
    public void onAreaFifthClick() {
        if (areaWhichSelected == 4) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 4;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            // The statements run in a different order than in the other area handlers, but the end
            // state is the same: only the fifth shows as selected.
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.fragmentApply_rlAreaSixth)
    public void onAreaSixthClick() {
        if (areaWhichSelected == 5) {
            areaWhichSelected = -1;
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        } else {
            areaWhichSelected = 5;
            fragmentApply_rlAreaFirstSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSecondSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaThirdSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFourthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaFifthSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            fragmentApply_rlAreaSixthSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    /**
     * Clearing the text fires the watcher, which hides this clear button again.
     */
    @OnClick(R.id.fragmentApply_rlProjectNameCancel)
    public void onProjectNameCancelClick() {
        fragmentApply_etProjectName.setText("");
    }

    @OnClick(R.id.fragmentApply_rlConstructionSectionCancel)
    public void onConstructionSectionCancelClick() {
        fragmentApply_etConstructionSection.setText("");
    }

    /**
     * Closes the keyboard, then opens the picker at the previously chosen start date, or at
     * today's date if none has been picked.
     */
    @OnClick(R.id.fragmentApply_rlStartTime)
    public void onStartTimeClick(View view) {
        hideInput(view);
        if (startTime.equals("")) {
            showTime(true, Utils.DateToString(new Date(), "yyyy-MM-dd"));
        } else {
            showTime(true, startTime);
        }
    }

    /**
     * Works the same as onStartTimeClick, but the result is written to endTime.
     */
    @OnClick(R.id.fragmentApply_rlEndTime)
    public void onEndTimeClick(View view) {
        hideInput(view);
        if (endTime.equals("")) {
            showTime(false, Utils.DateToString(new Date(), "yyyy-MM-dd"));
        } else {
            showTime(false, endTime);
        }
    }

    /**
     * Clears the security-staff count; the watcher then hides this button.
     */
    @OnClick(R.id.fragmentApply_rlNumberOfPeopleCancel)
    public void onNumberOfPeopleClick() {
        fragmentApply_etNumberOfPeople.setText("");
    }

    /**
     * Reads every input, builds the content and area values, and then checks them in a fixed
     * order. The first empty value shows its message and stops the submit. Only when everything
     * passes is the request sent.
     */
    @OnClick(R.id.fragmentApply_rlNext)
    public void onNextClick() {
        String etCompanyAdminName = fragmentApply_etCompanyAdminName.getText().toString();
        String etCompanyAdminPhone = fragmentApply_etCompanyAdminPhone.getText().toString();
        String etConstructionUnits = fragmentApply_etConstructionUnits.getText().toString();
        String etConstructionUnitsAdminName = fragmentApply_etConstructionUnitsAdminName.getText().toString();
        String etConstructionUnitsAdminPhone = fragmentApply_etConstructionUnitsAdminPhone.getText().toString();

        // Each selected option appends its label followed by a comma, always in the fixed order.
        // For example, with the first and fourth options selected the string is the first label, a
        // comma, the fourth label, and a trailing comma.
        String constructionContent = "";
        if (constructionFirstSelected) {
            constructionContent = constructionContent + "水系项目,";
        }
        if (constructionSecondSelected) {
            constructionContent = constructionContent + "缓堵项目,";
        }
        if (constructionThirdSelected) {
            constructionContent = constructionContent + "电力、水、燃气、通信等管线施工,";
        }
        if (constructionFourthSelected) {
            constructionContent = constructionContent + "道路改扩建,";
        }
        if (constructionFifthSelected) {
            constructionContent = constructionContent + "地质勘测,";
        }
        if (constructionSixthSelected) {
            constructionContent = constructionContent + "其他,";
        }
        // Removes the trailing comma. The guard matters because with nothing selected,
        // substring(0, -1) would throw.
        if (!constructionContent.equals("")) {
            constructionContent = constructionContent.substring(0, constructionContent.length() - 1);
        }

        String areaCode = "";
        // Maps the selected area index to a fixed code string. An index of -1, or any value
        // outside 0 to 5, leaves the code empty, and validation then rejects it.
        switch (areaWhichSelected) {
            case -1:
                areaCode = "";
                break;
            case 0:
                areaCode = "350102";
                break;
            case 1:
                areaCode = "350103";
                break;
            case 2:
                areaCode = "350104";
                break;
            case 3:
                areaCode = "350111";
                break;
            case 4:
                areaCode = "350121";
                break;
            case 5:
                areaCode = "350122";
                break;
            default:
                break;
        }
        String etProjectName = fragmentApply_etProjectName.getText().toString();
        String etConstructionSection = fragmentApply_etConstructionSection.getText().toString();
        String etNumberOfPeople = fragmentApply_etNumberOfPeople.getText().toString();
        String etNote = fragmentApply_etNote.getText().toString();

        // The checks only compare against "", so text made up of spaces passes. The note field is
        // never checked and may be sent empty.
        if (etCompanyAdminName.equals("")) {
            Utils.show(getContext(), "请输入业主单位联系人姓名！");
        } else if (etCompanyAdminPhone.equals("")) {
            Utils.show(getContext(), "请输入业主单位联系人联系电话！");
        } else if (etConstructionUnits.equals("")) {
            Utils.show(getContext(), "请输入施工单位！");
        } else if (etConstructionUnitsAdminName.equals("")) {
            Utils.show(getContext(), "请输入施工单位负责人姓名！");
        } else if (etConstructionUnitsAdminPhone.equals("")) {
            Utils.show(getContext(), "请输入施工单位负责人手机号！");
        } else if (constructionContent.equals("")) {
            Utils.show(getContext(), "请选择施工内容！");
        } else if (areaCode.equals("")) {
            Utils.show(getContext(), "请选择施工地点所属辖区！");
        } else if (etProjectName.equals("")) {
            Utils.show(getContext(), "请输入项目名称！");
        } else if (etConstructionSection.equals("")) {
            Utils.show(getContext(), "请输入施工路段！");
        } else if (startTime.equals("")) {
            Utils.show(getContext(), "请选择施工开始时间！");
        } else if (endTime.equals("")) {
            Utils.show(getContext(), "请选择施工结束时间！");
        } else if (etNumberOfPeople.equals("")) {
            // The prompt asks for 0 when there are no staff, so "0" passes because only emptiness
            // is tested.
            Utils.show(getContext(), "请输入配备保安人员数量，没有请输入0！");
        } else {
            // RecordID is the id stored for this page mode. Both dates are sent as "yyyy-MM-dd
            // 00:00:00". The status is the mode as a string; for example, mode 2 is sent as "2".
            addConstructionApplyForBasicInfoWebServer(sessionKey,
                    Global.getRoadWorkApplyRecordId(mContext, whichPage),
                    companyId,
                    companyName,
                    etCompanyAdminName,
                    etCompanyAdminPhone,
                    etConstructionUnits,
                    etConstructionUnitsAdminName,
                    etConstructionUnitsAdminPhone,
                    constructionContent,
                    areaCode,
                    etProjectName,
                    etConstructionSection,
                    startTime + " 00:00:00",
                    endTime + " 00:00:00",
                    etNumberOfPeople,
                    etNote,
                    String.valueOf(whichPage));
        }
    }
}
