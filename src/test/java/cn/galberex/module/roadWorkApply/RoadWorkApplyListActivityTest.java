/*
 * Drives the road-work application screens under Robolectric, creating records directly through
 * the API and then opening the list, detail and edit screens by following the intents each screen
 * starts. An edit screen hands control back by finishing. The kept detail controller is then
 * paused and resumed, and the test waits for the saved values to appear on the detail. Pictures
 * are supplied by answering the picker's result request with a small PNG written to the cache
 * directory. The helpers follow, pick and basicInfo are shared by all three tests.
 */
package cn.galberex.module.roadWorkApply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.roadWorkApply.attachment.AttachmentThreeActivity;
import cn.galberex.module.roadWorkApply.attachmentEdit.AttachmentEditThreeActivity;
import cn.galberex.module.roadWorkApply.attachmentEdit.AttachmentEditTwoActivity;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.utils.Global;

/** My road-work applications: the list, a record's detail, its edits shown again, and "next" resuming the wizard. */
@RunWith(RobolectricTestRunner.class)
public class RoadWorkApplyListActivityTest {

    /**
     * Saves basic info and annex one only, so the record sits at the annex-two step. The test then
     * walks list, detail, base-info edit, step-two edit and finally the detail's next button.
     */
    @Test
    public void recordOpensFromListIsEditedAndResumesAtUnfinishedStep() throws IOException {
        // company(...) signs a company account in and returns the session used by the direct API
        // calls; each test passes a different phone.
        String session = RoadWorkApplyActivityTest.company("13713008031");
        MainApiService api = new MainHttpMethods().getApiService();
        // The two extra phones go in as the owner and builder contact phones.
        String id = basicInfo(api, session, "13713008032", "13713008033");
        // Saving only annex one is what makes the detail report annex two as pending;
        // toBlocking().first() waits for the reply before any screen opens.
        api.addConstructionApplyForAnnexFirst(session, id, "119.30", "26.08", "湖东路2号", "北侧", "0", "0").toBlocking().first();

        // The list is reached through the apply screen's history link, so the intent that link
        // starts is exercised too.
        RoadWorkApplyActivity apply = Robolectric.buildActivity(RoadWorkApplyActivity.class).setup().get();
        JobRunner.press(apply.findViewById(R.id.roadWorkApply_tvCheckHistory));
        RoadWorkApplyListActivity list = follow(apply, RoadWorkApplyListActivity.class).get();
        // The list loads asynchronously, so the wait is on this record's id rather than on a row
        // count.
        JobRunner.waitFor(() -> list.mApplyListFragment.getList().stream().anyMatch(x -> x.id.equals(id)));
        RecyclerView rows = list.mApplyListFragment.view.findViewById(R.id.together_recyclerView);
        // Adapter position of this record; findFirst().get() throws if the record is gone by now.
        int row = list.mApplyListFragment.getList().indexOf(list.mApplyListFragment.getList().stream().filter(x -> x.id.equals(id)).findFirst().get());
        rows.scrollToPosition(row);
        // A RecyclerView creates no view holders until it is measured and laid out. An exact
        // 1080x1920 pass around the scrolled-to position makes findViewHolderForAdapterPosition
        // return the row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("J42业主单位", JobRunner.text(rows.findViewHolderForAdapterPosition(row).itemView, R.id.adapterRWAL_tvCompanyName));
        // Pressing the row must start the detail screen, which follow then picks up.
        JobRunner.press(rows.findViewHolderForAdapterPosition(row).itemView);

        // The controller is kept, not only the activity, because each edit below is followed by a
        // pause and resume of it.
        ActivityController<RoadWorkApplyDetailActivity> shown = follow(list, RoadWorkApplyDetailActivity.class);
        RoadWorkApplyDetailActivity detail = shown.get();
        // The project name from basicInfo appearing shows the detail reply has arrived before the
        // other fields are read.
        JobRunner.waitFor(() -> JobRunner.text(detail, R.id.roadWorkApplyDetail_tvProjectName).equals("J42管线工程"));
        assertEquals("待完善附件二", JobRunner.text(detail, R.id.roadWorkApplyDetail_tvState));
        assertEquals("鼓楼区", JobRunner.text(detail, R.id.roadWorkApplyDetail_tvConstructionArea));
        assertEquals("湖东路2号", JobRunner.text(detail, R.id.roadWorkApplyDetail_tvAddress));

        // basic information: the form comes filled in from the record; a new project name is saved and shown again
        JobRunner.press(detail.findViewById(R.id.roadWorkApplyDetail_tvBaseInfoEdit));
        RWABaseInfoEditActivity base = follow(detail, RWABaseInfoEditActivity.class).get();
        // Only the date part of the saved start time "2030-03-01 00:00:00" is shown in the form.
        assertEquals("2030-03-01", JobRunner.text(base, R.id.fragmentApply_tvStartTime));
        ((EditText) base.findViewById(R.id.fragmentApply_etProjectName)).setText("J42管线改造工程");
        JobRunner.press(base.findViewById(R.id.fragmentApply_rlNext));
        JobRunner.waitFor(base::isFinishing);
        // The edit screen has finished, and pausing then resuming the detail lets the wait below
        // see the changed name.
        shown.pause().resume();
        JobRunner.waitFor(() -> JobRunner.text(detail, R.id.roadWorkApplyDetail_tvProjectName).equals("J42管线改造工程"));
        // The end time is still the one from basicInfo, so only the project name changed.
        assertEquals("2030-03-09", JobRunner.text(detail, R.id.roadWorkApplyDetail_tvEndTime));

        // step two: no picture is refused; one picture is uploaded to storage and the record moves on
        JobRunner.press(detail.findViewById(R.id.roadWorkApplyDetail_tvStepTwoEdit));
        AttachmentEditTwoActivity two = follow(detail, AttachmentEditTwoActivity.class).get();
        // With no picture chosen the press must be refused with the toast below.
        JobRunner.press(two.findViewById(R.id.RoadWorkApply_two_next));
        assertEquals("材料图片至少传一张！", ShadowToast.getTextOfLatestToast());
        // Picks through step two's add and album views.
        pick(two);
        JobRunner.press(two.findViewById(R.id.RoadWorkApply_two_next));
        JobRunner.waitFor(two::isFinishing);
        shown.pause().resume();
        // With a picture saved, the state moves on to annex three pending.
        JobRunner.waitFor(() -> JobRunner.text(detail, R.id.roadWorkApplyDetail_tvState).equals("待完善附件三"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.roadWorkApplyDetail_recyclerViewTwo)).getAdapter().getItemCount());
        ConstructionApplyForDetailResponse.ConstructionApplyForDetail d = api.getConstructionApplyForDetail(session, id).toBlocking().first().data;
        // Fetching the stored path over HTTP and getting 200 shows the file reached storage, not
        // only the record.
        assertEquals(200, ((HttpURLConnection) new URL(d.acceptFileList.get(0).finalPhotoPath).openConnection()).getResponseCode());

