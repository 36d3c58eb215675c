/*
 * Wraps login-related and sender-list requests as LiveData results. Every method builds a new
 * MutableLiveData and starts the call on mRemoteDataSource. Its callback stores the response, or
 * null on failure, and the holder is returned before the call finishes. Unlike the other repos
 * here, most methods pass no dialog flag. The two that do pass it after the callback rather than
 * before it.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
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
import com.prisalin.app.function.send.data.IVerify;

public class AboutVerifyRepo extends BaseRepo<IVerify> {

    /**
     * Gives BaseRepo the verification data source that the methods below use through
     * mRemoteDataSource.
     */
    public AboutVerifyRepo(IVerify iVerify) {
        super(iVerify);
    }

    /**
     * Only forwards teardown; returned holders keep whatever value they already have.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * 验证账号、密码接口
     *
     * @param req 请求包
     * @return LiveData<LoginByPasswordRes>
     */
    public MutableLiveData<LoginByPasswordRes> loginByPassword(LoginByPasswordReq req) {
        // This request is made without a dialog flag, unlike verifyLoginOther.
        MutableLiveData<LoginByPasswordRes> responseMutableLiveData = new MutableLiveData<>();
        mRemoteDataSource.loginByPassword(req, new RequestMultiplyCallback<LoginByPasswordRes>() {
            @Override
            public void onFail(BaseException exception) {
                // A failed login and a null response look the same to the observer, since both
                // arrive as null.
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(LoginByPasswordRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        // Holds no value until the login call ends.
        return responseMutableLiveData;
    }


    /**
     * 后台判断是否从外部app跳转登录
     *
     * @param req 请求包
     * @return LiveData<VerifyAccountLoginOtherRes>
     */
    public MutableLiveData<VerifyAccountLoginOtherRes> verifyLoginOther(VerifyAccountLoginOtherReq req, boolean showDialog) {
        MutableLiveData<VerifyAccountLoginOtherRes> responseMutableLiveData = new MutableLiveData<>();
        // The argument order here is request, callback, flag: showDialog is the last argument, not
        // the second.
        mRemoteDataSource.verifyLoginOther(req, new RequestMultiplyCallback<VerifyAccountLoginOtherRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(VerifyAccountLoginOtherRes response) {
                responseMutableLiveData.setValue(response);
            }
        }, showDialog);
        return responseMutableLiveData;
    }


    /**
     * 获取加密key
     *
     * @param req 请求包
     * @return LiveData<GetDesKeyRes>
     */
    public MutableLiveData<GetDesKeyRes> getDesKey(GetDesKeyReq req) {
        MutableLiveData<GetDesKeyRes> responseMutableLiveData = new MutableLiveData<>();
        // The key comes back inside GetDesKeyRes; this repo neither decodes nor stores it and
        // hands the response on as is.
        mRemoteDataSource.getDesKey(req, new RequestMultiplyCallback<GetDesKeyRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(GetDesKeyRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 发短信时获取验证码图片
     *
     * @param req 请求包
     * @return LiveData<SendMessageValidImgRes>
     */
    public MutableLiveData<SendMessageValidImgRes> sendMessageValidImg(SendMessageValidImgReq req) {
        MutableLiveData<SendMessageValidImgRes> responseMutableLiveData = new MutableLiveData<>();
        // Fetches captcha image data for the SMS step; the response object is passed through
        // unchanged.
        mRemoteDataSource.sendMessageValidImg(req, new RequestMultiplyCallback<SendMessageValidImgRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(SendMessageValidImgRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }


    /**
     * 滑动验证码图片信息
     *
     * @param req 请求包
     * @return LiveData<SlideImageVerifyRes>
     */
    public MutableLiveData<SlideImageVerifyRes> getVerifySlideImage(SlideImageVerifyReq req) {
        MutableLiveData<SlideImageVerifyRes> responseMutableLiveData = new MutableLiveData<>();
        // Slide-captcha data follows the same path: holder, request, then a callback that sets the
        // value.
        mRemoteDataSource.getVerifySlideImage(req, new RequestMultiplyCallback<SlideImageVerifyRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(SlideImageVerifyRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 后台判断是否显示验证码图片验证
     *
     * @param req 请求包
     * @return LiveData<LoginVerifyRes>
     */
    public MutableLiveData<LoginVerifyRes> loginVerify(LoginVerifyReq req) {
        MutableLiveData<LoginVerifyRes> responseMutableLiveData = new MutableLiveData<>();
        // The decision whether to show the image check is in the response; this method only relays
        // it.
        mRemoteDataSource.loginVerify(req, new RequestMultiplyCallback<LoginVerifyRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(LoginVerifyRes response) {
                // setValue requires the main thread, so this callback must be delivered there.
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }


    /**
     * 获取常用寄件人列表接口
     *
     * @param req 请求包
     * @return LiveData<CommonSenderRes>
     */
    public MutableLiveData<CommonSenderRes> getCommonUsedContact(CommonSenderReq req, boolean showLoading) {
        MutableLiveData<CommonSenderRes> responseMutableLiveData = new MutableLiveData<>();
        // Takes its request type from the address package but follows the same order as
        // verifyLoginOther: request, callback, then the flag.
        mRemoteDataSource.getCommonUsedContact(req, new RequestMultiplyCallback<CommonSenderRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonSenderRes response) {
                responseMutableLiveData.setValue(response);
            }
        },showLoading);
        // Returned at once; observers attached later still receive the last value set.
        return responseMutableLiveData;
    }

}
