/*
 * codAmount and codPrice have no defaults, so every construction must supply both.
 */
package com.prisalin.app.model

data class CodFeeBean(
    val codAmount: Double,
    val codPrice: Double
)
