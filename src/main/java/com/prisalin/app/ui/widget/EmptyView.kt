/*
 * Shows a list's state as a centred vertical stack, a spinner above a line of text. setLoading
 * shows the spinner, and setEmpty hides it and picks the empty or failed message. init starts in
 * the empty state.
 */
package com.prisalin.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 列表的空状态：加载中、暂无数据、加载失败
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val progressBar = ProgressBar(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressBar)
        addView(textView)
        setEmpty()
    }

    /**
     * @param isEmpty true 显示 "暂无数据"，false 显示 "加载失败"
     */
    @JvmOverloads
    fun setEmpty(isEmpty: Boolean = true) {
        // Hiding the spinner here is what ends the loading state, for both the empty and the
        // failed message.
        progressBar.visibility = View.GONE
        textView.text = if (isEmpty) "暂无数据" else "加载失败"
    }

    fun setLoading() {
        progressBar.visibility = View.VISIBLE
        textView.text = "加载中..."
    }
}
