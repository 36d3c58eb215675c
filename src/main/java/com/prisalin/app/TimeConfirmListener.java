/*
 * On confirm, the day picker's text becomes the start time and the hour picker's the end time.
 * Both time labels on the send screen are updated, the form is marked changed and the popup
 * closes.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

/**
 * 取件时间确定：记下并显示所选的开始、结束时间
 */
class TimeConfirmListener extends PopupCancelClickListener {

    private final ScrollerNumberPicker dayPicker;
    private final ScrollerNumberPicker hourPicker;

    TimeConfirmListener(SendActivity activity, ScrollerNumberPicker dayPicker, ScrollerNumberPicker hourPicker,
            PopupWindow popupWindow) {
        super(activity, popupWindow);
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because the constructor only takes a SendActivity.
        SendActivity send = (SendActivity) activity;
        send.startTime = dayPicker.getSelectedText();
        send.endTime = hourPicker.getSelectedText();
        // For example, a start of "A" and an end of "B" show "A-B" and "寄件时间:A-B".
        send.timeText.setText(send.startTime + "-" + send.endTime);
        send.modifyTimeText.setText("寄件时间:" + send.startTime + "-" + send.endTime);
        // Marks the send form as having unsaved changes.
        SendActivity.changed = true;
        popupWindow.dismiss();
    }
}
