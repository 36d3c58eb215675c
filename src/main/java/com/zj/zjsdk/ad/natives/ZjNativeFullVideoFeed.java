/*
 * Builds a native full-video feed adapter from the SDK config entry for the base class's adType
 * and passes loads on to it. Any valid config yields the TT adapter, whatever its platform field
 * says. A missing or invalid config leaves adapter null, so loadAd does nothing and no error is
 * reported.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;

import com.zj.zjsdk.adapter.tt.natives.TtNativeFullVideoFeedAdapter;
import com.zj.zjsdk.base.natives.NativeFullVideoFeedBase;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

public class ZjNativeFullVideoFeed extends NativeFullVideoFeedBase{

    NativeFullVideoFeedBase adapter;

    public ZjNativeFullVideoFeed(Activity activity, String posId, ZjNativeFullVideoFeedListener listener) {
        super(activity, posId, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, adType);
        if(adConfig == null || !adConfig.isValid()){
            return;
        }
        adapter = new TtNativeFullVideoFeedAdapter(activity, adConfig.adId, listener);
    }

    @Override
    public void loadAd() {
        loadAd(1);
    }

    @Override
    public void loadAd(int pageNo) {
        if(adapter != null){
            adapter.loadAd(pageNo);
        }
    }
}
