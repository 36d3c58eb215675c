/*
 * Contract for the wutong remote calls: login user info, updating it, the version check and the
 * device-info upload. Each call returns through a RequestMultiplyCallback rather than a value.
 * dispose, from IDispose, ends outstanding work.
 */
package com.prisalin.app.function.wutong.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.send.data.IDispose;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;

/**
 * @desc : 获取相关数据的接口
 */
public interface IWutong extends IDispose {

	/**
	 * Redeclared so implementations stop pending requests here.
	 */
	@Override
	void dispose();

	/**
	 * 获取登录用户信息
	 */
	void getLoginUserInfo(GetLoginUserInfoReq request, RequestMultiplyCallback<GetLoginUserInfoRes> responseCallback, boolean isAuth);

	/**
	 * 更新登录用户信息
	 */
	void updateLoginUserInfo(UpdateUserInfoReq request, boolean isAuth, RequestMultiplyCallback<UpdateUserInfoRes> responseCallback);

	/**
	 * 检测是否有新版本
	 */
	void updateVersion(UpdateVersionReq request, RequestMultiplyCallback<UpdateVersionRes> responseCallback);

	/**
	 * 上传设备信息
	 */
	void uploadDeviceInfo(UploadDeviceInfoReq request, RequestMultiplyCallback<UploadDeviceInfoRes> responseCallback);
}
