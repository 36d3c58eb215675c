/*
 * Wraps four remote calls of the IWutong data source so that each one returns a new
 * MutableLiveData, which the request callback fills with the response on success or with null on
 * failure. Every call gets its own holder, so results of separate calls never share one. The repo
 * keeps no state of its own beyond the data source handed to BaseRepo, and dispose passes teardown
 * on to that source.
 */
package com.prisalin.app.function.wutong.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;
import com.prisalin.app.function.wutong.dataresource.IWutong;

public class WutongRepo extends BaseRepo<IWutong>
{

	/**
	 * The data source is handed to BaseRepo and used below as mRemoteDataSource.
	 */
	public WutongRepo(IWutong remoteDataSource)
	{
		super(remoteDataSource);
	}

	public void dispose()
	{
		// The repo holds nothing else to release, so teardown is left entirely to the data source.
		mRemoteDataSource.dispose();
	}

	/**
	 * 获取登录用户信息接口
	 *
	 * @param req
	 * @param showDialog
	 * @return
	 */

	public MutableLiveData<GetLoginUserInfoRes> getLoginUserInfo(GetLoginUserInfoReq req, boolean showDialog)
	{
		// The holder starts empty, so an observer gets nothing until one of the two callbacks sets
		// a value.
		final MutableLiveData<GetLoginUserInfoRes> liveData = new MutableLiveData<>();

		// showDialog is passed last here, but updateLoginUserInfo passes it second, because the
		// two data-source methods take it in different positions.
		mRemoteDataSource.getLoginUserInfo(req, new RequestMultiplyCallback<GetLoginUserInfoRes>()
		{
			@Override
			public void onFail(BaseException exception)
			{
				// The exception is not passed on, so observers must read null as failure and
				// cannot learn the cause.
				liveData.setValue(null);
			}

			@Override
			public void onSuccess(GetLoginUserInfoRes data)
			{
				liveData.setValue(data);
			}
		}, showDialog);

		return liveData;
	}

	/**
	 * 更新登录用户信息接口
	 *
	 * @param req
	 * @param showDialog
	 * @return
	 */

	public MutableLiveData<UpdateUserInfoRes> updateLoginUserInfo(UpdateUserInfoReq req, boolean showDialog)
	{
		final MutableLiveData<UpdateUserInfoRes> liveData = new MutableLiveData<>();

		// Here showDialog goes before the callback, unlike getLoginUserInfo.
		mRemoteDataSource.updateLoginUserInfo(req, showDialog, new RequestMultiplyCallback<UpdateUserInfoRes>()
		{
			@Override
			public void onFail(BaseException exception)
			{
				liveData.setValue(null);
			}

			@Override
			public void onSuccess(UpdateUserInfoRes data)
			{
				liveData.setValue(data);
			}
		});

		return liveData;
	}

	/**
	 * 检测更新
	 *
	 * @param req
	 * @return
	 */
	public MutableLiveData<UpdateVersionRes> updateVersion(UpdateVersionReq req)
	{
		// Unlike the two user-info calls, this request takes no showDialog flag.
		final MutableLiveData<UpdateVersionRes> liveData = new MutableLiveData<>();

		mRemoteDataSource.updateVersion(req, new RequestMultiplyCallback<UpdateVersionRes>()
		{
			@Override
			public void onFail(BaseException exception)
			{
				liveData.setValue(null);
			}

			@Override
			public void onSuccess(UpdateVersionRes data)
			{
				liveData.setValue(data);
			}
		});
		return liveData;
	}

	/**
	 * 上传设备信息
	 *
	 * @param req
	 * @return
	 */
	public MutableLiveData<UploadDeviceInfoRes> uploadDeviceInfo(UploadDeviceInfoReq req)
	{
		final MutableLiveData<UploadDeviceInfoRes> liveData = new MutableLiveData<>();

		mRemoteDataSource.uploadDeviceInfo(req, new RequestMultiplyCallback<UploadDeviceInfoRes>()
		{
			@Override
			public void onFail(BaseException exception)
			{
				// As in the other calls, a failed upload reaches observers only as null.
				liveData.setValue(null);
			}

			@Override
			public void onSuccess(UploadDeviceInfoRes data)
			{
				liveData.setValue(data);
			}
		});
		return liveData;
	}
}
