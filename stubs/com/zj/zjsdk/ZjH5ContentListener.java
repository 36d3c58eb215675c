// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface ZjH5ContentListener.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk;

public interface ZjH5ContentListener {
    void onFinishTasks(ZjUser user, int businessId);

    void onZjAdReward(ZjUser user, int adPlanId);

    void onZjAdReward(String user);

    void onIntegralExpend(ZjUser user, int businessId);

    void onIntegralNotEnough(ZjUser user, int businessId);

    void onZjAdLoaded(String user);

    void onZjAdClick();

    void onZjUserBehavior(String behavior);

    void onGameExit(ZjUser user);

    void onZjAdTradeId(String tradeId);
}
