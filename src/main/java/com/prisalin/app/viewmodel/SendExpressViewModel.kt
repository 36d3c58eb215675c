/*
 * Builds and sends the send-express screen's gateway requests: address parsing, courier binding,
 * cold-chain, real-name, VIP, coupon, freight, insurance price, pickup time, privacy and order
 * creation. Each public method packs parameters with VerifyData.Builder, wraps them in a VerifyReq
 * naming a gateway method, and hands the call to execute together with either a target live data
 * or a success and an error handler. The handlers unwrap BodyVerifyRes bodies through
 * BodyBean.data with safe casts and post the result, a Boolean or null to the matching live data.
 * Calls that use getGatewayService(false) send a plain VerifyData with version "V1.0"; calls that
 * use the default service send an encrypted String payload with no version.
 */
package com.prisalin.app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.common.config.Config
import com.prisalin.app.common.utils.DateFormatUtils
import com.prisalin.app.common.utils.StringUtils
import com.prisalin.app.function.send.bean.AddressInfo
import com.prisalin.app.function.send.bean.PhonixCommonRes
import com.prisalin.app.function.send.net.BindCourierRes
import com.prisalin.app.model.AddressBean
import com.prisalin.app.model.AnalysisAddressBean
import com.prisalin.app.model.BodyBean
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.ColdSupportBean
import com.prisalin.app.model.ComeTimeModel
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.FreightBean
import com.prisalin.app.model.MakeOrderBean
import com.prisalin.app.model.MemberMailBean
import com.prisalin.app.model.PartnerFilterBean
import com.prisalin.app.model.RealNameBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.model.VipInfo
import com.prisalin.app.util.errMsg
import com.prisalin.app.util.toLongOrZero

/**
 * Every live data below is created lazily on first access, so the screen and the handlers share
 * the same instances.
 */
class SendExpressViewModel : BaseViewModel() {

    val freightLiveData by lazy { MutableLiveData<FreightBean>() };
    val fastFreightLiveData by lazy { MutableLiveData<FreightBean>() };
    val defaultAddressLiveData by lazy { MutableLiveData<AddressBean>() };
    val bindCourierLiveData by lazy { MutableLiveData<BindCourierRes?>() };
    val couponLiveData by lazy { MutableLiveData<CouponListBean?>() };
    val orderPrivacyLiveData by lazy { MutableLiveData<Boolean>() };
    val realNameLiveData by lazy { MutableLiveData<Boolean>() };
    val memberMailLiveData by lazy { MutableLiveData<Boolean>() };
    val analysisAddressLiveData by lazy { MutableLiveData<AnalysisAddressBean?>() };
    val analysisClipboardLiveData by lazy { MutableLiveData<AnalysisAddressBean?>() };
    val addressTipsLiveData by lazy { MutableLiveData<PartnerFilterBean?>() }
    val createOrderLiveData by lazy { MutableLiveData<MakeOrderBean?>() }
    val coldSupportLiveData by lazy { MutableLiveData<Boolean>() }
    val comeTimeLiveData by lazy { MutableLiveData<ComeTimeModel?>() }
    /**
     * protectPriceLiveData gets one-off quotes from getTempProtectPrice, while
     * protectPrice1LiveData and protectPrice2LiveData hold the two quotes in the chain started by
     * getProtectPrice.
     */
    val protectPriceLiveData by lazy { MutableLiveData<String>() }
    val protectPrice1LiveData by lazy { MutableLiveData<String>() }
    val protectPrice2LiveData by lazy { MutableLiveData<String>() }

    val vipInfoLiveData by lazy { MutableLiveData<VipInfo?>() }

    /**
     * One method serves both typed and clipboard text; isClipBoard only chooses which live data
     * receives the parsed result or the null.
     */
    fun analysisAddress(address: String, isClipBoard: Boolean = false) {
        val finalLiveData = if (isClipBoard) analysisClipboardLiveData else analysisAddressLiveData
        val data = VerifyData.Builder()
            .addParam("receiverInfo", address)
            .buildEncrypt()
        val req = VerifyReq<String>(
            "ydmbaddress.ydaddress.AddrAnalysis",
            data
        )
        // On failure the chosen live data is set to null, so observers see a reset instead of a
        // stale earlier parse.
        execute(getGatewayService().analyseAddress(req), finalLiveData, {
            clearLiveData(finalLiveData, it)
        })
    }

