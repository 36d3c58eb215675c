/*
 * Mutable freight quote with fees, arrival time and two add-on values; numbers default to 0.0.
 */
package com.prisalin.app.model

data class FreightBean(
    var productType: String? = null,
    var productName: String? = null,
    var totalFee: Double = 0.0,
    var firstWeightFee: Double = 0.0,
    var addWeightFee: Double = 0.0,
    var arriveTime: String? = null,
    var tkAddValue: Double = 0.0,
    var topayAddValue: Double = 0.0
)
