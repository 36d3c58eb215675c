/*
 * Exposes one unread-message query as a LiveData result: the request starts on mRemoteDataSource,
 * and the returned holder later receives the response, or null on failure.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.home.net.IsExistNotReadMsgRes;
import com.prisalin.app.function.send.data.IAboutMessage;

/**
 * 有关消息接口
 */
public class AboutMessageRepo extends BaseRepo<IAboutMessage> {
    public AboutMessageRepo(IAboutMessage iAboutMessage) {
        super(iAboutMessage);
    }

    /**
     * Forwards teardown to the data source and does not clear any holder already returned.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    public MutableLiveData<IsExistNotReadMsgRes.Response> queryUnreadMessage(RequestBean requestBodyReq, boolean showDialog) {
        // Created per call and returned before the callback runs, so observers see nothing until
        // the request ends.
        MutableLiveData<IsExistNotReadMsgRes.Response> isExistNotReadMsgResMutableLiveData = new MutableLiveData<>();
        mRemoteDataSource.queryUnreadMessage(requestBodyReq, showDialog,new RequestMultiplyCallback<IsExistNotReadMsgRes.Response>() {
            @Override
            public void onFail(BaseException exception) {
                // null is the only failure signal, because the exception is dropped.
                isExistNotReadMsgResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(IsExistNotReadMsgRes.Response isExistNotReadMsgRes) {
                isExistNotReadMsgResMutableLiveData.setValue(isExistNotReadMsgRes);
            }
        });
        return isExistNotReadMsgResMutableLiveData;
    }
}