    fun checkBindCourier() {
        val data = VerifyData.Builder().buildEncrypt()
        val req = VerifyReq<String>("ydmbaccount.ydaccount.checkIsBindYwyByGateway", data)
        // A successful answer is posted as is, while failures are swallowed and
        // bindCourierLiveData keeps its previous value.
        execute(getGatewayService().checkBindCourier(req), this::onBindCourierSuccess, this::ignoreBindCourierError)
    }

    fun checkColdSupport(sendAddressInfo: AddressInfo?, receiveAddressInfo: AddressInfo?) {
        // Without a sender address no request is made and cold chain is reported as unavailable; a
        // null receiver is still sent, passed through StringUtils.clearNu.
        if (sendAddressInfo == null) {
            coldSupportLiveData.postValue(false)
            return
        }
        val data = VerifyData.Builder()
            .addParam("senderProvinceName", StringUtils.clearNu(sendAddressInfo.province))
            .addParam("senderCityName", StringUtils.clearNu(sendAddressInfo.city))
            .addParam("senderCountyName", StringUtils.clearNu(sendAddressInfo.county))
            .addParam("receiverProvinceName", StringUtils.clearNu(receiveAddressInfo?.province))
            .addParam("receiverCityName", StringUtils.clearNu(receiveAddressInfo?.city))
            .addParam("receiverCountyName", StringUtils.clearNu(receiveAddressInfo?.county))
            .buildEncrypt()
        val req = VerifyReq<String>("ydmbcommon.ydcommon.coldChain.open.status", data)
        execute(getGatewayService().checkColdChainSupport(req), this::onColdSupportResult, this::onColdSupportError)
    }

    fun checkRealName() {
        val data = VerifyData.Builder().build()
        // Real-name checking posts only a negative answer, so observers are told only when the
        // user is known not to be verified.
        val req = VerifyReq<VerifyData>("ydmbaccount.ydaccount.checkIsRealByGateway", data, version = "V1.0")
        execute(getGatewayService(false).checkRealName(req), this::onRealNameResult, this::ignoreRealNameError)
    }

    fun createOrder(verifyData: VerifyData) {
        // The caller's VerifyData is encrypted here, so callers pass the unencrypted parameters.
        val req = VerifyReq<String>("ydmborder.ydorder.order.create", verifyData.encrypt())
        execute(getGatewayService().makeOrder(req), this::onCreateOrderResult, this::onCreateOrderError)
    }

    fun fastCheckAddress(verifyData: VerifyData) {
        val req = VerifyReq<VerifyData>(
            "ydmbcommon.ydcommon.addressCheck", verifyData, "YOUR_APP_ID", version = "V1.0"
        )
        // Success goes straight to fastFreightLiveData; on failure it is set to null.
        execute(getGatewayService(false).checkFastAddress(req), fastFreightLiveData, this::onFastFreightError)
    }

    fun getAddressTips(verifyData: VerifyData) {
        val req = VerifyReq<VerifyData>(
            "ydmborder.ydorder.partnerFilter", verifyData,
            version = "V1.0"
        )
        execute(
            getGatewayService(false).getPartnerFilter(req),
            this::onAddressTipsResult,
            this::onAddressTipsError
        )
    }

    fun getAvailableCouponList(verifyData: VerifyData) {
        val req = VerifyReq<String>(
            "ydmbcard.ydcard.coupon.available.list",
            verifyData.encrypt()
        )

        // A failed coupon query posts null, which observers can tell apart from an empty list
        // result.
        execute(getGatewayService().getUsableCouponList(req), couponLiveData, this::onCouponError)
    }

    fun getComeTimeInfo(verifyData: VerifyData) {
        val req = VerifyReq<VerifyData>(
            "ydmbcommon.ydcommon.orderPrepareTime",
            verifyData,
            version = "V1.0"
        )
        // The handler stamps today's date onto the result; errors are ignored and the live data is
        // left unchanged.
        execute(getGatewayService(false).getCourierComeTime(req), this::onComeTimeResult, this::ignoreComeTimeError)
    }

    fun getDefaultSendAddress() {
        val data = VerifyData.Builder().buildEncrypt()
        val req = VerifyReq<String>("ydmbaddress.ydaddress.qryAddrDefault", data)
        execute(getGatewayService().getDefaultAddressSign(req), defaultAddressLiveData, this::ignoreDefaultAddressError)
    }

