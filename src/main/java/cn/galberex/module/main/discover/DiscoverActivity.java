/*
 * Shows the discover screen and closes it when its cancel view is clicked, with ButterKnife.bind
 * connecting that click through DiscoverActivity_ViewBinding. Page start and end are reported to
 * TCAgent in onResume and onPause under the same page name, bracketing each period the screen is
 * visible.
 */
package cn.galberex.module.main.discover;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

import com.tendcloud.tenddata.TCAgent;

public class DiscoverActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "发现界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "发现界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.discover_rlCancel)
    public void onCancelClick() {
        try {
            // Errors from setNeedAlarm are swallowed, so finish is always reached.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

}
