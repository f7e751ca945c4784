/*
 * Collects a vehicle's plate, frame and engine numbers, insurance and other details, and submits
 * them to the server either to bind a new vehicle or to save edits. When the launching intent
 * carries a CarInfo under "INFO", onCreate fills the form from it, locks the plate fields and
 * switches to edit mode through isEdit. onBindingClick validates the input and builds a new
 * CarInfo, and AddCarInfoWebServer sends it through the Rx API service and handles the response on
 * the main thread. Request errors start a reachability check whose result reaches the user through
 * myHandler. The province grid, the shared time picker and the insurance-company screen (request
 * code 2002) each write back into the form fields that onBindingClick later reads.
 */
package cn.galberex.module.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.CarInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCarInfoActivity extends BaseActivity {

    @BindView(R.id.myCarInfo_tvTitle)
    TextView myCarInfo_tvTitle;
    @BindView(R.id.myCarInfo_recyclerView)
    RecyclerView myCarInfo_recyclerView;
    @BindView(R.id.myCarInfo_rlProvinceChoose)
    RelativeLayout myCarInfo_rlProvinceChoose;
    @BindView(R.id.myCarInfo_tvProvince)
    TextView myCarInfo_tvProvince;
    @BindView(R.id.myCarInfo_etCarNo)
    EditText myCarInfo_etCarNo;
    @BindView(R.id.myCarInfo_etFrameNo)
    EditText myCarInfo_etFrameNo;
    @BindView(R.id.myCarInfo_etEngineNum)
    EditText myCarInfo_etEngineNum;

    @BindView(R.id.myCarInfo_btBinding)
    Button myCarInfo_btBinding;
    @BindView(R.id.myCarInfo_etCarType)
    EditText myCarInfo_etCarType;
    @BindView(R.id.myCarInfo_tvOnWayTime)
    TextView myCarInfo_tvOnWayTime;
    @BindView(R.id.myCarInfo_tvInsurance)
    TextView myCarInfo_tvInsurance;
    @BindView(R.id.myCarInfo_etInsuranceNo)
    EditText myCarInfo_etInsuranceNo;
    @BindView(R.id.myCarInfo_tvRegisterTime)
    TextView myCarInfo_tvRegisterTime;
    @BindView(R.id.myCarInfo_etCarBrand)
    EditText myCarInfo_etCarBrand;

    /**
     * Filled once in initView; the adapter and its click listener both index this list by grid
     * position.
     */
    private List<Province> provinceContent = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    /**
     * Initially highlighted grid index, which is the "闽" entry in the order initView adds
     * provinces; each grid click replaces it with the clicked position.
     */
    private int provinceSelected = 18;

    /**
     * A single picker serves both the on-road time row and the register time row; isOnWayTime
     * decides which field a selected date is written to.
     */
    TimePickerView pvTime;
    public boolean isOnWayTime = true;

    /**
     * Insurance company name and id start empty; they are filled from an edited record or from the
     * ICTypeActivity result, and are sent as-is even if still empty.
     */
    private String ic = "";
    private String ic_ID = "";
    /**
     * Carried over unchanged from an edited record so that saving does not alter it; a new binding
     * sends 0.
     */
    private int isDefault = 0;
    private boolean isEdit = false;

    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycarinfo);
        ButterKnife.bind(this);

        // Edit mode applies only if the extras hold a non-null CarInfo under "INFO"; otherwise the
        // form starts blank as a new binding.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CarInfo carInfo = (CarInfo) bundle.getSerializable("INFO");
            if (carInfo != null) {
                String hphm = carInfo.hphm;
                // The first character of hphm is the province abbreviation and the rest is the
                // number, so "粤B12345" becomes "粤" and "B12345"; hphm and slsbdh must be non-null
                // here.
                myCarInfo_tvProvince.setText(hphm.substring(0, 1));
                myCarInfo_etCarNo.setText(hphm.substring(1, hphm.length()));
                // The plate number cannot be changed while editing, and onProvinceSelectedClick
                // likewise refuses to open the province panel.
                myCarInfo_etCarNo.setEnabled(false);

                myCarInfo_etFrameNo.setText(carInfo.slsbdh);
                // Places the cursor after the loaded frame number.
                myCarInfo_etFrameNo.setSelection(carInfo.slsbdh.length());
                myCarInfo_etEngineNum.setText(carInfo.engineNO);

                ic = carInfo.ic;
                myCarInfo_tvInsurance.setText(ic);
                ic_ID = carInfo.ic_ID;
                myCarInfo_etInsuranceNo.setText(carInfo.insurancepolicy_NO);

                myCarInfo_etCarBrand.setText(carInfo.clpp);
                myCarInfo_etCarType.setText(carInfo.carType);
                myCarInfo_tvOnWayTime.setText(carInfo.onloadTime);
                myCarInfo_tvRegisterTime.setText(carInfo.registerTime);

                isDefault = carInfo.isDefault;

                // Switches the dialog texts and success toast in AddCarInfoWebServer to their
                // editing versions.
                isEdit = true;
                myCarInfo_btBinding.setText(getString(R.string.MyCarInfo_Editing));
            }
        }

        initView();
        initRemindTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回操作
            if (myCarInfo_rlProvinceChoose.isShown()) {
                myCarInfo_rlProvinceChoose.setVisibility(View.GONE);
            } else {
                finish();
            }
            // Returning true consumes the back key so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking; onPause ends it under the same page name so the two calls pair up.
        TCAgent.onPageStart(this, "个人中心-我的车辆详情编辑页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "个人中心-我的车辆详情编辑页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Messages come from the ping thread in onError: 0 means the network is unreachable and
        // shows a network error, 1 means it is reachable and shows a web service error.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 0: {
                        Utils.show(MyCarInfoActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    }
                    case 1: {
                        Utils.show(MyCarInfoActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    }
                }
            }
        });

        myCarInfo_tvTitle.setText(getString(R.string.MyCarInfo_Title));

        // Four columns for the 31 provinces added below gives seven full rows and a last row of
        // three.
        myCarInfo_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        myCarInfo_recyclerView.addItemDecoration(new DividerGridItemDecoration(this));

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

        // Creates the adapter over the list just filled; the list is not changed afterwards.
        RefreshList(provinceContent);
    }

    private void RefreshList(final List<Province> content) {
        // The adapter and its listener are created only on the first call; later calls leave the
        // existing adapter in place and ignore the new content.
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(this, content, provinceSelected);
            myCarInfo_recyclerView.setAdapter(provinceAdapter);
            provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Remembers the clicked index, shows its short name in the plate prefix, hides
                    // the panel, and moves the adapter's highlight to the same position.
                    provinceSelected = position;
                    myCarInfo_tvProvince.setText(content.get(position).getProvinceShort());

                    myCarInfo_rlProvinceChoose.setVisibility(View.GONE);

                    provinceAdapter.setSelected(position);
                }
            });
        }
    }

    /**
     * 绑定车辆
     */
    private void AddCarInfoWebServer(final String sessionKey, final CarInfo carInfo) {
        // The progress dialog text depends on whether an existing vehicle is being edited or a new
        // one bound.
        if (isEdit) {
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.DIalog_EditCarInfoPleaseWait), true);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_BindingCaringPleaseWait), true);
        }
        // The session key goes as a separate request body with no media type, alongside the
        // CarInfo object.
        getMainHttpMethods().getApiService().addCarInfo(RequestBody.create(null, sessionKey), carInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only runs after a normal completion; on failure onError runs instead,
                        // and the dialog is closed by the myHandler listener.
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs Utils.ping on a new thread and posts 1 if it returns true or 0
                        // otherwise; the listener set in initView then shows the matching error
                        // and closes the dialog.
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
                    public void onNext(BaseResponse s) {
                        // A null response or a null state both end in the generic web service
                        // error.
                        if (s != null) {
                            if (s.state != null) {
                                if (s.state.equals(Constants.SUCCESS)) {
                                    if (isEdit) {
                                        Utils.show(MyCarInfoActivity.this, getString(R.string.MyCarInfo_EditingCarSuccess));
                                    } else {
                                        Utils.show(MyCarInfoActivity.this, getString(R.string.MyCarInfo_BindingCarSuccess));
                                    }

                                    // If MyCarActivity is still running, finishing returns to it;
                                    // otherwise it is opened and this activity finished.
                                    if (BaseApplication.isActivityExist("module.mycar.MyCarActivity")) {
                                        finish();
                                    } else {
                                        try {
                                            // Any exception from setNeedAlarm is ignored so the
                                            // navigation still goes ahead.
                                            setNeedAlarm(false);
                                        } catch (Exception e) {
                                        }
                                        Global.goNextActivityAndFinish(MyCarInfoActivity.this, MyCarActivity.class, null);
                                    }
                                } else {
                                    if (s.message != null) {
                                        // For a non-success state, an invalid session key hands
                                        // off to SessionKeyInvalid, an empty message shows the
                                        // generic binding failure text (also in edit mode), and
                                        // any other message is shown as received.
                                        if (s.message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(MyCarInfoActivity.this);
                                        } else if (s.message.equals("")) {
                                            Utils.show(MyCarInfoActivity.this, getString(R.string.MyCarInfo_BindingCarFail));
                                        } else {
                                            Utils.show(MyCarInfoActivity.this, s.message);
                                        }
                                    } else {
                                        Utils.show(MyCarInfoActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                Utils.show(MyCarInfoActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(MyCarInfoActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.myCarInfo_llBack)
    public void onBackClick(View view) {
        hideInput(view);

        finish();
    }

    @OnClick(R.id.myCarInfo_btBinding)
    public void onBindingClick(View view) {
        hideInput(view);

        String cardNo = myCarInfo_etCarNo.getText().toString().trim();
        String frameNo = myCarInfo_etFrameNo.getText().toString().trim();
        String engineNo = myCarInfo_etEngineNum.getText().toString().trim();

        // Checks run in order and only the first failing one is shown; frame and engine numbers
        // are optional but, if given, must be exactly 6 and 4 characters, so a 5-character frame
        // number is rejected.
        if (cardNo.equals("")) {
            Utils.show(this, getString(R.string.Public_PleaseInputCarNo));
        } else if (!frameNo.equals("") && frameNo.length() != 6) {
            Utils.show(this, getString(R.string.Public_FrameNoIsNotSix));
        } else if (!engineNo.equals("") && engineNo.length() != 4) {
            Utils.show(this, getString(R.string.Public_EngineNumIsNotFour));
        } else {
            CarInfo carInfo = new CarInfo();
            // Every submission uses plate type "02".
            carInfo.hpzl = "02";
            // Prefix plus upper-cased number, so province "粤" and input "b12345" give "粤B12345".
            carInfo.hphm = myCarInfo_tvProvince.getText().toString() + cardNo.toUpperCase();
            carInfo.slsbdh = frameNo;
            carInfo.engineNO = engineNo;
            carInfo.ic = ic;
            carInfo.ic_ID = ic_ID;
            // Fields the user left blank are sent as empty strings, since each is trimmed text
            // taken from the form.
            carInfo.insurancepolicy_NO = myCarInfo_etInsuranceNo.getText().toString().trim();
            carInfo.clpp = myCarInfo_etCarBrand.getText().toString().trim();
            carInfo.carType = myCarInfo_etCarType.getText().toString().trim();
            carInfo.onloadTime = myCarInfo_tvOnWayTime.getText().toString().trim();
            carInfo.registerTime = myCarInfo_tvRegisterTime.getText().toString().trim();
            carInfo.isDefault = isDefault;

            // The current session key goes with the request; the response decides whether the
            // screen closes.
            AddCarInfoWebServer(Global.getSessionKey(this), carInfo);
        }
    }

    @OnClick(R.id.myCarInfo_rlProvince)
    public void onProvinceSelectedClick(View view) {
        // In edit mode the click is ignored, keeping the province fixed along with the locked
        // number field.
        if (!isEdit) {
            hideInput(view);

            myCarInfo_rlProvinceChoose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.myCarInfo_rlInsurance)
    public void onInsuranceClick() {
        Intent intent = new Intent(MyCarInfoActivity.this, ICTypeActivity.class);
        // Any exception from setNeedAlarm is swallowed so the insurance screen still opens.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        // Request code 2002 is the one onActivityResult checks before reading the chosen company.
        MyCarInfoActivity.this.startActivityForResult(intent, 2002);
    }

    @OnClick(R.id.myCarInfo_rlOnWayTime)
    public void onChooseOnWayTimeClick(View view) {
        hideInput(view);

        // Tells the shared picker's callback to write into the on-road time field.
        isOnWayTime = true;

        // The picker opens at the current time each time rather than at a previously chosen or
        // loaded value.
        pvTime.setDate(Calendar.getInstance());
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        pvTime.show();
    }

    @OnClick(R.id.myCarInfo_rlRegisterTime)
    public void onChooseREgisterTimeClick(View view) {
        hideInput(view);

        // Tells the shared picker's callback to write into the register time field instead.
        isOnWayTime = false;

        pvTime.setDate(Calendar.getInstance());
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        pvTime.show();
    }

    private void initCreateTime() {
        Utils.getYearMonthDayHourMinSec(new Date());
    }

    private void initRemindTime() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The chosen time in milliseconds is saved through Global for either field, before
                // the flag decides which text view shows it.
                Global.setTempParkingTime(MyCarInfoActivity.this, calendar.getTimeInMillis());
                if (isOnWayTime) {
                    myCarInfo_tvOnWayTime.setText(getRemindTime(date));
                } else {
                    myCarInfo_tvRegisterTime.setText(getRemindTime(date));
                }
            }
        })
                .setOutSideCancelable(true)
                .isCyclic(false)
                .build();
    }

    public static String getRemindTime(Date date) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // the pattern gives a four-digit year and a 24-hour clock with seconds.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder sb = new StringBuilder(spf.format(date));
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resCode, Intent ncIntent) {
        super.onActivityResult(requestCode, resCode, ncIntent);

        // Only a successful result from the insurance screen started with request 2002 is handled;
        // a cancel leaves the previous company in place.
        if (resCode == RESULT_OK && requestCode == 2002) {
            if (ncIntent != null) {
                // "code" becomes the company id and "name" the displayed and submitted company
                // name.
                ic_ID = ncIntent.getStringExtra("code");
                ic = ncIntent.getStringExtra("name");
                myCarInfo_tvInsurance.setText(ic);
            }
        }
    }
}
