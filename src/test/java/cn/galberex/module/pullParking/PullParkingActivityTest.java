/*
 * Walks the plate form of PullParkingActivity. A province is picked from a grid panel, a plate
 * colour from a second panel, and a number typed. The query is then tapped, which only shows a
 * not-open toast and starts nothing. The result screen is then built on its own and checked to
 * close from its button.
 */
package cn.galberex.module.pullParking;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;

/** Province, plate colour and number are chosen; the query only says it is not open yet. */
@RunWith(RobolectricTestRunner.class)
public class PullParkingActivityTest {

    @Test
    public void plateIsChosenAndQueryIsNotOpenYet() {
        JobRunner.backend();
        PullParkingActivity a = Robolectric.buildActivity(PullParkingActivity.class).setup().get();
        a.findViewById(R.id.pullParking_llProvinceSelect).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pullParking_rlProvinceChoose).getVisibility());
        RecyclerView provinces = a.findViewById(R.id.pullParking_recyclerView);
        // Without a layout pass the RecyclerView has no bound holders, so it is measured and laid
        // out at 1080 by 1920 by hand; otherwise findViewHolderForAdapterPosition would return
        // null.
        provinces.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        provinces.layout(0, 0, 1080, 1920);
        // Position 1 is the second province, which must set the province text and hide the
        // choosing panel.
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("粤", ((TextView) a.findViewById(R.id.pullParking_tvProvince)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.pullParking_rlProvinceChoose).getVisibility());

        a.findViewById(R.id.pullParking_rlChooseTypeBlock).performClick();
        shadowOf(getMainLooper()).idle();
        // The second colour option must set the label to the yellow-plate text and hide the colour
        // panel.
        a.findViewById(R.id.pullParking_rlSelectColorSecond).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("黄色车牌", ((TextView) a.findViewById(R.id.pullParking_tcCarNoColor)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.pullParking_rlSelectCarNoColor).getVisibility());

        ((EditText) a.findViewById(R.id.pullParking_etCarNo)).setText("B12345");
        // Each click is followed by idling the main looper so posted handlers run before the
        // checks.
        a.findViewById(R.id.pullParking_rlQuery).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("数据测试中，敬请期待！", ShadowToast.getTextOfLatestToast());
        // The query must start no activity: the queue of started intents stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());

        // the result screen, which nothing opens, only closes
        PullParkingResultActivity r = Robolectric.buildActivity(PullParkingResultActivity.class).setup().get();
        r.findViewById(R.id.pullParkingResult_rlOther).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(r.isFinishing());
    }
}
