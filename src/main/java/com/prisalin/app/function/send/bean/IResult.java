/*
 * Contract for results that report success, token expiry, a code and a message.
 */
package com.prisalin.app.function.send.bean;

public interface IResult {

    boolean reqSuccess();
    boolean tokenExpired();
    int resCode();
    String reqMessage();
}
