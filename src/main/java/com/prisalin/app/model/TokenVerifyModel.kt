/*
 * Wraps a single mutable exclude flag, with no default value.
 */
package com.prisalin.app.model

data class TokenVerifyModel(var exclude: Boolean)
