/*
 * Walks the signed-in home dashboard. It waits for the banner adapter, the city index and the
 * temperature, checks their content and the index's colour band, and refreshes. It then follows a
 * banner, three tiles and the four bottom buttons, and ends with the two back presses that exit.
 * signIn is public so other tests can log a phone in on the application context before building a
 * screen. press idles the looper, clicks and returns the class name the click started.
 */
package cn.galberex.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.help.HelpActivity;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.module.main.myRoad.MyRoadActivity;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.module.publics.PublicH5Activity;
import cn.galberex.module.query.QueryActivity;
import cn.galberex.module.realRoad.RealRoadActivity;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/** The home dashboard shows banner, weather and city index, and its tiles and buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void showsBannerWeatherIndexAndOpensScreens() {
        JobRunner.backend();
        // Signing in before the screen is built means RootActivity starts with a session.
        signIn(org.robolectric.RuntimeEnvironment.getApplication(), "13708000001");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The banner's first child is the ViewPager whose adapter and pages the assertions read.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) root.findViewById(R.id.main_convenientBanner)).getChildAt(0);
        TextView index = root.findViewById(R.id.root_tvStateNum);
        JobRunner.waitFor(() -> banner.getAdapter() != null && !index.getText().toString().isEmpty()
                && !((TextView) root.findViewById(R.id.main_tvTemperature)).getText().toString().isEmpty());
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("18~26 ℃", ((TextView) root.findViewById(R.id.main_tvTemperature)).getText().toString());
        assertEquals("适宜", ((TextView) root.findViewById(R.id.main_tvIsSuitTopWashCar)).getText().toString());
        double value = Double.parseDouble(index.getText().toString());
        int[] colours = {R.color.Green_008000, R.color.Green_99CC00, R.color.Yellow_FFFF00, R.color.Orange_FF9900, R.color.Red_FF0000};
        // Bands go in steps of two: below 2 is 0, below 4 is 1, and so on, with 8 and above as 4.
        // An index of 5.3 gives band 2, Yellow_FFFF00, which the text colour must match.
        int state = value < 2 ? 0 : value < 4 ? 1 : value < 6 ? 2 : value < 8 ? 3 : 4;
        assertEquals(ContextCompat.getColor(root, colours[state]), index.getCurrentTextColor());

        // pull to refresh asks again and stops the spinner
        index.setText("");
        // The index was blanked just before, so this wait succeeds only once the refresh has
        // written it again.
        root.onRefresh((NestRefreshLayout) root.findViewById(R.id.main_nestRefreshLayout));
        JobRunner.waitFor(() -> !index.getText().toString().isEmpty());

        // a clickable banner opens its link
        banner.setCurrentItem(0);
        // Item 0 was just selected, so clicking the pager's first child opens that banner's link.
        banner.getChildAt(0).performClick();
        Intent detail = shadowOf(root).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.example.org/banner/online-service.html", detail.getStringExtra("LinkUrl"));

        // JobRunner.tile reaches tiles by position: tile 0 carries whichBlock 701, tile 1 opens
        // PublicH5Activity and tile 19 opens RealRoadActivity.
        assertEquals("701", JobRunner.tile(root, 0).getStringExtra("whichBlock"));
        assertEquals(PublicH5Activity.class.getName(), JobRunner.tile(root, 1).getComponent().getClassName());
        assertEquals(RealRoadActivity.class.getName(), JobRunner.tile(root, 19).getComponent().getClassName());

        assertEquals(MyRoadActivity.class.getName(), press(root, R.id.root_ibtnMyRoad));
        assertEquals(QueryActivity.class.getName(), press(root, R.id.root_ibQuery));
        assertEquals(UserCenterActivity.class.getName(), press(root, R.id.root_ibtnMy));
        assertEquals(HelpActivity.class.getName(), press(root, R.id.root_ibHelp));

        // The first back press only toasts a warning, and the second finishes the screen.
        root.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        root.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(root.isFinishing());
    }

    @org.junit.Before
    public void setUp() {
        JobRunner.backend();
    }

    public static String signIn(android.content.Context context, String phone) {
        // Every caller gets the password pw1111, so the phone alone picks the account.
        return JobRunner.signIn(context, phone, "pw1111");
    }


    private static String press(RootActivity root, int id) {
        // Queued main-looper work is done before the click, and getNextStartedActivity then
        // consumes the intent the click started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        return shadowOf(root).getNextStartedActivity().getComponent().getClassName();
    }
}
