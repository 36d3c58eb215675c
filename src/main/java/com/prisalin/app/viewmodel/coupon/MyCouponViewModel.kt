/*
 * Loads advertising info and the current user's unused coupons. Each request goes through the base
 * execute helper, and its reply is routed to a companion handler that posts into lazily created
 * LiveData. Ad info comes from the service at the "config_wutong_url" config entry, and coupons
 * come from getGatewayService(false). A coupon failure posts null, while the ad request passes no
 * error callback.
 */
package com.prisalin.app.viewmodel.coupon

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.common.config.Config
import com.prisalin.app.function.home.net.GetAdvinfoRes
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.ReqDataBuilder
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.viewmodel.BaseViewModel

class MyCouponViewModel : BaseViewModel() {

    companion object {
        private fun onAdInfoResult(viewModel: MyCouponViewModel, res: GetAdvinfoRes) {
            viewModel.adInfoLiveData.postValue(res)
        }

        /**
         * Posts null when the response, its body or its data is null.
         */
        private fun onCouponListResult(viewModel: MyCouponViewModel, res: BodyVerifyRes<CouponListBean>?) {
            viewModel.couponLiveData.postValue(res?.body?.data)
        }

        private fun onCouponListError(viewModel: MyCouponViewModel, e: Throwable?) {
            viewModel.couponLiveData.postValue(null)
        }
    }

    private val couponLazy = lazy { MutableLiveData<CouponListBean>() }
    private val adInfoLazy = lazy { MutableLiveData<GetAdvinfoRes>() }
    val couponLiveData: MutableLiveData<CouponListBean> get() = couponLazy.value
    val adInfoLiveData: MutableLiveData<GetAdvinfoRes> get() = adInfoLazy.value

    /**
     * Wraps placeCodes into the request data. No error callback is given, so a failed call leaves
     * adInfoLiveData unchanged.
     */
    fun getAddInfo(placeCodes: ArrayList<String>) {
        val data = ReqDataBuilder("placeCodes" to placeCodes).build()
        val params = VerifyReq(
            "ydmbaccount.ydaccount.queryAdinfosByGateway", data, version = "V1.0"
        )
        execute(
            getService(Config.getConfig("config_wutong_url")).queryAdvInfo(params),
            { res -> onAdInfoResult(this, res) }
        )
    }

    /**
     * Always filters on couponInstanceStatus "UNUSED" and passes orderByType through unchanged.
     */
    fun getCouponList(orderByType: String) {
        val params = VerifyData.Builder()
            .addParam("couponInstanceStatus", "UNUSED")
            .addParam("orderByType", orderByType)
            .build()
        execute(
            getGatewayService(false).getMyCouponList(
                VerifyReq("ydmbcard.ydcard.coupon.queryCouponsForUser", params, version = "V1.0")
            ),
            { res -> onCouponListResult(this, res) },
            { e -> onCouponListError(this, e) }
        )
    }
}
