/*
 * Text button that asks its listener to send a code, then counts down and blocks repeat requests
 * until the countdown ends. A non-null timer marks a countdown in progress. startToCountDown
 * creates the timer, and onFinish or destroy clears it, so the caller must call startToCountDown
 * itself once sending begins.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：点击时通知 SendCodeListener.onStartSend()，startToCountDown() 后倒计时 maxTime 秒，
 * 倒计时期间不可点击，结束后恢复
 */
public class VerifyCodeView extends AppCompatTextView {

    private static final String SEND_TEXT = "获取验证码";
    private int maxTime = 60;
    private CountDownTimer timer;
    private SendCodeListener sendCodeListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(SEND_TEXT);
        setOnClickListener(v -> {
            // Ignores clicks while a countdown runs or before a listener is set, so only one send
            // request starts per countdown.
            if (timer == null && sendCodeListener != null) {
                sendCodeListener.onStartSend();
            }
        });
    }

    public void setMaxTime(int seconds) {
        this.maxTime = seconds;
    }

    public void setSendCodeListener(SendCodeListener listener) {
        this.sendCodeListener = listener;
    }

    public void startToCountDown() {
        // Cancels any running timer first, so a second call restarts from maxTime instead of
        // running two timers.
        destroy();
        setEnabled(false);
        // Long arithmetic keeps the duration from overflowing int; the default 60 gives 60000 ms,
        // ticking every 1000 ms.
        timer = new CountDownTimer(maxTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 59400 ms left shows "60s后重新获取" rather than 59.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    /** 停止倒计时 */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
    }

    public interface SendCodeListener {
        void onStartSend();
    }
}
