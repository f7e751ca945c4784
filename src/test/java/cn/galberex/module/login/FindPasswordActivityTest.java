/*
 * Registers an account straight through the API, then walks the forgot-password flow from
 * LoginActivity. An SMS code is requested and submitted to reveal the new-password block, and the
 * new password is set to reach the success block. The new password must then log in and the old
 * one must not. An empty code is refused without a request. The api field is set in openFromLogin
 * and reused by the test.
 */
package cn.galberex.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/** Forgot password; the SMS code is sent and checked, the new password set, and it then logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    /**
     * Set by openFromLogin, so each test calls that first.
     */
    private MainApiService api;

    private FindPasswordActivity openFromLogin(String phone, String password) {
        JobRunner.backend();
        api = new MainHttpMethods().getApiService();
        // Registration needs a fresh code. A code is requested with type "0", and the backend's
        // last code goes to getRegister with the hashed password.
        api.getIdentifyCode(phone, "0").toBlocking().first();
        api.getRegister(phone, MD5.getKeyedDigest(password, ""), JobRunner.backend().lastSmsCode(phone),
                "350102", "", "1", "0").toBlocking().first();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("LOGIN_GO_WHERE", 11)).setup().get();
        // The Forgot tap starts FindPasswordActivity, which is built from that Intent.
        login.findViewById(R.id.RL_Login_Forgot).performClick();
        return Robolectric.buildActivity(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void resetBySmsThenNewPasswordLogsIn() {
        String phone = "13707000501";
        FindPasswordActivity find = openFromLogin(phone, "oldpass");
        JobRunner.type(find, R.id.ET_Find_pwd_account, phone);
        find.findViewById(R.id.RL_Find_pwd_get_verification).performClick();
        String sent = find.getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage);
        // The code request is asynchronous, so the test waits for its success toast.
        JobRunner.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        JobRunner.type(find, R.id.ET_Find_pwd_verification, JobRunner.backend().lastSmsCode(phone));
        find.findViewById(R.id.RL_Find_pwd_next).performClick();
        // A valid code reveals the new-password block LL_Find_pwd_case together with the
        // code-success toast.
        JobRunner.waitFor(() -> find.findViewById(R.id.LL_Find_pwd_case).getVisibility() == View.VISIBLE);
        assertEquals(find.getString(R.string.FindPassword_CodeSuccess), ShadowToast.getTextOfLatestToast());

        JobRunner.type(find, R.id.ET_Find_pwd, "newpass");
        JobRunner.type(find, R.id.ET_Find_pwd_sure, "newpass");
        find.findViewById(R.id.RL_Find_pwd_done).performClick();
        JobRunner.waitFor(() -> find.findViewById(R.id.LL_Find_pwd_success_case).getVisibility() == View.VISIBLE);
        assertEquals(find.getString(R.string.FindPassword_Success), ShadowToast.getTextOfLatestToast());
        // After the reset, the session key stored through Global must be accepted by
        // getAccountInfo.
        assertEquals("0", api.getAccountInfo(Global.getSessionKey(find)).toBlocking().first().state);

        find.findViewById(R.id.RL_Find_pwd_login).performClick();
        // The login button only finishes the screen; logins are then checked straight through the
        // API.
        assertEquals(true, find.isFinishing());
        assertEquals("0", api.getLogin(phone, MD5.getKeyedDigest("newpass", ""), "", "1", "1").toBlocking().first().state);
        assertEquals("1", api.getLogin(phone, MD5.getKeyedDigest("oldpass", ""), "", "1", "1").toBlocking().first().state);
    }

    @Test
    public void emptyCodeIsRefused() {
        FindPasswordActivity find = openFromLogin("13707000502", "oldpass");
        JobRunner.type(find, R.id.ET_Find_pwd_account, "13707000502");
        find.findViewById(R.id.RL_Find_pwd_next).performClick();
        // The empty code is refused at once with no request.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
