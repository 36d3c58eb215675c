/*
 * Selects a full-video feed express ad adapter from the SDK config once, at construction, and
 * passes load and resume calls on to it. There is no fallback and no error callback. A missing or
 * invalid config, or a platform other than "gdt" or "TT", leaves adapter null, and every call then
 * does nothing.
 */
package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.adapter.gdt.feed.GdtExpressFullVideoFeedAdapter;
import com.zj.zjsdk.adapter.tt.express.TtExpressFullVideoFeedAdapter;
import com.zj.zjsdk.base.ParamsReceiver;
import com.zj.zjsdk.base.express.ExpressFullVideoFeedBase;
import com.zj.zjsdk.core.SdkChecker;
import com.zj.zjsdk.core.config.ZjSdkConfig;

public class ZjExpressFullVideoFeed extends ExpressFullVideoFeedBase{



    ExpressFullVideoFeedBase adapter;

    public ZjExpressFullVideoFeed(Activity activity, String posId, ZjExpressFullVideoFeedListener listener) {
        this(activity, posId, null, null, listener);
    }

    /**
     * container and adSize may both be null, which is what the three-argument constructor passes.
     * The "gdt" adapter receives the container but no size; the "TT" adapter receives the
     * container and the base class's size field.
     */
    public ZjExpressFullVideoFeed(Activity activity, String posId, ViewGroup container,
                                  ZjSize adSize, ZjExpressFullVideoFeedListener listener) {
        super(activity, posId, adSize, listener);
        SdkChecker.check();
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "ExpressFullVideoFeed");
        // Returns without notifying the listener, so the caller gets no callback for a missing or
        // invalid config.
        if(adConfig == null || !adConfig.isValid()){
            return;
        }

        if (adConfig.platform.equals("gdt")) {
            Log.d("test","ZjExpressFullVideoFeed2.gdt.adConfig.adID="+adConfig.adId);
            adapter = new GdtExpressFullVideoFeedAdapter(activity, adConfig.adId, listener, container);
        } else if (adConfig.platform.equals("TT")) {
            Log.d("test","ZjExpressFullVideoFeed2.TT.adConfig.adID="+adConfig.adId);
            adapter = new TtExpressFullVideoFeedAdapter(activity, adConfig.adId, container, size, listener);
        }
        if(adapter!=null && ParamsReceiver.class.isAssignableFrom(adapter.getClass())){
            ((ParamsReceiver) adapter).setParams(adConfig.params);
        }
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

    @Override
    public void onResume() {
        if(adapter != null){
            adapter.onResume();
        }
    }
}
