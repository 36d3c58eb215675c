// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class js.ZjWebHelper.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.js;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The game web view's clients: file picking (request code 12) and downloads. */
public class ZjWebHelper {
    private static final int FILE_CHOOSER_REQUEST = 12;

    public Activity activity;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filesCallback;

    public final WebViewClient webViewClient = new WebViewClient();

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            filesCallback = callback;
            try {
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
            } catch (ActivityNotFoundException e) {
                filesCallback = null;
                return false;
            }
            return true;
        }
    };

    /** Hands a download to the app that views the URL. */
    public class DownloadListener implements android.webkit.DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // nothing can open it
            }
        }
    }
}
