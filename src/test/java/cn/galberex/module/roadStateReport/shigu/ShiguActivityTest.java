/*
 * Tests the legacy report grid and the accident screen it opens. In the grid, row 1 only shows a
 * toast while row 0 starts ShiguActivity, which shows the user's location. Recording, then
 * reporting, leaves the raw voice file's bytes at the mp3 path, deletes the raw file and plays the
 * mp3 through MediaPlayer. Because Robolectric records no sound, the test writes the raw bytes
 * itself, registers media info for the mp3 path with ShadowMediaPlayer and captures the player the
 * screen creates. The second test starts without RECORD_AUDIO, checks the permission request and
 * then feeds back a granted result.
 */
package cn.galberex.module.roadStateReport.shigu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.roadStateReport.RoadStateReportActivity;
import cn.galberex.utils.PathManger;

/** 事故 on the legacy report grid opens the accident screen, which locates the user, records a voice note and plays it. */
@RunWith(RobolectricTestRunner.class)
public class ShiguActivityTest {

    @Test
    public void voiceNoteIsRecordedAndPlayedBack() throws IOException {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        RoadStateReportActivity grid = Robolectric.buildActivity(RoadStateReportActivity.class).setup().get();
        RecyclerView types = grid.findViewById(R.id.roadStateReport_recyclerView);
        // The width is fixed at 1080 and the height left UNSPECIFIED so the list measures all its
        // rows; laying it out at the measured size gives positions 0 and 1 view holders.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        types.layout(0, 0, types.getMeasuredWidth(), types.getMeasuredHeight());
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemRoot_rlBlock).performClick();
        // Row 1 must only show the "拥堵" toast; the next started activity is read after row 0's
        // click, so row 1 must not start anything itself.
        assertEquals("拥堵", ShadowToast.getTextOfLatestToast());
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemRoot_rlBlock).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ShiguActivity.class.getName(), open.getComponent().getClassName());

        // Built from the grid's intent, so the accident screen receives whatever extras row 0
        // passed.
        ShiguActivity shigu = Robolectric.buildActivity(ShiguActivity.class, open).setup().get();
        TextView where = shigu.findViewById(R.id.shigu_tvLocation);
        JobRunner.waitFor(() -> where.getText().toString().contains("八一七北路"));

        // Both paths come from PathManger, so the test writes and reads the same files the screen
        // uses.
        File raw = PathManger.getVoicePathToRaw(), mp3 = PathManger.getVoicePathToMp3();
        // Starts recording before the raw file is written, so the bytes are in place by the time
        // the report click handles the file.
        shigu.findViewById(R.id.shigu_rlButtonMpOrCancel).performClick();
        // the host's recorder writes nothing: the test stands in for the microphone's output
        byte[] sound = "voice-note".getBytes(StandardCharsets.UTF_8);
        Files.write(raw.toPath(), sound);
        MediaPlayer[] player = new MediaPlayer[1];
        // Registers a 2000 ms duration with no preparation delay for the mp3 path, so the shadow
        // player has media info for the path the screen sets as its source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The listener stores each MediaPlayer created from here on in a one-element array,
        // because a lambda cannot assign to a local variable.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        shigu.findViewById(R.id.shigu_report).performClick();
        // Runs queued main-looper work so playback has started before the asserts.
        shadowOf(getMainLooper()).idle();

        // The raw file must be gone and its exact bytes found at the mp3 path; the captured player
        // must use that path and be playing.
        assertFalse(raw.exists());
        assertArrayEquals(sound, Files.readAllBytes(mp3.toPath()));
        assertEquals(DataSource.toDataSource(mp3.getPath()), shadowOf(player[0]).getDataSource());
        assertTrue(player[0].isPlaying());
    }

    /** Microphone not yet allowed: the record button asks for it, and recording starts once it is granted. */
    @Test
    public void recordingAsksForTheMicrophoneFirst() throws IOException {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ShiguActivity shigu = Robolectric.buildActivity(ShiguActivity.class).setup().get();
        shigu.findViewById(R.id.shigu_rlButtonMpOrCancel).performClick();
        // The last permission request must ask only for RECORD_AUDIO, since both location
        // permissions were granted beforehand.
        ShadowActivity.PermissionsRequest asked = shadowOf(shigu).getLastRequestedPermission();
        assertNotNull(asked);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Grants the permission on the shadow app first, then delivers the result with the
        // request's own code and permission list, as the system would when the user allows it.
        shigu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        File raw = PathManger.getVoicePathToRaw(), mp3 = PathManger.getVoicePathToMp3();
        byte[] sound = "after-grant".getBytes(StandardCharsets.UTF_8);
        Files.write(raw.toPath(), sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        shigu.findViewById(R.id.shigu_report).performClick();
        // Only the byte copy is checked here; no create listener is set, so playback is not
        // inspected.
        assertArrayEquals(sound, Files.readAllBytes(mp3.toPath()));
    }
}
