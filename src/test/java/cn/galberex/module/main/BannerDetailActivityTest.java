/*
 * Exercises BannerDetailActivity with a fixed link. The page must load that URL, and the object
 * registered under JTBaoAndroid is called to set the title, open the image pager and report an
 * expired session. The function button toggles the share sheet, whose copy and WeChat items are
 * tapped. The title set through the bridge is what the copied text starts with, so that call has
 * to come before the copy. A second case opens the screen with an empty link and expects an error
 * toast and a finish.
 */
package cn.galberex.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.bannerDetail.BannerDetailActivity;
import cn.galberex.module.main.bannerDetail.JavaScriptInterface;
import cn.galberex.view.imagePreview.ImagePagerActivity;

/** A banner's page loads in the WebView; the JTBaoAndroid bridge and the share sheet act on it. */
@RunWith(RobolectricTestRunner.class)
public class BannerDetailActivityTest {

    private static final String LINK = "https://www.example.org/banner/online-service.html";

    @org.junit.Before
    public void setUp() throws ReflectiveOperationException {
        JobRunner.backend();
    }

    private static void click(BannerDetailActivity detail, int id) {
        // Runs work still queued on the main looper before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(id).performClick();
    }

    @Test
    public void loadsLinkAndServesBridgeAndShareSheet() {
        JobRunner.backend();
        Intent tap = new Intent().putExtra("LinkUrl", LINK);
        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, tap).setup().get();
        WebView web = detail.findViewById(R.id.bannerDetail_wv);
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());

        // The bridge is fetched from the WebView's shadow and called from Java, as page script
        // would call it.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("JTBaoAndroid");
        bridge.setTitle("网上服务大厅");
        // Two comma-separated URLs with index 1: the pager gets a two-item list and opens at the
        // second image.
        bridge.showBigPic("https://cdn.example.org/a.jpg,https://cdn.example.org/b.jpg", 1);
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(2, big.getStringArrayListExtra("image_urlsOrPaths").size());
        assertEquals(1, big.getIntExtra("image_index", -1));

        View sheet = detail.findViewById(R.id.bannerDetail_rlShareBlock);
        click(detail, R.id.bannerDetail_rlFunction);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        click(detail, R.id.bannerDetail_llShareCopyUrl);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title set through the bridge, a full-width colon, then the link,
        // and copying also hides the sheet.
        assertEquals("网上服务大厅：" + LINK, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.GONE, sheet.getVisibility());

        click(detail, R.id.bannerDetail_rlFunction);
        click(detail, R.id.bannerDetail_llShareWeChatCircle);
        // WeChat is not installed in the test environment, so sharing to it answers with the
        // install toast.
        assertEquals("请先安装微信后再分享！", ShadowToast.getTextOfLatestToast());

        // An expired-session report toasts, opens login with LOGIN_GO_WHERE 1 and finishes the
        // detail screen.
        bridge.sessionKeyInvalid();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("LOGIN_GO_WHERE", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void missingLinkClosesWithError() {
        // An empty LinkUrl counts as missing: the screen toasts the internal-error text and
        // finishes during setup.
        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, new Intent().putExtra("LinkUrl", "")).setup().get();
        assertEquals("应用内部错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
