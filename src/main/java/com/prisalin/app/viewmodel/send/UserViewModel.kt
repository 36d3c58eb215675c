/*
 * Runs two independent gateway requests. One fetches a user id into userIdLiveData and shows
 * failures as a toast. The other fetches unpaid order records into unpaidLiveData; on failure it
 * posts nothing and leaves that LiveData unchanged. The two requests share no state.
 */
package com.prisalin.app.viewmodel.send

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.common.utils.UIUtils
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.util.errMsg
import com.prisalin.app.util.orEmpty
import com.prisalin.app.viewmodel.BaseViewModel

class UserViewModel : BaseViewModel() {

    val userIdLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 获取用户id
     */
    fun getUserId() {
        val goodsReq = VerifyReq("ydmbaccount.ydaccount.mc.query.user.id",
            VerifyData.Builder().build(), version = "V1.0")
        // The cast checks only that body is a BodyBean, since the String type argument is erased,
        // so a non-String data value fails only when an observer reads it as String.
        execute(getService().getUserId(goodsReq), { res ->
            userIdLiveData.postValue((res.body as BodyBean<String>).data)
        }, {
            UIUtils.showToastSafe(it.errMsg)
        })
    }

    val unpaidLiveData: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }

    /**
     * 获取未支付订单
     */
    fun getUnPaidOrderInfo() {
        val goodsReq: VerifyReq<VerifyData> = VerifyReq("ydmbcommon.ydcommon.pay.unpayRecord",
            VerifyData.Builder().build(), version = "V1.0")
        execute(getGatewayService(false).getUnPaidOrder(goodsReq), {
            unpaidLiveData.postValue(it.body?.data.orEmpty())
        }, {
            ignoreUnpaidOrderError(it)
        })
    }

    private fun ignoreUnpaidOrderError(throwable: Throwable?) {

    }
}
