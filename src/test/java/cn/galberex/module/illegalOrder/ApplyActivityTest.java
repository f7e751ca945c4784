/*
 * Takes an online violation-handling reservation from the notice through the form and the SMS code
 * page to the reservation detail, each next screen built from the intent the previous one started.
 * Clicks go through click, which idles the main looper around each click, and next pops started
 * intents one at a time. The tests cover a full success, refusals made on the spot, a failure
 * reply followed by a stale session, and an unreachable backend set through a changed app.api.url
 * property.
 */
package cn.galberex.module.illegalOrder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.IllegalReservationListResponse;
import cn.galberex.utils.Global;

/** Online violation-handling reservation, from the notice to the reservation detail. */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    /** Clicks as a user does: ButterKnife's debouncing re-enables clicks through a post on the main looper. */
    static void click(Activity activity, int id) {
        // Idling first runs any pending post that re-enables clicks, so this click is not dropped.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Idling afterwards runs the work the click posted to the main looper before the test
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns; null means no screen was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void toastIs(String text) {
        // Waits for the exact toast text, since server replies arrive after the click.
        JobRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The notice, ticked, opens the form (the notice is an orphan: started as the host would). */
    private static ApplyActivity openForm() {
        ApplyShouldKnowActivity notice = Robolectric.buildActivity(ApplyShouldKnowActivity.class).setup().get();
        // Confirming before ticking the box only shows the refusal; ticking and then confirming
        // opens the form.
        click(notice, R.id.applyShouldKnow_rlIKnow);
        assertEquals("请点击勾选“已阅读无异议”按钮！", ShadowToast.getTextOfLatestToast());
        click(notice, R.id.applyShouldKnow_rlSelect);
        click(notice, R.id.applyShouldKnow_rlIKnow);
        Intent form = next(notice);
        assertEquals(ApplyActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyActivity.class, form).setup().get();
    }

    private static void fill(ApplyActivity form, String plate, String engine, String phone) {
        ((EditText) form.findViewById(R.id.apply_etCarNo)).setText(plate);
        ((EditText) form.findViewById(R.id.apply_etEngineNo)).setText(engine);
        ((EditText) form.findViewById(R.id.apply_etPhoneNo)).setText(phone);
        // Submits the form once plate, engine number and phone are filled.
        click(form, R.id.apply_rlApply);
    }

    @Test
    public void applyThenCodeOpensTheReservationDetail() {
        String key = JobRunner.signIn("13714000001");
        ApplyActivity form = openForm();
        // The plate goes in as "12345" and the detail later shows "A12345".
        fill(form, "12345", "0086321", "13714000001");
        toastIs("提交申请成功！");
        Intent submit = next(form);
        assertEquals(ApplySubmitActivity.class.getName(), submit.getComponent().getClassName());
        // The reservation id is kept to check that the code page passes the same id on to the
        // detail and that the backend list holds it.
        String id = submit.getStringExtra("illegalReservationId");

        // The code typed is the last one the backend sent to the applicant's phone.
        ApplySubmitActivity codePage = Robolectric.buildActivity(ApplySubmitActivity.class, submit).setup().get();
        ((EditText) codePage.findViewById(R.id.apply_submit_ET)).setText(JobRunner.backend().lastSmsCode("13714000001"));
        click(codePage, R.id.apply_submit_BT);
        toastIs("成功");
        Intent detail = next(codePage);
        assertEquals(IllegalOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("illegalReservationId"));

        IllegalOrderDetailActivity shown = Robolectric.buildActivity(IllegalOrderDetailActivity.class, detail).setup().get();
        TextView car = shown.findViewById(R.id.illegalOrderDetail_tvCarNum);
        JobRunner.waitFor(() -> car.getText().length() > 0);
        assertEquals("A12345", car.getText().toString());
        // The block for entering the engine number is shown on the detail.
        assertTrue(shown.findViewById(R.id.illegalOrderDetail_rlInputEngineBlock).isShown());

        IllegalReservationListResponse list = new IllegalApplyHttpMethods().getIllegalApplyApiService()
                .getIllegalReservationList(key).toBlocking().first();
        // The new reservation is first in the backend list, with state "5".
        assertEquals(id, list.data.get(0).id);
        assertEquals("5", list.data.get(0).state);
    }

    @Test
    public void shortPlateAndEmptyCodeAreRefusedOnTheSpot() {
        JobRunner.signIn("13714000002");
        ApplyActivity form = openForm();
        // A three-character plate is refused on the spot, unlike the five-character plate accepted
        // in the success test.
        fill(form, "123", "0086321", "13714000002");
        assertEquals("车牌号位数错误！", ShadowToast.getTextOfLatestToast());

        // The code page is built directly with id "1", skipping a real submission.
        Intent submit = new Intent(form, ApplySubmitActivity.class).putExtra("illegalReservationId", "1");
        ApplySubmitActivity codePage = Robolectric.buildActivity(ApplySubmitActivity.class, submit).setup().get();
        click(codePage, R.id.apply_submit_BT);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Rules shared by the violation-handling jobs: a failure reply shows its message, a lost session goes to login. */
    @Test
    public void failureReplyShowsItsMessageAndInvalidSessionGoesToLogin() {
        JobRunner.signIn("13714000003");
        ApplyActivity form = openForm();
        // This plate and engine pair gets a failure reply whose message is shown, and no screen is
        // started.
        fill(form, "99999", "0000000", "13714000003");
        toastIs("车辆信息不匹配，请核对车牌号和发动机号！");
        assertEquals(null, next(form));

        // A key that no sign-in returned makes the next ApplyActivity go to LoginActivity and
        // clears the stored key to "".
        Global.setSessionKey(form, "stale-key");
        ApplyActivity shown = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        JobRunner.waitFor(() -> {
            Intent login = next(shown);
            return login != null && login.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("", Global.getSessionKey(shown));
    }

    /** A lost connection: the call fails, the backend is unreachable, the user gets the network message. */
    @Test
    public void lostConnectionShowsTheNetworkMessage() {
        JobRunner.signIn("13714000004");
        ApplyActivity form = openForm();
        String url = System.getProperty("app.api.url");
        // Port 1 on the loopback address is where the test expects no server; the old value is
        // restored in finally.
        System.setProperty("app.api.url", "http://127.0.0.1:1/");
        try {
            fill(form, "12345", "0086321", "13714000004");
            toastIs(form.getString(R.string.Wrong_Network));
        } finally {
            System.setProperty("app.api.url", url);
        }
    }
}
