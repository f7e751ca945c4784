/*
 * Shows the reservation notice and lets the user continue only after ticking the agreement box.
 * isSelected holds the box state, which onSelectClick toggles while swapping the box image.
 * onIKnowClick checks it, records the read flag in Global and replaces this page with
 * ApplyActivity, or else shows a prompt. onResume and onPause report the page's start and end to
 * TCAgent under the same page name.
 */
package cn.galberex.module.illegalOrder;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

/**
 *   网上预约须知页
 */
public class ApplyShouldKnowActivity extends BaseActivity {
    @BindView(R.id.applyShouldKnow_rlSelectPic)
    RelativeLayout applyShouldKnow_rlSelectPic;

    /**
     * Starts unchecked, so onIKnowClick refuses until the box is tapped once; a second tap returns
     * it to false.
     */
    private boolean isSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_should_know);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(ApplyShouldKnowActivity.this, "网上预约须知页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(ApplyShouldKnowActivity.this, "网上预约须知页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){

    }

    @OnClick(R.id.applyShouldKnow_rlBack)
    public void onBackClick(){
        try{
            setNeedAlarm(false);
        }catch (Exception e){
        }
        finish();
    }

    @OnClick(R.id.applyShouldKnow_rlSelect)
    public void onSelectClick(){
        if(isSelected){ //未选中
            isSelected = false;
            // The drawable is set in both branches, so the picture always matches isSelected.
            applyShouldKnow_rlSelectPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
        }else{
            isSelected = true;
            applyShouldKnow_rlSelectPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
        }
    }

    @OnClick(R.id.applyShouldKnow_rlIKnow)
    public void onIKnowClick(){
        // 勾选无异议后才能进入预约页
        if(isSelected){
            // The read flag is stored only on this path, before navigating away.
            Global.setIsReadWSYYXZ(ApplyShouldKnowActivity.this, true);
            try{
                setNeedAlarm(false);
            }catch (Exception e){
            }
            Global.goNextActivityAndFinish(ApplyShouldKnowActivity.this, ApplyActivity.class, null);
        }else{
            Utils.show(ApplyShouldKnowActivity.this, "请点击勾选“已阅读无异议”按钮！");
        }
    }
}
