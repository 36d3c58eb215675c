/*
 * Pairs a discount amount with an order amount, both stored as text and defaulting to empty.
 */
package com.prisalin.app.model

data class CouponChangeBean(
  var discountAmount : String =  "",
    var orderAmount : String  =  ""
)
