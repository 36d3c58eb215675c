/*
 * Holds version and update details, with every field defaulting to empty or zero.
 */
package com.prisalin.app.model

data class VersionBean(
    var publishName: String= "",
    val forceUpdate: Int = 0,
    val appRegionnameId: Int = 0,
    val versionName: String = "",
    val versionCode: Long = 0,
    val codeKey: String = "",
    val packageUrl: String = "",
    val versionComment : String = "",
    val strategy: Int = 0,
    val codeVal: String = ""
)
