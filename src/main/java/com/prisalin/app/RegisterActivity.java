/*
 * Registers a phone number. sendSMS validates the phone and requests a code with C039;
 * registerSubmit validates the phone, code and both passwords and sends the registration with
 * C038. OnTrigger tells the two replies apart by their stored request ids. A successful code
 * request starts a countdown on RegisterHandler that keeps the code button unclickable until it
 * reaches zero, while a refused or failed one turns the button back on at once. A successful
 * registration opens LoginActivity with the phone number as "id".
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.find.GetRegisterMsgReq;
import com.prisalin.app.io.find.GetRegisterMsgRes;
import com.prisalin.app.io.find.RegisterReq;
import com.prisalin.app.io.find.RegisterRes;
import com.prisalin.app.util.InputValidator;
import com.prisalin.app.common.Messages;

import java.lang.ref.WeakReference;

public class RegisterActivity extends ActivityBase {

	Button smsButton;
	private EditText phoneInput;
	private EditText smsInput;
	private EditText passwordInput;
	private EditText password2Input;
	/**
	 * Ids of the last registration and code requests; OnTrigger matches responses against them.
	 */
	private int registerRequestId;

	private int smsRequestId;

	@Override
	public void OnCreate(Bundle savedInstanceState) {

		setContentView(R.layout.register);

		phoneInput = (EditText) findViewById(R.id.edit_cellphone);
		smsInput = (EditText) findViewById(R.id.edit_sms);
		passwordInput = (EditText) findViewById(R.id.edit_password);
		password2Input = (EditText) findViewById(R.id.edit_password2);
		smsButton = (Button) findViewById(R.id.btn_sms);

	}

	public void RegisterToLogin(View v) {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Makes the button unclickable once the request is sent, so it cannot be sent again before the
	 * reply; OnTrigger or the countdown turns it back on.
	 */
	public void sendSMS(View v) {

		String phoneCheckResult = InputValidator.phoneCheck(phoneInput);
		if (!phoneCheckResult.equals(Messages.okMessage)) {
			showToast(phoneCheckResult, 0);
		} else {
			String phoneValue = phoneInput.getText().toString();
			GetRegisterMsgReq req = new GetRegisterMsgReq();
			req.setData(new GetRegisterMsgReq.GetRegisterMsgRequest("register",
					phoneValue, "MOBI"));

			smsRequestId = RequestManager.getCaller().call(
					"C039", req, false);

			smsButton.setClickable(false);
		}
	}

	/**
	 * Validates in order phone, code, password and matching passwords, and toasts only the first
	 * failure. Each check returns Messages.okMessage on success.
	 */
	public void registerSubmit(View v) {

		String phoneCheckResult = InputValidator.phoneCheck(phoneInput);
		if (!phoneCheckResult.equals(Messages.okMessage)) {
			showToast(phoneCheckResult, 0);
		} else {
			String smsCheckResult = InputValidator.smsCheck(smsInput);
			if (!smsCheckResult.equals(Messages.okMessage)) {
				showToast(smsCheckResult, 0);
			} else {
				String passwordCheckResult = InputValidator.passwordCheck(passwordInput);
				if (!passwordCheckResult.equals(Messages.okMessage)) {
					showToast(passwordCheckResult, 0);
				} else {
					String samePWDCheckResult = InputValidator.samePWDCheck(passwordInput,
							password2Input);
					if (!samePWDCheckResult.equals(Messages.okMessage)) {
						showToast(samePWDCheckResult, 0);
					} else {
						String phoneValue = phoneInput.getText().toString();
						String smsValue = smsInput.getText().toString();
						String passwordValue = passwordInput.getText()
								.toString();

						RegisterReq req = new RegisterReq();

						// The arguments go by position: code, an empty string, password, another
						// empty string, phone.
						req.setData(new RegisterReq.RegisterRequest(smsValue, "",
								passwordValue, "", phoneValue));
						registerRequestId = RequestManager
								.getCaller().call(
										"C038", req,
										false);
					}
				}
			}
		}
	}

	@Override
	public void OnTrigger(int triggerType, TriggerEvent e) {
		// Only network responses are handled; other trigger types are ignored.
		if (triggerType == RequestManager.TRIGGER_RESPONSE) {
			ResponseWrapper wrapper = (ResponseWrapper) e.getObjParam();

			if (smsRequestId == wrapper.getReqID()) {
				if (wrapper.getParam() != null
						&& wrapper.getParam().isSuccess()) {
					GetRegisterMsgRes res = (GetRegisterMsgRes) wrapper
							.getParam();
					if (res.getBody().isResult()) {
						showToast(Messages.codeSentMessage, 1);
						// Start the 60 second resend countdown
						Message messageControl = new Message();
						// The seconds left travel in msg.what, which the handler reads as its
						// count.
						messageControl.what = 60;
						handler.sendMessage(messageControl);
						smsButton
								.setBackgroundResource(R.drawable.btn_submit_disable);
					} else {
						// A refused request turns the button back on and shows the server's
						// remark.
						smsButton.setClickable(true);
						showToast(res.getBody().getRemark(), 1);
					}

				} else {
					smsButton.setClickable(true);
					showToast(Messages.networkErrorMessage, 0);
				}

			} else if (registerRequestId == wrapper.getReqID()) {
				if (wrapper.getParam() != null
						&& wrapper.getParam().isSuccess()) {
					RegisterRes res = (RegisterRes) wrapper
							.getParam();

					if (res.getBody().isResult()) {
						showToast("注册成功", 0);
						String idValue = phoneInput.getText()
								.toString();
						Intent intent = new Intent(
								RegisterActivity.this,
								LoginActivity.class);
						// Passes the phone number as "id" and an empty "to" to the login screen.
						intent.putExtra("id",
								idValue);
						intent.putExtra("to", "");
						startActivity(intent);
						finish();
					} else {
						showToast(res.getBody().getRemark(), 0);
					}
				} else {
					showToast(Messages.networkErrorMessage, 0);
				}
			}
		}
	}

	/**
	 * Constructed along with the activity, so it uses the looper of the thread that creates the
	 * activity.
	 */
	Handler handler = new RegisterHandler(this);

	/**
	 * Static and holding only a weak reference, so delayed messages waiting in the queue do not
	 * keep the activity alive.
	 */
	static class RegisterHandler extends Handler {
		WeakReference<RegisterActivity> mActivity;

		RegisterHandler(RegisterActivity activity) {
			mActivity = new WeakReference<RegisterActivity>(activity);
		}

		public void handleMessage(Message msg) {
			// Becomes null once the activity is collected; the countdown then stops.
			RegisterActivity theActivity = mActivity.get();
			if (theActivity == null) {
				return;
			}
			int count = msg.what;
			// Each message shows the seconds left and sends the next, lower count a second later;
			// at 0 the button is turned back on.
			if (count == 0) {
				theActivity.smsButton
						.setBackgroundResource(R.drawable.btn_sms);
				theActivity.smsButton.setText("获取短信校验码");
				theActivity.smsButton.setClickable(true);
			} else {
				theActivity.smsButton.setText(count + "秒后可重新发送");
				// Starting from 60, each step sends the next count one second later, down to 0, so
				// the button is turned back on about 60 seconds after the first message.
				sendEmptyMessageDelayed(count - 1, 1000);
			}
		}
	}
}
