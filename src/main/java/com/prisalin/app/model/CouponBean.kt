package com.prisalin.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 加入自定义的字段
 * selected  默认没有勾选优惠卷
 */
@Parcelize
data class CouponBean(
    var couponCode: String ="",//优惠码
    var couponDescription: String="",//优惠描述
     var couponName: String="",//优惠名称
     var couponStatus: String="",//优惠状态
     var couponType: String="",//优惠类型
     var discountRate: Double=0.0,//折扣率
     var maxCouponAmount: Double=0.0,//最大金额
     var miniOrderAmount: Double=0.0,//最小订单金额
     var originCouponAmount: Double=0.0,
     var selected: Boolean=false, //是否被选中
     var useEndTime: String="",//优惠券的有效期
     var useStartTime: String="",
     var unUsedDesc: String="",
     var introFull: Boolean=false,
     var availableSummary:String?=null,
     var useRule:ArrayList<UseRuleBean> =ArrayList(),
     var discountAmount: Double = 0.0
):Parcelable
