/*
 * Pairs an on/off flag with a return cost; they default to false and zero.
 */
package com.prisalin.app.model

data class SignReturnOpenBean(
    var isOpen: Boolean = false,
    var returnCost: Double = 0.0
)
