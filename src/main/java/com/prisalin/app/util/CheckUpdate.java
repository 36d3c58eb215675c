/*
 * Fetches the latest version on a new thread and posts the result to the main looper. There,
 * onResult offers a download dialog or, when showLatest is true, shows a toast saying the app is
 * current. The one-argument constructor sets showLatest to false.
 */
package com.prisalin.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.service.GetResult;

import org.json.JSONObject;

/**
 * 旧版检查更新：向服务器取最新版本（body.data 的 version、url），比当前版本新时提示下载；
 * showLatest 为 true 时已是最新也提示
 */
public class CheckUpdate {

    private final Context context;
    private final boolean showLatest;

    public CheckUpdate(Context context) {
        this(context, false);
    }

    public CheckUpdate(Context context, boolean showLatest) {
        this.context = context;
        this.showLatest = showLatest;
    }

    public void checkVersion() {
        new Thread(() -> {
            String version = null;
            String url = null;
            try {
                // getJSONObject throws when body or data is missing, which lands in the catch with
                // both values still null. optString with a null fallback gives null for a missing
                // key.
                JSONObject res = new JSONObject(GetResult.getResult(Urls.UPDATE, "{}", Urls.VERSION2, ""));
                JSONObject data = res.getJSONObject("body").getJSONObject("data");
                version = data.optString("version", null);
                url = data.optString("url", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String newVersion = version;
            final String downloadUrl = url;
            new Handler(Looper.getMainLooper()).post(() -> onResult(newVersion, downloadUrl));
        }).start();
    }

    private void onResult(String version, String url) {
        // Every "V" is removed before comparing, so "V2.3.1" is checked as "2.3.1". A null version
        // or url counts as no update.
        if (version != null && url != null && PackageUtils.hasNewVersion(version.replace("V", ""))) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + version)
                    .setPositiveButton("下载", (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .setNegativeButton("以后再说", null)
                    .show();
        } else if (showLatest) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
