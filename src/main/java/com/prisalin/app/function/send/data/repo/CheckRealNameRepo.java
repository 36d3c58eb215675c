/*
 * Wraps the real-name check and the ID-card identify and save requests as LiveData results, each
 * returned before its call finishes. None of the methods take a dialog flag. checkRealName
 * publishes with postValue, which can be called from any thread and delivers on the main thread
 * later. identifyIdCard and saveIdCardInfo use setValue, which must be called on the main thread.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.send.data.ICheckRealName;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

public class CheckRealNameRepo extends BaseRepo<ICheckRealName> {

    /**
     * Passes the real-name data source to BaseRepo, which the methods below reach as
     * mRemoteDataSource.
     */
    public CheckRealNameRepo(ICheckRealName iCheckRealName) {
        super(iCheckRealName);
    }


    public MutableLiveData<RealNameRes> checkRealName(CommonReq req ) {

        MutableLiveData<RealNameRes> realNameResMutableLiveData = new MutableLiveData<>();

        mRemoteDataSource.checkRealName(req,new RequestMultiplyCallback<RealNameRes>() {
            @Override
            public void onFail(BaseException exception) {
                // postValue schedules the update on the main thread, so the observer gets null
                // shortly after this returns. If two posts happen before dispatch, only the later
                // value is delivered.
                realNameResMutableLiveData.postValue(null);
            }

            @Override
            public void onSuccess(RealNameRes realNameRes) {
                realNameResMutableLiveData.postValue(realNameRes);
            }
        });
        return realNameResMutableLiveData;
    }

    /**
     * Forwards teardown; holders already returned are not reset.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * 查询身份识别
     * @param req 请求包
     * @return LiveData<IdCardIdentifyRes>
     */
    public MutableLiveData<IdCardIdentifyRes> identifyIdCard(IdCardIdentifyReq req ) {

        MutableLiveData<IdCardIdentifyRes> idCardIdentifyResMutableLiveData = new MutableLiveData<>();
        // The data-source method called is hwIdCardIdentify, and its result is passed through
        // unchanged.
        mRemoteDataSource.hwIdCardIdentify(req,new RequestMultiplyCallback<IdCardIdentifyRes>() {
            @Override
            public void onFail(BaseException exception) {
                idCardIdentifyResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(IdCardIdentifyRes idCardIdentifyRes) {
                idCardIdentifyResMutableLiveData.setValue(idCardIdentifyRes);
            }
        });
        return idCardIdentifyResMutableLiveData;
    }

    /**
     * 用户认证保存用户信息
     * @param req 请求包
     * @return LiveData<SaveIdCardInfoRes>
     */
    public MutableLiveData<SaveIdCardInfoRes> saveIdCardInfo(SaveIdCardInfoReq req ) {

        MutableLiveData<SaveIdCardInfoRes> idCardIdentifyResMutableLiveData = new MutableLiveData<>();
        mRemoteDataSource.saveIdCardInfo(req,new RequestMultiplyCallback<SaveIdCardInfoRes>() {
            @Override
            public void onFail(BaseException exception) {
                // Unlike in checkRealName, failure here is set synchronously with setValue, which
                // must run on the main thread.
                idCardIdentifyResMutableLiveData.setValue(null);

            }

            @Override
            public void onSuccess(SaveIdCardInfoRes saveIdCardInfoRes) {
                idCardIdentifyResMutableLiveData.setValue(saveIdCardInfoRes);
            }
        });
        // Holds a SaveIdCardInfoRes despite its variable name, and it is a new holder separate
        // from the one identifyIdCard returns.
        return idCardIdentifyResMutableLiveData;
    }

}
