/*
 * Stops the start-time wheel from showing a time later than one hour before the chosen end time.
 */
package com.prisalin.app;

import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

/**
 * 选结束时间后，开始时间不晚于结束时间前一小时
 */
class HourSelectListener implements ScrollerNumberPicker.OnSelectListener {

    private final ScrollerNumberPicker dayPicker;

    HourSelectListener(SendActivity activity, ScrollerNumberPicker dayPicker) {
        this.dayPicker = dayPicker;
    }

    @Override
    public void endSelect(int id, String text) {
        // Compared by index. For example, with start index 4 and end index 2, the start moves to
        // index 2, giving 10:00 to 11:00.
        if (dayPicker.getSelected() > id) {
            dayPicker.setDefault(id);
        }
    }
}
