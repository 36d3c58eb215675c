/*
 * Works like SaveDraftListener except that save() returns false, so saveDraft receives false
 * before the page closes.
 */
package com.prisalin.app;

import android.widget.PopupWindow;

/**
 * 返回时选"不保存"：把草稿标为未保存后关闭页面
 */
class NoSaveDraftListener extends SaveDraftListener {

    NoSaveDraftListener(SendActivity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }

    @Override
    boolean save() {
        return false;
    }
}
