/*
 * Edits the add-on services for an order. Incoming extras restore earlier choices, then two view
 * model checks decide whether the cash-on-delivery and sign-return cards show at all. The
 * cash-on-delivery fee is re-queried whenever the amount changes, and the sign-return cost arrives
 * with its availability check. submit counts a service only when its switch is on and its card is
 * visible, then returns amounts, fees and a remark that may carry the sign-return requirements.
 */
package com.prisalin.app.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prisalin.app.databinding.ActivityAddValueSelectBinding
import com.prisalin.app.model.CodFeeBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.addTextWatcher
import com.prisalin.app.util.formatStr
import com.prisalin.app.viewmodel.send.AddValueSelectViewModel

/**
 * 增值服务：代收货款、签单返还（盖章、身份证、签名要求）、隐私面单、备注。
 * 入参 senderAddress、receiverAddress、startCity、endCity；
 * 返回 codAmount、codFee、signReturn、returnCost、privacy、remark
 */
class AddValueSelectActivity : BaseBindingActivity<ActivityAddValueSelectBinding>() {

    private val viewModel by lazy { getViewModel(AddValueSelectViewModel::class.java) }

    /**
     * Holds the last fee answer; it is reset to 0 on every amount edit until a new answer arrives.
     */
    private var codFee = 0.0

    /**
     * Taken from the sign-return check and returned only when sign return is chosen.
     */
    private var returnCost = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both cards stay hidden until the view model reports the service as available.
        binding.collectionCard.visibility = View.GONE
        binding.signReturnCard.visibility = View.GONE
        // Listeners are set before the restore below, so restoring isChecked also runs them; the
        // explicit visibility lines repeat that effect.
        binding.codBtn.setOnCheckedChangeListener { _, checked ->
            binding.collectionGroup.visibility = if (checked) View.VISIBLE else View.GONE
        }
        binding.signReturnBtn.setOnCheckedChangeListener { _, checked ->
            binding.signReturnDetailGroup.visibility = if (checked) View.VISIBLE else View.GONE
        }
        binding.codBtn.isChecked = intent.getDoubleExtra("codAmount", 0.0) > 0
        binding.collectionGroup.visibility = if (binding.codBtn.isChecked) View.VISIBLE else View.GONE
        // The text is set before the watcher is attached, so restoring does not query a fee; the
        // check at 480 does that once.
        if (binding.codBtn.isChecked) binding.collectionAmountInput.setText(intent.getDoubleExtra("codAmount", 0.0).formatStr())
        binding.signReturnBtn.isChecked = intent.getBooleanExtra("signReturn", false)
        binding.signReturnDetailGroup.visibility = if (binding.signReturnBtn.isChecked) View.VISIBLE else View.GONE
        binding.privacyOrderBtn.isChecked = intent.getBooleanExtra("privacy", false)
        binding.remarkInput.setText(intent.getStringExtra("remark"))

        // A non-positive or non-numeric amount, for example "0" or "abc", clears the fee without
        // querying.
        binding.collectionAmountInput.addTextWatcher(afterTextChanged = {
            codFee = 0.0
            binding.collectionFeeTv.text = ""
            val amount = it?.toString().orEmpty()
            if ((amount.toDoubleOrNull() ?: 0.0) > 0) viewModel.getCodeServiceFee(amount)
        })
        if (binding.codBtn.isChecked) viewModel.getCodeServiceFee(binding.collectionAmountInput.text.toString())
        viewModel.codLiveData.observe(this) { open ->
            binding.collectionCard.visibility = if (open == true) View.VISIBLE else View.GONE
        }
        viewModel.signReturnLiveData.observe(this) { bean ->
            binding.signReturnCard.visibility = if (bean.isOpen) View.VISIBLE else View.GONE
            // Kept even when the card is hidden; submit returns it only when the card is visible
            // and the switch is on.
            returnCost = bean.returnCost
            binding.signReturnAmountTv.text = bean.returnCost.formatStr()
        }
        viewModel.codFeeLiveData.observe(this, ::showCodFee)
        viewModel.checkCodOpen(intent.getStringExtra("senderAddress").orEmpty(), intent.getStringExtra("receiverAddress").orEmpty())
        viewModel.checkSignReturnOpen(intent.getStringExtra("startCity").orEmpty(), intent.getStringExtra("endCity").orEmpty())
        binding.submitBtn.setOnClickListener { submit() }
    }

    private fun showCodFee(bean: CodFeeBean?) {
        // A null answer counts as a fee of 0.
        codFee = bean?.codPrice ?: 0.0
        binding.collectionFeeTv.text = codFee.formatStr()
    }

    private fun submit() {
        // Cash on delivery counts only when it is switched on and the service was reported
        // available.
        val cod = binding.codBtn.isChecked && binding.collectionCard.visibility == View.VISIBLE
        // Non-numeric input yields 0, which also drops the fee below.
        val codAmount = if (cod) binding.collectionAmountInput.text?.toString()?.toDoubleOrNull() ?: 0.0 else 0.0
        val signReturn = binding.signReturnBtn.isChecked && binding.signReturnCard.visibility == View.VISIBLE
        // 签回单要求写进备注
        val needs = listOf(binding.sealBtn to "盖章", binding.idCardBtn to "身份证", binding.singBtn to "签名")
            .filter { signReturn && it.first.isChecked }.joinToString("、") { it.second }
        val remark = binding.remarkInput.text?.toString().orEmpty()
        // Requirements are listed only when sign return counts; for example, seal and signature
        // with remark "易碎" give "签回单：盖章、签名 易碎", and trim removes the trailing space when the
        // remark is empty.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("codAmount", codAmount)
            .putExtra("codFee", if (codAmount > 0) codFee else 0.0)
            .putExtra("signReturn", signReturn)
            .putExtra("returnCost", if (signReturn) returnCost else 0.0)
            .putExtra("privacy", binding.privacyOrderBtn.isChecked)
            .putExtra("remark", if (needs.isEmpty()) remark else "签回单：$needs $remark".trim()))
        finish()
    }
}
