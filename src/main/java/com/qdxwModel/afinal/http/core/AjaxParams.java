package com.qdxwModel.afinal.http.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数
 * Key/value pairs of a request, kept in the order they were put; putting a key again replaces its
 * value. A null key or value is ignored. toString gives the form/query text
 * ("id=3&name=%E5%90%89"), values URL-encoded as UTF-8. Files put here make FinalHttp.post send
 * the request as multipart/form-data with each file as a part of its key.
 */
public class AjaxParams {
    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public AjaxParams() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * Adds a file to upload under key.
     *
     * @throws FileNotFoundException when the file does not exist or is not a readable file
     */
    public void put(String key, File file) throws FileNotFoundException {
        if (key == null || file == null) {
            return;
        }
        if (!file.isFile() || !file.canRead()) {
            throw new FileNotFoundException(file.getPath());
        }
        fileParams.put(key, file);
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
