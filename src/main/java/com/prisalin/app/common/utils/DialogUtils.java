/*
 * Runs the app-update flow and offers a small generic dialog helper. showAppUpdateDialog is the
 * entry point: it stores the shared downloader and shows the update dialog. "Update now" goes
 * through a storage-permission request into downloadAndInstall, and "later" may start a silent
 * download on Wi-Fi. downloadAndInstall either installs a file that is already complete, or starts
 * the download with a progress notification that ends as a tap-to-install entry. The notification
 * manager, builders and current notification are static and shared with InstallDownloadCallback,
 * so showProgressNotification must run before any update touches a builder.
 */
package com.prisalin.app.common.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.ui.UpdateDialog;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.function.home.update.DownLoaderManager;
import com.prisalin.app.function.home.update.OkhttpDownloadUtil;
import com.prisalin.app.function.home.update.db.UpdateApkService;

import java.io.File;
import java.util.List;

public class DialogUtils {
    /**
     * Assigned by every showAppUpdateDialog call that passes the URL check; downloadAndInstall and
     * the listeners only run after that call, so it is set whenever they read it.
     */
    private static DownLoaderManager downLoaderManager;
    /**
     * Static so the anonymous button listeners can dismiss the same TipDialog they belong to; a
     * later prompt replaces it.
     */
    private static TipDialog tipDialog;
    /**
     * Which builder gets filled depends on the SDK check in showProgressNotification, and every
     * update repeats the same check, so it always writes to the builder that was created.
     */
    static NotificationManager notificationManager;
    static NotificationCompat.Builder notificationCompatBuilder;
    static Notification notification;
    static Notification.Builder notificationBuilder;


