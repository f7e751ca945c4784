package cn.galberex.module.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galberex.JobRunner;
import cn.galberex.R;

/** The help page (opened from the home screen's help button) closes with its cancel button. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void cancelCloses() throws ReflectiveOperationException {
        JobRunner.backend();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Cancel only finishes the screen; it starts no other screen.
        help.findViewById(R.id.help_rlCancel).performClick();
        assertTrue(help.isFinishing());
    }
}
