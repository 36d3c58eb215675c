/*
 * Holds two mutable boolean flags, isMember and isMail, both false by default.
 */
package com.prisalin.app.model

data class MemberMailBean(
    var isMember:Boolean = false,
    var isMail:Boolean = false,
)
