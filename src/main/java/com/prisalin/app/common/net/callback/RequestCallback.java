/*
 * Abstract page-level callback that only forwards the Context to BaseRequestCallback and adds no
 * behaviour.
 */
package com.prisalin.app.common.net.callback;

import android.content.Context;

/**
 * 页面中使用的旧接口请求回调
 */
public abstract class RequestCallback<T, M> extends BaseRequestCallback<T, M> {

    public RequestCallback(Context context) {
        super(context);
    }
}
