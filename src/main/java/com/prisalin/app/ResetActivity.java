/*
 * A password-reset screen whose layout is built in code. The SMS code is requested through
 * RequestManager, and the answer comes back asynchronously through OnTrigger, matched by request
 * id. The reset itself is a direct HTTP call on a separate thread. Its outcome is posted back to
 * the UI thread, where the dialog is hidden, a toast is shown and, on success, the screen closes.
 */
package com.prisalin.app;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.find.GetRegisterMsgReq;
import com.prisalin.app.io.find.GetRegisterMsgRes;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.Urls;

import org.json.JSONObject;

/**
 * 找回密码：手机号收短信验证码后设置新密码
 */
public class ResetActivity extends ActivityBase {

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    /**
     * The id of the latest code request; OnTrigger ignores replies with any other id. It is 0
     * until a request has been made.
     */
    private int smsRequestId;

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding in pixels. For example, density 3.0 gives 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        phoneEdit = addEdit(root, "手机号", InputType.TYPE_CLASS_PHONE);
        Button codeButton = new Button(this);
        codeButton.setText("获取短信校验码");
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        root.addView(codeButton);
        codeEdit = addEdit(root, "短信校验码", InputType.TYPE_CLASS_NUMBER);
        // The password variation masks the characters as they are typed.
        passwordEdit = addEdit(root, "新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submitButton = new Button(this);
        submitButton.setText("重置密码");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
        root.addView(submitButton);
        setContentView(root);
    }

    private EditText addEdit(LinearLayout root, String hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        root.addView(edit);
        return edit;
    }

    private void requestCode() {
        String phone = phoneEdit.getText().toString().trim();
        // Only empty input is rejected here; the phone number's format is not checked.
        if (phone.isEmpty()) {
            showToast("请填写手机号", 0);
            return;
        }
        GetRegisterMsgReq req = new GetRegisterMsgReq();
        req.setData(new GetRegisterMsgReq.GetRegisterMsgRequest("find_pwd", phone, "MOBI"));
        // Each call replaces the stored id, so only the reply to the latest code request is shown.
        smsRequestId = RequestManager.getCaller().call("C039", req, false);
    }

    private void resetPassword() {
        final String phone = phoneEdit.getText().toString().trim();
        final String code = codeEdit.getText().toString().trim();
        // The password is not trimmed, unlike the phone number and the code, so leading and
        // trailing spaces stay part of it.
        final String password = passwordEdit.getText().toString();
        if (phone.isEmpty() || code.isEmpty() || password.isEmpty()) {
            showToast("请填写手机号、校验码和新密码", 0);
            return;
        }
        // The dialog is shown before the thread starts. Every outcome, including an exception,
        // reaches the UI runnable that hides it.
        showDialog("提交中...");
        // The HTTP call runs off the main thread, because Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                boolean done = false;
                try {
                    JSONObject data = new JSONObject();
                    data.put("loginName", phone);
                    data.put("newPassword", password);
                    data.put("messageCode", code);
                    JSONObject res = new JSONObject(GetResult.getResult(Urls.FINDPASSWORD_ACTION, data.toString(),
                            Urls.VERSION2, ""));
                    JSONObject body = res.optJSONObject("body");
                    // Success needs both the top-level success flag and body.result to be true.
                    // For example, success true with body.result false shows the body's remark.
                    done = res.optBoolean("success") && body != null && body.optBoolean("result");
                    // On failure the message is the body's remark when a body exists, otherwise
                    // the top-level msg.
                    message = done ? "密码已重置，请登录" : (body != null ? body.optString("remark") : res.optString("msg"));
                } catch (Exception e) {
                    // Any error while building the request, calling the server or parsing the
                    // reply ends here with the generic failure message.
                    message = Messages.REQUEST_FAILED;
                }
                // Copied into final locals so the UI runnable can read them.
                final String toast = message;
                final boolean finish = done;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        showToast(toast, 1);
                        // The screen closes only after a confirmed reset.
                        if (finish) {
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void OnTrigger(int triggerId, TriggerEvent event) {
        ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
        // Every trigger is assumed to carry a ResponseWrapper. Replies to other requests are
        // ignored here.
        if (wrapper.getReqID() != smsRequestId) {
            return;
        }
        // A missing response or one without success is shown as a network error.
        if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
            GetRegisterMsgRes res = (GetRegisterMsgRes) wrapper.getParam();
            // If body.result is true, the code-sent message is shown; otherwise the server's
            // remark is shown.
            showToast(res.getBody().isResult() ? Messages.codeSentMessage : res.getBody().getRemark(), 1);
        } else {
            showToast(Messages.networkErrorMessage, 0);
        }
    }
}
