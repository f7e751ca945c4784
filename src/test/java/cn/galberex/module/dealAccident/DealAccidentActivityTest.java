/*
 * Drives the accident report flow: the report screen, the choice of a handling way on
 * DealWayActivity, and the screen each way opens. fillReport signs in and waits for the address.
 * It picks the first accident type and reason through pickFirst and fills the three photo slots
 * with temp PNGs through the album result. It then types the plates and phone and returns the
 * intent the next step starts. chooseWay builds DealWayActivity from that intent, taps a way,
 * confirms the dialog and returns the screen started next. Tests that record an event read it back
 * through record, using the key fillReport stored. The last test presses next with nothing filled.
 */
package cn.galberex.module.dealAccident;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.EventRecord;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.dealAccident.choosetype.AccidentReasonActivity;
import cn.galberex.module.dealAccident.choosetype.AccidentTypeActivity;
import cn.galberex.module.mycar.ICTypeActivity;
import cn.galberex.utils.Global;

/** Report an accident from the report tab, choose a way and land on the screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class DealAccidentActivityTest {

    /**
     * Set in setUp before every test.
     */
    private Application app;
    /**
     * Written only by fillReport; record reads it, so record must come after fillReport in the
     * same test.
     */
    private String key;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        JobRunner.backend();
        // Location, camera and storage permissions are granted up front, before any screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Global.setAdCode(app, "350102");
    }

    /** Fills the report tab (type, reason, three photos, plates) and presses next; returns DealWayActivity's intent. */
    private Intent fillReport(String phone) throws IOException {
        // Kept in the field for later record calls in the same test.
        key = JobRunner.signIn(app, phone, "pass123");
        DealAccidentActivity deal = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        TextView address = deal.findViewById(R.id.fragment_reportAccident_tvAddress);
        // Waiting for the address makes sure the screen has finished its location step before any
        // taps.
        JobRunner.waitFor(() -> address.getText().length() > 0);

        deal.findViewById(R.id.fragment_reportAccident_rlChooseType).performClick();
        // Each chooser must be handled right after its own tap, because pickFirst takes the next
        // started intent off the queue.
        pickFirst(deal, AccidentTypeActivity.class, R.id.accidentType_recyclerView);
        deal.findViewById(R.id.fragment_reportAccident_rlChooseReason).performClick();
        pickFirst(deal, AccidentReasonActivity.class, R.id.accidentReason_recyclerView);

        int[] slots = {R.id.fragment_reportAccident_ivPicFront, R.id.fragment_reportAccident_ivPicDetail, R.id.fragment_reportAccident_ivPicBack};
        for (int slot : slots) {
            // idleFor also moves the looper clock forward by 5 ms, so each slot tap happens at a
            // later time than the one before.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
            deal.findViewById(slot).performClick();
            shadowOf(getMainLooper()).idle();
            // The slot tap shows a source choice. Album starts the picker, whose intent is
            // answered with RESULT_OK and a file URI to a fresh PNG.
            deal.findViewById(R.id.fragment_reportAccident_rlAlbum).performClick();
            Intent pick = shadowOf(deal).getNextStartedActivity();
            shadowOf(deal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        }
        ((EditText) deal.findViewById(R.id.fragment_reportAccident_etMyCarNo)).setText("a12345");
        ((EditText) deal.findViewById(R.id.fragment_reportAccident_etOtherCarNoFirst)).setText("b67890");
        ((EditText) deal.findViewById(R.id.fragment_reportAccident_etOtherTelFirst)).setText("13711008099");
        // Lets work posted while the texts were typed run before next is pressed.
        shadowOf(getMainLooper()).idle();
        deal.findViewById(R.id.fragment_ReportAccident_rlNextStep).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        // The latest toast is the failure message, so a refused step shows which check stopped it.
        assertEquals(ShadowToast.getTextOfLatestToast(), DealWayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Takes the chooser the screen just opened, taps its first row and hands its result back. */
    static void pickFirst(Activity deal, Class<? extends Activity> cls, int listId) {
        Intent open = shadowOf(deal).getNextStartedActivity();
        assertEquals(cls.getName(), open.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(cls, open).setup().get();
        RecyclerView list = chooser.findViewById(listId);
        // Rows come from an asynchronous load, so the wait needs both an adapter and at least one
        // item.
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // MeasureSpec 0 is UNSPECIFIED. Measure plus a fixed 480 by 2000 layout make the
        // RecyclerView create its view holders; without them findViewHolderForAdapterPosition(0)
        // gives null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row must set the result and finish the chooser. That result is then delivered
        // to the calling screen as an activity result.
        assertTrue(chooser.isFinishing());
        shadowOf(deal).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static File photo() throws IOException {
        // Each call writes a new 40 by 30 PNG to its own temp file, so the three slots get
        // different paths.
        File f = File.createTempFile("accident", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private EventRecord record(String eventId) {
        // Blocking read of the event's record list, taking the first entry, with the key from the
        // last fillReport.
        return new MainHttpMethods().getApiService().getEventRecord(key, eventId).toBlocking().first().content.get(0);
    }

    private static void confirm() {
        // Expects the most recent dialog to be the confirm dialog for the chosen way.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogConfirm_rlConfirm).performClick();
    }

    @Test
    public void callPoliceUploadsPhotosRecordsEventAndOpensCautionDetail() throws Exception {
        Intent next = chooseWay(fillReport("13711008001"), R.id.dealWay_rlCallPolice);
        assertEquals(CautionDetailActivity.class.getName(), next.getComponent().getClassName());

        EventRecord e = record(next.getStringExtra("EventId"));
        // The plate typed as a12345 is stored upper-cased with a province prefix, and the other
        // party's plate likewise.
        assertEquals("浙A12345", e.hphm);
        // All three photos reached the record.
        assertEquals(3, e.eventInfoPhotos.size());
        assertEquals("浙B67890", e.eventInfoCars.get(0).hphm);
        // Fetches the first stored photo's URL; reading one byte shows it serves content.
        try (InputStream in = new URL(e.eventInfoPhotos.get(0).src).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    /** Chooses a way on DealWayActivity and confirms it; returns the screen opened next. */
    private static Intent chooseWay(Intent wayIntent, int way) {
        DealWayActivity deal = Robolectric.buildActivity(DealWayActivity.class, wayIntent).setup().get();
        shadowOf(getMainLooper()).idle();
        deal.findViewById(way).performClick();
        confirm();
        // The next screen may start only after a request returns, so the test waits with peek and
        // then consumes the intent with get.
        JobRunner.waitFor(() -> shadowOf(deal).peekNextStartedActivity() != null);
        return shadowOf(deal).getNextStartedActivity();
    }

    /** Types both parties' details on CompleteInfoActivity, picks their insurers and duty, and confirms the summary. */
    static void completeParties(CompleteInfoActivity info, String me, String other) {
        ((EditText) info.findViewById(R.id.completeInfo_etNameFirst)).setText("张三");
        ((EditText) info.findViewById(R.id.completeInfo_etIDNumFirst)).setText("350102199001011234");
        ((EditText) info.findViewById(R.id.completeInfo_etTelNumFirst)).setText(me);
        ((EditText) info.findViewById(R.id.completeInfo_etCarNumFirst)).setText("闽A11111");
        ((EditText) info.findViewById(R.id.completeInfo_etOtherSideNameFirst)).setText("李四");
        ((EditText) info.findViewById(R.id.completeInfo_etOtherSideIDNumFirst)).setText("350102199202022345");
        ((EditText) info.findViewById(R.id.completeInfo_etOtherSideTelNumFirst)).setText(other);
        ((EditText) info.findViewById(R.id.completeInfo_etOtherSideCarNumFirst)).setText("浙B67890");
        // Each pair is one party's insurer row and duty row. The insurer row opens ICTypeActivity,
        // which pickFirst answers with its first row, and then the duty row is tapped. The record
        // is later expected to hold responsible 0 for the first party and 2 for the other.
        int[][] taps = {{R.id.completeInfo_rlInsuranceFirst, R.id.completeInfo_rlAllDutyFirst},
                {R.id.completeInfo_rlOtherSideInsuranceFirst, R.id.completeInfo_rlOtherNoDutyFirst}};
        for (int[] tap : taps) {
            info.findViewById(tap[0]).performClick();
            pickFirst(info, ICTypeActivity.class, R.id.ICType_recyclerView);
            info.findViewById(tap[1]).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // Drains the started-activity queue, so the intent the caller takes afterwards is the one
        // opened by the next-step tap.
        while (shadowOf(info).getNextStartedActivity() != null) {
            // screens started earlier in the test are not the one this step opens
        }
        info.findViewById(R.id.completeInfo_tvNextStep).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.dialogNoticeBig_rlConfirm).performClick();
        // peek leaves the intent on the queue for the caller to take.
        JobRunner.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
    }

    @Test
    public void quickHandlingCompletesThePartiesAndOpensAccidentDetail() throws Exception {
        Intent complete = chooseWay(fillReport("13711008003"), R.id.dealWay_rlQuick);
        assertEquals(CompleteInfoActivity.class.getName(), complete.getComponent().getClassName());
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, complete).setup().get();
        completeParties(info, "13711008003", "13711008099");
        // Taken from the queue that completeParties left holding only the screen opened by the
        // confirm.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(AccidentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("事故正在核审中，请稍候…", ShadowToast.getTextOfLatestToast());

        EventRecord e = record(next.getStringExtra("EventId"));
        assertEquals(3, e.eventInfoPhotos.size());
        assertEquals("张三", e.eventInfoCars.get(0).realName);
        // The first party, tapped as full duty, is stored with responsible 0.
        assertEquals("0", e.eventInfoCars.get(0).responsible);
        assertEquals("浙B67890", e.eventInfoCars.get(1).hphm);
        assertEquals("2", e.eventInfoCars.get(1).responsible);
        // Only checks that some insurer name from the first chooser row was stored, not which one.
        assertTrue(e.eventInfoCars.get(1).insureName.length() > 0);
    }

    @Test
    public void privateWayRecordsEventAndShowsPrivateDetail() throws Exception {
        Intent next = chooseWay(fillReport("13711008004"), R.id.dealWay_rlPrivate);
        assertEquals(PrivateDetailActivity.class.getName(), next.getComponent().getClassName());
        PrivateDetailActivity detail = Robolectric.buildActivity(PrivateDetailActivity.class, next).setup().get();
        TextView id = detail.findViewById(R.id.privateDetail_tvAccidentID);
        // The detail loads asynchronously; its ID field fills once the record has arrived.
        JobRunner.waitFor(() -> id.getText().length() > 0);
        assertEquals(next.getStringExtra("EventId"), id.getText().toString());
        assertEquals("浙A12345", ((TextView) detail.findViewById(R.id.privateDetail_tvReportCarNum)).getText().toString());
        // The photo count shown must match the three photos uploaded.
        assertEquals("3张", ((TextView) detail.findViewById(R.id.privateDetail_tvPicSize)).getText().toString());
    }

    @Test
    public void missingFrontPhotoIsRefused() {
        // Signs in without fillReport, so key stays unset; this test makes no record call.
        JobRunner.signIn(app, "13711008002", "pass123");
        DealAccidentActivity deal = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        TextView address = deal.findViewById(R.id.fragment_reportAccident_tvAddress);
        JobRunner.waitFor(() -> address.getText().length() > 0);
        // With nothing filled, the front-photo check is expected to be the first to refuse.
        deal.findViewById(R.id.fragment_ReportAccident_rlNextStep).performClick();
        assertEquals("请选择车辆碰撞前方部位照片", ShadowToast.getTextOfLatestToast());
    }
}
