package cn.galberex.module.roadWorkApply.mustKnow;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.roadWorkApply.RoadWorkApplyActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.Locale;

public class PromiseActivity extends BaseActivity {
    private MyHandler myHandler = new MyHandler(this);

    @BindView(R.id.promise_tvRemainTime)
    TextView promise_tvRemainTime;
    @BindView(R.id.promise_rlSelectPic)
    RelativeLayout promise_rlSelectPic;
    @BindView(R.id.promise_rlIKnow)
    RelativeLayout promise_rlIKnow;

    /**
     * True while the agreement is ticked; it can change only after second reaches 0.
     */
    private boolean isSelected = false;
    /**
     * Seconds left to read. It starts at 60 and is lowered by one for each message 18.
     */
    private int second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promise);

        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initView() {
        // The confirm button starts hidden and not clickable; the countdown and the tick later
        // change both.
        promise_rlIKnow.setClickable(false);
        second = 60;
        promise_tvRemainTime.setText("60s");
        promise_rlIKnow.setVisibility(View.GONE);

        // 每秒倒计时一次
        myHandler.sendEmptyMessageDelayed(18, 1* 1000);
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 18:
                        // Trace: 60 becomes 59 on the first message, and after 60 messages it is
                        // 0. At that point the button is shown and no further message is posted,
                        // so the countdown stops.
                        second--;
                        promise_tvRemainTime.setText(String.format(Locale.CHINA, "%ds", second));
                        if(second==0){
                            promise_rlIKnow.setVisibility(View.VISIBLE);
                        }else {
                            myHandler.sendEmptyMessageDelayed(18, 1* 1000);
                        }
                        break;
                    default:
                        break;
                }}});
    }

    @OnClick(R.id.promise_rlBack)
    public void onBackClick() {
        try{
            setNeedAlarm(false);
        }catch (Exception e){}
        finish();
    }

    //选择
    @OnClick(R.id.promise_rlSelect)
    public void onSelectClick() {
        // Before the countdown ends, a tap only shows a toast with the seconds left.
        if(second ==0){
            if(isSelected){
                isSelected = false;
                promise_rlSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);

                promise_rlIKnow.setClickable(false);
                promise_rlIKnow.setBackgroundResource(R.drawable.bt_rectangle_fill_gray_b7b8b8);
            }else {
                isSelected = true;
                promise_rlSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);

                promise_rlIKnow.setClickable(true);
                promise_rlIKnow.setBackgroundResource(R.drawable.xml_bt_send);
            }
        }else {
            Utils.show(this,"请再阅读"+second+"秒！");
        }
    }

    @OnClick(R.id.promise_rlIKnow)
    public void onIKnowClick() {
        // Checked again here because the button's own click listener is attached whether or not it
        // is clickable.
        if(isSelected){
            try{
                setNeedAlarm(false);
            }catch (Exception e){}
            Global.goNextActivityAndFinish(this, RoadWorkApplyActivity.class,null);
        }else {
            Utils.show(this,"请点击勾选“已阅读无异议”！");
        }
    }


}
