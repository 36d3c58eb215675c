/*
 * Sends a token check to the server and returns the answer as LiveData. Each verifyToken call
 * creates a new LiveData, so separate calls never share results. mRemoteDataSource from BaseRepo
 * fills it through the callback: the response on success, null on failure.
 */
package com.prisalin.app.function.home.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.home.IVerifyToken;
import com.prisalin.app.function.home.net.VerifyTokenReq;
import com.prisalin.app.function.home.net.VerifyTokenRes;

public class VerifyTokenRepo extends BaseRepo<IVerifyToken> {


    public VerifyTokenRepo(IVerifyToken iVerifyToken) {
        super(iVerifyToken);
    }

    /**
     * 释放资源
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * token校验
     */
    public MutableLiveData<VerifyTokenRes> verifyToken(VerifyTokenReq req) {

        MutableLiveData<VerifyTokenRes> tokenLiveData = new MutableLiveData<>();


        RequestMultiplyCallback<VerifyTokenRes> callback = new RequestMultiplyCallback<VerifyTokenRes>() {
            @Override
            public void onFail(BaseException exception) {
                // setValue must run on the main thread, so callbacks must arrive there. Observers
                // get null for any failure and cannot tell the causes apart.
                tokenLiveData.setValue(null);
            }

            @Override
            public void onSuccess(VerifyTokenRes response) {
                tokenLiveData.setValue(response);

            }
        };

        // Asynchronous: tokenLiveData is returned empty and filled when the callback fires.
        mRemoteDataSource.verifyToken(req, callback);

        return tokenLiveData;

    }


}
