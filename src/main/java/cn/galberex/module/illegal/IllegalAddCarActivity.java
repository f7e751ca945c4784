/*
 * Lets the user enter a plate number, the last six characters of a frame number and the last four
 * of an engine number, then sends them to the addCarInfo service; when started with a CarInfo
 * under the "INFO" extra, it edits that car instead. A 4-column grid of province abbreviations
 * supplies the first plate character; the grid panel is shown when the province row is tapped and
 * hidden after a pick. onBindingClick validates the inputs and builds a CarInfo, and
 * AddCarInfoWebServer sends it off the main thread and handles the reply on the main thread. A
 * failed request triggers a background reachability check that posts 0 or 1 to myHandler. On
 * success the three numbers are passed to IllegalActivity.
 */
package cn.galberex.module.illegal;

import android.os.Bundle;
import android.os.Message;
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
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 违章查询车辆添加页面
 */
public class IllegalAddCarActivity extends BaseActivity {

    /**
     * Holds the launch extras at first, then is replaced by the bundle handed to IllegalActivity
     * after a successful save.
     */
    private Bundle bundle;
    @BindView(R.id.illegalAddCar_rlProvinceSelected)
    RelativeLayout illegalAddCar_rlProvinceSelected;
    @BindView(R.id.illegalAddCar_tvProvince)
    TextView illegalAddCar_tvProvince;
    @BindView(R.id.illegalAddCar_etCarNo)
    EditText illegalAddCar_etCarNo;
    @BindView(R.id.illegalAddCar_etFrameNo)
    EditText illegalAddCar_etFrameNo;
    @BindView(R.id.illegalAddCar_etEngineNum)
    EditText illegalAddCar_etEngineNum;
    @BindView(R.id.illegalAddCar_rlProvinceChoose)
    RelativeLayout illegalAddCar_rlProvinceChoose;
    @BindView(R.id.illegalAddCar_recyclerView)
    RecyclerView illegalAddCar_recyclerView;
    @BindView(R.id.illegalAddCar_btBinding)
    Button illegalAddCar_btBinding;
    @BindView(R.id.illegalAddCar_tvTitle)
    TextView illegalAddCar_tvTitle;
    /**
     * Created once by RefreshList; it keeps the highlight for the selected position.
     */
    private ProvinceAdapter provinceAdapter;
    private List<Province> content = new ArrayList<>();
    /**
     * Position in content of the picked province, updated on each grid click and passed to the
     * adapter.
     */
    private int provinceSelected = 9;

    /**
     * Non-null only when editing an existing car; it selects the title, button, dialog and toast
     * texts and supplies the fields copied into the request.
     */
    private CarInfo mCarInfo;

    /**
     * Carries the worker thread's reachability result, 0 or 1, to the listener set in initView.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_add_car);
        ButterKnife.bind(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            mCarInfo = (CarInfo) bundle.getSerializable("INFO");
            if (mCarInfo//是编辑车辆信息
                    != null) {
                // hphm must be non-empty here: its first character is the province abbreviation
                // and the rest fills the plate field, e.g. "粤B12345" splits into "粤" and "B12345".
                String fullCarNumber = mCarInfo.hphm;
                illegalAddCar_tvProvince.setText(fullCarNumber.substring(0, 1));//车牌号，缩写部分
                illegalAddCar_etCarNo.setText(fullCarNumber.substring(1, fullCarNumber.length()));//车牌号，除去缩写部分
                // Plate and province are locked when editing, so onBindingClick rebuilds the same
                // hphm from these views.
                illegalAddCar_etCarNo.setEnabled(false);
                illegalAddCar_rlProvinceSelected.setEnabled(false);
                illegalAddCar_etFrameNo.setText(mCarInfo.slsbdh);//车架号
                // Moves the cursor after the frame number; slsbdh must be non-null or length()
                // throws.
                illegalAddCar_etFrameNo.setSelection(mCarInfo.slsbdh.length());
                illegalAddCar_etEngineNum.setText(mCarInfo.engineNO);//发动机号
                illegalAddCar_tvTitle.setText(R.string.IllegalAddCar_EditIllegalCarInfo);//标题
                illegalAddCar_btBinding.setText(getString(R.string.MyCarInfo_Editing));//修改按钮显示
            }
        }

        // Runs after the edit-mode setup and only fills the province grid and the handler
        // listener, so the values set above are kept.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        TCAgent.onPageStart(this, "违法查询车辆添加界面");

    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "违法查询车辆添加界面");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attaches the failure listener and fills the province grid; called once from onCreate.
     */
    private void initView() {
        // what 0 means the ping failed, so a network error is shown. what 1 means the network is
        // reachable and a web service error is shown. Both values come from onError.
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // Other what values are ignored; both cases close the progress dialog here because
                // onCompleted is not called after onError.
                switch (msg.what) {
                    case 0:
                        Utils.show(IllegalAddCarActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;
                    case 1:
                        Utils.show(IllegalAddCarActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                }
            }
        });

