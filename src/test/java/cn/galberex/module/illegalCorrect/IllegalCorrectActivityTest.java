package cn.galberex.module.illegalCorrect;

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
import cn.galberex.response.IllegalCorrectRecordDetailResponse;

/** J47: violation correction application, its records and its detail. */
@RunWith(RobolectricTestRunner.class)
public class IllegalCorrectActivityTest {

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
    public void correctionIsFiledAndShownInRecordsAndDetail() {
        String key = signIn("13714000041");
        IllegalCorrectActivity form = Robolectric.buildActivity(IllegalCorrectActivity.class).setup().get();
        type(form, R.id.illegalCorrect_etCarNo, "A1234");
        type(form, R.id.illegalCorrect_etPhoneNo, "13714000041");
        type(form, R.id.illegalCorrect_etIllegalAddress, "五四路与东街口路口");
        click(form.findViewById(R.id.illegalCorrect_rlCommit));
        assertEquals("车牌号位数有误，不能提交申请！", ShadowToast.getTextOfLatestToast());

        type(form, R.id.illegalCorrect_etCarNo, "A12345");
        click(form.findViewById(R.id.illegalCorrect_rlCommit));
        assertEquals("违法时间为空，不能提交申请！", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.illegalCorrect_tvIllegalTime));
        confirmPicker();
        String time = text(form.getWindow().getDecorView(), R.id.illegalCorrect_tvIllegalTime);
        click(form.findViewById(R.id.illegalCorrect_rlCommit));
        JobRunner.waitFor(() -> "申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(IllegalCorrectRecordActivity.class.getName(), records.getComponent().getClassName());

        IllegalCorrectRecordActivity list = Robolectric.buildActivity(IllegalCorrectRecordActivity.class, records).setup().get();
        View first = row(list.findViewById(R.id.illegalReviewRecord_recyclerView), 0);
        assertEquals("闽A12345", text(first, R.id.itemIllegalCorrectRecord_tvCarNo));
        click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IllegalCorrectDetailsActivity.class.getName(), opened.getComponent().getClassName());

        IllegalCorrectDetailsActivity detail = Robolectric.buildActivity(IllegalCorrectDetailsActivity.class, opened).setup().get();
        View item = row(detail.findViewById(R.id.illegal_correct_details_RecyclerView), 0);
        assertEquals("五四路与东街口路口", text(item, R.id.illegal_correct_details_address));
        assertEquals(time, text(item, R.id.illegal_correct_details_time));

        IllegalCorrectRecordDetailResponse stored = new MainHttpMethods().getApiService()
                .getIllegalCorrectRecordDetail(key, opened.getStringExtra("IllegalCorrectRecordId")).toBlocking().first();
        assertEquals("13714000041", stored.data.list.get(0).phone);
        assertEquals("02", stored.data.carNumberType);
    }
}
