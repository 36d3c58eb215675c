/*
 * Immutable pair of a numeric goods code and its name.
 */
package com.prisalin.app.model

data class GoodsTypeBean(
    val goodsCode: Int = 0,
    val goodsName: String = ""
)
