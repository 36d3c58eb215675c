package com.prisalin.app.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 权益使用规则实体类
 **/
@Parcelize
data class UseRuleBean(
    val code: String,
    val desc: String
):Parcelable
