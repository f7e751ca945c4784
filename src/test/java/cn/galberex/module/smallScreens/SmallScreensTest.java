/*
 * Opens small screens directly with Robolectric and checks one thing each. The discover screen
 * finishes on cancel. The forecast screen defaults to the current hour and starts the real-road
 * screen with a TIME extra. The offers list holds four items. The accident check opens with its
 * checking block visible. The main looper is idled after clicks so posted work runs before the
 * asserts.
 */
package cn.galberex.module.smallScreens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.Preferential.MorePreferentialActivity;
import cn.galberex.module.conditionsForecast.ConditionsForecastActivity;
import cn.galberex.module.dealAccident.AccidentCheckActivity;
import cn.galberex.module.main.discover.DiscoverActivity;
import cn.galberex.module.realRoad.RealRoadActivity;
import cn.galberex.utils.Utils;

/** The small screens nothing opens: each opens and does what its code does. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void smallScreensOpenAndAct() {
        JobRunner.backend();
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        discover.findViewById(R.id.discover_rlCancel).performClick();
        // Idling runs what the click posted, so the finish is visible when checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(discover.isFinishing());

        ConditionsForecastActivity forecast = Robolectric.buildActivity(ConditionsForecastActivity.class).setup().get();
        String hour = ((TextView) forecast.findViewById(R.id.conditionsForecast_tvSelectedTime)).getText().toString();
        // The selected time defaults to the current hour from Utils.getNowHour, followed by ":00".
        assertEquals(Utils.getNowHour() + ":00", hour);
        forecast.findViewById(R.id.conditionsForecast_rlQuery).performClick();
        shadowOf(getMainLooper()).idle();
        Intent realRoad = shadowOf(forecast).getNextStartedActivity();
        assertEquals(RealRoadActivity.class.getName(), realRoad.getComponent().getClassName());
        // TIME is Utils.getDate2(1), a space, the shown hour text and ":00", giving two ":00"
        // parts.
        assertEquals(Utils.getDate2(1) + " " + hour + ":00", realRoad.getStringExtra("TIME"));

        MorePreferentialActivity offers = Robolectric.buildActivity(MorePreferentialActivity.class).setup().get();
        // The offers list has exactly four items once the screen is set up.
        assertEquals(4, ((RecyclerView) offers.findViewById(R.id.More_Preferential_recycler_view)).getAdapter().getItemCount());

        AccidentCheckActivity check = Robolectric.buildActivity(AccidentCheckActivity.class).setup().get();
        // The checking block is visible as soon as the screen opens.
        assertEquals(View.VISIBLE, check.findViewById(R.id.accidentCheck_llChecking).getVisibility());
    }
}
