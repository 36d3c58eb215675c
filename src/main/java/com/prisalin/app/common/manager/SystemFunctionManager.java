/*
 * Starts system activities from the given context: picking or taking photos, cropping through
 * CropActivity, writing an SMS, dialing, installing an APK and opening the app settings. Launches
 * that return a result use startActivityForResult with request codes 62 (album), 61 (camera) and
 * 203 (crop). Those launches happen only when the context is an AppCompatActivity; otherwise
 * nothing starts. The SMS, dial and install intents add FLAG_ACTIVITY_NEW_TASK. callHttpPhone
 * checks SPManager.isLogin() to choose between CallPhoneTask and the dialer.
 */
package com.prisalin.app.common.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.crop.CropActivity;
import com.prisalin.app.function.task.net.CallPhoneTask;

import java.io.File;
import java.io.IOException;

/**
 * 系统功能管理类：本地app的相关功能管理：如拍摄照片、打开相册等
 *
 */
public class SystemFunctionManager {

    /**
     * Used both to start activities and as the FileProvider context.
     */
    private Context context;

    public SystemFunctionManager(Context context) {
        this.context = context;
    }

    /**
     * 获取管理类实例
     *
     * @param context 上下文环境
     * @return 管理类实例
     */
    public static SystemFunctionManager getInstance(Context context) {
        // Builds a new instance on every call; nothing is cached.
        return new SystemFunctionManager(context);
    }


    /**
     * 打开相册
     */
    public void openAlbum() {
        try {
            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (context instanceof AppCompatActivity) {
                openAlbumIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((AppCompatActivity) context).startActivityForResult(openAlbumIntent,
                        62);
            }
        } catch (Exception e) {
            // Covers failures such as no app handling ACTION_PICK; the user sees a toast.
            e.printStackTrace();
            UIUtils.showToastSafe(context.getResources().getString(R.string.open_picture_fail));
        }
    }

    /**
     * 打开照相机
     *
     * @param path 照片保存的绝对路径
     */
    public void openCamera(String path) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 输出图片的文件
        File out;
        // With no path the photo goes to crop.jpg in FileUtils.getIconDir(). The two are joined by
        // plain concatenation, so the directory string must end with a separator.
        if (path == null) {
            //获取系统目录
            out = new File(FileUtils.getIconDir() + "crop.jpg");
        } else {
            out = new File(path);
        }
        // An existing file is reused for the camera output. If createNewFile returns false, a
        // toast is shown and the camera is not launched.
        if (!out.exists()) {
            boolean isCreated;
            try {
                isCreated = out.createNewFile();
                if (!isCreated) {
                    UIUtils.showToastSafe("获取系统目录失败,请检查存储权限");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, Config.fileProviderAuthority, out)
                        : Uri.fromFile(out));
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).startActivityForResult(camera,
                    61);
        }
    }

    public void openPhotoCut(Uri uri) {
        openPhotoCut(uri, 0, 0, null);
    }

    public void openPhotoCut(Uri uri, String confirm) {
        openPhotoCut(uri, 0, 0, confirm);
    }

    /**
     * Ratios of zero or less are left out of the intent, which leaves the choice to CropActivity;
     * the shorter overloads pass 0, 0. confirm is added even when it is null.
     */
    public void openPhotoCut(Uri uri, int aspectRatioX, int aspectRatioY, String confirm) {
        if (context instanceof AppCompatActivity) {
            Intent intent = new Intent(context, CropActivity.class);
            intent.putExtra("uri", uri);
            if (aspectRatioX > 0) {
                intent.putExtra("aspectRatioX", aspectRatioX);
            }
            if (aspectRatioY > 0) {
                intent.putExtra("aspectRatioY", aspectRatioY);
            }
            intent.putExtra("confirmText", confirm);
            ((AppCompatActivity) context).startActivityForResult(intent,
                    203);
        }
    }

    /**
     * 发送短信
     *
     * @param phone 电话号码
     */
    public void sendSMS(String phone) {
        // An empty number is ignored. The smsto: URI opens the SMS app with the number filled in
        // and sends nothing by itself.
        if (StringUtils.isEmpty(phone)) return;
        Intent localIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    public void callHttpPhone(String phone) {
        if (StringUtils.isEmpty(phone))
            return;
        // Logged-in users are connected through CallPhoneTask. Everyone else gets the dialer with
        // the number filled in, which needs no call permission.
        if (SPManager.getInstance().isLogin()) {
            new CallPhoneTask(context).callPhoneByHttp(phone);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void callPhone(String phone) {
        if (StringUtils.isEmpty(phone)) return;
        Intent localIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike sendSMS, a failure to start the dialer is caught and only logged.
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void installApp(File file) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    context, Config.fileProviderAuthority, file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 打开app设置
     */
    public void startAppSettings() {
        // Opens this app's page in system settings. No NEW_TASK flag is added, so the context
        // should be an activity.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
