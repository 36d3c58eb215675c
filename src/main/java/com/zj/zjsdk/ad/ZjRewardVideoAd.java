/*
 * Wraps a reward video adapter (gdt, TT, ks or BD) and defers loading until ZjSdkConfig reports
 * ready. If readyFlag is false at construction, a receiver is registered for the init-complete
 * broadcast. A loadAd call made before readiness only sets pendingLoad, and onSdkInitComplete
 * unregisters the receiver and runs the pending load. loadNextPlatform fetches a config, builds
 * the adapter, copies the stored reward settings to it and loads it at once. Failures retry on the
 * next platform once per source ad id.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.zj.zjsdk.adapter.bd.BdRewardVideoAdapter;
import com.zj.zjsdk.adapter.common.RewardVideoAdAdapter;
import com.zj.zjsdk.adapter.gdt.GdtRewardVideoAdapter;
import com.zj.zjsdk.adapter.ks.KsRewardVideoAdapter;
import com.zj.zjsdk.adapter.tt.TtRewardVideoAdapter;
import com.zj.zjsdk.base.BaseRewardVideoAd;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.core.receiver.SdkInitReceiver;

import java.util.HashSet;

public class ZjRewardVideoAd extends BaseRewardVideoAd implements RewardVideoAdAdapter.AdLoadFailListener, SdkInitReceiver.InitListener{

    private RewardVideoAdAdapter adapter;
    /**
     * Set when loadAd runs before the SDK is ready; cleared and acted on in onSdkInitComplete.
     */
    boolean pendingLoad;
    /**
     * Non-null only between registration and onSdkInitComplete.
     */
    SdkInitReceiver initReceiver;
    HashSet<String> failedAdIds;
    public ZjRewardVideoAd(Activity activity, String placementId, ZjRewardVideoAdListener listener) {
        this(activity, placementId, listener, true);
    }

    public ZjRewardVideoAd(Activity activity, String placementId, ZjRewardVideoAdListener listener, boolean autoMuted) {
        super(activity, placementId, listener, autoMuted);
        Log.d("test","ZjRewardVideoAd.new.ZjSdkConfig.hasInit" + ZjSdkConfig.readyFlag);
        if (!ZjSdkConfig.readyFlag) {
            registerInitReceiver(activity);
        }
    }

    private void registerInitReceiver(Activity activity) {
        // Skipped when a receiver is already registered or there is no activity to register on.
        if (initReceiver == null && activity != null) {
            initReceiver = new SdkInitReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ZJSDK_Message_SdkInitComplete");
            activity.registerReceiver(initReceiver, intentFilter);
        }
    }

    private void loadNextPlatform(String sourceAdId, String platformForNext, ZjAdError adError) {

        ZjSdkConfig.AdConfig adConfig = null;
        // An empty sourceAdId marks the first load, which uses the two-argument lookup; retries
        // pass the failed id and the next-platform hint.
        if (TextUtils.isEmpty(sourceAdId)){
            Log.d("test","ZjRewardVideoAd.adConfig.platform.null==adID");
            adConfig = ZjSdkConfig.instance().getAdConfig(placementId, "rewardVideo");
        }else {
            Log.d("test","ZjRewardVideoAd.adConfig.platform" + sourceAdId);
            adConfig = ZjSdkConfig.instance().getAdConfig(placementId, "rewardVideo", sourceAdId, platformForNext);
        }

        // A rejected config reports the error and returns before any adapter is built or loaded.
        if (adConfig == null || !adConfig.isValid() || (failedAdIds != null && failedAdIds.contains(adConfig.adId))) {
            if (adError != null) {
                Log.d("test","ZjRewardVideoAd.adConfig.adError != null");
                onZjAdError(adError);
                return;
            }

            onZjAdError(new ZjAdError(999999, "未找到广告位"));
            return;
        }
        Log.d("test","ZjRewardVideoAd.adConfig.platform" + adConfig.platform);
        if (adConfig.platform.equals("gdt")) {
            adapter = new GdtRewardVideoAdapter(getActivity(), adConfig.adId, listener, group);
            adapter.platform = "gdt";
        } else if (adConfig.platform.equals("TT")) {
            adapter = new TtRewardVideoAdapter(getActivity(), adConfig.adId, listener, group);
            adapter.platform = "TT";
        } else if (adConfig.platform.equals("ks")) {
            adapter = new KsRewardVideoAdapter(getActivity(), adConfig.adId, listener, group);
            adapter.platform = "ks";
        } else if (adConfig.platform.equals("BD")) {
            adapter = new BdRewardVideoAdapter(getActivity(), adConfig.adId, listener, group);
            adapter.platform = "BD";
        } else if (adConfig.platform.equals("ZJ")){
        }

        // Reward settings stored on this wrapper are copied here, so values set before the adapter
        // existed still reach it.
        if (adapter != null) {
            adapter.setPlatAndId(adConfig.platform, placementId);
            adapter.placementId = placementId;
            adapter.parentAd = this;
            adapter.ready = true;
            adapter.setUserId(userId);
            adapter.setRewardName(rewardName);
            adapter.setRewardAmount(rewardAmount);
            adapter.setExtra(extra);
            // Unlike the other wrappers, the adapter is loaded directly here, so both the first
            // load and every retry start without a separate call.
            adapter.loadAd();
        }
    }

    @Override
    public void loadAd() {
        Log.d("test","ZjRewardVideoAd.loadAd.ZjSdkConfig.hasInit" + ZjSdkConfig.readyFlag);
        // Example: loadAd before init sets pendingLoad; when the init broadcast arrives,
        // onSdkInitComplete clears it and calls loadNextPlatform(null, null, null).
        if (ZjSdkConfig.readyFlag) { //已经初始化
            loadNextPlatform(null, null, null);
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void showAD(Activity activity) {
        if (adapter != null) {
            adapter.showAD(activity);
        }
    }

    @Override
    public void showAD() {
        if (adapter != null) {
            adapter.showAD();
        }
    }

    @Override
    public long getExpireTimestamp() {
        if (adapter != null) {
            return adapter.getExpireTimestamp();
        }
        // -1 means no adapter exists yet to supply an expiry.
        return -1;
    }

    @Override
    public boolean hasShown() {
        if (adapter != null) {
            return adapter.hasShown();
        }
        return false;
    }

    @Override
    public void onAdLoadFail(String sourceAdId, String platformForNext, ZjAdError adError) {
        // adError is dereferenced for logging, so callers must pass a non-null error.
        Log.d("main","onAdLoadFail=" + adError.getErrorMsg());
        if (failedAdIds == null) {
            failedAdIds = new HashSet<>();
        }
        if (!failedAdIds.contains(sourceAdId)) {
            failedAdIds.add(sourceAdId);
        } else { //证明已经重试过了，并且仍然失败
            onZjAdError(adError);
            return;
        }
        //在此处处理重试机制
        loadNextPlatform(sourceAdId, platformForNext, adError);

    }

    @Override
    public void onSdkInitComplete(boolean flag) {
        // The receiver is unregistered once and then nulled, so this block runs at most once per
        // registration.
        if (getActivity() != null && initReceiver != null) {
            getActivity().unregisterReceiver(initReceiver);
            initReceiver = null;
        }
        // Only a load requested while waiting runs here; the flag argument is not consulted.
        if (pendingLoad) {
            pendingLoad = false;
            loadNextPlatform(null, null, null);
        }
    }

    /**
     * Each setter stores the value through super and forwards it to any live adapter, so the next
     * adapter built on a retry copies the same value.
     */
    @Override
    public void setRewardName(String rewardName) {
        super.setRewardName(rewardName);
        if (adapter != null) {
            adapter.setRewardName(rewardName);
        }
    }

    @Override
    public void setRewardAmount(int rewardAmount) {
        super.setRewardAmount(rewardAmount);
        if (adapter != null) {
            adapter.setRewardAmount(rewardAmount);
        }
    }

    @Override
    public void setUserId(String userId) {
        super.setUserId(userId);
        if (adapter != null) {
            adapter.setUserId(userId);
        }
    }

    @Override
    public void setExtra(String extra) {
        super.setExtra(extra);
        if (adapter != null) {
            adapter.setExtra(extra);
        }
    }
}
