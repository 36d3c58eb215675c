/*
 * DialogFragment base that removes the dialog's title bar and makes its window background
 * transparent, so only the layout's own drawing shows. It then inflates the subclass's ViewBinding
 * by reflection, the same way the fragment base does. The binding exists only from onCreateView to
 * onDestroyView.
 */
package com.prisalin.app.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 居中显示的对话框，binding 类型取自子类的泛型参数
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that span throws.
     */
    protected val binding: VB get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is shown embedded rather than as a dialog, and then the
        // window steps are skipped.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The concrete dialog must extend BaseDialog directly with a concrete binding type, or
        // this cast fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<VB>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // false leaves the root unattached to container.
        _binding = method.invoke(null, inflater, container, false) as VB
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
