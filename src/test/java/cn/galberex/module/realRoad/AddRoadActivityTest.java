package cn.galberex.module.realRoad;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.InterestedRoadInfo;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.utils.Global;

/** J22 (part): a road found by name is followed and is then among the user's followed roads. */
@RunWith(RobolectricTestRunner.class)
public class AddRoadActivityTest {

    @Test
    public void searchedRoadIsFollowed() {
        JobRunner.backend();
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710000041", "pw123456");
        Global.setAdCode(RuntimeEnvironment.getApplication(), "350102");
        AddRoadActivity add = Robolectric.buildActivity(AddRoadActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.addRoad_etInput)).setText("东街");
        RecyclerView rows = add.findViewById(R.id.addRoad_recyclerView);
        JobRunner.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("东街", ((TextView) rows.getChildAt(0).findViewById(R.id.road_ranking_name)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.road_ranking_collection_case).performClick();
        JobRunner.waitFor(() -> !new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350102").toBlocking().first().content.isEmpty());
        InterestedRoadInfo followed = new MainHttpMethods().getApiService().getInterestedRoadInfo(key, "350102").toBlocking().first().content.get(0);
        assertEquals("东街", followed.roadName);
    }
}
