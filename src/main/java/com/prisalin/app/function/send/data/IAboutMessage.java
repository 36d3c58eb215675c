/*
 * Declares one asynchronous unread-message query that takes a generic RequestBean and delivers the
 * nested IsExistNotReadMsgRes.Response to its callback, plus dispose() from IDispose.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.home.net.IsExistNotReadMsgRes;

public interface IAboutMessage extends IDispose {

    void queryUnreadMessage(RequestBean req, boolean loading, RequestMultiplyCallback<IsExistNotReadMsgRes.Response> callback);

    @Override
    void dispose();
}
