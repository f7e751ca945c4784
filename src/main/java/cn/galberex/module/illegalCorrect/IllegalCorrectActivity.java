package cn.galberex.module.illegalCorrect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalCorrect.entity.IllegalCorrection;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.IsCorrectReadResponse;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//违法更正首页
public class IllegalCorrectActivity extends BaseActivity {
    @BindView(R.id.illegalCorrect_etCarNo)
    EditText illegalCorrect_etCarNo;
    @BindView(R.id.illegalCorrect_recyclerViewProvince)
    RecyclerView illegalCorrect_recyclerViewProvince;
    @BindView(R.id.illegalCorrect_etIllegalAddress)
    EditText illegalCorrect_etIllegalAddress;
    @BindView(R.id.illegalCorrect_tvCarProvince)
    TextView illegalCorrect_tvCarProvince;
    @BindView(R.id.illegalCorrect_tvCarNoColor)
    TextView illegalCorrect_tvCarNoColor;
    @BindView(R.id.illegalCorrect_etPhoneNo)
    EditText illegalCorrect_etPhoneNo;
    @BindView(R.id.illegalCorrect_scrollView)
    ScrollView illegalCorrect_scrollView;

    @BindView(R.id.illegalCorrect_rlProvinceChoose)
    RelativeLayout illegalCorrect_rlProvinceChoose;
    @BindView(R.id.illegalCorrect_rlCarNoCancel)
    RelativeLayout illegalCorrect_rlCarNoCancel;
    @BindView(R.id.illegalCorrect_rlPhoneCancel)
    RelativeLayout illegalCorrect_rlPhoneCancel;
    @BindView(R.id.illegalCorrect_rlIllegalAddressCancel)
    RelativeLayout illegalCorrect_rlIllegalAddressCancel;
    @BindView(R.id.illegalCorrect_rlSelectCarNoColor)
    RelativeLayout illegalCorrect_rlSelectCarNoColor;
    @BindView(R.id.illegalCorrect_rlSelectColorFirst)
    RelativeLayout illegalCorrect_rlSelectColorFirst;
    @BindView(R.id.illegalCorrect_rlSelectColorSecond)
    RelativeLayout illegalCorrect_rlSelectColorSecond;
    @BindView(R.id.illegalCorrect_rlSelectColorThird)
    RelativeLayout illegalCorrect_rlSelectColorThird;

    @BindView(R.id.illegalCorrect_tvIllegalTime)
    TextView illegalCorrect_tvIllegalTime;//首条违法时间
    @BindView(R.id.illegalCorrect_tvSelectColorFirst)
    TextView illegalCorrect_tvSelectColorFirst;
    @BindView(R.id.illegalCorrect_tvSelectColorSecond)
    TextView illegalCorrect_tvSelectColorSecond;
    @BindView(R.id.illegalCorrect_tvSelectColorThird)
    TextView illegalCorrect_tvSelectColorThird;

    /**
     * Correction type of the main entry. -1 means "not chosen" and blocks add and submit. Any
     * other value is sent as its decimal string.
     */
    private int firstSelected = 0;
    private List<IllegalCorrection> illegalCorrectionList = new ArrayList<>();
    /**
     * Maps to the server codes in panDuan: 0 sends "02", 1 sends "01", 2 sends "03".
     */
    private int whichSelected = 0;//0:蓝色车牌；1：黄色车牌；2：绿色车牌
    private ProvinceAdapter provinceAdapter;
    private List<Province> provinceContent = new ArrayList<>();
    /**
     * Index into provinceContent, so it must stay in step with the order built in initView:
     * position 18 is "闽".
     */
    private int provinceSelected = 18;//默认闽

