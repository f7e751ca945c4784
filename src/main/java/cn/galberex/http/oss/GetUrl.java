/*
 * Builds download URLs for one fixed bucket and key: a signed URL valid for 300 seconds, or an
 * unsigned public-read URL. Both methods return the empty string rather than null when signing
 * throws or yields null.
 */
package cn.galberex.http.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;

public class GetUrl {
    private OSS oss;
    private String bucket;
    private String object;

    public GetUrl(OSS oss, String bucket, String object) {
        this.oss = oss;
        this.bucket = bucket;
        this.object = object;
    }

    /**
     * 用户临时访问
     */
    public String constrainedURL() {
        String url = "";
        // 带过期时间的url
// expire time 300 second
        try {
            // The expiry is in seconds, 5 * 60 = 300, counted from when the URL is signed.
            url = oss.presignConstrainedObjectURL(bucket, object, 5 * 60);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        if (url != null) return url;
        return "";
    }

    /**
     * 构建公共读的url
     */
    public String publicURL() {
        String url = "";
        try {
            // Uses the bucket and key passed to the constructor.
            url = oss.presignPublicObjectURL(bucket, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url != null) return url;
        return "";
    }
}
