/*
 * Singleton bridge between the host app and the game activity. playGame registers a broadcast
 * receiver on the caller's context, stores the user and starts ZjGameActivity with the user fields
 * as extras. Events broadcast under the ZJSDK_Message action arrive through ZjMessageReceiver and
 * are forwarded to the current ZjH5ContentListener. onResume and onPause must bracket the host
 * screen's lifecycle, since the listener and the receiver registration exist only between them.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.zj.zjsdk.core.message.ZjMessageReceiver;

public class ZjSdkManager implements ZjMessageReceiver.MessageCallback {
    private static final String logTag = ZjSdkManager.class.getSimpleName();
    private ZjMessageReceiver messageReceiver;
    private ZjH5ContentListener listener;
    private Context context;
    private ZjUser user;

    public String appId;

    private ZjSdkManager() {

    }

    /**
     * Created on the first instance() call and reused afterwards; its context, listener and user
     * persist across games.
     */
    private static ZjSdkManager sInstance;

    /**
     * 注册消息广播
     */
    private void registerMessageReceiver(Context context) {
        messageReceiver = new ZjMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ZJSDK_Message");
        // The receiver is bound to this context, so it must be unregistered from the same one.
        context.registerReceiver(messageReceiver, filter);
    }

    /**
     * 注销消息广播
     */
    private void unregisterMessageReceiver(Context context) {
        if (context != null && messageReceiver != null) {
            context.unregisterReceiver(messageReceiver);
        }
        // Cleared even when no context was stored, so the next onResume registers afresh.
        messageReceiver = null;
    }

    /**
     * 获取单例
     */
    public static ZjSdkManager instance() {
        if (sInstance == null) {
            sInstance = new ZjSdkManager();
        }
        return sInstance;
    }

    /**
     * view生命周期-暂停
     */
    public void onPause(Context context) {
        // Unregisters from the context saved by onResume, not the argument, and keeps that
        // context, so resuming with it again only re-registers.
        unregisterMessageReceiver(this.context);
        // Events that arrive while paused are logged but not forwarded.
        this.listener = null;
    }

    /**
     * view生命周期-继续
     */
    public void onResume(Context context, ZjH5ContentListener listener) {
        this.listener = listener;
        // Same context: register only if onPause removed the receiver, so it is never registered
        // twice. New context: move the registration from the old context to the new one.
        if (this.context == context) {
            if (messageReceiver == null) {
                registerMessageReceiver(context);
            }
        } else {
            if (this.context != null && messageReceiver != null) {
                unregisterMessageReceiver(this.context);
            }
            this.context = context;
            registerMessageReceiver(context);
        }
    }

    public void playGame(Context context, ZjH5ContentListener listener, ZjUser user, String mUrl, String adId) {
        // Registers before starting the activity, so game events are not missed.
        this.onResume(context, listener);
        this.user = user;
        Intent intent = new Intent(context, ZjGameActivity.class);
        intent.addCategory("zjSdk__GameCategory");
        Bundle bundle = new Bundle();
        bundle.putString("uId", this.user.userId);
        bundle.putString("uName", this.user.userName);
        bundle.putString("uAvatar", this.user.userAvatar);
        bundle.putInt("uIntegral", this.user.integral);
        bundle.putString("ext", this.user.ext);
        bundle.putString("deviceid", this.user.deviceId);
        // ptype travels as text to match the getString read in ZjGameActivity: 2 becomes "2".
        bundle.putString("ptype", "" + this.user.ptype);
        bundle.putString("url", mUrl);
        // A null adId becomes empty, so the game URL gets adId= rather than adId=null.
        bundle.putString("adId", (adId == null ? "" : adId));
        // appId is the public field set by the host; if it is unset, it reaches the URL as null.
        bundle.putString("appId", this.appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 任务完成
     */
    @Override
    public void onFinishTasks(String user, int businessId) {
        // Forwards the ZjUser stored by playGame, not the user string from the message; before any
        // playGame call this is null.
        if (listener != null) {
            listener.onFinishTasks(this.user, businessId);
        }
        Log.i(logTag, "onFinishTasks");
    }


    /**
     * 激励视频获得奖励
     */
    @Override
    public void onZjAdReward(String user, int adPlanId) {
        if (listener != null) {
            listener.onZjAdReward(this.user, adPlanId);
        }
        Log.i(logTag, "onZjAdReward");
    }

    @Override
    public void onZjAdReward1(String user) {
        if (listener != null) {
            // Unlike onZjAdReward, this overload forwards the message's user string.
            listener.onZjAdReward(user);
        }
    }

    /**
     * 积分扣减
     */
    @Override
    public void onIntegralExpend(String user, int businessId) {
        if (listener != null) {
            listener.onIntegralExpend(this.user, businessId);
        }
        Log.i(logTag, "onIntegralExpend");
    }

    /**
     * 积分不足
     */
    @Override
    public void onIntegralNotEnough(String user, int businessId) {
        if (listener != null) {
            listener.onIntegralNotEnough(this.user, businessId);
        }
        Log.i(logTag, "onIntegralNotEnough");
    }

    /**
     * 广告加载完成
     */
    @Override
    public void onZjAdLoaded(String user) {
        if (listener != null) {
            // Passes the raw user string through.
            listener.onZjAdLoaded(user);
        }
        Log.i(logTag, "onZjAdLoaded");
    }

    /**
     * 广告点击
     */
    @Override
    public void onZjAdClick() {
        if (listener != null) {
            listener.onZjAdClick();
        }
        Log.i(logTag, "onZjAdClick");
    }

    @Override
    public void onZjUserBehavior(String Behavior) {
        if (listener != null) {
            listener.onZjUserBehavior(Behavior);
        }
        Log.i(logTag, "onZjUserBehavior");
    }

    /**
     * 退出游戏
     */
    @Override
    public void onGameExit(String user) {
        if (listener != null) {
            listener.onGameExit(this.user);
        }
        Log.i(logTag, "onGameExit");
    }

    @Override
    public void onZjAdTradeId(String tradeId) {
        if (listener != null) {
            listener.onZjAdTradeId(tradeId);
        }
        Log.i(logTag, "onZjAdTradeId");
    }
}
