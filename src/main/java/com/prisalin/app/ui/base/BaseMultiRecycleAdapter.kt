/*
 * Adapter whose subclasses create a view binding for each view type; the item count follows the
 * backing list, so that list must stay in sync with change notifications.
 */
package com.prisalin.app.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 支持viewtype的基类
 */
abstract class BaseMultiRecycleAdapter<T>(private val items: ArrayList<T>) : RecyclerView.Adapter<BaseMultiRecycleAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(getViewBinding(parent, viewType))
    }
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
    /**
     * Keeps the binding created in onCreateViewHolder; its root becomes the item view.
     */
    class ViewHolder(private val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun getViewBinding(): ViewBinding {
            return viewBinding
        }
    }
}
