/*
 * Runs the charging-station screen as reached from the home grid by a freshly signed-in user with
 * location permissions. Each flow waits for three clickable station markers, then picks a station
 * by marker, by name search or from the nearby list, and checks its labels. The marker flow also
 * opens the price dialog and plans a route. A last test starts the screen with an expired-looking
 * session key and expects a hand-over to login, with a toast and no markers.
 */
package cn.galberex.module.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Global;

/** The charging stations near the location are marked on the map, picked, priced, routed to and searched by name. */
@RunWith(RobolectricTestRunner.class)
public class RefuelActivityTest {

    @Test
    public void nearbyStationIsPickedPricedAndRouted() {
        // Each test signs in with its own phone number, so no two tests share a user.
        RefuelActivity refuel = openRefuel("13712009001");
        AMap map = map(refuel);
        JobRunner.waitFor(() -> stations(map).size() == 3);

        map.clickMarker(stations(map).get(0));
        assertEquals("东街口充电站", JobRunner.text(refuel, R.id.refuel_name_TextView));
        // The quick and slow charger counts carry the 个 suffix, here 2 and 18 for the first
        // station.
        assertEquals("2个", JobRunner.text(refuel, R.id.refuel_quick_num));
        assertEquals("18个", JobRunner.text(refuel, R.id.refuel_slow_num));
        assertEquals("八一七北路68号地下二层", JobRunner.text(refuel, R.id.refuel_address));

        JobRunner.click(refuel, R.id.refuel_price);
        // The price list opens as a dialog, found as the latest dialog Robolectric recorded.
        Dialog prices = ShadowDialog.getLatestDialog();
        assertTrue(prices.isShowing());
        RecyclerView rows = prices.findViewById(R.id.price_charging_RecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Two price rows are expected, the first reading 1.58元/度.
        assertEquals("1.58元/度", ((TextView) JobRunner.scrolledRow(rows, 0).findViewById(R.id.item_price_amount_TextView)).getText().toString());

        JobRunner.click(refuel, R.id.refuel_path_planning);
        // Route planning is complete once a polyline appears on the map.
        JobRunner.waitFor(() -> !map.getPolylines().isEmpty());
    }

    @Test
    public void stationFoundByNameIsShownOnTheMap() {
        RefuelActivity refuel = openRefuel("13712009002");
        AMap map = map(refuel);
        JobRunner.waitFor(() -> stations(map).size() == 3);
        EditText search = refuel.findViewById(R.id.et_refuel_search);
        // An empty search shows a toast and opens nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        search.setText("江滨");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = JobRunner.nextScreen(refuel, RefuelPoiActivity.class);
        RefuelPoiActivity found = Robolectric.buildActivity(RefuelPoiActivity.class, open).setup().get();
        RecyclerView list = found.findViewById(R.id.refuel_poi_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View hit = JobRunner.scrolledRow(list, 0);
        assertEquals("江滨公园充电站", ((TextView) hit.findViewById(R.id.refuel_name_TextView)).getText().toString());
        // Unlike the parking list, the whole row takes the click here.
        hit.performClick();
        assertTrue(found.isFinishing());

        // The picker's result is delivered to the refuel screen by hand, and the screen then shows
        // the found station's name and address.
        shadowOf(refuel).receiveResult(open, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertEquals("江滨公园充电站", JobRunner.text(refuel, R.id.refuel_name_TextView));
        assertEquals("江滨西大道222号", JobRunner.text(refuel, R.id.refuel_address));
    }

    @Test
    public void stationPickedFromTheNearbyListIsShownOnTheMap() {
        RefuelActivity refuel = openRefuel("13712009003");
        JobRunner.waitFor(() -> stations(map(refuel)).size() == 3);
        JobRunner.click(refuel, R.id.near_nav_refuelList);
        Intent open = shadowOf(refuel).getNextStartedActivity();
        assertEquals(AllRefuelPoiActivity.class.getName(), open.getComponent().getClassName());
        AllRefuelPoiActivity all = Robolectric.buildActivity(AllRefuelPoiActivity.class, open).setup().get();
        RecyclerView list = all.findViewById(R.id.refuel_poi_recyclerView);
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Index 1 is the second station. After it is picked, the refuel screen's quick count reads
        // 10个.
        View second = JobRunner.scrolledRow(list, 1);
        assertEquals("五四路公交充电站", ((TextView) second.findViewById(R.id.refuel_name_TextView)).getText().toString());
        second.performClick();
        assertTrue(all.isFinishing());

        shadowOf(refuel).receiveResult(open, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertEquals("五四路公交充电站", JobRunner.text(refuel, R.id.refuel_name_TextView));
        assertEquals("10个", JobRunner.text(refuel, R.id.refuel_quick_num));
    }

    /** getList needs a signed-in user: without a valid session the screen hands over to login. */
    @Test
    public void invalidSessionSendsToLogin() {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // No sign-in happens here. The stored key is one the backend is expected to reject as
        // expired.
        Global.setSessionKey(RuntimeEnvironment.getApplication(), "13712-expired");
        RefuelActivity refuel = Robolectric.buildActivity(RefuelActivity.class).setup().get();
        // peek leaves the started intent in place, so the wait does not consume the intent checked
        // on the next line.
        JobRunner.waitFor(() -> shadowOf(refuel).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(refuel).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After the rejected request, the map has no station markers.
        assertTrue(stations(map(refuel)).isEmpty());
    }

    /** Signs in and opens home tile 11 (新能源车充电站指引), the 16th tile of the grid. */
    private static RefuelActivity openRefuel(String phone) {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The password is the same for every test; only the phone number differs.
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        JobRunner.scrolledRow(root.findViewById(R.id.root_maxRecyclerView), 15).findViewById(R.id.itemRoot_rlBlock).performClick();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(RefuelActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RefuelActivity.class, next).setup().get();
    }

    private static AMap map(RefuelActivity refuel) {
        // The map is taken from the screen's MapView, so each call returns the map that belongs to
        // that view.
        return ((MapView) refuel.findViewById(R.id.MapView_refuel)).getMap();
    }

    /** The station markers (the location marker is not clickable). */
    private static List<Marker> stations(AMap map) {
        return map.getMapScreenMarkers().stream().filter(Marker::isClickable).collect(Collectors.toList());
    }
}
