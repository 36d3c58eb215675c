/*
 * Relays seven repository calls into seven matching long-lived LiveData fields, and the getters
 * hand those same fields to the UI. Each request method observes the repository's new result
 * LiveData with mLifecycleOwner and copies every emitted value, null included, into its field.
 * Only getCommonUsedContact and verifyOtherLogin pass a show flag; the other request methods pass
 * just the body. dispose forwards to the repository.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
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
import com.prisalin.app.function.send.data.dataresource.AboutVerifyDataResource;
import com.prisalin.app.function.send.data.repo.AboutVerifyRepo;

public class AboutVerifyViewModel extends BaseViewModel {

    /**
     * Each of these fields is written only by its matching request method's observer and read
     * through its getter.
     */
    private MutableLiveData<SlideImageVerifyRes> slideImageVerifyLiveData;

    private MutableLiveData<SendMessageValidImgRes> sendMessageLiveData;

    private MutableLiveData<LoginVerifyRes> loginLiveData;

    private MutableLiveData<LoginByPasswordRes> loginByPasswordLiveData;

    private MutableLiveData<GetDesKeyRes> desKeyLiveData;

    private MutableLiveData<VerifyAccountLoginOtherRes> verifyLoginLiveData;

    private MutableLiveData<CommonSenderRes> commonSenderLiveData;

    /**
     * This field initializer runs before the instance block and hands this view model to the data
     * resource.
     */
    private AboutVerifyRepo repo = new AboutVerifyRepo(new AboutVerifyDataResource(this));

    {
        // One LiveData per result, created once; observers attached early wait for the first
        // relayed value.
        slideImageVerifyLiveData = new MutableLiveData<>();
        sendMessageLiveData = new MutableLiveData<>();
        loginLiveData = new MutableLiveData<>();
        loginByPasswordLiveData = new MutableLiveData<>();
        desKeyLiveData = new MutableLiveData<>();
        verifyLoginLiveData = new MutableLiveData<VerifyAccountLoginOtherRes>();
        commonSenderLiveData = new MutableLiveData<>();
    }

    public void dispose() {
        repo.dispose();
    }

    public MutableLiveData<CommonSenderRes> getCommonSenderLiveData() {
        return commonSenderLiveData;
    }

    /**
     * Passes isShow through to the repository unchanged.
     */
    public void getCommonUsedContact(CommonSenderReq body, boolean isShow) {
        repo.getCommonUsedContact(body, isShow)
                .observe(mLifecycleOwner, new Observer<CommonSenderRes>() {
                    @Override
                    public void onChanged(@Nullable CommonSenderRes commonSenderRes) {
                        commonSenderLiveData.setValue(commonSenderRes);
                    }
                });
    }

    /**
     * Repeated calls each leave an observer attached until mLifecycleOwner is destroyed, and
     * desKeyLiveData keeps whichever value was set last.
     */
    public void getDesKey(GetDesKeyReq body) {
        repo.getDesKey(body)
                .observe(mLifecycleOwner, new Observer<GetDesKeyRes>() {
                    @Override
                    public void onChanged(@Nullable GetDesKeyRes getDesKeyRes) {
                        desKeyLiveData.setValue(getDesKeyRes);
                    }
                });
    }

    public MutableLiveData<GetDesKeyRes> getDesKeyLiveData() {
        return desKeyLiveData;
    }

    public MutableLiveData<LoginByPasswordRes> getLoginByPasswordLiveData() {
        return loginByPasswordLiveData;
    }

    public MutableLiveData<LoginVerifyRes> getLoginLiveData() {
        return loginLiveData;
    }

    public MutableLiveData<SendMessageValidImgRes> getSendMessageLiveData() {
        return sendMessageLiveData;
    }

    public MutableLiveData<SlideImageVerifyRes> getSlideImageVerifyLiveData() {
        return slideImageVerifyLiveData;
    }

    public MutableLiveData<VerifyAccountLoginOtherRes> getVerifyLoginLiveData() {
        return verifyLoginLiveData;
    }

    /**
     * Relays the repository's result into slideImageVerifyLiveData.
     */
    public void getVerifySlideImage(SlideImageVerifyReq body) {
        repo.getVerifySlideImage(body)
                .observe(mLifecycleOwner, new Observer<SlideImageVerifyRes>() {
                    @Override
                    public void onChanged(@Nullable SlideImageVerifyRes slideImageVerifyRes) {
                        slideImageVerifyLiveData.setValue(slideImageVerifyRes);
                    }
                });
    }

    /**
     * A null emission from the repository is published as null.
     */
    public void loginByPassword(LoginByPasswordReq body) {
        repo.loginByPassword(body)
                .observe(mLifecycleOwner, new Observer<LoginByPasswordRes>() {
                    @Override
                    public void onChanged(@Nullable LoginByPasswordRes loginByPasswordRes) {
                        loginByPasswordLiveData.setValue(loginByPasswordRes);
                    }
                });
    }

    /**
     * Writes to loginLiveData, separate from loginByPasswordLiveData, so observers of one never
     * see the other's result.
     */
    public void loginVerify(LoginVerifyReq body) {
        repo.loginVerify(body)
                .observe(mLifecycleOwner, new Observer<LoginVerifyRes>() {
                    @Override
                    public void onChanged(@Nullable LoginVerifyRes loginVerifyRes) {
                        loginLiveData.setValue(loginVerifyRes);
                    }
                });
    }

    /**
     * Relays the repository's result into sendMessageLiveData.
     */
    public void sendMessageValidImg(SendMessageValidImgReq body) {
        repo.sendMessageValidImg(body).observe(mLifecycleOwner, new Observer<SendMessageValidImgRes>() {
            @Override
            public void onChanged(@Nullable SendMessageValidImgRes sendMessageValidImgRes) {
                sendMessageLiveData.setValue(sendMessageValidImgRes);
            }
        });
    }

    /**
     * The repository method is named verifyLoginOther, while this method is verifyOtherLogin; the
     * result goes to verifyLoginLiveData.
     */
    public void verifyOtherLogin(VerifyAccountLoginOtherReq body, boolean isShow) {
        repo.verifyLoginOther(body, isShow).observe(mLifecycleOwner, new Observer<VerifyAccountLoginOtherRes>() {
            @Override
            public void onChanged(@Nullable VerifyAccountLoginOtherRes verifyAccountLoginOtherRes) {
                verifyLoginLiveData.setValue(verifyAccountLoginOtherRes);
            }
        });
    }
}
