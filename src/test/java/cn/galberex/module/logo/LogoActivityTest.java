package cn.galberex.module.logo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galberex.JobRunner;
import cn.galberex.module.guide.GuideActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Global;

/** J01: the splash refreshes the start-page cache and routes to the guide, login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    /** Starts the app as the launcher does and prints the screen the splash routed to (the README's start command). */
    @Test
    public void firstLaunchCachesStartPagesAndRoutesToGuide() {
        JobRunner.backend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        JobRunner.waitFor(() -> !Global.getStartupPage(logo).equals(""));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(logo).getNextStartedActivity();
        System.out.println("LogoActivity routed to: " + next.getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void routesToLoginWithoutSessionAndToMainWithOne() {
        JobRunner.backend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Global.setGuidePageShowOrNot(logo, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getExtras().getInt("LOGIN_GO_WHERE"));

        Global.setSessionKey(logo, "key");
        LogoActivity again = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(RootActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
