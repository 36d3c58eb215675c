/*
 * Configures an Android WebView and routes its page loads. initWebSettings applies the settings,
 * registers a JavaScript bridge and installs the two inner clients, which share the outer
 * instance's context, titleReceiver, pendingUrl and firstUrl. The three-argument loadUrl stores a
 * pending URL, which onPageFinished loads once the first page finishes and then clears; while it
 * is set, titles are not forwarded. shouldOverrideUrlLoading keeps http(s) pages from configured
 * hosts inside the view and hands other URLs to activities through parsed intents. The static
 * clearCache deletes the cache and geolocation directories and the WebView databases.
 */
package com.prisalin.app.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.YDJavascript;
import com.prisalin.app.common.utils.FileUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @类描述：H5管理
 */
public class HtmlManager {
    private static final String logTag = HtmlManager.class.getSimpleName();

    /**
     * The cache directory string is concatenated directly with each suffix; initWebSettings passes
     * these same paths to WebSettings, and clearCache deletes them.
     */
    private static final String webCacheDir = FileUtils.getCacheDir() + "webCache";
    private static final String geolocationDbDir = FileUtils.getCacheDir() + "webLocationDatabase";
    private Context context;
    private WebReceiver titleReceiver = null;
    /**
     * Set by the three-argument loadUrl and consumed and cleared in onPageFinished; while it is
     * non-empty, onReceivedTitle forwards nothing.
     */
    private String pendingUrl = null;

    /**
     * Holds the URL of the first page that finished loading through this instance; it is set once
     * and not reset here.
     */
    public String firstUrl = null;

    /**
     * initWebSettings installs whatever these fields hold at that moment, so the setters below
     * only take effect on a view if they are called before initWebSettings.
     */
    private WebViewClient webViewClient = new YDWebViewClient();
    private WebChromeClient webChromeClient = new YDWebChromeClient();

