/*
 * Exercises the accident-record screens against the backend that JobRunner.backend() exposes,
 * using the app's own HTTP API for setup and for the final checks. Each test signs in a phone
 * number of its own and files a two-party report with report. It then builds activities one by one
 * with Robolectric, taking each next screen from the intent the previous one started. The records
 * tab is read through openRecords followed by stateOf, which look only at row 0. SMS codes are
 * read back from the backend, and one test repoints the system property app.api.url and restores
 * it in a finally block.
 */
package cn.galberex.module.dealAccident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.okhttp.RequestBody;

import java.io.Serializable;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventPlams;
import cn.galberex.entity.EventRecord;
import cn.galberex.http.MainHttpMethods;

/** My accident records; a quick-handling record goes detail → duty confirmation → both parties' codes. */
@RunWith(RobolectricTestRunner.class)
public class DealStateFragmentTest {

    /**
     * Application context shared by sign-in, the string lookups for expected toasts and the
     * intents built by hand.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so it comes ahead of any sign-in or API call in the test bodies.
        JobRunner.backend();
    }

    /**
     * Builds one party of an accident; every party made here shares the same identity number and
     * responsible value "1", so parties differ only by name, phone and plate.
     */
    private static EventInfoCars car(String name, String phone, String plate) {
        EventInfoCars c = new EventInfoCars();
        c.realName = name;
        c.phone = phone;
        c.hphm = plate;
        c.idNumber = "350102199001011234";
        c.responsible = "1";
        return c;
    }

    /** A report of two parties made through the app's API (dealType "0" police, "2" quick handling); returns its id. */
    private String report(String key, String me, String other, String dealType) {
        // Fields the tests never vary get fixed values, and the text fields left blank go out as
        // empty strings.
        EventPlams p = new EventPlams();
        p.eventType = "1";
        p.addr = "福建省福州市鼓楼区八一七北路88号";
        p.warn_Time = "2026-12-12 10:00:00";
        p.phone = me;
        p.cityCode = "350102";
        p.rec_Type = 1;
        p.content = "";
        p.warnUserName = "";
        p.hphm = "";
        p.eventReason = "";
        // The signed-in user is listed first and the other party second; BothCheckActivity's first
        // and second code fields follow this order.
        List<EventInfoCars> cars = new ArrayList<>();
        cars.add(car("张三", me, "闽A11111"));
        cars.add(car("李四", other, "闽A22222"));
        // The call blocks on the first reply through toBlocking().first(), so the event exists on
        // the backend before any screen opens; key and deal type travel as RequestBody parts with
        // no media type.
        return new MainHttpMethods().getApiService().recordNewEvent(RequestBody.create(null, key), p, cars,
                RequestBody.create(null, ""), RequestBody.create(null, dealType)).toBlocking().first().content.eventId;
    }

    /** Opens the records tab and returns its list once loaded. */
    private RecyclerView openRecords(DealAccidentActivity deal) {
        // Clicking the records tab makes the list load; its adapter fills later, hence the wait
        // for at least one row.
        deal.findViewById(R.id.dealAccident_rlDealState).performClick();
        RecyclerView list = deal.findViewById(R.id.fragment_dealState_recyclerView);
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates view holders only after measure and layout; without this fixed
        // 480 by 2000 layout, findViewHolderForAdapterPosition(0) in stateOf would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String stateOf(RecyclerView list) {
        // Reads the status text of row 0 only, so it needs a list that openRecords has already
        // laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemDealState_tvState)).getText().toString();
    }

