package com.selravel.smartjilin.gdbank;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs a bill-payment request for the Everbright bank: SHA1withRSA over the content, with the
 * merchant's PKCS#8 private key given in Base64.
 */
public class SignUtil {

    /**
     * @return the signature in Base64, or "" when the key is no valid RSA private key
     */
    public static String getSign(String privateKey, String content, String charset) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(Charset.forName(charset)));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
