/*
 * Opens the about page and reads the first two rows of its version list, checking the text1 titles
 * of the V1.0 and V1.4.9 entries, then taps back and expects the activity to finish.
 */
package cn.galberex.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.mycar.MyCarActivityTest;
import cn.galberex.view.slidingmenu.about.AboutInfoActivity;

/** The about page ("我的" → 关于) lists the version history, the running version first; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutInfoActivityTest {

    @Test
    public void showsVersionHistory() throws ReflectiveOperationException {
        JobRunner.backend();
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        RecyclerView rows = about.findViewById(R.id.about_recyclerView);
        // Rows are read by adapter position through MyCarActivityTest.itemAt, first 0 and then 1;
        // that helper can throw ReflectiveOperationException, so the test declares it.
        TextView first = MyCarActivityTest.itemAt(rows, 0).findViewById(android.R.id.text1);
        assertEquals("V1.0版本更新信息", first.getText().toString());
        TextView next = MyCarActivityTest.itemAt(rows, 1).findViewById(android.R.id.text1);
        assertEquals("V1.4.9版本更新信息", next.getText().toString());
        about.findViewById(R.id.RL_nav_back).performClick();
        assertTrue(about.isFinishing());
    }
}
