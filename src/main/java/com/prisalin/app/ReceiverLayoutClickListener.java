/*
 * Clears the chosen receiver on the send form. It resets the text fields, the stored region parts
 * and the address, then shows the "not chosen" view.
 */
package com.prisalin.app;

import android.view.View;

/**
 * 点收件人的删除区：清空已选的收件人
 */
class ReceiverLayoutClickListener implements View.OnClickListener {

    private final SendActivity activity;

    ReceiverLayoutClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiverNameText.setText("");
        activity.receiverPhoneText.setText("");
        activity.receiverLocationText.setText("");
        // The tag is cleared as well, so no earlier location data stays attached to the field.
        activity.receiverLocationText.setTag(null);
        activity.receiverProvince = "";
        activity.receiverCity = "";
        activity.receiverArea = "";
        activity.receiverAddress = "";
        // Swapping the two views puts the form back into its no-receiver layout.
        activity.receiverSelected.setVisibility(View.GONE);
        activity.unchoicedReceiver.setVisibility(View.VISIBLE);
        // Scrolling back to the start hides the revealed delete area again.
        activity.receiverScroll.scrollTo(0, 0);
        activity.layoutReceiver(false);
        // The form is marked as changed so leaving the page asks about the draft.
        SendActivity.changed = true;
    }
}
