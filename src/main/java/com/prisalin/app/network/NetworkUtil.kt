/*
 * Builds request wrappers and signatures, and runs Rx requests. getSign turns a SecurityReq's data
 * into JSON and may encrypt it. It joins that with the request fields into a query-like string and
 * hashes it with the named sign method. request subscribes on the IO scheduler and delivers on the
 * Android main thread. It passes each value through RespProcessor so that failed results reach
 * onError.
 */
@file:JvmName("NetworkUtilKt")

package com.prisalin.app.network

import com.prisalin.app.common.config.Config
import com.prisalin.app.common.net.http.HttpCaller
import com.prisalin.app.common.ui.BaseApplication
import com.prisalin.app.common.utils.CryptoUtil
import com.prisalin.app.common.utils.LogUtils
import com.prisalin.app.common.utils.StringUtils
import com.prisalin.app.model.SecurityReq
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.util.TAG
import com.prisalin.app.util.toJsonString
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object NetworkUtil {
    fun <T> createVerifyReq(action: String, data: T): VerifyReq<T> {
        // Pins version to V1.0; the V2 variant leaves version at the VerifyReq default.
        return VerifyReq(action, data, version = "V1.0")
    }

    fun <T> createVerifyReqV2(action: String, data: T): VerifyReq<T> {
        return VerifyReq(action, data)
    }

    /**
     * 此方法仅用于加密类型请求参数sign字段的计算
     *
     * @param param 定义好发往服务器的参数
     * @return 根据参数生成的签名，无签名方式时为null
     */
    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun getSign(param: SecurityReq<*>): String? {
        // data must be non-null; the !! throws NullPointerException otherwise.
        val body = param.data!!
        val bodyStr = body.toJsonString()
        if (StringUtils.isEmpty(bodyStr)) {
            LogUtils.i(TAG, "security data is null")
            return null
        }
        // With needSecurity set, the data signed is the JSON encrypted using the configured app
        // id; otherwise it is the plain JSON.
        val encodeBodyStr = if (param.needSecurity)
            CryptoUtil.encryptData(BaseApplication.getApplication(), Config.getConfig("config_wutong_appid"), bodyStr)
        else
            bodyStr
        val signBuilder = StringBuilder()
        //这里加入签名方式
        val signMethod = param["sign_method"] as String? ?: ""
        if (!StringUtils.isEmpty(signMethod)) {
            signBuilder.append("sign_method=").append(signMethod)
        }
        // The append order fixes the signed string; with no sign_method it starts with
        // "&req_time=". Example: sign_method=md5, req_time=1, data=x, action=a gives
        // "sign_method=md5&req_time=1&data=x&action=a".
        signBuilder.append("&req_time=").append(param["req_time"] as Long)
                .append("&data=").append(encodeBodyStr)
                .append("&action=").append(param["action"] as String)
        val appver = param["appver"] as String?
        if (!StringUtils.isEmpty(appver)) {
            signBuilder.append("&appver=").append(appver)
        }
        // version, appid and openid are cast to non-null String, so a null value throws here
        // rather than being skipped like appver and token.
        val version = param["version"] as String
        if (!StringUtils.isEmpty(version)) {
            signBuilder.append("&version=").append(version)
        }
        val token = param["token"] as String?
        if (!StringUtils.isEmpty(token)) {
            signBuilder.append("&token=").append(token)
        }
        val appid = param["appid"] as String
        if (!StringUtils.isEmpty(appid)) {
            signBuilder.append("&appid=").append(appid)
        }
        val openid = param["openid"] as String
        if (!StringUtils.isEmpty(openid)) {
            signBuilder.append("&openid=").append(openid)
        }
        // Without a sign method nothing is hashed and null is returned, even though the string was
        // built.
        return if (!StringUtils.isEmpty(signMethod)) {
            HttpCaller.getSignFromRequest(signBuilder.toString(), signMethod)
        } else null
    }
}

/**
 * A missing onError becomes an empty consumer, so errors, RespException included, are ignored.
 */
fun <T> request(
    observable: Observable<T>,
    onSuccess: Consumer<T>? = null,
    onError: Consumer<in Throwable>? = null
): Disposable {
    // map comes after observeOn, so RespProcessor, and any logout it triggers, runs on the main
    // thread.
    return observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(RespProcessor())
        .subscribe(onSuccess ?: Consumer {}, onError ?: Consumer {})
}