    fun getFreightInfo(verifyData: VerifyData) {
        val req = VerifyReq<VerifyData>(
            "ydmbcommon.ydcommon.query.freight",
            verifyData,
            version = "V1.0"
        )
        // Freight is the only query sent through getService with a URL read from Config instead of
        // the gateway service.
        val url = Config.getConfig("config_wutong_url")
        execute(getService(url).queryFreight(req), freightLiveData, this::onFreightError)
    }

    fun getMemberMail() {
        val data = VerifyData.Builder().buildEncrypt()
        val req = VerifyReq<String>("ydmborder.ydorder.getMemberMail", data)
        execute(getGatewayService().getMemberMail(req), this::onMemberMailResult, this::onMemberMailError)
    }

    /**
     * Requests a price for goodsValue; if goodsValue2 is given, the result goes to
     * protectPrice1LiveData and a second request follows for goodsValue2 with no third value. For
     * example, values "100" and "200" post the price for 100 to protectPrice1LiveData, then the
     * price for 200 to protectPrice2LiveData.
     */
    fun getProtectPrice(goodsName: String, goodsValue: String, goodsValue2: String? = null) {
        val data = VerifyData.Builder()
            .addParam("goodSName", goodsName)
            .addParam("goodsValue", goodsValue)
            .buildEncrypt();
        val req = VerifyReq<String>("ydmbcommon.ydcommon.complain.getInsurancePrice", data)
        execute(
            getGatewayService().getInsurancePrice(req),
            { onProtectPriceResult(goodsValue2, goodsName, it) },
            this::ignoreProtectPriceError
        )
    }

    /**
     * Same gateway method as getProtectPrice, but a single quote posted to protectPriceLiveData
     * with no chaining.
     */
    fun getTempProtectPrice(goodsName: String, goodsValue: String) {
        val data = VerifyData.Builder()
            .addParam("goodSName", goodsName)
            .addParam("goodsValue", goodsValue)
            .buildEncrypt();
        val req = VerifyReq<String>("ydmbcommon.ydcommon.complain.getInsurancePrice", data)
        execute(
            getGatewayService().getInsurancePrice(req),
            this::onTempProtectPriceResult,
            this::ignoreTempProtectPriceError
        )
    }

    fun getVipRemainNumber() {
        val data = VerifyData.Builder().build()
        val req = VerifyReq<VerifyData>("ydmbaccount.ydaccount.vip.getVipInfo", data, version = "V1.0")
        execute(getGatewayService(false).getVipInfo(req), this::onVipInfoResult, this::ignoreVipInfoError)
    }

    fun queryOrderPrivacy(cityCode: String) {
        val data = VerifyData.Builder()
            .addParam("cityCode", StringUtils.clearNu(cityCode))
            .buildEncrypt()
        val req = VerifyReq<String>("ydmborder.ydorder.isOrderPrivacy", data)
        execute(getGatewayService().queryOrderPrivacy(req), orderPrivacyLiveData, this::onOrderPrivacyError)
    }

    private fun clearLiveData(finalLiveData: MutableLiveData<AnalysisAddressBean?>, e: Throwable?) {
        finalLiveData.postValue(null)
    }

    private fun onAddressTipsError(e: Throwable?) {
        addressTipsLiveData.postValue(null)
    }

    private fun onAddressTipsResult(res: BodyVerifyRes<*>) {
        // Anything other than a BodyBean holding a PartnerFilterBean posts null.
        addressTipsLiveData.postValue((res.body as? BodyBean<*>)?.data as? PartnerFilterBean)
    }

    private fun onBindCourierSuccess(res: BindCourierRes) {
        bindCourierLiveData.postValue(res)
    }

    private fun onColdSupportError(e: Throwable?) {
        coldSupportLiveData.postValue(false)
    }

    private fun onColdSupportResult(res: BodyVerifyRes<*>?) {
        val coldSupport = (res?.body as? BodyBean<*>)?.data as? ColdSupportBean
        // A missing body or missing bean counts as not open.
        val isOpen = coldSupport?.isOpen ?: false
        coldSupportLiveData.postValue(isOpen)
        // only warn when the service answered that cold chain is closed
        if (coldSupport?.isOpen == false) {
            showToast("当前仅支持三门县发往江浙沪的冷链服务")
        }
    }

