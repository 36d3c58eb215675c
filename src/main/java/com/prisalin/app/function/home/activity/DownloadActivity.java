/*
 * Shows a confirmation dialog for an APK link passed in the launching intent, then downloads the
 * file with progress and hands it to the system installer. init stores the URL, and both
 * showDownloadDialog and downloadApk do nothing when it is empty. Confirming the dialog starts an
 * asynchronous download. Its callback owns a progress dialog built on the first progress event. A
 * finished download closes that dialog and passes the saved file to SystemFunctionManager, while
 * an error only closes it.
 */
package com.prisalin.app.function.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.http.OkHttpManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.dialog.sweetalert.SweetAlertDialog;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;

import java.io.File;

import okhttp3.Request;

public class DownloadActivity extends BaseActivity {

    /**
     * Filled only from the "extra_download_url" intent extra in init. It is null when the launcher
     * passed none, and then neither the dialog nor the download runs.
     */
    private String downloadUrl;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_download);
        downloadUrl = getIntent().getStringExtra("extra_download_url");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("应用下载");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog reads downloadUrl, which init fills. If it is still empty here, the activity
        // shows nothing.
        showDownloadDialog();
    }

    private void showDownloadDialog() {
        if (StringUtils.isEmpty(downloadUrl)) {
            return;
        }
        String[] split = downloadUrl.split("/");
        // The last path segment becomes the displayed name: "a/b/app.apk" gives "app.apk". Because
        // split drops trailing empty strings, "a/b/" gives "b" rather than an empty name.
        String fileName = split[split.length - 1];
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, 0);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText(String.format(getResources().getString(R.string.download_apk), fileName));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The download is started before the dialog is dismissed. Its callback never
                // touches this dialog, so closing it does not affect progress.
                downloadApk();
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        sweetAlertDialog.show();
    }

    private void downloadApk() {

        if (StringUtils.isEmpty(downloadUrl)) {
            return;
        }
        OkHttpManager.downloadAsync(downloadUrl, FileUtils.getDownloadDir(), new OkHttpManager.ProgressCallback<OkHttpManager.DownloadInfo>() {

            // Created lazily on the first non-null progress event and kept in the callback itself,
            // so onResponse and onError can close it. It stays null if no progress was ever
            // reported.
            private ProgressDialog progressDialog;

            @Override
            public void onProgress(OkHttpManager.DownloadInfo data) {
                super.onProgress(data);
                if (data == null) {
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMax(100);
                    LogUtils.i(TAG, "content length : " + data.getContentLength());
                    progressDialog.show();
                }
                LogUtils.i(TAG, "current length : " + data.getCurLength());
                // The 1.0f forces float division; integer division would give 0 for every partial
                // download. For 512 of 2048 bytes: 0.25 * 100 = 25, matching setMax(100).
                float process = data.getCurLength() * 1.0f / data.getContentLength() * 100;
                progressDialog.setProgress((int) process);
            }

            @Override
            public void onResponse(OkHttpManager.DownloadInfo downloadInfo) {
                if (downloadInfo == null) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Hands the file at the path reported by the download to the installer. No check
                // here confirms that the file exists.
                SystemFunctionManager.getInstance(mContext).installApp(new File(downloadInfo.getFilePath()));
            }

            @Override
            public void onError(Request request, Exception e) {
                // On failure the dialog is only closed; no message is shown and no retry is
                // attempted.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported in pairs so each foreground stay is counted as
        // one session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
