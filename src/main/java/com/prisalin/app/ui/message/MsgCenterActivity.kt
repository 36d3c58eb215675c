/*
 * Shows three fixed rows, one per message category; a row's position indexes TITLES, MSG_TYPES and
 * items in parallel. The same items list is handed to the view model, so it updates those beans in
 * place and the observer only redraws. Unread state is re-queried in every onResume. The
 * notification banner shows only when the view model's flag is on and system notifications are off
 * for the app.
 */
package com.prisalin.app.ui.message

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalin.app.R
import com.prisalin.app.databinding.ActivityMsgCenterBinding
import com.prisalin.app.databinding.ItemMsgCenterBinding
import com.prisalin.app.model.message.MsgCenterBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.ui.base.BaseRecycleAdapter
import com.prisalin.app.viewmodel.message.MsgCenterViewModel

/**
 * 消息中心：我的工单、网点公告、业务通知三类，显示最新一条和是否有新消息；可一键全部已读
 */
class MsgCenterActivity : BaseBindingActivity<ActivityMsgCenterBinding>() {

    companion object {
        // 与 MsgCenterViewModel 里的下标对应：0 我的工单，1 网点公告，2 业务通知
        private val TITLES = arrayOf("我的工单", "网点公告", "业务通知")
        /**
         * Passed to the list screen as msgType; must keep the same order and length as TITLES.
         */
        private val MSG_TYPES = arrayOf("W", "NC", "A")
    }

    private val viewModel by lazy { getViewModel(MsgCenterViewModel::class.java) }

    /**
     * Three empty beans let the rows render before any data; the count must match the arrays.
     */
    private val items = arrayListOf(MsgCenterBean(), MsgCenterBean(), MsgCenterBean())

    private val adapter = object : BaseRecycleAdapter<MsgCenterBean, ItemMsgCenterBinding>(items) {
        override fun onBindViewHolder(holder: ViewHolder<ItemMsgCenterBinding>, position: Int) {
            val bean = list[position]
            holder.viewBinding.apply {
                titleText.text = TITLES[position]
                // A null content shows the placeholder, and a null time shows blank.
                contentText.text = bean.content ?: "暂无消息"
                timeText.text = bean.time ?: ""
                reminderView.visibility = if (bean.haveNew) View.VISIBLE else View.GONE
                root.setOnClickListener { openList(position) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.msgCenterList.layoutManager = LinearLayoutManager(this)
        binding.msgCenterList.adapter = adapter
        binding.titleBar.rightTvBtn.text = "全部已读"
        binding.titleBar.rightTvBtn.visibility = View.VISIBLE
        binding.titleBar.rightClick = { viewModel.readAllMsg() }
        // Closing only clears the flag; the observer then hides the banner.
        binding.closeImage.setOnClickListener { viewModel.showNotifyReminder.value = false }
        binding.openText.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }
        viewModel.showNotifyReminder.observe(this) { showNotifyReminder(it == true) }
        // Set before observing, so the observer runs at once and redraws with these beans.
        viewModel.list.value = items
        viewModel.list.observe(this) { adapter.notifyDataSetChanged() }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on return because notifications may have been enabled in the settings screen
        // meanwhile.
        showNotifyReminder(viewModel.showNotifyReminder.value == true)
        viewModel.queryAllUnreadMsg()
    }

    // 通知未打开时提示去打开
    private fun showNotifyReminder(show: Boolean) {
        // Read fresh on each call, never cached.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.notificationLayout.visibility = if (show && !enabled) View.VISIBLE else View.GONE
    }

    private fun openList(position: Int) {
        // The row's position chooses both the type filter and the title for the list screen.
        startActivity(
            Intent(this, MsgListActivity::class.java)
                .putExtra("msgType", MSG_TYPES[position])
                .putExtra("title", TITLES[position])
        )
    }
}
