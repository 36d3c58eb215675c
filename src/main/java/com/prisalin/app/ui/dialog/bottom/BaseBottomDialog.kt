/*
 * Base for dialogs that slide up from the bottom, inflating the ViewBinding named by the
 * subclass's type argument. onCreate applies the bottom style, onCreateView sets up the window and
 * then inflates the binding, and onDestroy drops it. binding is usable only between onCreateView
 * and onDestroy. outCancelable controls both outside-tap and back-key dismissal.
 */
package com.prisalin.app.ui.dialog.bottom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.prisalin.app.R
import java.lang.reflect.ParameterizedType

/**
 * 自定义对话框，从底部弹出
 */
open class BaseBottomDialog<T : ViewBinding>(
    var outCancelable: Boolean = true,
) : DialogFragment() {
    private var _binding: T? = null
    protected val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initDialog()
        return onViewBinding(inflater, container, false)
    }

    private fun initDialog() {
        dialog?.apply {
            setCanceledOnTouchOutside(outCancelable)
            // Returning true consumes the key, so back is swallowed only when outCancelable is
            // false; other keys pass through.
            setOnKeyListener { dialog, keyCode, event ->
                //屏蔽手机返回按钮
                keyCode == KeyEvent.KEYCODE_BACK && !outCancelable
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setBackgroundColor(Color.TRANSPARENT)
                setDimAmount(0.5f)
                // Full width and content height, anchored to the bottom edge with the background
                // half dimmed.
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    protected fun onViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean = false
    ): View {
        // Reads T from the direct superclass's type argument, so a dialog must extend
        // BaseBottomDialog directly with a concrete binding class.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<T>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean), which is why the
        // receiver is null.
        _binding = method.invoke(null, inflater, parent, attachToParent) as T
        return binding.root
    }
}
