/*
 * Shows the user's coupons in a two-page pager, one MyCouponFragment per sort order, with custom
 * tab labels whose indicator flag follows the current page. The built-in tab layout is hidden. The
 * bottom bar is cut down to a single button that opens the unusable-coupon screen.
 */
package com.prisalin.app.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityMyCouponBinding
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.registerOnPageChangeCallback

/**
 * 我的优惠券：按最新领取、按即将过期两种排序各一页
 */
class MyCouponActivity : BaseBindingActivity<ActivityMyCouponBinding>() {

    // 两页的排序方式，原样传给 coupon.queryCouponsForUser 的 orderByType
    private val orderByTypes = arrayOf("NEW", "EXPIRE")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tabLayout.visibility = View.GONE
        // The page index equals the array index, so page 0 gets "NEW" and page 1 gets "EXPIRE"
        // under the "orderByType" argument.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = orderByTypes.size
            override fun createFragment(position: Int): Fragment =
                MyCouponFragment().apply { arguments = bundleOf("orderByType" to orderByTypes[position]) }
        }
        binding.newTab.text = "最新"
        // Taps only change currentItem; the page callback then moves the flags, so taps and swipes
        // show the same indicator.
        binding.newTab.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.expireTab.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.viewPager.registerOnPageChangeCallback(onPageSelected = { position ->
            binding.newTabFlag.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            binding.expireTabFlag.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        })
        // 底部只有一个入口：查看不可用的优惠券
        binding.bar1Button.text = "不可用优惠券"
        binding.bar1Button.setOnClickListener { ActivityStartManger.gotoUnusableCouponActivity(this) }
        // Hides the unused buttons and their dividers so only the first entry remains.
        arrayOf(binding.bar2Button, binding.bar3Button, binding.bar4Button,
            binding.bar2Divider, binding.bar3Divider, binding.bar4Divider).forEach { it.visibility = View.GONE }
    }
}
