/*
 * Turns a RequestBean into a signed, optionally encrypted key=value string and sends it
 * asynchronously through OkHttpManager. Callers get a HttpCaller, usually the shared one from
 * getCaller, create an HttpRequest with newRequest, and call one of its get or post methods. Each
 * send method runs buildRequestPackage, which stamps the bean, serializes its data to JSON and
 * passes the package to security to build and sign the string. The server URL and sign method live
 * on the HttpCaller and are shared by every HttpRequest it created, so setUrl or resetUrl affects
 * every request built afterwards.
 */
package com.prisalin.app.common.net.http;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.RequestPackage;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.encry.EncryptionFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCaller {

    private static final String logTag = "HttpCaller";
    /**
     * Shared instance that getCaller creates lazily. The public constructor still allows separate
     * instances, each with its own URL.
     */
    private static HttpCaller caller;
    /**
     * Read by buildRequestPackage when a package is built, not when the HttpRequest is created. It
     * starts from the http_server_url1 config entry, resetUrl switches it to http_server_url, and
     * HttpRequest.setUrl overwrites it directly.
     */
    private String serverUrl;
    /**
     * Copied into every bean. If the config entry is empty, security adds neither the sign_method
     * pair nor a sign.
     */
    private String signMethod;

    public HttpCaller() {
        signMethod = Config.getConfig("sign_method");
        serverUrl = Config.getConfig("http_server_url1");
    }

    /**
     * Only a non-null bean is checked. It is rejected when action and version fail the
     * StringUtils.isEmpty test or when data is null, while a null bean returns false here.
     */
    private boolean isRequestInvalid(RequestBean bean) {
        if (bean != null) {
            if (StringUtils.isEmpty(bean.getAction(), bean.getVersion())) {
                LogUtils.i(logTag, "request action or version null");
                return true;
            } else if (bean.getData() == null) {
                LogUtils.i(logTag, "request param null");
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the instance on the first call and reuses it afterwards, so all code that goes
     * through getCaller shares one serverUrl.
     */
    public static HttpCaller getCaller() {
        if (caller == null) {
            caller = new HttpCaller();
        }
        return caller;
    }

    /**
     * Runs the chosen encryption's encodeRequest over the whole signing string and keeps only the
     * text after the first "sign=" in its output. The result is the bare signature without its
     * key.
     */
    public static String getSignFromRequest(String signStr, String signMethod) {
        String signStringEncoded = EncryptionFactory.getEncryption(signMethod).encodeRequest(signStr, null, "UTF-8");
        int indexOfSign = signStringEncoded.indexOf("sign=");
        signStringEncoded = signStringEncoded.substring(indexOfSign + "sign=".length());
        return signStringEncoded;
    }

    /**
     * Returns null when dataStr is empty, the package is null, or the package has no bean.
     * Otherwise the returned string is the request content sent to the server.
     */
    public static String security(RequestPackage requestPackage, String dataStr) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        if (StringUtils.isEmpty(dataStr)) {
            LogUtils.i(logTag, "security data is null");
            return null;
        } else if (requestPackage == null) {
            LogUtils.i(logTag, "req data is null");
            return null;
        } else {
            // Encryption happens before the signing string is built, so the data pair and the sign
            // both cover the ciphertext rather than the JSON.
            if (requestPackage.isNeedSecurity()) {
                dataStr = CryptoUtil.encryptData(BaseApplication.getApplication(), Config.getConfig("config_wutong_appid"), dataStr);
            }
            RequestBean reqBean = requestPackage.getParam();
            if (reqBean == null) {
                LogUtils.i(logTag, "param data is null");
                return null;
            } else {
                // Pairs are appended in a fixed order: sign_method, req_time, data, action,
                // appver, version, option, token, appid, openid. The signature is computed over
                // exactly this text, so reordering or adding a pair changes the sign. Values are
                // not URL-encoded here, and without a sign_method the string starts with
                // "&req_time=". Example: sign_method S, time 1000, data {} and action a.b give
                // "sign_method=S&req_time=1000&data={}&action=a.b", followed by the other
                // non-empty pairs.
                StringBuilder sbl = new StringBuilder();
                if (!StringUtils.isEmpty(reqBean.getSign_method())) {
                    sbl.append("sign_method=");
                    sbl.append(reqBean.getSign_method());
                }

                sbl.append("&req_time=");
                sbl.append(reqBean.getReq_time());
                if (reqBean.getData() != null) {
                    sbl.append("&data=");
                    sbl.append(dataStr);
                }

                if (!StringUtils.isEmpty(reqBean.getAction())) {
                    sbl.append("&action=");
                    sbl.append(reqBean.getAction());
                }

                if (!StringUtils.isEmpty(reqBean.getAppver())) {
                    sbl.append("&appver=");
                    sbl.append(reqBean.getAppver());
                }

                if (!StringUtils.isEmpty(reqBean.getVersion())) {
                    sbl.append("&version=");
                    sbl.append(reqBean.getVersion());
                }

                if (!StringUtils.isEmpty(reqBean.getOption())) {
                    sbl.append("&option=");
                    sbl.append(requestPackage.getParam().getOption());
                }

                if (!StringUtils.isEmpty(reqBean.getToken())) {
                    sbl.append("&token=");
                    sbl.append(requestPackage.getParam().getToken());
                }
                if (!StringUtils.isEmpty(reqBean.getAppid())) {
                    sbl.append("&appid=");
                    sbl.append(requestPackage.getParam().getAppid());
                }
                if (!StringUtils.isEmpty(reqBean.getOpenid())) {
                    sbl.append("&openid=");
                    sbl.append(requestPackage.getParam().getOpenid());
                }

                // The sign covers everything built so far and is appended last, so it must stay
                // after all other pairs. If sign_method is set but the sign comes back empty, the
                // string is returned unsigned.
                if (!StringUtils.isEmpty(reqBean.getSign_method())) {
                    String sign = getSignFromRequest(sbl.toString(), reqBean.getSign_method());
                    if (!StringUtils.isEmpty(sign)) {
                        sbl.append("&sign=");
                        sbl.append(sign);
                    }
                }
                return sbl.toString();
            }
        }
    }

    public HttpRequest newRequest() {
        return new HttpRequest();
    }

    /**
     * Switches later requests to the http_server_url config entry.
     */
    public void resetUrl() {
        this.serverUrl = Config.getConfig("http_server_url");
    }

    /**
     * Non-static inner class: it reads signMethod and serverUrl from the enclosing HttpCaller, and
     * setUrl writes back to it. An instance keeps its params map and last call between sends, so a
     * second post on the same instance also resends keys left over from the first.
     */
    public class HttpRequest {

        /**
         * Form fields for postAsync. They are filled by addParameter, parseJsonToParams and the
         * split reqContent, and never cleared.
         */
        private Map<String, String> params = new HashMap<String, String>();
        private RequestPackage requestPackage;
        /**
         * The last call started by a post method; cancel uses it and then clears it.
         */
        private Call call;
        private RequestBean requestBean;

        public HttpRequest() {

        }

        private void putIfNotEmpty(String key, String value) {
            if (!StringUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }

        /**
         * Stamps the bean in place with appver, sign_method, the current time in milliseconds, the
         * stored public option and, only when needSecurity is true, the stored user token. It then
         * serializes data to JSON and signs the result through security. Stamping must come first
         * because the signing string reads these fields, and needSecurity must be set on the
         * package before security reads it. Any exception is logged and swallowed, and whatever
         * requestPackage holds is returned, possibly without reqContent.
         */
        private RequestPackage buildRequestPackage(RequestBean bean, boolean needSecurity) {
            try {
                // An invalid bean returns null, and every send method then does nothing, so the
                // callback is never invoked.
                if (isRequestInvalid(bean)) {
                    return null;
                }
                requestPackage = new RequestPackage();
                this.requestBean = bean;
                String action = bean.getAction();
                String version = bean.getVersion();
                long currentTime = System.currentTimeMillis();
                bean.setAction(action);
                bean.setVersion(version);
                bean.setAppver(PackageUtils.getVersionName());
                bean.setSign_method(signMethod);
                bean.setReq_time(currentTime);
                bean.setOption(SPManager.getPublicSP().getString("public_option", ""));
                if (needSecurity) {
                    bean.setToken(SPManager.getUserSP().getString("user_tspoken", ""));
                }

                String url = serverUrl;
                requestPackage = new RequestPackage();
                requestPackage.setParam(bean);
                requestPackage.setNeedSecurity(needSecurity);
                requestPackage.setUrl(url);
                // Only the data payload becomes JSON; security builds the other bean fields as
                // separate pairs.
                String dataStr = JsonUtils.objectToJson(bean.getData());
                LogUtils.i(logTag, "action : " + bean.getAction());
                LogUtils.i(logTag, "version : " + bean.getVersion());
                LogUtils.i(logTag, "option: " + bean.getOption());
                LogUtils.i(logTag, "reqContent : " + dataStr);
                // security returns null for empty JSON text, which leaves reqContent null;
                // splitQuery then turns that into an empty map.
                dataStr = security(requestPackage, dataStr);
                LogUtils.i(logTag, "security reqContent : " + dataStr);
                requestPackage.setReqContent(dataStr);
                LogUtils.i(logTag, "requestPackage : " + requestPackage.toString());
            } catch (Exception e) {
                LogUtils.e(logTag, "get requestContent error", e);
            }
            return requestPackage;
        }

        /**
         * 添加参数
         */
        public void addParameter(String key, Integer value) {
            if (value != null) {
                this.params.put(key, String.valueOf(value));
            }
        }

        public void addParameter(String key, Long value) {
            if (value != null) {
                this.params.put(key, String.valueOf(value));
            }
        }


        public void addParameter(String key, Double value) {
            if (value != null) {
                this.params.put(key, String.valueOf(value));
            }
        }

        /**
         * Cancels only a call that has already been executed, then drops the reference so a second
         * cancel does nothing.
         */
        public void cancel() {
            if (call != null && call.isExecuted()) {
                call.cancel();
                call = null;
            }
        }

        /**
         * The reqContent values are URL-encoded and appended after "?". The call is
         * not stored, so cancel() cannot stop a GET.
         */
        public void getAsync(RequestBean bean, boolean needSecurity, OkHttpManager.ResultCallback callback) {
            RequestPackage requestPackage = buildRequestPackage(bean, needSecurity);
            if (requestPackage != null) {
                OkHttpManager.getAsync(requestPackage.getUrl() + "?" + encodeQuery(requestPackage.getReqContent()), callback);
            }
        }

        public Map<String, String> getParams() {
            return params;
        }

        public RequestBean getRequestBean() {
            return requestBean;
        }

        public RequestPackage getRequestPackage() {
            return requestPackage;
        }

        /**
         * Adds each top-level key of the JSON object to the shared params map through getString,
         * skipping empty values. On a parse error it logs and returns params with only the entries
         * added before the failure.
         */
        private Map<String, String> parseJsonToParams(String paramsString) {
            try {
                LogUtils.i(logTag, paramsString);
                JSONObject source = new JSONObject(paramsString);
                Iterator<String> itor = source.keys();
                while (itor.hasNext()) {
                    String key = itor.next();
                    putIfNotEmpty(key, source.getString(key));
                }
            } catch (JSONException e) {
                LogUtils.e(logTag, "json to map error", e);
            }
            return params;
        }

        /**
         * Splits a key=value&... string back into pairs in order. A fragment with no '=', or one
         * starting with '=', is joined to the previous value with '&', which restores data values
         * that contain '&'. Fragments that come before any key are dropped. Example:
         * a=1&data=x&y&b=2 gives a→1, data→x&y, b→2. A null query becomes the text "null", which
         * has no '=' and yields an empty map.
         */
        private Map<String, String> splitQuery(String query) {
            Map<String, String> pairs = new LinkedHashMap<String, String>();
            String lastKey = null;
            for (String part : String.valueOf(query).split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    lastKey = part.substring(0, eq);
                    pairs.put(lastKey, part.substring(eq + 1));
                } else if (lastKey != null) {
                    pairs.put(lastKey, pairs.get(lastKey) + "&" + part);
                }
            }
            return pairs;
        }

        /**
         * Rebuilds the query with each value URL-encoded as UTF-8 and each key left as it is. An
         * empty map gives an empty string, and if UTF-8 is unsupported the raw query is returned.
         */
        private String encodeQuery(String query) {
            StringBuilder sb = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : splitQuery(query).entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(logTag, "encode query error", e);
                return query;
            }
            return sb.toString();
        }

        /**
         * Merges the split reqContent into params, overwriting earlier entries with the same key,
         * and posts them as form fields. params is a HashMap, so field order is not kept.
         */
        public void postAsync(RequestBean bean, boolean needSecurity, OkHttpManager.ResultCallback callback) {
            RequestPackage requestPackage = buildRequestPackage(bean, needSecurity);
            if (requestPackage != null) {
                params.putAll(splitQuery(requestPackage.getReqContent()));
                call = OkHttpManager.postAsync(requestPackage.getUrl(), callback, params);
            }
        }

        /**
         * Posts the reqContent string exactly as security produced it, without splitting or
         * encoding it.
         */
        public void postJsonAsync(RequestBean bean, boolean needSecurity, OkHttpManager.ResultCallback callback) {
            RequestPackage requestPackage = buildRequestPackage(bean, needSecurity);
            if (requestPackage != null) {
                call = OkHttpManager.postJsonAsync(requestPackage.getUrl(), callback, requestPackage.getReqContent());
            }
        }

        /**
         * Posts reqContent as a raw string with a timeout of 15, or 2 for the advert list action;
         * the value goes to OkHttpManager unchanged.
         */
        public void postStringAsync(RequestBean bean, boolean needSecurity, OkHttpManager.ResultCallback callback) {
            RequestPackage requestPackage = buildRequestPackage(bean, needSecurity);
            if (requestPackage != null) {
                int timeOut = 15;
                if (bean.getAction().equals("member.activities.query_advert_list")) {
                    //广告接口使用较短的超时时间
                    timeOut = 2;
                }
                call = OkHttpManager.postStringAsync(requestPackage.getUrl(), callback, requestPackage.getReqContent(), timeOut);
            }
        }

        /**
         * Changes the enclosing caller's serverUrl, so it affects every request built afterwards
         * by any HttpRequest of that caller, not only this one.
         */
        public void setUrl(String url) {
            HttpCaller.this.serverUrl = url;
        }
    }
}
