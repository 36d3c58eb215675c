/*
 * Runs the main screen's network calls: a version check, the area list, a device-info upload, a
 * login-exclusion check for a client id and transfer-code verification. Each method builds a
 * request, gets an ApiService from BaseViewModel.getService and passes the observable to execute.
 * Except for the upload, whose response is discarded, a private callback then posts the result to
 * that call's LiveData. Version and area errors are ignored, while transfer-code errors post null.
 */
package com.prisalin.app.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prisalin.app.common.config.Config
import com.prisalin.app.function.home.net.JJMCodeReq
import com.prisalin.app.function.home.net.JJMCodeRes
import com.prisalin.app.function.wutong.bean.UploadDeviceInfoRes
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.SecurityReq
import com.prisalin.app.model.TokenVerifyModel
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.model.VersionBean

import io.reactivex.Observable

import java.util.HashMap

class MainViewModel : BaseViewModel() {

    val versionLiveData: MutableLiveData<VersionBean> by lazy { MutableLiveData<VersionBean>() }

    val tokenLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val transferCodeLiveData: MutableLiveData<JJMCodeRes> by lazy { MutableLiveData<JJMCodeRes>() }

    val areaLiveData: MutableLiveData<HashMap<String, List<String>>> by lazy { MutableLiveData<HashMap<String, List<String>>>() }

    /**
     * 校验有没有新版本
     */
    fun checkNewVersion(utdId: String) {
        val verifyData = VerifyData.Builder(false)
                .addParam("appKey", Config.getConfig("config_wutong_app_key"))
                .addParam("os", "0")
                .addParam("utdId", utdId)
                .addParam("versionCode", 7680)
                .build()
        val securityReq: VerifyReq<VerifyData> = VerifyReq(
                "weex.wt.deviceinfo.updateInfo",
                verifyData, version = "V1.0"
        )
        val observable = getService(host = Config.getConfig("config_wutong_url")).updateVersion(securityReq)
        // onVersionError does nothing, so versionLiveData changes only after a successful response
        // that carries data.
        execute(observable, { res -> postVersion(this, res) }, { onVersionError(it) })
    }


    /***
     * 获取地址信息
     */
    fun getAreaInfo() {
        val req = SecurityReq(action = "member.address.provice_service", data = VerifyData())
        // The service receives only the signature derived from the request, not the request
        // itself.
        val sign = req.getSign()
        val observable = getService().getAreaInfo(sign)
        execute(observable, { res -> postArea(this, res) }, { onAreaError(it) })
    }

    /**
     * 对接物通平台，上传应用信息
     */
    fun uploadAppInfo(utdId: String) {
        val verifyData = VerifyData.Builder(false)
                .addParam("appKey", Config.getConfig("config_wutong_app_key"))
                .addParam("os", "0")
                .addParam("utdId", utdId)
                .addParam("tags", VerifyData("siteNo" to "123"))
                .build()
        val verifyReq: VerifyReq<VerifyData> = VerifyReq("weex.wt.deviceinfo.report", verifyData, version = "V1.0")
        val observable: Observable<UploadDeviceInfoRes> = getService(host = Config.getConfig("config_wutong_url")).uploadDeviceInfo(verifyReq)
        // No callbacks are passed, so the response is not used; only the Disposable reaches
        // disposableData.
        execute(observable)
    }

    fun verifyToken(clientId: String?) {
        // A null or empty clientId sends nothing and leaves tokenLiveData as it was.
        if (clientId.isNullOrEmpty()) return
        // buildEncrypt yields a String body, which matches the VerifyReq<String> type below.
        val body = VerifyData.Builder()
                .addParam("clientId", clientId)
                .buildEncrypt()
        val req: VerifyReq<String> = VerifyReq("ydmbaccount.ydaccount.checkAppLoginExcludeByGateway", body, version = "V1.0")
        val observable = getService(host = Config.getConfig("config_wutong_url"), security = true)
                .verifyLoginOther(req)
        // No error callback is given here, so a failed request posts nothing to tokenLiveData.
        execute(observable, { res -> postTokenExclude(this, res) })
    }

    fun verifyTransferCode(req: JJMCodeReq) {
        val observable = getService().verifyJJM(req)
        execute(observable, { res -> postTransferCode(this, res) }, { postTransferCodeError(this, it) })
    }

    private fun onVersionError(err: Throwable?) {
        //版本更新接口的错误不做处理
    }

    private fun onAreaError(err: Throwable?) {}

    private fun postVersion(model: MainViewModel, res: BodyVerifyRes<VersionBean>?) {
        // A null response, body or data leaves versionLiveData untouched rather than posting null.
        if (res?.body?.data != null) {
            model.versionLiveData.postValue(res.body?.data!!)
        }
    }

    private fun postArea(model: MainViewModel, res: BodyVerifyRes<HashMap<String, List<String>>>?) {
        if (res?.body?.data != null) {
            model.areaLiveData.postValue(res.body?.data!!)
        }
    }

    private fun postTokenExclude(model: MainViewModel, res: BodyVerifyRes<TokenVerifyModel>?) {
        // A missing response, body, data or exclude flag each posts false, the same as a reply
        // saying the login is not excluded.
        model.tokenLiveData.postValue(res?.body?.data?.exclude ?: false)
    }

    private fun postTransferCode(model: MainViewModel, res: JJMCodeRes?) {
        model.transferCodeLiveData.postValue(res)
    }

    /**
     * Posting null here makes a failure look the same to observers as a null response in
     * postTransferCode.
     */
    private fun postTransferCodeError(model: MainViewModel, error: Throwable?) {
        model.transferCodeLiveData.postValue(null)
    }
}
