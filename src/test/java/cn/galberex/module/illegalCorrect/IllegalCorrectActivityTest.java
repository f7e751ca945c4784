/*
 * Files a violation correction through IllegalCorrectActivity, checking two refusals the form
 * makes on the spot before a valid submission. A successful submission opens the record list, and
 * the first row opens the detail. The stored record is then read over the API by the id the detail
 * intent carried.
 */
package cn.galberex.module.illegalCorrect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.IllegalCorrectRecordDetailResponse;

/** Violation correction application, its records and its detail. */
@RunWith(RobolectricTestRunner.class)
public class IllegalCorrectActivityTest {

    @Test
    public void correctionIsFiledAndShownInRecordsAndDetail() {
        // The number signed in here is the same one typed as the contact phone, so the stored
        // record can be matched to it.
        String key = JobRunner.signIn("13714000041");
        IllegalCorrectActivity form = Robolectric.buildActivity(IllegalCorrectActivity.class).setup().get();
        // A five-character plate is refused; the six-character plate typed next passes this check.
        JobRunner.type(form, R.id.illegalCorrect_etCarNo, "A1234");
        JobRunner.type(form, R.id.illegalCorrect_etPhoneNo, "13714000041");
        JobRunner.type(form, R.id.illegalCorrect_etIllegalAddress, "五四路与东街口路口");
        JobRunner.click(form.findViewById(R.id.illegalCorrect_rlCommit));
        assertEquals("车牌号位数有误，不能提交申请！", ShadowToast.getTextOfLatestToast());

        JobRunner.type(form, R.id.illegalCorrect_etCarNo, "A12345");
        JobRunner.click(form.findViewById(R.id.illegalCorrect_rlCommit));
        assertEquals("违法时间为空，不能提交申请！", ShadowToast.getTextOfLatestToast());
        // The time is set through the picker, and its shown text is kept so the detail can be
        // compared with whatever the picker chose.
        JobRunner.click(form.findViewById(R.id.illegalCorrect_tvIllegalTime));
        JobRunner.confirmPicker();
        String time = JobRunner.text(form.getWindow().getDecorView(), R.id.illegalCorrect_tvIllegalTime);
        JobRunner.click(form.findViewById(R.id.illegalCorrect_rlCommit));
        JobRunner.waitFor(() -> "申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(IllegalCorrectRecordActivity.class.getName(), records.getComponent().getClassName());

        IllegalCorrectRecordActivity list = Robolectric.buildActivity(IllegalCorrectRecordActivity.class, records).setup().get();
        View first = JobRunner.row(list.findViewById(R.id.illegalReviewRecord_recyclerView), 0);
        // The plate typed as "A12345" is listed as "闽A12345".
        assertEquals("闽A12345", JobRunner.text(first, R.id.itemIllegalCorrectRecord_tvCarNo));
        JobRunner.click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IllegalCorrectDetailsActivity.class.getName(), opened.getComponent().getClassName());

        IllegalCorrectDetailsActivity detail = Robolectric.buildActivity(IllegalCorrectDetailsActivity.class, opened).setup().get();
        View item = JobRunner.row(detail.findViewById(R.id.illegal_correct_details_RecyclerView), 0);
        assertEquals("五四路与东街口路口", JobRunner.text(item, R.id.illegal_correct_details_address));
        assertEquals(time, JobRunner.text(item, R.id.illegal_correct_details_time));

        // The record id comes from the extra the list put on the detail intent.
        IllegalCorrectRecordDetailResponse stored = new MainHttpMethods().getApiService()
                .getIllegalCorrectRecordDetail(key, opened.getStringExtra("IllegalCorrectRecordId")).toBlocking().first();
        // The phone typed into the form is stored with the record, and carNumberType comes back as
        // "02".
        assertEquals("13714000041", stored.data.list.get(0).phone);
        assertEquals("02", stored.data.carNumberType);
    }
}