    private String sessionKey;
    private Handler handler = new Handler();
    TimePickerView pvTime;
    private MaterialDialog dialogShow;
    /**
     * -1 means the picked time goes to the main form's time field. Any other value is an index
     * into illegalCorrectionList, and that entry's illegalTime is set instead.
     */
    private int timeChoosePosition = -1;

    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_correct);
        ButterKnife.bind(this);
        initView();
        sessionKey = Global.getSessionKey(IllegalCorrectActivity.this);

        //加访问计数
        addFunAccessWebServer(sessionKey, "1300");
        //获取是否已读
        getIsReadWebServer(sessionKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(IllegalCorrectActivity.this, "违法更正首页");
        // Re-read on every resume so requests after returning use the current session key, for
        // example after signing in again elsewhere.
        sessionKey = Global.getSessionKey(IllegalCorrectActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(IllegalCorrectActivity.this, "违法更正首页");

        // The reminder dialog is closed when the page pauses so it is not left showing over
        // whatever comes next.
        if (dialogShow != null && dialogShow.isShowing()) {
            dialogShow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first closes the province panel when it is visible and only leaves the page if
            // it is not.
            if (illegalCorrect_rlProvinceChoose.isShown()) {
                illegalCorrect_rlProvinceChoose.setVisibility(View.GONE);
            } else {
                try {
                    // Any exception from cancelling the timer is ignored so that leaving the page
                    // still happens. The same pattern comes before every navigation and before
                    // showing the picker or dialog.
                    setNeedAlarm(false);//取消定时器
                } catch (Exception e) {

                }

                finish();
            }

            // Back is consumed in both cases so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Message codes sent from the submit error path: 0 means no network, 1 means the
                // network works but the service failed. Both close the progress dialog, because
                // onError does not.
                switch (msg.what) {
                    case 0://网络不可用
                        Utils.show(IllegalCorrectActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1://网络可用，服务出错
                        Utils.show(IllegalCorrectActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

        // Four province abbreviations per row.
        illegalCorrect_recyclerViewProvince.setLayoutManager(new GridLayoutManager(this, 4));
        illegalCorrect_recyclerViewProvince.addItemDecoration(new DividerGridItemDecoration(this));
        provinceContent.add(new Province("京", "北京"));
        provinceContent.add(new Province("粤", "广东"));
        provinceContent.add(new Province("沪", "上海"));
        provinceContent.add(new Province("津", "天津"));
        provinceContent.add(new Province("湘", "湖南"));
        provinceContent.add(new Province("鄂", "湖北"));
        provinceContent.add(new Province("豫", "河南"));
        provinceContent.add(new Province("冀", "河北"));
        provinceContent.add(new Province("苏", "江苏"));
        provinceContent.add(new Province("浙", "浙江"));
        provinceContent.add(new Province("赣", "江西"));
        provinceContent.add(new Province("川", "四川"));
        provinceContent.add(new Province("贵", "贵州"));
        provinceContent.add(new Province("皖", "安徽"));
        provinceContent.add(new Province("鲁", "山东"));
        provinceContent.add(new Province("晋", "山西"));
        provinceContent.add(new Province("辽", "辽宁"));
        provinceContent.add(new Province("吉", "吉林"));
        provinceContent.add(new Province("闽", "福建"));
        provinceContent.add(new Province("渝", "重庆"));
        provinceContent.add(new Province("桂", "广西"));
        provinceContent.add(new Province("宁", "宁夏"));
        provinceContent.add(new Province("青", "青海"));
        provinceContent.add(new Province("云", "云南"));
        provinceContent.add(new Province("琼", "海南"));
        provinceContent.add(new Province("陕", "陕西"));
        provinceContent.add(new Province("甘", "甘肃"));
        provinceContent.add(new Province("黑", "黑龙江"));
        provinceContent.add(new Province("蒙", "内蒙古"));
        provinceContent.add(new Province("新", "新疆"));
        provinceContent.add(new Province("藏", "西藏"));
        // The order of this list is what provinceSelected indexes, so inserting or reordering
        // entries moves the default away from "闽".
        refreshProvinceList(provinceContent);

        //时间选择区域
        initTimePicker();

        initNotice();
    }

    private void initNotice() {
        // Built once and reused. onPause dismisses it and getIsReadWebServer shows it again when
        // unread information exists.
        dialogShow = new MaterialDialog.Builder(this).backgroundColor(ContextCompat.getColor(this, R.color.NoColor)).
                customView(R.layout.dialog_confirm, false).//内容布局
                                theme(Theme.LIGHT).//明亮主题
                                build();//创建对话框

        View view = dialogShow.getCustomView();

        TextView dialogConfirm_tvHint = (TextView) view.findViewById(R.id.dialogConfirm_tvHint);
        dialogConfirm_tvHint.setText("您有新的违法更正信息未查看");
        TextView dialogConfirm_tvConfirm = (TextView) view.findViewById(R.id.dialogConfirm_tvConfirm);
        dialogConfirm_tvConfirm.setText("去查看");

        RelativeLayout dialogConfirm_rlCancel = (RelativeLayout) view.findViewById(R.id.dialogConfirm_rlCancel);
        dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.dismiss();
            }
        });

        RelativeLayout dialogConfirm_rlConfirm = (RelativeLayout) view.findViewById(R.id.dialogConfirm_rlConfirm);
        dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before navigating so it does not stay attached to this
                // page while the record page opens.
                dialogShow.dismiss();
                try {
                    setNeedAlarm(false);//取消定时器
                } catch (Exception e) {

                }
                Global.goNextActivity(IllegalCorrectActivity.this, IllegalCorrectRecordActivity.class, null);
            }
        });
    }


    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeChoosePosition == -1) {
                    illegalCorrect_tvIllegalTime.setText(Utils.getYearMonthDayHour(date) + "时");
                } else {
                    // Writes straight into the extra entry at timeChoosePosition. The index has to
                    // be valid for illegalCorrectionList when the picker confirms.
                    illegalCorrectionList.get(timeChoosePosition).illegalTime = Utils.getYearMonthDayHour(date) + "时";
                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false).build();
    }

    /**
     * Creates the adapter on the first call and afterwards only moves the selection. The click
     * listener is replaced on every call and reads from the content passed in.
     */
    private void refreshProvinceList(final List<Province> content) {
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(this, content, provinceSelected);//初始化省份简称列表
            illegalCorrect_recyclerViewProvince.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.setSelected(provinceSelected);
        }

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                provinceSelected = position;
                illegalCorrect_rlProvinceChoose.setVisibility(View.GONE);
                provinceAdapter.setSelected(position);

                // The province shown is taken from the clicked position in content. This text, not
                // provinceSelected, is what panDuan prefixes to the plate number.
                illegalCorrect_tvCarProvince.setText(content.get(provinceSelected).getProvinceShort());
            }
        });
    }

    /**
     * Checks the form and then either appends an empty extra entry (isAdd) or submits. The main
     * form counts as entry 1 and illegalCorrectionList holds the extra entries. caoZuo only
     * changes the wording of the messages.
     */
    private void panDuan(boolean isAdd) {
        String carNo;
        String phone;
        String time;
        String address;

        String caoZuo = "";
        // The default matches whichSelected 0 (blue), so an unmatched whichSelected still sends
        // "02".
        String type = "02";//车牌颜色类型
        if (isAdd) {
            caoZuo = "添加！";
        } else {
            caoZuo = "提交申请！";
        }

        // num counts only the extra entries. Adding is allowed while num < 10, so the list can
        // grow to 10. At that point both adding and submitting are refused. For example, with 9
        // extras one more add gives 10, and the next submit shows the limit message.
        int num = illegalCorrectionList.size();

        if (num == 0) {
            carNo = illegalCorrect_etCarNo.getText().toString();
            phone = illegalCorrect_etPhoneNo.getText().toString();
            time = illegalCorrect_tvIllegalTime.getText().toString();
            address = illegalCorrect_etIllegalAddress.getText().toString().trim();

            if (carNo.equals("")) {
                Utils.show(IllegalCorrectActivity.this, "车牌号为空，不能"+caoZuo);
            } else if (carNo.length() == 6 || carNo.length() == 7) {
                if (phone.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "手机号为空，不能"+caoZuo);
                } else if (phone.length() < 11) {
                    Utils.show(IllegalCorrectActivity.this, "手机号位数有误，不能"+caoZuo);
                } else if (time.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "违法时间为空，不能"+caoZuo);
                } else if (address.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "违法地址为空，不能"+caoZuo);
                } else {
                    if (firstSelected == -1) {
                        Utils.show(IllegalCorrectActivity.this, "更正类型未选，不能"+caoZuo);
                    } else {
                        if (isAdd) {
                            // The new entry starts empty. It must get a time, an address and a
                            // type before the next add or submit passes the checks below.
                            illegalCorrectionList.add(new IllegalCorrection());

                            // Posted rather than called directly so the scroll runs after this
                            // click handling, once the added entry can be laid out. The view then
                            // ends up at the new entry.
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    illegalCorrect_scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        } else {
                            //处理前端数据
                            switch (whichSelected) {
                                case 0:
                                    type = "02";
                                    break;
                                case 1:
                                    type = "01";
                                    break;
                                case 2:
                                    type = "03";
                                    break;
                            }
                            // The province shown on screen is prefixed and the typed part is
                            // upper-cased. For example, "闽" + "a12345" gives "闽A12345".
                            carNo = illegalCorrect_tvCarProvince.getText().toString() + carNo.toUpperCase();

                            List<IllegalCorrection> list = new ArrayList<>();
                            IllegalCorrection illegalCorrection = new IllegalCorrection();
                            illegalCorrection.illegalTime = time;
                            illegalCorrection.illegalAddress = address;
                            illegalCorrection.illegalCorrectionType = firstSelected + "";
                            // The main form's entry always goes first, so "第 1 条" in the messages
                            // refers to it and the extras follow in list order.
                            list.add(illegalCorrection);

                            // Always true in this branch, since num == 0 here. The extras list is
                            // empty and only the main entry is sent.
                            if (illegalCorrectionList.size() != 0) {
                                list.addAll(illegalCorrectionList);
                            }

                            //提交
                            addIllegalCorrectionWebServer(sessionKey, carNo, type, phone, list);
                        }
                    }
                }
            } else {
                Utils.show(IllegalCorrectActivity.this, "车牌号位数有误，不能"+caoZuo);
            }
        } else if (num < 10) {
            carNo = illegalCorrect_etCarNo.getText().toString();
            phone = illegalCorrect_etPhoneNo.getText().toString();
            time = illegalCorrect_tvIllegalTime.getText().toString();
            address = illegalCorrect_etIllegalAddress.getText().toString().trim();

            if (carNo.equals("")) {
                Utils.show(IllegalCorrectActivity.this, "车牌号为空，不能"+caoZuo);
            } else if (carNo.length() == 6 || carNo.length() == 7) {
                if (phone.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "手机号为空，不能"+caoZuo);
                } else if (phone.length() < 11) {
                    Utils.show(IllegalCorrectActivity.this, "手机号位数有误，不能"+caoZuo);
                } else if (time.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "第 1 条违法时间为空，不能"+caoZuo);
                } else if (address.equals("")) {
                    Utils.show(IllegalCorrectActivity.this, "第 1 条违法地址为空，不能"+caoZuo);
                } else {
                    if (firstSelected == -1) {
                        Utils.show(IllegalCorrectActivity.this, "第 1 条更正类型未选，不能"+caoZuo);
                    } else {
                        boolean isError = false;
                        // Stops at the first bad extra entry and reports it with a 1-based number.
                        // i + 1 is shown because the main form already holds entry 1 in the
                        // messages above.
                        for (int i = 0; i < num; i++) {
                            String itemTime = illegalCorrectionList.get(i).illegalTime;
                            String itemAddress = illegalCorrectionList.get(i).illegalAddress;
                            String itemType = illegalCorrectionList.get(i).illegalCorrectionType;

                            if (itemTime.equals("")) {
                                Utils.show(IllegalCorrectActivity.this, "第 " + (i + 1) + " 条违法时间为空，不能" + caoZuo);
                                isError = true;
                                break;
                            } else if (itemAddress.equals("")) {
                                Utils.show(IllegalCorrectActivity.this, "第 " + (i + 1) + " 条有违法地址为空，不能" + caoZuo);
                                isError = true;
                                break;
                            } else if (itemType.equals("-1")) {
                                Utils.show(IllegalCorrectActivity.this, "第 " + (i + 1) + " 条有更正类型未选，不能" + caoZuo);
                                isError = true;
                                break;
                            }
                        }

                        // Only reached with every extra entry complete. A single failing entry
                        // blocks both add and submit.
                        if (!isError) {
                            if (isAdd) {
                                illegalCorrectionList.add(new IllegalCorrection());

                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        illegalCorrect_scrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                });
                            } else {
                                //处理前端数据
                                switch (whichSelected) {
                                    case 0:
                                        type = "02";
                                        break;
                                    case 1:
                                        type = "01";
                                        break;
                                    case 2:
                                        type = "03";
                                        break;
                                }
                                carNo = illegalCorrect_tvCarProvince.getText().toString() + carNo.toUpperCase();

                                List<IllegalCorrection> list = new ArrayList<>();
                                IllegalCorrection illegalCorrection = new IllegalCorrection();
                                illegalCorrection.illegalTime = time;
                                illegalCorrection.illegalAddress = address;
                                illegalCorrection.illegalCorrectionType = firstSelected + "";
                                list.add(illegalCorrection);

                                if (illegalCorrectionList.size() != 0) {
                                    list.addAll(illegalCorrectionList);
                                }

                                //提交
                                addIllegalCorrectionWebServer(sessionKey, carNo, type, phone, list);
                            }
                        }
                    }
                }
            } else {
                Utils.show(IllegalCorrectActivity.this, "车牌号位数有误，不能"+caoZuo);
            }
        } else {
            if (isAdd) {
                Utils.show(IllegalCorrectActivity.this, "最多添加10条！");
            } else {
                Utils.show(IllegalCorrectActivity.this, "最多提交10条！请删除后再试！");
            }
        }
    }

    //获取未读提醒
    private void getIsReadWebServer(String sessionKey) {
        getMainHttpMethods().getApiService().getIsRead(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsCorrectReadResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IsCorrectReadResponse response) {
                        // Outer state "0" means the request succeeded. An inner data.state of "0"
                        // means there is unread correction information, which triggers the
                        // reminder dialog.
                        if (response != null && response.state.equals(Constants.SUCCESS)) {
                            IsCorrectReadResponse.IsCorrectRead data = response.data;

                            if (data != null && data.state.equals("0")) {
                                try {
                                    setNeedAlarm(false);//取消定时器
                                } catch (Exception e) {

                                }
                                // The dialog is built once in initNotice and reused here. initView
                                // must therefore run before this request is made in onCreate.
                                dialogShow.show();
                            }
                        }
                    }
                });
    }

    private void addIllegalCorrectionWebServer(final String sessionKey, final String carNo, final String type, final String phone, final List<IllegalCorrection> list) {
        // The final true is passed to ShowProgressDialog. The dialog is closed in onCompleted on
        // success, or through myHandler on error.
        ShowProgressDialog(getString(R.string.Dialog_Notice), "违法更正申请提交中，请稍候…", true);

        // Plain fields are wrapped as request bodies with no media type. The entry list is passed
        // as it is.
        getMainHttpMethods().getApiService().addIllegalCorrection(RequestBody.create(null, sessionKey),
                RequestBody.create(null, carNo), RequestBody.create(null, type),
                RequestBody.create(null, phone), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on its own thread to keep it off the main thread. The
                        // result comes back through myHandler as message 1 (service error) or 0
                        // (no network). The cases in initView show the text and close the progress
                        // dialog that onCompleted would otherwise have closed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean ping = Utils.ping();
                                if (ping) {
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.state != null) {
                                // "0" is success, "9" means the session key is no longer valid,
                                // and any other state shows the server's message when it is not
                                // empty.
                                if (response.state.equals(Constants.SUCCESS)) {
                                    Utils.show(IllegalCorrectActivity.this, "申请提交成功！");

                                    try {
                                        setNeedAlarm(false);//取消定时器
                                    } catch (Exception e) {

                                    }

                                    // Finishes this page so that going back does not return to a
                                    // form that was already submitted.
                                    Global.goNextActivityAndFinish(IllegalCorrectActivity.this, IllegalCorrectRecordActivity.class, null);
                                } else if (response.state.equals("9")) {
                                    SessionKeyInvalid(IllegalCorrectActivity.this);
                                }
                                else {
                                    // Falls back to a fixed failure text when the server sends no
                                    // message or an empty one.
                                    if (response.message != null && !response.message.equals(""))
                                        Utils.show(IllegalCorrectActivity.this, response.message);
                                    else {
                                        Utils.show(IllegalCorrectActivity.this, "申请提交失败！");
                                    }
                                }
                            } else {
                                Utils.show(IllegalCorrectActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalCorrectActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.backImg)
    public void onBackClick(View view) {
        hideInput(view);

        try {
            setNeedAlarm(false);//取消定时器
        } catch (Exception e) {

        }

        finish();
    }

    @OnClick(R.id.illegalCorrect_rlRecord)
    public void onTimeClick(View view) {
        hideInput(view);

        try {
            setNeedAlarm(false);//取消定时器
        } catch (Exception e) {

        }

        Global.goNextActivity(this, IllegalCorrectRecordActivity.class, null);
    }

    @OnClick(R.id.illegalCorrect_rlCarNoColorBlock)
    public void onCarNoColorBlockClick() {
        // The colour menu toggles on each tap of the block, and a tap on the menu's own background
        // closes it.
        if (illegalCorrect_rlSelectCarNoColor.isShown()) {
            illegalCorrect_rlSelectCarNoColor.setVisibility(View.GONE);
        } else {
            illegalCorrect_rlSelectCarNoColor.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.illegalCorrect_rlSelectCarNoColor)
    public void onSelectCarNoColorClick() {
        illegalCorrect_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    @OnClick(R.id.illegalCorrect_rlSelectColorFirst)
    public void onSelectColorFirstClick() {
        // Clicking the colour that is already chosen changes nothing but still closes the menu.
        // Each handler sets one highlighted option and resets the other two.
        if (whichSelected != 0) {
            whichSelected = 0;

            illegalCorrect_tvCarNoColor.setText("蓝色车牌");

            illegalCorrect_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalCorrect_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));

            illegalCorrect_rlSelectColorSecond.setBackgroundResource(0);
            illegalCorrect_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            illegalCorrect_rlSelectColorThird.setBackgroundResource(0);
            illegalCorrect_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
        illegalCorrect_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    @OnClick(R.id.illegalCorrect_rlSelectColorSecond)
    public void onSelectColorSecondClick() {
        if (whichSelected != 1) {
            whichSelected = 1;

            illegalCorrect_tvCarNoColor.setText("黄色车牌");

            illegalCorrect_rlSelectColorFirst.setBackgroundResource(0);
            illegalCorrect_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            illegalCorrect_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalCorrect_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));

            illegalCorrect_rlSelectColorThird.setBackgroundResource(0);
            illegalCorrect_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
        illegalCorrect_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    @OnClick(R.id.illegalCorrect_rlSelectColorThird)
    public void onSelectColorThirdClick() {
        if (whichSelected != 2) {
            whichSelected = 2;

            illegalCorrect_tvCarNoColor.setText("绿色车牌");

            illegalCorrect_rlSelectColorFirst.setBackgroundResource(0);
            illegalCorrect_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            illegalCorrect_rlSelectColorSecond.setBackgroundResource(0);
            illegalCorrect_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            illegalCorrect_rlSelectColorThird.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalCorrect_tvSelectColorThird.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
        illegalCorrect_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    @OnClick(R.id.illegalCorrect_rlCarProvinceBlock)
    public void onCarProvinceBlockClick(View view) {
        hideInput(view);

        illegalCorrect_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.illegalCorrect_rlCarNoCancel)
    public void onCarNoCancelClick() {
        illegalCorrect_etCarNo.setText("");
    }

    @OnClick(R.id.illegalCorrect_rlPhoneCancel)
    public void onPhoneCancelClick() {
        illegalCorrect_etPhoneNo.setText("");
    }

    @OnClick(R.id.illegalCorrect_rlIllegalTimeBlock)
    public void onIllegalTimeClick(View view) {
        hideInput(view);

        // Opening from the main field resets the target to the main form, and the picker starts at
        // the current time each time.
        timeChoosePosition = -1;
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);

        try {
            setNeedAlarm(false);//取消定时器
        } catch (Exception e) {

        }

        pvTime.show();
    }

    @OnClick(R.id.illegalCorrect_rlIllegalAddressCancel)
    public void onIllegalAddressCancelClick() {
        illegalCorrect_etIllegalAddress.setText("");
    }

    @OnClick(R.id.illegalCorrect_tvCommit)
    public void onCommitClick() {
        // Commit always goes through validation with isAdd false, so it submits or shows the first
        // problem found.
        panDuan(false);
    }

}
