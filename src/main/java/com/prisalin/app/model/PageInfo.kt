/*
 * Tracks a 1-based page number: nextPage increments it, and reset returns it to 1.
 */
package com.prisalin.app.model

class PageInfo {
    var page = 1

    val isFirstPage: Boolean
        get() = page == 1

    fun nextPage() {
        page += 1
    }

    fun reset() {
        page = 1
    }
}
