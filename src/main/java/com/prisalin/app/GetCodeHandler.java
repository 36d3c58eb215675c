/*
 * Runs the SMS-code button countdown on the complaint page. Each message carries the seconds left
 * in its what field, and the handler re-posts itself once a second.
 */
package com.prisalin.app;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 验证码按钮倒计时：what 为剩余秒数，每秒减一，到0时恢复按钮
 */
class GetCodeHandler extends Handler {

    /**
     * A weak reference, so the delayed chain stops once the page is gone instead of keeping it
     * alive.
     */
    private final WeakReference<ComplainActivity> activity;

    GetCodeHandler(ComplainActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ComplainActivity complain = activity.get();
        if (complain == null || complain.isFinishing()) {
            return;
        }
        int count = msg.what;
        // At zero or below the chain ends: the button gets its original background and label back
        // and becomes clickable again.
        if (count <= 0) {
            complain.getCodeButton.setBackgroundResource(R.drawable.btn_sms);
            complain.getCodeButton.setText("获取验证码");
            complain.getCodeButton.setClickable(true);
        } else {
            // For example, a start value of 60 shows 60 down to 1, one per second, and then
            // restores the button about 60 seconds later.
            complain.getCodeButton.setText(count + "秒后可重新发送");
            sendEmptyMessageDelayed(count - 1, 1000);
        }
    }
}
