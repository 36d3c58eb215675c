/*
 * Carries an image URL and a callback name, both empty by default.
 */
package com.prisalin.app.model

data class SaveImageBean(
        var url: String = "",//网络地址
        var callback: String = "",//调用启动函数
)
