/*
 * Wraps the JPush private API in a lazily created singleton that binds and clears an alias and
 * reads the registration ID.
 */
package com.prisalin.app.function.push;

import android.content.Context;

import cn.jiguang.privates.core.api.JCorePrivatesApi;
import cn.jiguang.privates.push.api.JPushPrivatesApi;

import com.prisalin.app.common.manager.SPManager;

public class PushManager {

    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * 绑定别名
     *
     * @param context
     * @param alias   别名
     */
    public void bindAlias(Context context, String alias) {
        // Math.random() is in [0,1), so this yields 1 to 10; for example, 0.37 gives 4.7, which
        // truncates to 4.
        int seq = (int) (Math.random() * 10 + 1);
        bindAlias(context, seq, alias);
    }

    /**
     * 绑定别名
     *
     * @param context
     * @param seq     标识请求的唯一ID
     * @param alias   别名
     */
    public void bindAlias(Context context, int seq, String alias) {
        // Saved before the SDK call so that unBindAlias can pass the same sequence to clearAlias.
        SPManager.setPushSequence(seq);
        JPushPrivatesApi.setAlias(context, seq, alias);
    }

    /**
     * 解除别名
     *
     * @param context
     * @param delAlias 解除的别名
     * @param open
     */
    public void unBindAlias(Context context, String delAlias, boolean open) {
        JPushPrivatesApi.clearAlias(context, SPManager.getPushSequence());
    }

    public String getClientid(Context context) {

        return JCorePrivatesApi.getRegistrationId(context);
    }
}
