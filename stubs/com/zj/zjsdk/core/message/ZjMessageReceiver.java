// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.message.ZjMessageReceiver.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears "ZJSDK_Message". Only the event the tree sends, "gameExit" from ZjGameActivity, is
 * dispatched; the game page's other events would come through the absent JS bridge.
 */
public class ZjMessageReceiver extends BroadcastReceiver {
    private final MessageCallback callback;

    public ZjMessageReceiver(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("gameExit".equals(intent.getStringExtra("event"))) {
            callback.onGameExit(intent.getStringExtra("user"));
        }
    }

    public interface MessageCallback {
        void onFinishTasks(String user, int businessId);

        void onZjAdReward(String user, int adPlanId);

        void onZjAdReward1(String user);

        void onIntegralExpend(String user, int businessId);

        void onIntegralNotEnough(String user, int businessId);

        void onZjAdLoaded(String user);

        void onZjAdClick();

        void onZjUserBehavior(String behavior);

        void onGameExit(String user);

        void onZjAdTradeId(String tradeId);
    }
}
