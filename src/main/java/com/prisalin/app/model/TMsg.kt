/*
 * Carries a message as a string resource id or a plain string, plus an optional tag.
 */
package com.prisalin.app.model

import androidx.annotation.StringRes

data class TMsg(
    @StringRes val resId: Int? = null,
    val string: String? = null,
    var tag: Any? = null
)
