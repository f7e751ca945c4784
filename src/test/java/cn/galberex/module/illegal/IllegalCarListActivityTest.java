/*
 * Binds cars for the violation query through IllegalAddCarActivity and reads the address the query
 * screen's WebView loaded. Binding one car must both store it on the backend and open the query
 * page. Reopening the car list and tapping the stored row must load the same address. The second
 * test checks that a missing engine number is refused with a toast.
 */
package cn.galberex.module.illegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.main.RootActivityTest;
import cn.galberex.module.mycar.MyCarActivityTest;

/** A car bound for the violation query goes, plate, frame and engine numbers, into the query page's URL. */
@RunWith(RobolectricTestRunner.class)
public class IllegalCarListActivityTest {

    @org.junit.Before
    public void setUp() throws ReflectiveOperationException {
        JobRunner.backend();
    }

    private static IllegalAddCarActivity addCar(ActivityController<IllegalCarListActivity> list, String plate, String frame, String engine) {
        // The add screen is built from the intent returned by pressing the list's add button.
        IllegalAddCarActivity add = Robolectric.buildActivity(IllegalAddCarActivity.class, JobRunner.press(list.get(), R.id.illegalCarList_rlAddCar)).setup().get();
        ((EditText) add.findViewById(R.id.illegalAddCar_etCarNo)).setText(plate);
        ((EditText) add.findViewById(R.id.illegalAddCar_etFrameNo)).setText(frame);
        ((EditText) add.findViewById(R.id.illegalAddCar_etEngineNum)).setText(engine);
        // The toast is cleared before binding so a toast checked afterwards comes from this
        // attempt.
        ShadowToast.reset();
        JobRunner.press(add, R.id.illegalAddCar_btBinding);
        return add;
    }

    private static String loadedUrl(Intent query) {
        IllegalActivity page = Robolectric.buildActivity(IllegalActivity.class, query).setup().get();
        // The query screen is built from the given intent, and the WebView's last loaded URL is
        // what the tests compare.
        return shadowOf((WebView) page.findViewById(R.id.illegal_wv)).getLastLoadedUrl();
    }

    @Test
    public void boundCarGoesIntoTheQueryUrl() {
        JobRunner.backend();
        // The phone number signed in here appears in the query URL as both user_id and tel.
        String key = RootActivityTest.signIn(RuntimeEnvironment.getApplication(), "13708000031");
        ActivityController<IllegalCarListActivity> list = Robolectric.buildActivity(IllegalCarListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.illegalCarList_recyclerView);
        JobRunner.waitFor(() -> rows.getAdapter() != null);
        // A new user starts with no bound cars.
        assertEquals(0, rows.getAdapter().getItemCount());

        // The plate is typed in lower case without a prefix; the URL and the backend record both
        // hold it as "浙B88888".
        IllegalAddCarActivity add = addCar(list, "b88888", "654321", "1357");
        JobRunner.waitFor(() -> "车辆绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        String url = loadedUrl(shadowOf(add).getNextStartedActivity());
        assertTrue(url, url.startsWith("https://wap.cx580.com/illegal?user_from=JTB2017&user_id=13708000031&tel=13708000031"
                + "&carnumber=浙B88888&carcode=654321&cardrive=1357&token="));
        assertEquals("浙B88888", new MainHttpMethods().getApiService().getCarInfo(key).toBlocking().first().content.get(0).hphm);

        // Pause and resume make the list reload, so the bound car appears as its one row.
        list.pause().resume();
        JobRunner.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        MyCarActivityTest.itemAt(rows, 0).performClick();
        // Opening the car from the list must load exactly the URL produced at binding.
        assertEquals(url, loadedUrl(shadowOf(list.get()).getNextStartedActivity()));
    }

    @Test
    public void engineNumberIsRequired() {
        JobRunner.backend();
        ActivityController<IllegalCarListActivity> list = Robolectric.buildActivity(IllegalCarListActivity.class).setup();
        addCar(list, "B88888", "654321", "");
        assertEquals("请输入发动机号后四位", ShadowToast.getTextOfLatestToast());
    }
}
