/*
 * Applies the item-kind wheel choice to the send form, marks the form as changed and closes the
 * popup.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

/**
 * 物品种类选择确定：显示所选种类，标签存对应的种类编码
 */
class KindConfirmListener extends PopupCancelClickListener {

    private final ScrollerNumberPicker picker;

    KindConfirmListener(SendActivity activity, ScrollerNumberPicker picker, PopupWindow popupWindow) {
        super(activity, popupWindow);
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        SendActivity send = (SendActivity) activity;
        send.kindText.setText(picker.getSelectedText());
        // The wheel index selects from kindCodes, so the wheel's entries and kindCodes must have
        // the same order and length. The code is stored in the view's tag.
        send.kindText.setTag(send.kindCodes[picker.getSelected()]);
        SendActivity.changed = true;
        popupWindow.dismiss();
    }
}
