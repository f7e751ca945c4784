package cn.galberex.module.parkingApply;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.MD5;

/** J38: a parking berth application with its material photo, then the list and the detail of it. */
@RunWith(RobolectricTestRunner.class)
public class ParkingApplyActivityTest {

    /**
     * The submit itself (form + photo → storage → addParkingApplyFor) stops at the upload under this host: see the
     * report of issue 12. This takes the application as the backend holds it after a submit, from the form's
     * "申请记录" link to the list and the detail.
     */
    @Test
    public void applicationIsListedAndShown() throws IOException {
        String session = signIn("13712000011");
        HttpURLConnection put = (HttpURLConnection) new URL(JobRunner.backend().url() + "jtbao/parkingApply/m1.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{1, 2, 3});
        assertEquals(200, put.getResponseCode());
        assertEquals("0", new MainHttpMethods().getApiService().addParkingApplyFor(session, "鼓楼商贸公司", "王五",
                "13712000099", "350102,350104", "parkingApply/m1.png").toBlocking().first().state);

        ParkingApplyActivity apply = openApply();
        click(apply, R.id.parkingApply_tvCheckHistory);
        ParkingApplyListActivity list = follow(apply, ParkingApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.illegalApplyRecord_recyclerView);
        JobRunner.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("鼓楼商贸公司", ((TextView) row.findViewById(R.id.itemIllegalApplyRecord_tvCarNo)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.itemIllegalApplyRecord_tvRightState)).getText().toString());
        row.performClick();
        ParkingApplyDetailActivity detail = follow(list, ParkingApplyDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        JobRunner.waitFor(() -> !texts(content).isEmpty());
        assertTrue(texts(content).contains("申请区域：350102,350104"));
        assertTrue(texts(content).contains("联系电话：13712000099"));
    }

    @Test
    public void emptyUnitNameIsRefused() {
        signIn("13712000012");
        ParkingApplyActivity apply = openApply();
        click(apply, R.id.parkingApply_rlCommit);
        assertEquals("请输入申请单位名称！", ShadowToast.getTextOfLatestToast());
    }

    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        android.view.ViewGroup g = (android.view.ViewGroup) ((android.view.ViewGroup) root).getChildAt(0);
        g = (android.view.ViewGroup) g.getChildAt(0);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView) {
                b.append(((TextView) g.getChildAt(i)).getText()).append('\n');
            }
        }
        return b.toString();
    }

    /** Registers the phone as the app's sign-up does (code type "0"), then signs in through JobRunner. */
    static String signIn(String phone) {
        JobRunner.backend();
        MainApiService api = new MainHttpMethods().getApiService();
        api.getIdentifyCode(phone, "0").toBlocking().first();
        api.getRegister(phone, MD5.getKeyedDigest("pass1234", ""), JobRunner.backend().lastSmsCode(phone), "350102",
                "client", "1", "0").toBlocking().first();
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }

    /** Home tile 7 (道路停车泊位申请), the 12th tile of the grid. */
    private static ParkingApplyActivity openApply() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView grid = root.findViewById(R.id.root_maxRecyclerView);
        row(grid, 11).findViewById(R.id.itemRoot_rlBlock).performClick();
        return follow(root, ParkingApplyActivity.class);
    }

    /** A tap as the user makes it: the bound click listeners ignore any tap until the previous one's post has run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
