/*
 * Pays an order's freight. The user picks WeChat or Alipay, the pay button asks PayViewModel for
 * payment parameters, and the answer in payInfoLiveData drives pay. For WeChat the parameters are
 * copied into a PayReq and sent to the WeChat client, while the Alipay choice and a failed send go
 * straight to onPayResult. onPayResult is also an EventBus subscriber, registered for the
 * activity's lifetime, so a PayResult posted from elsewhere lands there too and opens the result
 * page.
 */
package com.prisalin.app.ui.common

import android.os.Bundle
import com.prisalin.app.common.config.constant.GlobalConstant
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityPayBinding
import com.prisalin.app.model.PayInfoBean
import com.prisalin.app.model.PayResult
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.viewmodel.common.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 支付运费：选微信或支付宝，取支付参数后交给支付客户端；
 * 支付结果（微信由 wxapi.WXPayEntryActivity 发回）转到支付结果页
 */
class PayActivity : BaseBindingActivity<ActivityPayBinding>() {

    /**
     * Obtained through getViewModel so its loading, toast and disposables are tied to this
     * activity.
     */
    private val viewModel by lazy { getViewModel(PayViewModel::class.java) }

    private lateinit var orderId: String

    private var amount: String = ""

    private var payByWx = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, and the amount is shown exactly as passed.
        orderId = intent.getStringExtra("orderId") ?: ""
        amount = intent.getStringExtra("amount") ?: ""
        binding.amountTv.text = "¥$amount"
        binding.wxBtn.setOnClickListener { selectWx(true) }
        binding.alipayBtn.setOnClickListener { selectWx(false) }
        binding.payBtn.setOnClickListener {
            showLoadingDialog()
            viewModel.getPayInfo(orderId, amount,
                if (payByWx) GlobalConstant.PAY_SRC_WX else GlobalConstant.PAY_SRC_ALI)
        }
        // Null answers are ignored.
        viewModel.payInfoLiveData.observe(this) { it?.let(::pay) }
        selectWx(true)
        EventBus.getDefault().register(this)
    }

    private fun selectWx(wx: Boolean) {
        payByWx = wx
        binding.wxBtn.isSelected = wx
        binding.alipayBtn.isSelected = !wx
    }

    private fun pay(bean: PayInfoBean) {
        if (!payByWx) {
            // 本应用里没有支付宝客户端接入，按未支付返回
            onPayResult(PayResult(orderId, false, "未安装支付宝", amount))
            return
        }
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = bean.packageValue
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        // The API is created with the appid from the server's answer, not a fixed one.
        val api = WXAPIFactory.createWXAPI(this, bean.appid)
        // 未装微信时发不出去，按未支付返回；发出后结果由 WXPayEntryActivity 发回
        if (!api.sendReq(req)) {
            onPayResult(PayResult(orderId, false, "未安装微信", amount))
        }
    }

    /**
     * Runs on the main thread whichever thread posted, so it can start an activity. The order id
     * and amount are overwritten with this page's values, and only a successful payment closes
     * this page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPayResult(result: PayResult) {
        result.orderId = orderId
        result.amount = amount
        ActivityStartManger.goToPayResultActivity(this, result)
        if (result.result) finish()
    }

    override fun onDestroy() {
        // Unregistered before super, pairing the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
