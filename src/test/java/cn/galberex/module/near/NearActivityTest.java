/*
 * Drives the accident-to-route flow under Robolectric. A signed-in user opens an accident's detail
 * and taps its quick-claim entry, and the test follows the started intent into NearActivity. There
 * it waits for search results to appear as map markers and checks that a known centre is among
 * them. It then taps the first marker and checks the info panel and the route intent that panel
 * launches. Each started intent is popped from the shadow activity once, so the order of clicks
 * and reads matters.
 */
package cn.galberex.module.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.dealAccident.AccidentDetailActivity;
import cn.galberex.module.parkingFacilities.map.SingleRouteCalculateActivity;

/** From an accident's detail, the nearby quick-claim points are searched, marked on the map and routed to. */
@RunWith(RobolectricTestRunner.class)
public class NearActivityTest {

    @Test
    public void quickClaimPointsAreMarkedAndOneIsRouted() {
        Application app = RuntimeEnvironment.getApplication();
        // Location and phone-state permissions are granted up front so neither screen stops at a
        // runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JobRunner.backend();
        JobRunner.signIn(app, "13711008021", "pass123");
        // EventId "0" selects the accident the detail screen loads; the quick-claim entry is
        // reached from that screen.
        AccidentDetailActivity detail = Robolectric.buildActivity(AccidentDetailActivity.class,
                new Intent(app, AccidentDetailActivity.class).putExtra("EventId", "0")).setup().get();
        detail.findViewById(R.id.accidentDetail_rlQuickList).performClick();
        // getNextStartedActivity pops the intent, so it is read once here and reused to build
        // NearActivity below.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(NearActivity.class.getName(), open.getComponent().getClassName());

        NearActivity near = Robolectric.buildActivity(NearActivity.class, open).setup().get();
        AMap map = ((MapView) near.findViewById(R.id.MapView_near)).getMap();
        // Markers come from a search reply, so the list is polled until it holds at least one
        // before anything is asserted on it.
        JobRunner.waitFor(() -> places(map).size() > 0);
        List<Marker> places = places(map);
        assertTrue(places.stream().anyMatch(m -> m.getTitle().equals("鼓楼交通事故快速理赔中心")));

        map.clickMarker(places.get(0));
        // The panel's name must equal the tapped marker's title, and its distance text must end in
        // the metre unit "m".
        assertEquals(places.get(0).getTitle(), ((TextView) near.findViewById(R.id.nearby_long_name)).getText().toString());
        assertTrue(((TextView) near.findViewById(R.id.nearby_long_distance)).getText().toString().endsWith("m"));
        near.findViewById(R.id.nearby_long_navi).performClick();
        Intent route = shadowOf(near).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        // The route screen receives the latitude as a string: a marker at latitude 26.0853 must
        // arrive as "26.0853" under the key eLantitude, spelled as the app spells it.
        assertEquals(String.valueOf(places.get(0).getPosition().latitude), route.getStringExtra("eLantitude"));
    }

    /**
     * Only markers whose attached object is a PoiItem count as search results; any other marker on
     * screen is ignored.
     */
    private static List<Marker> places(AMap map) {
        return map.getMapScreenMarkers().stream().filter(m -> m.getObject() instanceof PoiItem)
                .collect(Collectors.toList());
    }
}
