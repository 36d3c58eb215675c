/*
 * Creates an online payment for an order and publishes the returned PayInfoBean through one lazily
 * created LiveData. It sends the same encrypted request as PayInfoViewModel.getPayInfo but posts
 * the parsed bean rather than a success flag.
 */
package com.prisalin.app.viewmodel.common

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.PayInfoBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.network.ApiClient
import com.prisalin.app.viewmodel.BaseViewModel

class PayViewModel : BaseViewModel() {

    private val payInfoLazy by lazy { MutableLiveData<PayInfoBean>() }

    /**
     * 获取支付信息
     *
     * @param orderId    订单Id
     * @param amount     金额
     * @param accountSrc 支付方式
     */
    fun getPayInfo(orderId: String, amount: String, accountSrc: String) {
        // accountSrc is sent under "payType", and the parameters are encrypted.
        val data = VerifyData.Builder()
                .addParam("orderId", orderId)
                .addParam("amount", amount)
                .addParam("payType", accountSrc)
                .buildEncrypt()
        val request = VerifyReq<String>("ydmborder.ydorder.createOrderOnlinePay", data)
        val observable = ApiClient.getService(security = true).getPayInfo(request)
        execute(observable, { handlePayInfoResult(this, it) }, { handlePayInfoError(this, it) })
    }

    /**
     * The dialog is hidden before parsing, so it closes even when parsing throws.
     */
    private fun handlePayInfoResult(model: PayViewModel, res: BodyVerifyRes<*>) {
        model.hideLoadingDialog()
        // A body that is not a BodyBean, or data that is not a PayInfoBean, throws here, so
        // nothing is posted from this handler.
        val bean = (res.body as? BodyBean<*>)?.data as? PayInfoBean ?: throw Exception()
        model.payInfoLiveData.postValue(bean)
    }

    private fun handlePayInfoError(model: PayViewModel, e: Throwable?) {
        model.hideLoadingDialog()
        model.showToast(e?.message ?: "服务器繁忙, 请稍候再试")
        // Null is the failure signal, so observers must treat a null PayInfoBean as a failed
        // request.
        model.payInfoLiveData.postValue(null)
    }

    val payInfoLiveData: MutableLiveData<PayInfoBean> get() = payInfoLazy
}
