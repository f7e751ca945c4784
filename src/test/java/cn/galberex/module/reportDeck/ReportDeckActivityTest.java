/*
 * Tests the fake-plate report screen three ways. A full report with province, plate kind, photo,
 * plate and text is accepted, the screen finishes, and the photo is found in object storage. A
 * report made without location permissions is still accepted, and a five-character plate is
 * refused with a toast. open() prepares the backend, signs in, grants location and phone-state
 * permissions and builds the screen. tap() clicks and then idles the main looper so posted UI work
 * has run before the next assertion.
 */
package cn.galberex.module.reportDeck;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.waterlogging.WaterloggingActivityTest;

/** A fake plate report (province, plate, plate kind, text, a photo) uploads the photo, then reportFalseCarNumber. */
@RunWith(RobolectricTestRunner.class)
public class ReportDeckActivityTest {

    /**
     * Permissions are granted before the activity is built, so the screen finds them already
     * granted when it starts; the looper is idled to let start-up work finish.
     */
    private static ReportDeckActivity open(String phone) {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "pw123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ReportDeckActivity deck = Robolectric.buildActivity(ReportDeckActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return deck;
    }

    /**
     * Clicks the view with this id and runs everything the click posted to the main looper.
     */
    private static void tap(ReportDeckActivity deck, int id) {
        deck.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void fakePlateReportIsSent() throws Exception {
        ReportDeckActivity deck = open("13710008031");
        tap(deck, R.id.reportDeck_llCarProvinceChoose);
        assertEquals(View.VISIBLE, deck.findViewById(R.id.reportDeck_rlProvinceChoose).getVisibility());
        RecyclerView provinces = deck.findViewById(R.id.reportDeck_recyclerView);
        // getChildAt counts laid-out child views, not adapter positions; the child at index 1 is
        // expected to set the province text to "粤" and close the chooser.
        provinces.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("粤", ((TextView) deck.findViewById(R.id.reportDeck_tvCarProvince)).getText().toString());
        assertEquals(View.GONE, deck.findViewById(R.id.reportDeck_rlProvinceChoose).getVisibility());

        tap(deck, R.id.reportDeck_rlCarTypeChoose);
        // Picking the second option in the car-type chooser must show the ReportDeck_BigCar string
        // as the car type.
        tap(deck, R.id.reportDeck_rlSelectColorSecond);
        assertEquals(deck.getString(R.string.ReportDeck_BigCar), ((TextView) deck.findViewById(R.id.reportDeck_tvCarType)).getText().toString());

        WaterloggingActivityTest.pickPhoto(deck, deck.findViewById(R.id.reportDeck_ivFirst));
        // Tapping the filled photo slot starts an activity whose intent lists the image under
        // image_urlsOrPaths; the first path's file name is the object key checked in storage at
        // the end.
        tap(deck, R.id.reportDeck_ivFirst);
        String photo = shadowOf(deck).getNextStartedActivity().getStringArrayListExtra("image_urlsOrPaths").get(0);
        ((EditText) deck.findViewById(R.id.reportDeck_etCarNum)).setText("b12345");
        ((EditText) deck.findViewById(R.id.reportDeck_etInfo)).setText("同一车牌出现在两辆车上");
        tap(deck, R.id.reportDeck_rlSubmit);
        // Any toast ends the wait; the assertion then requires the success text, and the screen
        // must be finishing.
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(deck.getString(R.string.ReportDeck_CommitSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(deck.isFinishing());
        // the report's picture is in storage under deck/<file name>
        assertTrue(deck.getOss().doesObjectExist("jtbao", "deck/" + new File(photo).getName()));
    }

    /** Location not allowed, so no fix arrives: the report is still sent, without coordinates. */
    @Test
    public void reportWithoutLocationFixIsSent() throws Exception {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13710008033", "pw123456");
        // Built directly instead of through open(), so no location permission is granted here.
        ReportDeckActivity deck = Robolectric.buildActivity(ReportDeckActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        WaterloggingActivityTest.pickPhoto(deck, deck.findViewById(R.id.reportDeck_ivFirst));
        ((EditText) deck.findViewById(R.id.reportDeck_etCarNum)).setText("b12345");
        ((EditText) deck.findViewById(R.id.reportDeck_etInfo)).setText("同一车牌出现在两辆车上");
        tap(deck, R.id.reportDeck_rlSubmit);
        JobRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(deck.getString(R.string.ReportDeck_CommitSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPlateIsRefused() {
        // "b12345" is accepted in the other tests, while "b1234" is one character shorter.
        ReportDeckActivity deck = open("13710008032");
        ((EditText) deck.findViewById(R.id.reportDeck_etCarNum)).setText("b1234");
        ((EditText) deck.findViewById(R.id.reportDeck_etInfo)).setText("套牌");
        tap(deck, R.id.reportDeck_rlSubmit);
        // Read immediately after the tap with no waitFor, so the refusal toast is shown during the
        // click without any network round trip, and the screen stays open.
        assertEquals("车牌号位数有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(deck.isFinishing());
    }
}
