package cn.galberex.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.stubserver.Backend;
import cn.galberex.utils.AccessTokenKeeper;

/**
 * each share target takes its own branch: WeChat, missing, says so; Weibo, QQ and Qzone take the share and
 * report it complete, and each completed share earns the user a share point (integralShare); Weibo's token is kept
 * for the next share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void eachTargetTakesItsOwnBranch() throws Exception {
        JobRunner.signIn("13717000001");
        Backend backend = JobRunner.backend();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Thread.sleep(300); // the SDKs register on a thread of their own
        share.findViewById(R.id.share_rlWeChat).performClick();
        assertEquals("请先安装微信后再分享！", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion reads the WeChat-friend toast and not the one left over from
        // the first press.
        ShadowToast.reset();
        JobRunner.waitFor(() -> true);
        share.findViewById(R.id.share_rlWeChatFriend).performClick();
        assertEquals("请先安装微信后再分享！", ShadowToast.getTextOfLatestToast());
        // Refused WeChat shares earn no points.
        assertEquals(0, points(backend, "13717000001"));
        int[] targets = {R.id.share_rlSinaWeibo, R.id.share_rlQQ, R.id.share_rlQQFriend};
        for (int i = 0; i < targets.length; i++) {
            // Captured by the lambda, so it is a fresh local; points reach 1, 2, then 3 after each
            // target.
            int earned = i + 1;
            JobRunner.press(share.findViewById(targets[i]));
            JobRunner.waitFor(() -> points(backend, "13717000001") == earned);
        }
        // The Weibo share left its token stored for the next share.
        assertTrue(AccessTokenKeeper.readAccessToken(share).getToken().startsWith("token-"));
    }

    /** The share points the backend holds for the phone. */
    @SuppressWarnings("unchecked")
    private static int points(Backend backend, String phone) {
        try {
            // The backend keeps its counters private, so they are read by reflection.
            Field counters = Backend.class.getDeclaredField("counters");
            counters.setAccessible(true);
            synchronized (backend) {
                // Key "points|" plus the phone; 0 when the user has not earned any yet.
                return ((Map<String, Integer>) counters.get(backend)).getOrDefault("points|" + phone, 0);
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
