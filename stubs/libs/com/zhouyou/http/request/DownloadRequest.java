/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): a GET whose body is written to
 * savePath/saveName (default: the app's download folder and the url's last path segment), with
 * progress reported to a {@link DownloadProgressCallBack} on the main thread.
 */
package com.zhouyou.http.request;

import android.content.Context;
import android.os.Environment;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    /** Progress is reported at most this often (plus once when done). */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    /** The folder the file is written to. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /** The file's name. */
    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return requestBuilder(resolvedUrl(true)).get().build();
    }

    /** One progress report. */
    private static final class Progress {
        final long read;
        final long total;
        final boolean done;

        Progress(long read, long total, boolean done) {
            this.read = read;
            this.total = total;
            this.done = done;
        }
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    try {
                        Request request = buildRequest();
                        Response response = call(request, emitter::setCancellable);
                        try {
                            File file = target(request.url());
                            ResponseBody body = response.body();
                            long total = body == null ? -1 : body.contentLength();
                            long read = 0;
                            long lastReport = 0;
                            File dir = file.getParentFile();
                            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                                throw new IOException("cannot create " + dir);
                            }
                            try (InputStream in = body == null ? null : body.byteStream();
                                 OutputStream out = new FileOutputStream(file)) {
                                byte[] buf = new byte[8192];
                                int n;
                                while (in != null && (n = in.read(buf)) != -1) {
                                    out.write(buf, 0, n);
                                    read += n;
                                    long now = System.currentTimeMillis();
                                    if (now - lastReport >= PROGRESS_INTERVAL_MS && read != total) {
                                        lastReport = now;
                                        emitter.onNext(new Progress(read, total, false));
                                    }
                                }
                            }
                            if (read > 0) {
                                emitter.onNext(new Progress(read, total, true));
                            }
                            emitter.onNext(file.getAbsolutePath());
                            emitter.onComplete();
                        } finally {
                            response.close();
                        }
                    } catch (Throwable t) {
                        emitter.tryOnError(t);
                    }
                })
                .retryWhen(retry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof Progress) {
                            Progress p = (Progress) o;
                            callBack.update(p.read, p.total, p.done);
                        } else {
                            callBack.onComplete((String) o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }

    private File target(HttpUrl httpUrl) {
        File dir;
        if (savePath != null) {
            dir = new File(savePath);
        } else {
            Context context = EasyHttp.getContext();
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        String name = saveName;
        if (name == null) {
            List<String> segments = httpUrl.pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download_" + System.currentTimeMillis();
            }
        }
        return new File(dir, name);
    }
}
