/*
 * Completes a unit filing opened by a type-8 push. Submitting with only the text fields filled is
 * refused for the missing certificate picture. Three pictures are then picked from the album, an
 * SMS code is requested and typed, and the resubmit must turn the form into its read-only block
 * with a pending state. The stored record is read back through the API to check the ID number and
 * that a picture address was saved.
 */
package cn.galberex.module.illegalOrder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.http.IllegalApplyHttpMethods;
import cn.galberex.response.registerApply.RegisterMsgResponse;

/** Unit filing, opened from push type 8: fields, SMS code, three pictures from the album. */
@RunWith(RobolectricTestRunner.class)
public class RegisterApplyActivityTest {

    private static final String PHONE = "13714000021";

    /**
     * Idling the main looper before and after performClick runs both the work queued ahead of the
     * tap and the work the tap posts before the next check.
     */
    private static void click(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a picture slot, chooses the album and picks a picture there. */
    private static void pickPicture(Activity activity, int slot, File picture) {
        click(activity, slot);
        click(activity, R.id.registerApply_rlAlbum);
        // Choosing the album must start an ACTION_PICK Intent.
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The result is delivered as if the picker returned this file's Uri with RESULT_OK.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void unitFilingIsSentAndShownAsPending() throws Exception {
        String key = JobRunner.signIn(PHONE);
        Intent opened = JobRunner.push("{\"mt\":\"8\",\"content\":{\"message\":\"请完成单位登记备案\"}}");
        assertEquals(RegisterApplyActivity.class.getName(), opened.getComponent().getClassName());
        RegisterApplyActivity form = Robolectric.buildActivity(RegisterApplyActivity.class, opened).setup().get();
        // The editable block must be visible before typing; the read-only block replaces it after
        // success.
        JobRunner.waitFor(() -> form.findViewById(R.id.registerApply_llEditable).isShown());

        JobRunner.type(form, R.id.apply_etCompanyName, "示例物流有限公司");
        JobRunner.type(form, R.id.apply_etName, "林一");
        JobRunner.type(form, R.id.apply_etIDNum, "350102199001011234");
        // No picture has been picked yet, so submit stops at the unit certificate picture.
        click(form, R.id.registerApply_rlButtonSubmit);
        assertEquals("请上传单位证明函图片！", ShadowToast.getTextOfLatestToast());

        // A 40x30 blue PNG in the app's cache dir serves as the picked file for all three slots.
        File picture = new File(form.getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPicture(form, R.id.registerApply_ivCertificateProvided, picture);
        pickPicture(form, R.id.registerApply_ivIDNum, picture);
        pickPicture(form, R.id.registerApply_ivBusinessLicense, picture);

        JobRunner.type(form, R.id.registerApply_etPhone, PHONE);
        click(form, R.id.registerApply_rlGetCode);
        // Waits until the backend has recorded a code for this phone before typing it.
        JobRunner.waitFor(() -> JobRunner.backend().lastSmsCode(PHONE) != null);
        JobRunner.type(form, R.id.registerApply_etCode, JobRunner.backend().lastSmsCode(PHONE));
        click(form, R.id.registerApply_rlButtonSubmit);
        JobRunner.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the read-only block shows the pending state and the company name that was
        // typed.
        JobRunner.waitFor(() -> form.findViewById(R.id.registerApply_llNoEditable).isShown());
        assertEquals("待审核", ((TextView) form.findViewById(R.id.registerApply_tvState)).getText().toString());
        assertEquals("示例物流有限公司", ((TextView) form.findViewById(R.id.apply_tvCompanyName)).getText().toString());

        RegisterMsgResponse stored = new IllegalApplyHttpMethods().getIllegalApplyApiService().getRegisterMsg(key)
                .toBlocking().first();
        assertEquals("350102199001011234", stored.data.administrantNo);
        // A non-empty warrantPic shows that a picture address was stored with the filing.
        assertTrue(stored.data.warrantPic.length() > 0);
        // The re-register button stays hidden while the filing is pending.
        assertEquals(View.GONE, form.findViewById(R.id.registerApply_rlButtonReRegister).getVisibility());
    }
}
