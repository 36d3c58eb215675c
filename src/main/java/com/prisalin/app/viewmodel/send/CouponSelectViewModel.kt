package com.prisalin.app.viewmodel.send

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.viewmodel.BaseViewModel

class CouponSelectViewModel : BaseViewModel(){
    val couponListLiveData by lazy{
        MutableLiveData<CouponListBean>()
    }
    /**
     * 获取单个订单可用优惠券列表
     */
    fun getCouponList(orderId:String){
        val data=VerifyData.Builder(true,
            "orderId" to orderId).buildEncrypt()
        val req= VerifyReq("ydmbcard.ydcard.coupon.alternative.list", data = data)
        execute(getService(security = true).getOrderCouponList(req),{
            val list=it.body?.data
            if (list==null){
                throw Exception()
            }
            couponListLiveData.postValue(list)
        },{})
    }
}
