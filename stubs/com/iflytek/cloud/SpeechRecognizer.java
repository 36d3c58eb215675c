// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) class
// SpeechRecognizer. Stand-in written from the app's calls. It keeps its parameters, but the cloud
// engine cannot be reached, so each session ends, on the main thread, with error 20001 (no
// network), unless a test's own call (hearNext) gave the text the next session hears.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private static String nextText;

    /** For a test: the next session ends with this text as its one, last result. */
    public static void hearNext(String text) {
        nextText = text;
    }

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
        if (nextText == null) {
            handler.post(fail);
            return 0;
        }
        final String text = nextText;
        nextText = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(new RecognizerResult(iatJson(text)), true);
                }
            }
        });
        return 0;
    }

    public void cancel() {
        handler.removeCallbacks(fail);
        listener = null;
    }

    public void destroy() {
        cancel();
    }

    /** the cloud's dictation result: {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]} */
    private static String iatJson(String text) {
        try {
            JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text)));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(word)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
