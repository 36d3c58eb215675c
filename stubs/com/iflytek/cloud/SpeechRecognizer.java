// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) class
// SpeechRecognizer. Stand-in written from the app's calls. It keeps its parameters, but the cloud
// engine cannot be reached, so each session ends, on the main thread, with error 20001 (no
// network).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /** A null value removes the key; key PARAMS with null removes them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener recognizerListener) {
        listener = recognizerListener;
        handler.post(fail);
        return 0;
    }

    public void cancel() {
        handler.removeCallbacks(fail);
        listener = null;
    }

    public void destroy() {
        cancel();
    }

    private final Runnable fail = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onError(new SpeechError(SpeechError.ERROR_NO_NETWORK, "无有效的网络连接"));
            }
        }
    };
}
