/*
 * Walks a parking-berth application through the app. The test opens the form from the home grid,
 * fills the text fields, picks two areas, answers the photo picker with a generated PNG and
 * submits. It then follows the started intents to the application list and the detail screen, and
 * finally asks the backend API what was stored, including the uploaded photo's bytes. A second
 * test submits an empty form. Each follow call pops the next started intent, so a caller that only
 * needs to know a start happened peeks instead.
 */
package cn.galberex.module.parkingApply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.ParkingApplyForDetail;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Constants;

/** A parking berth application filled in on the form with its material photo, then its list row and its detail. */
@RunWith(RobolectricTestRunner.class)
public class ParkingApplyActivityTest {

    @Test
    public void applicationIsSubmittedListedAndShown() throws IOException {
        // The returned session key is reused for the direct API calls at the end; a phone number
        // no other test uses keeps the list down to this one application.
        String session = JobRunner.signIn("13712008011");
        ParkingApplyActivity apply = openApply();
        JobRunner.type(apply, R.id.parkingApply_etCompanyName, "鼓楼商贸公司");
        JobRunner.type(apply, R.id.parkingApply_etContactsName, "王五");
        JobRunner.type(apply, R.id.parkingApply_etContactsPhone, "13712008099");
        // The first and third area blocks are chosen; the stored region later reads as their two
        // codes joined by a comma.
        JobRunner.click(apply, R.id.parkingApply_llAreaFirst);
        JobRunner.click(apply, R.id.parkingApply_llAreaThird);
        pickPhoto(apply);
        // The delete badge on the picture shows only once a photo is attached, so this proves the
        // picker result was taken.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.parkingApply_rlPicDelete).getVisibility());

        JobRunner.click(apply, R.id.parkingApply_rlCommit);
        // Peek, not get, leaves the list intent queued for follow below.
        JobRunner.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());

        ParkingApplyListActivity list = follow(apply, ParkingApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.illegalApplyRecord_recyclerView);
        // The count must reach exactly 1, which holds only because this account had no earlier
        // applications.
        JobRunner.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = JobRunner.scrolledRow(rows, 0);
        assertEquals("鼓楼商贸公司", ((TextView) row.findViewById(R.id.itemIllegalApplyRecord_tvCarNo)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.itemIllegalApplyRecord_tvRightState)).getText().toString());
        row.performClick();
        // Running the main looper lets the row's click handler start the detail screen before
        // follow reads the intent.
        shadowOf(getMainLooper()).idle();
        ParkingApplyDetailActivity detail = follow(list, ParkingApplyDetailActivity.class);
        // texts becomes non-empty as soon as any TextView row exists, even a blank one, since
        // every row adds a newline.
        JobRunner.waitFor(() -> !texts(detail).isEmpty());
        assertEquals("单位名称：鼓楼商贸公司\n申请区域：350102,350104\n联系人：王五\n联系电话：13712008099\n申请状态：待审核\n审核意见：\n",
                texts(detail));

        // what the backend holds: the form's fields and the key of the uploaded photo, stored as the app saved it
        String id = new MainHttpMethods().getApiService().getParkingApplyForList(session).toBlocking().first().data.get(0).id;
        ParkingApplyForDetail stored = new MainHttpMethods().getApiService().getParkingApplyForDetail(session, id).toBlocking().first().data;
        assertEquals(Arrays.asList("鼓楼商贸公司", "王五", "13712008099", "350102,350104"),
                Arrays.asList(stored.unitName, stored.unitPeople, stored.unitPeoplePhone, stored.region));
        // The stored key is a folder prefix plus a numeric PNG name, e.g. parkingApply/1234.png,
        // whose file part 1234.png is then looked up in the image cache.
        assertTrue(stored.materials.matches("parkingApply/\\d+\\.png"));
        File saved = new File(Constants.IMAGE_CACHE_PATH, stored.materials.substring("parkingApply/".length()));
        // The bytes served at the report's final photo path must equal the app's cached copy byte
        // for byte, so the comparison is with that copy and not with the picked file.
        try (InputStream in = new URL(stored.reportList.get(0).finalPhotoPath).openStream()) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void emptyUnitNameIsRefused() {
        JobRunner.signIn("13712008012");
        ParkingApplyActivity apply = openApply();
        JobRunner.click(apply, R.id.parkingApply_rlCommit);
        // The toast is asserted straight after the click with no wait, so the refusal must already
        // be shown when the click returns.
        assertEquals("请输入申请单位名称！", ShadowToast.getTextOfLatestToast());
    }

    /** The text rows of the detail screen (a ScrollView holding one LinearLayout). */
    private static String texts(Activity detail) {
        // Walks content root, then its first child, then that child's first child; any other
        // layout makes a cast fail with ClassCastException.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        StringBuilder b = new StringBuilder();
        // Only TextView children are read and each adds one line, so a blank field still yields a
        // line, like the trailing opinion row in the expected text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TextView) {
                b.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
            }
        }
        return b.toString();
    }

    /** Opens the picture block, chooses 相册 and answers the picker with a made-up picture file. */
    private static void pickPhoto(ParkingApplyActivity apply) throws IOException {
        JobRunner.click(apply, R.id.parkingApply_ivPic);
        JobRunner.click(apply, R.id.parkingApply_rlAlbum);
        // The for-result request is popped first so its intent can be matched when the result is
        // delivered.
        ShadowActivity.IntentForResult req = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        shadowOf(apply).getNextStartedActivity(); // the same picker intent, also kept in the plain list
        File f = new File(apply.getCacheDir(), "material.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 30 bitmap is written as PNG at quality 100 into the cache dir, giving the
            // picker a real file to return.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is routed by the original request intent, so it reaches the screen as a
        // RESULT_OK pick carrying the file URI as data.
        shadowOf(apply).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(getMainLooper()).idle();
    }

    /** Home tile 7 (道路停车泊位申请), the 12th tile of the grid. */
    private static ParkingApplyActivity openApply() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView grid = root.findViewById(R.id.root_maxRecyclerView);
        // Index 11 is zero-based, hence the twelfth tile; scrolledRow brings it into view before
        // its block is clicked.
        JobRunner.scrolledRow(grid, 11).findViewById(R.id.itemRoot_rlBlock).performClick();
        shadowOf(getMainLooper()).idle();
        return follow(root, ParkingApplyActivity.class);
    }

    /**
     * Pops the next started intent, asserts it targets cls, and builds that activity from the very
     * same intent so its extras carry over.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
