/*
 * Shows the user-notice page with a 60-second countdown driven by message 18 on myHandler, which
 * ticks once a second until second reaches 0. Until then a tap on the select area shows the
 * seconds left. After that, ticking sets the image and immediately replaces this screen with
 * PromiseActivity, so the same countdown-and-tick pattern repeats there.
 */
package cn.galberex.module.roadWorkApply.mustKnow;

import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;

import java.util.Locale;

public class UserShouldKnowActivity extends BaseActivity {

    private MyHandler myHandler = new MyHandler(this);

    @BindView(R.id.userShouldKnow_tvRemainTime)
    TextView userShouldKnow_tvRemainTime;
    @BindView(R.id.userShouldKnow_rlSelectPic)
    RelativeLayout userShouldKnow_rlSelectPic;

    /**
     * Flips on each tap after the countdown; a tap that sets it true also finishes this activity.
     */
    private boolean isSelected = false;
    private int second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_should_know);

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
        // Starts at 60 and reaches 0 after sixty one-second messages, after which no further
        // message is posted.
        second = 60;
        userShouldKnow_tvRemainTime.setText("60s");

        // 每秒倒计时一次
        myHandler.sendEmptyMessageDelayed(18, 1* 1000);
        myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
            @Override
            public void onHandleMessageReturn(Message msg) {
                switch (msg.what) {
                    case 18:
                        second--;
                        userShouldKnow_tvRemainTime.setText(String.format(Locale.CHINA, "%ds", second));
                        // Unlike PromiseActivity, nothing here is shown or enabled at 0; the check
                        // only stops the countdown.
                        if(second!=0){
                            myHandler.sendEmptyMessageDelayed(18, 1* 1000);
                        }
                        break;
                    default:
                        break;
                }}});
    }

    @OnClick(R.id.userShouldKnow_rlBack)
    public void onBackClick() {
        try{
            setNeedAlarm(false);
        }catch (Exception e){}
        finish();
    }

    //选择
    @OnClick(R.id.userShouldKnow_rlSelect)
    public void onSelectClick() {
        // Before the countdown ends, a tap shows a toast with the seconds left and changes no
        // state.
        if(second ==0){
            if(isSelected){
                isSelected = false;
                userShouldKnow_rlSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
            }else {
                isSelected = true;
                userShouldKnow_rlSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
                try{
                    setNeedAlarm(false);
                }catch (Exception e){}
                // Goes on to PromiseActivity and finishes this screen, so Back from there does not
                // return here.
                Global.goNextActivityAndFinish(this, PromiseActivity.class,null);
            }
        }else {
            Utils.show(this,"请再阅读"+second+"秒！");
        }
    }

}
