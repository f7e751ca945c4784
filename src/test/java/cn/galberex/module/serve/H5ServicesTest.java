/*
 * Robolectric tests for the web-page service screens: each test calls JobRunner.backend() first,
 * then builds an activity through setup() so its startup callbacks run before anything is checked.
 * Page loads are read from the shadowed WebView's last requested URL, and permission requests from
 * the shadow activity. The rescue test drives an error and a refresh, and the navigation test
 * drives a denial followed by two resumes.
 */
package cn.galberex.module.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.Road.naviH5.NaviActivity;
import cn.galberex.module.consult.ConsultActivity;
import cn.galberex.module.rescue.RescueActivity;
import cn.galberex.module.serve.carInsure.CarInsureActivity;
import cn.galberex.module.serve.drive.DriveActivity;
import cn.galberex.module.serve.newCar.NewCarActivity;
import cn.galberex.module.serve.secondHandCar.SecondHandCarActivity;
import cn.galberex.utils.Global;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/** Each third-party H5 screen loads its page (the WebView only records it; nothing is fetched) and cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class H5ServicesTest {

    /**
     * Reads the URL before clicking cancel, so the value is the page requested during startup; the
     * cancel click must leave the activity finishing, otherwise the caller's check fails here.
     */
    private static String loaded(Class<? extends Activity> cls, int webView, int cancel) {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        String url = shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
        a.findViewById(cancel).performClick();
        assertTrue(a.isFinishing());
        return url;
    }

    @Test
    public void eachServiceLoadsItsPage() {
        JobRunner.backend();
        // Location is granted before any screen is built, so the startup code of every screen
        // below already sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This account number reappears as the OPENID query value in the consult page's URL
        // checked below.
        Global.setUserAccount(RuntimeEnvironment.getApplication(), "13715000009");
        // Each call builds a fresh activity, so the URLs compared below do not depend on one
        // another.
        assertEquals("http://baoxian.m.daikuan.com/", loaded(CarInsureActivity.class, R.id.carInsure_wv, R.id.carInsure_rlCancel));
        assertEquals("http://h5.edaijia.cn/app/index.html", loaded(DriveActivity.class, R.id.drive_wv, R.id.drive_rlCancel));
        assertEquals("http://mai.m.yiche.com/", loaded(NewCarActivity.class, R.id.newCar_wv, R.id.newCar_rlCancel));
        assertEquals("http://m.taoche.com/", loaded(SecondHandCarActivity.class, R.id.secondHandCar_wv, R.id.secondHandCar_rlCancel));
        assertEquals("https://jy.ehuoyun.com/#/home/info/", loaded(RescueActivity.class, R.id.rescue_wv, R.id.rescue_rlCancel));
        assertEquals("http://m.amap.com/", loaded(NaviActivity.class, R.id.roadNav_wv, R.id.roadNav_rlCancel));
        assertEquals("http://consult.example/3g/jmfdform.msw?OPENID=13715000009",
                loaded(ConsultActivity.class, R.id.consult_wv, R.id.consult_rlCancel));
    }

    /** The rescue page fails to load (no network): a pull to refresh loads it again and hides the error panel. */
    @Test
    public void rescueRefreshAfterFailedLoadLoadsThePageAgain() {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RescueActivity a = Robolectric.buildActivity(RescueActivity.class).setup().get();
        WebView web = a.findViewById(R.id.rescue_wv);
        View wrongNetwork = a.findViewById(R.id.public_llWrongNetwork);
        String page = shadowOf(web).getLastLoadedUrl();
        // The error is delivered by calling the activity's own WebViewClient directly, for the
        // same URL it loaded, as a host lookup failure would.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page);
        assertEquals(View.VISIBLE, wrongNetwork.getVisibility());

        // The refresh callback is invoked directly rather than through a pull gesture.
        a.onRefresh((NestRefreshLayout) a.findViewById(R.id.rescue_nestRefreshLayout));
        assertEquals(View.GONE, wrongNetwork.getVisibility());
        // The URL is the same as before the error, showing the refresh requested the rescue page
        // again.
        assertEquals("https://jy.ehuoyun.com/#/home/info/", shadowOf(web).getLastLoadedUrl());
    }

    /** Location denied for good on the navigation screen: closing the system's dialog does not ask again at once, the user's next return does. */
    @Test
    public void naviNeverAskDenialAsksAgainOnlyWhenTheUserReturns() {
        JobRunner.backend();
        ActivityController<NaviActivity> navi = Robolectric.buildActivity(NaviActivity.class).setup();
        NaviActivity a = navi.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The request code is checked, then passed back unchanged in the result so the activity
        // can match it to its own request.
        assertEquals(18, asked.requestCode);
        a.onRequestPermissionsResult(18, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        // After the first pause and resume the last request is still the same object, so no new
        // request was made.
        navi.pause().resume();
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        navi.pause().resume();
        // On the second resume a different request object appears, so the activity asked again.
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
    }
}
