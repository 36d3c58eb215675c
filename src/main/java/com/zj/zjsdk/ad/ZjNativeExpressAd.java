/*
 * Wraps a native express adapter picked by the config's platform (gdt, TT or BD), passes it the
 * container given to the constructor, and forwards loadAd and setSize to it. The constructor runs
 * SdkChecker.check and builds the first adapter without loading it. On a load failure,
 * onAdLoadFail records the source ad id, and loadNextPlatform fetches the next platform's config,
 * rebuilds the adapter and loads it if one was built. A config pointing at an already failed id,
 * or a repeat failure from the same id, is reported through onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.adapter.bd.BdNativeExpressAdapter;
import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtNativeExpressAdapter;
import com.zj.zjsdk.adapter.tt.TtNativeExpressAdapter;
import com.zj.zjsdk.base.BaseNativeExpressAd;
import com.zj.zjsdk.base.ParamsAware;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjNativeExpressAd extends BaseNativeExpressAd implements RewardVideoAdAdapter.AdLoadFailListener{

    private BaseNativeExpressAd adapter;

    /**
     * Grows by one id on each first failure and is never cleared, so a chain of retries cannot
     * revisit an id.
     */
    HashSet<String> failedAdIds;

    public ZjNativeExpressAd(Activity activity, String placementId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, placementId, listener, container);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType);
        initAdapter(adConfig,null);
    }

    private void loadNextPlatform(String sourceAdId, String platformForNext, ZjAdError adError) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType, sourceAdId, platformForNext);
        initAdapter(adConfig,adError);

        if (adapter != null) {
            loadAd();
        }

    }

    private void initAdapter(ZjSdkConfig.AdConfig adConfig,ZjAdError adError){
        // On rejection adapter becomes null, so later setSize and loadAd calls do nothing.
        if (adConfig == null || !adConfig.isValid() || (failedAdIds != null && failedAdIds.contains(adConfig.adId))) {
            adapter = null;
            // A retry reports the load error that started it; only the first build uses code
            // 999999.
            if (adError != null){
                onZjAdError(adError);
                return ;
            }
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }
        BaseNativeExpressAd ad = null;
        if (adConfig.platform.equals("gdt")) {
            Log.d("test","ZjNativeExpressAd.gdt=" + adConfig.adId);
            // Every platform adapter receives the constructor's container; there is no build path
            // without one here.
            ad = new GdtNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            adapter = ad;
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test","ZjNativeExpressAd.tt=" + adConfig.adId);
            ad = new TtNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            adapter = ad;
        } else if (adConfig.platform.equals("BD")) {
            Log.d("test","ZjNativeExpressAd.bd=" + adConfig.adId);
            ad = new BdNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            adapter = ad;
        }


        if (adapter != null && ParamsAware.class.isAssignableFrom(adapter.getClass())) {
            ((ParamsAware) adapter).applyParams(adConfig.params);
        }
        if (adapter != null) {
            adapter.setPlatAndId(adConfig.platform, placementId);
            adapter.parentAd = this;
            adapter.ready = true;
        }else {
            Log.d("test","ZjNativeExpressAd.adapter == null");
        }

    }



    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void setSize(ZjSize size) {
        if (adapter != null) {
            adapter.setSize(size);
        }
    }

    /**
     * Example: id A fails once, so the set becomes {A} and a retry runs. If the retried chain
     * reports A again, the else branch reports the error.
     */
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
