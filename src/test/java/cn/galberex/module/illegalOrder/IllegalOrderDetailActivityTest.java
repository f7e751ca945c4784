/*
 * Drives one reservation from creation to a finished record. The reservation is created through
 * the API, and a type-5 push then opens its detail screen. There the resent SMS code and the
 * engine number are confirmed. On the handling screen that follows, one penalty is signed and the
 * other refused, then the whole is submitted. A type-7 push next opens the record list, whose
 * first row must show the finished state and reopen the handling screen read-only. Each screen is
 * built from the Intent the previous step started, so the steps must run in this order and share
 * one reservation id.
 */
package cn.galberex.module.illegalOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.IllegalApplyApiService;
import cn.galberex.http.IllegalApplyHttpMethods;

/** My reservations, reached by push: code sent again, code, engine number, penalties signed or refused. */
@RunWith(RobolectricTestRunner.class)
public class IllegalOrderDetailActivityTest {

    /**
     * The same number signs in and keys the backend's SMS lookup, so lastSmsCode(PHONE) returns
     * the code sent for this account.
     */
    private static final String PHONE = "13714000011";

    /**
     * Used after taps whose result toast arrives asynchronously. Validation toasts that appear on
     * the tap itself are checked directly with assertEquals.
     */
    private static void toastIs(String text) {
        JobRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pushedReservationIsConfirmedSignedAndListed() {
        String key = JobRunner.signIn(PHONE);
        IllegalApplyApiService api = new IllegalApplyHttpMethods().getIllegalApplyApiService();
        // The reservation is made straight through the API, with engine number 0086321 and plate
        // A12345; its id is what the push below carries.
        String id = api.getIllegalApply(key, "0086321", "A12345", PHONE, "", "", "02").toBlocking().first().data.illegalReservationId;

        // Message type 5 carries illegalReservationId, and the Intent it yields must target
        // IllegalOrderDetailActivity.
        Intent opened = JobRunner.push("{\"mt\":\"5\",\"content\":{\"message\":\"您的预约已受理\",\"illegalReservationId\":\"" + id + "\"}}");
        assertEquals(IllegalOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        IllegalOrderDetailActivity detail = Robolectric.buildActivity(IllegalOrderDetailActivity.class, opened).setup().get();
        // The code-input block must be showing before its buttons are pressed.
        JobRunner.waitFor(() -> detail.findViewById(R.id.illegalOrderDetail_rlInputCode).isShown());

        JobRunner.click(detail.findViewById(R.id.illegalOrderDetail_rlReGetCode));
        toastIs("获取验证码成功！");
        // The code field is still empty, so submit is refused at once with the enter-the-code
        // toast and no request.
        JobRunner.click(detail.findViewById(R.id.illegalOrderDetail_rlYuYueSubmit));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.illegalOrderDetail_etCode)).setText(JobRunner.backend().lastSmsCode(PHONE));
        // With the code the backend last sent to PHONE, submit moves the screen on to the
        // engine-number block.
        JobRunner.click(detail.findViewById(R.id.illegalOrderDetail_rlYuYueSubmit));
        JobRunner.waitFor(() -> detail.findViewById(R.id.illegalOrderDetail_rlInputEngineBlock).isShown());

        ((EditText) detail.findViewById(R.id.illegalOrderDetail_etEngineNo)).setText("0086321");
        // The engine number matches the one used when the reservation was created; success starts
        // ApplyHandlingDetailsActivity.
        JobRunner.click(detail.findViewById(R.id.illegalOrderDetail_rlDealConfirmSubmit));
        toastIs("处理确认成功！");
        Intent handling = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyHandlingDetailsActivity.class.getName(), handling.getComponent().getClassName());

        ApplyHandlingDetailsActivity sign = Robolectric.buildActivity(ApplyHandlingDetailsActivity.class, handling).setup().get();
        RecyclerView penalties = sign.findViewById(R.id.apply_handling_details_RecyclerView);
        // Fetching row 1 requires at least two penalties. Submitting while neither is signed or
        // refused gives the unfinished-items toast.
        JobRunner.row(penalties, 1);
        JobRunner.click(sign.findViewById(R.id.applyHandlingDetails_rlSubmit));
        assertEquals("您还有未签收或未拒签的处理，不能提交！", ShadowToast.getTextOfLatestToast());
        // Row 0 is signed and row 1 refused, so the confirmation dialog must count one of each.
        JobRunner.click(JobRunner.row(penalties, 0).findViewById(R.id.itemApplyHandlingDetail_llQianShou));
        JobRunner.click(JobRunner.row(penalties, 1).findViewById(R.id.itemApplyHandlingDetail_llJuQian));
        JobRunner.click(sign.findViewById(R.id.applyHandlingDetails_rlSubmit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("此次预约处理，您签收1条，拒签1条", ((TextView) confirm.findViewById(R.id.dialogConfirm_tvHint)).getText().toString());
        JobRunner.click(confirm.findViewById(R.id.dialogConfirm_rlConfirm));
        toastIs("提交成功！");

        // Type 7 carries the same id under illegalCorrectionId and opens the record list.
        Intent records = JobRunner.push("{\"mt\":\"7\",\"content\":{\"message\":\"您的预约已办结\",\"illegalCorrectionId\":\"" + id + "\"}}");
        IllegalApplyRecordActivity list = Robolectric.buildActivity(IllegalApplyRecordActivity.class, records).setup().get();
        View first = JobRunner.row(list.findViewById(R.id.illegalApplyRecord_recyclerView), 0);
        assertEquals("已办结", ((TextView) first.findViewById(R.id.itemIllegalApplyRecord_tvRightState)).getText().toString());
        JobRunner.click(first);
        Intent done = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyHandlingDetailsActivity.class.getName(), done.getComponent().getClassName());
        // A finished record opens the handling screen with State "6".
        assertEquals("6", done.getStringExtra("State"));
        ApplyHandlingDetailsActivity signed = Robolectric.buildActivity(ApplyHandlingDetailsActivity.class, done).setup().get();
        View refused = JobRunner.row(signed.findViewById(R.id.apply_handling_details_RecyclerView), 1);
        // In that state the refused row shows its state label and hides the sign/refuse block.
        assertTrue(refused.findViewById(R.id.itemApplyHandlingDetail_rlState).isShown());
        assertEquals(View.GONE, refused.findViewById(R.id.itemApplyHandlingDetail_llConfirmBlock).getVisibility());
    }
}
