// Stand-in for UMeng U-Share (com.umeng.socialize, not served by the registry) class UMShareAPI.
// Stand-in written from the app's calls. isInstall looks for the platform's app as the real SDK
// does. No platform can be reached, so a sign-in (getPlatformInfo) reports an error, on the main
// thread, unless a test has set the user data with setTestPlatformInfo.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PLATFORM_INFO = 2;
    private static Map<String, String> testPlatformInfo;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        // Each call here gives a new instance, whereas U-Share's get hands back one shared
        // instance.
        return new UMShareAPI(context);
    }

    /** Test hook: the user data every later sign-in reports; null goes back to failing. */
    public static void setTestPlatformInfo(Map<String, String> info) {
        testPlatformInfo = info;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm"
                : platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.sina.weibo";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> info = testPlatformInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (info != null) {
                    listener.onComplete(platform, ACTION_GET_PLATFORM_INFO, info);
                } else {
                    listener.onError(platform, ACTION_GET_PLATFORM_INFO,
                            new IllegalStateException("授权失败：无法连接 " + platform));
                }
            }
        });
    }

    /** No authorization is kept, so there is nothing to delete; the listener hears it is done. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    /** No platform app was started, so no result is for this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
