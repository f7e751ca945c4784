/*
 * Tests the 我的 hub in two states. Signed in, it reaches UserCenterActivity through the home
 * screen's button and checks the cache-size label against files the test writes into the image and
 * APK cache folders. It then follows four items to their screens and clears the cache. Signed out,
 * tapping the avatar or my-car item toasts a login request and opens LoginActivity, each with its
 * own LOGIN_GO_WHERE value.
 */
package cn.galberex.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.userCenter.UserCenterActivity;
import cn.galberex.module.mycar.MyCarActivity;
import cn.galberex.module.share.ShareActivity;
import cn.galberex.module.userinfo.UserInfoActivity;
import cn.galberex.utils.Constants;
import cn.galberex.utils.DataCleanManager;
import cn.galberex.view.slidingmenu.about.AboutInfoActivity;

/** The "我的" hub opens its items (login first where needed) and clears the cache. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @org.junit.Before
    public void setUp() throws ReflectiveOperationException {
        JobRunner.backend();
    }

    private static UserCenterActivity openFromHome() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.root_ibtnMy).performClick();
        // The hub is built from the intent the home button starts.
        Intent next = shadowOf(root).getNextStartedActivity();
        return Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
    }

    @Test
    public void signedInOpensItemsAndClearsCache() throws IOException {
        JobRunner.backend();
        RootActivityTest.signIn(RuntimeEnvironment.getApplication(), "13708000011");
        // the cache folders outlive a test: start from what this test writes
        DataCleanManager.cleanCustomCache(Constants.IMAGE_CACHE_PATH);
        DataCleanManager.cleanCustomCache(Constants.APK_PATH);
        File image = new File(Constants.IMAGE_CACHE_PATH, "a.jpg");
        File apk = new File(Constants.APK_PATH, "b.apk");
        for (File f : new File[]{image, apk}) {
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is 2048 × 1024 bytes, 2 MiB of zeros, and its parent folder is created
                // first in case it does not exist.
                out.write(new byte[2048 * 1024]);
            }
        }
        UserCenterActivity hub = openFromHome();
        TextView size = hub.findViewById(R.id.slideMenu_tvCleanSize);
        // Two 2 MiB files make 4 MiB, which the hub labels 4.00 M.
        assertEquals("4.00 M", size.getText().toString());
        // The nickname label shows the phone that signed in.
        assertEquals("13708000011", ((TextView) hub.findViewById(R.id.slideMenu_tvNickName)).getText().toString());

        // JobRunner.press taps an item and returns the intent it started.
        assertEquals(UserInfoActivity.class.getName(), JobRunner.press(hub, R.id.slideMenu_llAvatar).getComponent().getClassName());
        assertEquals(MyCarActivity.class.getName(), JobRunner.press(hub, R.id.slideMenu_llMyCar).getComponent().getClassName());
        assertEquals(ShareActivity.class.getName(), JobRunner.press(hub, R.id.slideMenu_llShare).getComponent().getClassName());
        assertEquals(AboutInfoActivity.class.getName(), JobRunner.press(hub, R.id.slideMenu_llAbout).getComponent().getClassName());

        JobRunner.press(hub, R.id.slideMenu_llClear);
        // Clearing is asynchronous, so the done toast is awaited before the label and files are
        // checked.
        JobRunner.waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        // With both folders emptied, the label reads 0.0 K and neither written file remains.
        assertEquals("0.0 K", size.getText().toString());
        assertFalse(image.exists());
        assertFalse(apk.exists());
    }

    @Test
    public void signedOutAsksToLoginFirst() {
        JobRunner.backend();
        // No sign-in in this case, so the hub opens without a session.
        UserCenterActivity hub = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Intent login = JobRunner.press(hub, R.id.slideMenu_llAvatar);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("LOGIN_GO_WHERE", -1));
        // Each protected item passes its own value: avatar 0, my car 3.
        assertEquals(3, JobRunner.press(hub, R.id.slideMenu_llMyCar).getIntExtra("LOGIN_GO_WHERE", -1));
    }
}
