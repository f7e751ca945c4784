/*
 * Runs the parking-lot screen as reached from the home grid, with location permissions granted.
 * Each test waits for four clickable lot markers, then selects a lot in one of three ways: by
 * clicking a marker, by name search, or from the nearby list. Each time it checks the detail
 * labels. Picks made in the two list screens come back through activity results that the test
 * delivers by hand. The first test also asks for a route, waiting for a polyline, and checks the
 * latitude handed to the navigation screen.
 */
package cn.galberex.module.parkingFacilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.parkingFacilities.map.SingleRouteCalculateActivity;

/** Parking lots near the location are marked, one is picked with its free spaces, routed to and navigated to. */
@RunWith(RobolectricTestRunner.class)
public class ParkingFacilitiesActivityTest {

    @Test
    public void nearbyLotIsPickedRoutedAndNavigated() {
        ParkingFacilitiesActivity parking = openParking();
        AMap map = map(parking);
        // The markers appear once the lots load, so the wait polls the clickable marker count
        // until all four are on the map.
        JobRunner.waitFor(() -> lots(map).size() == 4);

        map.clickMarker(lots(map).get(0));
        assertEquals("东街口地下停车场", JobRunner.text(parking, R.id.TV_parking_name));
        assertEquals("八一七北路68号地下", JobRunner.text(parking, R.id.TV_parking_addr));
        assertEquals("/600", JobRunner.text(parking, R.id.TV_parking_denominator));
        // The free-space figure is waited for while the other labels are read at once, so it is
        // filled in after the click. This lot shows its distance in 米·.
        JobRunner.waitFor(() -> "84".equals(JobRunner.text(parking, R.id.TV_parking_molecular)));
        assertEquals("米·", JobRunner.text(parking, R.id.TV_parking_distance_unit));

        JobRunner.click(parking, R.id.LL_parking_path_planning);
        // A planned route shows up as at least one polyline on the map.
        JobRunner.waitFor(() -> !map.getPolylines().isEmpty());

        JobRunner.click(parking, R.id.LL_parking_navi);
        Intent route = shadowOf(parking).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        // The latitude extra must equal the first marker's latitude as String.valueOf prints the
        // double.
        assertEquals(String.valueOf(lots(map).get(0).getPosition().latitude), route.getStringExtra("eLantitude"));
        assertFalse(Robolectric.buildActivity(SingleRouteCalculateActivity.class, route).setup().get().isFinishing());
    }

    @Test
    public void lotFoundByNameIsShownOnTheMap() {
        ParkingFacilitiesActivity parking = openParking();
        AMap map = map(parking);
        JobRunner.waitFor(() -> lots(map).size() == 4);
        EditText search = parking.findViewById(R.id.et_parking_search);
        // An empty search is refused with a toast and opens no screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        search.setText("江滨");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = JobRunner.nextScreen(parking, ParkingPoiActivity.class);
        ParkingPoiActivity found = Robolectric.buildActivity(ParkingPoiActivity.class, open).setup().get();
        RecyclerView list = found.findViewById(R.id.parking_poi_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View hit = JobRunner.scrolledRow(list, 0);
        assertEquals("江滨公园北停车场", ((TextView) hit.findViewById(R.id.parking_poi_name)).getText().toString());
        hit.findViewById(R.id.parking_poi).performClick();
        // Picking a row closes the result screen. Its result is then delivered to the parking
        // screen by hand.
        assertTrue(found.isFinishing());

        shadowOf(parking).receiveResult(open, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertEquals("江滨公园北停车场", JobRunner.text(parking, R.id.TV_parking_name));
        // The searched lot is expected to be farther away, so its distance unit switches to 公里·.
        assertEquals("公里·", JobRunner.text(parking, R.id.TV_parking_distance_unit));
    }

    @Test
    public void lotPickedFromTheNearbyListIsShownOnTheMap() {
        ParkingFacilitiesActivity parking = openParking();
        JobRunner.waitFor(() -> lots(map(parking)).size() == 4);
        JobRunner.click(parking, R.id.near_nav_parkingList);
        Intent open = shadowOf(parking).getNextStartedActivity();
        assertEquals(AllParkingPoiActivity.class.getName(), open.getComponent().getClassName());
        AllParkingPoiActivity all = Robolectric.buildActivity(AllParkingPoiActivity.class, open).setup().get();
        RecyclerView list = all.findViewById(R.id.parking_poi_recyclerView);
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        View third = JobRunner.scrolledRow(list, 2);
        assertEquals("屏山广场停车场", ((TextView) third.findViewById(R.id.parking_poi_name)).getText().toString());
        third.findViewById(R.id.parking_poi).performClick();
        assertTrue(all.isFinishing());

        shadowOf(parking).receiveResult(open, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertEquals("屏山广场停车场", JobRunner.text(parking, R.id.TV_parking_name));
        // The denominator for this lot reads /180, against /600 for the lot of the first marker.
        assertEquals("/180", JobRunner.text(parking, R.id.TV_parking_denominator));
    }

    /** Opens home tile 10 (停车诱导), the 15th tile of the grid; no sign-in is needed. */
    private static ParkingFacilitiesActivity openParking() {
        JobRunner.backend();
        // Location permissions are granted to the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        JobRunner.scrolledRow(root.findViewById(R.id.root_maxRecyclerView), 14).findViewById(R.id.itemRoot_rlBlock).performClick();
        // The tile's click only records the started intent; the parking screen is then built from
        // that intent.
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(ParkingFacilitiesActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ParkingFacilitiesActivity.class, next).setup().get();
    }

    private static AMap map(ParkingFacilitiesActivity parking) {
        // The map is taken from the screen's MapView, so each call returns the map that belongs to
        // that view.
        return ((MapView) parking.findViewById(R.id.MapView_parking)).getMap();
    }

    /** The lot markers (the location marker is not clickable). */
    private static List<Marker> lots(AMap map) {
        return map.getMapScreenMarkers().stream().filter(Marker::isClickable).collect(Collectors.toList());
    }
}
