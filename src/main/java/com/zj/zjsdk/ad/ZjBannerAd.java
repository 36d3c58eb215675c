/*
 * Picks a banner adapter for a placement from ZjSdkConfig, using the config's platform value, and
 * forwards load, container and refresh calls to it. The constructor runs SdkChecker.check and
 * builds the first adapter without loading it. When an adapter calls onAdLoadFail, the source ad
 * id is recorded, a config for the next platform is fetched, and a new adapter is built, given the
 * remembered container and loaded. A repeat failure from the same id, or no usable config, ends in
 * onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.adapter.bd.BdBannerAdapter;
import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtBannerAdapter;
import com.zj.zjsdk.adapter.tt.TtBannerAdapter;
import com.zj.zjsdk.base.BaseBannerAd;
import com.zj.zjsdk.base.ParamsAware;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjBannerAd extends BaseBannerAd implements RewardVideoAdAdapter.AdLoadFailListener {

    /**
     * Null until a config matches a known platform, and reset to null when a retry finds no usable
     * config, so every forwarding method checks it first.
     */
    private BaseBannerAd adapter;
    /**
     * Latest container from the constructor or setBannerContainer, kept so a retry can hand it to
     * the replacement adapter.
     */
    ViewGroup bannerContainer;
    /**
     * Created on the first failure and never cleared, so each ad id gets one attempt per instance.
     */
    HashSet<String> failedAdIds;

    public ZjBannerAd(Activity activity, String placementId, ZjBannerAdListener listener) {
        this(activity, placementId, listener, null);
    }

    /**
     * The container argument is stored before the adapter is built.
     */
    public ZjBannerAd(Activity activity, String placementId, ZjBannerAdListener listener, ViewGroup container) {
        super(activity, placementId, listener);
        this.container = container;
        bannerContainer = container;
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType);
        initAdapter(adConfig,null);
    }


    private void loadNextPlatform(String sourceAdId, String platformForNext, ZjAdError adError) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(placementId, adType, sourceAdId, platformForNext);
        initAdapter(adConfig, adError);
        // The new adapter was built from the constructor's container, so the latest one is pushed
        // to it before loading.
        setBannerContainer(bannerContainer);//重新设置容器
        loadAD();//重新加载

    }

    private void initAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError adError){
        // A missing or invalid config is rejected here, and so is an ad id already in failedAdIds,
        // which stops a retry from landing back on a failed id.
        if (adConfig == null || !adConfig.isValid() || (failedAdIds != null && failedAdIds.contains(adConfig.adId))) {
            adapter = null;
            // A retry reports the load error that started it; only the first build falls back to
            // code 999999.
            if (adError != null){
                onZjAdError(adError);
                return ;
            }
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }

        BaseBannerAd ad = null;
        if (adConfig.platform.equals("gdt")) {
            Log.d("test","ZjBannerAd.gdt");
            // Without a container the adapter is built without one; a container supplied later
            // reaches it through setBannerContainer.
            if (null == container) {
                ad = new GdtBannerAdapter(getActivity(), adConfig.adId, listener);
            } else {
                ad = new GdtBannerAdapter(getActivity(), adConfig.adId, listener, container);
            }
            adapter = ad;
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test","ZjBannerAd.tt");
            if (null == container) {
                ad = new TtBannerAdapter(getActivity(), adConfig.adId, listener);
            } else {
                ad = new TtBannerAdapter(getActivity(), adConfig.adId, listener, container);
            }
            adapter = ad;
        } else if (adConfig.platform.equals("BD")) {
            Log.d("test","ZjBannerAd.bd");
            if (null == container) {
                ad = new BdBannerAdapter(getActivity(), adConfig.adId, listener);
            } else {
                ad = new BdBannerAdapter(getActivity(), adConfig.adId, listener, container);
            }
            adapter = ad;
        }
        if (adapter != null && ParamsAware.class.isAssignableFrom(adapter.getClass())) {
            ((ParamsAware) adapter).applyParams(adConfig.params);
        }
        if (adapter != null) {
            // The adapter is tagged with the wrapper's placementId, not the platform ad id, and
            // linked back through parentAd.
            adapter.setPlatAndId(adConfig.platform, placementId);
            adapter.parentAd = this;
            adapter.ready = true;
        }else {
            Log.d("test","ZjBannerAd.adapter == null");
        }

    }

    @Override
    public void loadAD() {
        if (adapter != null) {
            adapter.loadAD();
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

    @Override
    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
        if (adapter != null) {
            adapter.setBannerContainer(container);
        }
    }

    @Override
    public void setRefresh(int seconds) {
        if (adapter != null) {
            adapter.setRefresh(seconds);
        }
    }
}
