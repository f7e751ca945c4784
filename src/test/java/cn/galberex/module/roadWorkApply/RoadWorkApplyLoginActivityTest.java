/*
 * Drives the company login screen from the home screen, through the forced first-login password
 * change and the two notice screens that come before the apply form. Each step is chained by
 * checking the class of the started intent and building the next screen from it. The timed notice
 * screens are passed by advancing the main looper's clock. At the end, a direct login call checks
 * that the backend accepts the new password.
 */
package cn.galberex.module.roadWorkApply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.roadWorkApply.mustKnow.PromiseActivity;
import cn.galberex.module.roadWorkApply.mustKnow.UserShouldKnowActivity;
import cn.galberex.response.UnitLoginResponse;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/** Company login from home tile 5, the forced first-login password change and the notice chain. */
@RunWith(RobolectricTestRunner.class)
public class RoadWorkApplyLoginActivityTest {

    @Test
    public void firstLoginChangesPasswordThenNoticeChainOpensApplyForm() {
        JobRunner.backend();
        // The session from this sign-in is reused for the direct unitLogin call at the end.
        String session = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13713008021", "pw1313");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The login screen is reached from the home tile JobRunner.tile returns for index 9, and
        // the started intent must name RoadWorkApplyLoginActivity.
        RoadWorkApplyLoginActivity login = follow(root, JobRunner.tile(root, 9), RoadWorkApplyLoginActivity.class);

        JobRunner.type(login, R.id.roadWorkApplyLogin_etUser, "13900001111");
        JobRunner.type(login, R.id.roadWorkApplyLogin_etPassword, "123456");
        JobRunner.press(login.findViewById(R.id.roadWOrkApply_rlLogin));
        // The first login with the initial password is answered with a demand to change it, and
        // the change block then shows.
        toast("首次登录请修改密码！");
        assertEquals(View.VISIBLE, login.findViewById(R.id.roadWorkApplyLogin_llChangePasswordBlock).getVisibility());

        JobRunner.type(login, R.id.roadWorkApplyLogin_etFirstPassword, "123456");
        JobRunner.type(login, R.id.roadWorkApplyLogin_etNewPassword, "pw1313");
        JobRunner.type(login, R.id.roadWorkApplyLogin_etConfirmNewPassword, "pw1313");
        JobRunner.press(login.findViewById(R.id.roadWOrkApply_rlConfirm));
        toast("修改密码成功！");
        // After the change succeeds, the company id and unit name from the reply are stored in
        // Global.
        assertEquals("U701", Global.getRoadWorkCompanyID(login));
        assertEquals("示例市政工程有限公司", Global.getRoadWorkApplyUnitName(login));

        UserShouldKnowActivity notice = follow(login, shadowOf(login).getNextStartedActivity(), UserShouldKnowActivity.class);
        JobRunner.press(notice.findViewById(R.id.userShouldKnow_rlSelect));
        assertEquals("请再阅读60秒！", ShadowToast.getTextOfLatestToast());
        // The first press is refused while the reading time runs. Advancing the main looper 61
        // seconds passes that wait, so the second press goes through.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        JobRunner.press(notice.findViewById(R.id.userShouldKnow_rlSelect));
        PromiseActivity promise = follow(notice, shadowOf(notice).getNextStartedActivity(), PromiseActivity.class);
        // The promise screen is given the same advance before its button is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        JobRunner.press(promise.findViewById(R.id.promise_rlIKnow));
        // Without ticking the box first, the press is refused with this toast.
        assertEquals("请点击勾选“已阅读无异议”！", ShadowToast.getTextOfLatestToast());
        JobRunner.press(promise.findViewById(R.id.promise_rlSelect));
        JobRunner.press(promise.findViewById(R.id.promise_rlIKnow));
        assertEquals(RoadWorkApplyActivity.class.getName(), shadowOf(promise).getNextStartedActivity().getComponent().getClassName());

        // the new password is what the backend now accepts, with no further reset asked
        UnitLoginResponse again = new MainHttpMethods().getApiService()
                .unitLogin(session, "13900001111", MD5.getKeyedDigest("pw1313", "")).toBlocking().first();
        assertEquals("0", again.state);
        // The password is hashed with MD5.getKeyedDigest for this direct login call.
        assertEquals(0, again.data.isResetPassword);
    }


    private static <T extends Activity> T follow(Activity from, Intent next, Class<T> cls) {
        // Checks the intent's class first, so a wrong screen fails here with both class names.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Waits for the toast; on time-out says which toast the user saw instead. */
    private static void toast(String text) {
        try {
            JobRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Reached only when waitFor times out; assertEquals then fails with both the expected
            // and the actual toast text.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }
}
