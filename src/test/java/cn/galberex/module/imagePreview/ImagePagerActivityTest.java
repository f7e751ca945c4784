/*
 * Opens ImagePagerActivity with an explicit Intent holding the picture list, the start index and
 * whether the entries are web addresses. For web pictures it checks the page indicator, and that
 * saving writes exactly one non-empty PNG into the public Pictures directory. For local files it
 * checks that confirming delete on the second page records index 1 through Global and finishes the
 * screen. Web pictures are first PUT into the backend's storage so their addresses resolve.
 */
package cn.galberex.module.imagePreview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.utils.Global;
import cn.galberex.view.imagePreview.ImagePagerActivity;

/** Pictures are paged through; a web picture is saved to the album, a local one is deleted for the caller. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    /**
     * The extras give the picture list, the start index (0 opens the first picture) and whether
     * entries are web addresses or local paths.
     */
    private static ImagePagerActivity open(ArrayList<String> pictures, boolean isUrl) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_urlsOrPaths", pictures).putExtra("image_index", 0).putExtra("image_isURL", isUrl);
        return Robolectric.buildActivity(ImagePagerActivity.class, i).setup().get();
    }

    /** Puts a picture into the object storage the app uploads to, and returns its address. */
    private static String stored(String key) throws Exception {
        // A 40x30 RGB PNG is PUT to the backend URL plus "jtbao/" plus key. The upload must answer
        // 200, and the same address is returned for loading.
        HttpURLConnection c = (HttpURLConnection) new URL(JobRunner.backend().url() + "jtbao/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        assertEquals(200, c.getResponseCode());
        return JobRunner.backend().url() + "jtbao/" + key;
    }

    @Test
    public void pagesAndSavesAWebPicture() throws Exception {
        ImagePagerActivity a = open(new ArrayList<>(Arrays.asList(stored("j15/a.png"), stored("j15/b.png"))), true);
        TextView indicator = a.findViewById(R.id.indicator);
        // The indicator is current/total counted from 1: index 0 of two shows "1/2", and after
        // setCurrentItem(1) it shows "2/2".
        assertEquals("1/2", indicator.getText().toString());
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("2/2", indicator.getText().toString());

        a.findViewById(R.id.imagePager_rlSave).performClick();
        // Saving is asynchronous, so the test waits for the saved-to-album toast.
        JobRunner.waitFor(() -> "图片已保存在相册！".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file must be in the Pictures directory, with a .png name and non-zero
        // length.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    @Test
    public void deletingALocalPictureReturnsItsIndexToTheCaller() throws Exception {
        JobRunner.backend();
        // Two empty temp files serve as the local pictures; only their paths are passed.
        File one = File.createTempFile("j15", ".png");
        File two = File.createTempFile("j15", ".png");
        ImagePagerActivity a = open(new ArrayList<>(Arrays.asList(one.getPath(), two.getPath())), false);
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        a.findViewById(R.id.imagePager_rlDelete).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogConfirm_rlConfirm).performClick();
        shadowOf(getMainLooper()).idle();
        // Deleting at page index 1 records deleteNum 1 for the caller and finishes the pager.
        assertEquals(1, Global.getDeleteNum(a));
        assertTrue(a.isFinishing());
    }
}
