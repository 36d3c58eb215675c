/*
 * Builds a content ad adapter from the placement's ContentAD config, choosing a ks or BMH adapter
 * by platform, and forwards showAd and hideAd to it. There is no retry path: a missing or invalid
 * config reports one error from the constructor.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.adapter.bmh.BmhContentAdapter;
import com.zj.zjsdk.adapter.ks.KsContentAdapter;
import com.zj.zjsdk.base.BaseContentAd;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

public class ZjContentAd extends BaseContentAd {
    private BaseContentAd adapter;
    private static final String TAG = "ZjContentAd";

    public ZjContentAd(Activity activity, ZjContentAdListener listener, String placementId) {
        super(activity, listener, placementId);

        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, "ContentAD");

        // Returning early leaves adapter null, so showAd and hideAd then do nothing.
        if (adConfig == null || !adConfig.isValid()) {
            notifyAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }
        Log.i(TAG,adConfig.platform);
        Log.i(TAG,adConfig.adId);
        BaseContentAd ad = null;
        if (adConfig.platform.equals("ks")) {
            Log.d("test","ZjContentAd.ks");
            ad = new KsContentAdapter(activity, listener, adConfig.adId);
        } else if (adConfig.platform.equals("BMH")) {
            Log.d("test","ZjContentAd.ks");
            ad = new BmhContentAdapter(activity, listener, adConfig.adId);
        }
        // Any platform value other than ks or BMH also leaves adapter null, and no error is
        // reported.
        adapter = ad;
    }

    @Override
    public void showAd(int timeout) {
        if (adapter != null) {
            adapter.showAd(timeout);
        }
    }

    @Override
    public void hideAd() {
        if (adapter != null) {
            adapter.hideAd();
        }
    }

    public void regContentAd(Context applicationContext, String id) {

    }
}
