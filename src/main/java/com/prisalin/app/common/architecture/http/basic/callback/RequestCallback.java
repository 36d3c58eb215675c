/*
 * Callback with a single success method receiving a result of type T.
 */
package com.prisalin.app.common.architecture.http.basic.callback;

/**
 * @desc 请求回调
 */

public interface RequestCallback<T> {

    void onSuccess(T result);

}
