/*
 * Bottom sheet with send and receive options; the initial choice comes from the isReceivePay
 * argument and defaults to the send option.
 */
package com.prisalin.app.ui.dialog.bottom

import android.os.Bundle
import android.view.View
import com.prisalin.app.databinding.DialogSelectSendTypeBinding

class SelectSendTypeDialog() : BaseBottomDialog<DialogSelectSendTypeBinding>() {

    private var onSelect: ((isReceivePay: Boolean) -> Boolean)? = null

    constructor(onSelect: (isReceivePay: Boolean) -> Boolean) : this() {
        this.onSelect = onSelect
    }

    /**
     * The visual selection changes only when onSelect exists and returns true for the tapped
     * option, which lets the caller veto it.
     */
    val itemOnClick: (View) -> Unit = {
        if (onSelect != null && onSelect!!(it == binding.receivePayItem)) {
            selectItem(it == binding.receivePayItem)
        }
    }

    private fun selectItem(isReceivePay: Boolean) {
        // The chosen item is disabled so it cannot be tapped again, and only its button shows as
        // selected.
        binding.sendPayItem.isEnabled = isReceivePay
        binding.sendPayBtn.isSelected = !isReceivePay
        binding.receivePayItem.isEnabled = !isReceivePay
        binding.receivePayBtn.isSelected = isReceivePay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectItem(arguments?.getBoolean("isReceivePay") ?: false)
        binding.sendPayItem.setOnClickListener(itemOnClick)
        binding.receivePayItem.setOnClickListener(itemOnClick)
        binding.submitBtn.setOnClickListener { dismiss() }
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
