// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.SplashAdBase.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class SplashAdBase extends AdAdapter {
    protected final ZjSplashAdListener listener;
    protected final String posId;
    protected final int fetchDelay;

    protected SplashAdBase(Activity activity, ZjSplashAdListener listener, String posId, int fetchDelay) {
        super(activity);
        this.listener = listener;
        this.posId = posId;
        this.fetchDelay = fetchDelay;
    }

    /** The stand-in needs no permissions. */
    public boolean checkAndRequestPermission() {
        return true;
    }

    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void fetchAdOnly() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // fetches a splash ad.
        failLoad(posId);
    }

    public void fetchAndShowIn(ViewGroup container) {
        failLoad(posId);
    }

    /** No ad is ever fetched, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
