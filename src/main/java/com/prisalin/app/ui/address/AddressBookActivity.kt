/*
 * Hosts two AddressBookFragment pages, sender "S" at position 0 and receiver "R" at position 1, in
 * a ViewPager2 with tabs. The shared search box and the two bottom buttons act on whichever page
 * is current. Each page gets the opening page's from value, so a non-empty from puts both pages in
 * selection mode. A deleteMode flag switches the buttons between batch delete and creating an
 * address, and is pushed to every attached page.
 */
package com.prisalin.app.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.prisalin.app.R
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityAddressBookBinding
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.addTextWatcher

/**
 * 地址簿：寄件人、收件人两页，可搜索、新建、批量删除
 */
class AddressBookActivity : BaseBindingActivity<ActivityAddressBookBinding>() {

    /**
     * from is stored as the "from" extra; a value of "R" also makes the screen open on the
     * receiver tab.
     */
    companion object {
        /**
         * @param from 打开地址簿的页面
         */
        fun createIntent(context: Context, from: String): Intent =
            Intent(context, AddressBookActivity::class.java).putExtra("from", from)
    }

    // 由其他页打开（from 为 S 或 R）时为选择模式：点选的地址以结果码 22 返回给该页
    private val from by lazy { intent.getStringExtra("from").orEmpty() }

    /**
     * The array index is the pager position and the tab index, so position 0 must stay the sender
     * page to match the tab titles and the "f0" and "f1" tags.
     */
    private val fragments by lazy {
        arrayOf(
            page(0, "S"),
            page(1, "R")
        )
    }

    /**
     * isSelect is true for any non-empty from, not only for S or R; fromType passes the raw value
     * on.
     */
    private fun pageArguments(type: String) =
        bundleOf("type" to type, "isSelect" to from.isNotEmpty(), "fromType" to from)

    // 重建时沿用 FragmentStateAdapter 已恢复的页（标签为 "f" + 位置）
    private fun page(position: Int, type: String): AddressBookFragment =
        supportFragmentManager.findFragmentByTag("f$position") as? AddressBookFragment
            ?: AddressBookFragment().apply { arguments = pageArguments(type) }

    // 批量删除模式
    private var deleteMode = false

    /**
     * Search text and button presses go only to the page under the current pager position.
     */
    private val current: AddressBookFragment get() = fragments[binding.viewPager.currentItem]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createFragment hands back the prebuilt instances instead of new ones, so the references
        // in fragments are the ones the pager shows.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.lbl_sender else R.string.lbl_receiver)
        }.attach()
        if (from == "R") binding.viewPager.setCurrentItem(1, false)
        // Each text change searches only the current page; switching tabs does not rerun the
        // search on the other page.
        binding.searchInput.addTextWatcher(afterTextChanged = { current.search(it?.toString()) })
        binding.leftBtn.setOnClickListener { setDeleteMode(!deleteMode) }
        binding.rightBtn.setOnClickListener {
            if (deleteMode) {
                // When not in delete mode, the editor gets no existing address and the current
                // position as the address type.
                current.deleteSelected()
            } else {
                // 新建寄件人地址为 0，收件人地址为 1
                ActivityStartManger.goToUpdateAddressBookActivity(
                    this, binding.viewPager.currentItem, null, AddressBookActivity::class.java.simpleName
                )
            }
        }
        // Sets the starting button labels; pages not yet added are skipped by setDeleteMode.
        setDeleteMode(false)
    }

    private fun setDeleteMode(mode: Boolean) {
        deleteMode = mode
        binding.leftBtn.text = if (mode) "取消" else "批量删除"
        binding.rightBtn.text = if (mode) "删除" else "新建地址"
        fragments.filter { it.isAdded }.forEach { it.setSelectState(mode) }
    }

    /**
     * Refreshes after any returning activity, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 新建或编辑地址返回后刷新列表
        fragments.filter { it.isAdded }.forEach { it.refreshData() }
    }
}
