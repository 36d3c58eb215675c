/*
 * Shows a single AddressBookFragment in selection mode for the sender list (type 0) or the
 * receiver list (any other type), reusing the address book layout with the tab bar hidden. The
 * search box filters that one page, and the left button opens the new-address editor. The confirm
 * button appears only when a selectedList extra was passed, and it asks the page to finish a
 * multi-select. Any activity result refreshes the page, so a newly created address appears.
 */
package com.prisalin.app.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prisalin.app.R
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityAddressBookBinding
import com.prisalin.app.model.AddressBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.addTextWatcher

/**
 * 从地址簿选地址：type 0 寄件人、1 收件人；带 selectedList 时为多选。
 * 选中后以结果码 22 返回 extra_address_info（多选为 extra_address_infos）和 extra_address_type_flag
 */
class AddressBookSelectActivity : BaseBindingActivity<ActivityAddressBookBinding>() {

    private lateinit var fragment: AddressBookFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, the sender list.
        val type = intent.getIntExtra("type", 0)
        @Suppress("DEPRECATION")
        val selectedList = intent.getParcelableArrayListExtra<AddressBean>("selectedList")
        // After recreation the pager has already restored its only page under the tag "f0", so
        // that instance is reused rather than building a second one; the incoming list is handed
        // on under the key "selectList".
        fragment = supportFragmentManager.findFragmentByTag("f0") as? AddressBookFragment ?: AddressBookFragment().apply {
            arguments = bundleOf(
                "type" to if (type == 0) "S" else "R",
                "isSelect" to true,
                "selectList" to selectedList
            )
        }
        binding.titleBar.title = getString(if (type == 0) R.string.lbl_sender else R.string.lbl_receiver)
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = fragment
        }
        binding.searchInput.addTextWatcher(afterTextChanged = { fragment.search(it?.toString()) })
        binding.leftBtn.text = "新建地址"
        binding.leftBtn.setOnClickListener {
            // The editor gets 0 for sender and 1 for receiver, the same values AddressBookActivity
            // passes as its pager position.
            ActivityStartManger.goToUpdateAddressBookActivity(
                this, if (type == 0) 0 else 1, null, AddressBookSelectActivity::class.java.simpleName
            )
        }
        binding.rightBtn.text = getString(R.string.bt_confirm)
        // A null selectedList means single selection, so there is nothing to confirm and the
        // button is hidden.
        binding.rightBtn.visibility = if (selectedList != null) View.VISIBLE else View.GONE
        binding.rightBtn.setOnClickListener { fragment.multiSelectSure() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Skips the refresh when the page is not attached.
        if (fragment.isAdded) fragment.refreshData()
    }
}
