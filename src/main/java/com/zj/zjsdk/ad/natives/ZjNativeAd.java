/*
 * Picks a native ad adapter for an ad location from the SDK config, passes loadAd on to it and
 * retries with fallback ad ids when a load fails. The constructor reports an error at once for a
 * missing or invalid config. Otherwise createAdapter builds the adapter, hands it the config
 * params and registers this object for load failures. onAdLoadFail records each fallback id in
 * failedAdIds, and loadFallback rebuilds and loads the replacement. A repeated id ends the chain
 * with the error.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.adapter.common.AdAdapter;
import com.zj.zjsdk.adapter.gdt.feed.GdtNativeAdAdapter;
import com.zj.zjsdk.base.ParamsReceiver;
import com.zj.zjsdk.base.natives.NativeAdBase;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjNativeAd extends NativeAdBase implements AdAdapter.LoadFailListener {

    /**
     * Only a "gdt" config produces an adapter. For any other platform it stays null and loadAd
     * does nothing.
     */
    private NativeAdBase adapter;


    HashSet<String> failedAdIds;

    public ZjNativeAd(Activity activity,  String adLocationId, ZjNativeAdListener listener) {
        super(activity, adLocationId, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(adLocationId, "NativeAd");
        if(adConfig == null || !adConfig.isValid()){
            onZjAdError(new ZjAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            return;
        }
        createAdapter(adConfig, null);
    }

    /**
     * Unlike the constructor path, this starts loading immediately whenever a fallback adapter was
     * built.
     */
    private void loadFallback(String fallbackId, String platform, ZjAdError error){
        //加载备用广告
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "NativeAd", fallbackId, platform);
        createAdapter(adConfig, error);
        if(adapter!=null){
            adapter.loadAd();
        }
    }

    /**
     * 按广告配置创建对应平台的适配器
     *
     * @param adConfig ZjSdkConfig.AdConfig
     */
    private void createAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError error){
        if ((adConfig==null || !adConfig.isValid()) || (failedAdIds!=null && failedAdIds.contains(adConfig.adId))) {
            if(error!=null){
                onZjAdError(error);
            }else {
                onZjAdError(new ZjAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            }
            adapter = null;
            return;
        }
        Log.d("gdt","nativead.adConfig.platform=="+adConfig.platform+adConfig.adId);
        // The "TT" branch is empty. A TT config therefore reaches the null-adapter branch below
        // and is only logged, with no error sent to the listener.
        if (adConfig.platform.equals("gdt")) {
            adapter = new GdtNativeAdAdapter(activity, adConfig.adId, listener);
        } else if (adConfig.platform.equals("TT")) {
            //TT 平台不创建适配器
        }
        if(adapter!=null && ParamsReceiver.class.isAssignableFrom(adapter.getClass())){
            ((ParamsReceiver) adapter).setParams(adConfig.params);
        }

        if(adapter!=null){
            adapter.setPlatAndId(adConfig.platform, posId);
            adapter.loadFailListener = this;
            adapter.notifyLoadFail = true;
        }else {
            Log.d("test","ZjSplashAd.adapter == null");
        }

    }

    @Override
    public void loadAd() {
        if(adapter != null){
            adapter.loadAd();
        }
    }

    @Override
    public void onAdLoadFail(String fallbackId, String platform, ZjAdError error) {
        if(failedAdIds==null){
            failedAdIds = new HashSet<>();
        }
        // Example: the first failure naming "B" stores "B" and tries its config. Any later failure
        // naming "B" reports the error instead of loading again.
        if(!failedAdIds.contains(fallbackId)){
            failedAdIds.add(fallbackId);
            //加载备用广告
            loadFallback(fallbackId, platform, error);
        }else {
            onZjAdError(error);
        }
    }
}
