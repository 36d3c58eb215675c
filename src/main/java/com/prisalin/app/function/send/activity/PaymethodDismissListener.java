/*
 * Applies a pay-method choice to a CreateNewTemplateActivity. Pay-on-receive hides the price
 * views; send-pay shows the estimated total only when it is above zero.
 */
package com.prisalin.app.function.send.activity;

import android.view.View;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.function.send.interfaces.ChoosePaymethodListener;

class PaymethodDismissListener implements ChoosePaymethodListener {

    /**
     * Must be assigned before onDismiss runs, because the activity's package-visible fields are
     * written directly.
     */
    CreateNewTemplateActivity activity;


    @Override
    public void onDismiss(boolean sendToPay, boolean somethingChanged) {
        activity.payOnReceive = !sendToPay;
        if (activity.payOnReceive) {
            activity.payMethodText.setText(activity.getResources().getString(R.string.receive_pay));
            activity.payDesGroup.setVisibility(View.GONE);
            activity.evaluatePriceText.setVisibility(View.GONE);
            activity.evaluatePriceLabel.setText(activity.getResources().getString(R.string.predict_value_no));
        } else {
            activity.payMethodText.setText(activity.getResources().getString(R.string.send_pay));
            // With a zero total, e.g. before any freight reply, the price views keep their
            // previous visibility.
            if (activity.totalPrice > 0) {
                activity.payDesGroup.setVisibility(View.VISIBLE);
                activity.evaluatePriceLabel.setText(activity.getString(R.string.evaluate_price));
                activity.finalPriceHint.setText(activity.getString(R.string.final_price_prompting));
                activity.evaluatePriceText.setVisibility(View.VISIBLE);
                activity.evaluatePriceText.setText("￥" + MathUtils.formatDouble2Str(activity.totalPrice));
            }
        }
    }
}
