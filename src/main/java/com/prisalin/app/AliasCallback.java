/*
 * Receives the result of a JPush alias request and only logs the alias and the result code. The
 * activity passed to the constructor is not kept.
 */
package com.prisalin.app;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 推送别名设置结果：只记录日志（0 为成功）
 */
class AliasCallback implements TagAliasCallback {

    AliasCallback(IndividualActivity activity) {
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.i("AliasCallback", "setAlias " + alias + " result " + code);
    }
}
