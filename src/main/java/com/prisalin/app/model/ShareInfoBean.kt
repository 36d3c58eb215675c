/*
 * Holds share entries in two lists, image and text, each made of InfoBean items.
 */
package com.prisalin.app.model

import java.util.ArrayList

data class ShareInfoBean(var image: ArrayList<InfoBean> = arrayListOf(),
                         var text: ArrayList<InfoBean> = arrayListOf()) {

    /**
     * Every field has a default, so an entry can be built with no arguments.
     */
    data class InfoBean(
        var bigImageUrl: String = "",//大图
        var content: String = "", //文案
        var ifSelect: String = "",
        var shareType: String = "",
        var smallImageUrl: String = "",//小图
        var sortId: Int = 0,
    )
}
