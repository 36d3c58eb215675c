/*
 * Builds a full-screen dialog for entering a four-character code: an input field receives the
 * typing while four boxes each mirror one character. Builder.create inflates the layout, wires the
 * listeners and returns the dialog. When the dialog is shown, focus and the soft keyboard are
 * requested after a short delay, and tapping any box asks for the keyboard again. Once the field
 * holds four characters, the dialog dismisses itself and hands the code to the completion
 * listener.
 */
package com.prisalin.app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.prisalin.app.R
import com.prisalin.app.databinding.DialogVerifyPhoneBinding

class VerifyPhoneDialog : Dialog {
    /**
     * A null context throws at the non-null assertion before reaching Dialog.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, theme: Int) : super(context!!, theme)

    class Builder(private val context: Context) {
        private var completeListener: OnCompleteListener? = null

        fun setCompleteListener(listener: OnCompleteListener?): Builder {
            this.completeListener = listener
            return this
        }

        // Each call inflates a fresh binding and dialog. The completion listener field is read
        // only when the text changes, so a listener set after create still applies.
        fun create(): VerifyPhoneDialog {
            val dialog = VerifyPhoneDialog(context, R.style.FullScreenDialog)
            val binding = DialogVerifyPhoneBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener { onDialogShow(binding, this, it) }

            val onKeypadClick = View.OnClickListener { onKeypadClick(this, binding, it) }
            with(binding) {
                code1Tv.setOnClickListener(onKeypadClick)
                code2Tv.setOnClickListener(onKeypadClick)
                code3Tv.setOnClickListener(onKeypadClick)
                code4Tv.setOnClickListener(onKeypadClick)
                codeInput.setOnLongClickListener { consumeLongClick(it) }
                codeInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Shows each typed character in its own box and completes once four are entered.
                    override fun afterTextChanged(s: Editable?) {
                        val verifyCode = s?.toString()?.trim() ?: ""
                        // Each box takes the character at its own index, so "12" fills the first
                        // two boxes and clears the last two. Characters beyond the fourth show
                        // nowhere.
                        code1Tv.text = if (verifyCode.isNotEmpty()) verifyCode.substring(0, 1) else ""
                        code2Tv.text = if (verifyCode.length > 1) verifyCode.substring(1, 2) else ""
                        code3Tv.text = if (verifyCode.length > 2) verifyCode.substring(2, 3) else ""
                        code4Tv.text = if (verifyCode.length > 3) verifyCode.substring(3, 4) else ""
                        // Only exactly four trimmed characters complete the entry. The dialog is
                        // dismissed before the listener is called, and a fifth character does not
                        // complete again.
                        if (verifyCode.length == 4) {
                            dialog.dismiss()
                            completeListener?.onPhoneComplete(verifyCode)
                        }
                    }
                })
            }
            return dialog
        }


        // Returning true marks the long click as consumed, so the input's own long-click handling
        // does not run.
        private fun consumeLongClick(view: View): Boolean {
            return true
        }

        private fun onDialogShow(binding: DialogVerifyPhoneBinding, builder: Builder, di: DialogInterface) {
            with(binding) {
                // The 100 ms post delays focus and the keyboard request until after the dialog is
                // shown.
                root.postDelayed({ focusAndShowKeyboard(binding, builder) }, 100)
            }
        }

        private fun focusAndShowKeyboard(binding: DialogVerifyPhoneBinding, builder: Builder) {
            with(binding) {
                codeInput.requestFocus()
                val inputManager = builder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(codeInput, 0)
            }
        }

        // The boxes are separate from the input, so a tap on any of them only reopens the keyboard
        // for the input field; the tapped view itself is not used.
        private fun onKeypadClick(builder: Builder, binding: DialogVerifyPhoneBinding, view: View) {
            with(binding) {
                val inputManager = builder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(codeInput, 0)
                codeInput.requestFocus()
            }
        }
    }

    interface OnCompleteListener {
        /**
         * Receives the trimmed four-character code from the input field.
         */
        fun onPhoneComplete(phone: String)
    }
}
