/*
 * Coordinates downloads of update packages. UpdateApkService holds the persisted records, and
 * taskMap caches one record per URL in memory. addTask registers a record, and start looks it up
 * again by URL. start skips the download when the version is not newer or the file is already
 * complete. Otherwise it makes the shared OkhttpDownloadUtil fetch into the cache download dir and
 * relays its progress to the callback set by setOnProgressCallback. stop and restart act on that
 * same shared downloader.
 */
package com.prisalin.app.function.home.update;

import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.function.home.update.db.UpdateApkService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件下载管理类，用于实时更新和显示文件的下载的状态和进度
 */
public class DownLoaderManager {
    public static final String TAG = "DownLoaderManager";

    private static DownLoaderManager instance;
    /**
     * In-memory index from download URL to the record being tracked. It is not persisted; start
     * and addTask refill it from the database.
     */
    private Map<String, UpdateApkInfo> taskMap = new HashMap<>();
    private OkhttpDownloadUtil.OnProgressCallback progressCallback;
    private String currentTaskUrl;
    private OkhttpDownloadUtil downloader;
    private UpdateApkService apkService;

    private DownLoaderManager(UpdateApkService apkService) {
        this.apkService = apkService;
    }

    /**
     * Only the first call builds the instance, so apkService passed on later calls is ignored.
     */
    public static DownLoaderManager getInstance(UpdateApkService apkService) {
        if (instance == null) {
            synchronized (DownLoaderManager.class) {
                if (instance == null) {
                    instance = new DownLoaderManager(apkService);
                }
            }
        }
        return instance;
    }

    public void addTask(UpdateApkInfo apkInfo) {

        // A new URL is inserted into the database. For a known URL, the stored record is used
        // instead of the argument, so progress already saved is kept.
        if (!apkService.isExit(apkInfo)) {
            boolean isAdd = apkService.addInfo(apkInfo);
            LogUtils.i(TAG, "add task :" + isAdd);
            taskMap.put(apkInfo.getUrl(), apkInfo);
        } else {
            LogUtils.i(TAG, "already exit :");
            // Only the first matching row is used, and it goes into the map only if the URL is not
            // cached yet.
            List<UpdateApkInfo> finds = apkService.findByUrl(apkInfo);
            if (!taskMap.containsKey(apkInfo.getUrl())) {
                taskMap.put(apkInfo.getUrl(), finds.get(0));
            }
        }
    }

    /**
     * 是否已经完整下载好更新安装包
     *
     * @param url 安装包对应的下载的url
     * @return 如果安装包已经下载完，则返回true，其余例如 安装包本地位置不对、安装文件不是全部下载下来的均返回false
     */
    public boolean checkAlreadyComplete(String url) {
        // Expects at least one stored record for the URL. The package counts as complete only if
        // the file in the cache download dir has exactly the recorded length in bytes.
        List<UpdateApkInfo> list = apkService.findByUrl(url);
        UpdateApkInfo apkInfo = list.get(0);
        File file = new File(FileUtils.getCacheDownloadDir(), apkInfo.getFileName());
        if (file.exists() && file.length() == apkInfo.getLength()) {
            LogUtils.i(TAG, "\u5df2\u7ecf\u4e0b\u8f7d\u5b89\u88c5\u5305");
            return true;
        }
        return false;
    }

    public String getCurrentTaskUrl() {
        return currentTaskUrl;
    }

    public void restart(String url) {
        // The running transfer is cancelled first, so it does not keep writing while the file is
        // deleted and progress is reset.
        stop();
        //任务列表中该url对应的下载信息
        UpdateApkInfo apkInfo = taskMap.get(url);
        if (apkInfo == null) {
            return;
        }
        //删除文件
        try {
            File file = new File(FileUtils.getDownloadDir(), apkInfo.getFileName());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //重新下载
        apkInfo.setFinished(0);
        apkInfo.setLength(0);
        apkService.updateInfo(apkInfo);
        start(url);
    }

    public void setCurrentTaskUrl(String currentTaskUrl) {
        this.currentTaskUrl = currentTaskUrl;
    }

    public void setOnProgressCallback(OkhttpDownloadUtil.OnProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void start(String url) {

        List<UpdateApkInfo> list = apkService.findByUrl(url);
        if (list.isEmpty()) {
            return;
        }
        UpdateApkInfo apkInfo = list.get(0);
        // Refreshed from the database on every start, so the map always holds the latest stored
        // record.
        taskMap.put(url, apkInfo);
        //版本号不比本地版本新，则不需要更新
        if (apkInfo.getVersionCode() <= 7680L) {
            LogUtils.i(TAG, "\u672c\u5730\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\uff0c\u4e0d\u9700\u8981\u66f4\u65b0");
            return;
        }
        //安装包位置如果对应是最新的安装包，则认为不需要进行下载
        File file = new File(FileUtils.getCacheDownloadDir(), apkInfo.getFileName());
        if (file.exists() && file.length() == apkInfo.getLength()) {
            LogUtils.i(TAG, "\u5df2\u7ecf\u4e0b\u8f7d\u5b89\u88c5\u5305");
            return;
        }
        downloader = OkhttpDownloadUtil.getInstance(apkService);
        // The downloader is a shared singleton, so any earlier request is cancelled before the new
        // one is issued.
        downloader.stop();
        downloader.getDownloadRequest(taskMap.get(url), FileUtils.getCacheDownloadDir());
        // The listener is attached after the request is enqueued. The callback field is read on
        // each event, so a callback set later still receives updates.
        downloader.setOnProgressCallback(new OkhttpDownloadUtil.OnProgressCallback() {
            @Override
            public void onComplete() {

                if (progressCallback != null) {
                    progressCallback.onComplete();
                }
            }

            @Override
            public void onProgress(int progress) {

                if (progressCallback != null) {
                    progressCallback.onProgress(progress);
                }
            }
        });
    }

    public void stop() {
        if (downloader != null) {
            downloader.stop();
        }
    }
}
