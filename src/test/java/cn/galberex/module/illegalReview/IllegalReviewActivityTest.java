package cn.galberex.module.illegalReview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.IllegalReviewRecordDetailResponse;

/** J46: violation review application, its records and its detail. */
@RunWith(RobolectricTestRunner.class)
public class IllegalReviewActivityTest {

    /** Starts the backend (and clears what earlier tests left behind), then registers and logs in. */
    private static String signIn(String phone) {
        JobRunner.backend();
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }

    private static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses the picker dialog's confirm button (the picker keeps its preset choice). */
    private static void confirmPicker() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View row(RecyclerView list, int position) {
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewIsFiledAndShownInRecordsAndDetail() {
        String key = signIn("13714000031");
        IllegalReviewActivity form = Robolectric.buildActivity(IllegalReviewActivity.class).setup().get();
        type(form, R.id.illegalReview_etName, "王二");
        type(form, R.id.illegalReview_etIDNumber, "350102198802023456");
        type(form, R.id.illegalReview_etPhoneNo, "13714000031");
        type(form, R.id.illegalReview_etCarNo, "A12345");
        click(form.findViewById(R.id.illegalReview_tvIllegalTime));
        confirmPicker();
        click(form.findViewById(R.id.illegalReview_rlCommit));
        assertEquals("请选择复核类型！", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.illegalReview_tvIllegalType));
        JobRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmPicker();
        assertEquals("号牌识别错误", text(form.getWindow().getDecorView(), R.id.illegalReview_tvIllegalType));
        click(form.findViewById(R.id.illegalReview_rlCommit));
        JobRunner.waitFor(() -> "申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(IllegalReviewRecordActivity.class.getName(), records.getComponent().getClassName());

        IllegalReviewRecordActivity list = Robolectric.buildActivity(IllegalReviewRecordActivity.class, records).setup().get();
        View first = row(list.findViewById(R.id.illegalReviewRecord_recyclerView), 0);
        assertEquals("闽A12345", text(first, R.id.itemIllegalReviewRecord_tvCarNo));
        assertEquals("待审核", text(first, R.id.itemIllegalReviewRecord_tvRightState));
        click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IllegalReviewDetailsActivity.class.getName(), opened.getComponent().getClassName());

        IllegalReviewDetailsActivity detail = Robolectric.buildActivity(IllegalReviewDetailsActivity.class, opened).setup().get();
        JobRunner.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.illegal_Review_details_name).equals("王二"));
        View item = row(detail.findViewById(R.id.illegal_Review_details_RecyclerView), 0);
        assertEquals("号牌识别错误", text(item, R.id.illegal_Review_details_type));

        IllegalReviewRecordDetailResponse stored = new MainHttpMethods().getApiService()
                .getIllegalReviewRecordDetail(key, opened.getStringExtra("IllegalReviewRecordId")).toBlocking().first();
        assertEquals("350102198802023456", stored.data.idNumber);
        assertEquals("02", stored.data.carNumberType);
    }
}
