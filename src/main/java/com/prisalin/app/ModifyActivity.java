/*
 * Lets the signed-in account change its password. modifyPWD checks the old, new and confirm fields
 * in that order, stops at the first failure message, then sends one C037 request. OnTrigger shows
 * the outcome and closes the screen on success, linked to modifyPWD only by the id kept in reqId.
 */
package com.prisalin.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.find.UpdatePwdReq;
import com.prisalin.app.io.find.UpdatePwdRes;
import com.prisalin.app.util.InputValidator;
import com.prisalin.app.common.Messages;

public class ModifyActivity extends ActivityBase {

	protected EditText oldPasswordEdit;

	protected EditText newPasswordEdit;

	protected EditText confirmPasswordEdit;
	private String accountId;
	private int reqId;

	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.modify_pwd);
		initViews();
		// Read after the views are set up; with nothing stored it falls back to an empty string,
		// which is sent as is.
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
	}

	private void initViews() {
		oldPasswordEdit = (EditText) findViewById(R.id.edit_password);
		newPasswordEdit = (EditText) findViewById(R.id.edit_newpassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.edit_newpassword2);
	}

	public void modifyPWD(View v) {
		// Each check returns Messages.CHECK_PASSED or the text to show, and only the first failure
		// is shown.
		String oldPasswordString = InputValidator.passwordCheck(oldPasswordEdit);
		if (!oldPasswordString.equals(Messages.CHECK_PASSED)) {
			showToast(oldPasswordString, 0);
			return;
		}
		String newPasswordString = InputValidator.passwordCheck(newPasswordEdit);
		if (!newPasswordString.equals(Messages.CHECK_PASSED)) {
			showToast(newPasswordString, 0);
			return;
		}
		String confirmPasswordString = InputValidator.passwordCheck(confirmPasswordEdit);
		if (!confirmPasswordString.equals(Messages.CHECK_PASSED)) {
			showToast(confirmPasswordString, 0);
			return;
		}
		// Runs only after all three fields pass one by one, and compares the new password with its
		// confirmation.
		String samePwdCheckString = InputValidator.samePWDCheck(newPasswordEdit, confirmPasswordEdit);
		if (!samePwdCheckString.equals(Messages.CHECK_PASSED)) {
			showToast(samePwdCheckString, 0);
			return;
		}
		UpdatePwdReq req = new UpdatePwdReq();

		// Constructor order here is account id, new password, old password.
		req.setData(new UpdatePwdReq.UpdatePwdRequest(accountId, newPasswordEdit.getText().toString(), oldPasswordEdit.getText().toString()));
		reqId = RequestManager.getCaller().call("C037", req, false);

	}

	@Override
	public void OnTrigger(int eventId, TriggerEvent event) {
		if (eventId == RequestManager.TRIGGER_RESPONSE) {
			ResponseWrapper response = (ResponseWrapper) event.getObjParam();
			// Only the answer to the latest modifyPWD call is handled; other events and ids are
			// ignored.
			if (reqId == response.getReqID()) {
				if (response.getParam() != null && response.getParam().isSuccess()) {
					UpdatePwdRes res = (UpdatePwdRes) response.getParam();

					if (res.getBody().isResult()) {
						showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f", 1);
						this.finish();
					} else {
						// A request that went through but was turned down shows the body's error
						// code, while a missing or failed response falls to the fixed failure
						// toast.
						showToast(res.getBody().getErrorcode(), 1);
					}
				} else {
					showToast("\u5bc6\u7801\u4fee\u6539\u5931\u8d25", 1);
				}
			}
		}
	}
}
