/*
 * Base for the app's view models: it exposes LiveData channels for the loading dialog, toasts and
 * subscriptions that the view layer observes, and it builds services through ApiClient. execute
 * hands an observable and its callbacks to request and posts the resulting Disposable on
 * disposableData, leaving it to whoever observes that channel. Every channel is written with
 * postValue, so these methods may be called from any thread.
 */
package com.prisalin.app.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisalin.app.common.architecture.http.service.ApiService
import com.prisalin.app.model.BodyVerifyRes
import com.prisalin.app.model.TMsg
import com.prisalin.app.network.ApiClient
import com.prisalin.app.network.request

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

open class BaseViewModel : ViewModel() {

    val loadingDialogData = MutableLiveData<Boolean?>()

    val toastData = MutableLiveData<TMsg?>()

    /**
     * postValue keeps only the latest pending value, so when several disposables are posted before
     * the main thread runs, observers receive just the last one.
     */
    val disposableData = MutableLiveData<Disposable?>()

    /**
     * Unlike getService, security defaults to true here.
     */
    fun getGatewayService(security: Boolean = true): ApiService = ApiClient.getGatewayService(security)

    fun getService(
        host: String? = null,
        security: Boolean = false
    ): ApiService = ApiClient.getService(host, security)

    fun <T> getService(
        clazz: Class<T>,
        host: String? = null,
        security: Boolean = false
    ): T = ApiClient.getService(clazz, host, security)

    fun showLoadingDialog() {
        loadingDialogData.postValue(true)
    }

    fun hideLoadingDialog() {
        loadingDialogData.postValue(false)
    }

    fun showToast(@StringRes resId: Int) {
        toastData.postValue(TMsg(resId))
    }

    fun showToast(message: String?) {
        // Null, empty or whitespace-only messages are dropped without posting.
        if (!message.isNullOrBlank()) {
            toastData.postValue(TMsg(string = message!!))
        }
    }

    fun addCompositeDisposable(disposable: Disposable) {
        disposableData.postValue(disposable)
    }

    fun addToComposite(disposable: Disposable) {
        disposableData.postValue(disposable)
    }

    fun <T> execute(
        observable: Observable<T>,
        onSuccess: Consumer<T>? = null,
        onError: Consumer<Throwable?>? = null
    ) = disposableData.postValue(request(observable, onSuccess, onError))

    fun <T> execute(
        observable: Observable<BodyVerifyRes<T>?>,
        liveData: MutableLiveData<T>,
        onError: Consumer<Throwable?>? = null
    ) = disposableData.postValue(request(observable, { res ->
        postBodyData(liveData, res)
    }, onError))

    // a response without body data is treated as an error
    private fun <T> postBodyData(liveData: MutableLiveData<T>, res: BodyVerifyRes<T>?) =
        liveData.postValue(res?.body?.data ?: throw Exception())
}
