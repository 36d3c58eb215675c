// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.common.RewardVideoAdAdapter.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.adapter.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.base.BaseRewardVideoAd;

public abstract class RewardVideoAdAdapter extends BaseRewardVideoAd {
    private final String adId;

    protected RewardVideoAdAdapter(Activity activity, String adId, ZjRewardVideoAdListener listener, ViewGroup group) {
        super(activity, adId, listener, true);
        this.adId = adId;
        this.group = group;
    }

    /** Fails with the platform's ad id, which the facade then skips. */
    @Override
    public void loadAd() {
        failLoad(adId);
    }

    public interface AdLoadFailListener {
        void onAdLoadFail(String sourceAdId, String platformForNext, ZjAdError adError);
    }
}
