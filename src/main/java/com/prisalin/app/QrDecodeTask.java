/*
 * Reads a QR code from the cropped image at savedPath, stores the text in qrText and then signals
 * the page's handler.
 */
package com.prisalin.app;

import com.google.zxing.Result;

/**
 * 后台识别裁剪后图片中的二维码，结果存入 qrText 后通知界面
 */
class QrDecodeTask implements Runnable {

    private final ImgCutActivity activity;

    QrDecodeTask(ImgCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Result result = activity.decodeQr(activity.savedPath);
        // When nothing is found, qrText keeps its earlier value.
        if (result != null) {
            activity.qrText = result.getText();
        }
        // The handler is signalled whether or not a code was found.
        activity.handler.sendEmptyMessage(0);
    }
}
