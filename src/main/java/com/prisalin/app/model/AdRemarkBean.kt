/*
 * Data holder pairing a frequency string with an optional probability.
 */
package com.prisalin.app.model

data class AdRemarkBean(
    var frequency: String = "",
    var probability: Int? = null
)
