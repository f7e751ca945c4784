/*
 * Tests the road-condition report screen. The first test grants permissions, signs in, waits for
 * the located address, picks the second type, attaches a photo and text and reports. It then finds
 * the report in getRoadBroadcast for fixed coordinates by its text and compares the picture served
 * at its src with the photo in the image cache byte for byte. The second test reports with text
 * only and expects a toast asking for a type.
 */
package cn.galberex.module.roadStateReport.shigu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.RoadBroadcast;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.waterlogging.WaterloggingActivityTest;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DataCleanManager;

/** A road condition with type, text and a photo part is reported; it is then broadcast near that place. */
@RunWith(RobolectricTestRunner.class)
public class NewShiguActivityTest {

    @Test
    public void reportWithPhotoIsBroadcastNearby() throws IOException {
        JobRunner.backend();
        WaterloggingActivityTest.grant();
        String key = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710000031", "pw123456");
        DataCleanManager.cleanCustomCache(Constants.IMAGE_CACHE_PATH); // the folder outlives a test: keep only this photo
        NewShiguActivity shigu = Robolectric.buildActivity(NewShiguActivity.class).setup().get();
        TextView addr = shigu.findViewById(R.id.shigu_addr);
        // The address arrives asynchronously, so the test polls until it contains "八一七北路" before
        // going on.
        JobRunner.waitFor(() -> addr.getText().toString().contains("八一七北路"));
        RecyclerView types = shigu.findViewById(R.id.shigu_RecyclerView);
        // Waits until four type rows are attached to the list; getChildAt(1) is the second
        // attached row, not adapter position 1.
        JobRunner.waitFor(() -> types.getChildCount() == 4);
        types.getChildAt(1).findViewById(R.id.shigu_type).performClick();
        WaterloggingActivityTest.pickPhoto(shigu, shigu.findViewById(R.id.shigu_photo));
        ((EditText) shigu.findViewById(R.id.shigu_note_EditText)).setText("东街口两车追尾");
        // Idles the main looper so the photo pick and text entry are handled before the report
        // button is clicked.
        shadowOf(getMainLooper()).idle();
        shigu.findViewById(R.id.shigu_report).performClick();
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上报成功！", ShadowToast.getTextOfLatestToast());

        // Keeps the last broadcast whose content equals the reported text; if none matches, stored
        // stays null and reading stored.src throws, failing the test.
        RoadBroadcast stored = null;
        for (RoadBroadcast b : new MainHttpMethods().getApiService().getRoadBroadcast(key, "119.2965", "26.0853").toBlocking().first().content) {
            if ("东街口两车追尾".equals(b.content)) {
                stored = b;
            }
        }
        // The cache was cleared at the start, so the last listed file is taken as the photo this
        // report attached; the bytes downloaded from stored.src must equal it exactly.
        File[] cached = new File(Constants.IMAGE_CACHE_PATH).listFiles();
        try (InputStream in = new URL(stored.src).openStream()) {
            assertArrayEquals(Files.readAllBytes(cached[cached.length - 1].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void reportWithoutTypeIsRefused() {
        JobRunner.backend();
        WaterloggingActivityTest.grant();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710000032", "pw123456");
        NewShiguActivity shigu = Robolectric.buildActivity(NewShiguActivity.class).setup().get();
        ((EditText) shigu.findViewById(R.id.shigu_note_EditText)).setText("拥堵");
        shigu.findViewById(R.id.shigu_report).performClick();
        // Checked right after the click with no wait: with no type chosen the report is refused on
        // the spot.
        assertEquals("请选择路况类型！", ShadowToast.getTextOfLatestToast());
    }
}
