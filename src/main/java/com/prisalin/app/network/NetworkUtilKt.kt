@file:JvmName("NetworkUtilKt")

package com.prisalin.app.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.request(
    onSuccess: Consumer<T>? = null,
    onError: Consumer<Throwable>? = null
): Disposable {
    // Network work runs on the io scheduler, and callbacks and RespProcessor run on the main
    // thread.
    val disposable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(RespProcessor())
        .subscribe(onSuccess ?: Consumer {}, onError ?: Consumer {})
    return disposable
}
