package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密: a request's data is encrypted with AES/ECB/PKCS5Padding under the key's UTF-8 bytes,
 * zero-padded or cut to 16 (an AES-128 key), and sent as Base64 text.
 */
public class AESUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptData(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 16), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
    }
}
