/*
 * Hosts two tabs in a ViewPager, the followed-roads page at index 0 and the followed-corners page
 * at index 1, plus a bottom bar that leaves this screen for other screens. Which tab is current is
 * held in isCorner. Both swipe selection (the page listener set up in initView) and the tab-header
 * click handlers keep it in step, together with the header colours and the selected-underline
 * views. Back is intercepted so a single press only warns, and a second press soon enough calls
 * BaseApplication.destroyAll and finishes. Each navigation path calls setNeedAlarm(false) first
 * and ignores any exception it throws.
 */
package cn.galberex.module.main.myRoad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.module.main.myRoad.fragment.MyConcernCornerFragment;
import cn.galberex.module.main.myRoad.fragment.MyConcernRoadFragment;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.module.query.QueryActivity;
import cn.galberex.module.realRoad.AddRoadActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的路况
 */

public class MyRoadActivity extends BaseActivity {
    @BindView(R.id.myRoad_viewPager)
    ViewPager myRoad_viewPager;
    @BindView(R.id.myRoad_rlFirstSelected)
    RelativeLayout myRoad_rlFirstSelected;
    @BindView(R.id.myRoad_rlSecondSelected)
    RelativeLayout myRoad_rlSecondSelected;
    @BindView(R.id.myRoad_tvFirst)
    TextView myRoad_tvFirst;
    @BindView(R.id.myRoad_tvSecond)
    TextView myRoad_tvSecond;
    /**
     * True while the corner page (index 1) is selected; the click handlers read it to skip work
     * when the tapped tab is already current.
     */
    private boolean isCorner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_road);
        // Binding must come before initView, which uses the bound ViewPager and tab views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPageEnd call in onPause under the same page name.
        TCAgent.onPageStart(MyRoadActivity.this, "我的路况界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(MyRoadActivity.this, "我的路况界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back-press counter and the getNowSec value stored on the first press; together they give
     * press-back-twice-to-exit.
     */
    private int exitCount = 0;
    private long exitSec = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First press: exitCount goes from 0 to 1, so the else branch stores the time and shows
        // the hint. Second press: exitCount is 2, so the times are compared. With 100 stored and
        // now 102 the gap is 2, not over 3, so the count stays 2 and the app exits. With now 105
        // the gap is 5, so the count resets to 0, the hint shows again, and the next press starts
        // over as a first press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitCount++;
            if (exitCount < 1 || exitCount >= 2) {
                long nowSec = Utils.getNowSec();
                if (Math.abs(exitSec - nowSec) > 3) {
                    exitCount = 0;
                    Utils.show(MyRoadActivity.this, getString(R.string.Press_More_Exit_Progress));
                } else {
                    exitCount = 2;
                }
            } else {
                exitSec = Utils.getNowSec();
                Utils.show(MyRoadActivity.this, getString(R.string.Press_More_Exit_Progress));
            }
            // Reaching here with exitCount at 2 means two presses inside the window; the counter
            // is cleared before tearing down.
            if (exitCount >= 2) {
                exitCount = 0;
                // Any exception from setNeedAlarm is swallowed so it cannot stop the exit.
                try {
                    setNeedAlarm(false);
                } catch (Exception ex) {
                }
                BaseApplication.destroyAll();
                finish();
            }
            // Consuming every back press keeps the default finish-on-back from running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // Page order fixes the indices used everywhere else: 0 is the road list, 1 the corner
        // list.
        List<BaseFragment> list = new ArrayList<>();
        MyConcernRoadFragment myConcernRoadFragment = new MyConcernRoadFragment();
        list.add(myConcernRoadFragment);
        MyConcernCornerFragment myConcernCornerFragment = new MyConcernCornerFragment();
        list.add(myConcernCornerFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        myRoad_viewPager.setAdapter(adapter);
        myRoad_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and also for setCurrentItem calls from the header click
                // handlers, which have already applied the same styling.
                switch (position) {
                    case 0:
                        isCorner = false;
                        myRoad_tvFirst.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.White_FFFFFF));
                        myRoad_tvSecond.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.Gray_C1E2EE));
                        myRoad_rlFirstSelected.setVisibility(View.VISIBLE);
                        myRoad_rlSecondSelected.setVisibility(View.GONE);
                        break;
                    case 1:
                        isCorner = true;
                        myRoad_tvFirst.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.Gray_C1E2EE));
                        myRoad_tvSecond.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.White_FFFFFF));
                        myRoad_rlFirstSelected.setVisibility(View.GONE);
                        myRoad_rlSecondSelected.setVisibility(View.VISIBLE);
                        break;
                    // The adapter holds only two fragments, so no other index is expected.
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.myRoad_rlFirst)
    public void onFirstClick() {
        // Acts only when switching away from the corner tab; tapping the already-selected tab does
        // nothing.
        if (isCorner) {
            isCorner = false;
            myRoad_tvFirst.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.White_FFFFFF));
            myRoad_tvSecond.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.Gray_C1E2EE));
            myRoad_rlFirstSelected.setVisibility(View.VISIBLE);
            myRoad_rlSecondSelected.setVisibility(View.GONE);
            // Styling and isCorner are set before the page change, so the onPageSelected callback
            // it triggers finds them already in place.
            myRoad_viewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.myRoad_rlSecond)
    public void onSecondClick() {
        if (!isCorner) {
            isCorner = true;
            myRoad_tvFirst.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.Gray_C1E2EE));
            myRoad_tvSecond.setTextColor(ContextCompat.getColor(MyRoadActivity.this, R.color.White_FFFFFF));
            myRoad_rlFirstSelected.setVisibility(View.GONE);
            myRoad_rlSecondSelected.setVisibility(View.VISIBLE);
            myRoad_viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.congestedRoad_llAdd)
    public void onAddClick() {
        // Exceptions from setNeedAlarm are ignored so the add screen still opens.
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivity(MyRoadActivity.this, AddRoadActivity.class, null);
    }

    //=========================================================================
    // region << 底部导航栏 单击事件 >>
    //=========================================================================
    @OnClick(R.id.main_bottom_buttonFirst)
    public void onButtionFirstClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // Finishing returns to whatever lies below in the back stack; the fade override replaces
        // the default transition for this finish.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.main_bottom_buttonThird)
    public void onButtonThirdClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        // Starts the query screen and closes this one, with a fade instead of the default
        // transition.
        Global.goNextActivityAndFinish(MyRoadActivity.this, QueryActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.main_bottom_buttonFourth)
    public void onButtonFourthClick() {
        try {
            setNeedAlarm(false);
        } catch (Exception ex) {
        }
        Global.goNextActivityAndFinish(MyRoadActivity.this, UserCenterActivity.class, null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //endregion
}
