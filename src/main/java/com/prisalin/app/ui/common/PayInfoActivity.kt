/*
 * Shows the bill of an unpaid order and leads to payment. On start it requests the order detail
 * and the coupon list. The detail fills the fields and sets the payable amount, and the coupon
 * list fills a panel shown over the page. Picking a usable coupon asks the server to change the
 * coupon, and its answer replaces the discount and the amount. Pay goes to PayActivity when
 * something is owed; otherwise it sends a zero-amount pay request whose answer opens the result
 * page directly.
 */
package com.prisalin.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.prisalin.app.common.config.constant.GlobalConstant
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityPayInfoBinding
import com.prisalin.app.model.CouponBean
import com.prisalin.app.model.CouponChangeBean
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.model.PayInfoDetailBean
import com.prisalin.app.model.PayResult
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.ui.send.showCouponGroups
import com.prisalin.app.util.formatStr
import com.prisalin.app.viewmodel.common.PayInfoViewModel

/**
 * 待支付订单的账单：运费、保价、代收、签回单、优惠券，可换券，去支付
 */
class PayInfoActivity : BaseBindingActivity<ActivityPayInfoBinding>() {

    private val viewModel by lazy { getViewModel(PayInfoViewModel::class.java) }

    private lateinit var orderId: String

    // 应付金额
    private var amount = 0.0

    /**
     * Kept in the order given to showCouponGroups, so a child index in group 0 picks from this
     * list.
     */
    private var usableCoupons: List<CouponBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("orderId") ?: ""
        binding.orderCodeTv.text = orderId
        showCouponPanel(false)
        binding.couponSelectTv.setOnClickListener { showCouponPanel(true) }
        binding.couponSelectBtn.setOnClickListener { showCouponPanel(true) }
        binding.couponCloseBtn.setOnClickListener { showCouponPanel(false) }
        binding.couponBg.setOnClickListener { showCouponPanel(false) }
        // Group 0 is taken to be the usable coupons, matching the order passed to
        // showCouponGroups; taps in the other group are consumed and do nothing.
        binding.couponListView.setOnChildClickListener { _, _, group, child, _ ->
            if (group == 0) {
                val coupon = usableCoupons[child]
                viewModel.changeCoupon(orderId, coupon.couponCode, coupon.couponType)
                showCouponPanel(false)
            }
            true
        }
        binding.payBtn.setOnClickListener { pay() }
        viewModel.payDetailLiveData.observe(this, ::showDetail)
        viewModel.couponListLiveData.observe(this, ::showCoupons)
        viewModel.couponChangeLiveData.observe(this, ::onCouponChanged)
        // paid is the answer to the zero-amount request; the result page always shows an amount of
        // "0", and this page closes only on success.
        viewModel.payInfoLiveData.observe(this) { paid ->
            // 零元单直接记为已付
            ActivityStartManger.goToPayResultActivity(this, PayResult(orderId, paid == true, "", "0"))
            if (paid == true) finish()
        }
        viewModel.getPayInfoDetail(orderId)
        viewModel.getCouponList(orderId)
    }

    private fun showDetail(detail: PayInfoDetailBean?) {
        if (detail == null) return
        binding.nameTv.text = detail.ywyName ?: ""
        binding.subNameTv.text = detail.ywyBranch ?: ""
        binding.dialBtn.setOnClickListener {
            // Nothing happens when the mobile number is null; ACTION_DIAL opens the dialer with
            // the number filled in without calling.
            detail.ywyMobile?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        }
        binding.sendCityTv.text = detail.senderCity ?: ""
        binding.sendNameTv.text = detail.senderName ?: ""
        binding.receiveCityTv.text = detail.receiverCity ?: ""
        binding.receiveNameTv.text = detail.receiverName ?: ""
        binding.feeTv.text = "¥${detail.freight.formatStr()}"
        binding.insuredTv.text = "¥${detail.insuredPrice.formatStr()}"
        binding.codTv.text = "¥${detail.codPrice.formatStr()}"
        binding.returnTv.text = "¥${detail.returnCost.formatStr()}"
        binding.couponTv.text = "-¥${detail.cardAmount.formatStr()}"
        binding.couponAmountTv.text = "-¥${detail.cardAmount.formatStr()}"
        binding.ePayTv.text = detail.pointInfo?.info ?: ""
        // Example: freight 12, insured 2, collection 0, return 3 and coupon 5 give 12 + 2 + 0 + 3
        // - 5 = 12.
        amount = detail.freight + detail.insuredPrice + detail.codPrice + detail.returnCost - detail.cardAmount
        showAmount()
    }

    private fun showAmount() {
        // A coupon larger than the fees would make the total negative, so it is clamped; fees of 8
        // with a coupon of 10 give -2, shown and charged as 0.
        if (amount < 0) amount = 0.0
        binding.amountTv.text = "¥${amount.formatStr()}"
        binding.allAmountTv.text = "¥${amount.formatStr()}"
    }

    private fun showCoupons(list: CouponListBean?) {
        usableCoupons = list?.items.orEmpty()
        val unusable = list?.unavailableCouponList.orEmpty()
        binding.couponSelectTv.text = if (usableCoupons.isEmpty()) "暂无可用优惠券" else "${usableCoupons.size}张可用"
        binding.couponListView.showCouponGroups(usableCoupons, unusable)
    }

    private fun onCouponChanged(bean: CouponChangeBean?) {
        if (bean == null) return
        // The server's discount string is shown as it comes, without formatting.
        binding.couponTv.text = "-¥${bean.discountAmount}"
        binding.couponAmountTv.text = "-¥${bean.discountAmount}"
        // A non-numeric orderAmount keeps the previous amount.
        amount = bean.orderAmount.toDoubleOrNull() ?: amount
        showAmount()
    }

    private fun showCouponPanel(show: Boolean) {
        // The bar, the dimmed background and the list always show and hide together.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.couponBar.visibility = visibility
        binding.couponBg.visibility = visibility
        binding.couponListView.visibility = visibility
    }

    private fun pay() {
        // The amount goes on as a formatted string; an amount clamped to 0 takes the zero path.
        if (amount > 0) {
            ActivityStartManger.goToPayActivity(this, orderId, amount.formatStr())
        } else {
            showLoadingDialog()
            // A zero order is still registered through the WeChat source, with amount "0".
            viewModel.getPayInfo(orderId, "0", GlobalConstant.PAY_SRC_WX)
        }
    }
}
