/*
 * On any broadcast, calls requestPages with the fragment's current values. The page argument is
 * currentPage - 1 but never below 1, so currentPage 4 sends "3" and currentPage 1 sends "1".
 */
package com.prisalin.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订单取消或备忘录保存后，重新请求已加载的各页
 */
class NotSignReceiver extends BroadcastReceiver {

    private final ISentNotSignFragment fragment;

    NotSignReceiver(ISentNotSignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.requestPages(fragment.accountId, String.valueOf(fragment.pageSize), String.valueOf(Math.max(fragment.currentPage - 1, 1)),
                fragment.isSigned);
    }
}
