/*
 * Sends the four IWutong calls to a base URL read from the config key config_wutong_url. Each
 * method builds the ApiService for that URL, calls the matching endpoint and hands the result and
 * callback to the inherited execute. Subscriptions reported through addDisposable collect in one
 * CompositeDisposable, so dispose cancels every request at once. After dispose the instance should
 * not be reused.
 */
package com.prisalin.app.function.wutong.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.wutong.bean.UpdateVersionReq;
import com.prisalin.app.function.wutong.bean.UpdateVersionRes;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoReq;
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WutongDataResource extends BaseRemoteDataSource implements IWutong {

	/**
	 * Shared by all requests from this instance; once disposed it cannot be reset.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	public WutongDataResource(BaseViewModel model) {
		super(model);
	}

	@Override
	public void addDisposable(Disposable disposable) {
		// If dispose has already run, RxJava disposes the added item at once instead of keeping
		// it.
		disposables.add(disposable);
	}

	@Override
	public void dispose() {
		// The isDisposed check leaves an already-closed container untouched.
		if (!disposables.isDisposed())
			disposables.dispose();
	}

	@Override
	public void getLoginUserInfo(GetLoginUserInfoReq request, RequestMultiplyCallback<GetLoginUserInfoRes> responseCallback, boolean isAuth) {
		// Passes isAuth on to getService, so the ApiService built here depends on that flag.
		execute(getService(ApiService.class, Config.getConfig("config_wutong_url"),isAuth).getLoginUserInfo(request), responseCallback, false);
	}

	@Override
	public void updateLoginUserInfo(UpdateUserInfoReq request, boolean isAuth, RequestMultiplyCallback<UpdateUserInfoRes> responseCallback) {
		execute(getService(ApiService.class, Config.getConfig("config_wutong_url"),isAuth).updateLoginUserInfo(request), responseCallback, false);
	}

	@Override
	public void updateVersion(UpdateVersionReq request, RequestMultiplyCallback<UpdateVersionRes> responseCallback) {
		// Uses the getService overload without isAuth, as uploadDeviceInfo does as well.
		execute(getService(ApiService.class, Config.getConfig("config_wutong_url")).updateVersion(request), responseCallback, false);
	}

	@Override
	public void uploadDeviceInfo(UploadDeviceInfoReq request, RequestMultiplyCallback<UploadDeviceInfoRes> responseCallback) {
		// Same base URL and execute flag as the other three calls; only the endpoint and the types
		// differ.
		execute(getService(ApiService.class, Config.getConfig("config_wutong_url")).uploadDeviceInfo(request), responseCallback, false);
	}
}
