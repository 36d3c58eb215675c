/*
 * Adapter base over a caller-supplied ArrayList that inflates each row's ViewBinding by reflection
 * from the subclass's second type argument. It also keeps an optional EmptyView in step with the
 * list. Subclasses bind rows through ViewHolder.viewBinding. They must change list and then call a
 * notify method, because the empty view updates only from those notifications.
 */
package com.prisalin.app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prisalin.app.ui.widget.EmptyView
import java.lang.reflect.ParameterizedType

/**
 * 单一布局的列表适配器：数据为 list，行布局的 binding 类型取自子类的第二个泛型参数；
 * 设置了 emptyView 时，数据为空显示它，否则隐藏
 */
abstract class BaseRecycleAdapter<T, VB : ViewBinding>(val list: ArrayList<T>) :
    RecyclerView.Adapter<BaseRecycleAdapter.ViewHolder<VB>>() {

    /**
     * Setting it applies the visibility at once, so it can be attached before or after data
     * arrives.
     */
    var emptyView: EmptyView? = null
        set(value) {
            field = value
            updateEmptyView()
        }

    init {
        // Registered on itself so notifyDataSetChanged and the insert and remove calls refresh the
        // empty view; change and move notifications do not, since they cannot change whether the
        // list is empty.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateEmptyView()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
        })
    }

    private fun updateEmptyView() {
        emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Returns the same list object, not a copy, so edits through it still need a notify call.
     */
    fun dataList(): ArrayList<T> = list

    override fun getItemCount(): Int = list.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Index 1 is the binding type and index 0 is the item type T; the reflection lookup runs
        // for every holder created.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val method = (type as Class<VB>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Inflated unattached; RecyclerView adds the row view itself.
        return ViewHolder(method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    class ViewHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)
}
