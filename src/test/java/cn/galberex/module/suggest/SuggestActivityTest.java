/*
 * Tests the suggestion screen against the stub backend. A sent suggestion leads to the history
 * screen, which lists it with its reply block hidden. Blank text is refused locally. An expired
 * session sends both screens to login. An unreachable server ends in the network-down toast.
 * submit does the typing, the press and a looper idle for every case.
 */
package cn.galberex.module.suggest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.utils.Global;

/** A suggestion is sent, then listed in the history; plus the checks and error paths the jobs share. */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    /**
     * Application context used to store session keys.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the backend, then signs in with the phone and a fixed password and returns the
     * session.
     */
    public static String signIn(String phone) {
        JobRunner.backend();
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }

    /**
     * Opens a fresh suggestion screen, types the text and presses send.
     */
    private SuggestActivity submit(String text) {
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.suggest_etContent)).setText(text);
        a.findViewById(R.id.suggest_rlSure).performClick();
        // runs the click debouncer's re-enable post, so the next test's clicks count
        shadowOf(getMainLooper()).idle();
        return a;
    }

    @Test
    public void suggestionIsStoredAndShownInHistory() {
        signIn("13715000001");
        SuggestActivity a = submit("五一路口左转信号灯时间太短");
        // The reply is asynchronous, so the test waits for the next screen to start before
        // checking the toast.
        JobRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("感谢您对示例单位提出的宝贵意见和建议！", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SuggestHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The suggestion screen finishes as it hands over to the history screen.
        assertTrue(a.isFinishing());

        SuggestHistoryActivity h = Robolectric.buildActivity(SuggestHistoryActivity.class, next).setup().get();
        RecyclerView list = h.findViewById(R.id.Suggest_history_RecyclerView);
        // The adapter is set only after the history reply arrives.
        JobRunner.waitFor(() -> list.getAdapter() != null);
        // Without a measure and layout pass the list has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // One row, since this phone has sent a single suggestion.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("五一路口左转信号灯时间太短", ((TextView) row.findViewById(R.id.item_suggest_history_title)).getText().toString());
        // no reply yet: the reply block is hidden
        assertEquals(View.GONE, row.findViewById(R.id.item_suggest_history_callBlack_case).getVisibility());
        // The no-data view stays hidden when the list has a row.
        assertEquals(View.GONE, h.findViewById(R.id.Suggest_history_NoData).getVisibility());
    }

    @Test
    public void emptySuggestionIsNotSent() {
        JobRunner.backend();
        SuggestActivity a = submit("   ");
        assertEquals(a.getString(R.string.Suggest_PleaseInputYourSuggest), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** An expired session (old style reply on feedback, state "9" on the history) sends the user to login. */
    @Test
    public void invalidSessionSendsToLogin() {
        JobRunner.backend();
        // a login screen left open by an earlier test would make the app skip the redirect
        BaseApplication.removeDestroyActivity("module.login.LoginActivity");
        // The stored key is replaced so the feedback call fails on the session.
        Global.setSessionKey(app, "expired-13715");
        SuggestActivity a = submit("建议");
        JobRunner.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // LOGIN_GO_WHERE is 1 for a redirect from the suggestion screen.
        assertEquals(1, login.getExtras().getInt("LOGIN_GO_WHERE"));
        assertEquals(a.getString(R.string.AccountNeedRelogin), ShadowToast.getTextOfLatestToast());

        // Set again before the history screen opens, so it too starts with the expired key.
        Global.setSessionKey(app, "expired-13715");
        SuggestHistoryActivity h = Robolectric.buildActivity(SuggestHistoryActivity.class).setup().get();
        JobRunner.waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    /** No server reachable: the reply fails, the ping fails, and the user is told the network is down. */
    @Test
    public void lostConnectionSaysNetworkIsDown() {
        JobRunner.backend();
        // Saved so the finally block can put the real server address back.
        String url = System.getProperty("app.api.url");
        // Loopback port 1 has no server, so the connection fails.
        System.setProperty("app.api.url", "http://127.0.0.1:1/");
        try {
            Global.setSessionKey(app, "any");
            SuggestActivity a = submit("建议");
            JobRunner.waitFor(() -> a.getString(R.string.Wrong_Network).equals(ShadowToast.getTextOfLatestToast()));
            // No screen starts when the send fails.
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // Restored even when an assert fails, so later tests reach the backend again.
            System.setProperty("app.api.url", url);
        }
    }
}
