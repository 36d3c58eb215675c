/*
 * Hosts an H5 game in a WebView. onCreate reads the launch extras set by ZjSdkManager.playGame,
 * configures the WebView, registers three JavaScript bridge objects that share one ZjUser, and
 * loads the game URL with the user fields as query parameters. A ZjWebHelper supplies the chrome,
 * page and download clients and holds the pending file-chooser callbacks, which onActivityResult
 * completes. Back and Up navigation walk the page history first, and only then signal game exit
 * through a broadcast to the manager.
 */
package com.zj.zjsdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.js.LollipopFixedWebView;
import com.zj.zjsdk.js.ZjJSAdSdk;
import com.zj.zjsdk.js.ZjJSAppSdk;
import com.zj.zjsdk.js.ZjJSSdk;
import com.zj.zjsdk.js.ZjWebHelper;

public class ZjGameActivity extends AppCompatActivity {
    /**
     * Logs under the manager's tag, so activity and manager messages share one log filter.
     */
    private static final String logTag = ZjSdkManager.class.getSimpleName();
    private LollipopFixedWebView webView;
    private ActionBar actionBar;
    /**
     * Holds the single-file and multi-file chooser callbacks that the result handlers below answer
     * and then clear.
     */
    ZjWebHelper webHelper;
    /**
     * 退出游戏
     */
    private void exitGame(Boolean keepActivity) {
        // 通过广播桥接
        Intent intent = new Intent();
        // This action matches the IntentFilter that ZjSdkManager registers, so the exit event
        // reaches the manager only while it is registered, between its onResume and onPause.
        intent.setAction("ZJSDK_Message");
        intent.putExtra("event", "gameExit");
        sendBroadcast(intent);
        // 停止Activity
        if (!keepActivity) {
            finish();
        }
    }

    /**
     * Android 5.0以上版本上传文件
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        // Only the multi-file callback is answered, and only for request code 12; any other case
        // leaves it pending.
        if (requestCode == 12 && this.webHelper.filesCallback != null) {
            // Stays null when the chooser was cancelled or returned no intent, and null is what
            // the page then receives.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int j = 0; j < clipData.getItemCount(); j++) {
                        ClipData.Item item = clipData.getItemAt(j);
                        Uri uri = item.getUri();
                        results[j] = uri;
                    }
                }
                // A data string, when present, replaces the clip list: two picked items plus a
                // data string yield a one-element array holding the data string's URI.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            this.webHelper.filesCallback.onReceiveValue(results);
            // Cleared after one use, so a later result cannot reach a callback that was already
            // answered.
            this.webHelper.filesCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取文件选择回调
        if (requestCode == 12 && (this.webHelper.fileCallback != null || this.webHelper.filesCallback != null)) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (this.webHelper.filesCallback != null) {
                handleFileResult(requestCode, resultCode, data);
            } else {
                if (webHelper.fileCallback != null) {
                    this.webHelper.fileCallback.onReceiveValue(result);
                    this.webHelper.fileCallback = null;
                }
            }
        }
    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
        webView = findViewById(R.id.gm_webView);

        this.webHelper = new ZjWebHelper();
        this.webHelper.activity = this;
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the bridge objects added below to be callable from the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(this.getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        // Pages load from the network each time rather than from the HTTP cache, despite the app
        // cache settings above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        // The helper's clients handle navigation, chrome events such as file choosers, and
        // downloads.
        webView.setWebChromeClient(this.webHelper.webChromeClient);
        webView.setWebViewClient(this.webHelper.webViewClient);
        webView.setDownloadListener(this.webHelper.new DownloadListener());

        // Requires extras: without them getExtras returns null and the reads below throw;
        // ZjSdkManager.playGame always supplies them.
        Bundle bundle = getIntent().getExtras();// 获取从上一个Activity传过来的Intent中的值
        String userId = bundle.getString("uId");
        String userName = bundle.getString("uName");
        String userAvatar = bundle.getString("uAvatar");
        // getInt gives 0 when uIntegral is absent.
        int integral = bundle.getInt("uIntegral");
        String adId = bundle.getString("adId");
        String ext = bundle.getString("ext");
        String deviceId = bundle.getString("deviceid");
        String ptype = bundle.getString("ptype");
        String gameUrl = bundle.getString("url");
        final String appId = bundle.getString("appId");

        ZjUser user = new ZjUser(userId, userName, userAvatar, integral, deviceId);
        // The user handed to the bridges carries adId in ext, while the URL's ext parameter uses
        // the ext extra instead.
        user.ext = adId;
        // Each bridge is exposed to page scripts under the given global name.
        webView.addJavascriptInterface(new ZjJSSdk().setJSSDKCallBack(this, webView, user), "ZjJSSdk");
        webView.addJavascriptInterface(new ZjJSAdSdk().setJSSDKCallBack(this, webView, user), "ZjJSAdSdk");
        webView.addJavascriptInterface(new ZjJSAppSdk().setJSSDKCallBack(this, webView, user), "ZjJSAppSdk");

        // Default game page, used when no url extra is given; values are inserted unencoded, and a
        // null string becomes the text null.
        String url = "https://static.game-portal.example/game/bpbtz-default/home.html"
                + "?"
                + String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s",
                userId, userName, userAvatar, integral, ext, deviceId, ptype)
                + String.format("&appId=%s&adId=%s", appId, adId);
        // A custom url keeps its own query: game.html becomes game.html?uid=..., while
        // game.html?a=1 becomes game.html?a=1&uid=....
        if (gameUrl != null && !gameUrl.equals("")){
            if (!gameUrl.contains("?")){
                url = gameUrl + "?" + String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s",
                        userId, userName, userAvatar, integral, ext, deviceId, ptype)
                        + String.format("&appId=%s&adId=%s", appId, adId);
            }
            else{
                url = gameUrl + "&" + String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s",
                        userId, userName, userAvatar, integral, ext, deviceId, ptype)
                        + String.format("&appId=%s&adId=%s", appId, adId);
            }
        }
        Log.i(logTag, url);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blank content first stops the running game page before the view is detached and
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup parent = (ViewGroup) webView.getParent();
            // Assumes the view is still attached; it is taken out of the hierarchy before destroy
            // is called.
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * H5键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history and is consumed; only with no history does it signal
        // exit and fall through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGame(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action-bar Up button mirrors back, but on exit it finishes the activity
            // directly.
            case android.R.id.home:
                if (webView.canGoBack()){
                    webView.goBack();
                }
                else{
                    exitGame(false);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
