/*
 * Collects an applicant's name, ID number, phone, plate and violation details, then submits a
 * review request for a traffic violation. onCreate binds the views and runs initView, which wires
 * the clear buttons, the province grid, the time picker and the unread-result dialog. It then
 * fires four background calls: an unread check that may open that dialog, a function-access call,
 * and two dictionary loads that fill the notice panel and the review-type picker. Choices made in
 * the overlays and pickers are kept in fields (whichSelected, provinceSelected, illegalTime,
 * reviewType). onCommitClick validates these fields, maps them to request values and passes them
 * to addIllegalCorrectionWebServer. Failures of the submit and dictionary calls are turned into
 * message 1 or 0 on myHandler after a ping on a worker thread, and the handler shows the matching
 * toast.
 */
package cn.galberex.module.illegalReview;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.DictionaryType;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegalCorrect.entity.IllegalCorrection;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.DictionaryTypeResponse;
import cn.galberex.response.IsCorrectReadResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Single screen holding all form state. The overlay panels for province and plate colour are plain
 * views inside this layout, toggled between VISIBLE and GONE rather than shown as separate
 * dialogs.
 */
public class IllegalReviewActivity extends BaseActivity {
    @BindView(R.id.illegalReview_etIDNumber)
    EditText illegalReview_etIDNumber;
    @BindView(R.id.illegalReview_etName)
    EditText illegalReview_etName;
    @BindView(R.id.illegalReview_etPhoneNo)
    EditText illegalReview_etPhoneNo;
    @BindView(R.id.illegalReview_rlProvinceChoose)
    RelativeLayout illegalReview_rlProvinceChoose;
    @BindView(R.id.illegalReview_rlCarNoCancel)
    RelativeLayout illegalReview_rlCarNoCancel;
    @BindView(R.id.illegalReview_etCarNo)
    EditText illegalReview_etCarNo;
    @BindView(R.id.illegalReview_rlNameCancel)
    RelativeLayout illegalReview_rlNameCancel;
    @BindView(R.id.illegalReview_rlIDNumberCancel)
    RelativeLayout illegalReview_rlIDNumberCancel;
    @BindView(R.id.illegalReview_rlPhoneCancel)
    RelativeLayout illegalReview_rlPhoneCancel;
    @BindView(R.id.illegalReview_tvCarProvince)
    TextView illegalReview_tvCarProvince;
    @BindView(R.id.illegalReview_rlSelectColorThird)
    RelativeLayout illegalReview_rlSelectColorThird;
    @BindView(R.id.illegalReview_tvSelectColorFirst)
    TextView illegalReview_tvSelectColorFirst;
    @BindView(R.id.illegalReview_tvSelectColorSecond)
    TextView illegalReview_tvSelectColorSecond;
    @BindView(R.id.illegalReview_tvSelectColorThird)
    TextView illegalReview_tvSelectColorThird;
    @BindView(R.id.illegalReview_rlSelectCarNoColor)
    RelativeLayout illegalReview_rlSelectCarNoColor;
    @BindView(R.id.illegalReview_rlSelectColorFirst)
    RelativeLayout illegalReview_rlSelectColorFirst;
    @BindView(R.id.illegalReview_rlSelectColorSecond)
    RelativeLayout illegalReview_rlSelectColorSecond;
    @BindView(R.id.illegalReview_recyclerViewProvince)
    RecyclerView illegalReview_recyclerViewProvince;
    @BindView(R.id.illegalReview_tvIllegalTime)
    TextView illegalReview_tvIllegalTime;
    @BindView(R.id.illegalReview_tvIllegalType)
    TextView illegalReview_tvIllegalType;
    @BindView(R.id.illegalReview_tvCarNoColor)
    TextView illegalReview_tvCarNoColor;
    @BindView(R.id.illegalReview_tvNotice)
    TextView illegalReview_tvNotice;
    @BindView(R.id.apply_llBottomNotice)
    LinearLayout apply_llBottomNotice;

