/*
 * Tests of the move-car flow against the backend. In the first test one phone registers plate
 * 闽A12J34 through the API, and a second phone signs in last so the screens act as that phone. That
 * phone opens YiCheActivity from home-grid row 13, sends a request and opens its record list. A
 * long press there deletes the record, which is then checked on the server. `follow` checks which
 * activity the last tap started and builds it from that intent, carrying its extras. The other
 * tests cover plates refused on the device and a plate the server finds no owner for.
 */
package cn.galberex.module.yiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivity;
import cn.galberex.entity.CarInfo;
import com.squareup.okhttp.RequestBody;

/** A move-car request from the home tile, the record in the list and its deletion by long press. */
@RunWith(RobolectricTestRunner.class)
public class YiCheActivityTest {

    @Test
    public void moveCarRequestIsListedAndDeleted() {
        String owner = signIn("13712000002");
        CarInfo car = new CarInfo();
        car.hphm = "闽A12J34";
        // The owner's session string is sent as a RequestBody with no media type, together with
        // the car to register.
        new MainHttpMethods().getApiService().addCarInfo(RequestBody.create(null, owner), car).toBlocking().first();
        // Signed in last, so the request and the record list below belong to this phone.
        String session = signIn("13712000001");

        YiCheActivity yiChe = openYiChe();
        ((EditText) yiChe.findViewById(R.id.yiChe_etCarNo)).setText("12j34");
        JobRunner.click(yiChe, R.id.yiChe_rlSendMessage);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialogConfirm_tvHint)).getText().toString().contains("闽A12J34（蓝）"));
        confirm.findViewById(R.id.dialogConfirm_rlConfirm).performClick();
        JobRunner.waitFor(() -> "已通知车主，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        JobRunner.click(yiChe, R.id.yiChe_rlTime);
        YiCheRecordActivity records = follow(yiChe, YiCheRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.yiCheRecord_recyclerView);
        // The adapter is set only once the records arrive, so the wait checks for null before
        // counting.
        JobRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = JobRunner.scrolledRow(list, 0);
        assertEquals("闽A12J34", ((TextView) row.findViewById(R.id.item_carList_tvCarNo)).getText().toString());
        // A long press asks to delete the record, and the confirm below carries it out.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm_rlConfirm).performClick();
        JobRunner.waitFor(() -> "移车记录删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, records.findViewById(R.id.yiCheRecord_rlNoRecord).getVisibility());
        // The requester's server-side record list is empty after the delete.
        assertEquals(0, new MainHttpMethods().getApiService().getCarMoveRecordList(session).toBlocking().first().content.size());
    }

    @Test
    public void emptyOrShortPlateIsRefused() {
        signIn("13712000003");
        YiCheActivity yiChe = openYiChe();
        JobRunner.click(yiChe, R.id.yiChe_rlSendMessage);
        // An empty plate gets its own message before any length check.
        assertEquals("请输入需要挪车的车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) yiChe.findViewById(R.id.yiChe_etCarNo)).setText("1234");
        JobRunner.click(yiChe, R.id.yiChe_rlSendMessage);
        // Four characters give the length error, while five ("12j34" above) are accepted.
        assertEquals("车牌号位数输入有误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plateWithoutOwnerShowsServerMessage() {
        signIn("13712000004");
        YiCheActivity yiChe = openYiChe();
        ((EditText) yiChe.findViewById(R.id.yiChe_etCarNo)).setText("99999");
        JobRunner.click(yiChe, R.id.yiChe_rlSendMessage);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm_rlConfirm).performClick();
        JobRunner.waitFor(() -> "未找到该车辆的车主".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String signIn(String phone) {
        // Calls JobRunner.backend() before every sign-in. The value returned is used as the
        // session string in the API calls above.
        JobRunner.backend();
        return JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pass1234");
    }

    /** Home tile 9 (移车服务), the 14th tile of the grid. */
    private static YiCheActivity openYiChe() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView grid = root.findViewById(R.id.root_maxRecyclerView);
        // scrolledRow gives the view of grid position 13, the tile that is then clicked.
        JobRunner.scrolledRow(grid, 13).findViewById(R.id.itemRoot_rlBlock).performClick();
        return follow(root, YiCheActivity.class);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the expected class name if the last tap started another activity.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
