package com.zj.zjsdk.ad;

/**
 * Callbacks for a native express ad: the shared ZjAdListener events plus a closed event.
 */
public interface ZjNativeExpressAdListener extends ZjAdListener {
    @Override
    void onZjAdClicked();

    void onZjAdClosed();

    @Override
    void onZjAdError(ZjAdError error);

    @Override
    void onZjAdLoaded();

    @Override
    void onZjAdShow();
}
