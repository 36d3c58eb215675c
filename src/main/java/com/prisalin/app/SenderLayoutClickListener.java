/*
 * Clears the chosen sender: blank texts, no location tag, empty address parts, the "not chosen"
 * view shown and the row scrolled back.
 */
package com.prisalin.app;

import android.view.View;

/**
 * 点寄件人的删除区：清空已选的寄件人
 */
class SenderLayoutClickListener implements View.OnClickListener {

    private final SendActivity activity;

    SenderLayoutClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.senderNameText.setText("");
        activity.senderPhoneText.setText("");
        activity.senderLocationText.setText("");
        activity.senderLocationText.setTag(null);
        activity.senderProvince = "";
        activity.senderCity = "";
        activity.senderArea = "";
        activity.senderAddress = "";
        activity.senderSelected.setVisibility(View.GONE);
        activity.unchoicedSender.setVisibility(View.VISIBLE);
        // Scrolling to 0 hides the delete area again.
        activity.senderScroll.scrollTo(0, 0);
        activity.layoutSender(false);
        // The static flag records that the send form now has unsaved changes.
        SendActivity.changed = true;
    }
}
