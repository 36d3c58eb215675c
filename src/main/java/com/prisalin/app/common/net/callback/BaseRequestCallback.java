/*
 * Abstract base for old-interface request callbacks that adds nothing beyond handing the Context
 * to HttpTask's constructor.
 */
package com.prisalin.app.common.net.callback;

import android.content.Context;

import com.prisalin.app.common.net.http.HttpTask;

/**
 * 旧接口（member.* action）请求的回调基类：T 为请求类型，M 为响应类型，
 * 两者都要在子类里写明，HttpTask 按它们解析响应
 */
public abstract class BaseRequestCallback<T, M> extends HttpTask<T, M> {

    public BaseRequestCallback(Context context) {
        super(context);
    }
}
