/*
 * Lazily builds and caches Retrofit services, one per interface, host and encryption flag, each
 * backed by one Retrofit and one OkHttpClient per host and flag. Every client applies the
 * configured timeout and UserAgentInterceptor; encrypted clients also replace each successful
 * response with its decrypted text before the converters run.
 */
package com.prisalin.app.common.architecture.http.basic;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.prisalin.app.common.architecture.http.service.DownloadService;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.net.http.UserAgentInterceptor;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.common.utils.CryptoUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务的创建与缓存（按域名和是否加密）。
 * security 为 true 的服务把响应的 body 字段用3DES解密（CryptoUtil.decryptData）；
 * 返回类型本身没有 body 字段的（如 XxxRes.Response）从响应的 body 中解析。
 */
public class RetrofitManagement {

    /**
     * Milliseconds, applied separately to connect, read and write whenever http_timeout is absent
     * or not a number.
     */
    private static final long DEFAULT_TIMEOUT = 15000;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitManagement instance;

    private final Gson gson = new Gson();

    /**
     * Keyed host|security; touched only from getRetrofit, which runs inside the synchronized
     * getService.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Keyed interface|host|security, so one interface on one host can yield two distinct services,
     * encrypted and plain.
     */
    private final Map<String, Object> services = new HashMap<>();

    private RetrofitManagement() {
    }

    public static RetrofitManagement getInstance() {
        if (instance == null) {
            synchronized (RetrofitManagement.class) {
                if (instance == null) {
                    instance = new RetrofitManagement();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> clz, String host, boolean security) {
        String key = clz.getName() + "|" + host + "|" + security;
        Object service = services.get(key);
        if (service == null) {
            // Retrofit parses method annotations on first call, so a malformed method fails then,
            // not here.
            service = getRetrofit(host, security).create(clz);
            services.put(key, service);
        }
        return (T) service;
    }

    public DownloadService getDownloadService() {
        return getService(DownloadService.class, Config.getConfig("base_url"), false);
    }

    private Retrofit getRetrofit(String host, boolean security) {
        String key = host + "|" + security;
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            // Retrofit requires host to end with a slash, otherwise baseUrl throws
            // IllegalArgumentException; its built-in converters run first, then
            // BodyConverterFactory, then Gson for whatever that declines.
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(createClient(security))
                    .addConverterFactory(new BodyConverterFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // enqueue 的回调在主线程执行，同 Android 平台上的 Retrofit
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient createClient(boolean security) {
        long timeout = DEFAULT_TIMEOUT;
        try {
            // parseLong also throws NumberFormatException for null, so a missing key lands in the
            // catch; a configured 0 turns the timeouts off in OkHttp.
            timeout = Long.parseLong(Config.getConfig("http_timeout"));
        } catch (NumberFormatException e) {
            // 未配置时用默认超时
        }
        // A new client with its own connection pool is built for every host and flag pair.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(new UserAgentInterceptor());
        if (security) {
            builder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                ResponseBody body = response.body();
                // Error statuses and empty bodies pass through unchanged, so an error body reaches
                // the caller undecrypted.
                if (!response.isSuccessful() || body == null) {
                    return response;
                }
                MediaType contentType = body.contentType();
                // string() reads and closes the original body, so it can be read only once and
                // must be replaced; the whole text, not one field, goes to decryptData.
                String text = CryptoUtil.decryptData(BaseApplication.getApplication(),
                        Config.getConfig("config_wutong_appid"), body.string());
                return response.newBuilder().body(ResponseBody.create(contentType, text)).build();
            });
        }
        return builder.build();
    }

    /**
     * 返回类型没有 body 字段而响应是 {errorcode, body:{...}} 信封时，解析 body 部分
     */
    private static final class BodyConverterFactory extends Converter.Factory {

        private final Gson gson;

        BodyConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeToken<?> token = TypeToken.get(type);
            Class<?> raw = token.getRawType();
            // Returning null passes the type on to GsonConverterFactory: JDK, Kotlin and Gson
            // types such as String, List or JsonObject, and any class with a body field, are
            // decoded whole.
            if (raw.getName().startsWith("java.") || raw.getName().startsWith("kotlin.") || raw.getName().startsWith("com.google.gson.") || hasBodyField(raw)) {
                return null;
            }
            TypeAdapter<?> adapter = gson.getAdapter(token);
            return value -> {
                try {
                    JsonElement json = JsonParser.parseString(value.string());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        // Only a body that is itself a JSON object is unwrapped: for a result
                        // class without a body field, {"errorcode":0,"body":{"a":1}} is read as
                        // {"a":1} and errorcode is dropped, while a string or array body leaves
                        // the whole reply to be read.
                        if (object.has("body") && object.get("body").isJsonObject()) {
                            json = object.get("body");
                        }
                    }
                    return adapter.fromJsonTree(json);
                } finally {
                    value.close();
                }
            };
        }

        private static boolean hasBodyField(Class<?> clz) {
            // Walks superclasses up to Object; getDeclaredField also sees private fields, but
            // interfaces are not checked.
            for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    c.getDeclaredField("body");
                    return true;
                } catch (NoSuchFieldException e) {
                    // 继续查父类
                }
            }
            return false;
        }
    }
}
