/*
 * Base presenter storing the context given at construction and the view set by attach, which
 * subclasses use through mView between attach and detach.
 */
package com.prisalin.app.common.ui.mvp;

import android.content.Context;

/**
 * Presenter 基类：持有上下文和绑定的视图 mView（detach 后为 null）
 */
public abstract class BasePresent<V extends BaseIView> implements BaseIPresent {

    protected Context mContext;
    protected V mView;

    public BasePresent(Context context) {
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Object view) {
        // Unchecked cast: callers must pass a view of this presenter's V type.
        mView = (V) view;
    }

    @Override
    public void detach() {
        mView = null;
    }
}
