/*
 * Takes the app from its logo screen into the first-run guide, presses the guide's visible
 * open-now button, and checks the saved guide flag, the login intent with its extra, and that the
 * finishing guide ends finished. Everything runs under Robolectric, and the main looper is idled
 * by hand after each step so that posted work runs before it is checked.
 */
package cn.galberex.module.guide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.logo.LogoActivity;
import cn.galberex.utils.Global;

/** The first-run guide; "open now" records that the guide was shown and goes on to login, with no going-to-background toast. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void openNowRecordsGuideAndGoesToLogin() {
        JobRunner.backend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Advances the main looper clock by 1600 ms so that anything the logo screen posts within
        // that delay runs before its next started activity is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(logo).getNextStartedActivity();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, next).setup();
        GuideActivity guide = controller.get();
        shadowOf(getMainLooper()).idle();

        // Each guide page fragment has its own open-now button. The last page whose button is
        // visible wins. If no button is visible, openNow stays null and the click below throws.
        View openNow = null;
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            View button = page.getView().findViewById(R.id.fragmentGuide_rlOpenNow);
            if (button.getVisibility() == View.VISIBLE) {
                openNow = button;
            }
        }
        openNow.performClick();
        // Idling lets the work posted by the click run before the guide flag and the started
        // activity are read.
        shadowOf(getMainLooper()).idle();

        assertFalse(Global.getGuidePageShowOrNot(guide));
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(11, login.getExtras().getInt("LOGIN_GO_WHERE"));
        assertTrue(guide.isFinishing());
        // The pause comes after finish on purpose: the next assertion checks that pausing a
        // finishing guide leaves no toast behind.
        controller.pause();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
