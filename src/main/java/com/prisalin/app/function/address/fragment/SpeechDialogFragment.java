/*
 * Shows a dialog that starts speech recognition through KeDaSpeechUtils once its view is created.
 * It passes the final text to the PrisalinSpeechListener and closes itself when the recognizer
 * reports the end of speech. A Timer ticks every 300 ms and posts codes to SpeechHandler, which
 * calls updateText on the main thread; this cycles the title between one and three dots and, after
 * 20 s, shows a countdown. onCreateView creates the handler and timer that onViewCreated then
 * starts using, and onDestroy cancels the timer, the task, the recognizer and any queued messages.
 */
package com.prisalin.app.function.address.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.KeDaSpeechUtils;
import com.prisalin.app.common.utils.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * 功    能：地址识别弹框
 */
@SuppressWarnings("deprecation")
public class SpeechDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    private TextView titleView;
    private TextView contentView;
    private VoiceWaveView voiceWaveView;
    private SpeechHandler handler;
    private PrisalinSpeechListener speechListener;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * startTime is set when the countdown starts, and endTime is refreshed on every tick and on
     * stop. The elapsed time between them drives both the dot animation and the countdown.
     */
    private long startTime, endTime;
    /**
     * Codes 0 to 2 match the tick phases that updateText turns into one, two or three dots. Code 3
     * switches the title to the countdown.
     */
    private final int stateStart = 0;
    private final int stateListening = 1;
    private final int stateRecognizing = 2;
    private final int stateCountdown = 3;
    private boolean isRecognizing = false;
    private KeDaSpeechUtils speechUtils;

    public SpeechDialogFragment() {
    }

    /**
     * 功能：倒计时开始
     */
    private void startCountdown() {
        startTime = System.currentTimeMillis();

        Map<String, Object> params = new HashMap<>();
        params.put("accept-audio-data", false);
        params.put("disable-punctuation", false);
        params.put("accept-audio-volume", false);
        params.put("vad", "touch");
        params.put("pid", 1536);

        timerTask = new TimerTask() {
            @Override
            public void run() {
                endTime = System.currentTimeMillis();
                // Splits the elapsed time into 300 ms steps and cycles them modulo 3: 1000 ms
                // gives 3 % 3 = 0, and 1300 ms gives 4 % 3 = 1.
                int state = (int) (((endTime - startTime) / 300) % 3);
                handler.sendEmptyMessage(state);

                // Past 20 s, each tick sends a second message after the phase message, so the
                // countdown text replaces the dots on that same tick.
                if ((endTime - startTime) > 20000) {
                    // 超过最大时间没有停止录音
                    handler.sendEmptyMessage(stateCountdown);
                }
            }
        };

        // The first run is immediate, then every 300 ms on the Timer's own thread. The handler
        // carries each update to the main thread.
        timer.schedule(timerTask, 0, 300);
    }

    /**
     * 功能：点击完成按钮结束语音识别
     */
    private void finishClick(View view) {
        stopListening();
    }

    /**
     * 功能：取消监听
     */
    private void stopListening() {
        // Cancelling the task stops both the dot animation and the countdown messages.
        timerTask.cancel();

        endTime = System.currentTimeMillis();
        contentView.setText("依次说出姓名、电话、地址信息");

        // 本次语音识别不能小于1s
        if ((endTime - startTime) <= 1000) {
            // An elapsed time of 1000 ms or less resets the title and shows the toast instead of
            // the recognizing text.
            titleView.setText("按住说话");
            Toast toast = Toast.makeText(getActivity(), "说话时间太短", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!isRecognizing) {
            titleView.setText("识别中...");
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the delete icon, because the finish button has its own listener. The
        // listener is told before the dialog goes away.
        if (null != speechListener)
            speechListener.onDismiss();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here because onViewCreated starts the countdown right after this returns, and
        // every tick needs both the handler and the timer.
        handler = new SpeechHandler(this);
        timer = new Timer();
        View view = inflater.inflate(R.layout.layout_dialog_speech, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
        }

        if (null != timerTask) {
            timerTask.cancel();
        }

        if (null != speechUtils) {
            speechUtils.destory();
        }

        // Drops pending tick messages so none reaches updateText after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is three fifths of the screen height, so a 2000 px screen gives 1200 px.
            params.height = ScreenUtil.getScreenHeight(getActivity()) * 3 / 5;
            params.gravity = Gravity.CENTER;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch is consumed, because true is returned whatever the action.
        event.getAction();

        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        voiceWaveView = (VoiceWaveView) view.findViewById(R.id.voiceWaveView);

        view.findViewById(R.id.iv_delete).setOnClickListener(this);
        view.findViewById(R.id.finishBtn).setOnClickListener(view1 -> finishClick(view1));

        super.onViewCreated(view, savedInstanceState);

        voiceWaveView.setShowGravity(Gravity.CENTER);
        // Line width and spacing are given in dp and converted to pixels for the current display.
        voiceWaveView.setLineWidth(ScreenUtil.dip2px(view.getContext(), 2f));
        voiceWaveView.setLineSpace(ScreenUtil.dip2px(view.getContext(), 7f));
        voiceWaveView.setDuration(100L);
        voiceWaveView.addHeader(26);
        voiceWaveView.addBody(41);
        voiceWaveView.addBody(32);
        voiceWaveView.addBody(37);
        voiceWaveView.addBody(45);
        voiceWaveView.addBody(54);
        voiceWaveView.addBody(96);
        voiceWaveView.addBody(54);
        voiceWaveView.addBody(45);
        voiceWaveView.addBody(73);
        voiceWaveView.addBody(34);
        voiceWaveView.addBody(26);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(13);
        voiceWaveView.addBody(12);
        voiceWaveView.addBody(34);
        voiceWaveView.addBody(26);
        voiceWaveView.addBody(45);
        voiceWaveView.addBody(84);
        voiceWaveView.addBody(37);
        voiceWaveView.addBody(34);
        voiceWaveView.addBody(26);
        voiceWaveView.addBody(54);
        voiceWaveView.addBody(37);
        voiceWaveView.addBody(45);
        voiceWaveView.addFooter(26);
        voiceWaveView.start();

        // The countdown starts before the recognizer, and both start only after the views are
        // bound, so ticks can update titleView from the first run.
        startCountdown();
        startRecognizer();
    }

    /**
     * 功能：讯飞识别，结果交给监听，识别结束（有结果或出错）后关闭弹框
     */
    private void startRecognizer() {
        speechUtils = new KeDaSpeechUtils(getActivity());
        // The final result is forwarded only when a listener has been set.
        speechUtils.setOnParseResultListener(result -> {
            if (null != speechListener)
                speechListener.onAsrFinalResult(result);
        });
        speechUtils.setDialogListener(new KeDaSpeechUtils.dialogListener() {
            @Override
            public void showDialogOnSpeeching() {
            }

            @Override
            public void changeVolumeImage(int volume) {
            }

            @Override
            public void closeDialogOnEndSpeech() {
                // Allows state loss so the dialog can still close if the recognizer ends after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
        speechUtils.startRecognizer(false);
    }

    public void setPrisalinSpeechListener(PrisalinSpeechListener listener) {
        this.speechListener = listener;
    }

    public void updateText(int msg) {
        long countDown = 0;
        switch (msg) {
            case 0:
                titleView.setText("请说话.");

                break;

            case 1:
                titleView.setText("请说话..");

                break;

            case 2:
                titleView.setText("请说话...");

                break;

            case stateCountdown:
                // Counts down from 30 s of elapsed time. At 21 s the title shows 9 with the
                // remaining-time label, and at 30 s or later the task is cancelled and the title
                // switches to recognizing.
                countDown = 30 - ((endTime - startTime) / 1000);
                if (countDown <= 0) {
                    timerTask.cancel();
                    titleView.setText("识别中...");
                } else {
                    titleView.setText(String.valueOf(countDown));
                    contentView.setText("剩余时间");
                }

                break;
        }
    }

    private static class SpeechHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep a destroyed fragment alive.
         */
        private WeakReference<SpeechDialogFragment> fragmentRef;

        SpeechHandler(SpeechDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SpeechDialogFragment fragment = fragmentRef.get();
            // msg.what is the phase or countdown code sent by the timer task.
            fragment.updateText(msg.what);
        }
    }
}
