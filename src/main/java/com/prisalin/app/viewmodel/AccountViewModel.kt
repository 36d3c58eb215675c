/*
 * Attempts an automatic login for the most recently recorded user and reports the outcome through
 * autoLoginLiveData. autoLogin posts false at once when the public auto-login flag is off or no
 * user has been recorded. Otherwise it stores that user as the current one, calls
 * NewSpUtil.getTDESkey, and then initialises the crypto library with the user's token and public
 * key. Observers receive the Boolean returned by that initialisation, or nothing at all when it
 * throws.
 */
package com.prisalin.app.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.CryptoUtil
import com.prisalin.app.common.utils.ListUtils
import com.prisalin.app.common.utils.LogUtils
import com.prisalin.app.common.utils.PackageUtils
import com.prisalin.app.util.TAG
import com.prisalin.dp.newydedcrption.Utils.NewSpUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountViewModel : BaseViewModel() {
    val autoLoginLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun autoLogin(context: Context) {
        val isAutoLogin = SPManager.getPublicSP()
            .getBoolean("public_auto_login", false)
        // A missing preference reads as false, so auto login stays off until the flag has been
        // written as true.
        if (!isAutoLogin) {
            autoLoginLiveData.postValue(false)
            return
        }
        val userList = SPManager.getInstance().recordedUserList
        if (ListUtils.isEmpty(userList)) {
            autoLoginLiveData.postValue(false)
            return
        }
        // the most recently recorded user is logged in again
        val user = userList[userList.size - 1]
        // The user is saved before initialisation starts, so it stays saved even when the library
        // returns false or throws.
        SPManager.getInstance().saveUser(user)
        LogUtils.i(TAG, user.toString())
        NewSpUtil.getTDESkey(context, Config.getConfig("config_wutong_appid"))
        // Library initialisation runs on the io scheduler and its result is posted as the auto
        // login outcome. A failure is logged and no value is posted for it.
        Observable.create(ObservableOnSubscribe<Boolean> { emitter: ObservableEmitter<Boolean> ->
            val config_wt_url_ip = Config.getConfig("plat_form_ip")
            val config_wt_url_port = Config.getConfig("plat_form_port")
            val result = CryptoUtil.initEncyptLib(
                context,
                config_wt_url_ip,
                config_wt_url_port.toInt(),
                Config.getConfig("config_wutong_appid"),
                Config.getConfig("config_environment"),
                user!!.token,
                user.publicKey,
                PackageUtils.getVersionName()
            )
            emitter.onNext(result)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: Boolean ->
                autoLoginLiveData.postValue(result)
            }, { throwable: Throwable ->
                LogUtils.i(TAG, throwable.toString())
            })
    }

}
