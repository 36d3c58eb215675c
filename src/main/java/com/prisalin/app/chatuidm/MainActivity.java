/*
 * Registers a chat account with the Easemob server and then logs into it, reporting each outcome
 * with a toast. The login button handler starts a worker thread that runs regist(). regist()
 * creates the account and posts its result back to the UI thread, where success or error code
 * -1015 both lead to login(). login() shows a cancelable progress dialog and signs in through the
 * SDK. It then stores the credentials, loads local groups and conversations, opens
 * ContectCourierActivity and finishes this screen.
 */
package com.prisalin.app.chatuidm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.ui.activity.BaseActivity;

public class MainActivity extends BaseActivity{
	/**
	 * Filled by regist() from the two input fields and read later by login(), so login() relies on
	 * regist() having run first.
	 */
	public String nameText,pwdText;
	/**
	 * Becomes false when the user cancels the progress dialog. Both login callbacks check it and
	 * drop their result, so a cancelled login never opens the next screen.
	 */
	private boolean progressShow;

	private EditText nameEditText,pwdEditText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
	 /*
	 * 打开聊天
	 */
	public void login(View v) {
		// Account creation is a blocking server call, so it runs off the UI thread. Every UI
		// effect in regist() is posted back through runOnUiThread.
		new Thread() {

						@Override
						public void run() {
							regist();
						}
		}.start();

	}
	/*
	 * 注册账号
	 */
	protected void regist() {
		final String successMsg = getResources().getString(
				R.string.Registered_successfully);
		final String networkMsg = getResources().getString(
				R.string.network_anomalies);
		final String userAlreadyMsg = getResources().getString(
				R.string.User_already_exists);
		final String permissionMsg = getResources().getString(
				R.string.registration_failed_without_permission);
		final String failedMsg = getResources().getString(
				R.string.Registration_failed);

		nameText = nameEditText.getText().toString();
		pwdText =  pwdEditText.getText().toString();
		try {
			EMChatManager.getInstance().createAccountOnServer(nameText,
					pwdText);
			runOnUiThread(new Runnable() {
				public void run() {
					// Without braces, only the user name store is guarded by isFinishing(); the
					// toast and login() below run either way.
					if (!MainActivity.this.isFinishing())
						BaseApplication.getInstance().setUserName(nameText);
					Toast.makeText(getApplicationContext(), successMsg, Toast.LENGTH_SHORT)
							.show();
					Log.i("TAG", successMsg);
					login();
				}
			});
		} catch (final EaseMobException e) {
			runOnUiThread(new Runnable() {
				public void run() {
					int errorCode = e.getErrorCode();
					// -1015 shows no toast and goes straight to login with the typed credentials.
					// Any code other than the three listed shows the generic failure text followed
					// by the exception message.
					if (errorCode == -1001) {
						Toast.makeText(getApplicationContext(), networkMsg, Toast.LENGTH_SHORT)
								.show();
					}else if (errorCode == -1015) {
						
						login();
					} else if (errorCode == -1021) {
						Toast.makeText(getApplicationContext(), permissionMsg,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								failedMsg + e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	/**
	 * 登陆
	 */
	protected void login() {
		// Reset on each attempt so that a cancel from an earlier dialog cannot suppress this one.
		progressShow = true;
		final ProgressDialog pd = new ProgressDialog(this);
		// A touch outside the dialog does not dismiss it, but the back key still cancels it, which
		// fires the listener below.
		pd.setCanceledOnTouchOutside(false);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				progressShow = false;
			}
		});
		pd.setMessage(getString(R.string.Is_landing));
		pd.show();
		final long start = System.currentTimeMillis();
		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(nameText, pwdText, new EMCallBack() {

			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess() {
				if (!progressShow) {
					return;
				}
				// 保存用户名密码
					BaseApplication.getInstance().setUserName(nameText);
					BaseApplication.getInstance().setPassword(pwdText);
				// The code changes the dialog only through runOnUiThread here, so it does not
				// assume this callback runs on the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						pd.setMessage(getString(R.string.list_is_for));
					}
				});
			
				// If loading groups or conversations fails, the dialog is dismissed and the method
				// returns before the next screen starts, although the credentials above are
				// already saved.
				try {
					// ** 加载所有本地群和会话
					// ** manually load all local groups and conversations
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();
				} catch (Exception e) {
					e.printStackTrace();
					// 取好友或者群聊失败，不让进入主页面
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							
							Toast.makeText(getApplicationContext(),
									R.string.login_failure_failed, Toast.LENGTH_LONG).show();
						}
					});
					return;
				}

				if (!MainActivity.this.isFinishing())
					pd.dismiss();
				// 进入主页面
				startActivity(new Intent(MainActivity.this,
						ContectCourierActivity.class));
				Log.i("TAG", "登陆成功");

				// Finishing takes the login screen off the back stack, so Back from the next
				// screen does not return here.
				finish();

			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, final String message) {
				if (!progressShow) {
					return;
				}
				runOnUiThread(new Runnable() {
					public void run() {
						pd.dismiss();
						Toast.makeText(getApplicationContext(),
								getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
		});
	}
	
}
