/*
 * Shows a parsed address, read from the "address" argument, and reports which of two buttons was
 * tapped through the callback: true for senderBtn, false for receiverBtn. The close button only
 * dismisses and never calls the callback.
 */
package com.prisalin.app.ui.dialog

import android.os.Bundle
import android.view.View

import com.prisalin.app.databinding.DialogSendPasteBinding
import com.prisalin.app.model.AnalysisAddressBean
import com.prisalin.app.ui.base.BaseDialog

class SendPasteDialog(
    private val btnClick: (Boolean) -> Unit
) : BaseDialog<DialogSendPasteBinding>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = arguments?.getParcelable<AnalysisAddressBean.AllAddressBean>("address")
        // With no address there is nothing to show, so the dialog closes at once and no listeners
        // are attached.
        if (address == null) {
            dismiss()
            return
        }
        binding.nameTv.text = address.receiverName
        binding.phoneTv.text = address.receiverMobile
        val areaSh =
            address.receiverProvince + "-" + address.receiverCity + "-" + address.receiverArea
        // The area line is set if at least one part is non-blank, so province "A" with a blank
        // city and area shows "A--". If all three are blank, areaTv keeps its layout text.
        if (address.receiverProvince.isNotBlank() || address.receiverCity.isNotBlank() || address.receiverArea.isNotBlank()) {
            binding.areaTv.text = areaSh
        }

        binding.addressTv.text = address.receiverAddress


        binding.senderBtn.setOnClickListener {
            onClick(it)
        }
        binding.receiverBtn.setOnClickListener {
            onClick(it)
        }
        binding.closeBtn.setOnClickListener { dismiss() }

    }

    /**
     * The dialog is dismissed before the callback runs, and the flag comes from comparing the
     * tapped view with senderBtn.
     */
    private fun onClick(view: View) {
        dismiss()
        btnClick.invoke(view == binding.senderBtn)
    }
}
