/*
 * Turns one sealed request into its JSON text in two steps, where the RSA step yields the key the
 * AES step needs; a wrong key or bad padding in either step ends in a GeneralSecurityException,
 * while malformed Base64 throws IllegalArgumentException from the decoder.
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens a request the app sealed: `key` is its AES key under the shop's RSA public key (the pair
 * whose public half is in the app's RSAUtils), `data` the JSON under that key (AESUtils:
 * AES/ECB/PKCS5Padding, key bytes zero-padded or cut to 16), both Base64.
 */
final class Crypto {
    private static final String PRIVATE_KEY = ""
            + "MIIEgRXDKASPWpjljbgK2a2SZNNHIULXDDrszxWmQpRGMnKTTIO5iDy48+4ePueTJkIoOcat3vgv7HB2hjPGVu+3Aa9jzTdB"
            + "hNLWtwpwRonYHb5KVQZY1iCfUJZ9bAE9PgWejkuWvvzk9yoCza4s2pJDarBGXHxKrK01dVcsqdp8kK4SLd6yPFchEr0sQ5sx"
            + "agUfbb0sLclS8S58d2jCLrhDqcTPXrNGRbjxJ928LxK62Lazbpp87NZ+OiCZvgEknQigmTvH4Oe9v9+P81dLeS1EvRf/nTLJ"
            + "i6ZXUuf/YHUbcPvSKYssAAtx/gWbjFXoa+rkLAo/RKM/967ikrRZixriYjjzSwfgARLSJIAHazqXcrJIEcI13QuqbCKKIjlO"
            + "SwHsP1xIZzHEXSGRorBBVWbpYFE19EMROsKeg8h/Uw+/iUEMWXXLMXwI7IoE0UIrYYBb59AXg4upSmEcgmmAGhoO5bd3Vnwk"
            + "pYJUBBmMutLjaMg51zEjelxL+kC4nWgKUjqvWaGv5u04YfGu45MLB2LuPmWZSmEFgU9mPXymTSwuCnLkshDwilnmpzQav4Aq"
            + "GTv5zLKfGyYrlC7zvTKCP7hpfvcpqHxBCNrrW1t/c8rfsjl4VZ4paBvtf83cQwi1ZellfHHBAdp8M1CHkoBbop266UXfmAnl"
            + "WwDbP1Szf+a4Ngv3gba9mamud76fraENeMbcnbdDSZerv8LR1khiBVNrkHXka73NGui6VgTNFBASaHC6soRUWvoQ2UKmvGxJ"
            + "31hwPBchbdhDNZ0prxUcOqVgyDXrvXspbxp9R9W/JhbBxf/BfDpBGvts2cxFE66Qki7XippPf/sAjiQrtYaMdgqvHJD9eKFO"
            + "bnFGYclVl5zj1gT6LpdZV+QNd/06oE5B2Pt8qK8jJg90+JR6CwA5VrTmamVDiXYVQTz1N12Z2b7nivuvakez7UnWbk8JUAR6"
            + "1hTG9Qo7f3mrWjTJIofvFaHWSv1rLDWipHgEfxH4N6dDFITnnRgGL6TeDl/lvaJiJ2/A9X6P2kvHY16qGrnZaksdGOhXQVp6"
            + "8e254FbiroLVgsbkHD9GH++maEsMYkDSj8v5B00L8VADkSDaHfivsYCkXCJtH1ZUb0/zWVLq68ySy3m4dckMhT6KzPy8uGzG"
            + "jrBmzO3bm6KgDicTmLRJAss4qLdoEcdITG+kMo9PBJDwvxj4CntEMi1zavTwk7m2W5Bxxow8P0c6D/ap4C09p0HRcfWH1Nvu"
            + "+nqA+8hCaYY187h2+sDtsVzIDqMEOHBmHVmfU136JNNZ1q0QJfnoKFjjrUeUyGRASOCFKjzU1Ym00xUeT+wcWcR1Bh9v856c"
            + "E4e1pGJaFYafiGuiNsv1w4eyLdmJtReNUBrpjpG6xiCyWxDLq8sl+jwRKiDUHD+1iSvqRB/JTs8s04t7SYmWNfEMrJSYsukg"
            + "LItib9SwThLESBtZH0SmspAftWt2qpaiKW3dLyVQiT8oKOwqcJk13NNt603rDDphKGpAf5jcMgkhhlJkrkmEQArPC0zyRMdJ"
            + "ZeV8t2C7KgJS+ft5SdFa/UQ+jz0V8oDirpMtcZWZ6hrpLagugT4W6YqM2ymAzQuudjZ0jrEG52mhSdplqY+swoF=";

    private Crypto() {
    }

    static String decrypt(String key, String data) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        byte[] aesKey = Arrays.copyOf(rsa.doFinal(Base64.getDecoder().decode(key)), 16);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return new String(aes.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