        // "next" resumes the wizard at the unfinished step
        JobRunner.press(detail.findViewById(R.id.roadWorkApplyDetail_rlNext));
        // The wizard screen gets the record id under "RECORD_ID", while the detail was opened with
        // "ID".
        assertEquals(id, follow(detail, AttachmentThreeActivity.class).get().getIntent().getStringExtra("RECORD_ID"));
    }

    /**
     * Two detail-screen cases: an unknown id shows the server's not-found message, and an expired
     * session redirects to login with the relogin toast.
     */
    @Test
    public void detailShowsFailureReplyAndSendsExpiredSessionToLogin() {
        Context c = RuntimeEnvironment.getApplication();
        // Signing in leaves a valid session, so the first open reaches the server and gets its
        // not-found reply.
        RoadWorkApplyActivityTest.company("13713008034");
        Intent open = new Intent(c, RoadWorkApplyDetailActivity.class).putExtra("ID", "no-such-record");
        Robolectric.buildActivity(RoadWorkApplyDetailActivity.class, open).setup();
        JobRunner.waitFor(() -> "未找到该申请！".equals(ShadowToast.getTextOfLatestToast()));

        // Replacing the stored session key makes the second open of the same intent fail on the
        // session.
        Global.setSessionKey(c, "expired-session");
        RoadWorkApplyDetailActivity detail = Robolectric.buildActivity(RoadWorkApplyDetailActivity.class, open).setup().get();
        // follow waits until the login screen has been started; the toast is checked once it has.
        follow(detail, LoginActivity.class);
        assertEquals(c.getString(R.string.AccountNeedRelogin), ShadowToast.getTextOfLatestToast());
    }


    /**
     * Saves all three annexes, giving step three one picture and a note, then edits step three
     * from the detail.
     */
    @Test
    public void stepThreePicturesShownAgainAfterTheyAreEdited() throws IOException {
        String session = RoadWorkApplyActivityTest.company("13713008036");
        MainApiService api = new MainHttpMethods().getApiService();
        String id = basicInfo(api, session, "13713008037", "13713008038");
        api.addConstructionApplyForAnnexFirst(session, id, "119.30", "26.08", "湖东路2号", "北侧", "0", "1").toBlocking().first();
        api.addConstructionApplyForAnnexSecond(session, id, "construction/j42-accept.png", "0", "2").toBlocking().first();
        // The note saved with annex three is the text the detail wait below looks for.
        api.addConstructionApplyForAnnexThird(session, id, "construction/j42-traffic.png", "半幅封闭", "0", "3").toBlocking().first();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoadWorkApplyDetailActivity.class).putExtra("ID", id);
        ActivityController<RoadWorkApplyDetailActivity> shown = Robolectric.buildActivity(RoadWorkApplyDetailActivity.class, open).setup();
        RoadWorkApplyDetailActivity detail = shown.get();
        JobRunner.waitFor(() -> JobRunner.text(detail, R.id.roadWorkApplyDetail_tvNoteThree).equals("半幅封闭"));
        RecyclerView three = detail.findViewById(R.id.roadWorkApplyDetail_recyclerViewThree);
        // One row for the single picture saved with annex three.
        assertEquals(1, three.getAdapter().getItemCount());

        // step three: a second picture and a new note are saved, and both show on the detail again
        JobRunner.press(detail.findViewById(R.id.roadWorkApplyDetail_tvStepThreeEdit));
        AttachmentEditThreeActivity edit = follow(detail, AttachmentEditThreeActivity.class).get();
        // Picks through step three's add and album views, adding a second picture beside the saved
        // one.
        pick(edit, R.id.attachment_three_rlAddPic, R.id.attachmentThreeAlbum_tv);
        ((EditText) edit.findViewById(R.id.RoadWorkApply_three_note)).setText("全幅封闭");
        JobRunner.press(edit.findViewById(R.id.RoadWorkApply_three_next));
        JobRunner.waitFor(edit::isFinishing);
        // The edit screen has finished; the pause and resume let the detail show the new note and
        // pictures.
        shown.pause().resume();
        JobRunner.waitFor(() -> JobRunner.text(detail, R.id.roadWorkApplyDetail_tvNoteThree).equals("全幅封闭"));
        // Two rows: the picture already saved plus the one just picked.
        assertEquals(2, three.getAdapter().getItemCount());
    }

    /** Waits until the screen is the last one started (a picker started before stays in the list), then opens it. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // Built from the source screen and target class, to compare against the started intent's
        // component.
        ComponentName want = new ComponentName(from, cls);
        // Waits until the next started intent targets cls; peek leaves it queued while the wait
        // repeats.
        JobRunner.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && want.equals(shadowOf(from).peekNextStartedActivity().getComponent()));
        // getNextStartedActivity takes the intent off the queue, and setup() runs the screen with
        // its extras.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup();
    }

    /**
     * Step two's add and album view ids.
     */
    private static void pick(Activity a) throws IOException {
        pick(a, R.id.attachment_two_rlAddPic, R.id.attachmentTwo_rlAlbum);
    }

    /** A road-work application's basic information, saved for the signed-in company; returns its id. */
    private static String basicInfo(MainApiService api, String session, String ownerPhone, String builderPhone) {
        // data.id of the reply is the new record's id. The fixed start and end times are the
        // values the detail and edit assertions expect.
        return api.addConstructionApplyForBasicInfo(session, "", "U701", "J42业主单位", "张工", ownerPhone, "闽江建设集团",
                "刘队", builderPhone, "地质勘测", "350102", "J42管线工程", "湖东路", "2030-03-01 00:00:00", "2030-03-09 00:00:00", "1", "",
                "0", "0").toBlocking().first().data.id;
    }

    private static void pick(Activity a, int add, int album) throws IOException {
        // Pressing add and then album must start a picker for result, which is answered below.
        JobRunner.press(a.findViewById(add));
        JobRunner.press(a.findViewById(album));
        // The pending picker request; if none was started, req is null and req.intent fails.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // nanoTime in the name gives each pick its own file, so a second pick in a test writes a
        // new one.
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40x30 bitmap compressed to PNG gives a real, decodable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with RESULT_OK and the file's URI as data, as a gallery would.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
