// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.common.AdAdapter.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.adapter.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zj.zjsdk.ad.ZjAdError;

/**
 * What every stand-in ad class shares. No ad platform SDK is present, so each load ends, on the
 * main thread, in a load failure: told to loadFailListener or parentAd when the facade set one
 * (its fallback chain), else to the ad's own listener.
 */
public abstract class AdAdapter {
    private static final int ERROR_NO_PLATFORM = 999998;

    protected final Activity activity;
    public String platform;
    private String zjAdId;
    public LoadFailListener loadFailListener;
    public boolean notifyLoadFail;
    public RewardVideoAdAdapter.AdLoadFailListener parentAd;
    public boolean ready;

    protected AdAdapter(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setPlatAndId(String platform, String zjAdId) {
        this.platform = platform;
        this.zjAdId = zjAdId;
    }

    public abstract void onZjAdError(ZjAdError error);

    /** Reports that the ad adId could not be loaded. */
    protected void failLoad(final String adId) {
        final ZjAdError error = new ZjAdError(ERROR_NO_PLATFORM, "no ad platform SDK for " + platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (notifyLoadFail && loadFailListener != null) {
                    loadFailListener.onAdLoadFail(adId, platform, error);
                } else if (ready && parentAd != null) {
                    parentAd.onAdLoadFail(adId, platform, error);
                } else {
                    onZjAdError(error);
                }
            }
        });
    }

    public interface LoadFailListener {
        void onAdLoadFail(String fallbackId, String platform, ZjAdError error);
    }
}
