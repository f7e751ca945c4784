/*
 * Two tests of the saved-parking list. One adds a record straight through the API, opens
 * FindActivity, checks the row, deletes it through the row's last child and then confirms through
 * the API that the list is empty. The other plants an invalid session key and expects a redirect
 * to login with an expiry toast.
 */
package cn.galberex.module.parkingfind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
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
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.utils.Global;

/** FindActivity lists the saved parking records and deletes one from its row menu. */
@RunWith(RobolectricTestRunner.class)
public class FindActivityTest {

    @Test
    public void savedRecordIsListedAndDeleted() {
        String session = signIn("13712000021");
        // The record is created directly through the API under this session, so the screen only
        // has to list it, and the fresh account gives exactly one row.
        new MainHttpMethods().getApiService().getaddCarParkRecord(session, "119.2965", "26.0853", "福州市鼓楼区八一七北路88号",
                "", "B2层柱子旁", "").toBlocking().first();

        // nothing in the app opens FindActivity (only LoginActivity code 9, set by FindActivity itself): started as the host would
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.pf_recycler_view);
        JobRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = JobRunner.scrolledRow(list, 0);
        assertEquals("福州市鼓楼区八一七北路88号", ((TextView) row.findViewById(R.id.item_parkingfind_tvAddress)).getText().toString());
        assertEquals("B2层柱子旁", ((TextView) row.findViewById(R.id.item_parkingfind_tvRemark)).getText().toString());

        ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).performClick();
        JobRunner.waitFor(() -> "停车记录已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Deletion is checked on the backend, not just on screen: the fetched record list must be
        // empty.
        assertEquals(0, new MainHttpMethods().getApiService().getgetCarParkRecordList(session).toBlocking().first().content.size());
    }

    @Test
    public void invalidSessionSendsToLogin() {
        JobRunner.backend();
        // The session key is replaced with one the backend does not accept, with no sign-in first.
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "13712-expired");
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        JobRunner.waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the test backend and signs in with the shared test password, returning the session
     * key used for direct API calls.
     */
    static String signIn(String phone) {
        JobRunner.backend();
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }
}
