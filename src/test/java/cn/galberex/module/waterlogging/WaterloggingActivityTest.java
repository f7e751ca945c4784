/*
 * Tests of the waterlogging report screen. `open` signs in, grants location only and waits until
 * the position field shows the resolved address. `pickPhoto` fills one image slot through the slot
 * dialog's Album choice and a faked picker result. The first test submits two photos and then
 * reads each back from object storage by key, comparing the bytes. The second test shows that a
 * report with no photo is refused. `pickPhoto` and `grant` are public static so other test classes
 * can reuse them.
 */
package cn.galberex.module.waterlogging;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;

/** The waterlogging report uploads its photos to storage, then sends reportWaterlogging with their keys. */
@RunWith(RobolectricTestRunner.class)
public class WaterloggingActivityTest {

    /**
     * Makes a picture file and hands it to the screen as the album picker does after a tap on the slot. The clock
     * moves on a second first: the screen names each photo by the time it was picked.
     */
    public static void pickPhoto(Activity activity, ImageView slot) throws IOException {
        // A 40x30 PNG in the temp directory is the file the fake picker returns.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        slot.performClick();
        // Lets the slot click show its dialog before the Album view is looked up in it.
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.Album).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivityForResult keeps the request code, and receiveResult uses it to
        // route the answer to the screen's onActivityResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Runs the main-thread work the result posted, so the slot is filled when the helper
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    /** Still called by NewShiguActivityTest (another helper's file): grants location, camera and storage. */
    public static void grant() {
        // Grants more than `open` does: also camera, storage and audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private static WaterloggingActivity open(String phone) {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pw123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        WaterloggingActivity w = Robolectric.buildActivity(WaterloggingActivity.class).setup().get();
        TextView position = w.findViewById(R.id.waterLogging_tvPosition);
        // The wait ends when the address text contains "八一七北路"; until then a report would have no
        // position.
        JobRunner.waitFor(() -> position.getText().toString().contains("八一七北路"));
        return w;
    }

    @Test
    public void reportWithTwoPhotosIsStored() throws IOException {
        WaterloggingActivity w = open("13710008001");
        pickPhoto(w, w.findViewById(R.id.waterLogging_ivFirst));
        pickPhoto(w, w.findViewById(R.id.waterLogging_ivSecond));
        // a tap on a filled slot previews the photos picked: the files the upload sends
        w.findViewById(R.id.waterLogging_ivFirst).performClick();
        shadowOf(getMainLooper()).idle();
        // The preview intent's "image_urlsOrPaths" extra lists the local paths of the picked
        // photos. These paths are then used to check storage.
        ArrayList<String> picked = shadowOf(w).getNextStartedActivity().getStringArrayListExtra("image_urlsOrPaths");
        assertEquals(2, picked.size());

        ((EditText) w.findViewById(R.id.waterLogging_etSituation)).setText("路口积水约二十厘米");
        w.findViewById(R.id.waterLogging_rlSubmit).performClick();
        // Waits for any toast, then checks it is the success text and that the screen is closing.
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(w.getString(R.string.WaterLogging_CommitSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());

        // storage holds each picture under waterlogging/<file name>, byte for byte
        for (String path : picked) {
            // Object key example: a picked file named pick123.png is stored as
            // "waterlogging/pick123.png" in bucket "jtbao".
            String key = "waterlogging/" + new File(path).getName();
            try (InputStream in = w.getOss().getObject(new GetObjectRequest("jtbao", key)).getObjectContent()) {
                assertArrayEquals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes());
            } catch (Exception e) {
                // Any read failure is rethrown as an assertion that names the missing key.
                throw new AssertionError(key, e);
            }
        }
    }

    @Test
    public void noPhotoIsRefused() {
        WaterloggingActivity w = open("13710008002");
        ((EditText) w.findViewById(R.id.waterLogging_etSituation)).setText("积水");
        // Refused at once on the click, with no wait, and the screen stays open.
        w.findViewById(R.id.waterLogging_rlSubmit).performClick();
        assertEquals("照片提交最少一张！", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
    }
}
