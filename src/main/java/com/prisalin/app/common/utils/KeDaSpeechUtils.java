/*
 * Wraps iFlytek speech dictation. The constructor registers the SDK and creates both a no-UI
 * recognizer and the SDK's own dialog. startRecognizer clears earlier text, applies parameters and
 * starts one of the two. Results from either path go through appendResult, which keeps each piece
 * in order by its sn field and sends the full joined text to the parse listener each time. The
 * no-UI path also reports speech start, volume and end or error to an optional dialogListener so
 * the caller can draw its own dialog.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>功能描述：讯飞语音工具类</p>
 */
public class KeDaSpeechUtils {

    //听写UI
    private RecognizerDialog          recognizerDialog;
    //科大讯飞语音识别对象
    private SpeechRecognizer          recognizer;
    private Context                   context;
    //使用LinkedHashMap保存每次识别的结果
    private HashMap<String, String>   resultMap            = new LinkedHashMap<>();
    /**
     * 回调
     */
    private onParseResultListener     parseResultListener;
    /**
     * 科大讯飞语音识别会话结果回调监听
     */
    private RecognizerDialogListener  dialogRecognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // The SDK dialog path only appends text; dialogCallback is not notified here.
            appendResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {

        }
    };
    /**
     * 科大讯飞语音识别初始化监听类
     */
    private InitListener              initListener             = new InitListener() {
        @Override
        public void onInit(int i) {
            // A non-zero init code is only logged; nothing else changes.
            if (i != 0) {
                LogUtils.i("info", "科大讯飞初始化失败code=" + i);
            }
        }
    };
    /**
     * 科大讯飞语音识别监听类
     */
    private RecognizerListener        recognizerListener        = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            if (dialogCallback != null) {
                // Forwards the SDK volume level so the caller's own dialog can redraw its
                // indicator.
                dialogCallback.changeVolumeImage(i);
            }
        }

        /**
         * 开始语音操作
         */
        @Override
        public void onBeginOfSpeech() {
            if (dialogCallback != null) {
                dialogCallback.showDialogOnSpeeching();
            }
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            appendResult(recognizerResult);
            if (dialogCallback != null) {
                // Closes the caller's dialog after any result, partial or final, since isLast is
                // not checked.
                dialogCallback.closeDialogOnEndSpeech();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            speechError.getErrorCode();
            UIUtils.showToastSafe("语音识别失败");
            LogUtils.i("info", "speechErrorCode=" + speechError.getErrorCode() + ",message=" + speechError.getErrorDescription());
            if (dialogCallback != null) {
                dialogCallback.closeDialogOnEndSpeech();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    private dialogListener            dialogCallback;

    public KeDaSpeechUtils(Context context) {
        this.context = context;
        initSpeech();
    }

    private void appendResult(RecognizerResult result) {
        // The readable text comes from JsonParser, while the sn read below only orders and
        // deduplicates the pieces.
        String text = JsonParser.parseIatResult(result.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // LinkedHashMap keeps insertion order, and a repeated sn overwrites its piece in place; if
        // parsing failed the key is null. E.g. sn "1"→"今天" then sn "2"→"晴" gives "今天晴", and sn "2"
        // again with "晴天" gives "今天晴天".
        resultMap.put(sn, text);
        StringBuffer sb = new StringBuffer();
        for (String key : resultMap.keySet()) {
            sb.append(resultMap.get(key));
        }
        if (parseResultListener != null) {
            // The listener always gets the whole text so far, not just the new piece.
            parseResultListener.showResult(sb.toString());
        }
    }

    /**
     * 释放资源
     */
    public void destory() {
        if (null != recognizer) {
            // 退出时释放连接
            recognizer.cancel();
            // cancel stops any running session before destroy frees the recognizer; the dialog
            // object is not released here.
            recognizer.destroy();
        }
    }

    public void initSpeech() {
        //初始化识别无UI识别对象
        SpeechUtility.createUtility(context, "appid=" + "YOUR_APP_ID");
        Setting.setShowLog(true);
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        recognizerDialog = new RecognizerDialog(context, initListener);
    }

    /**
     * 设置 Dialog 状态回调
     */
    public void setDialogListener(dialogListener listener) {
        this.dialogCallback = listener;
    }

    /**
     * 设置 结果解析回调
     */
    public void setOnParseResultListener(onParseResultListener listener) {
        this.parseResultListener = listener;
    }

    /**
     * 设置科大讯飞参数
     */
    public void setParams() {
        //设置识别参数
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        // 云端识别
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果为json格式
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        //静音超时时间
        recognizer.setParameter(SpeechConstant.VAD_EOS, "1600");
        // 设置标点符号
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        //音频保存格式及路径
        recognizer.setParameter("audio_format", "wav");
        // Audio is saved as iat.wav in a folder under external storage; the PARAMS null call at
        // the top clears earlier parameters, so each session uses only the values set in this
        // method.
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/yundaex/iat.wav");
    }

    /**
     * 开始识别
     *
     * @param showDialog 是否显示dialog模式进行语音识别
     */
    public void startRecognizer(Boolean showDialog) {
        //每次开始识别的时候都清除之前的结果
        resultMap.clear();
        // Parameters are applied on every start, after the previous session's text is cleared so
        // appendResult builds from empty.
        setParams();
        // showDialog is unboxed, so null throws NullPointerException; the dialog path reports only
        // text, while the no-UI path also drives dialogCallback.
        if (showDialog) {
            //显示讯飞dialog样式
            recognizerDialog.setListener(dialogRecognizerListener);
            recognizerDialog.show();
        } else {
            recognizer.startListening(recognizerListener);
        }
    }

    /**
     * Implemented by a caller that draws its own speech dialog for the no-UI recognizer.
     */
    public interface dialogListener {
        void showDialogOnSpeeching();

        void changeVolumeImage(int volume);

        void closeDialogOnEndSpeech();
    }

    /**
     * Receives the full joined text after each result piece.
     */
    public interface onParseResultListener {
        void showResult(String result);
    }
}
