package cn.galberex.http.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galberex.JobRunner;
import cn.galberex.module.illegalOrder.ApplyShouldKnowActivity;

/** A picture uploaded with the app's PutObject over a screen's getOss() client is stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class PutObjectTest {

    @Test
    public void uploadedFileReadsBack() throws Exception {
        JobRunner.backend();
        OSS oss = Robolectric.buildActivity(ApplyShouldKnowActivity.class).setup().get().getOss();
        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = "picture bytes of x".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        String[] outcome = new String[1];
        new PutObject(oss, "jtbao", "avatar/x.png", file.getPath()).setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
            @Override
            public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                outcome[0] = "stored " + result.getStatusCode();
            }

            @Override
            public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                outcome[0] = "failed " + clientException + " " + serviceException;
            }
        }).asyncPutObjectFromLocalFile();
        JobRunner.waitFor(() -> outcome[0] != null);

        assertEquals("stored 200", outcome[0]);
        try (InputStream in = oss.getObject(new GetObjectRequest("jtbao", "avatar/x.png")).getObjectContent()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        try (InputStream in = new URL(System.getProperty("app.oss.endpoint") + "/jtbao/avatar/x.png").openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
