/*
 * Contract for every signing scheme: a lookup name, plus request and response transforms that each
 * take the text, a timeInterval suffix and a charset name.
 */
package com.prisalin.app.common.utils.encry;

public interface IEncryption {
    public String getName();
    public String decodeRequest(String request, String timeInterval, String charset);
    public String encodeRequest(String request,String timeInterval, String charset);
    public String decodeResponse(String request, String timeInterval, String charset);
    public String encodeResponse(String request,String timeInterval, String charset);
}
