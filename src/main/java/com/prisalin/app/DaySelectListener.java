/*
 * Stops the end-time wheel from showing a time earlier than one hour after the chosen start time.
 */
package com.prisalin.app;

import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

/**
 * 选开始时间后，结束时间不早于开始时间后一小时（两列第 i 项分别为 8+i 点和 9+i 点）
 */
class DaySelectListener implements ScrollerNumberPicker.OnSelectListener {

    private final ScrollerNumberPicker hourPicker;

    DaySelectListener(SendActivity activity, ScrollerNumberPicker hourPicker) {
        this.hourPicker = hourPicker;
    }

    @Override
    public void endSelect(int id, String text) {
        // The wheels are compared by index. For example, start index 3 is 11:00 and end index 1 is
        // 10:00, so the end wheel moves to index 3, which is 12:00.
        if (hourPicker.getSelected() < id) {
            hourPicker.setDefault(id);
        }
    }
}
