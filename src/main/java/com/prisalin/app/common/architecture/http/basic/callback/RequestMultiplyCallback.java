/*
 * Adds onFail, which takes a BaseException, to the success-only callback so callers handle both
 * outcomes.
 */
package com.prisalin.app.common.architecture.http.basic.callback;

import com.prisalin.app.common.architecture.http.basic.exception.BaseException;

public interface RequestMultiplyCallback<T> extends RequestCallback<T> {

    void onFail(BaseException baseExceptionModel);

    @Override
    void onSuccess(T result);
}
