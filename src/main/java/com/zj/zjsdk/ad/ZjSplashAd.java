/*
 * Picks a splash-ad adapter for an ad location from the SDK config and passes fetch, show and
 * permission calls on to it. The constructor reads the config and builds the first adapter. When
 * that adapter's load fails, it reports back through onAdLoadFail. That method records the
 * fallback id in failedAdIds, then builds a replacement and shows it in the last container given
 * to fetchAndShowIn or showAd. Errors reach the listener through onZjAdError when no usable config
 * exists or when a fallback id repeats.
 */
package com.zj.zjsdk.ad;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.adapter.bd.BdSplashAdapter;
import com.zj.zjsdk.adapter.common.AdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtSplashAdapter;
import com.zj.zjsdk.adapter.ks.KsSplashAdapter;
import com.zj.zjsdk.adapter.tt.TtSplashAdapter;
import com.zj.zjsdk.base.SplashAdBase;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjSplashAd extends SplashAdBase implements AdAdapter.LoadFailListener {

    private static final String TAG = "ZjSplashAd";

    /**
     * Current platform adapter. It is null after a rejected config; the forwarding methods then do
     * nothing, and the permission checks return false.
     */
    private SplashAdBase adapter;

    /**
     * Last container passed to fetchAndShowIn or showAd, kept so a fallback adapter can show in
     * the same place. It is still null if a load fails before either of those is called.
     */
    ViewGroup container;

    /**
     * Fallback ids already handed to onAdLoadFail. The set is created on the first failure, so
     * null means no failure has happened yet.
     */
    HashSet<String> failedAdIds;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String adLocationId, int fetchDelay) {
        super(activity, listener, adLocationId, fetchDelay);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(adLocationId, "SplashAD");
        container = null;
        createAdapter(adConfig, null);
    }

    /**
     * Looks up the config for the given fallback id and platform and rebuilds the adapter. If an
     * adapter results, it fetches and shows it at once in the saved container.
     */
    private void loadFallback(String fallbackId, String platform, ZjAdError error){
        //加载备用广告
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "SplashAD", fallbackId, platform);
        createAdapter(adConfig, error);
        if(adapter!=null){
            adapter.fetchAndShowIn(container);
        }
    }

    /**
     * 按广告配置创建对应平台的适配器
     *
     * @param adConfig ZjSdkConfig.AdConfig
     * @param error ZjAdError
     */
    private void createAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError error){
        // Rejects a missing or invalid config, or one whose adId is already in failedAdIds. It
        // reports the error passed in from a failed load if there is one, otherwise a new error
        // with code 999999, and clears the adapter.
        if ((adConfig==null || !adConfig.isValid()) || (failedAdIds!=null && failedAdIds.contains(adConfig.adId))) {
            if(error!=null){
                onZjAdError(error);
            }else {
                onZjAdError(new ZjAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            }
            adapter = null;
            return;
        }
        Log.i(TAG, adConfig.platform);
        Log.i(TAG, adConfig.adId);
        // Platform names are matched exactly and case-sensitively: "gdt" and "ks" in lowercase,
        // "TT" and "BD" in uppercase.
        if (adConfig.platform.equals("gdt")) {
            Log.d("test","ZjSplashAd.gdt");
            adapter = new GdtSplashAdapter(getActivity(), listener, adConfig.adId, fetchDelay);
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test","ZjSplashAd.TT");
            adapter = new TtSplashAdapter(getActivity(), listener, adConfig.adId, fetchDelay);
        } else if (adConfig.platform.equals("ks")) {
            Log.d("test","ZjSplashAd.ks");
            adapter = new KsSplashAdapter(getActivity(), listener, adConfig.adId, fetchDelay);
        } else if (adConfig.platform.equals("BD")) {
            Log.d("test","ZjSplashAd.bd");
            adapter = new BdSplashAdapter(getActivity(), listener, adConfig.adId, fetchDelay);
        }

        // Registering this object as the adapter's load-fail listener and turning on
        // notifyLoadFail lets a failed load come back to onAdLoadFail and start the fallback
        // chain.
        if(adapter!=null){
            adapter.setPlatAndId(adConfig.platform, posId);
            adapter.loadFailListener = this;
            adapter.notifyLoadFail = true;
        }else {
            Log.d("test","ZjSplashAd.adapter == null");
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean checkAndRequestPermission() {
        return adapter != null && adapter.checkAndRequestPermission();

    }

    /**
     * 仅拉取开屏广告
     */
    @Override
    public void fetchAdOnly() {
        if (adapter != null) {
            adapter.fetchAdOnly();
        }
    }

    /**
     * 直接拉取广告并展示
     *
     * @param adContainer 广告视图容器
     */
    @Override
    public void fetchAndShowIn(ViewGroup adContainer) {
        this.container = adContainer;
        if (adapter != null) {
            adapter.fetchAndShowIn(adContainer);
        }
    }

    @Override
    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        return adapter != null && adapter.hasAllPermissionsGranted(requestCode, grantResults);
    }

    @Override
    public void onAdLoadFail(String fallbackId, String platform, ZjAdError error) {
        if(failedAdIds==null){
            failedAdIds = new HashSet<>();
        }
        // Example: a first failure naming fallback id "A" adds "A" and loads its config. If that
        // config's adId is already in the set, createAdapter reports the error instead. A later
        // failure naming "A" again skips loading and reports the error directly, so the chain
        // cannot loop.
        if(!failedAdIds.contains(fallbackId)){
            failedAdIds.add(fallbackId);
            //加载备用广告
            loadFallback(fallbackId, platform, error);
        }else {
            onZjAdError(error);
        }
    }

    /**
     * 展示广告
     *
     * @param adContainer 广告视图容器
     */
    @Override
    public void showAd(ViewGroup adContainer) {
        this.container = adContainer;
        if (adapter != null) {
            adapter.showAd(adContainer);
        }
    }

}
