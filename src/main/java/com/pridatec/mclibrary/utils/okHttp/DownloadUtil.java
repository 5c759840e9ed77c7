/*
 * Downloads a URL to a file through a shared OkHttp client. The body is streamed to disk on
 * OkHttp's worker thread, and success, progress and failure are relayed to the listener through a
 * main-thread Handler. The call started most recently is kept so that pause can cancel it. Every
 * callback checks on the main thread that its call has not been cancelled.
 */
package com.pridatec.mclibrary.utils.okHttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载，回调都在主线程
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the latest call is held, so starting a new download replaces it and pause reaches that
     * one alone.
     */
    private Call call;

    /**
     * Synchronized lazy creation means all callers share one client and one current call.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param dir      保存目录
     * @param fileName 文件名，为空时取url的最后一段
     * @param tag      原样传回回调
     */
    public void download(String url, String dir, String fileName, String tag, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {//地址为空或不合法
            // The failure is posted rather than called directly, so the listener still runs later
            // on the main thread, and the held call stays unchanged.
            handler.post(() -> listener.onDownloadFailed(tag));
            return;
        }
        List<String> segments = request.url().pathSegments();
        String name = TextUtils.isEmpty(fileName) ? segments.get(segments.size() - 1) : fileName;
        Call current = okHttpClient.newCall(request);
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(c, () -> listener.onDownloadFailed(tag));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The body is closed on every path, including the early return for an unsuccessful
                // status.
                try (ResponseBody body = response.body()) {
                    // Statuses outside 2xx, such as 404, count as failure and no file is written.
                    if (!response.isSuccessful()) {
                        post(c, () -> listener.onDownloadFailed(tag));
                        return;
                    }
                    File folder = new File(dir);
                    // Creates the target directory if needed, and an existing file with the same
                    // name is overwritten.
                    folder.mkdirs();
                    File file = new File(folder, name);
                    // contentLength is -1 when the server sends no length.
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            //长度已知时为百分比，否则为已下载的字节数
                            int progress = total > 0 ? (int) (sum * 100 / total) : (int) sum;
                            // With a known length this sends at most 101 updates, one per distinct
                            // percent. Without a length, every read changes the sum and is posted.
                            if (progress != last) {
                                last = progress;
                                post(c, () -> listener.onDownloading(tag, progress));
                            }
                        }
                    }
                    // Runs after both streams are closed, so the file is complete when its path is
                    // reported.
                    post(c, () -> listener.onDownloadSuccess(tag, file.getAbsolutePath()));
                } catch (IOException e) {
                    // Errors while opening, writing or reading report failure.
                    post(c, () -> listener.onDownloadFailed(tag));
                }
            }
        });
    }

    /**
     * 取消当前下载，被取消的下载不再回调
     */
    public void pause() {
        if (call != null) {
            call.cancel();
        }
    }

    private void post(Call c, Runnable runnable) {
        handler.post(() -> {
            // The check runs when the posted task executes, so callbacks already queued before
            // pause are dropped as well.
            if (!c.isCanceled()) {
                runnable.run();
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String tag, String savePath);

        void onDownloading(String tag, int progress);

        void onDownloadFailed(String tag);
    }
}
