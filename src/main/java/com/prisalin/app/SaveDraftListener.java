/*
 * Handles the draft choice when leaving the send page: it closes the popup, calls saveDraft with
 * the flag from save() and a key, and finishes the page.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 返回时选"保存草稿"：按账号（未登录为 "SendDraft"）保存后关闭页面
 */
class SaveDraftListener extends PopupCancelClickListener {

    SaveDraftListener(SendActivity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }

    /**
     * Subclasses override this flag; NoSaveDraftListener returns false.
     */
    boolean save() {
        return true;
    }

    @Override
    public void onClick(View v) {
        SendActivity send = (SendActivity) activity;
        popupWindow.dismiss();
        // An empty accountId means no one is logged in, so the key "SendDraft" is used instead.
        // Any other account id is the key itself.
        send.saveDraft(save(), "".equals(send.accountId) ? "SendDraft" : send.accountId);
        send.finish();
    }
}