    /**
     * Posts the download notification at 0% with a 0..100 progress bar under id 11123; every later
     * update uses the same id, so the entry is replaced rather than duplicated. On Android O and
     * later a high-importance channel is registered first. Older versions use the compat builder
     * marked ongoing, so it cannot be swiped away during the download.
     */
    private static void showProgressNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "my_channel_01";
            String name = "我是渠道名字";
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            notificationBuilder = new Notification.Builder(context)
                    .setChannelId(id)
                    .setContentTitle("正在更新...")
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher))
                    .setAutoCancel(false)
                    .setPriority(1)
                    .setContentText("下载进度:0%")
                    .setProgress(100, 0, false);
            notification = notificationBuilder.build();
        } else {
            notificationCompatBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle("正在更新...")
                    .setContentText("下载进度:0%")
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher))
                    .setPriority(1)
                    .setProgress(100, 0, false)
                    .setOngoing(true);
            notification = notificationCompatBuilder.build();
        }

        notificationManager.notify(11123, notification);
    }

    /**
     * The local file is the URL's last path segment appended to FileUtils.getCacheDownloadDir();
     * for example "dl/app.apk" gives "app.apk", and a URL with no slash is used whole.
     */
    private static void downloadAndInstall(final String url, final AppCompatActivity activity, final UpdateDialog updateDialog, final List<String> permissions) {
        int index = url.lastIndexOf("/");
        String fileName = index < 0 ? url : url.substring(index + 1);
        final String downloadFile = FileUtils.getCacheDownloadDir() + fileName;
        final File file = new File(downloadFile);
        // A finished download skips the network. On O and later, installing also needs the
        // install-unknown-apps grant; without it the user is sent to that settings screen with
        // request code 10001, and no install happens here.
        if (downLoaderManager.checkAlreadyComplete(url)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    activity.startActivityForResult(intent, 10001);
                } else {
                    SystemFunctionManager.getInstance(activity).installApp(file);
                }
            } else {
                SystemFunctionManager.getInstance(activity).installApp(file);
            }
        } else {
            // The notification is created before either branch, so the builders exist before the
            // progress callback below first fires.
            showProgressNotification(activity);
            // On a mobile connection the download waits for confirmation, and "cancel" only sets
            // the background flag without starting it. Any other network type starts the download
            // at once.
            if (SPManager.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                tipDialog = new TipDialog(activity)
                        .setTitle("是否下载")
                        .setContent("当前未连接wifi,是否使用流量下载？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downLoaderManager.start(url);
                                tipDialog.dismiss();
                                UIUtils.showToastSafe("后台下载中。。。");
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                                SPManager.setDownLoadBackground(true);
                            }
                        });
                tipDialog.show(false);
            } else {
                UIUtils.showToastSafe("后台下载中。。。");
                downLoaderManager.start(url);
            }

            // Registered in both branches. It refreshes the shared notification on each progress
            // value, and on completion it turns the entry into a tap-to-install notification and
            // also tries to install straight away.
            downLoaderManager.setOnProgressCallback(new OkhttpDownloadUtil.OnProgressCallback() {
                @Override
                public void onComplete() {


                    Intent openApk = new Intent();
                    openApk.setAction(Intent.ACTION_INSTALL_PACKAGE);
                    openApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Rebuilds the same path as downloadFile above from the captured url, so both
                    // name the same file.
                    int index = url.lastIndexOf("/");
                    String fileName = index < 0 ? url : url.substring(index + 1);
                    String downloadFile = FileUtils.getCacheDownloadDir() + fileName;

                    openApk.setDataAndType(FileUtils.getUriFromPath(activity, downloadFile), "application/vnd.android.package-archive");
                    // Tapping the finished notification fires this install intent; the read-grant
                    // flag lets the installer open the URI from FileUtils.getUriFromPath.
                    PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, openApk, 0);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notification = notificationBuilder
                                .setContentTitle("下载完成")
                                .setProgress(100, 100, false)
                                .setContentIntent(pendingIntent)
                                .setContentText("点击安装")
                                .build();
                        // The notification is rebuilt before the permission check, so it shows
                        // completion even when the user is sent to settings; the file path travels
                        // in the "download" extra.
                        if (!activity.getPackageManager().canRequestPackageInstalls()) {
                            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                            intent.putExtra("download", downloadFile);
                            activity.startActivityForResult(intent, 10001);
                        } else {
                            SystemFunctionManager.getInstance(activity).installApp(new File(downloadFile));
                        }
                    } else {
                        notification = notificationCompatBuilder
                                .setContentTitle("下载完成")
                                .setContentText("点击安装")
                                .setProgress(100, 100, false)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .build();
                        SystemFunctionManager.getInstance(activity).installApp(new File(downloadFile));
                    }
                    // On older versions setAutoCancel(true) removes the entry once it is tapped.
                    notificationManager.notify(11123, notification);
                }

                @Override
                public void onProgress(int progress) {
                    // progress is expected in 0..100 to match the bar maximum; for example, 42
                    // sets both the text and the bar to 42%.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notification = notificationBuilder
                                .setContentText("下载进度:" + progress + "%")
                                .setProgress(100, progress, false)
                                .build();
                    } else {
                        notification = notificationCompatBuilder
                                .setProgress(100, progress, false)
                                .setContentText("下载进度:" + progress + "%")
                                .build();
                    }
                    notificationManager.notify(11123, notification);
                }

            });
            // Closes the update dialog once the download path is set up, whether or not a
            // mobile-data prompt was answered.
            updateDialog.dismiss();
        }
    }

    /**
     * When AndPermission reports a permanent denial, the system prompt can no longer appear, so
     * the user is offered the app settings page; otherwise a toast explains that storage access is
     * needed.
     */
    private static void showPermissionDeniedDialog(final AppCompatActivity activity, List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("更新app需要获取读写SD卡权限才可进行\n是否前往设置界面设置权限？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils.goToSettingsActivity(activity);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            UIUtils.showToastSafe("更新app需要获取读写SD卡权限才可进行");
        }
    }

    /**
     * Clearing the background flag first records that the user chose to update now;
     * downloadAndInstall runs only when the storage group is granted.
     */
    private static void requestStoragePermission(final AppCompatActivity activity, final String url, final UpdateDialog updateDialog, View v) {
        //点击立即更新 设置后台安装状态
        SPManager.setDownLoadBackground(false);
        AndPermission.with(activity)
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> downloadAndInstall(url, activity, updateDialog, permissions))
                .onDenied(permissions -> showPermissionDeniedDialog(activity, permissions))
                .start();
    }


    /**
     * App更新 弹窗
     * （需要写入权限）
     */
    public static void showAppUpdateDialog(final AppCompatActivity activity, final String url, String content) {
        // Shows nothing for a null or empty URL, since every file name is derived from it.
        if (StringUtils.isEmpty(url)) return;
        downLoaderManager = DownLoaderManager.getInstance(new UpdateApkService());
        ConnectivityManager connMgr = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Without a ConnectivityManager the "later" path could not check Wi-Fi, so no dialog is
        // shown.
        if (connMgr == null) return;
        @SuppressLint("InflateParams")
        View updateView = activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
        final UpdateDialog updateDialog = new UpdateDialog(activity, 0, 0, updateView, R.style.DialogTheme);
        updateDialog.setCancelable(true);
        updateDialog.show();
        //稍后升级
        TextView laterUpdate = updateView.findViewById(R.id.tv_update_no);
        //立即更新
        TextView tvUpdateNow = updateView.findViewById(R.id.tv_update_now);

        //升级描述
        TextView updateDes = updateView.findViewById(R.id.tv_update_content);
        updateDes.setText(content);
        //稍后升级
        laterUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Later" always sets the background flag. It downloads only if Wi-Fi auto-update
                // is enabled and a network whose type name is exactly "WIFI" is connected.
                SPManager.setDownLoadBackground(true);
                updateDialog.dismiss();
                if (!SPManager.getWifiAutoUpdate()) return;
                for (NetworkInfo networkInfo : connMgr.getAllNetworkInfo()) {
                    if (networkInfo.getTypeName().equals("WIFI") && networkInfo.isConnected()) {
                        downLoaderManager.start(url);
                    }
                }
            }
        });
        //立即更新 更新app
        tvUpdateNow.setOnClickListener(v -> requestStoragePermission(activity, url, updateDialog, v));
    }

    /**
     * Wraps the layout in an AlertDialog with a transparent window background, so only the
     * layout's own shape shows. The width is 70% of the display, so a 1080 px display gives 756.
     * The dialog is returned so the caller can dismiss it; with a null window it still shows at
     * default size.
     */
    public static AlertDialog showDialog(AppCompatActivity activity, View layout) {
        AlertDialog builder = new AlertDialog.Builder(activity).setView(layout).create();
        Window window = builder.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            int width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7);
            params.width = width;
            window.setAttributes(params);
        }
        builder.show();
        return builder;
    }
}
