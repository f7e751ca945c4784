/*
 * Files a violation review through the form and follows it through the record list to its detail
 * screen. It then reads the stored record back through the API. The first commit leaves the review
 * type unset and must be refused, and the second picks the default type. Each later screen is
 * built from the Intent the previous one started. The detail Intent's IllegalReviewRecordId extra
 * is the key for the final API check.
 */
package cn.galberex.module.illegalReview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.IllegalReviewRecordDetailResponse;

/** Violation review application, its records and its detail. */
@RunWith(RobolectricTestRunner.class)
public class IllegalReviewActivityTest {

    @Test
    public void reviewIsFiledAndShownInRecordsAndDetail() {
        // The session key is kept for the API read at the end.
        String key = JobRunner.signIn("13714000031");
        IllegalReviewActivity form = Robolectric.buildActivity(IllegalReviewActivity.class).setup().get();
        JobRunner.type(form, R.id.illegalReview_etName, "王二");
        JobRunner.type(form, R.id.illegalReview_etIDNumber, "350102198802023456");
        JobRunner.type(form, R.id.illegalReview_etPhoneNo, "13714000031");
        JobRunner.type(form, R.id.illegalReview_etCarNo, "A12345");
        // The time picker is confirmed with its default value. The review type is still empty, so
        // the commit that follows is refused for it.
        JobRunner.click(form.findViewById(R.id.illegalReview_tvIllegalTime));
        JobRunner.confirmPicker();
        JobRunner.click(form.findViewById(R.id.illegalReview_rlCommit));
        assertEquals("请选择复核类型！", ShadowToast.getTextOfLatestToast());

        JobRunner.click(form.findViewById(R.id.illegalReview_tvIllegalType));
        // confirmPicker is called only once the type AlertDialog is showing; its default choice
        // gives the plate-recognition-error type.
        JobRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        JobRunner.confirmPicker();
        assertEquals("号牌识别错误", JobRunner.text(form.getWindow().getDecorView(), R.id.illegalReview_tvIllegalType));
        JobRunner.click(form.findViewById(R.id.illegalReview_rlCommit));
        JobRunner.waitFor(() -> "申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful commit starts IllegalReviewRecordActivity.
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(IllegalReviewRecordActivity.class.getName(), records.getComponent().getClassName());

        IllegalReviewRecordActivity list = Robolectric.buildActivity(IllegalReviewRecordActivity.class, records).setup().get();
        View first = JobRunner.row(list.findViewById(R.id.illegalReviewRecord_recyclerView), 0);
        // The plate typed as A12345 is listed with a one-character prefix in front, and the record
        // is pending.
        assertEquals("闽A12345", JobRunner.text(first, R.id.itemIllegalReviewRecord_tvCarNo));
        assertEquals("待审核", JobRunner.text(first, R.id.itemIllegalReviewRecord_tvRightState));
        JobRunner.click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IllegalReviewDetailsActivity.class.getName(), opened.getComponent().getClassName());

        IllegalReviewDetailsActivity detail = Robolectric.buildActivity(IllegalReviewDetailsActivity.class, opened).setup().get();
        // The detail loads asynchronously, so the test waits for the filed name before reading
        // rows.
        JobRunner.waitFor(() -> JobRunner.text(detail.getWindow().getDecorView(), R.id.illegal_Review_details_name).equals("王二"));
        View item = JobRunner.row(detail.findViewById(R.id.illegal_Review_details_RecyclerView), 0);
        assertEquals("号牌识别错误", JobRunner.text(item, R.id.illegal_Review_details_type));

        IllegalReviewRecordDetailResponse stored = new MainHttpMethods().getApiService()
                .getIllegalReviewRecordDetail(key, opened.getStringExtra("IllegalReviewRecordId")).toBlocking().first();
        assertEquals("350102198802023456", stored.data.idNumber);
        // The form never sets a plate type, yet the stored type must be "02".
        assertEquals("02", stored.data.carNumberType);
    }
}
