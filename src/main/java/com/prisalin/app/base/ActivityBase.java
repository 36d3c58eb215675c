/*
 * Base activity that marks its lifecycle, key and trigger entry points as final and forwards them
 * to overridable hooks. It sets itself as the shared AppManager's current activity while resumed
 * and clears that when paused. It also offers helpers for toasts, the soft keyboard and a loading
 * dialog.
 */
package com.prisalin.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.view.dialog.MessageDialogs;

/**
 * 应用程序Activity基类
 */
public class ActivityBase extends Activity implements TriggerListener {
	/**
	 * Static and reassigned in every onCreate, so all subclasses share one AppManager reference.
	 */
	private static AppManager appManager;
	protected InputMethodManager inputMethod;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sensor portrait allows either portrait direction but never landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		initManagers(this);
		OnCreate(savedInstanceState);
	}

	/**
	 * 初始化Manager局部变量
	 *
	 * @param context
	 *            上下文
	 */
	private void initManagers(Context context) {
		appManager = AppManager.getInstance();

		inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// A held key reaches the handlers only on its first event, and repeats are consumed.
		// Example: holding Back finishes the activity once, and the repeated events return true
		// without further action.
		if (event.getRepeatCount() == 0) {
			result = onKeyHandled(keyCode, event);
			if (!result) {
				// An unhandled Menu key is consumed and an unhandled Back finishes the activity.
				// Other keys return false so the system can handle them.
				switch (keyCode) {
				case KeyEvent.KEYCODE_MENU:
					result = true;
					break;
				case KeyEvent.KEYCODE_BACK:
					finish();
					result = true;
					break;
				}
			}
		} else
			result = true;

		return result;
	}

	@Override
	public final void onResume() {
		super.onResume();

		appManager.setCurrentActivity(this);

		OnResume();
	}

	@Override
	public final void onPause() {
		// Subclass tasks stop before the current activity is cleared and before the framework
		// pause runs.
		onPauseTasks();

		appManager.setCurrentActivity(null);
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		onDestroyTasks();

		super.onDestroy();
	}

	/**
	 * 子类重载此方法以自行初始化
	 *
	 * @param savedInstanceState
	 */
	protected void OnCreate(Bundle savedInstanceState) {
		return;
	}

	/**
	 * 子类重载此方法以自行初始化
	 */
	protected void OnResume() {
		return;
	}

	/**
	 * 停止后台任务
	 */
	protected void onPauseTasks() {
		return;
	}

	/**
	 * 释放资源
	 */
	protected void onDestroyTasks() {
		return;
	}

	/**
	 * 按键响应事件
	 *
	 * @param keyCode
	 *            按键值
	 * @param event
	 *            事件
	 * @return 按键事件已处理？
	 */
	protected boolean onKeyHandled(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * 显示提示信息
	 *
	 * @param message
	 *            提示信息
	 */
	public void showToast(String message, int type_app) {
		appManager.showToast(message, type_app);
	}

	@Override
	public final void onTrigger(int triggerId, TriggerEvent e) {
		// Subclasses cannot override onTrigger, so they override OnTrigger instead.
		OnTrigger(triggerId, e);
	}

	/**
	 * 子类重载此方法以自行处理UI线程事件
	 *
	 * @param triggerId
	 *            任务顺序号
	 * @param e
	 *            结果
	 */
	public void OnTrigger(int triggerId, TriggerEvent e) {

	}

	/**
     * 返回按钮事件
     *
     * @param view
     *            控件
     */
	public void doBack(View view) {
		finish();
	}

	/**
	 * close the input method
	 */
	public void hideKeyBoard() {
		// Without a focused view or its window token there is no window to hide the keyboard from,
		// so nothing is done.
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			inputMethod.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * show the input method
	 */
	public void showKeyBoard(EditText editText) {
		inputMethod.showSoftInput(editText, 0);
	}

    public void showDialog(String message){
        MessageDialogs.showLoadingMessage(this, message, false);
    }

    public void hideDialog(){
        MessageDialogs.dismiss();
    }

}
