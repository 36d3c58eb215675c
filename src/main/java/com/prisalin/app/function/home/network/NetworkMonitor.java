/*
 * Registers one default-network callback that only logs when the network becomes available or is
 * lost. init and release work as a pair around the callback field. init does nothing while a
 * callback is registered, and release clears the field so init can register again.
 */
package com.prisalin.app.function.home.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.prisalin.app.common.utils.LogUtils;

/**
 * Watches the default network while the home screen lives (init in onCreate, release in
 * onDestroy) and logs when it becomes available or is lost.
 */
public class NetworkMonitor {

    private static final String TAG = "NetworkMonitor";

    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    public NetworkMonitor(Context context) {
        // Uses the application context so the monitor does not keep an activity alive.
        // getSystemService may return null, and both init and release check for that.
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void init() {
        // A second init without a release returns early, so the same callback is never registered
        // twice.
        if (connectivityManager == null || callback != null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                LogUtils.i(TAG, "network available");
            }

            @Override
            public void onLost(@NonNull Network network) {
                LogUtils.i(TAG, "network lost");
            }
        };
        // Registration can throw at runtime. On failure the callback is cleared, so release does
        // nothing and a later init can try again.
        try {
            connectivityManager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "register network callback failed", e);
            callback = null;
        }
    }

    public void release() {
        if (connectivityManager != null && callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            // Cleared so that a repeated release does nothing and the next init registers a new
            // callback.
            callback = null;
        }
    }
}
