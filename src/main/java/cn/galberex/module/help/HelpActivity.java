/*
 * Shows a static help screen, reports its visible period to the TalkingData agent, and closes when
 * the cancel control is tapped.
 */
package cn.galberex.module.help;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

import com.tendcloud.tenddata.TCAgent;

public class HelpActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd in onPause, so each visible period is logged as
        // one start/end pair.
        TCAgent.onPageStart(this, "首页右上角帮助页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "首页右上角帮助页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.help_rlCancel)
    public void onCancelClick(){
        try {
            // Any exception from setNeedAlarm is swallowed so that finish still runs.
            setNeedAlarm(false);
        }catch (Exception e){

        }
        finish();
    }


}
