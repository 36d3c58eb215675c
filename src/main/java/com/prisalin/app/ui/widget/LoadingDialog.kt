/*
 * A dialog built in code with no title and a transparent window background. It shows a spinner
 * above a white caption, and the caption is hidden when message is empty.
 */
package com.prisalin.app.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中对话框：转圈和可选的文字（为空时不显示文字）
 */
class LoadingDialog(context: Context, message: String) : Dialog(context) {
    init {
        // requestWindowFeature has to come before setContentView, or the platform throws; init
        // keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
            })
        }
        setContentView(layout)
    }
}
