/*
 * Tests PublicH5Activity, which is opened with a whichBlock extra and then loads whatever the
 * backend answers. The happy path checks the loaded URL, the title and the location string offered
 * to the page through the WebView's JavaScript bridge. The other three cases each expect the
 * screen to finish with a specific toast: one for a failure reply, one for an expired session, one
 * for an unreachable server.
 */
package cn.galberex.module.publics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivityTest;
import cn.galberex.utils.Global;

/**
 * a government page asks the backend (tiaozhuan) for its URL and offers the cached location to the page;
 * with it, the error paths the H5 and list screens share: a failure reply, an expired session, a lost connection.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicH5ActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        JobRunner.backend();
        JobRunner.backend();
        // Location permissions are granted before each test so the screen can obtain the location
        // it shares.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static PublicH5Activity open(String whichBlock) {
        return Robolectric.buildActivity(PublicH5Activity.class, new Intent().putExtra("whichBlock", whichBlock)).setup().get();
    }

    @Test
    public void loadsTheUrlTheBackendGivesAndSharesTheLocation() throws ReflectiveOperationException {
        RootActivityTest.signIn(RuntimeEnvironment.getApplication(), "13708000041");
        PublicH5Activity page = open("701");
        WebView web = page.findViewById(R.id.publicH5_wv);
        // Both the page load and the cached location are waited for, since the bridge reads the
        // cached location and the assertions need both.
        JobRunner.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && !Global.getLocationInfo(page).equals(""));
        assertEquals("https://www.example.org/h5/illegal-reservation.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("交通违法处理网上预约", ((TextView) page.findViewById(R.id.publicH5_tvTitle)).getText().toString());

        // The bridge is looked up by the name it was registered under on the WebView;
        // getLocationInfo is then invoked by reflection, with setAccessible because its class need
        // not be public.
        Object bridge = shadowOf(web).getJavascriptInterface("FZJJAndroid");
        Method get = bridge.getClass().getMethod("getLocationInfo");
        get.setAccessible(true);
        String location = (String) get.invoke(bridge);
        // The location string is passed as the failure message so a mismatch prints what the page
        // would have received.
        assertTrue(location, location.contains("福建省福州市鼓楼区八一七北路88号") && location.contains("26.0853"));
    }

    @Test
    public void failureReplyClosesWithItsMessage() {
        RootActivityTest.signIn(RuntimeEnvironment.getApplication(), "13708000042");
        // Block 401 is one the backend answers with a failure reply; the screen shows that reply's
        // message and closes.
        PublicH5Activity page = open("401");
        JobRunner.waitFor(page::isFinishing);
        assertEquals("该服务暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionGoesToLogin() {
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "expired-key");
        PublicH5Activity page = open("701");
        JobRunner.waitFor(page::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default -1 makes a missing LOGIN_GO_WHERE extra fail the check; the value required
        // is 1.
        assertEquals(1, login.getIntExtra("LOGIN_GO_WHERE", -1));
    }

    @Test
    public void lostConnectionSaysSo() {
        String api = System.getProperty("app.api.url");
        // The API base URL is pointed at a loopback port so the request fails to connect; the
        // finally block puts the previous value back for later tests.
        System.setProperty("app.api.url", "http://127.0.0.1:9/");
        try {
            PublicH5Activity page = open("701");
            JobRunner.waitFor(page::isFinishing);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.api.url", api);
        }
    }
}
