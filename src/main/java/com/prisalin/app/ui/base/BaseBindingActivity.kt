/*
 * Base activity that inflates its ViewBinding by reflection from the subclass's type argument and
 * sets it as content in onCreate, so subclasses can use binding right after super.onCreate.
 * getViewModel ties a BaseViewModel's toast, loading and disposable LiveData to this activity. As
 * a result, the view model's subscriptions are cleared when the activity is destroyed. A single
 * LoadingDialog is created on demand and reused.
 */
package com.prisalin.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.prisalin.app.model.TMsg
import com.prisalin.app.ui.widget.LoadingDialog
import com.prisalin.app.util.ToastUtil
import com.prisalin.app.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * 使用 ViewBinding 的 Activity，binding 类型取自子类的泛型参数；
 * ViewModel 的提示、加载框和请求订阅由这里接管，页面销毁时取消订阅
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before super.onCreate has run throws.
     */
    protected lateinit var binding: VB

    private var loadingDialog: LoadingDialog? = null

    /**
     * Created on first use; onDestroy clears it, which also creates it if nothing was ever added.
     */
    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    private val toastObserver = Observer<TMsg?> { ToastUtil.show(this, it) }

    /**
     * Null values are ignored; each disposable the view model posts is collected so onDestroy can
     * cancel it.
     */
    private val disposableObserver = Observer<Disposable?> { it?.let { d -> compositeDisposable.add(d) } }

    /**
     * Only true shows the dialog; false and null both hide it.
     */
    private val loadingObserver = Observer<Boolean?> { if (it == true) showLoadingDialog() else hideLoadingDialog() }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the concrete subclass to extend BaseBindingActivity directly with a concrete
        // binding type.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Looks up the static inflate(LayoutInflater) of the binding class, which is why invoke
        // gets a null receiver.
        val method = (type as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }

    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val viewModel = ViewModelProvider(this)[modelClass]
        if (viewModel is BaseViewModel) {
            // Observers are bound to this activity's lifecycle, so they stop on destroy without
            // being removed by hand.
            viewModel.toastData.observe(this, toastObserver)
            viewModel.disposableData.observe(this, disposableObserver)
            viewModel.loadingDialogData.observe(this, loadingObserver)
        }
        return viewModel
    }

    protected fun showLoadingDialog() {
        if (loadingDialog == null) {
            // Created once with an empty message and reused for later shows.
            loadingDialog = LoadingDialog(this, "")
        }
        loadingDialog?.show()
    }

    protected fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed so it is not left showing after the activity is gone; clear
        // cancels every collected subscription.
        loadingDialog?.dismiss()
        compositeDisposable.clear()
        super.onDestroy()
    }
}
