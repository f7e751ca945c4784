/*
 * Hosts a three-page road-work application screen: a ViewPager of three ApplyFragment instances,
 * told apart only by the integer "WHICH" argument 0, 1 or 2, under a row of three tabs. Tab clicks
 * and page swipes both end in the same three selection methods. Those methods share the
 * whichSelected index, which keeps the tab styling and the pager on the same page.
 */
package cn.galberex.module.roadWorkApply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.module.roadWorkApply.fragment.ApplyFragment;
import cn.galberex.utils.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 道路施工申请界面
 */

public class RoadWorkApplyActivity extends BaseActivity {
    /**
     * Each page is a separate ApplyFragment, told apart only by the WHICH value (0, 1 or 2) set in
     * initView.
     */
    private ApplyFragment applyFragment, reportFragment, reportAfterwardsFragment;
    /**
     * A new Bundle is created for every page, so each fragment keeps its own arguments and a later
     * putInt cannot change an earlier page's value.
     */
    private Bundle bundle;

    // 默认为申请界面
    private int whichSelected = 0;

    /**
     * Each tab has a title and an indicator. The selected tab gets a Blue_17B3EF title and a
     * VISIBLE indicator; the other two get Black_000000 and GONE.
     */
    @BindView(R.id.roadWorkApply_tvApplyTitle)
    TextView roadWorkApply_tvApplyTitle;
    @BindView(R.id.roadWorkApply_vApplySelected)
    View roadWorkApply_vApplySelected;

    @BindView(R.id.roadWorkApply_tvReportTitle)
    TextView roadWorkApply_tvReportTitle;
    @BindView(R.id.roadWorkApply_vReportSelected)
    View roadWorkApply_vReportSelected;

    @BindView(R.id.roadWorkApply_tvReportAfterwardsTitle)
    TextView roadWorkApply_tvReportAfterwardsTitle;
    @BindView(R.id.roadWorkApply_vReportAfterwardsSelected)
    View roadWorkApply_vReportAfterwardsSelected;

    @BindView(R.id.roadWorkApply_viewPager)
    ViewPager roadWorkApply_viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_work_apply);
        // Binding must come before initView, which uses roadWorkApply_viewPager.
        ButterKnife.bind(this);

        initView();
        //清空三个页面在本地缓存中的记录id
        Global.setRoadWorkApplyRecordId(this, 0, "");
        // Indices 0, 1 and 2 match the WHICH values given to the three pages, so each visit starts
        // with an empty record id for every page.
        Global.setRoadWorkApplyRecordId(this, 1, "");
        Global.setRoadWorkApplyRecordId(this, 2, "");

        addFunAccessWebServer(Global.getSessionKey(this), "2000");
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

    /**
     * 初始化View
     */
    private void initView() {
        // Order in this list sets the pager index, which onPageSelected and the selection methods
        // rely on.
        List<BaseFragment> fragmentList = new ArrayList<>();

        applyFragment = new ApplyFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 0);
        applyFragment.setArguments(bundle);

        reportFragment = new ApplyFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 1);
        reportFragment.setArguments(bundle);

        reportAfterwardsFragment = new ApplyFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 2);
        reportAfterwardsFragment.setArguments(bundle);

        fragmentList.add(applyFragment);
        fragmentList.add(reportFragment);
        fragmentList.add(reportAfterwardsFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        roadWorkApply_viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every other page alive from any position, so no
        // page is torn down while switching.
        roadWorkApply_viewPager.setOffscreenPageLimit(3);

        roadWorkApply_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reuse the tab-click methods. Example: swiping to page 1 calls
                // onReportBlockClick, which sets whichSelected to 1 before setCurrentItem(1). Any
                // callback that re-enters then stops at the guard.
                switch (i) {
                    case 0:
                        onApplyBlockClick();
                        break;

                    case 1:
                        onReportBlockClick();
                        break;

                    case 2:
                        onReportAfterwardsBlock();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.roadWorkApply_rlBack)
    public void onBackClick(View view) {
        hideInput(view);
        // Any exception from setNeedAlarm is ignored, so finish() still runs.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.roadWorkApply_tvCheckHistory)
    public void onCheckHistoryClick() {
        // As in onBackClick, a failure here does not stop the history list from opening.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(this, RoadWorkApplyListActivity.class, null);
    }

    @OnClick(R.id.roadWorkApply_rlApplyBlock)
    public void onApplyBlockClick() {
        // The guard makes a click on the current tab a no-op. whichSelected starts at 0, so
        // clicking this tab right after launch changes nothing.
        if (whichSelected != 0) {
            whichSelected = 0;
            roadWorkApply_tvApplyTitle.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EF));
            roadWorkApply_vApplySelected.setVisibility(View.VISIBLE);

            roadWorkApply_tvReportTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vReportSelected.setVisibility(View.GONE);

            roadWorkApply_tvReportAfterwardsTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vReportAfterwardsSelected.setVisibility(View.GONE);

            // whichSelected is already 0 here, so a page callback that routes back to this method
            // returns at once.
            roadWorkApply_viewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.roadWorkApply_rlReportBlock)
    public void onReportBlockClick() {
        // Same pattern for index 1; only the report tab is styled as selected.
        if (whichSelected != 1) {
            whichSelected = 1;
            roadWorkApply_tvApplyTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vApplySelected.setVisibility(View.GONE);

            roadWorkApply_tvReportTitle.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EF));
            roadWorkApply_vReportSelected.setVisibility(View.VISIBLE);

            roadWorkApply_tvReportAfterwardsTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vReportAfterwardsSelected.setVisibility(View.GONE);

            roadWorkApply_viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.roadWorkApply_rlReportAfterwardsBlock)
    public void onReportAfterwardsBlock() {
        // Same pattern for index 2, also reached from onPageSelected when the pager settles on the
        // third page.
        if (whichSelected != 2) {
            whichSelected = 2;
            roadWorkApply_tvApplyTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vApplySelected.setVisibility(View.GONE);

            roadWorkApply_tvReportTitle.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
            roadWorkApply_vReportSelected.setVisibility(View.GONE);

            roadWorkApply_tvReportAfterwardsTitle.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EF));
            roadWorkApply_vReportAfterwardsSelected.setVisibility(View.VISIBLE);

            roadWorkApply_viewPager.setCurrentItem(2);
        }
    }

}