    private fun onComeTimeResult(res: BodyVerifyRes<*>) {
        // Uses the server's res_time when it parses to a positive number, falling back to the
        // device clock for zero, negative or unparsable values.
        var now = res.res_time.toLongOrZero()
        if (now <= 0L) {
            now = System.currentTimeMillis()
        }
        // A body that is not a ComeTimeModel throws here instead of posting null, so nothing
        // reaches comeTimeLiveData.
        val comeTime = (res.body as? BodyBean<*>)?.data as? ComeTimeModel ?: throw Exception()
        // today is rendered with the year-month-day format from the chosen timestamp, so it
        // follows the server's clock whenever that clock is available.
        comeTime.today = DateFormatUtils.getStringByFormat(now, DateFormatUtils.dateFormatYMD)
        comeTimeLiveData.postValue(comeTime)
    }

    private fun onCouponError(e: Throwable?) {
        couponLiveData.postValue(null)
    }

    private fun onCreateOrderError(e: Throwable?) {
        // The loading dialog is hidden on both outcomes, and a failed order posts null after
        // showing the error message.
        hideLoadingDialog()
        showToast(e!!.errMsg)
        createOrderLiveData.postValue(null)
    }

    private fun onCreateOrderResult(res: BodyVerifyRes<*>) {
        hideLoadingDialog()
        // A response whose data is not a MakeOrderBean throws instead of posting.
        val makeOrder = (res.body as? BodyBean<*>)?.data as? MakeOrderBean ?: throw Exception()
        createOrderLiveData.postValue(makeOrder)
    }

    private fun onFastFreightError(e: Throwable?) {
        fastFreightLiveData.postValue(null)
    }

    private fun onProtectPriceResult(value1: String?, serviceName: String, res: PhonixCommonRes?) {
        val resPrice = res?.body?.data
        // An empty or null value1 marks the last step of the chain, so the price goes to
        // protectPrice2LiveData.
        if (value1.isNullOrEmpty()) {
            protectPrice2LiveData.postValue(resPrice)
        } else {
            protectPrice1LiveData.postValue(resPrice)
            // The recursive call passes no third value, so the chain stops after two requests.
            getProtectPrice(serviceName, value1)
        }
    }

    private fun onTempProtectPriceResult(t: PhonixCommonRes?) {
        val resPrice = t?.body?.data
        protectPriceLiveData.postValue(resPrice)
    }

    private fun onVipInfoResult(t: BodyVerifyRes<*>?) {
        val info = (t?.body as? BodyBean<*>)?.data as? VipInfo
        vipInfoLiveData.postValue(info)
    }

    private fun onMemberMailResult(res : BodyVerifyRes<*>?){
        // Only an explicit isMail of false counts as not mailable; a null response, a missing bean
        // or a null isMail posts true.
        val notMail = ((res?.body as? BodyBean<*>)?.data as? MemberMailBean)?.isMail == false
        memberMailLiveData.postValue(!notMail)
    }

    private fun onMemberMailError(e: Throwable?){
        // Errors also post true, matching the default of the result handler.
        memberMailLiveData.postValue(true)
    }

    private fun onFreightError(e: Throwable?) {
        freightLiveData.postValue(null)
    }

    private fun onRealNameResult(res: BodyVerifyRes<*>?) {
        val isReal = ((res?.body as? BodyBean<*>)?.data as? RealNameBean)?.isReal
        // True or null posts nothing, so realNameLiveData only ever receives false from this path.
        if (isReal == false) {
            realNameLiveData.postValue(false)
        }
    }

    private fun onOrderPrivacyError(e: Throwable?) {
        // A failed privacy query is reported as privacy off.
        orderPrivacyLiveData.postValue(false)
    }

    /**
     * The ignore handlers below do nothing, so their live data keeps whatever value it last had.
     */
    private fun ignoreVipInfoError(e: Throwable?) {
    }

    private fun ignoreTempProtectPriceError(e: Throwable?) {
    }

    private fun ignoreProtectPriceError(e: Throwable?) {
    }

    private fun ignoreDefaultAddressError(e: Throwable?) {
    }

    private fun ignoreComeTimeError(e: Throwable?) {
    }

    private fun ignoreRealNameError(e: Throwable?) {
    }

    private fun ignoreBindCourierError(e: Throwable?) {
    }
}
