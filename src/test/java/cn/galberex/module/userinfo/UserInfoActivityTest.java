/*
 * Tests of the user-info screen against the backend. `open` signs a phone in, opens
 * UserCenterActivity, taps its avatar and builds UserInfoActivity from the intent that tap
 * started, so any extras carry over. Dialog steps go through `clickInDialog`, which idles the main
 * looper after each tap. Results are checked twice: in the values Global stores locally, and on
 * the server through blocking calls on `api()`. Each test uses its own phone number.
 */
package cn.galberex.module.userinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.AccountInfo;
import cn.galberex.http.MainApiService;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.MD5;

/**
 * Edit profile (avatar picked from the album, nickname and gender),
 * log out, delete account: all from the user-info screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** Signs the phone in and opens the user-info screen from the "我的" avatar. */
    private static UserInfoActivity open(String phone) {
        // Every account opened here uses the same password, "secret1". The deletion test logs in
        // again with it.
        JobRunner.signIn(RuntimeEnvironment.getApplication(), phone, "secret1");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.slideMenu_llAvatar).performClick();
        // The started intent comes from the avatar click. If the click started nothing,
        // getNextStartedActivity would give null here.
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
    }

    /** Clicks a view in the dialog the screen shows last. */
    private static void clickInDialog(int id) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(id).performClick();
        // Runs the work the tap posted to the main thread, so the next dialog or toast exists when
        // the caller looks for it.
        shadowOf(getMainLooper()).idle();
    }

    private static MainApiService api() {
        // A new MainHttpMethods per call. Callers block on the first emitted response with
        // toBlocking().first().
        return new MainHttpMethods().getApiService();
    }

    @Test
    public void editNicknameAndGender() throws Exception {
        UserInfoActivity info = open("13707000701");
        // The session key is read before any change, then used to query the server account.
        String key = Global.getSessionKey(info);

        info.findViewById(R.id.userInfo_ivAvatar).performClick();
        // Chooses the album in the avatar dialog; the screen then starts a picker intent, answered
        // on the next lines.
        clickInDialog(R.id.Album);
        File picture = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x30 PNG written to the cache directory stands in for the photo picked from the
            // album.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's Uri as the result of the intent the Album choice started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits until the locally stored avatar path ends in ".png", meaning the upload step has
        // finished.
        JobRunner.waitFor(() -> Global.getUserAvatarUrl(info).endsWith(".png"));
        try (InputStream uploaded = new URL(api().getAccountInfo(key).toBlocking().first().content.iconURL).openStream()) {
            // The server's iconURL must serve exactly the bytes of the locally stored avatar file.
            assertArrayEquals(Files.readAllBytes(new File(Global.getUserAvatarUrl(info)).toPath()), uploaded.readAllBytes());
        }

        info.findViewById(R.id.userInfo_rlSetNickname).performClick();
        ((EditText) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()
                .findViewById(R.id.dialogSetNickName_etNickname)).setText("  老王 ");
        clickInDialog(R.id.dialogSetNickname_rlSave);
        TextView nickname = info.findViewById(R.id.userInfo_tvNickname);
        JobRunner.waitFor(() -> nickname.getText().toString().equals("老王"));
        assertEquals(info.getString(R.string.UpdataUserInfoSuccess), ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.userInfo_rlSetGender).performClick();
        clickInDialog(R.id.dialogSetGender_llFemaleSelect);
        // Female is chosen before save. Gender value 2 is what the server and Global hold
        // afterwards.
        clickInDialog(R.id.dialogSetGender_rlSave);
        TextView gender = info.findViewById(R.id.userInfo_tvGender);
        JobRunner.waitFor(() -> gender.getText().toString().equals(info.getString(R.string.UserInfo_Female)));

        AccountInfo stored = api().getAccountInfo(key).toBlocking().first().content;
        assertEquals("老王", stored.account_name);
        assertEquals(2, stored.gender);
        assertEquals("老王", Global.getUserNickname(info));
        assertEquals(2, Global.getUserGender(info));
    }

    @Test
    public void emptyNicknameIsRefused() {
        UserInfoActivity info = open("13707000702");
        info.findViewById(R.id.userInfo_rlSetNickname).performClick();
        ((EditText) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()
                .findViewById(R.id.dialogSetNickName_etNickname)).setText("  ");
        clickInDialog(R.id.dialogSetNickname_rlSave);
        assertEquals(info.getString(R.string.UserInfo_NicknameIsNotAllowToBeEmpty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        UserInfoActivity info = open("13707000801");
        String key = Global.getSessionKey(info);
        info.findViewById(R.id.userInfo_rlQuitAccount).performClick();
        // Shows the confirm dialog that the quit click posted, before a view inside it is clicked.
        shadowOf(getMainLooper()).idle();
        clickInDialog(R.id.dialogConfirm_rlConfirm);
        JobRunner.waitFor(info::isFinishing);

        assertEquals(info.getString(R.string.UserInfo_LogoutSuccess), ShadowToast.getTextOfLatestToast());
        // Logout empties the stored session key and account.
        assertEquals("", Global.getSessionKey(info));
        assertEquals("", Global.getUserAccount(info));
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with LOGIN_GO_WHERE set to 1.
        assertEquals(1, login.getExtras().getInt("LOGIN_GO_WHERE"));
        // The server answers the old key with state "sessionKey无效", so the session was ended on
        // the server too.
        assertEquals("sessionKey无效", api().getAccountInfo(key).toBlocking().first().state);
    }

    @Test
    public void deleteAccountThenPhoneCannotLogIn() {
        UserInfoActivity info = open("13707000901");
        info.findViewById(R.id.userInfo_rlUserCancel).performClick();
        shadowOf(getMainLooper()).idle();
        // In this confirm dialog, the rlCancel view is the one that carries out the deletion, as
        // the toast below shows.
        clickInDialog(R.id.dialogConfirm_rlCancel);
        JobRunner.waitFor(info::isFinishing);

        assertEquals("用户注销成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", Global.getSessionKey(info));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the deleted phone and its password now returns state "1".
        assertEquals("1", api().getLogin("13707000901", MD5.getKeyedDigest("secret1", ""), "", "1", "1").toBlocking().first().state);
    }
}
