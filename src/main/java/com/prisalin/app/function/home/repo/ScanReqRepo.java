/*
 * Checks a pickup code against the server and exposes the answer as LiveData. Each verifyJJM call
 * creates its own LiveData and hands a callback to mRemoteDataSource from BaseRepo. That callback
 * fills the LiveData with the response, or with null on failure.
 */
package com.prisalin.app.function.home.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.home.IScanReq;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;

public class ScanReqRepo extends BaseRepo<IScanReq> {


    public ScanReqRepo(IScanReq iScanReq) {
        super(iScanReq);
    }

    /**
     * 释放资源
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * 揽件码校验
     */
    public MutableLiveData<JJMCodeRes> verifyJJM(JJMCodeReq req) {

        MutableLiveData<JJMCodeRes> liveData = new MutableLiveData<>();


        RequestMultiplyCallback<JJMCodeRes> callback = new RequestMultiplyCallback<JJMCodeRes>() {
            @Override
            public void onFail(BaseException exception) {
                // setValue must run on the main thread, so this path requires the callback to be
                // delivered there. Null stands for any failure, with the exception discarded.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(JJMCodeRes response) {
                liveData.setValue(response);

            }
        };

        // The LiveData returned below is empty until one of the two callback branches runs.
        mRemoteDataSource.verifyJJM(req, callback);

        return liveData;

    }


}
