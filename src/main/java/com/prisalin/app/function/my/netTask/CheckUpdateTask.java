/*
 * Turns an app-update reply into a single callback. onTrueMsg reduces the response to its DataBean
 * or to null, then hands that to the CheckFinishListener given at construction.
 */
package com.prisalin.app.function.my.netTask;

import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.net.AppUpdateReq;
import com.prisalin.app.function.home.net.AppUpdateRes;
import com.prisalin.app.function.my.interfaces.CheckFinishListener;

public class CheckUpdateTask extends HttpTask<AppUpdateReq,AppUpdateRes> {

    /**
     * Must be non-null, since every branch of onTrueMsg calls it exactly once.
     */
    private CheckFinishListener finishListener;
    public CheckUpdateTask(AppCompatActivity activity,CheckFinishListener finishListener) {
        super(activity);
        this.finishListener = finishListener;
    }

    @Override
    public void onTrueMsg(AppUpdateReq requestBean, AppUpdateRes responseBean) {
        AppUpdateRes.Response response = responseBean.getBody();
        // A missing body is the only case that also shows a toast. A non-200 code or absent data
        // reports null silently, so the listener cannot tell the three null cases apart.
        if(response == null){
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            finishListener.onFinish(null);
            return;
        }
        if(response.getCode() != 200){
            finishListener.onFinish(null);
            return;
        }
        AppUpdateRes.Response.DataBean dataBean = response.getData();
        if(dataBean == null){
            finishListener.onFinish(null);
            return;
        }
        finishListener.onFinish(dataBean);
    }
}
