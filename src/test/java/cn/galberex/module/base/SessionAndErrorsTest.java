/*
 * Exercises the shared handling of session loss and request failures across several screens.
 * Before each test the backend is started, every open activity is destroyed, and the stored
 * account gets a session key the server does not know. The first authenticated request a screen
 * makes therefore gets an invalid-session reply. assertSentBackToLogin checks the outcome the
 * activity, fragment and H5 cases share: the relogin toast, the cleared key, and a started
 * LoginActivity with LOGIN_GO_WHERE 1. The last two tests cover a failure reply to a wrong
 * password and a connection refused on a port that was just closed.
 */
package cn.galberex.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.ChangeActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.module.main.bannerDetail.JavaScriptInterface;
import cn.galberex.module.roadWorkApply.RoadWorkApplyListActivity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.utils.Global;

/**
 * Lost sessions and the shared error paths: a reply saying the session is invalid (from an activity, a fragment and the
 * H5 bridge) sends the user back to login; a failure reply shows the server's message; a lost connection says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAndErrorsTest {

    @Before
    public void freshStart() {
        JobRunner.backend();
        // screens that earlier tests in this JVM left open would count as an open login screen
        BaseApplication.destroyAll();
        // Only the account and key are stored, with no sign-in, so the server rejects the key on
        // first use.
        Global.setUserAccount(RuntimeEnvironment.getApplication(), "13707001000");
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "key-the-server-no-longer-knows");
    }

    private static void assertSentBackToLogin(Activity from) {
        assertEquals(from.getString(R.string.AccountNeedRelogin), ShadowToast.getTextOfLatestToast());
        // An empty string is the sign that the key was dropped; the tests below wait on exactly
        // this value.
        assertEquals("", Global.getSessionKey(from));
        // getNextStartedActivity consumes the intent, so this helper can check a given started
        // login only once.
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getExtras().getInt("LOGIN_GO_WHERE"));
    }

    @Test
    public void expiredSessionInActivity() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Saving a new nickname from the dialog is the authenticated request that meets the
        // unknown key.
        info.findViewById(R.id.userInfo_rlSetNickname).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.dialogSetNickName_etNickname)).setText("新名字");
        dialog.getCustomView().findViewById(R.id.dialogSetNickname_rlSave).performClick();
        // The wait ends once the key has been cleared; the toast and the login intent are checked
        // after that.
        JobRunner.waitFor(() -> Global.getSessionKey(info).equals(""));
        assertSentBackToLogin(info);
    }

    @Test
    public void expiredSessionInFragment() {
        // No taps are needed, because the list's fragment makes its request during setup.
        RoadWorkApplyListActivity list = Robolectric.buildActivity(RoadWorkApplyListActivity.class).setup().get();
        JobRunner.waitFor(() -> Global.getSessionKey(list).equals(""));
        assertSentBackToLogin(list);
    }

    @Test
    public void expiredSessionFromH5Page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerDetailActivity.class)
                .putExtra("LinkUrl", "https://www.example.org/banner/online-service.html");
        BannerDetailActivity banner = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
        WebView web = banner.findViewById(R.id.bannerDetail_wv);
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("JTBaoAndroid")).sessionKeyInvalid();
        assertSentBackToLogin(banner);
        // Besides sending the user to login, the H5 screen also closes itself.
        assertTrue(banner.isFinishing());
    }

    @Test
    public void failureReplyShowsServerMessage() {
        // Signing in creates the account with the right password. The key is then cleared, so the
        // login screen starts signed out.
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13707001001", "secret1");
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("LOGIN_GO_WHERE", 11)).setup().get();
        ((EditText) login.findViewById(R.id.ET_Login_account)).setText("13707001001");
        ((EditText) login.findViewById(R.id.ET_Login_password)).setText("wrong-one");
        login.findViewById(R.id.login_policy_checkbox).performClick();
        login.findViewById(R.id.RL_Login).performClick();
        JobRunner.waitFor(() -> "密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure reply no key is stored and no screen is started.
        assertEquals("", Global.getSessionKey(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void lostConnectionSaysNetworkIsDown() throws Exception {
        String url = System.getProperty("app.api.url");
        int closedPort;
        // Binding port 0 and closing the socket yields a port that was free a moment ago and now
        // has no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("app.api.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            // Built inside try, so the finally below restores the URL however this part ends.
            ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
            ((EditText) change.findViewById(R.id.changepasswd_etOld)).setText("secret1");
            ((EditText) change.findViewById(R.id.changepasswd_etNew)).setText("secret2");
            ((EditText) change.findViewById(R.id.changepasswd_etRenew)).setText("secret2");
            change.findViewById(R.id.changepasswd_rlConfirm).performClick();
            String down = change.getString(R.string.Wrong_Network);
            JobRunner.waitFor(() -> down.equals(ShadowToast.getTextOfLatestToast()));
            // The progress dialog must also be closed on the network-error path.
            assertTrue(!change.dialog.isShowing());
        } finally {
            System.setProperty("app.api.url", url);
        }
    }
}
