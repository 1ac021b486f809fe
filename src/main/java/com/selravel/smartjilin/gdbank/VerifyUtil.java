package com.selravel.smartjilin.gdbank;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature of an Everbright bank reply: SHA1withRSA over the content, with the bank's
 * X.509 public key given in Base64.
 */
public class VerifyUtil {

    /**
     * @return true only when sign (Base64) is the bank's signature of content
     */
    public static boolean verify(String publicKey, String sign, String content, String charset) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(content.getBytes(Charset.forName(charset)));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
