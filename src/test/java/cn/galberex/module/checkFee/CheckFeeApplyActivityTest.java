/*
 * Follows a payment-check application from the form through its record list to the detail screen.
 * The detail is opened twice: from the list row and from a push of type 12 carrying the new
 * record's ID. The test first commits without a time and expects a refusal. It then picks a time
 * by laying out the calendar and tapping the cell selectedCell finds. It ends by fetching the
 * stored record through the API with the signed-in key. It compares the ID card number, and the
 * date shown on the form, with what the server saved.
 */
package cn.galberex.module.checkFee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.CheckAccountDetailResponse;

/** Payment exception check: application, its list and its detail (also opened by push type 12). */
@RunWith(RobolectricTestRunner.class)
public class CheckFeeApplyActivityTest {

    /** The calendar cell the user taps: the one shown as selected (today). */
    private static CalendarCellView selectedCell(View view) {
        // Depth-first search of the view tree: returns the first selected cell in child order.
        if (view instanceof CalendarCellView && view.isSelected()) {
            return (CalendarCellView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recurses into each child in turn and stops at the first subtree that yields a
                // match.
                CalendarCellView found = selectedCell(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither this view nor any descendant is a selected cell.
        return null;
    }

    @Test
    public void checkIsFiledListedAndShownInDetail() {
        // The returned session key is kept for the direct API read at the end.
        String key = JobRunner.signIn("13714000051");
        CheckFeeApplyActivity form = Robolectric.buildActivity(CheckFeeApplyActivity.class).setup().get();
        JobRunner.type(form, R.id.checkFeeApply_etName, "陈三");
        JobRunner.type(form, R.id.checkFeeApply_etIDCard, "350102197703035678");
        JobRunner.type(form, R.id.checkFeeApply_etPhone, "13714000051");
        JobRunner.type(form, R.id.checkFeeApply_etCarNO, "A12345");
        JobRunner.type(form, R.id.checkFeeApply_etDealNo, "2");
        JobRunner.click(form.findViewById(R.id.checkFeeApply_rlCommit));
        // Every text field is filled but no time is chosen, so this commit tests the time check
        // alone. The toast is read without waiting.
        assertEquals("请选择处理时间！", ShadowToast.getTextOfLatestToast());

        JobRunner.click(form.findViewById(R.id.checkFeeApply_rlChooseTime));
        View calendar = form.findViewById(R.id.checkFeeApply_calendarView);
        // Measured and laid out at an explicit 1080 by 1600 so the calendar's cells are created
        // and sized before the search and tap.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1600);
        JobRunner.click(selectedCell(calendar));
        // The chosen day as the form shows it, a text such as yyyy/MM/dd. It is later compared
        // with the stored date's first ten characters after slashes become dashes.
        String day = JobRunner.text(form.getWindow().getDecorView(), R.id.checkFeeApply_tvTime);
        JobRunner.click(form.findViewById(R.id.checkFeeApply_rlCommit));
        JobRunner.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the form is expected to open the record list.
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckFeeApplyListActivity.class.getName(), records.getComponent().getClassName());

        CheckFeeApplyListActivity list = Robolectric.buildActivity(CheckFeeApplyListActivity.class, records).setup().get();
        // The plate typed as A12345 is expected in the first row with a province prefix added.
        View first = JobRunner.row(list.findViewById(R.id.illegalApplyRecord_recyclerView), 0);
        assertEquals("闽A12345", JobRunner.text(first, R.id.itemIllegalApplyRecord_tvCarNo));
        JobRunner.click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckFeeApplyDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Builds a push with mt 12 and the ID the list passed to the detail screen. The intent
        // JobRunner.push returns must target the detail screen too.
        Intent pushed = JobRunner.push("{\"mt\":\"12\",\"content\":{\"message\":\"您的查账申请已处理\",\"checkAccountId\":\""
                + opened.getStringExtra("ID") + "\"}}");
        assertEquals(CheckFeeApplyDetailActivity.class.getName(), pushed.getComponent().getClassName());
        CheckFeeApplyDetailActivity detail = Robolectric.buildActivity(CheckFeeApplyDetailActivity.class, pushed).setup().get();
        // The detail fills its fields after an asynchronous load, so the test waits for the
        // applicant name before reading the count.
        JobRunner.waitFor(() -> JobRunner.text(detail.getWindow().getDecorView(), R.id.CheckFeeDetail_applyName).equals("陈三"));
        assertEquals("2", JobRunner.text(detail.getWindow().getDecorView(), R.id.CheckFeeDetail_num));

        // Read straight from the API, bypassing the screens, to check fields the list does not
        // show.
        CheckAccountDetailResponse stored = new MainHttpMethods().getApiService()
                .getCheckAccountDetail(key, opened.getStringExtra("ID")).toBlocking().first();
        assertEquals("350102197703035678", stored.data.idCard);
        assertEquals(day.replace('/', '-'), stored.data.illegalTime.substring(0, 10));
    }
}
