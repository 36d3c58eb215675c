/*
 * Coupon picker whose list comes from the couponList extra or, when that is absent, from a query
 * by orderId. Either way it goes through showList, which resets the usable list and preselects the
 * coupon matching selectedCode. Only usable coupons (group 0) can be tapped, and tapping the
 * selected one clears it. OK always returns RESULT_OK with the current selection, which may be
 * null.
 */
package com.prisalin.app.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.SimpleExpandableListAdapter
import com.prisalin.app.databinding.ActivityCouponSelectBinding
import com.prisalin.app.model.CouponBean
import com.prisalin.app.model.CouponListBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.formatStr
import com.prisalin.app.viewmodel.send.CouponSelectViewModel

/**
 * 选优惠券：列表由调用方带来（couponList），或按订单号（orderId）查询；
 * 确定返回所选的 coupon，不选则不带
 */
class CouponSelectActivity : BaseBindingActivity<ActivityCouponSelectBinding>() {

    private val viewModel by lazy { getViewModel(CouponSelectViewModel::class.java) }

    /**
     * Indexed like group 0's children, so a child position maps straight to a coupon.
     */
    private var usable: List<CouponBean> = emptyList()

    private var selected: CouponBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val list = intent.getParcelableExtra<CouponListBean>("couponList")
        val selectedCode = intent.getStringExtra("selectedCode")
        // Registered on both paths, but it only fires when the view model delivers a list.
        viewModel.couponListLiveData.observe(this) { showList(it, selectedCode) }
        if (list != null) {
            showList(list, selectedCode)
        } else {
            viewModel.getCouponList(intent.getStringExtra("orderId").orEmpty())
        }
        // Taps in the unusable group are ignored; returning true consumes every child click.
        binding.couponListView.setOnChildClickListener { _, _, group, child, _ ->
            if (group == 0) {
                val coupon = usable[child]
                // Coupons are compared by code, so tapping the current choice again deselects it.
                selected = if (selected?.couponCode == coupon.couponCode) null else coupon
                showSelected()
            }
            true
        }
        binding.couponSelectBtn.setOnClickListener {
            // With nothing selected the extra is null, so "不使用优惠券" reaches the caller as a null
            // coupon.
            setResult(Activity.RESULT_OK, Intent().putExtra("coupon", selected))
            finish()
        }
    }

    private fun showList(list: CouponListBean, selectedCode: String?) {
        usable = list.items
        // Each new list re-derives the selection from the caller's code, discarding any earlier
        // tap; no match leaves nothing selected.
        selected = usable.firstOrNull { it.couponCode == selectedCode }
        binding.tipsTv.text = "${usable.size}张可用"
        binding.couponListView.showCouponGroups(usable, list.unavailableCouponList)
        showSelected()
    }

    private fun showSelected() {
        // For example, with a discountAmount of 5 this shows the name followed by "-¥" and the
        // formatStr result.
        binding.couponAmountTv.text = selected?.let { "${it.couponName} -¥${it.discountAmount.formatStr()}" } ?: "不使用优惠券"
    }
}

/** the usable and the unusable coupons as two groups, the usable one open */
fun ExpandableListView.showCouponGroups(usable: List<CouponBean>, unusable: List<CouponBean>) {
    // Both groups use the key "name", which the adapter maps to text1.
    val groups = listOf(
        mapOf("name" to "可用优惠券(${usable.size})"),
        mapOf("name" to "不可用优惠券(${unusable.size})")
    )
    // Each child shows the coupon name and its description on two lines.
    val children = listOf(usable, unusable).map { coupons ->
        coupons.map { mapOf("name" to it.couponName, "desc" to it.couponDescription) }
    }
    setAdapter(
        SimpleExpandableListAdapter(
            context,
            groups, android.R.layout.simple_expandable_list_item_1, arrayOf("name"), intArrayOf(android.R.id.text1),
            children, android.R.layout.simple_list_item_2, arrayOf("name", "desc"),
            intArrayOf(android.R.id.text1, android.R.id.text2)
        )
    )
    // Only the usable group starts expanded.
    expandGroup(0)
}
