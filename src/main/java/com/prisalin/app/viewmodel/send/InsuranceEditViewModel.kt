/*
 * Sends a goods name and a declared value, packed with buildEncrypt, to the insurance price
 * endpoint. It posts the returned price string to protectPriceLiveData, or shows the error message
 * as a toast.
 */
package com.prisalin.app.viewmodel.send

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.function.send.bean.PhonixCommonRes
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.util.errMsg
import com.prisalin.app.viewmodel.BaseViewModel

class InsuranceEditViewModel : BaseViewModel() {

    val protectPriceLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getProtectPrice(goodsName: String, goodsValue: String) {
        val encrpytData = VerifyData.Builder()
            .addParam("goodSName", goodsName)
            .addParam("goodsValue", goodsValue)
            .buildEncrypt()
        val req = VerifyReq("ydmbcommon.ydcommon.complain.getInsurancePrice",
            encrpytData)
        // A missing body or data posts null, so observers of protectPriceLiveData must handle a
        // null price.
        execute(getGatewayService().getInsurancePrice(req), { res: PhonixCommonRes ->
            protectPriceLiveData.postValue(res.body?.data)
        }, {
            showToast(it.errMsg)
        })
    }
}
