/*
 * Loads, searches and edits a paged address book through encrypted requests to one configured
 * service, keeping the fetched rows in a list that the adapter shows. getAddressList is the entry
 * point: when curSearchKey is non-blank it hands off to searchAddress, and otherwise it lists by
 * type. Both methods track currentPage, so a call without a page number fetches the next page,
 * while page 1 clears the list first. Setting a default reloads from page 1, but deletions only
 * update the adapter.
 */
package com.prisalin.app.viewmodel.address

import androidx.lifecycle.MutableLiveData
import com.prisalin.app.R
import com.prisalin.app.common.config.Config
import com.prisalin.app.model.AddressBean
import com.prisalin.app.model.VerifyData
import com.prisalin.app.model.VerifyReq
import com.prisalin.app.ui.address.AddressBookAdapter
import com.prisalin.app.util.errMsg
import com.prisalin.app.viewmodel.BaseRefreshViewModel

/**
 *    desc   : 地址簿
 */
class AddressBookViewModel : BaseRefreshViewModel() {

    // 首页加载完成通知
    val defaultLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Set this before the adapter is first read, because the lazy adapter reads type == "S" only
     * once; type is also sent as rsType for plain listing.
     */
    var type: String = "S" // 地址簿类型

    /**
     * The adapter shares addressList, so list changes followed by notifyDataSetChanged appear
     * without passing new data.
     */
    val adapter by lazy { AddressBookAdapter(addressList, type == "S") }

    // 地址簿列表
    private val addressList: ArrayList<AddressBean> = ArrayList()

    // 已经进行索引
    private var indexed: Boolean = false

    // 当前查询关键字
    var curSearchKey: String? = null

    // 当前页码
    private var currentPage = 1

    /**
     * 按照条件索引检索
     * */
    fun indexSearchAddress() {
        // After one success the index request is never sent again; a failure leaves indexed false,
        // so a later call retries.
        if (indexed) return
        val params = VerifyData.Builder().buildEncrypt()
        val body = VerifyReq("ydmbaddress.ydaddress.quickSearchIndex", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).quickSearchIndex(body), {
            // 索引成功
            indexed = true
        }, {
            // 索引失败 --忽略
        })
    }

    /**
     * 搜索地址簿
     * @param condition 地址搜索条件
     * @param currentPage 当前页码
     * */
    fun searchAddress(condition: String?, currentPage: Int = this.currentPage + 1) {
        // The default page is one past the last loaded page: after page 2 loads, the next call
        // asks for page 3. Page size is fixed at 10.
        val params = VerifyData.Builder().addParam("currentPage", currentPage).addParam("pageSize", 10)
                .addParam("condition", condition).buildEncrypt()
        val body = VerifyReq("ydmbaddress.ydaddress.quickSearchHit", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).getAddressBook(body), {
            // 关键字已变化的结果丢弃
            if (curSearchKey != condition) return@execute
            // A response without data changes nothing, so currentPage stays put and the same page
            // is requested next time.
            val page = it.body.data ?: return@execute
            this.currentPage = currentPage
            if (currentPage == 1) {
                addressList.clear()
                endRefresh()
            }
            // The second flag is true once the server reports its last page, e.g. currentPage 3
            // with pageCount 3.
            endRefresh(currentPage == 1, page.currentPage == page.pageCount)
            addressList.addAll(page.list)
            adapter.notifyDataSetChanged()
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 获取地址簿列表
     * @param currentPage 当前页码
     * */
    fun getAddressList(currentPage: Int = this.currentPage + 1) {
        // 有查询关键字按照查询关键字查询
        if (!curSearchKey.isNullOrBlank()) {
            // The page number is passed through, so paging continues inside the search results.
            searchAddress(curSearchKey, currentPage)
            return
        }
        val params = VerifyData.Builder().addParam("currentPage", currentPage)
                .addParam("pageSize", 10).addParam("rsType", type).buildEncrypt()
        val body = VerifyReq("ydmbaddress.ydaddress.qryAddrList", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).getAddressBook(body), {
            val page = it.body.data ?: return@execute
            this.currentPage = currentPage
            if (currentPage == 1) {
                addressList.clear()
                endRefresh()
                // Only plain page-1 loads post to defaultLiveData; search results never do.
                defaultLiveData.postValue(true)
            }
            endRefresh(currentPage == 1, page.currentPage == page.pageCount)
            addressList.addAll(page.list)
            adapter.notifyDataSetChanged()
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 设置默认地址簿
     * */
    fun setDefaultAddress(addressId: String) {
        val params = VerifyData.Builder().addParam("addressId", addressId).buildEncrypt()
        val req = VerifyReq("ydmbaddress.ydaddress.setAddrDefault", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).setDefaultAddress(req), {
            // Reloads from page 1 so that the list shows the server's updated rows.
            getAddressList(1)
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 删除地址簿
     * @param addressId 地址簿id
     * */
    fun deleteAddress(addressId: String) {
        val params = VerifyData.Builder().addParam("addressId", addressId).buildEncrypt()
        val body = VerifyReq("ydmbaddress.ydaddress.clearMemAddr", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).deleteAddress(body), {
            // Removes the row locally without refetching, so currentPage is left unchanged.
            adapter.delete(addressId)
        }, {
            showToast(it.errMsg)
        })
    }

    // 地址簿批量删除
    fun deleteAddressPatch() {
        // 选中地址簿id
        val addressIds = ArrayList(adapter.selectIds.keys)
        if (addressIds.isEmpty()) {
            showToast(R.string.least_one)
            return
        }
        // All ids go as one comma-joined string, e.g. ids a and b become "a,b".
        val params = VerifyData.Builder().addParam("rsId", addressIds.joinToString(",")).buildEncrypt()
        val body = VerifyReq("ydmbaddress.ydaddress.batchDeleteAddress2ES", params)
        execute(getService(Config.getConfig("config_wutong_url"), true).batchDeleteAddress(body), {
            // Uses the same copied ids that were sent, so later selection changes do not affect
            // which rows are removed.
            adapter.delete(addressIds)
        }, {
            showToast(it.errMsg)
        })
    }
}
