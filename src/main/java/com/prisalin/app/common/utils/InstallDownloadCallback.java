/*
 * Drives the same notification as DialogUtils during an OkHttpManager download and installs the
 * file when the download finishes. onProgress rewrites the shared DialogUtils builder and reposts
 * it under id 11123, and onResponse switches it to a tap-to-install entry and starts installation.
 * Because it writes DialogUtils' static notification fields directly, DialogUtils must already
 * have created its progress notification, and activity must be set before onResponse.
 */
package com.prisalin.app.common.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.http.OkHttpManager;

import java.io.File;

import okhttp3.Request;

class InstallDownloadCallback extends OkHttpManager.ProgressCallback<OkHttpManager.DownloadInfo> {

    AppCompatActivity activity;

    @Override
    public void onError(Request request, Exception e) {

    }


    @Override
    public void onProgress(OkHttpManager.DownloadInfo downloadInfo) {
        super.onProgress(downloadInfo);
        if (downloadInfo == null) return;
        // Multiplying by 1.0f avoids integer division, so 512 of 2048 bytes gives 25 rather than
        // 0.
        int progress = (int) (downloadInfo.getCurLength() * 1.0f / downloadInfo.getContentLength() * 100);
        // 100 is left to onResponse, which posts the finished state.
        if (progress == 100) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DialogUtils.notification = DialogUtils.notificationBuilder
                    .setContentText("下载进度:" + progress + "%")
                    .setProgress(100, progress, false)
                    .build();
        } else {
            DialogUtils.notification = DialogUtils.notificationCompatBuilder
                    .setProgress(100, progress, false)
                    .setContentText("下载进度:" + progress + "%")
                    .build();
        }
        DialogUtils.notificationManager.notify(11123, DialogUtils.notification);
    }

    @Override
    public void onResponse(OkHttpManager.DownloadInfo response) {
        if (response == null) return;
        Intent openApk = new Intent();
        openApk.setAction(Intent.ACTION_INSTALL_PACKAGE);
        openApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The tap intent points at the downloaded path through FileUtils.getUriFromPath, with read
        // access granted to the installer.
        openApk.setDataAndType(FileUtils.getUriFromPath(activity, response.getFilePath()), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, openApk, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DialogUtils.notification = DialogUtils.notificationBuilder
                    .setContentTitle("下载完成")
                    .setProgress(100, 100, false)
                    .setContentIntent(pendingIntent)
                    .setContentText("点击安装")
                    .build();
            // On O and later, installing needs the unknown-apps grant; without it, settings open
            // with request code 10001 and the file path in the "download" extra, and no install is
            // started here.
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.putExtra("download", response.getFilePath());
                activity.startActivityForResult(intent, 10001);
            } else {
                SystemFunctionManager.getInstance(activity).installApp(new File(response.getFilePath()));
            }
        } else {
            DialogUtils.notification = DialogUtils.notificationCompatBuilder
                    .setContentTitle("下载完成")
                    .setContentText("点击安装")
                    .setProgress(100, 100, false)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            SystemFunctionManager.getInstance(activity).installApp(new File(response.getFilePath()));
        }
        DialogUtils.notificationManager.notify(11123, DialogUtils.notification);
    }
}
