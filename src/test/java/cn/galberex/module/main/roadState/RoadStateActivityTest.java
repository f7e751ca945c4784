/*
 * Covers the road-state map three ways. The activity is opened from home tile 17, signed in and
 * with location and audio permissions granted. It must get past its first-use guide, draw
 * polylines and a road marker, show a nearby broadcast address, open a road's panel on marker
 * click, and follow then unfollow that road, each step checked against the backend through
 * MainHttpMethods. RoadStateFragment, hosted in a plain FragmentActivity, must place a circle and
 * a marker at the user's position. With the stored session key replaced, the screen must send the
 * user to login with the relogin toast.
 */
package cn.galberex.module.main.roadState;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.RoadBroadcast;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.main.fragment.RoadStateFragment;
import cn.galberex.utils.Global;

/** Home tile 实时路况 draws the roads, reads out the broadcasts near the user, and a road on the map is followed. */
@RunWith(RobolectricTestRunner.class)
public class RoadStateActivityTest {

    /**
     * The road marker is the one with a non-empty snippet, and null while none is on screen keeps
     * the wait below polling.
     */
    private static Marker roadMarker(AMap map) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getSnippet() != null && !m.getSnippet().isEmpty()) {
                return m;
            }
        }
        return null;
    }

    /**
     * Unlike the home screen's press, this clicks first and idles after, so the click's queued
     * work has run before anything is read.
     */
    private static void press(RoadStateActivity road, int id) {
        road.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void roadsShownBroadcastReadAndRoadFollowed() {
        JobRunner.backend();
        // The returned session key is reused for the direct backend calls that check broadcasts
        // and followed roads.
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009011", "pw123456");
        // Permissions are granted before the activity is built, so it sees them from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        Intent open = JobRunner.tile(root, 17);
        assertEquals(RoadStateActivity.class.getName(), open.getComponent().getClassName());
        RoadStateActivity road = Robolectric.buildActivity(RoadStateActivity.class, open).setup().get();
        // the first-use guide: two pages on, then 知道了
        press(road, R.id.road_guide_next);
        press(road, R.id.road_guide_next);
        press(road, R.id.road_guide_know);
        assertEquals(View.GONE, road.findViewById(R.id.road_guide).getVisibility());

        AMap map = ((TextureMapView) road.findViewById(R.id.TextureMapView)).getMap();
        TextView emergency = road.findViewById(R.id.emergency_address);
        // Polylines, the road marker and the emergency address arrive asynchronously, and waiting
        // for all three keeps the later assertions from running ahead of them.
        JobRunner.waitFor(() -> !map.getPolylines().isEmpty() && roadMarker(map) != null && !emergency.getText().toString().isEmpty());
        // the broadcasts near the user were shown while read out
        boolean near = false;
        // The same coordinates are asked of the backend directly, and the shown address must equal
        // the address of at least one returned broadcast, so the loop ORs a match across all of
        // them.
        for (RoadBroadcast b : new MainHttpMethods().getApiService().getRoadBroadcast(key, "119.2965", "26.0853").toBlocking().first().content) {
            near |= b.address.equals(emergency.getText().toString());
        }
        assertTrue(near);

        Marker m = roadMarker(map);
        // Clicking the marker opens the info panel, whose road name starts the snippet and whose
        // state note appears inside it.
        map.clickMarker(m);
        assertEquals(View.VISIBLE, road.findViewById(R.id.road_info_panel_case).getVisibility());
        String name = ((TextView) road.findViewById(R.id.road_name)).getText().toString();
        assertTrue(m.getSnippet().startsWith(name));
        assertTrue(m.getSnippet().contains(((TextView) road.findViewById(R.id.road_state_note)).getText()));
        // the star turns on with the follow, and a second tap unfollows and turns it off
        View star = road.findViewById(R.id.road_collection);
        press(road, R.id.road_collection_case);
        // Following is confirmed twice: the star's drawable switches to jtb_icn_collectclick, and
        // the backend's followed list for 350100 starts with this road.
        JobRunner.waitFor(() -> shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.jtb_icn_collectclick);
        assertEquals(name, new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350100").toBlocking().first().content.get(0).roadName);
        press(road, R.id.road_collection_case);
        JobRunner.waitFor(() -> shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.jtb_icn_collect);
        // After the second tap that list is empty again.
        assertTrue(new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350100").toBlocking().first().content.isEmpty());

        // Tapping the locate button turns follow mode off, as the toast reports.
        press(road, R.id.road_loc);
        assertEquals("跟随模式已关闭，可任意拖动地图", ShadowToast.getTextOfLatestToast());
    }

    /** The fragment form of the map, which nothing hosts, is hosted as a screen would: it shows where the user is. */
    @Test
    public void fragmentShowsTheUserOnTheMap() {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009012", "pw123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoadStateFragment page = new RoadStateFragment();
        // commitNow attaches the fragment at once, so getView on the next line is non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AMap map = ((TextureMapView) page.getView().findViewById(R.id.TextureMapView)).getMap();
        JobRunner.waitFor(() -> !map.getCircles().isEmpty() && !map.getMapScreenMarkers().isEmpty());
        assertEquals(26.0853, map.getCircles().get(0).getCenter().latitude, 1e-6);
        // The circle's latitude and the marker's longitude must match the coordinates the first
        // case sends to getRoadBroadcast, within 1e-6.
        assertEquals(119.2965, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-6);
    }

    /** A session the backend no longer knows: the map's nearby-roads call sends the user to sign in again. */
    @Test
    public void expiredSessionSendsToLogin() {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009013", "pw123456");
        // Overwriting the key after a real sign-in leaves a session key that the screen's backend
        // calls are refused with.
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "expired-session");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // Skips the first-use guide that the first case had to tap through.
        Global.setShowGuide(RuntimeEnvironment.getApplication(), false);
        RoadStateActivity road = Robolectric.buildActivity(RoadStateActivity.class).setup().get();
        // peekNextStartedActivity polls without consuming, so the get that follows reads the same
        // login intent.
        JobRunner.waitFor(() -> shadowOf(road).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(road).getNextStartedActivity().getComponent().getClassName());
        assertEquals(road.getString(R.string.AccountNeedRelogin), ShadowToast.getTextOfLatestToast());
    }
}
