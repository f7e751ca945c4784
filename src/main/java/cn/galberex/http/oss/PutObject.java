/*
 * Runs one asynchronous upload of a local file to a bucket and object key that are fixed when the
 * object is built. asyncPutObjectFromLocalFile hands a request to the OSS client. The SDK's
 * callback then moves the result onto the main looper before the listener sees it. With no
 * listener set, the outcome is dropped.
 */
package cn.galberex.http.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to a single OSS bucket and object key; the listener is called on the
 * main thread, since the callers update the screen from it.
 */
public class PutObject {
    private OSS oss;
    private String Bucket;
    private String Object;
    private String uploadFilePath;
    private OnAsyncPutObjectListener onAsyncPutObjectListener;
    /**
     * Built on the main looper, so both listener methods run on the main thread, whatever thread
     * the SDK calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PutObject(OSS oss, String Bucket, String Object, String uploadFilePath) {
        this.oss = oss;
        this.Bucket = Bucket;
        this.Object = Object;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Returns this so the call can be chained. The listener is read only when the result is
     * posted, so it can also be set after the upload has started.
     */
    public PutObject setOnPutObjectListener(OnAsyncPutObjectListener onAsyncPutObjectListener) {
        this.onAsyncPutObjectListener = onAsyncPutObjectListener;
        return this;
    }

    /**
     * 从本地文件异步上传
     */
    public void asyncPutObjectFromLocalFile() {
        // A new request is built from the stored values on each call, so calling twice starts two
        // uploads of the same file to the same key.
        PutObjectRequest put = new PutObjectRequest(Bucket, Object, uploadFilePath);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                // 请求成功
                handler.post(() -> {
                    // Null-checked at delivery time, so a listener removed or never set turns the
                    // result into a no-op.
                    if (onAsyncPutObjectListener != null)
                        onAsyncPutObjectListener.onPutSuccess(request, result);
                });
            }

            // clientExcepion covers local failures and serviceException covers replies from the
            // server; either may be null. The stack trace is printed on the SDK thread before the
            // result is posted.
            @Override
            public void onFailure(final PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                handler.post(() -> {
                    if (onAsyncPutObjectListener != null)
                        onAsyncPutObjectListener.onPutObjectFail(request, clientExcepion, serviceException);
                });
            }
        });
    }

    /**
     * Both methods are called on the main thread, and exactly one of them is called for each
     * upload.
     */
    public interface OnAsyncPutObjectListener {
        void onPutSuccess(PutObjectRequest request, PutObjectResult result);

        void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
