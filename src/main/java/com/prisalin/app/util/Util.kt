package com.prisalin.app.util

object Util {
    fun toMd5(string:String?): String {
        // A null input is passed straight through to md5.
        return md5(string)
    }



}
