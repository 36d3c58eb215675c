/*
 * Mutable holder for one order id, empty until assigned.
 */
package com.prisalin.app.model

data class MakeOrderBean(
    var orderId: String = ""
)
