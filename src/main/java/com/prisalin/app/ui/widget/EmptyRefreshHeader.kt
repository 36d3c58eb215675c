package com.prisalin.app.ui.widget

import android.content.Context
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 不显示任何内容的下拉刷新头
 */
class EmptyRefreshHeader(context: Context) : SimpleComponent(View(context)), RefreshHeader
