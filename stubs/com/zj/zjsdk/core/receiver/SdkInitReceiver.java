// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.receiver.SdkInitReceiver.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zj.zjsdk.core.config.ZjSdkConfig;

/** Hears "ZJSDK_Message_SdkInitComplete", which ZjSdk.init sends once the ad config is loaded. */
public class SdkInitReceiver extends BroadcastReceiver {
    private final InitListener listener;

    public SdkInitReceiver(InitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onSdkInitComplete(ZjSdkConfig.readyFlag);
    }

    public interface InitListener {
        void onSdkInitComplete(boolean ready);
    }
}
