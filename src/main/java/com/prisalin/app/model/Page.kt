/*
 * Holds a generic item list plus four Int paging counters, defaulting to empty and zero.
 */
package com.prisalin.app.model

import java.util.ArrayList

data class Page<T>(
    var list: ArrayList<T> = ArrayList(),
    var pageCount: Int = 0,
    var record: Int = 0,
    var pageSize: Int = 0,
    var currentPage: Int = 0
)
