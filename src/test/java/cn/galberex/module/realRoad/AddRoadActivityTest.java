/*
 * Follows a road and a crossing from the add-road search reached through 我的路况, checking each
 * follow on the server through MainApiService. It then returns to 我的路况, where the reloaded lists
 * show both, and unfollows the road there. Two shorter tests cover input that changes during a
 * search and a name with no match. List rows are read through onlyRow, which waits for a single
 * row and lays the list out before reading it.
 */
package cn.galberex.module.realRoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivity;
import cn.galberex.module.main.myRoad.MyRoadActivity;
import cn.galberex.utils.Global;

/** From 我的路况 a road and a crossing found by name are followed; both then show in the followed lists. */
@RunWith(RobolectricTestRunner.class)
public class AddRoadActivityTest {

    /** Waits for the list to hold one row and returns the text of that row's name view. */
    private static String onlyRow(RecyclerView rows, int nameId) {
        JobRunner.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes UNSPECIFIED specs of size 0 for both sides. The layout then fixes
        // the bounds at 480 by 2000 so that row 0 has a view holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(nameId)).getText().toString();
    }

    @Test
    public void searchedRoadAndCrossingAreFollowed() {
        JobRunner.backend();
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710000041", "pw123456");
        // The area code is set to 350102, while follows are read back from the server under
        // 350100.
        Global.setAdCode(RuntimeEnvironment.getApplication(), "350102");
        MainApiService api = new MainHttpMethods().getApiService();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        Intent mine = JobRunner.press(root, R.id.root_ibtnMyRoad);
        assertEquals(MyRoadActivity.class.getName(), mine.getComponent().getClassName());
        ActivityController<MyRoadActivity> myRoad = Robolectric.buildActivity(MyRoadActivity.class, mine).setup();
        Intent add = JobRunner.press(myRoad.get(), R.id.congestedRoad_llAdd);
        assertEquals(AddRoadActivity.class.getName(), add.getComponent().getClassName());
        // Pausing and stopping 我的路况 here lets restart().resume() later bring it back to the front,
        // and that resume reloads both lists.
        myRoad.pause().stop();

        AddRoadActivity search = Robolectric.buildActivity(AddRoadActivity.class, add).setup().get();
        ((EditText) search.findViewById(R.id.addRoad_etInput)).setText("东街");
        RecyclerView roads = search.findViewById(R.id.addRoad_recyclerView);
        // Waiting on child views rather than on the adapter count means row 0 is already laid out
        // when it is read below.
        JobRunner.waitFor(() -> roads.getChildCount() > 0);
        assertEquals("东街", ((TextView) roads.getChildAt(0).findViewById(R.id.road_ranking_name)).getText().toString());
        roads.getChildAt(0).findViewById(R.id.road_ranking_collection_case).performClick();
        // The follow shows as the row's collection icon switching to the clicked drawable. The
        // check reads which resource the background was created from.
        JobRunner.waitFor(() -> shadowOf(JobRunner.row(roads, 0).findViewById(R.id.road_ranking_collection).getBackground())
                .getCreatedFromResId() == R.drawable.jtb_icn_collectclick);
        assertFalse(api.getInterestedRoadInfo(key, "350100").toBlocking().first().content.isEmpty());

        // the crossing tab searches the same words again
        search.findViewById(R.id.addRoad_rlCongestedCorner).performClick();
        RecyclerView crosses = search.findViewById(R.id.addRoad_recyclerView_cross);
        // The crossing list is a second RecyclerView on the same screen, read once it holds one
        // row.
        assertEquals("东街-五四路路口", onlyRow(crosses, R.id.Congested_road_ranking_name));
        crosses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Congested_road_ranking_collection_case).performClick();
        // Following the crossing is checked on the server alone, polling until the followed
        // crossings are not empty.
        JobRunner.waitFor(() -> !api.getInterestedRoadCross(key, "350100").toBlocking().first().content.isEmpty());
        search.findViewById(R.id.addRoad_rlBack).performClick();

        // back on 我的路况: both lists reload on resume
        myRoad.restart().resume();
        RecyclerView mineRoads = myRoad.get().findViewById(R.id.fragmentMyConcernRoad_recyclerView);
        assertEquals("东街", onlyRow(mineRoads, R.id.road_ranking_name));
        // unfollowed there, the road leaves the list and the server's follows
        JobRunner.press(mineRoads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.road_ranking_collection_case));
        // The empty-list view turning visible marks the end of the unfollow. After that, the list
        // and the server's road follows must both be empty.
        JobRunner.waitFor(() -> myRoad.get().findViewById(R.id.fragmentMyConcernRoad_no).getVisibility() == View.VISIBLE);
        assertEquals(0, mineRoads.getAdapter().getItemCount());
        assertTrue(api.getInterestedRoadInfo(key, "350100").toBlocking().first().content.isEmpty());
        // The second tab shows followed crossings, which the road unfollow leaves untouched.
        myRoad.get().findViewById(R.id.myRoad_rlSecond).performClick();
        assertEquals("东街-五四路路口", onlyRow(myRoad.get().findViewById(R.id.fragmentMyConcernCorner_recyclerView), R.id.Congested_road_ranking_name));
    }

    @Test
    public void wordsTypedWhileSearchingAreSearchedNext() {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009022", "pw123456");
        AddRoadActivity search = Robolectric.buildActivity(AddRoadActivity.class).setup().get();
        EditText input = search.findViewById(R.id.addRoad_etInput);
        // The second text replaces the first at once. A single 东街 row then shows that the search
        // for the later words ran.
        input.setText("东");
        input.setText("东街");
        assertEquals("东街", onlyRow(search.findViewById(R.id.addRoad_recyclerView), R.id.road_ranking_name));
    }

    @Test
    public void unknownRoadIsNotFound() {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710009021", "pw123456");
        AddRoadActivity search = Robolectric.buildActivity(AddRoadActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.addRoad_etInput)).setText("不存在路");
        // Any toast ends the wait, and its text must then be the no-match message.
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未搜索到相关路段！", ShadowToast.getTextOfLatestToast());
    }
}
