/*
 * Callbacks for a full-screen video ad: the shared ZjAdListener events plus material cached,
 * playback complete and closed.
 */
package com.zj.zjsdk.ad;

public interface ZjFullScreenVideoAdListener extends ZjAdListener {
    @Override
    void onZjAdClicked();

    @Override
    void onZjAdError(ZjAdError error);

    @Override
    void onZjAdLoaded();

    @Override
    void onZjAdShow();

    void onZjAdVideoCached(); //素材加载完毕

    void onZjAdVideoComplete(); //视频播放完毕

    void onZjAdClosed(); //关闭ZjFullScreenVideoAd后调用
}
