/*
 * Tracks whether unread messages exist by calling the service through ApiClient directly instead
 * of through a repository. The request runs on the io scheduler, and its response is handled on
 * the main thread. The answer lands in a Boolean LiveData that starts at false.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.model.message.IsExitUnreadMsg;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutMessageViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> unreadMessageLiveData;

    {
        // Seeded with false so observers get a definite value before any query completes.
        unreadMessageLiveData = new MutableLiveData<>(false);
    }

    public MutableLiveData<Boolean> getUnreadMessageLiveData() {
        return unreadMessageLiveData;
    }

    public void queryIsExitNotReadMsg() {
        String verifyData = new VerifyData.Builder().buildEncrypt();
        // The method name and the encrypted verify data are wrapped together by createVerifyReqV2.
        VerifyReq<String> verifyReq = NetworkUtil.INSTANCE.createVerifyReqV2("ydmborder.ydorder.qryIsExistNotReadMessage", verifyData);
        ApiClient.INSTANCE.getService(Config.getConfig("config_wutong_url"), true)
                .queryIsExitNotReadMsg(verifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bodyVerifyRes -> handleUnreadResponse(bodyVerifyRes),
                        throwable -> ignoreError(throwable));
    }

    /**
     * Posts only when both the body and its data are present; otherwise the previous value stays,
     * which is false before any successful query.
     */
    private void handleUnreadResponse(BodyVerifyRes<IsExitUnreadMsg> bodyVerifyRes) throws Exception {

        BodyBean<IsExitUnreadMsg> body = bodyVerifyRes.getBody();
        if (null == body) return;
        IsExitUnreadMsg message = body.getData();
        if (null == message) return;
        unreadMessageLiveData.postValue(message.isExist());
    }

    /**
     * An empty handler: a network or parse error leaves the LiveData unchanged and, because an
     * error consumer is supplied, it does not reach RxJava's global error handler.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }
}
