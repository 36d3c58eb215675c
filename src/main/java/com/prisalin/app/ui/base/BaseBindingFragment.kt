/*
 * Fragment base that inflates its ViewBinding by reflection from the subclass's type argument in
 * onCreateView and drops it in onDestroyView. The fragment therefore holds no views between those
 * calls. binding throws outside that span, while getBinding returns null, so late callbacks can
 * check first.
 */
package com.prisalin.app.ui.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 使用 ViewBinding 的 Fragment，binding 类型取自子类的泛型参数
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {
    private var _binding: VB? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that span throws.
     */
    protected val binding: VB
        /**
         * The JVM name keeps this getter from clashing with getBinding below.
         */
        @JvmName("requireBinding") get() = _binding!!

    protected val handle: Handler
        /**
         * Delegates to BaseFragment's getHandle; the JVM name avoids a clash with that method.
         */
        @JvmName("requireHandle") get() = getHandle()

    fun getBinding(): VB? = _binding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires the concrete subclass to extend BaseBindingFragment directly with a concrete
        // binding type.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Finds the static three-argument inflate(LayoutInflater, ViewGroup, boolean) of the
        // binding class.
        val method = (type as Class<VB>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // false leaves the root unattached, so the container is used only for layout parameters
        // and the fragment manager adds the view.
        _binding = method.invoke(null, inflater, container, false) as VB
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the subclass can still use the binding in its own onDestroyView
        // before calling super.
        _binding = null
    }
}
