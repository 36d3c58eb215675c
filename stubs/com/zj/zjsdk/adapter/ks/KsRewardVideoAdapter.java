// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.ks.KsRewardVideoAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;

public class KsRewardVideoAdapter extends RewardVideoAdAdapter {
    public KsRewardVideoAdapter(Activity activity, String adId, ZjRewardVideoAdListener listener, ViewGroup group) {
        super(activity, adId, listener, group);
    }
}
