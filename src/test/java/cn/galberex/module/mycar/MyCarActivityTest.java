/*
 * Runs the car-binding screens for a signed-in backend user. The list reached from the user center
 * starts empty. A car is then bound through the info form, with an insurer picked by activity
 * result and a date taken from a dialog. The car is then edited, switched off as default and
 * deleted by a long press. After each change the list is reloaded by pausing and resuming it, and
 * cars() reads the server copy back so that each screen state is checked against stored data. Two
 * smaller tests cover form validation and a server that fails every request.
 */
package cn.galberex.module.mycar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.CarInfo;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivityTest;
import cn.galberex.module.main.userCenter.UserCenterActivity;

/** Bind a car from "我的", pick its insurer and date, edit it, toggle the default, delete it. */
@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {

    @org.junit.Before
    public void setUp() throws ReflectiveOperationException {
        JobRunner.backend();
    }

    /**
     * Measures the list at an exact 1080 px width and an unspecified height, then lays it out at
     * the measured size. Without this pass a Robolectric RecyclerView has no laid-out rows, and
     * findViewHolderForAdapterPosition returns null.
     */
    public static View itemAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<CarInfo> cars(String key) {
        // A blocking API call that fetches the user's cars directly for the given session key,
        // without going through any screen.
        return new MainHttpMethods().getApiService().getCarInfo(key).toBlocking().first().content;
    }

    private static void save(MyCarInfoActivity info, String toast) {
        // Clearing the last toast first stops a matching toast from an earlier save from
        // satisfying the wait at once.
        ShadowToast.reset();
        JobRunner.press(info, R.id.myCarInfo_btBinding);
        JobRunner.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindsEditsSetsDefaultAndDeletesACar() {
        JobRunner.backend();
        String key = RootActivityTest.signIn(RuntimeEnvironment.getApplication(), "13708000021");
        UserCenterActivity hub = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        ActivityController<MyCarActivity> list = Robolectric.buildActivity(MyCarActivity.class, JobRunner.press(hub, R.id.slideMenu_llMyCar)).setup();
        RecyclerView rows = list.get().findViewById(R.id.myCar_recyclerView);
        JobRunner.waitFor(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());

        MyCarInfoActivity info = Robolectric.buildActivity(MyCarInfoActivity.class, JobRunner.press(list.get(), R.id.myCar_rlAddCar)).setup().get();
        ((EditText) info.findViewById(R.id.myCarInfo_etCarNo)).setText("a12345");
        ((EditText) info.findViewById(R.id.myCarInfo_etFrameNo)).setText("123456");
        ((EditText) info.findViewById(R.id.myCarInfo_etEngineNum)).setText("7890");
        JobRunner.press(info, R.id.myCarInfo_rlInsurance);
        // The insurer picker is started for a result, so its intent is kept to hand the result
        // back later.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ICTypeActivity insurers = Robolectric.buildActivity(ICTypeActivity.class, pick).setup().get();
        RecyclerView insurerRows = insurers.findViewById(R.id.ICType_recyclerView);
        // Waits for all four insurers. Clicking position 1, the second row, is expected to store
        // insurer id "2" further down.
        JobRunner.waitFor(() -> insurerRows.getAdapter() != null && insurerRows.getAdapter().getItemCount() == 4);
        itemAt(insurerRows, 1).performClick();
        // Separately built Robolectric activities do not pass results to each other, so the
        // picker's result code and intent are delivered to the form by hand.
        shadowOf(info).receiveResult(pick, shadowOf(insurers).getResultCode(), shadowOf(insurers).getResultIntent());
        assertEquals("安泰保险", ((TextView) info.findViewById(R.id.myCarInfo_tvInsurance)).getText().toString());
        JobRunner.press(info, R.id.myCarInfo_llChooseOnWayTime);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        String onRoad = ((TextView) info.findViewById(R.id.myCarInfo_tvOnWayTime)).getText().toString();
        assertTrue(onRoad, onRoad.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        save(info, "车辆绑定成功");
        assertTrue(info.isFinishing());

        // Pause then resume reloads the list. The plate typed as a12345 is expected back as
        // 闽A12345, and the first bound car is stored as the default.
        list.pause().resume();
        JobRunner.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("闽A12345", ((TextView) itemAt(rows, 0).findViewById(R.id.item_myCar_tvCarNo)).getText().toString());
        CarInfo stored = cars(key).get(0);
        assertEquals("2", stored.ic_ID);
        assertEquals("7890", stored.engineNO);
        assertEquals(onRoad, stored.onloadTime);
        assertEquals(1, stored.isDefault);

        itemAt(rows, 0).findViewById(R.id.item_myCar_rlEdit).performClick();
        MyCarInfoActivity edit = Robolectric.buildActivity(MyCarInfoActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // An existing car opens the same form with the plate field disabled, so only the other
        // fields can change.
        assertFalse(edit.findViewById(R.id.myCarInfo_etCarNo).isEnabled());
        ((EditText) edit.findViewById(R.id.myCarInfo_etEngineNum)).setText("4321");
        save(edit, "车辆信息修改成功");
        assertEquals("4321", cars(key).get(0).engineNO);

        // The row count stays at one across this reload, so the wait watches for the adapter
        // object to be replaced instead.
        RecyclerView.Adapter<?> edited = rows.getAdapter();
        list.pause().resume();
        JobRunner.waitFor(() -> rows.getAdapter() != edited);
        shadowOf(getMainLooper()).idle();
        // Tapping the default switch on the only car, which is currently the default, turns it
        // off. The label then reads 设为默认 and the server flag becomes 0.
        itemAt(rows, 0).findViewById(R.id.item_myCar_llChoose).performClick();
        JobRunner.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设为默认", ((TextView) itemAt(rows, 0).findViewById(R.id.item_myCar_tvIsDefaultCar)).getText().toString());
        assertEquals(0, cars(key).get(0).isDefault);

        // A long press opens a confirm dialog, and its confirm view deletes the car from both the
        // list and the server.
        itemAt(rows, 0).performLongClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm_rlConfirm);
        confirm.performClick();
        JobRunner.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(cars(key).isEmpty());
    }

    @Test
    public void frameNumberMustBeSixCharacters() {
        JobRunner.backend();
        MyCarInfoActivity info = Robolectric.buildActivity(MyCarInfoActivity.class).setup().get();
        // The toasts are read without waiting, so validation runs before any request. An empty
        // form fails on the plate first; after that, a five-character frame number fails the
        // six-character rule.
        JobRunner.press(info, R.id.myCarInfo_btBinding);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.myCarInfo_etCarNo)).setText("A12345");
        ((EditText) info.findViewById(R.id.myCarInfo_etFrameNo)).setText("12345");
        JobRunner.press(info, R.id.myCarInfo_btBinding);
        assertEquals("车架号须为后六位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveFailingOnTheServerSaysSo() throws Exception {
        JobRunner.signIn("13708000022");
        // the network is up, but the service answers every call with an error
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path is answered with status 500 and a length of -1, which sends no response body.
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        // Points app.api.url at the failing server, using the port the system picked when port 0
        // was asked for.
        System.setProperty("app.api.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            MyCarInfoActivity info = Robolectric.buildActivity(MyCarInfoActivity.class).setup().get();
            ((EditText) info.findViewById(R.id.myCarInfo_etCarNo)).setText("A12345");
            save(info, info.getString(R.string.Wrong_WebService));
            // dialog is the form's own field, reachable because the test shares its package. After
            // the failure it must be hidden and the form must stay open.
            assertFalse(info.dialog.isShowing());
            assertFalse(info.isFinishing());
        } finally {
            // stop(0) closes the server without waiting for open exchanges to finish.
            failing.stop(0);
        }
    }
}
