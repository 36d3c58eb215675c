/*
 * Sets the User-Agent header on every outgoing request to "prisalin/<version name> (Android
 * <release>)", replacing any earlier value, then passes the rebuilt request down the chain. For
 * example, it gives "prisalin/1.2.0 (Android 13)".
 */
package com.prisalin.app.common.net.http;

import android.os.Build;

import com.prisalin.app.common.utils.PackageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上应用自己的 User-Agent
 */
public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", "prisalin/" + PackageUtils.getVersionName() + " (Android " + Build.VERSION.RELEASE + ")")
                .build();
        return chain.proceed(request);
    }
}
