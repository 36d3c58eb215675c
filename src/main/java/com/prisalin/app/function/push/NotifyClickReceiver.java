/*
 * Handles the broadcast that YDPushReceiver sends when a push notification is tapped, and opens a
 * screen chosen by the "page" extra. The page string is first mapped to an int code. A second
 * switch on that code then calls ActivityStartManger with ids taken from the same intent's
 * "orderId" and "mailNo" extras.
 */
package com.prisalin.app.function.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;

/**
 * 点击通知的广播接收器
 */
public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // These extras are the notification's own extras, copied in by
        // YDPushReceiver.onNotificationClicked.
        String page = intent.getStringExtra("page");
        Log.d("NotifyClickReceiver", "onReceive" + page);
        if (page != null) {
            // Stays -1 for any page not listed below, so an unknown page matches no branch of the
            // next switch and nothing opens.
            int type = -1;
            switch (page) {
                case "orderDetail":
                    type = 0;
                    break;
                case "orderList":
                    type = 1;
                    break;
                case "waybillDetail":
                    type = 2;
                    break;
                case "freightPay":
                    type = 3;
                    break;
                case "index":
                    type = 4;
                    break;
            }
            switch (type) {
                case 0:
                    // The waybillDetail branch opens the same screen: the signed order detail,
                    // with orderId, mailNo and false.
                    ActivityStartManger.goToOrderMapDetailSignedActivity(context, intent.getStringExtra("orderId"), intent.getStringExtra("mailNo"), false);
                    break;
                case 1:
                    ActivityStartManger.goToHomeActivity(context, R.id.parcelTab);
                    break;
                case 2:
                  String msgType =   intent.getStringExtra("type");
                    ActivityStartManger.goToOrderMapDetailSignedActivity(context, intent.getStringExtra("orderId"), intent.getStringExtra("mailNo"), false);
                    break;
                case 3:
                    // Only the order id is passed to the payment screen.
                    ActivityStartManger.goToPayInfoActivity(context, intent.getStringExtra("orderId"));
                    break;
                case 4:

                    break;
            }
        } else {
            Log.e("tag", "page == null");
        }
    }
}
