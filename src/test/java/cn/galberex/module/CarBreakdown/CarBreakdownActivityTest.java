/*
 * Drives the fault-report screen end to end under Robolectric, against the backend that JobRunner
 * provides. The helper open signs in a phone number, grants location permissions and waits until
 * the screen has filled its address field, so each test starts from a signed-in, located screen.
 * The main test then works through three child screens in turn: the map, the type list and the
 * photo picker. Each child is built from the intent the report screen started, acted on, and its
 * result is handed back through answer. The test then submits and checks the toast, that the
 * screen finishes and that the photo was stored.
 */
package cn.galberex.module.CarBreakdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.dealAccident.map.changeAddrActivity;
import cn.galberex.module.waterlogging.WaterloggingActivityTest;

/** A facility fault with a place moved on the map, a type from the dictionary and a photo → reportWorkorder. */
@RunWith(RobolectricTestRunner.class)
public class CarBreakdownActivityTest {

    /** Hands the result of a screen started for a result back to the screen that started it. */
    static void answer(Activity from, Intent started, Activity to) {
        // The result code and intent are read from the child's shadow, so this must run only after
        // the child's confirming click and a looper idle have set them.
        shadowOf(from).receiveResult(started, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /**
     * Each test passes a different phone number, so each signs in to its own account.
     */
    private static CarBreakdownActivity open(String phone) {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pw123456");
        // Granted before the activity is built, so permission checks made during setup already see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        CarBreakdownActivity cb = Robolectric.buildActivity(CarBreakdownActivity.class).setup().get();
        TextView addr = cb.findViewById(R.id.CarBreakdown_addr);
        // Later steps read and compare this field, so going on before the located address arrives
        // would read an empty text.
        JobRunner.waitFor(() -> addr.getText().toString().contains("八一七北路"));
        return cb;
    }

    @Test
    public void faultReportIsSent() throws Exception {
        CarBreakdownActivity cb = open("13710008021");
        TextView addr = cb.findViewById(R.id.CarBreakdown_addr);

        cb.findViewById(R.id.CarBreakdown_addr).performClick();
        shadowOf(getMainLooper()).idle();
        // peek leaves the started intent on the queue; the map screen is then built from that very
        // intent, so it gets the same extras.
        Intent mapIntent = shadowOf(cb).peekNextStartedActivityForResult().intent;
        changeAddrActivity map = Robolectric.buildActivity(changeAddrActivity.class, mapIntent).setup().get();
        ((MapView) map.findViewById(R.id.MapView_change_addr)).getMap().longClickMap(new LatLng(26.0861, 119.2972));
        shadowOf(getMainLooper()).idle();
        map.findViewById(R.id.RL_nav_sure).performClick();
        shadowOf(getMainLooper()).idle();
        answer(cb, mapIntent, map);
        // The address must now reflect the moved point rather than the first located one.
        assertTrue(addr.getText().toString().contains("68号"));

        cb.findViewById(R.id.CarBreakdown_type_case).performClick();
        shadowOf(getMainLooper()).idle();
        Intent typeIntent = shadowOf(cb).peekNextStartedActivityForResult().intent;
        workorderTypeActivity type = Robolectric.buildActivity(workorderTypeActivity.class, typeIntent).setup().get();
        RecyclerView types = type.findViewById(R.id.workorderType_recyclerView);
        // Rows appear only after the type list loads asynchronously. The first row's label is read
        // before the click so the report screen can be checked for the same text.
        JobRunner.waitFor(() -> types.getChildCount() > 0);
        String typeName = ((TextView) types.getChildAt(0).findViewById(R.id.itemworkorderType_tvworkorderType)).getText().toString();
        types.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        answer(cb, typeIntent, type);
        assertEquals(typeName, ((TextView) cb.findViewById(R.id.CarBreakdown_type)).getText().toString());

        // Reuses the photo-picking helper from the waterlogging tests to fill the first slot.
        WaterloggingActivityTest.pickPhoto(cb, cb.findViewById(R.id.CarBreakdown_photo_1));
        cb.findViewById(R.id.CarBreakdown_photo_1).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping a filled slot opens a preview whose intent lists the image paths. The first path
        // is the file whose name the stored object is expected to carry.
        String photo = shadowOf(cb).getNextStartedActivity().getStringArrayListExtra("image_urlsOrPaths").get(0);
        ((EditText) cb.findViewById(R.id.CarBreakdown_note)).setText("信号灯不亮");
        // Cleared so the wait below ends only on a toast raised by this submit.
        ShadowToast.reset();
        cb.findViewById(R.id.CarBreakdown_send).performClick();
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(cb.getString(R.string.CarBreakdown_CommitSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(cb.isFinishing());
        // the report's picture is in storage under errorReport/<file name>
        assertTrue(cb.getOss().doesObjectExist("jtbao", "errorReport/" + new File(photo).getName()));
    }

    @Test
    public void missingTypeIsRefused() throws IOException {
        CarBreakdownActivity cb = open("13710008022");
        WaterloggingActivityTest.pickPhoto(cb, cb.findViewById(R.id.CarBreakdown_photo_1));
        ((EditText) cb.findViewById(R.id.CarBreakdown_note)).setText("护栏倒了");
        // Photo and note are filled, so the missing type is the only gap. The toast is read
        // without waiting, so the refusal must come from the click itself.
        cb.findViewById(R.id.CarBreakdown_send).performClick();
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
    }
}
