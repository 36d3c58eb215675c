/*
 * Lets script in a WebView call into native Android code, with each @JavascriptInterface method
 * serving as an entry point for page JavaScript. Requests that expect a reply build a
 * "javascript:<name>CallBack(...)" URL through callBackForJS and load it on the WebView's own
 * thread, because bridge calls arrive on a background thread. Named commands go to a
 * CommandManager that is created and initialised on first use.
 */
package com.prisalin.app.common.html;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.home.jsCallCommand.CommandManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class YDJavascript {
    public static final String TAG = YDJavascript.class.getSimpleName();
    public Context mContext;
    public WebView mWebView;
    /**
     * Stays null until the first callNativeMethod call.
     */
    private CommandManager mCommandManager;

    public YDJavascript(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void doInNative(String strJson) {
        LogUtils.i(TAG, "doInNative : " + strJson);
        DoInNativeInfo doInNativeInfo = null;
        try {
            // A parse failure is only logged, so doInNative does nothing for bad JSON.
            doInNativeInfo = JsonUtils.parseJson(strJson, DoInNativeInfo.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "parse DoNativeInfo error", e);
        }
        if (doInNativeInfo == null) return;
        String actionType = doInNativeInfo.getActionType();
        // Only the "call" action is handled; any other actionType is ignored.
        if (StringUtils.equals(actionType, "call")) {
            SystemFunctionManager.getInstance(mContext).callPhone(doInNativeInfo.getPhoneNum());
        }
    }

    @JavascriptInterface
    public void getMemberInfo() {
        LogUtils.i(TAG, "getMemberInfo");
        Map<String, String> map = new HashMap<>();
        map.put("phone", "13800000000");
        // Bridge methods run off the UI thread, so loadUrl is posted to the WebView's thread.
        mWebView.post(() -> mWebView.loadUrl(callBackForJS("getMemberInfo", map)));
    }

    @JavascriptInterface
    public void doHttp(String text) {
        LogUtils.i(TAG, "doHttp : " + text);
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();

        Map<String, String> map = new HashMap<>();
        map.put("name", "sam");
        map.put("sex", "boy");
        mWebView.post(() -> mWebView.loadUrl(callBackForJS("doHttp", map)));
    }

    /**
     * Keys are dropped and only the values become quoted string arguments, in HashMap iteration
     * order rather than insertion order. For example, the doHttp map may give
     * "javascript:doHttpCallBack('sam','boy')".
     */
    private String callBackForJS(String callBackMethod, Map<String, String> map) {
        StringBuilder result = new StringBuilder();
        result.append("javascript:");
        result.append(callBackMethod);
        result.append("CallBack(");
        Set<String> set = map.keySet();
        for (String key : set) {
            result.append("'").append(map.get(key)).append("',");
        }
        int index = result.length();
        // Swaps the trailing comma left by the loop for the closing parenthesis.
        result.replace(index - 1, index, ")");
        return result.toString();
    }

    @JavascriptInterface
    public void setNativeTitle(String title) {
        LogUtils.i(TAG, "setNativeTitle : " + title);
        Toast.makeText(mContext, title, Toast.LENGTH_SHORT).show();
        if (mContext instanceof BaseActivity) {
            JSONObject jsonObject = null;
            try {
                // The argument must be a JSON object with a "title" string. Invalid JSON or a
                // missing key throws JSONException, which is caught below, so the title stays
                // unchanged.
                jsonObject = new JSONObject(title);
                // The title is set through runOnUiThread because this bridge call is not on the UI
                // thread.
                String topTitle = jsonObject.getString("title");
                ((BaseActivity) mContext).runOnUiThread(() -> ((BaseActivity) mContext).setTopTitle(topTitle));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void callNativeMethod(String command, String params) {
        // init runs once, before the first lookup.
        if (mCommandManager == null) {
            mCommandManager = new CommandManager();
            mCommandManager.init();
        }
        // The object that getCommand returns is used without a null check.
        mCommandManager.getCommand(command).process(mContext, params);
    }

    /**
     * A holder that JsonUtils fills from doInNative's JSON.
     */
    private class DoInNativeInfo {
        private String actionType;
        private String phoneNum;

        public String getActionType() {
            return actionType;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
