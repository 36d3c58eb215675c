/*
 * Wraps one shared OkHttpClient to run GET, form, JSON and raw-string requests plus file downloads
 * asynchronously, returning the OkHttp Call so a caller can cancel it. String requests go through
 * the private enqueue, and downloads through their own Callback. Both run on OkHttp's worker
 * threads and hand every result to a main-looper Handler, so all ResultCallback and
 * ProgressCallback methods run on the main thread. String requests deliver the whole body as text,
 * while downloads stream to a file, report throttled progress snapshots and then deliver the final
 * DownloadInfo.
 */
package com.prisalin.app.common.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 的简单封装：异步 GET/POST 与文件下载，回调都在主线程
 */
public class OkHttpManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM_STRING = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile OkHttpManager instance;

    /**
     * The one client used by every request; postStringAsync derives a copy from it instead of
     * building a new one.
     */
    private final OkHttpClient okHttpClient;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Connect, read and write each time out after 15 seconds, and every request passes through
     * UserAgentInterceptor.
     */
    private OkHttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor())
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static Call getAsync(String url, ResultCallback callback) {
        return getInstance().enqueue(getInstance().okHttpClient, new Request.Builder().url(url).build(), callback);
    }

    /**
     * 表单提交
     */
    public static Call postAsync(String url, ResultCallback callback, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // With null params the request is still a POST, with an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        return getInstance().enqueue(getInstance().okHttpClient, request, callback);
    }

    public static Call postJsonAsync(String url, ResultCallback callback, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        return getInstance().enqueue(getInstance().okHttpClient, request, callback);
    }

    /**
     * 原样提交拼好的参数串
     *
     * @param timeOut 本次请求的超时（秒）
     */
    public static Call postStringAsync(String url, ResultCallback callback, String content, int timeOut) {
        // newBuilder shares this client's connection pool and interceptors, so the User-Agent is
        // still added. A timeOut of 30 sets all three timeouts to 30 seconds for this call only.
        OkHttpClient client = getInstance().okHttpClient.newBuilder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();
        // The content is sent exactly as given, with no encoding, under the form content type.
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM_STRING, content)).build();
        return getInstance().enqueue(client, request, callback);
    }

    /**
     * 下载文件到 dir，文件名取自地址最后一段
     */
    public static Call downloadAsync(String url, String dir, ProgressCallback<DownloadInfo> callback) {
        final OkHttpManager manager = getInstance();
        final Request request = new Request.Builder().url(url).build();
        Call call = manager.okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                manager.handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is reported as, for example, "http 404", and
                // no file is written.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    manager.handler.post(() -> callback.onError(request, new IOException("http " + response.code())));
                    return;
                }
                // The last path segment names the file, so .../files/app.apk gives app.apk. A URL
                // ending in a slash has an empty last segment and falls back to download.apk.
                String name = request.url().pathSegments().get(request.url().pathSize() - 1);
                File file = new File(dir, name.isEmpty() ? "download.apk" : name);
                // contentLength is -1 when the server does not send a length.
                DownloadInfo info = new DownloadInfo(file.getAbsolutePath(), body.contentLength());
                byte[] buffer = new byte[8192];
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    long notified = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.curLength += read;
                        // 每下载约1%通知一次进度
                        if (info.curLength - notified >= Math.max(info.contentLength / 100, 8192)) {
                            notified = info.curLength;
                            // A snapshot is posted because the download thread keeps increasing
                            // info.curLength while the main thread reads the progress.
                            final DownloadInfo progress = info.copy();
                            manager.handler.post(() -> callback.onProgress(progress));
                        }
                    }
                } catch (IOException e) {
                    manager.handler.post(() -> callback.onError(request, e));
                    return;
                } finally {
                    // Closing in finally releases the connection whether the copy finished or
                    // failed.
                    response.close();
                }
                // Posted after the loop, so on the main thread onResponse arrives after every
                // onProgress posted for this download.
                manager.handler.post(() -> callback.onResponse(info));
            }
        });
        return call;
    }

    /**
     * The raw ResultCallback accepts any callback, but the value handed to onResponse is always
     * the body String.
     */
    @SuppressWarnings("unchecked")
    private Call enqueue(OkHttpClient client, final Request request, final ResultCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // The body is read in full before the status is checked; a null body is read
                    // as an empty string.
                    final String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        // On a non-2xx status the text already read is discarded and onError gets
                        // "http" plus the code, for example "http 500".
                        handler.post(() -> callback.onError(request, new IOException("http " + response.code())));
                        return;
                    }
                    handler.post(() -> callback.onResponse(text));
                } catch (IOException e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    // The response is closed on every path, including after a failed read.
                    response.close();
                }
            }
        });
        return call;
    }

    /**
     * 请求结果回调，响应体以字符串交给 onResponse
     */
    public static abstract class ResultCallback<T> {

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * 下载回调，另有进度通知
     */
    public static abstract class ProgressCallback<T> extends ResultCallback<T> {

        /**
         * An empty default, so a download callback only overrides it if it wants progress.
         */
        public void onProgress(T data) {
        }
    }

    /**
     * Holds the target path, the server's length (-1 if unknown) and the bytes written so far;
     * only the download thread increases curLength.
     */
    public static class DownloadInfo {

        private final String filePath;
        private final long contentLength;
        private long curLength;

        DownloadInfo(String filePath, long contentLength) {
            this.filePath = filePath;
            this.contentLength = contentLength;
        }

        DownloadInfo copy() {
            DownloadInfo info = new DownloadInfo(filePath, contentLength);
            info.curLength = curLength;
            return info;
        }

        public String getFilePath() {
            return filePath;
        }

        public long getContentLength() {
            return contentLength;
        }

        public long getCurLength() {
            return curLength;
        }
    }
}
