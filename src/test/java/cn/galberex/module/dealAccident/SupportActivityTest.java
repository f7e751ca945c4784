/*
 * Checks the city-support screen against the backend. The count read over the API before the
 * screen opens is the baseline; a vote from the screen must raise the shown count by one and leave
 * the button unclickable, and a second screen must show the same count. The other test stores a
 * stale session key and expects the screen to start LoginActivity.
 */
package cn.galberex.module.dealAccident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.dealAccident.support.SupportActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.utils.Global;

/** The city-support page shows the supporter count; a vote adds one and the count rises. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @Test
    public void voteRaisesTheCount() {
        Application app = RuntimeEnvironment.getApplication();
        JobRunner.backend();
        String key = JobRunner.signIn(app, "13711008031", "pass123");
        // The count is read first so the check is relative: with 5 supporters before the vote, the
        // screen must show "6人".
        int before = Integer.parseInt(new MainHttpMethods().getApiService().getCityGasNum(key, "350102").toBlocking().first().content.num);
        // The screen takes its area from Global, set here to the same code the count was read for.
        Global.setAdCode(app, "350102");
        Global.setAdCodeName(app, "鼓楼区");
        SupportActivity page = Robolectric.buildActivity(SupportActivity.class).setup().get();
        TextView num = page.findViewById(R.id.support_tvSupportNum);
        // The close button becoming visible is taken as the sign that the page has loaded.
        JobRunner.waitFor(() -> page.findViewById(R.id.support_tvClose).getVisibility() == android.view.View.VISIBLE);

        page.findViewById(R.id.support_rlSupport).performClick();
        JobRunner.waitFor(() -> num.getText().length() > 0);
        assertEquals("支持上传成功！感谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertEquals((before + 1) + "人", num.getText().toString());
        assertEquals("鼓楼区已支持人数", ((TextView) page.findViewById(R.id.support_tvSupport)).getText().toString());
        // After one vote the support button no longer takes clicks.
        assertFalse(page.findViewById(R.id.support_rlSupport).isClickable());

        // reopened: the backend remembers the vote and the same count
        SupportActivity again = Robolectric.buildActivity(SupportActivity.class).setup().get();
        TextView num2 = again.findViewById(R.id.support_tvSupportNum);
        JobRunner.waitFor(() -> num2.getText().length() > 0);
        assertEquals((before + 1) + "人", num2.getText().toString());
        assertEquals("您已支持所在城市开通", ((TextView) again.findViewById(R.id.support_tvWordBottom)).getText().toString());
    }

    @Test
    public void invalidSessionSendsToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        JobRunner.backend();
        // A key that no sign-in returned makes the screen's first request fail on the session,
        // which sends the user to login.
        Global.setSessionKey(app, "stale-key");
        SupportActivity page = Robolectric.buildActivity(SupportActivity.class).setup().get();
        JobRunner.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
