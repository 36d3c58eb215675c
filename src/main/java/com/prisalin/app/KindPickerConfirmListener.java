/*
 * Writes the complaint type chosen on the wheel into the complaint page's type field, then closes
 * the popup.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

/**
 * 投诉问题类型选好后确定：显示所选类型
 */
class KindPickerConfirmListener extends PopupCancelClickListener {

    /**
     * The wheel whose selected text is copied when the user confirms.
     */
    private final ScrollerNumberPicker picker;

    KindPickerConfirmListener(ComplainActivity activity, ScrollerNumberPicker picker, PopupWindow popupWindow) {
        super(activity, popupWindow);
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ((ComplainActivity) activity).complaintType.setText(picker.getSelectedText());
        // The popup closes only after the text has been written.
        popupWindow.dismiss();
    }
}
