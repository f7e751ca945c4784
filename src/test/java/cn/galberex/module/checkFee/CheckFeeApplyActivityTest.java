package cn.galberex.module.checkFee;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.squareup.timessquare.CalendarCellView;

import java.nio.charset.StandardCharsets;
import java.util.List;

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
import cn.galberex.module.getui.DemoIntentService;
import cn.galberex.response.CheckAccountDetailResponse;

/** J48: payment exception check: application, its list and its detail (also opened by push type 12). */
@RunWith(RobolectricTestRunner.class)
public class CheckFeeApplyActivityTest {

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

    /** The calendar cell the user taps: the one shown as selected (today). */
    private static CalendarCellView selectedCell(View view) {
        if (view instanceof CalendarCellView && view.isSelected()) {
            return (CalendarCellView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = selectedCell(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent push(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().registerPushIntentService(app, DemoIntentService.class);
        PushManager.getInstance().deliverMessage(app, payload.getBytes(StandardCharsets.UTF_8));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        JobRunner.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(nm).getAllNotifications();
        return shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void checkIsFiledListedAndShownInDetail() {
        String key = signIn("13714000051");
        CheckFeeApplyActivity form = Robolectric.buildActivity(CheckFeeApplyActivity.class).setup().get();
        type(form, R.id.checkFeeApply_etName, "陈三");
        type(form, R.id.checkFeeApply_etIDCard, "350102197703035678");
        type(form, R.id.checkFeeApply_etPhone, "13714000051");
        type(form, R.id.checkFeeApply_etCarNO, "A12345");
        type(form, R.id.checkFeeApply_etDealNo, "2");
        click(form.findViewById(R.id.checkFeeApply_rlCommit));
        assertEquals("请选择处理时间！", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.checkFeeApply_rlChooseTime));
        View calendar = form.findViewById(R.id.checkFeeApply_calendarView);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1600);
        click(selectedCell(calendar));
        String day = text(form.getWindow().getDecorView(), R.id.checkFeeApply_tvTime);
        click(form.findViewById(R.id.checkFeeApply_rlCommit));
        JobRunner.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent records = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckFeeApplyListActivity.class.getName(), records.getComponent().getClassName());

        CheckFeeApplyListActivity list = Robolectric.buildActivity(CheckFeeApplyListActivity.class, records).setup().get();
        View first = row(list.findViewById(R.id.illegalApplyRecord_recyclerView), 0);
        assertEquals("闽A12345", text(first, R.id.itemIllegalApplyRecord_tvCarNo));
        click(first);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckFeeApplyDetailActivity.class.getName(), opened.getComponent().getClassName());

        Intent pushed = push("{\"mt\":\"12\",\"content\":{\"message\":\"您的查账申请已处理\",\"checkAccountId\":\""
                + opened.getStringExtra("ID") + "\"}}");
        assertEquals(CheckFeeApplyDetailActivity.class.getName(), pushed.getComponent().getClassName());
        CheckFeeApplyDetailActivity detail = Robolectric.buildActivity(CheckFeeApplyDetailActivity.class, pushed).setup().get();
        JobRunner.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.CheckFeeDetail_applyName).equals("陈三"));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.CheckFeeDetail_num));

        CheckAccountDetailResponse stored = new MainHttpMethods().getApiService()
                .getCheckAccountDetail(key, opened.getStringExtra("ID")).toBlocking().first();
        assertEquals("350102197703035678", stored.data.idCard);
        assertEquals(day.replace('/', '-'), stored.data.illegalTime.substring(0, 10));
    }
}
