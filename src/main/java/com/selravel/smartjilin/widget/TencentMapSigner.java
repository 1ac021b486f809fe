/*
 * Builds a signed request URL for the map web service. Sorted, URI-encoded key=value pairs are
 * joined with '&'. Path, '?', that query and the secret key are then hashed, and the hex digest is
 * appended as the sig parameter.
 */
package com.selravel.smartjilin.widget;

import android.net.Uri;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class TencentMapSigner {

    /**
     * Returns the MD5 digest of the UTF-8 input as 32 lowercase hex characters, two per byte via
     * %02x.
     */
    private static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException("MD5加密失败", e);
        }
    }

    public static String buildSignedUrl(String path, TreeMap<String, String> params, String SK) {
        // 拼接参数（按TreeMap的键顺序）
        StringBuilder paramStr = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = Uri.encode(entry.getKey());
            String value = Uri.encode(entry.getValue());
            paramStr.append(key)
                    .append("=")
                    .append(value)
                    .append("&");
        }
        // Drops the trailing '&'. params must hold at least one entry, because an empty query
        // would delete at index -1 and throw.
        paramStr.deleteCharAt(paramStr.length() - 1);

        // The secret follows the query with no separator and is only hashed; it never appears in
        // the returned URL.
        String signString = path + "?" + paramStr + SK;
        Log.d("SignDebug", "签名原始串：" + path + "?" + paramStr);

        return "https://apis.map.qq.com" + path + "?" + paramStr + "&sig=" + md5(signString);
    }
}
