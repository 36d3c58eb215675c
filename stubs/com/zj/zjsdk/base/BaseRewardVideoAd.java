// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseRewardVideoAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseRewardVideoAd extends AdAdapter {
    public String placementId;
    protected final ZjRewardVideoAdListener listener;
    /** The view group handed to platform adapters; the facade never sets one. */
    protected ViewGroup group;
    protected String userId;
    protected String rewardName;
    protected int rewardAmount;
    protected String extra;

    protected BaseRewardVideoAd(Activity activity, String placementId, ZjRewardVideoAdListener listener,
            boolean autoMuted) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // requests a reward video.
        failLoad(placementId);
    }

    /** No video is ever loaded, so there is nothing to show. */
    public void showAD(Activity activity) {
    }

    public void showAD() {
    }

    /** 0: no loaded video, so nothing to expire. */
    public long getExpireTimestamp() {
        return 0;
    }

    public boolean hasShown() {
        return false;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
