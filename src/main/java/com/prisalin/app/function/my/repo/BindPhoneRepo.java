/*
 * Turns the three callback calls of the IBindPhone data source into LiveData. Each call gets one
 * fresh MutableLiveData, which is returned at once and set when the callback fires. The class
 * keeps no state between calls, so the order of verifying the old phone, sending a code and
 * binding the new one is left to the caller. There is no dispose here, unlike AboutUserInfoRepo.
 */
package com.prisalin.app.function.my.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.datasource.IBindPhone;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;

/**
 * Repository for changing the bound phone: verify the old phone, send a code, bind the new phone.
 * Each call returns a LiveData that gets the reply, or null when the request fails.
 */
public class BindPhoneRepo extends BaseRepo<IBindPhone> {

    public BindPhoneRepo(IBindPhone dataSource) {
        super(dataSource);
    }

    /**
     * changeBindPhone and getVerifyCode both answer with CommonIntCodeRes, so one reply handler
     * can serve both.
     */
    public MutableLiveData<CommonIntCodeRes> changeBindPhone(ChangeBindPhoneReq req) {
        MutableLiveData<CommonIntCodeRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.changeBindPhone(req, new RequestMultiplyCallback<CommonIntCodeRes>() {
            @Override
            public void onFail(BaseException e) {
                // Any failure shows up as null; the exception is not passed on.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonIntCodeRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    public MutableLiveData<CommonIntCodeRes> getVerifyCode(SendMessageReq req) {
        MutableLiveData<CommonIntCodeRes> liveData = new MutableLiveData<>();
        // The public name getVerifyCode maps to the data source's getCode.
        mRemoteDataSource.getCode(req, new RequestMultiplyCallback<CommonIntCodeRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonIntCodeRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * VerifyPhoneRes is a plain class with code and message, so callers read getCode directly
     * instead of going through a ResponseBean body.
     */
    public MutableLiveData<VerifyPhoneRes> verifyPhone(VerifyPhoneReq req) {
        MutableLiveData<VerifyPhoneRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.verifyPhone(req, new RequestMultiplyCallback<VerifyPhoneRes>() {
            @Override
            public void onFail(BaseException e) {
                // Null here stands for any failure, so observers must check for null before
                // reading the code.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(VerifyPhoneRes response) {
                liveData.setValue(response);
            }
        });
        // Returned before the reply; the callback sets the value later.
        return liveData;
    }
}
