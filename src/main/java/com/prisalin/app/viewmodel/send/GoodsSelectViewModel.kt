/*
 * Requests the recently used goods types from the gateway and publishes the result through
 * recentLiveData; a failed request posts nothing, so observers keep the last list they received.
 */
package com.prisalin.app.viewmodel.send

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.GoodsTypeBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.util.orEmpty
import com.prisalin.app.viewmodel.BaseViewModel

class GoodsSelectViewModel : BaseViewModel() {

    val recentLiveData: MutableLiveData<ArrayList<GoodsTypeBean>> by lazy {
        MutableLiveData<ArrayList<GoodsTypeBean>>()
    }

    /**
     * 获取最近常用物品列表
     */
    fun getRecentList() {
        val goodsReq: VerifyReq<VerifyData> = VerifyReq("ydmborder.ydorder.getLatelyUseGoods",
            VerifyData.Builder().build(), version = "V1.0")
        execute(getGatewayService(false).getRecentGoodsType(goodsReq), {
            // postValue hands the list to the main thread, so if several lists arrive before it
            // runs, only the newest is delivered.
            recentLiveData.postValue(it?.body?.data.orEmpty())
        }, {
            ignoreRecentListError(it)
        })
    }

    private fun ignoreRecentListError(throwable: Throwable?) {

    }
}
