/*
 * Checks the splash screen's outcomes. On a first launch it caches the start pages and routes to
 * the guide. With the guide flag cleared it routes to login, or to RootActivity once a session key
 * is stored. On later launches it shows the cached start pages before routing. Routing is a
 * delayed step on the main looper, so each case advances simulated time with idleFor before
 * reading the next started activity. Values written through Global by one launch are seen by the
 * next LogoActivity built in the same test.
 */
package cn.galberex.module.logo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.guide.GuideActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Global;

/** The splash refreshes the start-page cache and routes to the guide, login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    /** Starts the app as the launcher does and prints the screen the splash routed to (the README's start command). */
    @Test
    public void firstLaunchCachesStartPagesAndRoutesToGuide() {
        JobRunner.backend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Start pages are fetched asynchronously, and a non-empty stored start-page value marks
        // the cache as written.
        JobRunner.waitFor(() -> !Global.getStartupPage(logo).equals(""));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(logo).getNextStartedActivity();
        // Prints the routed class name, so the test output shows where the app went.
        System.out.println("LogoActivity routed to: " + next.getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after it routes.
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
        // The login intent carries LOGIN_GO_WHERE 11, the value the login tests build their
        // screens with.
        assertEquals(11, next.getExtras().getInt("LOGIN_GO_WHERE"));

        // A stored session key is all that makes the next LogoActivity route to RootActivity
        // instead of login.
        Global.setSessionKey(logo, "key");
        LogoActivity again = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5100)); // start pages cached by the first launch: 3 s + 2 s
        assertEquals(RootActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Second launch: the cached start pages are shown in turn before routing; a tap on a linked page opens it. */
    @Test
    public void cachedStartPagesShowInTurnAndLinkedPageOpens() {
        JobRunner.backend();
        LogoActivity first = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Global.setGuidePageShowOrNot(first, false);
        // Waiting for the cache ensures the second LogoActivity finds start pages to show.
        JobRunner.waitFor(() -> !Global.getStartupPage(first).equals(""));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Drains the first splash's routing intent, so it is not read below as one started by the
        // next launch.
        shadowOf(first).getNextStartedActivity();

        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // A launch with cached pages shows the start-page panel once the looper has run.
        assertEquals(View.VISIBLE, logo.findViewById(R.id.logo_rlNewPage).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        // At 4000 ms nothing has routed yet, and by 5100 ms login has started, so the pages hold
        // the splash for more than 4 and at most 5.1 seconds of simulated time.
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(LoginActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());

        ActivityController<LogoActivity> tapped = Robolectric.buildActivity(LogoActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // Tapping a linked start page opens BannerDetailActivity with the page URL in LinkUrl.
        tapped.get().findViewById(R.id.logo_ivStartPage).performClick();
        Intent page = shadowOf(tapped.get()).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.org/start/traffic-safety.html", page.getExtras().getString("LinkUrl"));
        // Pausing and resuming, as on return from the opened page, makes the splash go on to
        // login.
        tapped.pause().resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(tapped.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
