/*
 * Handles four order-payment requests: creating an online payment, loading its payment detail,
 * listing usable coupons and changing a coupon. Each public method builds its parameters with
 * VerifyData.Builder, picks a service call, and passes the observable to execute with a success
 * and an error handler. Each handler posts to one of four LiveData holders, which are created
 * lazily and exposed by the getters at the end. Failures post false or null so observers still get
 * a value, except coupon-list failures, which are dropped. Only the payment-creation handlers hide
 * the loading dialog.
 */
package com.prisalin.app.viewmodel.common

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.CouponChangeBean
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.PayInfoDetailBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.network.ApiClient
import com.prisalin.app.util.errMsg
import com.prisalin.app.viewmodel.BaseViewModel

class PayInfoViewModel : BaseViewModel() {

    private val payInfoLazy by lazy { MutableLiveData<Boolean>() }

    private val payDetailLazy by lazy { MutableLiveData<PayInfoDetailBean>() }

    /**
     * Unlike its siblings this holds the Lazy itself, not a delegate; couponListLiveData reads
     * .value, which creates the holder on first access, so both forms behave the same.
     */
    private val couponListLazy = lazy { MutableLiveData<CouponListBean>() }

    private val couponChangeLazy by lazy { MutableLiveData<CouponChangeBean>() }

    /**
     * 获取支付信息
     *
     * @param orderId    订单Id
     * @param amount     金额
     * @param accountSrc 支付方式
     */
    fun getPayInfo(orderId: String, amount: String, accountSrc: String) {
        // accountSrc is sent under the key "payType", and the parameters are encrypted before
        // being wrapped in a VerifyReq.
        val data = VerifyData.Builder()
                .addParam("orderId", orderId)
                .addParam("amount", amount)
                .addParam("payType", accountSrc)
                .buildEncrypt()
        val request = VerifyReq<String>("ydmborder.ydorder.createOrderOnlinePay", data)
        val observable = ApiClient.getService(security = true).getPayInfo(request)
        // Both handlers take this ViewModel explicitly, so they can post to its LiveData and
        // control its dialog and toast.
        execute(observable, { handlePayInfoResult(this, it) }, { handlePayInfoError(this, it) })
    }

    /**
     * 获取支付详情
     *
     *@param orderId 订单号
     */
    fun getPayInfoDetail(orderId: String) {
        // Unlike the other requests, this uses build() rather than buildEncrypt(), calls
        // getService() without the security flag and sends the data without a VerifyReq wrapper.
        val data = VerifyData.Builder(true, "orderId" to orderId).build()
        val observable = getService().getPayInfoDetail(data)
        execute(
                observable,
                { handlePayDetailResult(this, it) },
                { handlePayDetailError(this, it) })
    }

    /**
     * 获取可选优惠券列表
     *
     * @param orderId 订单号
     */
    fun getCouponList(orderId: String) {
        val data = VerifyData.Builder(true, "orderId" to orderId).buildEncrypt()
        val request = VerifyReq<String>("ydmbcard.ydcard.coupon.alternative.list", data)
        val observable = getService(security = true).getOrderCouponList(request)
        execute(
                observable,
                { handleCouponListResult(this, it) },
                { ignoreError(it) })
    }

    /**
     * 更换优惠券
     *
     * @param orderId    订单号
     * @param couponCode 优惠券编号
     * @param couponType 优惠券类型
     */
    fun changeCoupon(orderId: String, couponCode: String, couponType: String) {
        val data = VerifyData.Builder()
                .addParam("orderId", orderId)
                .addParam("couponCode", couponCode)
                .addParam("couponType", couponType)
                .buildEncrypt()
        val request = VerifyReq<String>("ydmbcard.ydcard.coupon.change", data)
        val observable = getService(security = true).changeCoupon(request)
        execute(observable,
                { handleChangeCouponResult(this, it) },
                { handleChangeCouponError(this, it) })
    }

    /**
     * If data is not a Collection, the cast throws before anything is posted; for example an empty
     * list posts null, while [detail] posts detail.
     */
    private fun handlePayDetailResult(model: PayInfoViewModel, bean: BodyBean<*>) {
        // 取列表中的第一条详情，列表为空时传 null
        val data = bean.data as Collection<*>?
        val detailBean = if (data == null || data.isEmpty()) null else (bean.data as List<*>).first() as PayInfoDetailBean
        model.payDetailLiveData.postValue(detailBean)
    }

    private fun handlePayDetailError(model: PayInfoViewModel, e: Throwable?) {
        model.payDetailLiveData.postValue(null)
    }

    /**
     * Only checks that a body exists; its contents are never read, and true is posted for any
     * non-null body.
     */
    private fun handlePayInfoResult(model: PayInfoViewModel, res: BodyVerifyRes<*>) {
        model.hideLoadingDialog()
        // A missing body throws here, so true is not posted.
        res.body ?: throw Exception()
        model.payInfoLiveData.postValue(true)
    }

    private fun handlePayInfoError(model: PayInfoViewModel, e: Throwable?) {
        model.hideLoadingDialog()
        // The fixed message is used when the error or its message is null.
        model.showToast(e?.message ?: "服务器繁忙, 请稍候再试")
        model.payInfoLiveData.postValue(false)
    }

    private fun handleCouponListResult(model: PayInfoViewModel, res: BodyVerifyRes<*>) {
        // A body that is not a BodyBean, or data that is not a CouponListBean, throws instead of
        // posting; this request's error handler is ignoreError.
        val bean = (res.body as? BodyBean<*>)?.data as? CouponListBean ?: throw Exception()
        model.couponListLiveData.postValue(bean)
    }

    private fun handleChangeCouponResult(model: PayInfoViewModel, res: BodyVerifyRes<*>) {
        // Missing or mistyped data posts null without throwing, the same value the error handler
        // posts.
        val bean = (res.body as? BodyBean<*>)?.data as? CouponChangeBean
        model.couponChangeLiveData.postValue(bean)
    }

    private fun handleChangeCouponError(model: PayInfoViewModel, e: Throwable?) {
        // Unlike the payment error, this takes its text from the errMsg extension, not from a
        // fixed fallback.
        model.showToast(e.errMsg)
        model.couponChangeLiveData.postValue(null)
    }

    private fun ignoreError(e: Throwable?) {}

    /**
     * Each getter returns the same lazily created instance, so every observer shares one holder
     * per result.
     */
    val payInfoLiveData: MutableLiveData<Boolean> get() = payInfoLazy

    val payDetailLiveData: MutableLiveData<PayInfoDetailBean> get() = payDetailLazy

    val couponListLiveData: MutableLiveData<CouponListBean> get() = couponListLazy.value

    val couponChangeLiveData: MutableLiveData<CouponChangeBean> get() = couponChangeLazy
}
