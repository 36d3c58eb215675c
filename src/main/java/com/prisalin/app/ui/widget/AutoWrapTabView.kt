package com.prisalin.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.prisalin.app.common.ui.widget.FlowLayout

/**
 * 自动换行的标签容器
 */
class AutoWrapTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlowLayout(context, attrs)
