/*
 * Sends a call request through HTTP and turns a failed reply into a toast. callPhoneByHttp builds
 * a CallPhoneReq from the cached user and the given number and posts it asynchronously. onTrueMsg
 * then reads the reply, shows the server's remark or a default busy message on failure, and stays
 * silent on success.
 */
package com.prisalin.app.function.task.net;

import android.content.Context;

import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;

/**
 * @desc : 拨打电话
 */
public class CallPhoneTask extends HttpTask<CallPhoneReq,CallPhoneRes>{

	private final UserInfo mUserInfo;

	public CallPhoneTask(Context context) {
		super(context);
		// Read once at construction, so a user change after the task is built is not reflected in
		// later requests.
		mUserInfo = SPManager.getInstance().getUser();
	}

	/**
	 * 通过接口拨打电话
	 * @param phone 手机号
	 */
	public void callPhoneByHttp(String phone){
		RequestBean<CallPhoneReq.Request> request = new CallPhoneReq();
		CallPhoneReq.Request body = new CallPhoneReq.Request();
		// With no cached user the request still goes out, with a null accountId.
		if(mUserInfo != null){
			body.setAccountId(mUserInfo.accountId);
		}
		body.setYwyMobile(phone);
		request.setAction("member.account_new.call_ywy_mobile");
		request.setVersion("V2.0");
		request.setData(body);
		sendPostStringAsyncRequest(request,true);
	}

	@Override
	public void onTrueMsg(CallPhoneReq requestBean, CallPhoneRes callPhoneRes) {
		CallPhoneRes.Response response = callPhoneRes.getBody();
		String msg = "服务器繁忙, 请稍候再试";
		// A missing body is treated like a failure; a successful result shows nothing.
		if(response == null){
			UIUtils.showToastSafe(msg);
		}else if(!response.isResult()){
			// An empty or null remark falls back to the default message.
			UIUtils.showToastSafe(StringUtils.isEmpty(response.getRemark()) ? msg : response.getRemark());
		}
	}
}
