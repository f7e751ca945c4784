/*
 * Downloads one OSS object named by the bucket and key given to the constructor; all three methods
 * build their request from those shared fields. getObjectSample makes a blocking getObject call on
 * the calling thread and reads the returned stream to its end. The two async methods pass the
 * request to asyncGetObject and return at once; the stream is read inside onSuccess, which runs
 * when the SDK reports completion. The range method asks for bytes 0 to 99 only. None of the
 * methods returns the content or a status, and caught errors are at most printed.
 */
package cn.galberex.http.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;

import java.io.IOException;
import java.io.InputStream;

public class GetObject {
    private OSS oss;
    private String Bucket;
    private String Object;

    public GetObject(OSS oss, String Bucket, String Object) {
        this.oss = oss;
        this.Bucket = Bucket;
        this.Object = Object;
    }

    /**
     * 下载 Object
     */
    public void getObjectSample() {
        GetObjectRequest get = new GetObjectRequest(Bucket, Object);
        try {

            // Synchronous call: it either returns a result whose content can be read or throws
            // ClientException or ServiceException, so callers should run it off the UI thread.
            GetObjectResult getResult = oss.getObject(get);

            InputStream inputStream = getResult.getObjectContent();
            byte[] buffer = new byte[2048];
            // read returns -1 only at end of stream and may return fewer bytes than the buffer
            // holds, so a 5000-byte object needs at least three reads (2048, 2048, 904) before the
            // -1.
            while (inputStream.read(buffer) != -1) {
                // 仅读完数据，不作处理
            }
            getResult.getMetadata();
        } catch (ClientException clientException) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 通过 Get 异步下载的示例
     */
    public void asyncGetObjectSample() {
        GetObjectRequest get = new GetObjectRequest(Bucket, Object);

        // The callback runs later on an SDK thread; this method returns before any data arrives.
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                try {
                    while (inputStream.read(buffer) != -1) {
                        // 仅读完数据，不作处理
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });

    }

    /**
     * 异步下载项目内容（部分）
     */
    public void asyncGetObjectRangeSample() {
        GetObjectRequest get = new GetObjectRequest(Bucket, Object);

        // Both ends are inclusive, as in an HTTP Range header: 0 to 99 asks for the first 100
        // bytes, and a smaller object returns fewer.
        get.setRange(new Range(0, 99));

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                try {
                    while (inputStream.read(buffer) != -1) {
                        // 仅读完数据，不作处理
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });

    }
}
