package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密: a request's AES key is encrypted with the shop's public key (RSA/ECB/PKCS1Padding,
 * 2048 bits) and sent as Base64 text; only the server holds the private key.
 */
public class RSAUtils {
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvHVa/fPt6kXoQD4UrVpK7fM7qPGBdsnBz16PvRZ+HbT8loTS1m6YaEcnRSsdkD0zhusC7FRj+IChvC6lJboohGoZK+6YzW4/Y9a1ibZzTlAMBYi+u4i8co3buay/BD4Ochhqbk5+pFvYsWoFH4ce8zYMFNCtenN6iCpsk7nliEsgTlrJWw+edFJgvOgIM6X79O1Rficww5IiYMx8oI0JBPAaNoOPheN4h2ydjois/6hy0IumV1I8P2QUJZwXyjEJYV18b/5ganSgK6/s811svwEA/+uu4rqjxn5YcwrqZyX45UVUVUxBwK8pz87UTxIANNGZr4DxFGb8SUsB7A+8EwIDAQAB";

    public static String encryptByPublicKey(String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
