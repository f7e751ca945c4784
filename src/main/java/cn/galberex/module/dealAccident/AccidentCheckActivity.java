/*
 * Shows the accident review layout, binds its checking container and back row with ButterKnife,
 * and sends page start and end events to TCAgent under one page name, paired across onResume and
 * onPause.
 */
package cn.galberex.module.dealAccident;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

import com.tendcloud.tenddata.TCAgent;

/**
 * Description: 事故审核界面<br>
 */
public class AccidentCheckActivity extends BaseActivity {

    @BindView(R.id.accidentCheck_llChecking)
    LinearLayout accidentCheck_llChecking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_check);
        // Binding must follow setContentView, because the lookups search the window's views and a
        // missing required view makes bind throw.
        ButterKnife.bind(this);
    }

    /**
     * Description: 返回按钮点击事件
     */
    @OnClick(R.id.accidentCheck_rlBack)
    public void onBackClick() {
        try {
            // Any exception from setNeedAlarm is swallowed here, so finish() still runs and the
            // back tap always closes the screen.
            setNeedAlarm(false);
        } catch (Exception e) {
            // do nothing
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(AccidentCheckActivity.this,"事故审核界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(AccidentCheckActivity.this,"事故审核界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
