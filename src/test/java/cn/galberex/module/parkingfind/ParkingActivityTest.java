/*
 * Exercises saving a parking spot. Each test taps FindActivity's park-here button and follows the
 * intent into ParkingActivity, whose address is filled by a location fix. Tests set a remark and a
 * remind year through the dialog's year wheel and confirm. They then check the toast, whether the
 * screen closes and what the backend holds for the session. Cases cover a saved record reaching
 * the list, a current-year remind time being refused and then corrected, and a fix arriving while
 * paused.
 */
package cn.galberex.module.parkingfind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.getParkingFindInfoResponse;

/** ParkingActivity saves where the car is parked, with a remark and a remind time, and FindActivity lists it. */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

    @Test
    public void parkedPlaceIsSavedAndListed() {
        String session = JobRunner.signIn("13712009011");
        // The controller is kept so FindActivity can later be paused and resumed to show the new
        // record.
        ActivityController<FindActivity> find = Robolectric.buildActivity(FindActivity.class).setup();
        ParkingActivity parking = openParking(find.get());
        assertEquals("福州市鼓楼区八一七北路88号东街口", ((TextView) parking.findViewById(R.id.TV_pf_parking_addr)).getText().toString());

        tap(parking.findViewById(R.id.RL_pf_parking_Note_to_remind));
        ((EditText) parking.findViewById(R.id.ET_pf_parking_select_Note)).setText("B2层电梯口");
        // If the current year is Y, the wheel is turned to Y+1 so the remind time lies ahead, and
        // the shown text must then start with Y+1 and a dash.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickRemindYear(parking, nextYear);
        String remind = ((TextView) parking.findViewById(R.id.TV_pf_parking_select_remind)).getText().toString();
        assertTrue(remind.startsWith(nextYear + "-"));
        tap(parking.findViewById(R.id.RL_pf_parking_sure));
        JobRunner.waitFor(() -> "停车记录已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(parking.isFinishing());

        // The backend must hold exactly one record whose remark and remind time equal what the
        // screen showed, so the displayed text is the stored format.
        getParkingFindInfoResponse saved = new MainHttpMethods().getApiService().getgetCarParkRecordList(session).toBlocking().first();
        assertEquals(1, saved.content.size());
        assertEquals("B2层电梯口", saved.content.get(0).remark);
        assertEquals(remind, saved.content.get(0).remind_Time);

        // The test relies on this pause and resume to make the list fetch again and show the new
        // record.
        find.pause().resume();
        RecyclerView list = find.get().findViewById(R.id.pf_recycler_view);
        JobRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = JobRunner.scrolledRow(list, 0);
        assertEquals("福州市鼓楼区八一七北路88号东街口", ((TextView) row.findViewById(R.id.item_parkingfind_tvAddress)).getText().toString());
        assertEquals("B2层电梯口", ((TextView) row.findViewById(R.id.item_parkingfind_tvRemark)).getText().toString());
    }

    /** A remind time that is not in the future is refused by the server (state 5) and nothing is saved. */
    @Test
    public void remindTimeNotInFutureIsRefused() {
        String session = JobRunner.signIn("13712009012");
        ParkingActivity parking = openParking(Robolectric.buildActivity(FindActivity.class).setup().get());
        // Keeping the current year leaves the remind time not after now, the case the server
        // refuses.
        pickRemindYear(parking, Calendar.getInstance().get(Calendar.YEAR));
        tap(parking.findViewById(R.id.RL_pf_parking_sure));
        JobRunner.waitFor(() -> "停车时间有误，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new MainHttpMethods().getApiService().getgetCarParkRecordList(session).toBlocking().first().content.size());
    }

    /** A refused remind time leaves the screen open: the user picks a later time and the record is saved. */
    @Test
    public void refusedRemindTimeCanBeCorrected() {
        String session = JobRunner.signIn("13712009013");
        ParkingActivity parking = openParking(Robolectric.buildActivity(FindActivity.class).setup().get());
        pickRemindYear(parking, Calendar.getInstance().get(Calendar.YEAR));
        tap(parking.findViewById(R.id.RL_pf_parking_sure));
        JobRunner.waitFor(() -> "停车时间有误，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen must stay open so the user can pick again.
        assertFalse(parking.isFinishing());

        // The same screen is reused: the wheel moves to next year and the second confirm saves
        // exactly one record.
        pickRemindYear(parking, Calendar.getInstance().get(Calendar.YEAR) + 1);
        tap(parking.findViewById(R.id.RL_pf_parking_sure));
        JobRunner.waitFor(() -> "停车记录已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(parking.isFinishing());
        assertEquals(1, new MainHttpMethods().getApiService().getgetCarParkRecordList(session).toBlocking().first().content.size());
    }

    /** The fix may arrive while the screen is paused (the permission dialog pauses it): the address is still filled. */
    @Test
    public void fixArrivingWhilePausedFillsTheAddress() {
        JobRunner.signIn("13712009014");
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        tap(find.findViewById(R.id.pf_ToParting));
        ActivityController<ParkingActivity> parking = Robolectric.buildActivity(ParkingActivity.class,
                shadowOf(find).getNextStartedActivity()).create().start().resume().pause();
        TextView address = parking.get().findViewById(R.id.TV_pf_parking_addr);
        JobRunner.waitFor(() -> address.getText().length() > 0);
        // Resuming afterwards must keep the address the paused screen received.
        parking.resume();
        assertEquals("福州市鼓楼区八一七北路88号东街口", address.getText().toString());
    }

    /** FindActivity's "park here" button opens ParkingActivity for a new record; the location fix fills the address. */
    private static ParkingActivity openParking(FindActivity find) {
        tap(find.findViewById(R.id.pf_ToParting));
        Intent open = shadowOf(find).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), open.getComponent().getClassName());
        // getInt returns 0 for a missing key, so only an explicit -1 passes this check.
        assertEquals(-1, open.getExtras().getInt("position"));
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class, open).setup().get();
        TextView address = parking.findViewById(R.id.TV_pf_parking_addr);
        // The address is empty until the fix arrives, so the wait holds the caller until it is
        // filled.
        JobRunner.waitFor(() -> address.getText().length() > 0);
        return parking;
    }

    /** Opens the remind-time picker, turns its year wheel to the year (as a scroll does) and confirms. */
    private static void pickRemindYear(ParkingActivity parking, int year) {
        tap(parking.findViewById(R.id.LL_pf_parking_select_remind));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstWheel(picker.getWindow().getDecorView());
        // The old value is read before setValue so the listener can be given both the old and the
        // new value.
        int from = wheel.getValue();
        wheel.setValue(year);
        // setValue does not notify the wheel's listener, so the listener the screen registered is
        // fetched from the shadow and called as a scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, year);
        // The positive button applies the choice; idling the main looper then runs whatever the
        // button posted.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The first wheel of the picker is the year. */
    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        // Depth-first, in child order: the first NumberPicker found wins, and a view that is no
        // ViewGroup skips the loop and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap as the user makes it: the bound click listeners ignore any tap until the previous one's post has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
