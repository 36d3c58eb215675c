/*
 * Shows the PayResult passed under "payResult": whether it was paid, the amount and, on failure
 * only, the message. A missing extra is treated as unpaid, with empty fields.
 */
package com.prisalin.app.ui.common

import android.os.Bundle
import com.prisalin.app.databinding.ActivityPayResultBinding
import com.prisalin.app.model.PayResult
import com.prisalin.app.ui.base.BaseBindingActivity

/**
 * 支付结果：成功或失败、金额和原因
 */
class PayResultActivity : BaseBindingActivity<ActivityPayResultBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val payResult = intent.getParcelableExtra<PayResult>("payResult")
        val paid = payResult?.result == true
        binding.resultTv.text = if (paid) "支付成功" else "支付失败"
        binding.statusTv.text = if (paid) "已支付" else "未支付"
        binding.amountTv.text = payResult?.amount?.let { "¥$it" } ?: ""
        binding.messageTv.text = if (paid) "" else payResult?.message ?: ""
        // 成功后完成，失败回到支付页重新支付
        binding.payBtn.text = if (paid) "完成" else "重新支付"
        // Both labels only close this page; PayActivity and PayInfoActivity finish themselves only
        // on success, so after a failure the user lands back on the paying page.
        binding.payBtn.setOnClickListener { finish() }
    }
}
