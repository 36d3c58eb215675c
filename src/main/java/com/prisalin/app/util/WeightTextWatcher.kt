/*
 * Validates weight input in an EditText as it is typed. beforeTextChanged saves the old text,
 * onTextChanged checks the new text and restores the old text when it fails, and afterTextChanged
 * passes the field to the callback after every change, restorations included.
 */
package com.prisalin.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class WeightTextWatcher(private val max: Double ? = null, private val editText: EditText, private val afterPriceChanged: (EditText) -> Unit = {}): TextWatcher {

    private var lastText: CharSequence? = null

    override fun afterTextChanged(s: Editable?) {
        afterPriceChanged(editText)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An emptied field is accepted without checks.
        if (s.isNullOrBlank()){
            return
        }

        if (!checkPrice(s.toString(),max)){
            // Captured before setText, because setText re-enters beforeTextChanged and overwrites
            // lastText with the rejected text.
            val restored = lastText
            editText.setText(restored)
            val position = restored?.let {
                if (it.isBlank()){
                    0
                } else {
                    it.length - 1
                }
            } ?: 0
            editText.setSelection(position)
        }
    }

    // With max 60: 61 and 0.5 fail with a toast; 60. (a dot after max), 1.2.3 and 12.345 fail
    // silently; 100 fails as more than two digits without a dot; 12.34 passes.
    fun checkPrice(after:String, max:Double? = null): Boolean {
        if (max != null){
            if (after.toDoubleOrZero() > max) {
                ToastUtil.show(editText.context, "重量范围1-60公斤")
                return false
            }
            if (after.toDoubleOrZero() == max && after.endsWith(".")) {
                return false
            }
        }
        if (after.toDoubleOrZero() < 1) {
            ToastUtil.show(editText.context, "重量范围1-60公斤")
            return false
        }
        return if (after.lastIndexOf(".") != after.indexOf(".")){
            false
        } else if (after.indexOf(".") > 0) {
            after.length - after.indexOf(".") <= 3
        } else {
            after.length <= 2
        }
    }

}
