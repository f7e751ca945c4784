/*
 * Drives the login screen end to end: each case reaches LoginActivity the way the splash does,
 * fills the account and password fields, ticks the policy checkbox and taps the login button, then
 * reads back the toast, the stored session and the next started activity. The successful case
 * first registers its account straight through MainHttpMethods, so the UI exercises only login.
 * The refusal case checks that the empty-phone guard and the unchecked-policy guard both stop the
 * tap before any screen is started.
 */
package cn.galberex.module.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.logo.LogoActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/** Log in with phone, password and the policy checkbox; the session is stored and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The login screen as the splash opens it when no one is logged in. */
    private LoginActivity openFromSplash() {
        JobRunner.backend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Clearing the guide flag before the looper runs makes the splash route to login rather
        // than to the guide screen a first launch gets.
        Global.setGuidePageShowOrNot(logo, false);
        // The splash routes in a delayed step, so 1600 ms of simulated time are run on the main
        // looper before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(logo).getNextStartedActivity();
        // Building LoginActivity from the splash's own intent keeps whatever extras the splash put
        // in it.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        // This number differs from those used by every other case in these tests, so registration
        // meets no earlier account.
        String phone = "13707000301";
        JobRunner.backend();
        MainHttpMethods api = new MainHttpMethods();
        // Requesting a code first is what gives lastSmsCode(phone) a value to pass to getRegister,
        // and toBlocking().first() waits for each reply, so the account exists before the screen
        // opens.
        api.getApiService().getIdentifyCode(phone, "0").toBlocking().first();
        api.getApiService().getRegister(phone, MD5.getKeyedDigest("secret1", ""), JobRunner.backend().lastSmsCode(phone),
                "350102", "", "1", "0").toBlocking().first();

        LoginActivity login = openFromSplash();
        ((EditText) login.findViewById(R.id.ET_Login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.ET_Login_password)).setText("secret1");
        // Without this tick the tap is refused with the privacy toast, as the second case shows.
        login.findViewById(R.id.login_policy_checkbox).performClick();
        login.findViewById(R.id.RL_Login).performClick();
        // Login finishes asynchronously, and a non-empty stored session key is the sign that the
        // reply has been handled.
        JobRunner.waitFor(() -> !Global.getSessionKey(login).equals(""));

        assertEquals(login.getString(R.string.Login_LoginSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(phone, Global.getUserAccount(login));
        // getNextStartedActivity consumes the intent, so it is read only once here.
        assertEquals(RootActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The nickname stored at login must equal the account_name the backend reports for the
        // same session.
        String name = api.getApiService().getAccountInfo(Global.getSessionKey(login)).toBlocking().first().content.account_name;
        assertEquals(Global.getUserNickname(login), name);
    }

    @Test
    public void emptyPhoneOrUncheckedPolicyIsRefused() {
        LoginActivity login = openFromSplash();
        ((EditText) login.findViewById(R.id.ET_Login_account)).setText("");
        login.findViewById(R.id.RL_Login).performClick();
        // With the account empty, the phone check is what answers the tap.
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.ET_Login_account)).setText("13707000302");
        ((EditText) login.findViewById(R.id.ET_Login_password)).setText("secret1");
        login.findViewById(R.id.RL_Login).performClick();
        // Phone and password are filled now, but the checkbox was never clicked, so the policy
        // guard refuses.
        assertEquals("请先阅读隐私政策并同意！", ShadowToast.getTextOfLatestToast());
        // Neither refusal started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