    @Test
    public void confirmDutyAndCheckBothCodes() {
        // Deal type "2" makes a quick-handling record, which the list shows as "待确认" until both
        // parties confirm.
        String me = "13711008011", other = "13711008012";
        String key = JobRunner.signIn(app, me, "pass123");
        report(key, me, other, "2");

        DealAccidentActivity deal = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        RecyclerView list = openRecords(deal);
        assertEquals("待确认", stateOf(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once.
        Intent open = shadowOf(deal).getNextStartedActivity();
        assertEquals(AccidentDetailActivity.class.getName(), open.getComponent().getClassName());

        AccidentDetailActivity detail = Robolectric.buildActivity(AccidentDetailActivity.class, open).setup().get();
        // The click is repeated inside the wait because the go button starts nothing until the
        // detail has loaded; peekNextStartedActivity leaves the intent in place for the read that
        // follows.
        JobRunner.waitFor(() -> {
            detail.findViewById(R.id.accidentDetail_rlGo).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent duty = shadowOf(detail).getNextStartedActivity();
        assertEquals(DutyConfirmActivity.class.getName(), duty.getComponent().getClassName());

        DutyConfirmActivity confirm = Robolectric.buildActivity(DutyConfirmActivity.class, duty).setup().get();
        // Choosing "no dispute" is the path that leads on to the two-party code check.
        confirm.findViewById(R.id.dutyConfirm_rlNoDispute).performClick();
        Intent check = JobRunner.nextScreen(confirm, BothCheckActivity.class);

        BothCheckActivity both = Robolectric.buildActivity(BothCheckActivity.class, check).setup().get();
        ((EditText) both.findViewById(R.id.bothCheck_etCodeFirst)).setText(JobRunner.backend().lastSmsCode(me));
        ((EditText) both.findViewById(R.id.bothCheck_etCodeSecond)).setText(JobRunner.backend().lastSmsCode(other));
        // The first field holds the code sent to the reporting user and the second the code sent
        // to the other party, matching the car order in report.
        both.findViewById(R.id.bothCheck_rlFinish).performClick();
        // The success toast is checked only after the screen finishes, once the server reply has
        // been handled.
        JobRunner.waitFor(both::isFinishing);
        assertEquals(app.getString(R.string.BothCheck_CheckSuccess), ShadowToast.getTextOfLatestToast());

        // A new DealAccidentActivity loads the list afresh, so "已确认" shows the confirmation was
        // stored on the backend and not only on the old screen.
        DealAccidentActivity again = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        assertEquals("已确认", stateOf(openRecords(again)));
    }

    /** BothCheckActivity for the event, with the cars DutyConfirmActivity hands on. */
    private BothCheckActivity bothCheck(String id, String me, String other) {
        // Skips the earlier screens by building the intent directly; the party list is an
        // ArrayList, passed as a Serializable extra, in the same order report used.
        Intent check = new Intent(app, BothCheckActivity.class).putExtra("EventId", id)
                .putExtra("eventCarList", new ArrayList<>(Arrays.asList(car("张三", me, "闽A11111"), car("李四", other, "闽A22222"))));
        return Robolectric.buildActivity(BothCheckActivity.class, check).setup().get();
    }

    @Test
    public void revokePoliceReportTurnsItIntoQuickHandling() {
        // Deal type "0" files a police-handled report, shown as "报警处理" and opened in
        // CautionDetailActivity instead of AccidentDetailActivity.
        String me = "13711008013", other = "13711008014";
        String key = JobRunner.signIn(app, me, "pass123");
        String id = report(key, me, other, "0");

        DealAccidentActivity deal = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        RecyclerView list = openRecords(deal);
        assertEquals("报警处理", stateOf(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(deal).getNextStartedActivity();
        assertEquals(CautionDetailActivity.class.getName(), open.getComponent().getClassName());
        CautionDetailActivity caution = Robolectric.buildActivity(CautionDetailActivity.class, open).setup().get();
        TextView shownId = caution.findViewById(R.id.cautionDetail_tvAccidentID);
        View repeal = caution.findViewById(R.id.cautionDetail_rlRepeal);
        // The repeal button is clicked only once the screen shows this event's id and the button
        // is visible, so the click acts on a loaded event.
        JobRunner.waitFor(() -> id.equals(shownId.getText().toString()) && repeal.getVisibility() == View.VISIBLE);

        // Repealing opens a MaterialDialog whose submit button sits in its custom view; submitting
        // leads on to CompleteInfoActivity.
        repeal.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.cautionDialog_rlSubmit).performClick();
        Intent complete = JobRunner.nextScreen(caution, CompleteInfoActivity.class);
        assertEquals(app.getString(R.string.CautionDetail_RevokeSuccess), ShadowToast.getTextOfLatestToast());

        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, complete).setup().get();
        // Party details are filled by DealAccidentActivityTest.completeParties; the update toast
        // and the move to AccidentDetailActivity show the police report has become a
        // quick-handling one.
        DealAccidentActivityTest.completeParties(info, me, other);
        assertEquals(app.getString(R.string.CompleteInfo_UpdateSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(AccidentDetailActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        DealAccidentActivity again = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        // After revocation and completion the record is back in the quick-handling state "待确认".
        assertEquals("待确认", stateOf(openRecords(again)));
        // The record read over the API shows the first party's insurer name was saved by the
        // completion step.
        EventRecord e = new MainHttpMethods().getApiService().getEventRecord(key, id).toBlocking().first().content.get(0);
        assertTrue(e.eventInfoCars.get(0).insureName.length() > 0);
    }

    /** Deleting the first other party on CompleteInfoActivity moves the next one up, duty included. */
    @Test
    public void deletedPartyIsReplacedByTheNextWithItsDuty() {
        // The screen gets three parties built locally while the backend report holds two; every
        // party has insurer id and name set before the screen opens.
        String me = "13711008041", other = "13711008042";
        String key = JobRunner.signIn(app, me, "pass123");
        String id = report(key, me, other, "2");
        List<EventInfoCars> cars = new ArrayList<>(Arrays.asList(car("张三", me, "闽A11111"),
                car("李四", other, "闽A22222"), car("王五", "13711008043", "闽A33333")));
        for (EventInfoCars c : cars) {
            c.insureID = "1";
            c.insureName = "人保";
        }
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, new Intent(app, CompleteInfoActivity.class)
                .putExtra("EventId", id).putExtra("eventCarList", (Serializable) cars)).setup().get();
        // Deletes the first other party, the car at index 1, so the third party moves up into its
        // place.
        JobRunner.click(info, R.id.completeInfo_rlDeleteFirst);
        JobRunner.click(info, R.id.completeInfo_tvNextStep);
        // No toast after next step means no field was refused; the screen asks for confirmation in
        // a dialog instead.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.dialogNoticeBig_rlConfirm).performClick();
        JobRunner.waitFor(info::isFinishing);

        EventRecord e = new MainHttpMethods().getApiService().getEventRecord(key, id).toBlocking().first().content.get(0);
        // Three parties minus the deleted one leave two, with the former third party now at index
        // 1 and still carrying responsible "1".
        assertEquals(2, e.eventInfoCars.size());
        assertEquals("王五", e.eventInfoCars.get(1).realName);
        assertEquals("1", e.eventInfoCars.get(1).responsible);
    }

    @Test
    public void reportAgainEndsTheEventAndReturnsToReporting() {
        String me = "13711008015", other = "13711008016";
        String id = report(JobRunner.signIn(app, me, "pass123"), me, other, "2");
        BothCheckActivity both = bothCheck(id, me, other);
        // Reporting again asks for confirmation in a small notice dialog, and confirming returns
        // to DealAccidentActivity.
        both.findViewById(R.id.completeInfo_rlReportAgain).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.dialogNoticeSmall_rlConfirm).performClick();
        JobRunner.nextScreen(both, DealAccidentActivity.class);
        assertEquals(app.getString(R.string.BothCheck_EndEventSuccess), ShadowToast.getTextOfLatestToast());

        DealAccidentActivity again = Robolectric.buildActivity(DealAccidentActivity.class).setup().get();
        // The ended event shows as "已撤销" in a freshly loaded list.
        assertEquals("已撤销", stateOf(openRecords(again)));
    }

    @Test
    public void emptyCodeIsRefused() {
        String me = "13711008017", other = "13711008018";
        String id = report(JobRunner.signIn(app, me, "pass123"), me, other, "2");
        // Both code fields are empty and the refusal names the first party's code, so the first
        // field is checked first.
        bothCheck(id, me, other).findViewById(R.id.bothCheck_rlFinish).performClick();
        assertEquals("请输入甲方验证码！", ShadowToast.getTextOfLatestToast());
    }

    /** The module's shared error paths: a failure reply shows the server's message; a lost connection says so. */
    @Test
    public void failureReplyAndLostConnection() throws Exception {
        // Two wrong codes get a failure reply whose message, ending in "的验证码错误！", is shown as a
        // toast while the screen stays open.
        String me = "13711008019", other = "13711008020";
        String id = report(JobRunner.signIn(app, me, "pass123"), me, other, "2");
        BothCheckActivity both = bothCheck(id, me, other);
        ((EditText) both.findViewById(R.id.bothCheck_etCodeFirst)).setText("000000");
        ((EditText) both.findViewById(R.id.bothCheck_etCodeSecond)).setText("000000");
        both.findViewById(R.id.bothCheck_rlFinish).performClick();
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith("的验证码错误！"));
        assertFalse(both.isFinishing());

        // The current API address is saved so the finally block can restore it for later tests.
        String url = System.getProperty("app.api.url");
        int closedPort;
        // Port 0 binds a free port and try-with-resources closes the socket at once, leaving a
        // port number where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the caution screen built after this line is expected to use the closed port.
        System.setProperty("app.api.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            CautionDetailActivity caution = Robolectric.buildActivity(CautionDetailActivity.class,
                    new Intent(app, CautionDetailActivity.class).putExtra("EventId", id)).setup().get();
            String down = app.getString(R.string.Wrong_Network);
            JobRunner.waitFor(() -> down.equals(ShadowToast.getTextOfLatestToast()));
            // With no reply the accident id field stays empty.
            assertEquals("", ((TextView) caution.findViewById(R.id.cautionDetail_tvAccidentID)).getText().toString());
        } finally {
            System.setProperty("app.api.url", url);
        }
    }
}
