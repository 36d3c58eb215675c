/*
 * Calls a cloud OCR service over HTTP in two asynchronous steps. getOCRToken posts password
 * credentials to an IAM endpoint and keeps the returned subject token, and getOCRImageText posts a
 * Base64 image with a caller-supplied token and reports the recognized text plus any extracted
 * contact info. Both calls share one lazily built OkHttpClient and are enqueued, so
 * ResolveCallBack runs on OkHttp's background callback thread, not the UI thread. Each callback
 * path first checks for a null callback and then returns silently.
 */
package com.prisalin.app.common.orc.hawei;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.ObjectUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OCRRequest {
    /**
     * Shared by both requests. It is created on first use by getHttpClient and never replaced
     * afterwards.
     */
    private static OkHttpClient httpClient;
    /**
     * Starts empty. It is overwritten on every successful token response, and becomes null if that
     * response lacks the X-Subject-Token header.
     */
    public static String subjectToken = "";

    /**
     * Returns an unbuilt builder so the caller can still add headers before build().
     */
    private static Request.Builder buildPostRequest(String url, RequestBody requestBody) {
        return new Request.Builder()
                .url(url)
                .post(requestBody);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * client. Read, write and connect timeouts are each 15 seconds.
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (OCRRequest.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient()
                            .newBuilder()
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Produces the password-auth body
     * {"auth":{"identity":{"methods":["password"],"password":{"user":{...}}},"scope":{"project":{"name":projectName,"domain":{"name":domainName}}}}}.
     * The user object carries name, password and a nested domain object.
     */
    private static String buildAuthJson(String userName, String passwd, String domainName, String projectName) {
        JSONObject authObject = new JSONObject();
        JSONObject identityObject = new JSONObject();
        JSONArray methodsArray = new JSONArray();
        methodsArray.add("password");
        identityObject.put("methods", methodsArray);
        JSONObject passwordObject = new JSONObject();
        JSONObject userObject = new JSONObject();
        userObject.put("name", userName);
        userObject.put("password", passwd);
        JSONObject domainObject = new JSONObject();
        domainObject.put("name", userName);
        userObject.put("domain", domainObject);
        passwordObject.put("user", userObject);
        identityObject.put("password", passwordObject);
        JSONObject scopeObject = new JSONObject();
        JSONObject projectObject = new JSONObject();
        projectObject.put("name", projectName);
        JSONObject projectDomainObject = new JSONObject();
        projectDomainObject.put("name", domainName);
        projectObject.put("domain", projectDomainObject);
        scopeObject.put("project", projectObject);
        authObject.put("identity", identityObject);
        authObject.put("scope", scopeObject);
        JSONObject bodyObject = new JSONObject();
        bodyObject.put("auth", authObject);
        return bodyObject.toJSONString();
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. The outcome arrives only through
     * callBack, never through the return value.
     */
    public static Call getOCRImageText(String imgBase64, String token, final ResolveCallBack callBack) {
        Gson gson = new Gson();
        // Asks the service to extract only the contact_info type alongside the plain word blocks.
        String json = gson.toJson(new OCRResolveReq.Request(imgBase64, Arrays.asList("contact_info")));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json);
        Request request = new Request.Builder()
                .url("https://ocr-logistics.cn-east-2.myhuaweicloud.com/v1.0/screenshot")
                .post(requestBody)
                .addHeader("X-Auth-Token", token)
                .build();
        Call call = getHttpClient().newCall(request);
        // There is no isSuccessful check. HTTP error bodies are parsed like normal replies and
        // normally end in the missing-result failure below.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack == null) return;
                callBack.onFailure("网络访问失败，请稍后再试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any exception while reading or parsing is caught below and reported as a
                // parse-error failure instead of escaping the OkHttp thread.
                try {
                    // string() consumes and closes the body, so the body can be read only once.
                    // The same text is reused for the error parse below.
                    String jsonStr = response.body().string();
                    Log.i("OCRRequest",jsonStr);
                    OCRResolveRes.Response res = JsonUtils.parseJson(jsonStr, OCRResolveRes.Response.class);
                    // A null parse result or a missing result object counts as "no text
                    // recognized". The parsed error object is not passed to the callback.
                    if (res == null || res.getResult() == null) {
                        OCRResolveRes.ResolveError error = JsonUtils.parseJson(jsonStr, OCRResolveRes.ResolveError.class);
                        if (callBack == null) return;
                        callBack.onFailure("没有识别到图片中的相关文字");
                        return;
                    }
                    List<OCRResolveRes.ResolveWord> wordList = res.getResult().getWords_block_list();
                    // A null or empty block list is reported with the same no-text message as a
                    // missing result.
                    if (ListUtils.isEmpty(wordList)) {
                        if (callBack == null) return;
                        callBack.onFailure("没有识别到图片中的相关文字");
                        return;
                    }
                    // Joins the blocks in list order with no separator. For example, blocks "Zhang
                    // San" and "Shanghai" give "Zhang SanShanghai", and a block whose words is
                    // null adds the four characters "null".
                    StringBuilder wordData = new StringBuilder();
                    for (int i = 0; i < wordList.size(); i++) {
                        OCRResolveRes.ResolveWord word = wordList.get(i);
                        wordData.append(word.getWords());
                    }
                    // Success is reported even without extracted contact data. In that case the
                    // contact argument is null and only the joined text is passed.
                    if (ObjectUtils.notNull(res.getResult().getExtracted_data())
                            && ObjectUtils.notNull(res.getResult().getExtracted_data().getContact_info())) {
                        if (callBack == null) return;
                        callBack.onSuccess(res.getResult().getExtracted_data().getContact_info(), wordData.toString());
                    } else {
                        if (callBack == null) return;
                        callBack.onSuccess(null, wordData.toString());
                    }
                } catch (Exception e) {
                    // Network-level failures use a different message from parse failures, so
                    // callers can tell the two apart.
                    if (callBack == null) return;
                    callBack.onFailure("识别数据解析出错");
                }
            }
        });
        return call;
    }

    /**
     * On success, onSuccess receives a null contact and the token string, which reuses the shared
     * callback shape.
     */
    public static Call getOCRToken(final ResolveCallBack callBack) {
        // The project name passed here is the region string that also appears in both endpoint
        // hosts.
        String json = buildAuthJson("<IAM_ACCOUNT>", "<IAM_PASSWORD>",
                "<IAM_ACCOUNT>", "cn-east-2");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        Request.Builder builder = buildPostRequest("https://iam.cn-east-2.myhuaweicloud.com/v3/auth/tokens", requestBody);
        Request request = builder.build();
        Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack == null) return;
                callBack.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx status is treated as success. The token is read from the response
                // header, not from the body, which is never read here.
                if (response.isSuccessful()) {
                    String token = response.header("X-Subject-Token");
                    subjectToken = token;
                    if (callBack == null) return;
                    callBack.onSuccess(null, token);
                } else {
                    if (callBack == null) return;
                    // Both token failure paths pass an empty message.
                    callBack.onFailure("");
                }
            }
        });
        return call;
    }

    /**
     * Shared by both requests. The second argument of onSuccess holds the joined OCR text for
     * image calls and the subject token for token calls.
     */
    public interface ResolveCallBack {
        void onSuccess(OCRResolveRes.ResolveContactInfo contactInfo, String response);

        void onFailure(String errMsg);
    }
}
