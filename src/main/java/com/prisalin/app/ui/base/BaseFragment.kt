/*
 * Wires view models' LiveData streams to UI reactions: getViewModel binds toast, disposable and
 * loading-dialog observers, plus a refresh-state observer for refresh view models, all to this
 * fragment's lifecycle. Disposables from view models go into one composite. The loading dialog and
 * a main-looper handler are created only when first needed. onDestroy clears the handler and
 * dialog and disposes the composite. Broadcast receivers registered here are kept in a list so
 * they can all be unregistered together, and both handler messages and broadcasts are forwarded to
 * overridable hooks.
 */
package com.prisalin.app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prisalin.app.R
import com.prisalin.app.common.taskanchor.ThreadUtils
import com.prisalin.app.model.TMsg
import com.prisalin.app.ui.widget.EmptyView
import com.prisalin.app.ui.widget.LoadingDialog
import com.prisalin.app.util.ToastUtil
import com.prisalin.app.viewmodel.BaseRefreshViewModel
import com.prisalin.app.viewmodel.BaseRefreshViewModel.State.*
import com.prisalin.app.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment() {
    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment
     * reachable; a message arriving after the reference is cleared is dropped.
     */
    class KmHandle(activity: BaseFragment) : Handler(Looper.getMainLooper()) {
        internal val mActivity = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mActivity.get()?.handleMessage(msg)
        }
    }
    /**
     * Each registration call creates its own instance, which forwards broadcasts to the fragment's
     * onReceive through a weak reference.
     */
    inner class MyBroadcastReceiver(activity: BaseFragment) : BroadcastReceiver() {
        private val activityRef = WeakReference(activity)
        override fun onReceive(context: Context, intent: Intent) {
            activityRef.get()?.onReceive(context, intent)
        }
    }

    private var handle: KmHandle? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Disposed in onDestroy; with RxJava's CompositeDisposable, anything added after that is
     * disposed at once instead of being kept.
     */
    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    @ColorInt
    fun getColorById(@ColorRes resId: Int): Int {
        // Context.getColor exists only from API 23, so older versions use Resources.getColor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().getColor(resId)
        } else {
            resources.getColor(resId)
        }
    }
    /**
     * Looked up again on every access; null before the view exists or when the layout has no view
     * with that id, which turns the matching refresh-state calls into no-ops.
     */
    protected open val emptyView: EmptyView? get() = view?.findViewById(R.id.emptyView)
    protected open val smartRefresh: SmartRefreshLayout? get() = view?.findViewById(R.id.refreshLayout)
    /**
     * 使用接收器的列表实现类，优点：同时使用多个{@code Broadcast Receiver}
     */
    private val receivers = ArrayList<MyBroadcastReceiver>()
    /**
     * Each observer is created once and shared by every view model obtained through getViewModel.
     */
    private val toastObserve by lazy {
        Observer<TMsg?> { o ->
            run {
                showToast(o)
            }
        }
    }
    private val disposableObserver by lazy {
        Observer<Disposable?> { o ->
            run {
                o?.let { addDisposable(it) }
            }
        }
    }
    private val loadingDialogObserver by lazy {
        Observer<Boolean?> { isShow ->
            run {
                // A null value counts as false, so it hides the dialog.
                handleLoadingState(isShow == true)
            }
        }
    }
    private val refreshStateObserver by lazy {
        Observer<BaseRefreshViewModel.State> { state ->
            run {
                handleRefreshState(state)
            }
        }
    }
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // The provider is scoped to this fragment, so asking for the same class again returns the
        // same instance.
        val viewModel = ViewModelProvider(this)[modelClass]
        if (viewModel is BaseViewModel) {
            viewModel.toastData.observe(this, toastObserve)
            viewModel.disposableData.observe(this, disposableObserver)
            viewModel.loadingDialogData.observe(this, loadingDialogObserver)
            // Nested inside the BaseViewModel check, so the refresh observer is only attached when
            // the model is also a BaseViewModel.
            if (viewModel is BaseRefreshViewModel) {
                viewModel.refreshData.observe(this, refreshStateObserver)
            }
        }
        return viewModel
    }
    fun hideKeyboard(editText: EditText? = null) {
        try {
            // Falls back to the focused view; nothing happens unless it is an EditText, and any
            // exception, such as a failed cast when the fragment has no activity, is swallowed.
            val v = editText ?: activity?.currentFocus
            if (v is EditText) {
                val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        } catch (e: Exception) {
            // ignore e
        }
    }
    /**
     * 显示一个只有个Progress的Loading
     */
    protected fun showLoadingDialog(isCancelable: Boolean = true) {
        // The dialog is built once and reused; later calls only update its cancelable flag before
        // showing it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity(), "")
        }
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.show()
    }
    protected fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
    private fun showToast(msg: TMsg?) {
        ToastUtil.show(activity, msg)
    }
    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
    private fun handleLoadingState(isShow: Boolean) {
        if (isShow) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }
    /**
     * 刷新刷新状态
     */
    private fun handleRefreshState(state: BaseRefreshViewModel.State?) {
        when (state) {
            // Refresh and load-more states go to the refresh layout, while loading, empty and
            // error states go to the empty view; null and any other state do nothing.
            END_REFRESH ->
                smartRefresh?.finishRefresh()
            END_LOAD_MORE ->
                smartRefresh?.finishLoadMore()
            EN_NO_MORE_DATA ->
                smartRefresh?.finishLoadMoreWithNoMoreData()
            RESET_NO_MORE ->
                smartRefresh?.resetNoMoreData()
            EMPTY_DATA ->
                emptyView?.setEmpty()
            LOADING ->
                emptyView?.setLoading()
            ERROR_DATA ->
                emptyView?.setEmpty(false)
            else ->{}
        }
    }
    protected fun getHandle(): Handler {
        if (handle == null) {
            // Off the main thread, runBlocking blocks the caller until the handler has been
            // created on Dispatchers.Main.
            if (ThreadUtils.isMainThread()) {
                handle = KmHandle(this)
            } else {
                // the handler is created on the main thread and waited for
                runBlocking { createHandle() }
            }
        }
        // Both branches above assign the handle before this point.
        return handle!!
    }
    private suspend fun createHandle() {
        withContext(Dispatchers.Main) {
            handle = KmHandle(this@BaseFragment)
        }
    }
    protected open fun handleMessage(msg: Message) {}
    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages and clearing the weak reference stops any callback from
        // reaching the fragment after it is destroyed.
        handle?.removeCallbacksAndMessages(null)
        handle?.mActivity?.clear()
        handle = null
        loadingDialog?.dismiss()
        loadingDialog = null
        compositeDisposable.dispose()
    }
    /**
     * 注册指定的广播接收者
     *
     * @param action 指定的action
     */
    fun registerBroadcastReceiver(action: String) {
        val intentFileter = IntentFilter()
        intentFileter.addAction(action)
        // A new receiver is made per call, so registering the same action twice makes onReceive
        // run twice for each matching broadcast.
        val receiver = MyBroadcastReceiver(this)
        receivers.add(receiver)
        requireActivity().registerReceiver(receiver, intentFileter)
    }
    /**
     * 注册指定的广播接收者
     *
     * @param actions 所有指定的action
     */
    fun registerBroadcastReceiver(actions: Array<String>) {
        val intentFileter = IntentFilter()
        for (action in actions) {
            intentFileter.addAction(action)
        }
        val receiver = MyBroadcastReceiver(this)
        receivers.add(receiver)
        requireActivity().registerReceiver(receiver, intentFileter)
    }
    /**
     * 注销此Fragment上注册的所有广播接收者
     */
    fun unRegisterBroadcastReceiver() {
        // Uses requireActivity, so it must be called while the fragment is still attached.
        for (receiver in receivers) {
            requireActivity().unregisterReceiver(receiver)
        }
        receivers.clear()
    }
    /**
     * 当广播接收者接收到该fragment注册的广播时回调该方法
     *
     * @param context 正常参数
     * @param intent 正常参数
     */
    protected open fun onReceive(context: Context, intent: Intent) {
        //当广播接收者收到反馈时调用该方法
    }
    /**
     * Default no-op hook for subclasses to override.
     */
    open fun refreshData() {}
}
