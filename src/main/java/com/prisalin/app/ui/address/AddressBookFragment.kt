/*
 * Shows one type of address book entries through AddressBookViewModel and its adapter, and acts on
 * row taps forwarded from the adapter. A tap can set the default address, delete after
 * confirmation, open the edit screen, or, in select mode, return the chosen address to the calling
 * activity with result code 22. onViewCreated reads the arguments type, fromType, isSelect and
 * selectList, and it must run before onClick or multiSelectSure read the lateinit type. Search
 * text is debounced through a handler message before the list is reloaded from page 1.
 */
package com.prisalin.app.ui.address

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalin.app.R
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog
import com.prisalin.app.databinding.FragmentAddressBookBinding
import com.prisalin.app.function.send.bean.AddressInfo
import com.prisalin.app.model.AddressBean
import com.prisalin.app.ui.base.BaseBindingFragment
import com.prisalin.app.view.decoration.ItemDecorationDivider
import com.prisalin.app.viewmodel.address.AddressBookViewModel

class AddressBookFragment : BaseBindingFragment<FragmentAddressBookBinding>() {

    companion object {
        /**
         * The handler message code used to debounce searches.
         */
        const val WHAT_SEARCH = 0
    }

    private val viewModel by lazy { getViewModel(AddressBookViewModel::class.java) }

    /**
     * Set in onViewCreated, falling back to "S" when the argument is absent.
     */
    private lateinit var type: String

    /**
     * When true, tapping a row returns that address instead of opening the editor.
     */
    var isSelect = false

    /**
     * When non-empty, it decides the returned type flag in place of type.
     */
    var fromType: String = ""

