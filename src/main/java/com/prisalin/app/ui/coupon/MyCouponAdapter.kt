/*
 * Flattens three sources into one RecyclerView: header views first, then the caller's coupons,
 * then at most one footer. Position ranges are computed from the current sizes of the three lists.
 * Headers and footers are moved at bind time into plain FrameLayout holders, and coupons use
 * ItemHolder, which rebinds itself when its intro is toggled. The coupon list is shared with the
 * caller by reference, so the caller must notify after changing it.
 */
package com.prisalin.app.ui.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ItemMyCouponBinding
import com.prisalin.app.model.CouponBean

/**
 * 我的优惠券列表：头部（广告位）、优惠券、尾部（查看不可用优惠券）
 */
class MyCouponAdapter(private val list: ArrayList<CouponBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_FOOTER = 3
    }

    /**
     * These hold ready-made views rather than data; each is shown by reparenting it into a
     * holder's frame.
     */
    private val headers = arrayListOf<View>()

    private val footers = arrayListOf<View>()

    fun addHeaderView(view: View) {
        // Adding the same view twice is ignored.
        if (headers.contains(view)) return
        (view.parent as? ViewGroup)?.removeView(view)
        headers.add(view)
        notifyDataSetChanged()
    }

    fun removeAllHeaderView() {
        headers.clear()
        notifyDataSetChanged()
    }

    // 只保留一个尾部，列表刷新时替换
    fun addFooterView(view: View) {
        // Unlike addHeaderView this does not notify, so the new footer appears only after the
        // caller's next notify.
        footers.clear()
        footers.add(view)
    }

    override fun getItemCount(): Int = headers.size + list.size + footers.size

    /**
     * For example, 1 header and 3 coupons give position 0 header, 1–3 items, and 4 footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headers.size -> TYPE_HEADER
        position < headers.size + list.size -> TYPE_ITEM
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            return ItemHolder(ItemMyCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        // Headers and footers share this empty container, filled in onBindViewHolder.
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Header positions come first, so the coupon index is the position minus the header
            // count.
            holder.bind(list[position - headers.size])
            return
        }
        val view = if (position < headers.size) headers[position]
        else footers[position - headers.size - list.size]
        val frame = holder.itemView as FrameLayout
        // A recycled frame may still hold an earlier view, and a view can have only one parent, so
        // both frame and old parent are emptied before addView.
        frame.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        frame.addView(view)
    }

    class ItemHolder(private val binding: ItemMyCouponBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: CouponBean) {
            binding.nameText.text = bean.couponName
            if (bean.couponType == "DISCOUNT") {
                // 折扣券按十分制显示，如 0.9 显示 9 折
                binding.amountText.text = (bean.discountRate * 10).toBigDecimal().stripTrailingZeros().toPlainString()
                binding.yuanText.visibility = View.GONE
                binding.zheText.visibility = View.VISIBLE
            } else {
                // stripTrailingZeros drops needless decimals, for example 10.0 shows "10" and
                // 12.50 shows "12.5".
                binding.amountText.text = bean.originCouponAmount.toBigDecimal().stripTrailingZeros().toPlainString()
                binding.yuanText.visibility = View.VISIBLE
                binding.zheText.visibility = View.GONE
            }
            // Zero means no minimum; otherwise the Double is formatted as is, so 100.0 shows
            // "满100.0可用".
            binding.useLimitText.text = if (bean.miniOrderAmount == 0.0) "无门槛"
            else String.format("满%s可用", bean.miniOrderAmount)
            binding.effectiveDateText.text = String.format("有效期至%s", bean.useEndTime)
            // The summary is preferred, with the description as fallback.
            binding.introText.text = bean.availableSummary ?: bean.couponDescription
            binding.ruleText.text = bean.useRule.joinToString("\n") { it.desc }
            binding.tipsText.text = bean.couponDescription
            // introFull lives on the bean, so the expanded state survives view recycling.
            binding.tipsGroup.visibility = if (bean.introFull) View.VISIBLE else View.GONE
            binding.introShowButton.rotation = if (bean.introFull) 180F else 0F
            binding.introShowButton.setOnClickListener {
                // Flips the flag and rebinds only this holder to redraw the tips and the arrow.
                bean.introFull = !bean.introFull
                bind(bean)
            }
            binding.useButton.setOnClickListener {
                ActivityStartManger.goToSendExpressActivity(it.context)
            }
        }
    }
}
