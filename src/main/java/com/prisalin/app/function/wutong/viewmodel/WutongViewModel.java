/*
 * Gives the UI four long-lived result LiveData objects and starts requests through WutongRepo.
 * Each request method observes the per-call LiveData returned by the repo with mLifecycleOwner
 * from BaseViewModel. It then copies whatever arrives, including null on failure, into the
 * matching long-lived field. A screen therefore subscribes once through a getter and can fire
 * requests again and again. mLifecycleOwner has to be usable before any request method runs,
 * because observe depends on it.
 */
package com.prisalin.app.function.wutong.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;
import com.prisalin.app.function.wutong.dataresource.WutongDataResource;
import com.prisalin.app.function.wutong.repo.WutongRepo;

public class WutongViewModel extends BaseViewModel
{

	private WutongRepo repo;

	//上传设备信息接口结果LiveData
	private MutableLiveData<UploadDeviceInfoRes> deviceInfoLiveData;

	//检测更新接口结果LiveData
	private MutableLiveData<UpdateVersionRes> updateVersionLiveData;

	//获取登录用户信息结果LiveData
	private MutableLiveData<GetLoginUserInfoRes> userInfoLiveData;

	//更新登录用户信息结果LiveData
	private MutableLiveData<UpdateUserInfoRes> updateLoginUserinfoLiveData;

	public WutongViewModel()
	{
		// The data source is built with this view model, so the repo chain is tied to this
		// instance.
		repo = new WutongRepo(new WutongDataResource(this));
		// The holders are created once and start empty, and the getters always return these same
		// instances.
		deviceInfoLiveData = new MutableLiveData<>();
		updateVersionLiveData = new MutableLiveData<>();
		userInfoLiveData = new MutableLiveData<>();
		updateLoginUserinfoLiveData = new MutableLiveData<>();
	}

	public void dispose()
	{
		// Only forwards teardown; the result holders and their observers stay as they are.
		repo.dispose();
	}

	public MutableLiveData<UploadDeviceInfoRes> getDeviceInfoLiveData()
	{
		return deviceInfoLiveData;
	}

	/**
	 * 获取登录用户信息接口
	 *
	 * @param req
	 * @param showDialog
	 */

	public void getLoginUserInfo(GetLoginUserInfoReq req, boolean showDialog)
	{
		// Each call adds one observer to a new repo LiveData. LiveData removes that observer when
		// mLifecycleOwner is destroyed.
		repo.getLoginUserInfo(req, showDialog).observe(mLifecycleOwner, new Observer<GetLoginUserInfoRes>()
		{
			@Override
			public void onChanged(@Nullable GetLoginUserInfoRes entity)
			{
				// A null here means the request failed, as the repo turns every failure into null.
				userInfoLiveData.setValue(entity);
			}
		});
	}

	public MutableLiveData<UpdateUserInfoRes> getUpdateLoginUserinfoLiveData()
	{
		return updateLoginUserinfoLiveData;
	}

	public MutableLiveData<UpdateVersionRes> getUpdateVersionLiveData()
	{
		return updateVersionLiveData;
	}

	public MutableLiveData<GetLoginUserInfoRes> getUserInfoLiveData()
	{
		return userInfoLiveData;
	}

	/**
	 * Replacing the field cuts off anyone who observed the old instance through the getter,
	 * because later results go only to the new one.
	 */
	public void setUpdateLoginUserinfoLiveData(MutableLiveData<UpdateUserInfoRes> updateLoginUserinfoLiveData)
	{
		this.updateLoginUserinfoLiveData = updateLoginUserinfoLiveData;
	}

	/**
	 * 更新登录用户信息接口
	 *
	 * @param req
	 * @param showDialog
	 */

	public void updateLoginUserInfo(UpdateUserInfoReq req, boolean showDialog)
	{
		// The result is written to the field that the setter above can replace, so it reaches
		// whichever instance is current at that moment.
		repo.updateLoginUserInfo(req, showDialog).observe(mLifecycleOwner, new Observer<UpdateUserInfoRes>()
		{
			@Override
			public void onChanged(@Nullable UpdateUserInfoRes entity)
			{
				updateLoginUserinfoLiveData.setValue(entity);
			}
		});
	}

	/**
	 * 检测更新
	 *
	 * @param req
	 */
	public void updateVersion(UpdateVersionReq req)
	{
		// A version check has no dialog flag, so whether a dialog shows is left to the repo and
		// data source.
		repo.updateVersion(req).observe(mLifecycleOwner, new Observer<UpdateVersionRes>()
		{
			@Override
			public void onChanged(@Nullable UpdateVersionRes entity)
			{
				updateVersionLiveData.setValue(entity);
			}

		});
	}

	/**
	 * 上传设备信息
	 *
	 * @param req
	 */
	public void uploadDeviceInfo(UploadDeviceInfoReq req)
	{
		repo.uploadDeviceInfo(req).observe(mLifecycleOwner, new Observer<UploadDeviceInfoRes>()
		{
			@Override
			public void onChanged(@Nullable UploadDeviceInfoRes entity)
			{
				// Upload results feed the holder returned by getDeviceInfoLiveData.
				deviceInfoLiveData.setValue(entity);
			}
		});
	}

}
