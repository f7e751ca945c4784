/*
 * Hosts four ranking pages in a ViewPager under a row of four tab labels. onCreate stores the TIME
 * extra, or an empty string, through Global.setTime before the layout and fragments are created,
 * so the pages can read it on their first load. Tab clicks move the pager, and page changes
 * recolour the labels, so the highlighted label follows the page however it changed. Back, from
 * the on-screen button or the hardware key, switches the background warning off and then finishes.
 */
package cn.galberex.module.realRoad;

import android.os.Bundle;
import android.view.KeyEvent;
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
import cn.galberex.module.realRoad.fragment.ConcernRoadFragment;
import cn.galberex.module.realRoad.fragment.CongestedRoadFragment;
import cn.galberex.module.realRoad.fragment.CongesterdCornerFragment;
import cn.galberex.module.realRoad.fragment.RegionalIndexFragment;
import cn.galberex.utils.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 拥堵排名：区域指数、拥堵路段、拥堵路口、我的关注四页。
 * The extra "TIME" (from the forecast screen) asks for the forecast at that time; without it the
 * pages show the current state. The fragments read it through Global.getTime.
 * The pager sets the visibility hint of the first page before adding it, and the other three pages
 * load from that hint with their context: so the index page (which loads on resume) comes first and
 * every page is added at once.
 */
public class RealRoadActivity extends BaseActivity {
    @BindView(R.id.realRoad_viewPager)
    ViewPager realRoad_viewPager;
    @BindView(R.id.realRoad_tvFirst)
    TextView realRoad_tvFirst;
    @BindView(R.id.realRoad_tvSecond)
    TextView realRoad_tvSecond;
    @BindView(R.id.realRoad_tvThird)
    TextView realRoad_tvThird;
    @BindView(R.id.realRoad_tvFourth)
    TextView realRoad_tvFourth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Missing extras and a missing TIME key both store an empty string; this runs before
        // setContentView so fragments created below already see the value.
        Global.setTime(this, bundle == null ? "" : bundle.getString("TIME", ""));
        setContentView(R.layout.activity_real_road);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new RegionalIndexFragment());
        list.add(new CongestedRoadFragment());
        list.add(new CongesterdCornerFragment());
        list.add(new ConcernRoadFragment());
        // A limit of list size minus one, here 3, keeps all four pages created off screen, so
        // switching tabs does not destroy and reload a page.
        realRoad_viewPager.setOffscreenPageLimit(list.size() - 1);
        realRoad_viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        realRoad_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label colours in step with swipes as well as with tab clicks.
                selectTab(position);
            }
        });
        // The page listener is not called for the page shown first, so page 0 is highlighted here
        // by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        // The array order must match the pager order, since index i colours the label of page i;
        // for example position 2 makes the third label white and the other three grey.
        TextView[] tabs = {realRoad_tvFirst, realRoad_tvSecond, realRoad_tvThird, realRoad_tvFourth};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.White_FFFFFF : R.color.Gray_C1E2EE));
        }
    }

    /**
     * Each tab area maps to a fixed page index; the resulting page change recolours the labels
     * through onPageSelected.
     */
    @OnClick(R.id.realRoad_rlFirst)
    public void onFirstClick() {
        realRoad_viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.realRoad_rlSecond)
    public void onSecondClick() {
        realRoad_viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.realRoad_rlThird)
    public void onThirdClick() {
        realRoad_viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.realRoad_rlFourth)
    public void onFourthClick() {
        realRoad_viewPager.setCurrentItem(3);
    }

    @OnClick(R.id.realRoad_rlBack)
    public void onBackClick() {
        // setNeedAlarm comes from BaseActivity; an exception from it is swallowed so it cannot
        // stop finish from running.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also run
        // after onBackClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