    /**
     * WebView 缓存清理
     */
    public static void clearCache() {
        // Direct children are deleted first because File.delete removes a directory only when it
        // is empty. Any exception is printed and skips the remaining steps, including the database
        // deletes.
        try {
            File mWebCacheDirFile = new File(webCacheDir);
            if (mWebCacheDirFile.exists() && mWebCacheDirFile.isDirectory()) {
                File[] files = mWebCacheDirFile.listFiles();
                for (File childFile : files) {
                    childFile.delete();
                }
                mWebCacheDirFile.delete();
            }

            File mWebLocationDbDirFile = new File(geolocationDbDir);
            if (mWebLocationDbDirFile.exists() && mWebLocationDbDirFile.isDirectory()) {
                File[] files = mWebLocationDbDirFile.listFiles();
                for (File childFile : files) {
                    childFile.delete();
                }
                mWebLocationDbDirFile.delete();
            }

            //删除WebView数据库
            UIUtils.getContext().deleteDatabase("webview.db");
            UIUtils.getContext().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除cookie
     */
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // only one.
        cookieManager.removeAllCookie();
    }

    //region getter 

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    //endregion

    public void initWebSettings(Context context, WebView webView) {
        // The context is stored before the null check, so the clients can still start activities
        // with it even when no view is given.
        this.context = context;

        if (webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        //使页面适应手机
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, pages loaded over HTTPS may not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //允许通过JS打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //开启 DOM storage 功能
        webSettings.setDomStorageEnabled(true);

        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        //缓存使用
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAllowFileAccess(true);
        // 设置缓存的文件系统目录
        webSettings.setAppCachePath(webCacheDir);

        // 开启数据库功能
        webSettings.setDatabaseEnabled(true);
        // 设置数据库存储路径
        webSettings.setGeolocationDatabasePath(geolocationDbDir);
        // 开启地理定位功能
        webSettings.setGeolocationEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);

        // Page scripts can reach the YDJavascript object under this name; shouldOverrideUrlLoading
        // keeps only pages from configured hosts inside the view.
        webView.addJavascriptInterface(new YDJavascript(context, webView), "YDJavascript");

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    public void loadUrl(WebView webView, String url) {
        // A null view or an empty URL is ignored without any notice.
        if (webView == null || StringUtils.isEmpty(url)) {
            return;
        }

        webView.loadUrl(url);
    }

    /**
     * 设置缓存模式
     *
     * @param cacheMode 缓存模式
     */
    public void setCacheMode(WebView webView, int cacheMode) {
        if (webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(cacheMode);
    }

    public void setTitleReceiver(WebReceiver titleReceiver) {
        this.titleReceiver = titleReceiver;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    /**
     * 同步cookie
     *
     * @param context 上下文关联
     * @param fromUrl cookie所属的url
     */
    public void syncCookies(Context context, String fromUrl) {
        // createInstance must run before getInstance().sync(). Session cookies are removed before
        // the write for fromUrl, while persistent cookies remain.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(fromUrl,"");
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Example: loadUrl(view, A, B) loads A; when A finishes, onPageFinished loads B and clears
     * pendingUrl, so B's own finish triggers no further load.
     */
    public void loadUrl(WebView webView, String url, String pendingUrl) {
        if (webView == null || StringUtils.isEmpty(url)) {
            return;
        }

        this.pendingUrl = pendingUrl;
        webView.loadUrl(url);
    }

    public class YDWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // No title is forwarded while a pending URL is waiting, so the title of the
            // intermediate page is not reported.
            if (titleReceiver != null && title != null && StringUtils.isEmpty(pendingUrl)) {
                // Only the first 10 characters are checked. Each must match the single-character
                // class, and the first mismatch returns without notifying. Example: a 15-character
                // title is forwarded if its first 10 characters match, whatever the last 5 are; an
                // empty title gives a count of 0 and is forwarded.
                int count = Math.min(title.length(), 10);
                Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
                for (int i = 0; i < count; i++) {
                    if (!pattern.matcher(title.substring(i, i + 1)).matches()) {
                        return;
                    }
                }

                titleReceiver.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation to every origin. Because retain is false, the grant is not
            // remembered beyond the current page.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    public class YDWebViewClient extends WebViewClient {
        /**
         * Parses the URI into an Intent, then clears the explicit component and selector so that
         * resolution goes through action, data and the browsable category. It also drops any
         * URI-permission grant flags the URI carried. A malformed URI throws URISyntaxException,
         * which both callers catch.
         */
        private Intent parseBrowsableIntent(String url) throws URISyntaxException {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            return intent;
        }

        /**
         * 是否为App自己服务器(配置中的地址)上的页面；其他网站的页面不在带JS接口的WebView内打开
         */
        private boolean isOwnPage(String url) {
            // Compares the host case-insensitively with the host of each configured URL value. A
            // URL without a host never matches.
            String host = Uri.parse(url).getHost();
            for (String ownUrl : Config.mMap.values()) {
                if (host != null && host.equalsIgnoreCase(Uri.parse(ownUrl).getHost())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Used for .apk URLs. On N and later, the first system activity that resolves the intent,
         * if any, is set as an explicit class; otherwise the intent stays implicit. NEW_TASK lets
         * a non-Activity context start it. Failures are printed and ignored.
         */
        private void openIntentUrl(String url) {
            try {
                Intent intent = parseBrowsableIntent(url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_SYSTEM_ONLY);
                    if (resolves.size() > 0) {
                        intent.setClassName(resolves.get(0).activityInfo.packageName,
                                resolves.get(0).activityInfo.name);
                    }
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Only the first finished page is recorded.
            if (firstUrl == null) {
                firstUrl = url;
            }

            if (!StringUtils.isEmpty(pendingUrl)) {
                view.loadUrl(pendingUrl);
                pendingUrl = null;
            }
            LogUtils.i(logTag, "page finish: " + url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogUtils.i(logTag, "page start : " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load; no certificate error lets the page continue.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //APP内升级
            if (StringUtils.equals(url, "https://gengxin.odao.com/update/mobilelobby/siteid_52/wrddz/wrddz_201212.apk")) {
                // One exact update URL opens the in-app download screen. This check comes before
                // the generic .apk rule, which would otherwise catch that URL.
                ActivityStartManger.goToDownloadActivity(context, url);
                return true;
            }
            // Any URL containing .apk anywhere, even inside a query, goes to an external activity.
            if(url.contains(".apk")){
                openIntentUrl(url);
                return true;
            }
            if(url.contains("/pages/loginType/loginType")){
                // The cast needs the context given to initWebSettings to be an Activity; otherwise
                // a ClassCastException is thrown here.
                ActivityStartManger.goToLoginActivityForResult((Activity) context);
                return true;
            }
            LogUtils.i(logTag, "url loading : " + url);

            // The hit test result only feeds the log line below and never changes how the URL is
            // routed.
            WebView.HitTestResult result = view.getHitTestResult();
            
            // 重定向
            if (TextUtils.isEmpty(result.getExtra()) || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                Log.e("tag", "重定向："+ result.getType() + "extra: "+ result.getExtra());
            }
            
            // Own-host http(s) pages notify the receiver and are loaded explicitly in this view.
            // Everything else, including http(s) pages on other hosts and custom schemes, goes to
            // an activity while the view keeps its current page. Start failures are swallowed.
            if ((url.startsWith("http://") || url.startsWith("https://")) && isOwnPage(url)) {
                if (titleReceiver != null) {
                    titleReceiver.onJumpUrl(view, url);
                }

                view.loadUrl(url);
            } else {
                try {
                    Intent intent = parseBrowsableIntent(url);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            return false;
        }
    }

    /**
     * Implemented by the hosting screen. It receives titles that pass the filter in
     * onReceivedTitle, and own-host URLs just before shouldOverrideUrlLoading loads them.
     */
    public interface WebReceiver {
        void onReceivedTitle(WebView view, String title);

        void onJumpUrl(WebView webView, String url);
    }
}
