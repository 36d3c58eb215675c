// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) class
// SpeechError. Stand-in written from the app's calls.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The real SDK's code for "no usable network connection". */
    static final int ERROR_NO_NETWORK = 20001;

    private final int errorCode;

    SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