    /**
     * Built once in initNotice. It is shown only from getIsReadWebServer, when the server reports
     * an unread review result.
     */
    private MaterialDialog dialogShow;
    //当前车牌颜色选中的第几个 0,1,2 ; 蓝 黄 绿
    private int whichSelected = 0;

    /**
     * Created in initTimePicker during onCreate, so it already exists by the time
     * onIllegalTimeClick can run.
     */
    TimePickerView pvTime;
    /**
     * Stays null until an IllegalCorrectionType dictionary arrives with at least one entry.
     * onIllegalTypeClick checks for null before showing it.
     */
    private OptionsPickerView pvOptions;

    private ProvinceAdapter provinceAdapter;
    /**
     * The order of entries matters, because provinceSelected and the adapter's click position are
     * both indexes into this list.
     */
    private List<Province> provinceContent = new ArrayList<>();
    //当前车牌省名简称ID号
    private int provinceSelected = 18;

    /**
     * Receives what 0 or 1 from the ping threads started in the onError callbacks. The listener
     * installed in initView turns these into toasts.
     */
    private MyHandler myHandler = new MyHandler(this);

    //违法时间_Date
    private Date illegalTime = null;

    //复核类型 DictionaryType.Code
    private String reviewType = "";

    //当前用户的SessionKey
    private String sessionKey;

