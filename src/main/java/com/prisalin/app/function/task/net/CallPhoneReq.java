/*
 * Request envelope whose nested Request body carries an account id and a mobile number; the
 * inherited RequestBean supplies action, version and data.
 */
package com.prisalin.app.function.task.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @desc : 拨打电话
 */
public class CallPhoneReq extends RequestBean<CallPhoneReq.Request> {

	/**
	 * Body sent as the data of CallPhoneReq; both fields stay null until set.
	 */
	public static class Request{
		private String accountId;
		private String ywyMobile;

		public String getAccountId() {
			return accountId;
		}

		public String getYwyMobile() {
			return ywyMobile;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setYwyMobile(String ywyMobile) {
			this.ywyMobile = ywyMobile;
		}
	}
}
