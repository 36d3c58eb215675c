/*
 * BaseException subtype that only passes its error code and message up.
 */
package com.prisalin.app.common.architecture.http.basic.exception;

public class ServerResultException extends BaseException {

    public ServerResultException(int errorCode, String msg) {
        super(errorCode, msg);
    }

}
