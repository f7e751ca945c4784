package cn.galberex.module.share;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;

/**
 * J17: each share target takes its own branch when its app is missing: WeChat says so; Weibo and QQ hand the
 * request to their SDK, which fails without a word, so no share points are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void missingAppsTakeTheirOwnBranch() throws Exception {
        JobRunner.backend();
        JobRunner.backend();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Thread.sleep(300); // the SDKs register on a thread of their own
        share.findViewById(R.id.share_rlWeChat).performClick();
        assertEquals("请先安装微信后再分享！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        JobRunner.waitFor(() -> true);
        share.findViewById(R.id.share_rlWeChatFriend).performClick();
        assertEquals("请先安装微信后再分享！", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.share_rlSinaWeibo, R.id.share_rlQQ, R.id.share_rlQQFriend}) {
            ShadowToast.reset();
            JobRunner.waitFor(() -> true);
            share.findViewById(id).performClick();
            JobRunner.waitFor(() -> true);
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }
}
