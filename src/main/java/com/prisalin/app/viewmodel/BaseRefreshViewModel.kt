/*
 * Gives list screens one refreshData channel that tells them when a refresh or load-more has ended
 * and when no more data remains.
 */
package com.prisalin.app.viewmodel

import androidx.lifecycle.MutableLiveData

open class BaseRefreshViewModel : BaseViewModel() {
    val refreshData: MutableLiveData<State> = MutableLiveData<State>()

    fun endRefresh(firstPage: Boolean = true, noMore: Boolean = false) {
        // The value is set directly, so this must run on the main thread; endNoMore posts, so
        // endRefresh(false, true) delivers END_LOAD_MORE first and EN_NO_MORE_DATA later.
        refreshData.value = if (firstPage) State.END_REFRESH else State.END_LOAD_MORE
        if (noMore) {
            endNoMore()
        }
    }

    fun endNoMore() {
        refreshData.postValue(State.EN_NO_MORE_DATA)
    }

    enum class State {
        END_REFRESH,
        END_LOAD_MORE,
        EN_NO_MORE_DATA,
        RESET_NO_MORE,
        ENABLE_LOAD_MORE,
        DISABLE_LOAD_MORE,
        EMPTY_DATA,
        LOADING,
        ERROR_DATA
    }
}
