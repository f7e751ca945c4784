/*
 * Decides at launch whether to show a swipeable intro pager or skip straight to login or the main
 * screen, using a flag read and written through Global and whether a session key is stored. When
 * the pager is shown, it builds GuideFragment pages tagged with a "WHICH" argument, hands them to
 * a ViewPager through FragmentAdapter, and moves the filled indicator dot as pages change.
 * needAlarm is state shared with GuideFragment: onResume sets it, while the back or home key, any
 * navigation away and GuideFragment's setNeedAlarm clear it. onPause shows a "moved to background"
 * toast only while it is still set.
 */
package cn.galberex.module.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.guide.fragment.GuideFragment;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    /**
     * Reassigned with a new Bundle before every setArguments call, so each page keeps its own
     * arguments; it is also reused for the login extras.
     */
    Bundle bundle;
    @BindView(R.id.guide_llPoints)
    LinearLayout  guide_llPoints;
    @BindView(R.id.guide_viewPager)
    ViewPager guide_viewPager;
    @BindView(R.id.guide_rlPoint1)
    RelativeLayout guide_rlPoint1;
    @BindView(R.id.guide_rlPoint2)
    RelativeLayout guide_rlPoint2;
    @BindView(R.id.guide_rlPoint3)
    RelativeLayout guide_rlPoint3;
    @BindView(R.id.guide_rlPoint4)
    RelativeLayout guide_rlPoint4;

    /**
     * When true, the next onPause shows the background toast; it is reset to true on every
     * onResume.
     */
    private boolean needAlarm = true;//判断是不是要跳警告提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        // Fills the @BindView fields through GuideActivity_ViewBinding; it must follow
        // setContentView so the views already exist.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The flag is cleared as soon as the pager is built, not when the user finishes it, so any
        // later launch takes the skip branch.
        if(Global.getGuidePageShowOrNot(GuideActivity.this)){
            initView();
            Global.setGuidePageShowOrNot(GuideActivity.this, false);
        }
        else{
            // An empty session key sends the user to LoginActivity with LOGIN_GO_WHERE 11.
            // needAlarm is cleared first so the pause caused by leaving shows no toast.
            if (Global.getSessionKey(GuideActivity.this).equals("")){
                bundle = new Bundle();
                bundle.putInt("LOGIN_GO_WHERE", 11);
                needAlarm = false;
                Global.goNextActivityAndFinish(GuideActivity.this, LoginActivity.class, bundle);
            }else{
                needAlarm = false;
                Global.goNextActivityAndFinish(GuideActivity.this, RootActivity.class, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the toast each time the activity returns to the foreground.
        needAlarm = true;
    }

    /**
     * Called by GuideFragment just before it navigates away, so leaving through its button shows
     * no toast.
     */
    public void setNeedAlarm(boolean needAlarm) {
        this.needAlarm = needAlarm;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) of back or home suppresses the toast, and the key
        // still goes to super for its default handling.
        if (((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) && (event.getRepeatCount() == 0))
            needAlarm = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if(needAlarm){
            Utils.show(getApplicationContext(), "示例应用已切换至后台运行");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Nothing to release here; the ButterKnife binding is not kept or unbound.
        super.onDestroy();

    }

    private void initView() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        GuideFragment guideFragment1 = new GuideFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 0);
        guideFragment1.setArguments(bundle);
        GuideFragment guideFragment2 = new GuideFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 1);
        guideFragment2.setArguments(bundle);
        GuideFragment guideFragment3 = new GuideFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 2);
        guideFragment3.setArguments(bundle);
        GuideFragment guideFragment4 = new GuideFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 3);
        guideFragment4.setArguments(bundle);
        GuideFragment guideFragment5 = new GuideFragment();
        bundle = new Bundle();
        bundle.putInt("WHICH", 4);
        guideFragment5.setArguments(bundle);
        // Pager order differs from creation order: position 0 shows the WHICH 3 page, and
        // positions 1–3 show WHICH 0, 1 and 2. That puts the WHICH 2 page, the one with the open
        // button, last.
        fragmentList.add(guideFragment4);
        fragmentList.add(guideFragment1);
        fragmentList.add(guideFragment2);
        fragmentList.add(guideFragment3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        guide_viewPager.setAdapter(fragmentAdapter);
        // With four pages and a limit of 5, every page stays attached instead of being destroyed
        // and rebuilt when swiped out of range.
        guide_viewPager.setOffscreenPageLimit(5);
        guide_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Position i gets the filled dot and the other three get rings. For example,
                // selecting position 2 fills guide_rlPoint3. At position 3 the dot row is hidden
                // because that page carries its own open button. This callback fires only on
                // changes, so the dots for the first page come from the layout.
                switch (i){
                    case 0:
                        //第1页
                        guide_rlPoint1.setBackgroundResource(R.drawable.jtb_icn_round);
                        guide_rlPoint2.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint3.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint4.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_llPoints.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //第2页
                        guide_rlPoint1.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint2.setBackgroundResource(R.drawable.jtb_icn_round);
                        guide_rlPoint3.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint4.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_llPoints.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        //第3页
                        guide_rlPoint1.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint2.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint3.setBackgroundResource(R.drawable.jtb_icn_round);
                        guide_rlPoint4.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_llPoints.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //第4页
                        guide_rlPoint1.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint2.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint3.setBackgroundResource(R.drawable.jtb_icn_ring_slide);
                        guide_rlPoint4.setBackgroundResource(R.drawable.jtb_icn_round);
                        guide_llPoints.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
