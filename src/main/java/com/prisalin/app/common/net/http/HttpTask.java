/*
 * Runs one HTTP exchange for a screen and turns the reply into typed callbacks. A subclass binds
 * request type T and response type M, and the constructor reads them from the generic superclass.
 * The send methods can show a loading indicator, then pass the request to this task's own
 * HttpRequest with the shared callback. That callback closes the indicator, decrypts secured
 * replies, parses them into the response class, and calls onResponseMsg and then onTrueMsg or
 * onFalseMsg; on a transport or parse failure it calls onErrorMsg. The token error codes clear the
 * stored user, unbind the push alias and open the login screen.
 */
package com.prisalin.app.common.net.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.RequestPackage;
import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.common.net.ResponsePackage;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.utils.ClassUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;
import com.prisalin.app.function.send.bean.IResult;
import com.prisalin.app.ui.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * The subclass must bind T and M directly, because the constructor reads type arguments 0 and 1 of
 * the class's own generic superclass.
 */
public abstract class HttpTask<T, M> {
	public static final String TAG = "HttpTask";
	private Class<?> reqClass;// 请求类参数
	private Class<?> resClass;// 回应类参数
	/**
	 * onResponse replaces this at the start of every reply, so getResponsePackage holds the latest
	 * reply, even one whose parsing failed later.
	 */
	private ResponsePackage mResponsePackage;
	/**
	 * When set, this takes the place of the dialog: failures and unreadable replies send it status
	 * 3, and unsuccessful replies send status 4.
	 */
	private LoadManager mLoadManager;
	private HttpCaller.HttpRequest mHttpRequest;
	private Context mContext;
	private CustomDialog mDialog;

