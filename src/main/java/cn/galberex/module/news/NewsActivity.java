/*
 * Shows two pages of news in a ViewPager under two tab headers, the first page built with argument
 * IsHot "0" and the second with "1". Tab clicks and page swipes both go through onNewestClick and
 * onHottestClick, which share the isNewest flag. Each of them switches the header colors and
 * underline visibility only when the flag disagrees with the chosen tab, and then moves the pager.
 * ButterKnife.bind in onCreate must run before initView so that the bound views are set. Page
 * timing for analytics starts in onResume and ends in onPause under the same page name.
 */
package cn.galberex.module.news;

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
import cn.galberex.module.news.fragment.NewsFragment;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通新闻
 */

public class NewsActivity extends BaseActivity {

    /**
     * 最新选中的布局
     */
    @BindView(R.id.news_rlNewestSelected)
    RelativeLayout news_rlNewestSelected;

    /**
     * 最热门选中的布局
     */
    @BindView(R.id.news_rlHottestSelected)
    RelativeLayout news_rlHottestSelected;

    /**
     * 最新
     */
    @BindView(R.id.news_tvNewest)
    TextView news_tvNewest;

    /**
     * 最热门
     */
    @BindView(R.id.news_tvHottest)
    TextView news_tvHottest;

    /**
     * ViewPager
     */
    @BindView(R.id.news_viewPager)
    ViewPager news_viewPager;

    /**
     * 是否是最新状态
     */
    private boolean isNewest = true;

    /**
     * 传递fragment数值
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "交通管制界面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "交通管制界面");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        List<BaseFragment> fragments = new ArrayList<>();
        NewsFragment newFragment = new NewsFragment();
        // Each fragment gets a fresh Bundle, because setArguments keeps the Bundle it is given and
        // reusing one would give both fragments the same IsHot value.
        bundle = new Bundle();
        bundle.putString("IsHot", "0");
        newFragment.setArguments(bundle);
        // List order fixes the page index: position 0 is the IsHot "0" fragment and position 1 is
        // the "1" fragment, matching the cases in onPageSelected and the setCurrentItem calls.
        fragments.add(newFragment);
        NewsFragment hotFragment = new NewsFragment();
        bundle = new Bundle();
        bundle.putString("IsHot", "1");
        hotFragment.setArguments(bundle);
        fragments.add(hotFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        news_viewPager.setAdapter(adapter);
        news_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to page 1 calls onHottestClick, which flips isNewest before calling
                // setCurrentItem(1), so a repeated report of that selection finds nothing left to
                // do. Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        onNewestClick();
                        break;
                    case 1:
                        onHottestClick();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 返回
     */
    @OnClick(R.id.news_rlBack)
    public void onBackClick() {
        finish();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.news_rlSearch)
    public void onSearchClick() {
    }

    /**
     * 最新
     */
    @OnClick(R.id.news_rlNewest)
    public void onNewestClick() {
        // The flag guard means a click on the tab that is already active changes nothing; since
        // isNewest starts true, a first click on this tab does nothing.
        if (!isNewest) {
            isNewest = true;
            news_tvNewest.setTextColor(ContextCompat.getColor(this, R.color.Blue_17D3EF));
            news_rlNewestSelected.setVisibility(View.VISIBLE);
            news_tvHottest.setTextColor(ContextCompat.getColor(this, R.color.Gray_999A98));
            news_rlHottestSelected.setVisibility(View.GONE);
            news_viewPager.setCurrentItem(0);
        }
    }

    /**
     * 最热门
     */
    @OnClick(R.id.news_rlHottest)
    public void onHottestClick() {
        if (isNewest) {
            // The flag is cleared before setCurrentItem, so a page-selected callback for page 1
            // arriving during that call finds it already false and returns at once.
            isNewest = false;
            news_tvNewest.setTextColor(ContextCompat.getColor(this, R.color.Gray_999A98));
            news_rlNewestSelected.setVisibility(View.GONE);
            news_tvHottest.setTextColor(ContextCompat.getColor(this, R.color.Blue_17D3EF));
            news_rlHottestSelected.setVisibility(View.VISIBLE);
            news_viewPager.setCurrentItem(1);
        }
    }

}
