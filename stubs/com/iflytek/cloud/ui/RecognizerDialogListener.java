// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) interface
// ui.RecognizerDialogListener. Stand-in written from the app's calls.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
