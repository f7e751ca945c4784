/*
 * Registers new accounts through both sign-up screens and proves each one works by logging in with
 * it. openLogin builds the login screen directly, openSignIn reaches SignInActivity through the
 * login screen's sign-up button, and logIn repeats the login flow and returns the stored session
 * key, so a non-empty key means the registration took. The SMS path asks for a code, waits for the
 * sent toast and reads the code back from JobRunner.backend(). The no-code path is reached from
 * the sign-in screen's link and types the phone twice instead, and a mismatch between the two
 * phone fields is refused.
 */
package cn.galberex.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.utils.Global;

/** Register with an SMS code (SignInActivity) or without one (NoCodeSignInActivity); the account then logs in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static LoginActivity openLogin() {
        JobRunner.backend();
        // LOGIN_GO_WHERE 11 is the value the splash puts on its login intent when no session is
        // stored, as LogoActivityTest checks.
        Intent intent = new Intent().putExtra("LOGIN_GO_WHERE", 11);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs in on the login screen and returns the session key it stored. */
    private static String logIn(String phone, String password) {
        LoginActivity login = openLogin();
        JobRunner.type(login, R.id.ET_Login_account, phone);
        JobRunner.type(login, R.id.ET_Login_password, password);
        login.findViewById(R.id.login_policy_checkbox).performClick();
        login.findViewById(R.id.RL_Login).performClick();
        // The method returns only after the asynchronous login has stored a session key.
        JobRunner.waitFor(() -> !Global.getSessionKey(login).equals(""));
        return Global.getSessionKey(login);
    }

    private static SignInActivity openSignIn() {
        LoginActivity login = openLogin();
        // The sign-up button starts SignInActivity, and its intent is taken from the login
        // screen's shadow to build that screen.
        login.findViewById(R.id.RL_Login_sign_in).performClick();
        return Robolectric.buildActivity(SignInActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String phone = "13707000401";
        SignInActivity signIn = openSignIn();
        JobRunner.type(signIn, R.id.ET_sign_in_account, phone);
        signIn.findViewById(R.id.RL_sign_in_get_verification).performClick();
        String sent = signIn.getString(R.string.GettingCodeSuccessPleaseCheckInYourMessage);
        // The code request is asynchronous, and the success toast is the sign that lastSmsCode
        // below has a code to return.
        JobRunner.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        JobRunner.type(signIn, R.id.ET_sign_in_verification, JobRunner.backend().lastSmsCode(phone));
        JobRunner.type(signIn, R.id.ET_sign_in_password, "secret1");
        // The password goes in twice to fill the confirmation field as well.
        JobRunner.type(signIn, R.id.ET_sign_in_password_sure, "secret1");
        signIn.findViewById(R.id.login_policy_checkbox).performClick();
        signIn.findViewById(R.id.RL_sign_in).performClick();
        // A successful registration finishes the screen, so isFinishing marks completion.
        JobRunner.waitFor(signIn::isFinishing);

        assertEquals(signIn.getString(R.string.Dialog_RegisterSuccess), ShadowToast.getTextOfLatestToast());
        // A fresh login with the new credentials that yields a non-empty session key proves the
        // account exists with that password.
        assertFalse(logIn(phone, "secret1").equals(""));
    }

    @Test
    public void registerWithoutCodeThenLogIn() {
        String phone = "13707000402";
        SignInActivity signIn = openSignIn();
        // This link starts NoCodeSignInActivity, whose intent is taken from signIn's shadow.
        signIn.findViewById(R.id.signIn_tvCantReceiveCode).performClick();
        NoCodeSignInActivity noCode = Robolectric.buildActivity(NoCodeSignInActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        JobRunner.type(noCode, R.id.ET_sign_in_account, phone);
        // The same phone goes into both account fields; the third case shows that a mismatch is
        // refused.
        JobRunner.type(noCode, R.id.ET_sign_in_secondAccount, phone);
        JobRunner.type(noCode, R.id.ET_sign_in_password, "secret2");
        JobRunner.type(noCode, R.id.ET_sign_in_password_sure, "secret2");
        noCode.findViewById(R.id.login_policy_checkbox).performClick();
        noCode.findViewById(R.id.RL_sign_in).performClick();
        JobRunner.waitFor(noCode::isFinishing);

        assertEquals(noCode.getString(R.string.Dialog_RegisterSuccess), ShadowToast.getTextOfLatestToast());
        // Success on the no-code screen also finishes the SignInActivity that opened it.
        assertTrue(signIn.isFinishing());
        assertFalse(logIn(phone, "secret2").equals(""));
    }

    @Test
    public void phoneTypedDifferentlyTwiceIsRefused() {
        // Built with no intent, since the mismatch check needs nothing from a caller.
        NoCodeSignInActivity noCode = Robolectric.buildActivity(NoCodeSignInActivity.class).setup().get();
        JobRunner.type(noCode, R.id.ET_sign_in_account, "13707000403");
        JobRunner.type(noCode, R.id.ET_sign_in_secondAccount, "13707000404");
        noCode.findViewById(R.id.RL_sign_in).performClick();
        // The mismatch toast is what the tap shows even though both passwords are still empty, and
        // the screen stays open.
        assertEquals("两次手机号输入不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(noCode.isFinishing());
    }
}
