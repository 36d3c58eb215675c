/*
 * Contract for the phone-binding requests: verify a number, send a code and change the bound
 * number, plus dispose to release their subscriptions.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * @description 绑定手机号
*/
public interface IBindPhone extends IDispose{

    void verifyPhone(VerifyPhoneReq verifyPhoneReq, RequestMultiplyCallback<VerifyPhoneRes> callback);

    void getCode(SendMessageReq sendMessageReq, RequestMultiplyCallback<CommonIntCodeRes> callback);

    /**
     * Uses CommonIntCodeRes as its result type, the same as getCode.
     */
    void changeBindPhone(ChangeBindPhoneReq changeBindPhoneReq, RequestMultiplyCallback<CommonIntCodeRes> callback);

    @Override
    void dispose();
}
