/*
 * On any broadcast, reloads through the fragment, reading its fields when the broadcast arrives.
 * The page argument is pageIndex - 1 but never below 1: pageIndex 3 sends "2", and pageIndex 1 or
 * 0 sends "1".
 */
package com.prisalin.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 备忘录保存后，重新请求已加载的各页
 */
class NotSignReceiver2 extends BroadcastReceiver {

    private final SendMeNotSignFragment fragment;

    NotSignReceiver2(SendMeNotSignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.requestAllPages(fragment.mobile, fragment.accountId, String.valueOf(fragment.pageSize),
                String.valueOf(Math.max(fragment.pageIndex - 1, 1)), fragment.status);
    }
}