    // 删除选中
    fun deleteSelected() {
        // Confirming runs the view model's batch delete.
        YdAlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.sure_delete_address))
            .setPositiveButton(R.string.bt_confirm) { alertDialog, which ->
                    viewModel.deleteAddressPatch()
            }.setNegativeButton(R.string.bt_cancel, null)
            .create().show()
    }

    /**
     * Branches on view id; each branch reads the AddressBean the adapter stored under
     * R.id.item_model. Check buttons store a String there but have their own handler, so they are
     * not handled here.
     */
    private fun onClick(view: View?) {

        when (view?.id) {
            R.id.defaultSwitchIv, R.id.defaultSwitchTv -> {
                // 设置默认地址
                val bean = view.getTag(R.id.item_model) as AddressBean
                viewModel.setDefaultAddress(bean.addressId)
            }
            R.id.deleteBtn -> {
                //删除
                val bean = view.getTag(R.id.item_model) as AddressBean
                YdAlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.sure_delete_address))
                    .setPositiveButton(R.string.bt_confirm) { alertDialog, which ->
                        viewModel.deleteAddress(bean.addressId)
                    }.setNegativeButton(R.string.bt_cancel, null)
                    .create().show()
            }
            R.id.editBtn -> {
                // 编辑
                val bean = view.getTag(R.id.item_model) as AddressBean
                // Type "S" or "0" opens the editor with mode 2, and any other type with mode 3.
                // The hosting activity's simple class name is passed along.
                if (bean.type == "S" || bean.type == "0"){
                    // 说明是寄件地址
                    ActivityStartManger.goToUpdateAddressBookActivity(
                        requireActivity(),
                        2,
                        AddressInfo.convertBeanToInfo(bean),
                        "${requireActivity()::class.java.simpleName}"
                    )
                }else{
                    // 说明是收件地址
                    ActivityStartManger.goToUpdateAddressBookActivity(
                        requireActivity(),
                        3,
                        AddressInfo.convertBeanToInfo(bean),
                        "${requireActivity()::class.java.simpleName}"
                    )
                }
            }
            R.id.addressContainer ->{
                val bean = view.getTag(R.id.item_model) as AddressBean
                if (!isSelect){
                    // 不是选择
                    if (bean.type == "S" || bean.type == "0"){
                        // 说明是寄件地址
                        ActivityStartManger.goToUpdateAddressBookActivity(
                            requireActivity(),
                            2,
                            AddressInfo.convertBeanToInfo(bean),
                            "${requireActivity()::class.java.simpleName}"
                        )
                    }else{
                        // 说明是收件地址
                        ActivityStartManger.goToUpdateAddressBookActivity(
                            requireActivity(),
                            3,
                            AddressInfo.convertBeanToInfo(bean),
                            "${requireActivity()::class.java.simpleName}"
                        )
                    }
                }else{
                    // 选择并返回
                    val intent = Intent()
                    intent.putExtra("extra_address_info", AddressInfo.convertBeanToInfo(bean))
                    // For example, fromType "S" gives 0 and fromType "R" gives 1; with an empty
                    // fromType, a type of "S" gives 0.
                    val typeFlag = if (fromType.isNotEmpty()){
                        // 由其他界面携带过来的类型
                        if (fromType == "S") 0 else 1
                    }else{
                        // 使用当前页面的类型
                        if (type == "S") 0 else 1
                    }

                    intent.putExtra("extra_address_type_flag", typeFlag)
                    // The caller receives result code 22, and the hosting activity closes.
                    requireActivity().setResult(22, intent)
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Runs once the delayed search message arrives. A non-String obj becomes a null key, and the
     * list reloads from page 1.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_SEARCH -> {
                val searchKey = msg.obj as? String
                viewModel.curSearchKey = searchKey
                viewModel.getAddressList(1)
            }
        }
    }

    fun multiSelectSure() {
        // Copies the selected beans into a new list. Unlike single select, the flag here comes
        // from type alone.
        ArrayList(viewModel.adapter.selectIds.values).also {
            val intent = Intent()
            intent.putParcelableArrayListExtra("extra_address_infos", it)
            intent.putExtra(
                "extra_address_type_flag",
                if (type == "S") 0 else 1
            )
            requireActivity().setResult(22, intent)
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to type "S", an empty fromType and isSelect false.
        type = arguments?.getString("type") ?: "S"
        fromType = arguments?.getString("fromType") ?: ""
        isSelect = arguments?.getBoolean("isSelect") ?: false
        val selectList = arguments?.getParcelableArrayList<AddressBean>("selectList")
        viewModel.type = type
        // The listener is attached before the first load, so the first rows bind with it.
        viewModel.adapter.setOnClickListener { onClick(it) }
        getBinding()!!.apply {
            emptyView.setEmpty()
            viewModel.adapter.emptyView = emptyView
            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(
                ItemDecorationDivider(
                    0f,
                    0f,
                    0f,
                    12f
                )
            )
            recyclerView.adapter = viewModel.adapter
            // Pull-to-refresh reloads page 1, while load-more lets the view model pick the next
            // page.
            refreshLayout.setOnRefreshListener { viewModel.getAddressList(1) }
            refreshLayout.setOnLoadMoreListener { viewModel.getAddressList() }
            viewModel.getAddressList(1)
            viewModel.defaultLiveData.observe(viewLifecycleOwner, ::setDefaultObserver)
            // setSelectState(true) clears selectIds, so it must run before the preselected beans
            // are added; added in the other order, they would be wiped. The map is filled without
            // a notify call, so check marks show on each row's next bind.
            if (selectList != null) {
                setSelectState(true)
                for (bean in selectList) {
                    viewModel.adapter.selectIds[bean.addressId] = bean
                }
            }
        }
    }

    override fun refreshData() {
        super.refreshData()
        viewModel.getAddressList(1)
    }

    /**
     * Drops any pending search before queuing this one 50 ms later, so calls made in quick
     * succession collapse: "a" then "ab" within 50 ms searches only "ab".
     */
    fun search(keyword: String?) {
        val msg = Message.obtain()
        msg.what = WHAT_SEARCH
        msg.obj = keyword
        handle.removeMessages(WHAT_SEARCH)
        handle.sendMessageDelayed(msg, 50)
    }

    /**
     * The result value is ignored; every emission scrolls the list back to the top.
     */
    fun setDefaultObserver(result: Boolean) {
        getBinding()!!.recyclerView.scrollToPosition(0)
    }

    fun setSelectState(selected: Boolean) {
        viewModel.adapter.setSelectStatus(selected)
    }


}
