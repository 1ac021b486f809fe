package com.selravel.smartjilin.utils;

/**
 * Text helpers of the welcome-image cache.
 */
public class SQDTextUtil {

    /**
     * File name under which the picture at url is stored: the last path segment without its query,
     * e.g. "http://img.example/a/start_1080.jpg?v=2" gives "start_1080.jpg". An empty or null url
     * gives "".
     */
    public static String formatName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return name;
    }
}