	/**
	 * This one callback serves every sender except the gateway overload, and the private
	 * constructor can replace it.
	 */
	private OkHttpManager.ResultCallback mCallback = new OkHttpManager.ResultCallback<String>() {
		@Override
		public void onError(Request request, Exception e) {
			if (mLoadManager == null) {
				endLoading();
			} else {
				endLoading(3);
			}
			// A call that was closed or canceled, for example through cancel(), passes an empty
			// tip, so the default onErrorMsg shows no toast.
			if (e.toString().contains("closed") || e.toString().contains("Canceled")) {
				onErrorMsg((T) mHttpRequest.getRequestBean(), "");
			} else {
				onErrorMsg((T) mHttpRequest.getRequestBean(), "无法连接到服务器, 请检查网络");
			}
			return;
		}

		@Override
		public synchronized void onResponse(String response) {
			try {
				Log.e("tag","response json:" + response.length() + ",response:" + response);
				mResponsePackage = new ResponsePackage();
				if (StringUtils.isEmpty(response)) {
					Log.e("tag", "http result callback empty response");
					if (mLoadManager == null) {
						endLoading();
					} else {
						endLoading(3);
					}
					onErrorMsg((T) mHttpRequest.getRequestBean(), "服务器繁忙, 请稍候再试");
					return;
				}
				if (mHttpRequest == null || mHttpRequest.getRequestPackage() == null || mHttpRequest.getRequestBean() == null) {
					if (mLoadManager == null) {
						endLoading();
					} else {
						endLoading(3);
					}
					onErrorMsg((T) mHttpRequest.getRequestBean(), "请求出错, 请稍候再试");
					return;
				}
				// A secured reply is encrypted text, not JSON, until it is decrypted below.
				JSONObject responseJsonStr = response.trim().startsWith("{") ? new JSONObject(response) : new JSONObject();
				// This only catches an error code in a plain-JSON body; an encrypted body gives an
				// empty object and goes on to the else branch. This branch makes no subclass
				// callback.
				if (responseJsonStr.optString("errorcode").equals("NO_3DEX_4_TOKEN")) {
					String userID = SPManager.getInstance().getUser().accountId;
					SPManager.getInstance().clearUser();
					SPManager.getPublicSP().putBoolean("public_auto_login", false);
					PushManager.getInstance().unBindAlias(mContext, userID, true);
					ActivityStartManger.goToLoginActivityForLogout(mContext);
					UIUtils.showToastSafe("登录信息已过期，请重新登录");
					// The screen is closed unless it is MainActivity, compared by simple class
					// name.
					if (mContext instanceof Activity && !mContext.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
						((Activity) mContext).finish();
					}
				} else {
					RequestPackage rp = mHttpRequest.getRequestPackage();
					RequestBean requestBean = mHttpRequest.getRequestBean();
					// A secured package is decrypted with the configured app id before any
					// parsing, so resClass always sees plaintext.
					if (rp.isNeedSecurity()) {
						BaseApplication application = BaseApplication.getApplication();
						response = CryptoUtil.decryptStringData(application, Config.getConfig("config_wutong_appid"), response);
						Log.e("tag", "action : " + requestBean.getAction());
						Log.e("tag", "decrypt response length : " + (response == null ? 0 : response.length()));
					} else {
						Log.e("tag", "action : " + requestBean.getAction());
					}
					mResponsePackage.setParamStr(response);
					// resClass comes from the subclass's second type argument; a null result takes
					// the busy-server error path just below.
					mResponsePackage.setParam((ResponseBean<?>) JsonUtils.parseJson(response, resClass));
					mResponsePackage.setResponseTime(System.currentTimeMillis());
					ResponseBean responseBean = mResponsePackage.getParam();
					if (responseBean == null) {
						if (mLoadManager == null) {
							endLoading();
						} else {
							endLoading(3);
						}
						Log.e("tag", "http result callback responseBean =null");
						onErrorMsg((T) mHttpRequest.getRequestBean(), "服务器繁忙, 请稍候再试");
						return;
					}
					// Called for every parsed reply, before the success or failure branch.
					onResponseMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);
					if (responseBean.isSuccess()) {
						// On success a LoadManager is left untouched; only the dialog is
						// dismissed.
						if (mLoadManager == null)
							endLoading();
						onTrueMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);
					} else {
						if (mLoadManager == null) {
							endLoading();
						} else {
							endLoading(4);
						}
						// These three codes count as a lost login, whether the body was encrypted
						// or not.
						if (StringUtils.equals(responseBean.getErrorcode(), "NO_3DEX_4_TOKEN") || StringUtils.equals(responseBean.getErrorcode(), "NO_PRIVATE_KEY_$_TOKEN") || StringUtils.equals(responseBean.getErrorcode(), "ACTION_NEED_TOKEN")) {
							UIUtils.showToastSafe("请重新登录");
							// Without an Activity there is nothing to finish, so the subclass gets
							// an ordinary failure instead.
							if (mContext == null || !(mContext instanceof Activity)) {
								onFalseMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);
								return;
							}
							Activity careerActivity = (Activity) mContext;
							String accountId = SPManager.getInstance().getUser().accountId;
							ActivityStartManger.goToLoginActivityForLogout(mContext);
							SPManager.getInstance().clearUser();
							PushManager.getInstance().unBindAlias(mContext, accountId, true);
							careerActivity.finish();
						} else {
							onFalseMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);
						}
					}
				}
			} catch (Exception e) {
				// Any exception while handling the reply (e.g. a body that is not valid JSON) is
				// reported like an unreadable reply.
				if (mLoadManager == null) {
					endLoading();
				} else {
					endLoading(3);
				}
				LogUtils.e(TAG, "process response error", e);
				e.printStackTrace();
				Log.e("tag", "http result callback exception：" + e.getMessage());
				onErrorMsg((T) mHttpRequest.getRequestBean(), "服务器繁忙, 请稍候再试");
			}
		}
	};

	/**
	 * A new dialog is built on every call, even when the LoadManager is the one shown; a finishing
	 * activity gets no dialog.
	 */
	private void startLoading() {
		if (isShowLoading()) {
			initDialog();
			if (null != mContext && null != mLoadManager) {
				mLoadManager.show();
			} else {
				if (mContext instanceof AppCompatActivity && ((AppCompatActivity) mContext).isFinishing()) {
					return;
				}
				if (mDialog != null) {
					mDialog.show();
				}

			}
		}
	}

	/**
	 * The dialog is not dismissed while the activity is finishing; when isShowLoading is false and
	 * no dialog was set, this does nothing.
	 */
	private void endLoading() {
		if (mDialog != null) {
			if (mContext instanceof AppCompatActivity && ((AppCompatActivity) mContext).isFinishing()) {
				return;
			}
			mDialog.dismiss();
		}
	}

	/**
	 * The status is passed on only when loading is enabled and both a context and a LoadManager
	 * are present.
	 */
	public void endLoading(int status) {
		if (isShowLoading() && null != mContext && null != mLoadManager) {
			mLoadManager.show(status);
		}
	}

	/**
	 * A subclass can override this to return false, which stops both the dialog and the
	 * LoadManager statuses.
	 */
	public boolean isShowLoading() {
		return true;
	}

	public LoadManager getLoadManager() {
		return mLoadManager;
	}

	public void setLoadManager(LoadManager loadManager) {
		mLoadManager = loadManager;
	}

	public CustomDialog getDialog() {
		return mDialog;
	}

	public void setDialog(CustomDialog dialog) {
		mDialog = dialog;
	}

	public void cancel() {
		if (null != mHttpRequest) {
			mHttpRequest.cancel();
		}
	}

	/**
	 * Each call replaces the previous dialog reference; the back key can cancel the dialog, but a
	 * touch outside cannot.
	 */
	public void initDialog() {
		if (mContext != null) {
			mDialog = new CustomDialog(mContext);
			View view = UIUtils.inflate(R.layout.layout_loading_dialog);
			mDialog.setMessageView(view);
			mDialog.setTitle(mContext.getResources().getString(R.string.loading));
			mDialog.setCancelable(true);
			mDialog.setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * Runs the normal setup first, then swaps in the given callback.
	 */
	private HttpTask(Context context, OkHttpManager.ResultCallback listener) {
		this(context);
		mCallback = listener;
	}

	/**
	 * Each task gets a fresh HttpRequest. For LoginTask extends HttpTask<LoginReq, LoginResp>,
	 * reqClass is LoginReq and resClass is LoginResp.
	 */
	public HttpTask(Context context) {
		mContext = context;
		mHttpRequest = HttpCaller.getCaller().newRequest();
		reqClass = ClassUtils.getSuperClassGenricType(getClass(), 0);
		resClass = ClassUtils.getSuperClassGenricType(getClass(), 1);
	}

	public void sendGetAsyncRequest(RequestBean requestBean, boolean container) {
		startLoading();
		mHttpRequest.getAsync(requestBean, container, mCallback);
	}

	public void sendPostJsonAsyncRequest(RequestBean req, boolean container) {
		startLoading();
		mHttpRequest.postJsonAsync(req, container, mCallback);
	}

	public void sendPostStringAsyncRequest(RequestBean req, boolean container) {
		mHttpRequest.postStringAsync(req, container, mCallback);
	}

	/**
	 * A request in the gateway envelope goes to the gateway, as the current screens send it; the
	 * reply, read as this task's response class, reaches onTrueMsg when it succeeds, else onFalseMsg.
	 * Like the sender above, this one starts no loading indicator.
	 */
	public void sendPostStringAsyncRequest(BaseVerifyReq<?> req, boolean container) {
		RetrofitManagement.getInstance().getService(ApiService.class, Config.getConfig("config_wutong_url"), false)
				.gateway(req)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(body -> {
					// If the parsed object does not implement IResult, or is null, it goes to
					// onFalseMsg. RxJava's lambda subscriber sends an exception thrown here to the
					// error consumer, which shows the network toast.
					M response = (M) JsonUtils.parseJson(body.string(), resClass);
					if (response instanceof IResult && ((IResult) response).reqSuccess()) {
						onTrueMsg((T) req, response);
					} else {
						onFalseMsg((T) req, response);
					}
				}, e -> onErrorMsg((T) req, "无法连接到服务器, 请检查网络"));
	}

	public void sendPostAsyncRequest(String url, RequestBean<?> req, boolean container) {
		startLoading();
		mHttpRequest.postAsync(req, container, mCallback);
	}

	/**
	 * Sets the address on this task's HttpRequest for later sends.
	 */
	public void setUrl(String url) {
		mHttpRequest.setUrl(url);
	}

	/**
	 * A hook for every non-null parsed reply; by default it does nothing.
	 */
	public void onResponseMsg(T request, M response) {

	}

	/**
	 * An empty tip means fail silently.
	 */
	public void onErrorMsg(T t, String tip) {
		if (StringUtils.isEmpty(tip)) {
			return;
		}
		UIUtils.showToastSafe(tip);
	}

	/**
	 * Called only when responseBean.isSuccess(), or when the gateway reply's reqSuccess(), is
	 * true.
	 */
	public abstract void onTrueMsg(T request, M response);

	/**
	 * By default every failure shows the same busy-server toast, whatever error the reply carries.
	 */
	public void onFalseMsg(T request, M response) {
		Log.e("tag", "http task fail msg:");
		UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
	}

	/*
	 * 检查返回的数据是否为空
	 * 
	 * @param response
	 * 
	 * @return 3 返回数据为空 4 返回的是个空的list 5 返回数据不为空
	 */
	public int checkObject(Object response) {
		// A null value returns 3, an empty ArrayList returns 4, and a non-empty list or any other
		// object returns 5.
		if (response == null) {
			return 3;
		} else if (response instanceof List<?>) {
			if (((List<?>) response).size() == 0) {
				return 4;
			}
		}
		return 5;
	}

	public ResponsePackage getResponsePackage() {
		return mResponsePackage;
	}

	/**
	 * Changes the context used for later dialogs and for the activity that a logout closes.
	 */
	public void setContext(Context context) {
		mContext = context;
	}
}