    //复核类型的列表内容
    private List<DictionaryType> optionsPickerContent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_review);
        ButterKnife.bind(this);
        initView();

        // The field is set before the unread check runs so that the check and the later submit use
        // the same stored key.
        sessionKey = Global.getSessionKey(this);

        //判断是否有未读的新复核结果
        getIsReadWebServer(sessionKey);
        //添加功能访问量
        addFunAccessWebServer(Global.getSessionKey(this), "1300");

        //从服务器获取复核须知和复核类型
        getDictionaryTypeWebServer("IllegalCorrectionRemark",false);
        // Both loads pass isShow false, so no progress dialog appears and the picker is not popped
        // open. The two replies may arrive in either order, and the switch in the subscriber keeps
        // them apart.
        getDictionaryTypeWebServer("IllegalCorrectionType",false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so onCommitClick sends whatever key is stored when the user
        // comes back to this screen.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open province grid. Only when the grid is hidden does it leave the
        // screen. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(illegalReview_rlProvinceChoose.isShown()){
                illegalReview_rlProvinceChoose.setVisibility(View.GONE);
            }else {
                // setNeedAlarm(false) is called before every navigation or picker in this class.
                // Any exception it throws is swallowed so that the action still goes ahead.
                try { setNeedAlarm(false); }catch (Exception ex){}
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ties a clear button's visibility to its field's length. The button is shown for one or more
     * characters and hidden at zero, including after a cancel handler calls setText("").
     */
    private void editTextSetCancelButton(final EditText et, final RelativeLayout rlDeleteButton){
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    rlDeleteButton.setVisibility(View.VISIBLE);
                }else {
                    rlDeleteButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView(){
        editTextSetCancelButton(illegalReview_etName,illegalReview_rlNameCancel);
        editTextSetCancelButton(illegalReview_etIDNumber,illegalReview_rlIDNumberCancel);
        editTextSetCancelButton(illegalReview_etPhoneNo,illegalReview_rlPhoneCancel);
        editTextSetCancelButton(illegalReview_etCarNo,illegalReview_rlCarNoCancel);

        //拦截Handler的信息
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                // 1 means the ping succeeded, so the service itself failed. 0 means the ping
                // failed, so the network is down. The progress dialog is dismissed here because
                // RxJava does not call onCompleted after onError.
                switch (msg.what) {
                    case 1:
                        //Service异常
                        Utils.show(IllegalReviewActivity.this, getString(R.string.Wrong_WebService));
                        DismissProgressDialog();
                        break;
                    case 0:
                        //网络异常
                        Utils.show(IllegalReviewActivity.this, getString(R.string.Wrong_Network));
                        DismissProgressDialog();
                        break;

                    default:
                }
            }
        });

        //此处开始设置列表
        illegalReview_recyclerViewProvince.setLayoutManager(new GridLayoutManager(this, 4));
        illegalReview_recyclerViewProvince.addItemDecoration(new DividerGridItemDecoration(this));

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

        // The first call creates the adapter with the initial provinceSelected.
        refreshProvinceList(provinceContent);

        //初始化时间选择器
        initTimePicker();

        //初始化警告信息
        initNotice();
    }

    /**
     * Creates the adapter only once. Later calls just move its selection. On a tap, the listener
     * records the position, hides the grid, re-highlights the row and writes that entry's short
     * name into tvCarProvince. onCommitClick later prepends that text to the typed plate.
     */
    private void refreshProvinceList(final List<Province> content) {
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(this, content, provinceSelected);
            illegalReview_recyclerViewProvince.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.setSelected(provinceSelected);
        }
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                provinceSelected = position;
                illegalReview_rlProvinceChoose.setVisibility(View.GONE);
                provinceAdapter.setSelected(position);
                illegalReview_tvCarProvince.setText(content.get(provinceSelected).getProvinceShort());
            }
        });
    }

    private void initTimePicker(){
        // The flags show year, month, day, hour and minute and hide seconds. This is why
        // onCommitClick appends ":00" itself. Tapping outside the picker closes it without a
        // selection.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the full Date for submission. The label shows only minute precision.
                illegalTime = date;
                illegalReview_tvIllegalTime.setText(Utils.DateToString(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .build();
    }

    /**
     * Builds the picker rows in the same order as optionsPickerContent, so the selected index maps
     * straight back to a DictionaryType. If the list is empty, only an error toast appears and
     * pvOptions keeps its previous value. isShow is true only when the user asked for the picker
     * before the list had loaded.
     */
    private void initOptionsPicker(boolean isShow){
        List<String> content = new ArrayList<>();

        for (DictionaryType oneType : optionsPickerContent){
            content.add(oneType.name);
        }

        if(content.size()==0){
            Utils.show(this,getString(R.string.APPInsideError));
        }else {
            //条件选择器
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Guards the index against the list before reading code and name from it.
                    if(options1<optionsPickerContent.size()){
                        reviewType = optionsPickerContent.get(options1).code;
                        illegalReview_tvIllegalType.setText(optionsPickerContent.get(options1).name);
                    }else {
                        Utils.show(IllegalReviewActivity.this,getString(R.string.APPInsideError));
                    }
                }
            }).build();
            // A one-level picker, so the second and third columns are null.
            pvOptions.setPicker(content, null, null);

            if(isShow){
                try { setNeedAlarm(false); }catch (Exception ex){}
                pvOptions.show();
            }
        }
    }

    //初始化警告弹出框
    private void initNotice(){
        // Builds the dialog once, hidden, with custom hint and button text. Cancel only dismisses
        // it. Confirm dismisses it and opens the record screen while this screen stays on the back
        // stack.
        dialogShow = new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(this,R.color.NoColor))
                .customView(R.layout.dialog_confirm,false)
                .theme(Theme.LIGHT)
                .build();

        //提示文本
        View view = dialogShow.getCustomView();
        TextView dialogConfirm_tvHint = view.findViewById(R.id.dialogConfirm_tvHint);
        dialogConfirm_tvHint.setText("您有新的违法复核结果未查看");

        //确认按钮
        TextView dialogConfirm_tvConfirm = view.findViewById(R.id.dialogConfirm_tvConfirm);
        dialogConfirm_tvConfirm.setText("去查看");

        //取消按钮
        RelativeLayout dialogConfirm_rlCancel = view.findViewById(R.id.dialogConfirm_rlCancel);
        dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow.dismiss();
            }
        });

        //确认按钮
        RelativeLayout dialogConfirm_rlConfirm = view.findViewById(R.id.dialogConfirm_rlConfirm);
        dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow.dismiss();
                //跳转到复核记录界面
                try { setNeedAlarm(false); }catch (Exception ex){}
                Global.goNextActivity(IllegalReviewActivity.this, IllegalReviewRecordActivity.class,null);
            }
        });
    }

    //判断是否有未读的新复核结果
    private void getIsReadWebServer(String sessionKey){
        // onError is empty, so a failed unread check produces no toast and no dialog.
        getMainHttpMethods().getApiService().getIsRead(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsCorrectReadResponse>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(IsCorrectReadResponse isCorrectReadResponse) {
                        // Anything other than a SUCCESS state ends the check silently.
                        if(isCorrectReadResponse==null || !isCorrectReadResponse.state.equals(Constants.SUCCESS))
                            return;

                        IsCorrectReadResponse.IsCorrectRead  isCorrectRead = isCorrectReadResponse.data;

                        // Only a data state of exactly "0" opens the dialog.
                        if(isCorrectRead!=null && isCorrectRead.state.equals("0")){
                            try { setNeedAlarm(false); }catch (Exception ex){}
                            //有未读的新复核结果，显示提示框
                            dialogShow.show();
                        }
                    }
                });
    }

    //提交复核申请
    private void addIllegalCorrectionWebServer(String sessionKey, String name,String idNumber,
                                               String phoneNumber,String registerNumberType,String carNo,
                                               List<IllegalCorrection> correctionListServer){
        // The dialog is closed by onCompleted after a normal reply, or by the handler after a
        // failure.
        ShowProgressDialog(getString(R.string.Dialog_Notice),"违法复核申请提交中，请稍候…",true);

        // Each text field is sent as its own RequestBody with no media type. The correction list
        // is handed to the API call as-is.
        RequestBody requestSessionKey = RequestBody.create(null,sessionKey);
        RequestBody requestCarNumber = RequestBody.create(null,carNo);
        RequestBody requestRegisterNumberType = RequestBody.create(null,registerNumberType);
        RequestBody requestPhoneNumber = RequestBody.create(null,phoneNumber);
        RequestBody requestIdNumber = RequestBody.create(null,idNumber);
        RequestBody requestOwnerName = RequestBody.create(null,name);

        getMainHttpMethods().getApiService().addIllegalCorrection(requestSessionKey,requestCarNumber,
                requestRegisterNumberType,requestPhoneNumber,requestIdNumber,requestOwnerName,correctionListServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        DismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Utils.ping runs on a fresh thread, and its result picks message 1 or 0
                        // for the handler.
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
                    public void onNext(BaseResponse baseResponse) {
                        // A null reply or state shows the service-error toast. SUCCESS shows a
                        // toast, then opens the record screen and finishes this one. State "9"
                        // hands over to SessionKeyInvalid. Any other state shows the server
                        // message, or the default failure text when the message is null or empty.
                        if(baseResponse!=null && baseResponse.state!=null){
                            if(baseResponse.state.equals(Constants.SUCCESS)){
                                Utils.show(IllegalReviewActivity.this,"申请提交成功！");
                                try { setNeedAlarm(false); }catch (Exception ex){}
                                //跳转到复核记录界面
                                Global.goNextActivityAndFinish(IllegalReviewActivity.this, IllegalReviewRecordActivity.class,null);
                            }else if (baseResponse.state.equals("9")){//SessionKey失效，要求重新登录
                                SessionKeyInvalid(IllegalReviewActivity.this);
                            } else {
                                String message = baseResponse.message;
                                if(message==null || message.equals("")){
                                    Utils.show(IllegalReviewActivity.this,"申请提交失败！");
                                }else {
                                    Utils.show(IllegalReviewActivity.this,message);
                                }
                            }
                        }else {
                            Utils.show(IllegalReviewActivity.this,getString(R.string.Wrong_WebService));
                        }
                    }
                });
    }

    //获取字典内容
    private void getDictionaryTypeWebServer(final String dicType, final boolean isShow){
        // The progress dialog appears only for a user-triggered load. onCompleted calls
        // DismissProgressDialog either way.
        if(isShow) {
            ShowProgressDialog(getString(R.string.Dialog_Notice),
                    getString(R.string.Dialog_DataGettingPleaseWait),true);
        }

        getMainHttpMethods().getApiService().getDictionaryType(dicType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DictionaryTypeResponse>() {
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
                    public void onNext(DictionaryTypeResponse dictionaryTypeResponse) {
                        if(dictionaryTypeResponse==null ){
                            Utils.show(IllegalReviewActivity.this,getString(R.string.Wrong_WebService));
                            return;
                        }

                        if(dictionaryTypeResponse.state==null){
                            Utils.show(IllegalReviewActivity.this,getString(R.string.Wrong_WebService));
                            return;
                        }

                        if(dictionaryTypeResponse.state.equals(Constants.SUCCESS)){
                            List<DictionaryType> content = dictionaryTypeResponse.content;
                            // One subscriber serves both dictionary names, so the captured dicType
                            // decides how content is used. An unknown name does nothing.
                            switch (dicType){
                                case "IllegalCorrectionRemark": //获取复核须知
                                    if(content !=null && content.size()>0){
                                        // Only the first entry's name is used as the notice text.
                                        String remarkGet = content.get(0).name;
                                        if(remarkGet!=null && !remarkGet.equals("")){
                                            //以{#}作为换行分割点
                                            String[] remarkAfterSplit = remarkGet.split("\\{#\\}");
                                            if(remarkAfterSplit.length>1){
                                                String finalRemark = "";
                                                for(String tempRemark : remarkAfterSplit){
                                                    finalRemark = String.format("%s%s\n",finalRemark,tempRemark);
                                                }
                                                illegalReview_tvNotice.setText(finalRemark);
                                            }else {
                                                illegalReview_tvNotice.setText(remarkGet);
                                            }
                                            // The notice panel is visible only when a non-empty
                                            // remark arrived. A null or empty remark, or an empty
                                            // list, hides it.
                                            apply_llBottomNotice.setVisibility(View.VISIBLE);
                                        }else {
                                            apply_llBottomNotice.setVisibility(View.GONE);
                                        }
                                    }else {
                                        apply_llBottomNotice.setVisibility(View.GONE);
                                    }
                                    break;

                                case "IllegalCorrectionType": //获取复核类型
                                    if (content != null && content.size()>0){
                                        // An empty or null list leaves both the old content and
                                        // pvOptions untouched. In that case the next tap on the
                                        // type field requests the list again.
                                        optionsPickerContent = content;
                                        //完成时，自动放入类型选择器
                                        initOptionsPicker(isShow);
                                    }
                                    break;

                                default:
                            }
                        }else {
                            // A null message shows the service-error text. An empty one shows the
                            // data-fail text. Any other message is shown as it stands.
                            String message = dictionaryTypeResponse.message;
                            if(message==null){
                                Utils.show(IllegalReviewActivity.this,getString(R.string.Wrong_WebService));
                                return;
                            }
                            if(!message.equals("")){
                                Utils.show(IllegalReviewActivity.this,message);
                            }else {
                                Utils.show(IllegalReviewActivity.this,getString(R.string.Dialog_DataGettingFail));
                            }
                        }
                    }
                });
    }

    //返回键
    @OnClick(R.id.apply_rlBackBack)
    public void onBackClick(View view){
        // The keyboard is hidden before the screen closes.
        hideInput(view);
        try { setNeedAlarm(false); }catch (Exception ex){}
        finish();
    }

    //复核记录
    @OnClick(R.id.illegalReview_rlRecord)
    public void onTimeClick(){
        //跳转到复核记录
        try { setNeedAlarm(false); }catch (Exception ex){}
        // Opens the record screen without finishing this one, so back returns to the partly filled
        // form.
        Global.goNextActivity(IllegalReviewActivity.this, IllegalReviewRecordActivity.class,null);
    }

    //选择车牌号颜色
    @OnClick(R.id.illegalReview_rlCarNoColor)
    public void onCarNoColorBlockClick(View view){
        hideInput(view);
        // The colour overlay stays up until one of the three colour rows or the overlay itself is
        // tapped.
        illegalReview_rlSelectCarNoColor.setVisibility(View.VISIBLE);
    }

    //选择车牌省份
    @OnClick(R.id.illegalReview_rlCarProvinceBlock)
    public void onCarProvinceBlockClick(View view){
        hideInput(view);
        illegalReview_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    //选择违法时间
    @OnClick(R.id.illegalReview_tvIllegalTime)
    public void onIllegalTimeClick(View view){
        hideInput(view);
        //时间选择器
        if(illegalTime == null){
            pvTime.setDate(Calendar.getInstance());
        }else { //如果上次已经选择了一个日期，设为默认
            Calendar calendarDefault = Calendar.getInstance();
            calendarDefault.setTime(illegalTime);
            pvTime.setDate(calendarDefault);
        }
        try { setNeedAlarm(false); }catch (Exception ex){}
        pvTime.show();
    }

    //选择复核类型
    @OnClick(R.id.illegalReview_tvIllegalType)
    public void onIllegalTypeClick(View view){
        hideInput(view);
        // An empty list means the startup load failed or returned nothing. The type list is
        // fetched again with isShow true, so the picker opens as soon as the list arrives.
        if(optionsPickerContent.size()==0){
            getDictionaryTypeWebServer("IllegalCorrectionType",true);
        }else {
            if(pvOptions==null){
                Utils.show(this,getString(R.string.APPInsideError));
            }else {
                try { setNeedAlarm(false); }catch (Exception ex){}
                pvOptions.show();
            }
        }
    }

    //提交
    @OnClick(R.id.illegalReview_rlApplyNow)
    public void onCommitClick(){
        // All fields are trimmed. ID number and plate are upper-cased. The checks run in a fixed
        // order, and only the first missing item is reported.
        String name = illegalReview_etName.getText().toString().trim();
        String idNumber = illegalReview_etIDNumber.getText().toString().trim().toUpperCase();
        String phoneNumber = illegalReview_etPhoneNo.getText().toString().trim();
        String carNoAfterProvince = illegalReview_etCarNo.getText().toString().trim().toUpperCase();

        if(name.equals("")){
            Utils.show(this,"请输入姓名！");
        }else if(idNumber.equals("")){
            Utils.show(this,"请输入身份证号！");
        }else if(phoneNumber.equals("")){
            Utils.show(this,"请输入手机号！");
        }else if(carNoAfterProvince.equals("")){
            Utils.show(this,"请输入车牌号！");
        }else if(illegalTime==null){
            Utils.show(this,"请选择违法时间！");
        }else if(reviewType.equals("")){
            Utils.show(this,"请选择复核类型！");
        }else {
            //车牌颜色映射为号牌种类代码：蓝色02，黄色01，绿色03
            String carNumberType;
            // Any whichSelected value other than 1 or 2 falls through to the blue code.
            switch (whichSelected){
                case 1:
                    carNumberType = "01";
                    break;
                case 2:
                    carNumberType = "03";
                    break;
                case 0:
                default:
                    carNumberType = "02";
                    break;
            }

            List<IllegalCorrection> correctionListServer = new ArrayList<>();
            IllegalCorrection correction = new IllegalCorrection();
            //违法时间（补上秒数:00），复核类型，地点
            correction.illegalTime = Utils.DateToString(illegalTime,"yyyy-MM-dd HH:mm")+":00";
            // Each submission carries exactly one correction, with a blank address.
            correction.illegalAddress = "";
            correction.illegalCorrectionType = reviewType;
            correctionListServer.add(correction);

            // The full plate is the province short name currently shown followed by the typed
            // remainder. If no grid cell was tapped, the prefix is whatever tvCarProvince already
            // holds.
            String plateNo = illegalReview_tvCarProvince.getText().toString() + carNoAfterProvince;
            addIllegalCorrectionWebServer(sessionKey,name,idNumber,phoneNumber,carNumberType,plateNo,correctionListServer);
        }
    }

    //关闭选择车牌号颜色弹出框
    @OnClick(R.id.illegalReview_rlSelectCarNoColor)
    public void onSelectCarNoColorClick(){
        // Tapping the overlay background hides it and leaves the chosen colour unchanged.
        illegalReview_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    //当前车牌颜色 蓝色
    @OnClick(R.id.illegalReview_rlSelectColorFirst)
    public void onSelectColorFirstClick(){
        // Re-drawing is skipped when this colour is already chosen. A background resource of 0
        // removes the highlight drawable from the other two rows. The overlay is closed in either
        // case.
        if(whichSelected!=0){
            whichSelected = 0;
            illegalReview_tvCarNoColor.setText("蓝色车牌");
            illegalReview_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalReview_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this,R.color.White_FFFFFF));

            illegalReview_rlSelectColorSecond.setBackgroundResource(0);
            illegalReview_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));

            illegalReview_rlSelectColorThird.setBackgroundResource(0);
            illegalReview_tvSelectColorThird.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));
        }
        illegalReview_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    //当前车牌颜色 黄色
    @OnClick(R.id.illegalReview_rlSelectColorSecond)
    public void onSelectColorSecondClick(){
        // Same pattern as the blue row: the second row is highlighted, the other two are cleared,
        // and the overlay is closed.
        if(whichSelected!=1){
            whichSelected = 1;
            illegalReview_tvCarNoColor.setText("黄色车牌");
            illegalReview_rlSelectColorFirst.setBackgroundResource(0);
            illegalReview_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));

            illegalReview_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalReview_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this,R.color.White_FFFFFF));

            illegalReview_rlSelectColorThird.setBackgroundResource(0);
            illegalReview_tvSelectColorThird.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));
        }
        illegalReview_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    //当前车牌颜色 绿色
    @OnClick(R.id.illegalReview_rlSelectColorThird)
    public void onSelectColorThirdClick(){
        // Same pattern again: the third row is highlighted, the other two are cleared, and the
        // overlay is closed.
        if(whichSelected!=2){
            whichSelected = 2;
            illegalReview_tvCarNoColor.setText("绿色车牌");
            illegalReview_rlSelectColorFirst.setBackgroundResource(0);
            illegalReview_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));

            illegalReview_rlSelectColorSecond.setBackgroundResource(0);
            illegalReview_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this,R.color.Black_000000));

            illegalReview_rlSelectColorThird.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            illegalReview_tvSelectColorThird.setTextColor(ContextCompat.getColor(this,R.color.White_FFFFFF));
        }
        illegalReview_rlSelectCarNoColor.setVisibility(View.GONE);
    }

    //清除姓名
    @OnClick(R.id.illegalReview_rlNameCancel)
    public void onNameCancelClick(){
        // Clearing the text fires the field's watcher, which hides this button again.
        illegalReview_etName.setText("");
    }

    //清除身份证
    @OnClick(R.id.illegalReview_rlIDNumberCancel)
    public void onIDNumberCancelClick(){
        illegalReview_etIDNumber.setText("");
    }

    //清除手机号
    @OnClick(R.id.illegalReview_rlPhoneCancel)
    public void onPhoneCancelClick(){
        illegalReview_etPhoneNo.setText("");
    }

    //清除车牌号
    @OnClick(R.id.illegalReview_rlCarNoCancel)
    public void onCarNoCancelClick(){
        // The plate field holds only the part after the province prefix, so clearing it leaves
        // tvCarProvince as it is.
        illegalReview_etCarNo.setText("");
    }
}
