/*
 * Signs in with a known password, reaches ChangeActivity through the user-info screen and submits
 * old, new and repeated passwords. A matching change must finish the screen and make the backend
 * accept only the new password. Mismatched new passwords are refused at once, and the screen stays
 * open.
 */
package cn.galberex.module.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.utils.MD5;

/** Change the password from the user-info screen; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    /**
     * Signing in with secret1 sets the old password the fill calls use. ChangeActivity is built
     * from the Intent the change-password tap started.
     */
    private static ChangeActivity open(String phone) {
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "secret1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.userInfo_rlChangePassword).performClick();
        shadowOf(getMainLooper()).idle();
        return Robolectric.buildActivity(ChangeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills all three fields, taps confirm and idles the looper so the tap's posted work runs.
     */
    private static void fill(ChangeActivity change, String old, String pwd, String again) {
        ((EditText) change.findViewById(R.id.changepasswd_etOld)).setText(old);
        ((EditText) change.findViewById(R.id.changepasswd_etNew)).setText(pwd);
        ((EditText) change.findViewById(R.id.changepasswd_etRenew)).setText(again);
        change.findViewById(R.id.changepasswd_rlConfirm).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void changedPasswordLogsIn() {
        ChangeActivity change = open("13707000601");
        fill(change, "secret1", "secret2", "secret2");
        // The change request is asynchronous, and the screen finishing marks that it succeeded.
        JobRunner.waitFor(change::isFinishing);

        assertEquals(change.getString(R.string.ChangePwd_Success), ShadowToast.getTextOfLatestToast());
        MainApiService api = new MainHttpMethods().getApiService();
        // Login sends MD5.getKeyedDigest(password, ""); state "0" means accepted and "1" refused,
        // so only the new password must pass.
        assertEquals("0", api.getLogin("13707000601", MD5.getKeyedDigest("secret2", ""), "", "1", "1").toBlocking().first().state);
        assertEquals("1", api.getLogin("13707000601", MD5.getKeyedDigest("secret1", ""), "", "1", "1").toBlocking().first().state);
    }

    @Test
    public void differentNewPasswordsAreRefused() {
        ChangeActivity change = open("13707000602");
        fill(change, "secret1", "secret2", "secret3");
        // The mismatch is caught on the tap itself, before any request, and the screen stays open.
        assertEquals("两次输入的新密码不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }
}
