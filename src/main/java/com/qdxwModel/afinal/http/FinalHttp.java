/*
 * Runs each GET or POST on a shared three-thread pool, and posts every callback through one
 * main-looper Handler, so onStart, onSuccess and onFailure all run on the main thread. Both public
 * entry points end in the five-argument send. It opens the HttpURLConnection, writes either a form
 * body or a multipart body (writeMultipart), reads the reply with read, and routes errors through
 * deliverFailure. A request with no callback still runs; only its results are dropped. Instances
 * hold no state, because the pool, the Handler and the timeout are static and shared by all of
 * them.
 */
package com.qdxwModel.afinal.http;

import android.os.Handler;
import android.os.Looper;

import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求
 * GET and POST (form-encoded, or multipart/form-data when the params hold files) over
 * HttpURLConnection on a small background pool; the callback gets the response body as text
 * (UTF-8) on the main thread. A status of 300 or above is a
 * failure with that status as errorNo and the body (or the status line) as message.
 */
public class FinalHttp {
    /**
     * Applied separately to connecting and to each read, so a slow reply can take longer than 10 s
     * in total.
     */
    private static final int TIMEOUT = 10 * 1000;
    /**
     * At most three requests are in flight at once; later ones wait in the pool's queue in the
     * order they were sent.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public FinalHttp() {
    }

    public void get(String url, AjaxCallBack<? extends Object> callBack) {
        get(url, null, callBack);
    }

    /**
     * The params are appended to the url as its query (after "&" when the url has one already).
     */
    public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        // For example, url "a?x=1" with params id=3 becomes "a?x=1&id=3", and "a" becomes
        // "a?id=3"; params that are null or empty leave the url unchanged.
        String full = url;
        if (params != null) {
            String query = params.getParamString();
            if (query.length() > 0) {
                full = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
        send("GET", full, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        // A single file is enough to switch the whole request to multipart. Text params then
        // travel as form-data parts rather than as a urlencoded body.
        if (params != null && !params.getFileParams().isEmpty()) {
            send("POST", url, null, params, callBack);
        } else {
            // With null params the POST still goes out, with an empty urlencoded body of length 0.
            send("POST", url, params == null ? "" : params.getParamString(), null, callBack);
        }
    }

    private void send(String method, String url, String body, AjaxCallBack<? extends Object> cb) {
        send(method, url, body, null, cb);
    }

    @SuppressWarnings("unchecked")
    private void send(final String method, final String url, final String body, final AjaxParams multipart,
                      AjaxCallBack<? extends Object> cb) {
        // The cast only widens the type parameter; onSuccess is always handed the body String.
        final AjaxCallBack<Object> callBack = (AjaxCallBack<Object>) cb;
        if (callBack != null) {
            // onStart is posted before the task is queued, so it reaches the main queue ahead of
            // the success or failure post of the same request.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setUseCaches(false);
                    if (multipart != null) {
                        writeMultipart(conn, multipart);
                    } else if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        byte[] bytes = body.getBytes("UTF-8");
                        conn.setFixedLengthStreamingMode(bytes.length);
                        OutputStream out = conn.getOutputStream();
                        out.write(bytes);
                        out.close();
                    }
                    final int status = conn.getResponseCode();
                    // For 400 and above the body comes from the error stream, because
                    // getInputStream throws for those codes; a null error stream gives an empty
                    // text.
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    final String text = in == null ? "" : read(in);
                    if (status >= 300) {
                        // For example, a 404 with an empty body gives the message "404 Not Found".
                        final String message = text.length() > 0 ? text : status + " " + conn.getResponseMessage();
                        deliverFailure(callBack, new IOException("HTTP " + status), status, message);
                    } else if (callBack != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(text);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Bad urls, timeouts, I/O errors and file read errors all land here with
                    // errorNo 0; a null exception message becomes the text "null".
                    deliverFailure(callBack, e, 0, String.valueOf(e.getMessage()));
                } finally {
                    // Runs on success and on failure, so the connection is released either way.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static void writeMultipart(HttpURLConnection conn, AjaxParams params) throws IOException {
        // The current time makes a boundary string that is unlikely to appear inside the parts.
        String boundary = "----FinalHttp" + System.currentTimeMillis();
        conn.setDoOutput(true);
        // Chunked mode sends the file bytes as they are read, instead of buffering the whole body
        // to learn its length.
        conn.setChunkedStreamingMode(0);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        // Text fields are written before files, each group in the order its keys were first put.
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                    + entry.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
            File file = entry.getValue();
            // The type is guessed from the file name's extension; an unknown one falls back to
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
            FileInputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The final boundary, with its trailing "--", tells the server the part list has ended.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static void deliverFailure(final AjaxCallBack<Object> callBack, final Throwable t, final int errorNo, final String msg) {
        if (callBack == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, msg);
            }
        });
    }

    /**
     * Reads the whole stream into memory, closes it, and decodes the bytes as UTF-8 whatever
     * charset the server declared.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
