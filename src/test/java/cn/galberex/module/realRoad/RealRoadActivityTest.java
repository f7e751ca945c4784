/*
 * Drives the road-ranking screen under Robolectric through three routes. The first test opens it
 * from a home tile, checks the regional index, follows the top congested road and finds it on the
 * followed-roads page. The second opens it from the forecast screen for a chosen hour and compares
 * the first row with the future-road API. The third points app.api.url at a closed local port and
 * expects the error page. Each test calls JobRunner.backend() and signs in before building any
 * activity, and answers from the API are checked with blocking calls on MainHttpMethods' service.
 */
package cn.galberex.module.realRoad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.CrowedRoadInfo;
import cn.galberex.entity.InterestedRoadInfo;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.conditionsForecast.ConditionsForecastActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.realRoad.fragment.ConcernRoadFragment;
import cn.galberex.module.realRoad.fragment.CongestedRoadFragment;

/** Home tile 拥堵排名 shows the regional index, the congested roads; a followed road is listed under 我的关注. */
@RunWith(RobolectricTestRunner.class)
public class RealRoadActivityTest {


    /**
     * Scans the activity's fragment manager for the first fragment that is an instance of page and
     * returns its root view, which is null if that fragment has not created its view yet. When no
     * such fragment is present it throws an AssertionError naming the class, so the test fails
     * with a readable message rather than a NullPointerException later.
     */
    private static View pageOf(RealRoadActivity real, Class<? extends Fragment> page) {
        for (Fragment f : real.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not added");
    }

    /**
     * Both CongestedRoadFragment and ConcernRoadFragment are searched with the same id,
     * congestedRoad_recyclerView, so each page's layout must carry a list with that id.
     */
    private static RecyclerView rowsOf(RealRoadActivity real, Class<? extends Fragment> page) {
        return pageOf(real, page).findViewById(R.id.congestedRoad_recyclerView);
    }

    /**
     * Returns the name shown in row 0. A RecyclerView creates view holders only during layout, so
     * without the measure and layout calls findViewHolderForAdapterPosition(0) would return null.
     */
    private static String firstName(RecyclerView rows) {
        // A measure spec of 0 means UNSPECIFIED with size 0; the layout then gives the list a 480
        // by 2000 box, enough for at least the first row to be bound.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Congested_road_ranking_name)).getText().toString();
    }

    @Test
    public void rankingShowsIndexAndFollowsARoad() {
        JobRunner.backend();
        // The returned key is passed to the later getInterestedRoadInfo calls, so the API is read
        // as the same signed-in user.
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009001", "pw123456");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // tile(root, 19) returns the intent the home tile at index 19 starts; building
        // RealRoadActivity from that intent gives it the same extras the tile would pass.
        Intent open = JobRunner.tile(root, 19);
        assertEquals(RealRoadActivity.class.getName(), open.getComponent().getClassName());
        RealRoadActivity real = Robolectric.buildActivity(RealRoadActivity.class, open).setup().get();

        TextView area = real.findViewById(R.id.fragmentRegionalIndex_tvTitle);
        // The title and list fill in asynchronously, so each check first polls with waitFor; the
        // first area is expected to be "全市" and the list to hold five areas.
        JobRunner.waitFor(() -> !area.getText().toString().isEmpty());
        assertEquals("全市", area.getText().toString());
        RecyclerView areas = real.findViewById(R.id.regionalIndex_recyclerView);
        JobRunner.waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 5);

        // The second tab is clicked before CongestedRoadFragment's list is looked up.
        real.findViewById(R.id.realRoad_rlSecond).performClick();
        RecyclerView roads = rowsOf(real, CongestedRoadFragment.class);
        JobRunner.waitFor(() -> roads.getAdapter() != null && roads.getAdapter().getItemCount() > 0);
        String name = firstName(roads);
        // Follows the road in row 0. The result is checked on the server rather than in the UI:
        // waitFor repeats a blocking getInterestedRoadInfo call until its content list is
        // non-empty, then the first entry's roadName must equal the row's name.
        roads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Congested_road_ranking_collection_case).performClick();
        JobRunner.waitFor(() -> !new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350100").toBlocking().first().content.isEmpty());
        InterestedRoadInfo followed = new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350100").toBlocking().first().content.get(0);
        assertEquals(name, followed.roadName);

        // The fourth tab shows ConcernRoadFragment, where exactly one row is expected because this
        // account has followed only the one road. The list is laid out again so row 0 has a view
        // holder.
        real.findViewById(R.id.realRoad_rlFourth).performClick();
        RecyclerView mine = rowsOf(real, ConcernRoadFragment.class);
        JobRunner.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        mine.measure(0, 0);
        mine.layout(0, 0, 480, 2000);
        assertEquals(name, ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.road_ranking_name)).getText().toString());
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(getMainLooper()).idle();
    }

    /** The forecast screen's query opens the same pages for the chosen hour: the roads are those forecast then. */
    @Test
    public void forecastShowsRoadsAtChosenHour() {
        JobRunner.backend();
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009003", "pw123456");
        ConditionsForecastActivity forecast = Robolectric.buildActivity(ConditionsForecastActivity.class).setup().get();
        ((android.widget.SeekBar) forecast.findViewById(R.id.conditionForecast_seekBar)).setProgress(8);
        shadowOf(getMainLooper()).idle();
        forecast.findViewById(R.id.conditionsForecast_rlQuery).performClick();
        // getNextStartedActivity captures the intent the query button started; RealRoadActivity is
        // built from it so the ranking pages receive that TIME.
        Intent open = shadowOf(forecast).getNextStartedActivity();
        String time = open.getStringExtra("TIME");
        assertTrue(time, time.endsWith(" 08:00:00"));
        RealRoadActivity real = Robolectric.buildActivity(RealRoadActivity.class, open).setup().get();
        real.findViewById(R.id.realRoad_rlSecond).performClick();
        RecyclerView roads = rowsOf(real, CongestedRoadFragment.class);
        JobRunner.waitFor(() -> roads.getAdapter() != null && roads.getAdapter().getItemCount() > 0);
        // Called only to lay the list out so row 0 has a view holder; the returned name is not
        // used.
        firstName(roads);
        // The expected row is the first entry from getFutureRoadInfo for the same key, region code
        // and TIME; both its name and its index are compared as displayed text.
        CrowedRoadInfo expected = new MainHttpMethods().getApiService().getFutureRoadInfo(key, "350100", time).toBlocking().first().content.get(0);
        View row = roads.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(expected.roadName, ((TextView) row.findViewById(R.id.Congested_road_ranking_name)).getText().toString());
        assertEquals(expected.roadCrowedIndex, ((TextView) row.findViewById(R.id.Congested_road_ranking_type_num)).getText().toString());
    }

    /** No connection: the ranking page swaps its list for the error page. */
    @Test
    public void lostConnectionShowsErrorPage() throws java.io.IOException {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009002", "pw123456");
        // Keeps the current API URL so the finally block can put it back for later tests.
        String url = System.getProperty("app.api.url");
        // new ServerSocket(0) binds a free port chosen by the system; the socket closes when the
        // try block ends, so the URL set here names a local port with nothing listening.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("app.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            // The activity is built only after the property has been changed, with no intent, and
            // no tile or forecast screen is involved.
            RealRoadActivity real = Robolectric.buildActivity(RealRoadActivity.class).setup().get();
            real.findViewById(R.id.realRoad_rlSecond).performClick();
            View page = pageOf(real, CongestedRoadFragment.class);
            // Success means the error view becomes visible while the list is hidden with GONE, not
            // merely emptied.
            JobRunner.waitFor(() -> page.findViewById(R.id.main_llErrorPage).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.congestedRoad_recyclerView).getVisibility());
        } finally {
            System.setProperty("app.api.url", url);
        }
    }
}
