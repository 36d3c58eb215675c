/*
 * Parses the JSON parameter into a ShareBean and passes its path, title, content and image URL to
 * one of two ShareUtil share calls.
 */
package com.prisalin.app.function.home.jsCallCommand.command

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.prisalin.app.model.ShareBean
import com.prisalin.app.util.ShareUtil

class ShareWechatCommand : InnerCommand {
    override fun process(context: Context?, param: String?) {
        val fromJson = GsonUtils.fromJson(param, ShareBean::class.java)
        // A null parse result ends processing with no share attempt.
        fromJson ?: return

        // A title equal to "h5" selects the H5 share and any other title the WeChat share; both
        // branches require a non-null context.
        if (fromJson.title == "h5") {
            ShareUtil
                .shareH5(context!!, fromJson.path, fromJson.title, fromJson.content, fromJson.imageUrl)
        } else {
            ShareUtil.shareWechat(
                context!!,
                fromJson.path,
                fromJson.title,
                fromJson.content,
                fromJson.imageUrl
            )
        }
    }
}
