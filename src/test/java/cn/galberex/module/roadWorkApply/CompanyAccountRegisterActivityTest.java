/*
 * Tests company account registration for road work. open() reaches the register screen through the
 * login screen's button and builds it from that intent. pick() fills one photo slot by answering
 * the album request with a freshly written PNG, and toast() waits for a given toast. The main test
 * fills every field and three photos and asks for an SMS code twice, the second time being
 * refused. It then submits with the code read from the backend, reopens the screen to see the
 * read-only filing in its pending state, and confirms through getUnitAccountInfo that each photo
 * URL answers HTTP 200. The second test submits with only a name and expects the credit-code
 * toast.
 */
package cn.galberex.module.roadWorkApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.response.UnitAccountInfoResponse;

/** Register a road-work company account (SMS code, the unit's fields, three photos to storage). */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountRegisterActivityTest {

    @Test
    public void registersCompanyWithPhotosAndShowsItPendingReview() throws IOException {
        JobRunner.backend();
        // The session is kept for the getUnitAccountInfo call at the end.
        String session = JobRunner.signIn(RuntimeEnvironment.getApplication(), "13713008001", "pw1313");
        CompanyAccountRegisterActivity reg = open();
        // Waits for the editable form to become visible before typing into it.
        JobRunner.waitFor(() -> reg.findViewById(R.id.CAR_llEditable).getVisibility() == View.VISIBLE);

        JobRunner.type(reg, R.id.CAR_etCompanyName, "榕城管网工程公司");
        JobRunner.type(reg, R.id.CAR_etDaiMa, "91350100MA13713X1");
        JobRunner.type(reg, R.id.CAR_etCompanyAddress, "台江区工业路1号");
        JobRunner.type(reg, R.id.CAR_etLawAdminName, "陈立");
        JobRunner.type(reg, R.id.CAR_etLawAdminPhone, "13713008002");
        JobRunner.type(reg, R.id.CAR_etCompanyPhone, "0591-87000000");
        JobRunner.type(reg, R.id.CAR_etAccountAdminName, "林文");
        JobRunner.type(reg, R.id.CAR_etPhone, "13713008003");
        pick(reg, R.id.CAR_ivBusinessLicense);
        pick(reg, R.id.CAR_ivIDCardAvatar);
        pick(reg, R.id.CAR_ivIDCardEmblem);
        // The third slot's delete control becomes visible once its photo is set, confirming the
        // pick reached the screen.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.CAR_rlIDCardEmblemDelete).getVisibility());

        JobRunner.press(reg.findViewById(R.id.CAR_tvGetCode));
        toast("验证码已发送，请注意查收短信");
        // A second press straight after the first must be refused with a message ending
        // "秒后才能再次获取验证码！", the seconds left still to wait.
        JobRunner.press(reg.findViewById(R.id.CAR_tvGetCode));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("秒后才能再次获取验证码！"));
        // The code is read from the backend for the account-admin phone typed above, not for the
        // signed-in phone.
        JobRunner.type(reg, R.id.CAR_etCode, JobRunner.backend().lastSmsCode("13713008003"));
        JobRunner.press(reg.findViewById(R.id.CAR_rlButtonSubmit));
        // Success is detected by the screen finishing; only then is the latest toast expected to
        // read "成功".
        JobRunner.waitFor(reg::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // opened again, the screen shows the filing read-only with its review state
        CompanyAccountRegisterActivity again = open();
        TextView state = again.findViewById(R.id.CAR_tvState);
        JobRunner.waitFor(() -> !state.getText().toString().isEmpty());
        assertEquals("待审核", state.getText().toString());
        assertEquals("91350100MA13713X1", ((TextView) again.findViewById(R.id.CAR_tvDaiMa)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.CAR_rlButtonReRegister).getVisibility());

        UnitAccountInfoResponse info = new MainHttpMethods().getApiService().getUnitAccountInfo(session).toBlocking().first();
        assertEquals("13713008003", info.data.accountManagerPhone);
        // Each of the three stored photo URLs is fetched; a 200 reply shows the upload reached
        // storage.
        for (String src : new String[]{info.data.businessLicenseSrc, info.data.representativeFrontSrc, info.data.representativeBackSrc}) {
            assertEquals(200, ((HttpURLConnection) new URL(src).openConnection()).getResponseCode());
        }
    }

    @Test
    public void submitWithoutCreditCodeIsRefused() {
        JobRunner.backend();
        JobRunner.signIn(RuntimeEnvironment.getApplication(), "13713008004", "pw1313");
        CompanyAccountRegisterActivity reg = open();
        JobRunner.waitFor(() -> reg.findViewById(R.id.CAR_llEditable).getVisibility() == View.VISIBLE);
        JobRunner.type(reg, R.id.CAR_etCompanyName, "榕城管网工程公司");
        JobRunner.press(reg.findViewById(R.id.CAR_rlButtonSubmit));
        // Read right after the press: with the credit code empty, the submit is refused before any
        // request.
        assertEquals("请输入统一社会信用代码！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Goes through RoadWorkApplyLoginActivity, asserts that its register button starts
     * CompanyAccountRegisterActivity, then builds that screen from the captured intent so it
     * receives the same extras.
     */
    private static CompanyAccountRegisterActivity open() {
        RoadWorkApplyLoginActivity login = Robolectric.buildActivity(RoadWorkApplyLoginActivity.class).setup().get();
        JobRunner.press(login.findViewById(R.id.roadWOrkApply_rlCompanyAccountRegister));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CompanyAccountRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CompanyAccountRegisterActivity.class, next).setup().get();
    }

    /**
     * Pressing the slot and then the album option starts an activity for result; that request is
     * answered with RESULT_OK and the Uri of a 40 by 30 PNG written to the cache dir. nanoTime in
     * the name keeps the three files of one test distinct.
     */
    private static void pick(Activity a, int slot) throws IOException {
        JobRunner.press(a.findViewById(slot));
        JobRunner.press(a.findViewById(R.id.CAR_rlAlbumTransparent));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Waits for the toast; on time-out says which toast the user saw instead. */
    private static void toast(String text) {
        try {
            JobRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Repeats the comparison after a time-out so the failure shows the expected text
            // beside the toast actually shown.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }
}
