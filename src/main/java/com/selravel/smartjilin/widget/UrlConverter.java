/*
 * Rewrites links under the portal's /wap path by inserting "_p" before the last ".html"; any other
 * URL is returned unchanged.
 */
package com.selravel.smartjilin.widget;

public class UrlConverter {

    private UrlConverter() {
        // 禁止实例化
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static String convertUrl(String url) {
        // 检查 URL 是否以 "http://new.portal.example/wap" 开头并且包含 ".html"
        if (url.startsWith("http://new.portal.example/wap") && url.contains(".html")) {
            // For ".../wap/news/1.html" the result is ".../wap/news/1_p.html".
            int index = url.lastIndexOf(".html");
            // 在 ".html" 之前插入 "_p"
            url = url.substring(0, index) + "_p" + url.substring(index);
        }
        return url;
    }
}
