/*
 * Shows a result screen whose layout holds a no-result panel, a parking-point panel and three text
 * views for a car number, parking name and address, all bound by ButterKnife. The shown code only
 * inflates the layout and binds these views. Both click handlers hide the soft keyboard and close
 * the screen.
 */
package cn.galberex.module.pullParking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

/**
 * 拖车停放结果界面
 */
public class PullParkingResultActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null before that call and after
     * unbinding.
     */
    @BindView(R.id.pullParkingResult_llNoResult)
    LinearLayout pullParkingResult_llNoResult;

    @BindView(R.id.pullParkingResult_llParkingPoint)
    LinearLayout pullParkingResult_llParkingPoint;

    @BindView(R.id.pullParkingResult_tvCarNo)
    TextView pullParkingResult_tvCarNo;

    @BindView(R.id.pullParkingResult_tvParkingName)
    TextView pullParkingResult_tvParkingName;

    @BindView(R.id.pullParkingResult_tvParkingAddress)
    TextView pullParkingResult_tvParkingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_parking_result);
        // Must run after setContentView, because binding looks the views up in the inflated layout
        // and fails if they are absent.
        ButterKnife.bind(this);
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

    @OnClick(R.id.pullParkingResult_rlBack)
    public void onBackClick(View view) {
        // Hides the keyboard before finishing so it does not stay on screen over the previous
        // activity.
        hideInput(view);
        finish();
    }

    @OnClick(R.id.pullParkingResult_rlOther)
    public void onOtherClick(View view) {
        // Behaves exactly like the back button.
        hideInput(view);
        finish();
    }
}
