/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) HttpParams: ordered request parameters, plain
 * key/value pairs and file parts (a file part makes a POST go out as multipart/form-data).
 */
package com.zhouyou.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import com.zhouyou.http.body.ProgressResponseCallBack;

public class HttpParams {
    /** Plain key/value parameters, in insertion order. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File parameters, in insertion order. */
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** A null key or value is left out. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(Map<String, String> params) {
        if (params == null) return;
        for (Map.Entry<String, String> e : params.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        if (key != null && file != null) {
            fileParamsMap.put(key, new FileWrapper(file, fileName == null ? file.getName() : fileName, callBack));
        }
    }

    @Override
    public String toString() {
        return urlParamsMap + (fileParamsMap.isEmpty() ? "" : " files=" + fileParamsMap.keySet());
    }

    /** A file part: the file, the name sent for it, and who hears the upload progress (may be null). */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final ProgressResponseCallBack responseCallBack;

        public FileWrapper(File file, String fileName, ProgressResponseCallBack responseCallBack) {
            this.file = file;
            this.fileName = fileName;
            this.responseCallBack = responseCallBack;
        }
    }
}
