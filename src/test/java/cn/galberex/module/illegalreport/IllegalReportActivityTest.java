/*
 * Covers the violation report screen in three cases. A full anonymous report with type, photo and
 * text must appear in the history list and its detail, and the stored photo must match the cached
 * copy byte for byte. A submit with no photo is refused. A photo whose cached file is deleted
 * before upload makes the send fail, leaving no report stored. The type is chosen on
 * IllegalTypeActivity, which the report screen starts. The report controller is paused and resumed
 * around that choice so the report shows the type on resume. Photos come from
 * WaterloggingActivityTest.pickPhoto.
 */
package cn.galberex.module.illegalreport;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.waterlogging.WaterloggingActivityTest;
import cn.galberex.response.IllegalReportInfoResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;

/** A violation report with a photo is sent, then shows in the history and its detail; the photo reads back. */
@RunWith(RobolectricTestRunner.class)
public class IllegalReportActivityTest {

    /**
     * Rows are read with getChildAt, so the wait ends once the RecyclerView has at least one child
     * view.
     */
    static void waitForRows(RecyclerView list) {
        JobRunner.waitFor(() -> list.getChildCount() > 0);
    }

    /**
     * Starts the backend and grants both location permissions on the application before signing in
     * with a fixed password.
     */
    private static String signIn(String phone) {
        JobRunner.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pw123456");
    }

    @Test
    public void anonymousReportAppearsInHistoryAndDetail() throws IOException {
        String key = signIn("13710008011");
        // The controller is kept so the report can be paused while the type screen runs and
        // resumed after it.
        ActivityController<IllegalReportActivity> c = Robolectric.buildActivity(IllegalReportActivity.class).setup();
        IllegalReportActivity report = c.get();

        report.findViewById(R.id.illegalReport_rlChooseIllegalType).performClick();
        shadowOf(getMainLooper()).idle();
        // The choose-type tap starts IllegalTypeActivity, which is built as a separate activity
        // from that Intent.
        Intent typeIntent = shadowOf(report).getNextStartedActivity();
        c.pause();
        IllegalTypeActivity type = Robolectric.buildActivity(IllegalTypeActivity.class, typeIntent).setup().get();
        RecyclerView types = type.findViewById(R.id.illegalType_recyclerView);
        waitForRows(types);
        // The first type's name is captured so it can be matched on the report, the history row
        // and the detail.
        String typeName = ((TextView) types.getChildAt(0).findViewById(R.id.itemIllegalType_tvIllegalType)).getText().toString();
        types.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Picking a row must finish the type screen.
        assertEquals(true, type.isFinishing());
        // After resume the report must show the chosen type name.
        c.resume();
        assertEquals(typeName, ((TextView) report.findViewById(R.id.illegalReport_tvWhichIllegalType)).getText().toString());

        WaterloggingActivityTest.pickPhoto(report, report.findViewById(R.id.illegalReport_ivPicFirst));
        ((EditText) report.findViewById(R.id.illegalReport_etIllegalAction)).setText("占用应急车道");
        shadowOf(getMainLooper()).idle();
        report.findViewById(R.id.illegalReport_rlAnonymity).performClick();
        shadowOf(getMainLooper()).idle();
        report.findViewById(R.id.illegalReport_rlSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        // Submit is asynchronous: the test waits for any toast, then requires the commit-success
        // string, and submit must have started IllegalHistoryActivity.
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(report.getString(R.string.IllegalReport_CommitSuccess), ShadowToast.getTextOfLatestToast());
        Intent historyIntent = shadowOf(report).getNextStartedActivity();
        assertEquals(IllegalHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());

        IllegalHistoryActivity history = Robolectric.buildActivity(IllegalHistoryActivity.class, historyIntent).setup().get();
        RecyclerView rows = history.findViewById(R.id.illegalHistory_recyclerView);
        waitForRows(rows);
        assertEquals(typeName, ((TextView) rows.getChildAt(0).findViewById(R.id.itemIllegalHistory_tvMold)).getText().toString());
        rows.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        IllegalHistoryDetailActivity detail = Robolectric.buildActivity(IllegalHistoryDetailActivity.class, detailIntent).setup().get();
        TextView action = detail.findViewById(R.id.illegalHistoryDetail_tvIllegalAction);
        // The detail fills asynchronously, so the test waits for non-empty action text before
        // comparing.
        JobRunner.waitFor(() -> action.getText().length() > 0);
        assertEquals("占用应急车道", action.getText().toString());
        assertEquals(typeName, ((TextView) detail.findViewById(R.id.illegalHistoryDetail_tvIllegalType)).getText().toString());

        // the photo the detail loads is the one uploaded to storage
        IllegalReportInfoResponse stored = new MainHttpMethods().getApiService()
                .getIllegalReportByID(key, detailIntent.getExtras().getString("ID")).toBlocking().first();
        String src = stored.content.reportPhotos.get(0).src;
        // The cached file is named after the last path segment of src, for example ".../r/abc.png"
        // gives "abc.png" under IMAGE_CACHE_PATH. The bytes fetched from src must equal it.
        File cached = new File(Constants.IMAGE_CACHE_PATH, src.substring(src.lastIndexOf('/') + 1));
        try (InputStream in = new URL(src).openStream()) {
            assertArrayEquals(Files.readAllBytes(cached.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void reportWithoutPhotoIsRefused() {
        signIn("13710008012");
        IllegalReportActivity report = Robolectric.buildActivity(IllegalReportActivity.class).setup().get();
        report.findViewById(R.id.illegalReport_rlSubmit).performClick();
        // The refusal toast appears on the tap itself. No type was chosen, so the stored type code
        // stays empty.
        assertEquals("违法举报需要图片！", ShadowToast.getTextOfLatestToast());
        assertEquals("", Global.getIllegalTypeCode(report));
    }

    /** A photo that can't be uploaded stops the report: the upload-failure branch all photo reports share. */
    @Test
    public void failedUploadSendsNoReport() throws IOException {
        String key = signIn("13710008013");
        ActivityController<IllegalReportActivity> c = Robolectric.buildActivity(IllegalReportActivity.class).setup();
        IllegalReportActivity report = c.get();
        report.findViewById(R.id.illegalReport_rlChooseIllegalType).performClick();
        shadowOf(getMainLooper()).idle();
        Global.setIllegalTypeCode(report, "1"); // as the type screen leaves it
        // Pause and resume let the report pick up the type code set directly above.
        c.pause().resume();
        WaterloggingActivityTest.pickPhoto(report, report.findViewById(R.id.illegalReport_ivPicFirst));
        // Tapping the picked photo opens the preview; its image_urlsOrPaths extra gives the cached
        // file's path.
        report.findViewById(R.id.illegalReport_ivPicFirst).performClick();
        shadowOf(getMainLooper()).idle();
        String photo = shadowOf(report).getNextStartedActivity().getStringArrayListExtra("image_urlsOrPaths").get(0);
        assertTrue(new File(photo).delete()); // the cached copy is gone before the upload reads it
        report.findViewById(R.id.illegalReport_rlAnonymity).performClick();
        shadowOf(getMainLooper()).idle();
        report.findViewById(R.id.illegalReport_rlSubmit).performClick();
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The upload-failure toast must appear, and the report list for this key stays empty
        // afterwards.
        assertEquals(report.getString(R.string.IllegalReport_PicUploadFail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new MainHttpMethods().getApiService().getIllegalReportList(key).toBlocking().first().content.size());
    }
}
