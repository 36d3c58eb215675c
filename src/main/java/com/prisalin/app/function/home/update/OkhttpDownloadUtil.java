/*
 * Downloads one file over HTTP with resume support, through a single shared OkHttp client.
 * getDownloadRequest loads the offset from the record's finished count and asks for a byte range
 * starting there. It then writes the body into the file at that offset with RandomAccessFile.
 * While writing it updates finished and length on the record and reports a percentage. The record
 * is saved through UpdateApkService when the body ends, when reading fails, and when stop is
 * called.
 */
package com.prisalin.app.function.home.update;

import com.prisalin.app.common.net.http.UserAgentInterceptor;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.function.home.update.db.UpdateApkService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Okhttp下载文件
 */
public class OkhttpDownloadUtil {
    public static final String TAG = "OkhttpDownloadUtil";

    /**
     * Only the first getInstance call builds the instance, so apkService passed on later calls is
     * ignored.
     */
    private static OkhttpDownloadUtil instance;
    private OkHttpClient client;

    private File file;
    private Call call;

    private String url;

    /**
     * Byte offset in the target file where the next write goes. The response callback rewrites it
     * from the OkHttp worker thread.
     */
    private long downloadedBytes = 0;
    /**
     * Total file size in bytes: the bytes already on disk plus the length of the response body.
     * Zero means not yet known.
     */
    private long totalBytes = 0;

    private UpdateApkInfo apkInfo;
    private UpdateApkService apkService;

    private OkhttpDownloadUtil(UpdateApkService apkService) {
        initClient();
        this.apkService = apkService;
    }

    private OnProgressCallback progressCallback;

    public static OkhttpDownloadUtil getInstance(UpdateApkService apkService) {
        if (instance == null) {
            synchronized (OkhttpDownloadUtil.class) {
                if (instance == null) {
                    instance = new OkhttpDownloadUtil(apkService);
                }
            }
        }
        return instance;
    }

    /**
     * The user-agent interceptor applies to every download. Reads and writes time out after 20
     * seconds, connecting after 15.
     */
    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(new UserAgentInterceptor());
        client = builder
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Both methods are called on OkHttp's worker thread, not the main thread. onProgress receives
     * a whole percentage.
     */
    public interface OnProgressCallback {

        void onComplete();

        void onProgress(int progress);
    }

    /**
     * 获取请求
     *
     * @param apkInfo  要下载的安装包信息
     * @param filePath 保存文件的目录
     */
    public void getDownloadRequest(UpdateApkInfo apkInfo, String filePath) {
        // A null record returns without touching the current state or any running call.
        if (apkInfo == null) {
            return;
        }
        LogUtils.i(TAG, "start download");

        //更新记录
        this.apkInfo = apkInfo;
        this.url = apkInfo.getUrl();
        this.file = new File(filePath, apkInfo.getFileName());
        this.downloadedBytes = apkInfo.getFinished();
        // Cleared so that the first response computes the total again for this request.
        this.totalBytes = 0;
        LogUtils.i(TAG, this.downloadedBytes + "");

        //新建请求
        Request request = new Request
                .Builder()
                .url(url)
                .header("RANGE", "bytes=" + downloadedBytes + "-")
                .build();
        //执行请求
        call = client.newCall(request);
        // enqueue returns at once. Both callbacks below run on an OkHttp background thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is only logged: the record is not saved and no callback fires.
                LogUtils.i(TAG, "onFailure: \u5f02\u5e38\u62a5\u9519=" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (body == null) return;
                if (!response.isSuccessful()) {
                    body.close();
                    return;
                }
                // 206 means the server honoured the Range header. Any other success code, such as
                // 200, carries the whole file, so writing starts again at offset 0.
                if (response.code() != 206) {
                    //服务器返回完整文件，从头开始写入
                    downloadedBytes = 0;
                }
                //创建流
                InputStream is = body.byteStream();
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                if (totalBytes == 0) {
                    // Example: resuming at 1,000 bytes with a body of 4,000 gives a total of
                    // 5,000, which is saved as the record's length.
                    totalBytes = body.contentLength() + downloadedBytes;
                    //记录Apk的下载总长度
                    OkhttpDownloadUtil.this.apkInfo.setLength(totalBytes);
                }
                LogUtils.i(TAG, " \u603b\u957f\u5ea6 " + totalBytes);
                // Seeking to the saved offset places new bytes right after the ones already on
                // disk.
                if (downloadedBytes != 0) {
                    //跳过已经下载的字节，从上次结束的地方开始，实现断点续传的效果
                    randomAccessFile.seek(downloadedBytes);
                }
                //开始下载
                byte[] buffer = new byte[2048];
                int length;
                try {
                    while ((length = is.read(buffer)) != -1) {
                        //将缓存内容写入文件
                        randomAccessFile.write(buffer, 0, length);
                        downloadedBytes += length;
                        //更新已经下载的进度
                        OkhttpDownloadUtil.this.apkInfo.setFinished(downloadedBytes);
                        LogUtils.i(TAG, "\u4e0b\u8f7d\u4e2d");
                        if (progressCallback != null) {
                            // Float arithmetic, truncated to an int: 2,500 of 5,000 bytes gives
                            // 50.
                            int progress = (int) (downloadedBytes * 1.0f / totalBytes * 100f);
                            progressCallback.onProgress(progress);
                        }
                    }
                    //下载完成
                    if (downloadedBytes == totalBytes) {
                        if (progressCallback != null) {
                            progressCallback.onComplete();
                        }
                    }
                    // The final finished count is saved to the database here, and also when
                    // reading throws.
                    OkhttpDownloadUtil.this.apkInfo.setDownLoading(false);
                    apkService.updateInfo(OkhttpDownloadUtil.this.apkInfo);
                    LogUtils.i(TAG, "\u5df2\u7ecf\u4e0b\u8f7d \u8fdb\u5ea6 \uff1a" + downloadedBytes);
                } catch (Exception e) {
                    LogUtils.i(TAG, "Get\u4e0b\u8f7d\u5f02\u5e38");
                    // Reached when reading fails, for example when stop cancels the call. Saving
                    // the record keeps finished, so the next request resumes from there.
                    apkService.updateInfo(apkInfo);
                    //暂停下载
                    LogUtils.i(TAG, "\u6682\u505c\u4e0b\u8f7d \u8fdb\u5ea6 \uff1a" + downloadedBytes);
                } finally {
                    //记录下载位置
                    downloadedBytes = randomAccessFile.getFilePointer();
                    //关闭流
                    randomAccessFile.close();
                    is.close();
                    LogUtils.i(TAG, "\u6d41\u5173\u95ed \u4e0b\u8f7d\u7684\u4f4d\u7f6e=" + downloadedBytes);
                }
            }
        });
    }

    public void setOnProgressCallback(OnProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Cancelling makes a running read fail, which triggers the save in the catch block. The record
     * is also saved here directly.
     */
    public void stop() {
        if (call != null) {
            call.cancel();
        }
        //保存当前下载记录到数据库
        apkService.updateInfo(apkInfo);
    }
}
