/*
 * Persisted ORMLite record for one update-package download, stored in the updateApk table.
 * DownLoaderManager finds it by URL. OkhttpDownloadUtil keeps finished (bytes written) and length
 * (total bytes) current on it during a transfer and saves it when a transfer ends or stops. On
 * restart both values return to 0.
 */
package com.prisalin.app.function.home.update;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 更新安装包下载信息的数据库实体类
 */
@DatabaseTable(tableName = "updateApk")
public class UpdateApkInfo {

    /**
     * ORMLite assigns this key when the row is inserted.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;

    @DatabaseField(columnName = "fileName")
    private String fileName;

    @DatabaseField(columnName = "url")
    private String url;

    /**
     * Total package size in bytes, set once the first response arrives. The package counts as
     * complete only when the file size equals this value.
     */
    @DatabaseField(columnName = "length")
    private long length;

    /**
     * Bytes already written. It is the offset for the next Range request, so the download resumes
     * from it.
     */
    @DatabaseField(columnName = "finished")
    private long finished;

    @DatabaseField(columnName = "isStop")
    private boolean isStop = false;

    @DatabaseField(columnName = "isDownLoading")
    private boolean isDownLoading = false;

    /**
     * DownLoaderManager.start compares this value with its fixed threshold before downloading.
     */
    @DatabaseField(columnName = "versionCode")
    private long versionCode;

    /**
     * ORMLite uses this no-argument constructor when it builds objects from stored rows.
     */
    public UpdateApkInfo() {

    }

    /**
     * length, finished and versionCode are taken as int and widened to long when stored.
     */
    public UpdateApkInfo(String fileName, String url, int length, int finished, boolean isStop, boolean isDownLoading, int versionCode) {
        this.fileName = fileName;
        this.url = url;
        this.length = length;
        this.finished = finished;
        this.isStop = isStop;
        this.isDownLoading = isDownLoading;
        this.versionCode = versionCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public boolean isDownLoading() {
        return isDownLoading;
    }

    public void setDownLoading(boolean downLoading) {
        isDownLoading = downLoading;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }
}
