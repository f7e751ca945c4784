/*
 * Computes MD5 over a message followed by a key, with one version for raw bytes and one for UTF-8
 * strings that returns lowercase hex.
 */
package cn.galberex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {


    /**
     * 计算 message 在前、key 在后的 MD5 摘要
     */
    public static byte[] getKeyedDigest(byte[] message, byte[] key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message);
            // digest(key) feeds the key after the message, so the hash equals MD5 of the message
            // bytes and then the key bytes.
            return md.digest(key);
        } catch (NoSuchAlgorithmException e) {
            // Null only when the platform offers no MD5 provider.
            return null;
        }
    }

    /**
     * 计算 strSrc 在前、key 在后的 MD5 摘要，返回十六进制字符串
     */
    public static String getKeyedDigest(String strSrc, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes("UTF8"));

            StringBuilder builder = new StringBuilder();
            byte[] result = md.digest(key.getBytes("UTF8"));
            for (byte r : result) {
                // OR-ing with 0xFFFFFF00 always gives eight hex digits, and substring(6) keeps the
                // last two; for 0x0A, "ffffff0a" becomes "0a", so the result is 32 characters.
                builder.append(Integer.toHexString((r & 0xFF) | 0xFFFFFF00).substring(6));
            }
            return builder.toString();
        } catch (Exception e) {
            // Any exception, including one from a null argument, leads to a null return.
            e.printStackTrace();
        }
        return null;
    }
}
