/*
 * Sends share content either as an SMS through the system SMS editor or through the OnekeyShare
 * panel, always from one stored application Context. initSdk stores that context and starts
 * ShareSDK; stopShareSDK clears it, and both share methods return at once while it is null.
 */
package com.prisalin.app.function.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Share entry points of the promote-code screen: initSdk in onCreate, stopShareSDK in onDestroy;
 * sharing only works in between.
 */
public class ShareHelper {

    /**
     * Holding the application context rather than the caller's keeps a finished screen from being
     * referenced here.
     */
    private static Context appContext;

    public static void initSdk(Context context) {
        appContext = context.getApplicationContext();
        ShareSDK.initSDK(appContext);
    }

    public static void stopShareSDK() {
        // Only the context is cleared; later share calls return silently until initSdk runs again.
        appContext = null;
    }

    /**
     * Type "sms" opens the SMS editor for the address with the content as text; any other type
     * goes through the one-key share panel with title, content and image.
     */
    public static void shareMSG(String address, String type, String content, String title, String imageUrl) {
        if (appContext == null) {
            return;
        }
        if ("sms".equals(type)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + address));
            intent.putExtra("sms_body", content);
            // Needed because the intent starts from an application Context, not an Activity;
            // without the flag startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            return;
        }
        OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        share.setText(content);
        // A null or empty imageUrl is left off so the panel shares text only, whereas shareSina
        // sets it unconditionally.
        if (!TextUtils.isEmpty(imageUrl)) {
            share.setImageUrl(imageUrl);
        }
        share.show(appContext);
    }

    /**
     * Shares text and an image through the one-key share panel (Sina Weibo entry).
     */
    public static void shareSina(String text, String imageUrl) {
        if (appContext == null) {
            return;
        }
        OnekeyShare share = new OnekeyShare();
        share.setText(text);
        share.setImageUrl(imageUrl);
        share.show(appContext);
    }
}
