/*
 * Shows three road-work apply lists as pages of a ViewPager under a three-tab header, each tab
 * having a label and an underline view. The three fragments are created when the activity is
 * constructed and handed to a FragmentAdapter in a fixed order. A tab tap calls setCurrentItem
 * with that tab's index, and the page-change listener passes the selected position to selectWhich,
 * which recolours the labels and shows one underline. The same path runs whether the page changes
 * by swipe or by tap. The back button clears an alarm flag before finishing.
 */
package cn.galberex.module.roadWorkApply;

import android.os.Bundle;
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
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.module.roadWorkApply.fragment.ApplyListFragment;
import cn.galberex.module.roadWorkApply.fragment.ReportedAfterwardsFragment;
import cn.galberex.module.roadWorkApply.fragment.ReportedListFragment;

import java.util.ArrayList;

public class RoadWorkApplyListActivity extends BaseActivity {

    /**
     * The order of these three fragments in the adapter list sets their page positions, 0, 1 and
     * 2. These positions must match the case values in selectWhich and the indices passed by the
     * tab click handlers.
     */
    ApplyListFragment mApplyListFragment = new ApplyListFragment();
    ReportedListFragment mReportedListFragment = new ReportedListFragment();
    ReportedAfterwardsFragment reportedAfterwardsFragment = new ReportedAfterwardsFragment();


    @BindView(R.id.nav_Back)
    RelativeLayout navBack;
    @BindView(R.id.RWAL_Request_TextView)
    TextView RWALRequestTextView;
    @BindView(R.id.RWAL_Request_case)
    RelativeLayout RWALRequestCase;
    @BindView(R.id.RWAL_Request_view)
    View RWALRequestView;
    @BindView(R.id.RWAL_Reported_TextView)
    TextView RWALReportedTextView;
    @BindView(R.id.RWAL_Reported_case)
    RelativeLayout RWALReportedCase;
    @BindView(R.id.RWAL_Reported_view)
    View RWALReportedView;
    @BindView(R.id.RWAL_viewPager)
    ViewPager RWALViewPager;
    @BindView(R.id.RWAL_ReportedAfterwards_TextView)
    TextView RWAL_ReportedAfterwards_TextView;
    @BindView(R.id.RWAL_ReportedAfterwards_view)
    View RWAL_ReportedAfterwards_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_work_apply_list);
        // bind must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. initView then uses RWALViewPager and the header views, so it comes
        // last.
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

        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(mApplyListFragment);
        list.add(mReportedListFragment);
        list.add(reportedAfterwardsFragment);

        FragmentAdapter viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), list);

        RWALViewPager.setAdapter(viewPagerAdapter);
        // With only three pages, any page has at most two neighbours, so a limit of 3 keeps all
        // fragments alive while switching instead of recreating them.
        RWALViewPager.setOffscreenPageLimit(3);
        RWALViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only this callback acts. Every page change, from a swipe or from setCurrentItem,
                // goes through selectWhich.
                selectWhich(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Each case sets all three labels and underlines: blue and VISIBLE for the chosen tab, black
     * and GONE for the others. Because of this no previous state needs tracking. Any index other
     * than 0, 1 or 2 leaves the header unchanged.
     */
    private void selectWhich(int i){
        switch (i) {
            case 0:
                RWALRequestTextView.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EE));
                RWALRequestView.setVisibility(View.VISIBLE);
                RWALReportedTextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWALReportedView.setVisibility(View.GONE);
                RWAL_ReportedAfterwards_TextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWAL_ReportedAfterwards_view.setVisibility(View.GONE);
                break;
            case 1:
                RWALRequestTextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWALRequestView.setVisibility(View.GONE);
                RWALReportedTextView.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EE));
                RWALReportedView.setVisibility(View.VISIBLE);
                RWAL_ReportedAfterwards_TextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWAL_ReportedAfterwards_view.setVisibility(View.GONE);
                break;
            case 2:
                RWALRequestTextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWALRequestView.setVisibility(View.GONE);
                RWALReportedTextView.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
                RWALReportedView.setVisibility(View.GONE);
                RWAL_ReportedAfterwards_TextView.setTextColor(ContextCompat.getColor(this, R.color.Blue_17B3EE));
                RWAL_ReportedAfterwards_view.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.nav_Back)
    public void onNavBackClicked() {
        // Any exception from setNeedAlarm is swallowed, so finish always runs and the back button
        // never fails to close the screen.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {

        }
        finish();
    }

    @OnClick(R.id.RWAL_Request_case)
    public void onRWALRequestCaseClicked() {
        // If page 0 is already showing, nothing changes and no page-selected callback updates the
        // header. Otherwise the listener calls selectWhich(0).
        RWALViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.RWAL_Reported_case)
    public void onRWALReportedCaseClicked() {
        RWALViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.RWAL_ReportedAfterwards)
    public void onReportedAfterwardsClick() {
        RWALViewPager.setCurrentItem(2);
    }

}
