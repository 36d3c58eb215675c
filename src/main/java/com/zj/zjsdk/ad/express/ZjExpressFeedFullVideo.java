/*
 * Chooses a feed full-video express ad adapter for an ad location from the SDK config and passes
 * load and resume calls on to it, switching to other ad ids when a load fails. The constructor
 * builds the first adapter. onAdLoadFail records the fallback id, rebuilds the adapter from the
 * fallback config and reloads the page last requested through loadAd. Config params reach adapters
 * that implement ParamsReceiver, and errors go out through onZjAdError.
 */
package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.adapter.common.AdAdapter;
import com.zj.zjsdk.adapter.gdt.feed.GdtExpressFeedFullVideoAdapter;
import com.zj.zjsdk.adapter.ks.KsExpressFeedFullVideoAdapter;
import com.zj.zjsdk.adapter.tt.express.TtExpressFeedFullVideoAdapter;
import com.zj.zjsdk.base.ParamsReceiver;
import com.zj.zjsdk.base.express.ExpressFeedFullVideoBase;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;
import java.util.List;

public class ZjExpressFeedFullVideo extends ExpressFeedFullVideoBase implements AdAdapter.LoadFailListener{


    /**
     * Null when no usable config was found; loadAd and onResume then do nothing.
     */
    ExpressFeedFullVideoBase adapter;

    HashSet<String> failedAdIds;

    /**
     * Page last requested, replayed on the fallback adapter after a failure. It starts at 1, the
     * same value loadAd() uses.
     */
    int pageNo = 1;

    public ZjExpressFeedFullVideo(Activity activity, String adLocationId, ZjExpressFeedFullVideoListener listener) {
        this(activity, adLocationId, null, listener);
    }
    public ZjExpressFeedFullVideo(Activity activity, String adLocationId, ZjSize zjSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adLocationId, zjSize, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(adLocationId, "ExpressFullVideoFeed");
        createAdapter(adConfig, null);
    }

    /**
     * Only rebuilds the adapter; onAdLoadFail, its caller, starts the load afterwards with the
     * saved page number.
     */
    private void loadFallback(String fallbackId, String platform, ZjAdError error){
        //加载备用广告
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "ExpressFullVideoFeed", fallbackId, platform);
        createAdapter(adConfig, error);
    }

    /**
     * 按广告配置创建对应平台的适配器
     *
     * @param adConfig ZjSdkConfig.AdConfig
     * @param error ZjAdError
     */
    private void createAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError error){
        // A missing or invalid config, or an adId already in failedAdIds, reports the passed
        // error, or a new code 999999 error when none was passed, and leaves adapter null.
        if ((adConfig==null || !adConfig.isValid()) || (failedAdIds!=null && failedAdIds.contains(adConfig.adId))) {
            if(error!=null){
                onZjAdError(error);
            }else {
                onZjAdError(new ZjAdError(999999, "\u672a\u627e\u5230\u5e7f\u544a\u4f4d"));
            }
            adapter = null;
            return;
        }
        Log.d("test","ZjExpressFullVideoFeed2.gdt.adConfig.adID="+adConfig.adId);
        // Three platform names are matched exactly: "gdt", "TT" and "ks". Any other value creates
        // no adapter here.
        if (adConfig.platform.equals("gdt")) {
            adapter = new GdtExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, size, listener);
        } else if (adConfig.platform.equals("TT")) {
            adapter = new TtExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, size, listener);
        } else if (adConfig.platform.equals("ks")) {
            adapter = new KsExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, size, listener);
        }
        // The class check means only adapters that implement ParamsReceiver receive the config
        // params.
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
        loadAd(1);
    }

    @Override
    public void loadAd(int pageNo) {
        this.pageNo = pageNo;
        if(adapter != null){
            adapter.loadAd(pageNo);
        }
    }

    @Override
    public void onAdLoadFail(String fallbackId, String platform, ZjAdError error) {
        if(failedAdIds==null){
            failedAdIds = new HashSet<>();
        }
        if(!failedAdIds.contains(fallbackId)){
            failedAdIds.add(fallbackId);
            //加载备用广告
            loadFallback(fallbackId, platform, error);
            // If createAdapter rejected the fallback, adapter is now null and this reload does
            // nothing; the error has already been reported.
            loadAd(pageNo);
        }else {
            onZjAdError(error);
        }
    }

    @Override
    public void onResume(List<ZjExpressFeedFullVideoAd> list) {
        if(adapter!=null){
            adapter.onResume(list);
        }
    }
}
