/*
 * Single mutable flag that stays false unless isOpen is set.
 */
package com.prisalin.app.model

data class ColdSupportBean(
    var isOpen: Boolean = false
)
