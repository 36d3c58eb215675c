/*
 * Counts down the SMS code button once a second. Each message's what is the seconds left, and
 * handling it posts the next message one second later with one less. At zero the button gets back
 * its normal background, text and clickability.
 */
package com.prisalin.app;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 验证码按钮倒计时：what 为剩余秒数，每秒减一，到0时恢复按钮
 */
class SendHandler extends Handler {

    /**
     * A weak reference lets the screen be collected while delayed messages are still queued.
     */
    private final WeakReference<SendActivity> activity;

    SendHandler(SendActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SendActivity send = activity.get();
        // Once the screen is gone or finishing, the chain stops and no later message is posted.
        if (send == null || send.isFinishing()) {
            return;
        }
        int count = msg.what;
        if (count <= 0) {
            send.sendCodeButton.setBackgroundResource(R.drawable.btn_sms);
            send.sendCodeButton.setText("获取验证码");
            send.sendCodeButton.setClickable(true);
        } else {
            send.sendCodeButton.setText(count + "秒后可重新发送");
            // For example, what 3 shows "3秒后可重新发送" and queues 2, then 1, then 0, which restores
            // the button.
            sendEmptyMessageDelayed(count - 1, 1000);
        }
    }
}
