// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ad.ZjAdListener.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.ad;

public interface ZjAdListener {
    void onZjAdClicked();

    void onZjAdError(ZjAdError error);

    void onZjAdLoaded();

    void onZjAdShow();
}
