/*
 * Wraps an interstitial adapter chosen by the config's platform (gdt, TT or BD) and forwards
 * loading, showing, popup display and close to it. The constructor runs SdkChecker.check and
 * builds the first adapter but does not load it. A failure reported through onAdLoadFail adds the
 * source ad id to failedAdIds and calls loadNextPlatform, which fetches a config for the next
 * platform, rebuilds the adapter and calls loadAd. Retries stop with onZjAdError once no usable
 * config remains or the same id fails again.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.adapter.bd.BdInterstitialAdapter;
import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtInterstitialAdapter;
import com.zj.zjsdk.adapter.tt.TtInterstitialAdapter;
import com.zj.zjsdk.base.BaseInterstitialAd;
import com.zj.zjsdk.base.ParamsAware;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjInterstitialAd extends BaseInterstitialAd implements RewardVideoAdAdapter.AdLoadFailListener{

    /**
     * Null after an unusable config or an unknown platform, so each forwarding method does nothing
     * then.
     */
    private BaseInterstitialAd adapter;
    /**
     * Lazily created and never cleared, so each ad id gets one attempt per instance.
     */
    HashSet<String> failedAdIds;
    public ZjInterstitialAd(Activity activity, String placementId, ZjInterstitialAdListener listener) {
        super(activity, placementId, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType);

        initAdapter(adConfig,null);
    }

    private void loadNextPlatform(String sourceAdId, String platformForNext, ZjAdError adError) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType, sourceAdId, platformForNext);

        initAdapter(adConfig,adError);

        // Runs even when initAdapter left adapter null; the null check in loadAd makes that a
        // no-op after the error has been reported.
        loadAd();

    }

    private void initAdapter(ZjSdkConfig.AdConfig adConfig,ZjAdError adError){
        // Example: A fails, so the set holds A, and a config naming A again is rejected here
        // instead of being reloaded.
        if (adConfig == null || !adConfig.isValid() || (failedAdIds != null && failedAdIds.contains(adConfig.adId))) {
            adapter = null;
            if (adError != null){
                onZjAdError(adError);
                return ;
            }
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }

        BaseInterstitialAd ad = null;
        if (adConfig.platform.equals("gdt")) {
            Log.d("test","ZjInterstitialAd.gdt");
            ad = new GdtInterstitialAdapter(getActivity(), adConfig.adId, listener);
            adapter = ad;
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test","ZjInterstitialAd.TT");
            ad = new TtInterstitialAdapter(getActivity(), adConfig.adId, listener);
            adapter = ad;
        } else if (adConfig.platform.equals("BD")) {
            Log.d("test","ZjInterstitialAd.BD");
            ad = new BdInterstitialAdapter(getActivity(), adConfig.adId, listener);
            adapter = ad;
        }

        if (adapter != null && ParamsAware.class.isAssignableFrom(adapter.getClass())) {
            ((ParamsAware) adapter).applyParams(adConfig.params);
        }

        // The adapter is linked back to this wrapper through parentAd and tagged with the
        // wrapper's placementId before it is marked ready.
        if (adapter != null) {
            adapter.setPlatAndId(adConfig.platform, placementId);
            adapter.parentAd = this;
            adapter.ready = true;
        }else {
            Log.d("test","ZjSplashAd.adapter == null");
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
    public void showAd(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity);
        }
    }

    @Override
    public void showAsPopup() {
        if (adapter != null) {
            adapter.showAsPopup();
        }
    }

    @Override
    public void close() {
        if (adapter != null) {
            adapter.close();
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