        // Four provinces per grid row, 31 entries in all; the order of the adds below fixes the
        // positions stored in provinceSelected.
        illegalAddCar_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        illegalAddCar_recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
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
        RefreshList(content);


    }

    /**
     * Builds the adapter and attaches its click listener only on the first call; later calls leave
     * the existing adapter and its data unchanged.
     */
    private void RefreshList(final List<Province> data) {
        if (null == provinceAdapter) {
            provinceAdapter = new ProvinceAdapter(this, data, 9);
            illegalAddCar_recyclerView.setAdapter(provinceAdapter);

            provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // A pick sets the plate prefix, hides the panel opened by
                    // onProvinceSelectedClick and moves the adapter's highlight to the new
                    // position.
                    provinceSelected = position;
                    illegalAddCar_tvProvince.setText(data.get(position).getProvinceShort());//车牌号，缩写部分
                    illegalAddCar_rlProvinceChoose.setVisibility(View.GONE);
                    provinceAdapter.setSelected(provinceSelected);//刷新适配器
                }
            });
        }
    }

    /**
     * Adding and editing both use the same addCarInfo call; only the dialog and toast texts depend
     * on mCarInfo.
     */
    private void AddCarInfoWebServer(String sessionKey, final CarInfo carInfo) {

        if (mCarInfo != null) {
            // The dialog stays up until onCompleted or one of the handler cases dismisses it.
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.DIalog_EditCarInfoPleaseWait), false);
        } else {
            ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_BindingCaringPleaseWait), false);
        }

        // The session key is sent as a raw request body with no media type.
        RequestBody body = RequestBody.create(null, sessionKey);

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks below can update views directly.
        getMainHttpMethods().getApiService()
                .addCarInfo(body, carInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reachability check runs on a new thread so it does not block the
                        // main thread; its result reaches the UI only through myHandler.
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
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            String state = response.state;
                            if (state != null) {
                                // Only an exact match with Constants.SUCCESS counts as success;
                                // any other state goes to the message branch.
                                if (state.equals(Constants.SUCCESS)) {
                                    if (mCarInfo != null) {
                                        Utils.show(IllegalAddCarActivity.this, getString(R.string.MyCarInfo_EditingCarSuccess));
                                    } else {
                                        Utils.show(IllegalAddCarActivity.this, getString(R.string.MyCarInfo_BindingCarSuccess));
                                    }


                                    // Replaces the launch extras with the saved plate, frame and
                                    // engine numbers for IllegalActivity.
                                    bundle = new Bundle();
                                    bundle.putString("carNumber", carInfo.hphm);
                                    bundle.putString("carCode", carInfo.slsbdh);
                                    bundle.putString("carDrive", carInfo.engineNO);

                                    // Any exception from setNeedAlarm is ignored, so the
                                    // navigation below still runs.
                                    try {
                                        setNeedAlarm(false);
                                    } catch (Exception e) {
                                    }

                                    Global.goNextActivityAndFinish(IllegalAddCarActivity.this, IllegalActivity.class, bundle);   //传递车牌号、车架号、发动机号
                                } else {
                                    // An invalid-session message goes to SessionKeyInvalid, an
                                    // empty message shows the generic bind-failure text, any other
                                    // text is shown as received, and a null message shows the web
                                    // service error.
                                    String message = response.message;
                                    if (message != null) {
                                        if (message.equals(Constants.SESSIONKEY_INVALID)) {
                                            SessionKeyInvalid(IllegalAddCarActivity.this);
                                        } else if (message.equals("")) {
                                            Utils.show(IllegalAddCarActivity.this, getString(R.string.MyCarInfo_BindingCarFail));
                                        } else {
                                            Utils.show(IllegalAddCarActivity.this, message);
                                        }
                                    } else {
                                        Utils.show(IllegalAddCarActivity.this, getString(R.string.Wrong_WebService));
                                    }
                                }
                            } else {
                                // A null state, like a null response below, is reported as a web
                                // service error.
                                Utils.show(IllegalAddCarActivity.this, getString(R.string.Wrong_WebService));
                            }
                        } else {
                            Utils.show(IllegalAddCarActivity.this, getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    @OnClick(R.id.illegalAddCar_rlBack)
    public void onBackClick(View view) {
        // Hides the keyboard, then clears the alarm flag while ignoring any exception, then closes
        // the screen without saving.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.illegalAddCar_btBinding)
    public void onBindingClick() {
        // All three inputs are trimmed before they are checked, so an input of only spaces counts
        // as empty.
        String carNo = illegalAddCar_etCarNo.getText().toString().trim();
        String frameNo = illegalAddCar_etFrameNo.getText().toString().trim();
        String engineNo = illegalAddCar_etEngineNum.getText().toString().trim();

        if (carNo.equals("")) {
            Utils.show(IllegalAddCarActivity.this, getString(R.string.Public_PleaseInputCarNo));
            return;
        }
        // Checks run in order and stop at the first failure: the frame number must be non-empty
        // and exactly 6 characters, and the engine number non-empty and exactly 4; for example, a
        // frame number of "12345" shows the not-six message.
        if (frameNo.equals("")) {
            Utils.show(IllegalAddCarActivity.this, getString(R.string.Public_PleaseInputFrameNoLastSix));
            return;
        }
        if (frameNo.length() != 6) {
            Utils.show(IllegalAddCarActivity.this, getString(R.string.Public_FrameNoIsNotSix));
            return;
        }
        if (engineNo.equals("")) {
            Utils.show(IllegalAddCarActivity.this, getString(R.string.Public_PleaseInputEngineNumLastFour));
            return;
        }
        if (engineNo.length() != 4) {
            Utils.show(IllegalAddCarActivity.this, getString(R.string.Public_EngineNumIsNotFour));
            return;
        }

        CarInfo carInfo = new CarInfo();
        carInfo.hpzl = "02";//车牌类型
        // Only the typed part is upper-cased: province "粤" and input "b12345" give "粤B12345".
        carInfo.hphm = illegalAddCar_tvProvince.getText().toString() + carNo.toUpperCase();//省份缩写加上车牌号
        carInfo.slsbdh = frameNo;
        carInfo.engineNO = engineNo;

        // In edit mode the fields this screen does not show are copied from the original car, so
        // the request carries them unchanged.
        if (mCarInfo != null) {
            carInfo.ic = mCarInfo.ic;
            carInfo.ic_ID = mCarInfo.ic_ID;
            carInfo.insurancepolicy_NO = mCarInfo.insurancepolicy_NO;
            carInfo.clpp = mCarInfo.clpp;
            carInfo.carType = mCarInfo.carType;
            carInfo.onloadTime = mCarInfo.onloadTime;
            carInfo.registerTime = mCarInfo.registerTime;
            carInfo.isDefault = mCarInfo.isDefault;
        }

        // The session key is read when the button is clicked and sent with the new CarInfo.
        AddCarInfoWebServer(Global.getSessionKey(IllegalAddCarActivity.this), carInfo);
    }

    @OnClick(R.id.illegalAddCar_rlProvinceSelected)
    public void onProvinceSelectedClick(View view) {
        hideInput(view);
        // The panel stays visible until a province is tapped.
        illegalAddCar_rlProvinceChoose.setVisibility(View.VISIBLE);
    }
}
