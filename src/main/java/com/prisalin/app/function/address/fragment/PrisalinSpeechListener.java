package com.prisalin.app.function.address.fragment;

/**
 * onDismiss is called only from the delete button, before the dialog closes.
 */
public interface PrisalinSpeechListener {
    /**
     * 回调语音识别结果
     *
     * @param result 识别结果
     */
    void onAsrFinalResult(String result);

    /**
     * 视图被删除
     */
    void onDismiss();
}
