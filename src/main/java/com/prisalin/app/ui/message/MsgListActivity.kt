/*
 * Lists one message category, taken from the msgType extra (default "W") and stored in the view
 * model before the first load. Pull-to-refresh resets paging and reloads, while load-more
 * continues from the current page. Each list emission replaces the adapter contents entirely, and
 * refreshData states close the refresh and load-more indicators. Tapping a row routes by message
 * type and status.
 */
package com.prisalin.app.ui.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityMsgListBinding
import com.prisalin.app.databinding.ItemMsgListBinding
import com.prisalin.app.model.message.MsgListBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.ui.base.BaseRecycleAdapter
import com.prisalin.app.viewmodel.BaseRefreshViewModel.State
import com.prisalin.app.viewmodel.message.MsgListViewModel

/**
 * 一类消息的列表（extra msgType：W 工单，NC 网点公告，A 业务通知），下拉刷新、上拉加载
 */
class MsgListActivity : BaseBindingActivity<ActivityMsgListBinding>() {

    private val viewModel by lazy { getViewModel(MsgListViewModel::class.java) }

    private val items = arrayListOf<MsgListBean>()

    private val adapter = object : BaseRecycleAdapter<MsgListBean, ItemMsgListBinding>(items) {
        override fun onBindViewHolder(holder: ViewHolder<ItemMsgListBinding>, position: Int) {
            val bean = list[position]
            holder.viewBinding.apply {
                titleText.text = bean.title
                contentText.text = bean.content
                timeText.text = bean.createTm
                // All three groups are hidden on every bind, whatever the message.
                groupOne.visibility = View.GONE
                groupTwo.visibility = View.GONE
                groupThree.visibility = View.GONE
                root.setOnClickListener { openMsg(bean) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { binding.titleBar.title = it }
        // Must be set before getMessage below, which loads by this type.
        viewModel.pageType.value = intent.getStringExtra("msgType") ?: "W"
        binding.msgExpressList.layoutManager = LinearLayoutManager(this)
        binding.msgExpressList.adapter = adapter
        // The adapter uses this view when the list has no items.
        adapter.emptyView = binding.emptyView
        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes the reload start from the first page.
            viewModel.pageInfo.reset()
            viewModel.getMessage()
        }
        // No reset here, so the request continues from the current pageInfo.
        binding.refreshLayout.setOnLoadMoreListener { viewModel.getMessage() }
        // Each emission replaces items wholesale, so the emitted list must already hold every row
        // to show.
        viewModel.list.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.refreshData.observe(this, ::onRefreshState)
        viewModel.getMessage()
    }

    private fun onRefreshState(state: State?) {
        when (state) {
            State.END_REFRESH -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            // This state closes load-more as finished, so the footer stops offering further pages.
            State.EN_NO_MORE_DATA -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            State.ERROR_DATA -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // On error, besides closing both indicators, the empty view gets setEmpty(false).
                binding.emptyView.setEmpty(false)
            }
            else -> {}
        }
    }

    private fun openMsg(bean: MsgListBean) {
        // The first matching branch wins: unpaid "S" opens payment, "A" opens its url as a web
        // page, "NC" does nothing, and any other message opens order detail when it has an order
        // id or mail number; otherwise the tap does nothing. For example, "S" with another
        // statusType and an orderId goes to order detail.
        when {
            bean.msgType == "S" && bean.statusType == "unpay" ->
                ActivityStartManger.goToPayInfoActivity(this, bean.orderId)
            bean.msgType == "A" -> ActivityStartManger.goToBannerHtmlActivity(this, bean.url, bean.title)
            bean.msgType == "NC" -> {}
            !bean.orderId.isNullOrEmpty() || !bean.mailNo.isNullOrEmpty() ->
                ActivityStartManger.goToOrderMapDetailSignedActivity(this, bean.orderId, bean.mailNo, false)
        }
    }
}
