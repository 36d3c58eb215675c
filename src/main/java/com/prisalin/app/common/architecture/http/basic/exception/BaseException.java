/*
 * Unchecked exception that carries an integer error code with its message; the no-argument
 * constructor leaves the code at -1.
 */
package com.prisalin.app.common.architecture.http.basic.exception;

public class BaseException extends RuntimeException {

    private int mErrorCode = -1;

    public BaseException() {
        super();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public BaseException(int errorCode, String msg) {
        super(msg);
        mErrorCode = errorCode;
    }

}
