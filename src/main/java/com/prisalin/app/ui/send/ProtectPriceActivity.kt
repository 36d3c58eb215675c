/*
 * Edits the declared value and fetches the insurance fee for it. price holds the last answer and
 * is cleared on each edit, so OK works only once the fee for the current text has arrived. Cancel
 * returns empty strings for both fields.
 */
package com.prisalin.app.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.prisalin.app.databinding.ActivityProtectPriceBinding
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.addTextWatcher
import com.prisalin.app.viewmodel.send.InsuranceEditViewModel

/**
 * 保价：填声明价值，查保价费；确定返回 value（声明价值）和 price（保价费），不保价返回 value 为空
 */
class ProtectPriceActivity : BaseBindingActivity<ActivityProtectPriceBinding>() {

    private val viewModel by lazy { getViewModel(InsuranceEditViewModel::class.java) }

    private var price: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val goodsName = intent.getStringExtra("goodsName").orEmpty()
        // Set before the watcher exists, so no fee is fetched for a restored value and OK is
        // ignored until the input changes.
        binding.priceInput.setText(intent.getStringExtra("value"))
        // Only a positive integer triggers a query, so "1.5" or "0" leaves the fee empty.
        binding.priceInput.addTextWatcher(afterTextChanged = {
            price = null
            binding.amountTv.text = ""
            val value = it?.toString().orEmpty()
            if ((value.toIntOrNull() ?: 0) > 0) viewModel.getProtectPrice(goodsName, value)
        })
        viewModel.protectPriceLiveData.observe(this) {
            price = it
            binding.amountTv.text = it ?: ""
        }
        binding.cancelBtn.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("value", "").putExtra("price", ""))
            finish()
        }
        binding.submitBtn.setOnClickListener {
            val value = binding.priceInput.text?.toString().orEmpty()
            // Ignored while no fee is known for the current value.
            if (price == null) return@setOnClickListener
            setResult(Activity.RESULT_OK, Intent().putExtra("value", value).putExtra("price", price))
            finish()
        }
    }
}
