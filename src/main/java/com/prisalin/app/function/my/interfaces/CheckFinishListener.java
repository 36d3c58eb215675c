/*
 * Callback that receives the update data bean once a check finishes.
 */
package com.prisalin.app.function.my.interfaces;

import com.prisalin.app.function.home.net.AppUpdateRes;

/**
 * 检查结束回调接口
 */
public interface CheckFinishListener {
    void onFinish(AppUpdateRes.Response.DataBean data);
}
