/*
 * Wraps a gdt or TT full-screen video adapter chosen from the placement's config and forwards
 * loadAd and showAd to it. Construction checks the SDK and builds the first adapter without
 * loading it. When a load fails, onAdLoadFail records the source ad id, and loadNextPlatform
 * fetches a config for the next platform, rebuilds the adapter and loads it if one was built. A
 * config whose ad id already failed, or a second failure from the same id, ends in onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.tt.TtFullScreenVideoAdapter;
import com.zj.zjsdk.base.BaseFullScreenVideoAd;
import com.zj.zjsdk.base.ParamsAware;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjFullScreenVideoAd extends BaseFullScreenVideoAd implements RewardVideoAdAdapter.AdLoadFailListener{

    private BaseFullScreenVideoAd adapter;
    /**
     * Created on the first failure. It blocks repeat retries in onAdLoadFail and makes initAdapter
     * reject configs that point back at a failed id.
     */
    HashSet<String> failedAdIds;

    public ZjFullScreenVideoAd(Activity activity, String placementId, ZjFullScreenVideoAdListener listener) {
        super(activity, placementId, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType);

        initAdapter(adConfig,null);
    }

    private void loadNextPlatform(String sourceAdId, String platformForNext, ZjAdError adError) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType, sourceAdId, platformForNext);

        initAdapter(adConfig, adError);

        // Loads only if initAdapter produced an adapter; otherwise initAdapter has already
        // reported the error.
        if (adapter != null) {
            loadAd();
        }

    }

    private void initAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError adError) {
        if (adConfig == null || !adConfig.isValid() || (failedAdIds != null && failedAdIds.contains(adConfig.adId))) {
            adapter = null;
            // On a retry the caller's original error is passed through; the first build falls back
            // to code 999999.
            if (adError != null) {
                onZjAdError(adError);
                return;
            }
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }

        BaseFullScreenVideoAd ad = null;
        if (adConfig.platform.equals("gdt")) {
            Log.d("test", "ZjFullScreenVideoAd.gdt=" + adConfig.adId);
            ad = new GdtFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            adapter = ad;
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test", "ZjFullScreenVideoAd.tt=" + adConfig.adId);
            ad = new TtFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            adapter = ad;
        }
        // Config params reach only adapters that implement ParamsAware.
        if (adapter != null && ParamsAware.class.isAssignableFrom(adapter.getClass())) {
            ((ParamsAware) adapter).applyParams(adConfig.params);
        }
        if (adapter != null) {
            adapter.setPlatAndId(adConfig.platform, placementId);
            adapter.parentAd = this;
            adapter.ready = true;
        } else {
            Log.d("test", "ZjSplashAd.adapter == null");
        }
    }

    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void showAd() {
        if (adapter != null) {
            adapter.showAd();
        }
    }

    @Override
    public void onAdLoadFail(String sourceAdId, String platformForNext, ZjAdError adError) {
        if (failedAdIds == null) {
            failedAdIds = new HashSet<>();
        }
        if (!failedAdIds.contains(sourceAdId)) {
            failedAdIds.add(sourceAdId);
        } else { //证明已经重试过了，并且仍然失败
            onZjAdError(adError);
            return;
        }

        //在此处理重试机制
        loadNextPlatform(sourceAdId, platformForNext, adError);
    }
}
