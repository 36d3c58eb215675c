// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// exceptions.EaseMobException. Stand-in written from the app's calls.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
