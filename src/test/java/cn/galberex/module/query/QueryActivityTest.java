/*
 * Checks that QueryActivity loads the fixed query portal into its WebView and that the fourth
 * bottom-bar button opens the user centre and finishes the query screen. It also checks that two
 * back presses exit, the first only warning with a toast.
 */
package cn.galberex.module.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.main.userCenter.UserCenterActivity;

/** The query page loads the query portal; its bottom bar opens "我的"; back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {

    @Test
    public void loadsPortalSwitchesTabAndExits() throws ReflectiveOperationException {
        JobRunner.backend();
        JobRunner.backend();
        QueryActivity query = Robolectric.buildActivity(QueryActivity.class).setup().get();
        assertEquals("http://www.query-portal.example/3g/g3.msw?page=cxfw",
                shadowOf((WebView) query.findViewById(R.id.query_wv)).getLastLoadedUrl());

        query.findViewById(R.id.main_bottom_buttonFourth).performClick();
        assertEquals(UserCenterActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
        assertTrue(query.isFinishing());

        // A fresh instance is built because the first one is already finishing.
        QueryActivity again = Robolectric.buildActivity(QueryActivity.class).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The second press follows the first at once, well inside any interval the screen allows,
        // so it finishes the screen.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
