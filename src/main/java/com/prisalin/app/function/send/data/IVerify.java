/*
 * Declares the login and verification calls, covering image and slide checks, key retrieval,
 * login, checking another login, and a common-contact lookup. All of them return void and report
 * through RequestMultiplyCallback. Only verifyLoginOther and getCommonUsedContact take a loading
 * flag, and unlike every other interface in these files they put it after the callback.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.address.bean.CommonSenderReq;
import com.prisalin.app.function.address.bean.CommonSenderRes;
import com.prisalin.app.function.send.bean.GetDesKeyReq;
import com.prisalin.app.function.send.bean.GetDesKeyRes;
import com.prisalin.app.function.send.bean.LoginByPasswordReq;
import com.prisalin.app.function.send.bean.LoginByPasswordRes;
import com.prisalin.app.function.send.bean.LoginVerifyReq;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.SendMessageValidImgReq;
import com.prisalin.app.function.send.bean.SendMessageValidImgRes;
import com.prisalin.app.function.send.bean.SlideImageVerifyReq;
import com.prisalin.app.function.send.bean.SlideImageVerifyRes;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherReq;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherRes;

public interface IVerify extends IDispose {

    void sendMessageValidImg(SendMessageValidImgReq req, RequestMultiplyCallback<SendMessageValidImgRes> callback);

    void getDesKey(GetDesKeyReq req, RequestMultiplyCallback<GetDesKeyRes> callback);

    void loginVerify(LoginVerifyReq req, RequestMultiplyCallback<LoginVerifyRes> callback);

    void loginByPassword(LoginByPasswordReq req, RequestMultiplyCallback<LoginByPasswordRes> callback);

    void verifyLoginOther(VerifyAccountLoginOtherReq req, RequestMultiplyCallback<VerifyAccountLoginOtherRes> callback, boolean loading);

    void getVerifySlideImage(SlideImageVerifyReq req, RequestMultiplyCallback<SlideImageVerifyRes> callback);

    /**
     * Uses address-package request and response types, not the send-package beans that the rest of
     * this interface uses.
     */
    void getCommonUsedContact(CommonSenderReq req, RequestMultiplyCallback<CommonSenderRes > callback, boolean loading);


    @Override
    void dispose();
}
