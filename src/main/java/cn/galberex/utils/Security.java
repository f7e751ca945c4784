/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The seed's bytes are used
 * directly as the key, and the ciphertext travels as Base64 text. Both methods return an empty
 * string instead of throwing when any step fails.
 */
package cn.galberex.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Security {
    /**
     * 使用AES加密默认加密
     */
    public static String encrypt(String cleartext, String seed) {
        byte[] rawKey;
        byte[] result;
        try {
            // Bytes come from the platform default charset; the key must be 16, 24 or 32 bytes
            // long, or init throws and the method returns an empty string.
            rawKey = seed.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            result = cipher.doFinal(cleartext.getBytes());
        } catch (Exception e) {
            result = null;
        }

        // 加密结果进行Base64编码
        byte[] bytes = Base64.encodeBase64(result);
        // After any failure result is null, and a null encoding comes back as an empty string.
        return bytes == null ? "" : new String(bytes);
    }

    /**
     * AES解密，失败时返回空字符串
     */
    public static String decrypt(String encrypted, String seed) {
        byte[] rawKey;
        byte[] enc;
        byte[] result;
        try {
            rawKey = seed.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // If decoding, the key or padding check fails, an empty string is returned, so that
            // outcome cannot be told apart from decrypting an empty plaintext.
            enc = Base64.decodeBase64(encrypted);
            result = cipher.doFinal(enc);

        } catch (Exception e) {
            result = null;
        }

        return result == null ? "" : new String(result);
    }
}
