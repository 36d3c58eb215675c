/*
 * Builds a share sheet from two lists that the view model fills: image cards and wish texts. The
 * chosen wish text is copied into an editable input. Both adapters read the activity's selection
 * indexes, and each click updates an index and rebinds its whole list so only one row shows as
 * selected. When the info-card image arrives it is inserted in front of the server cards. On OK
 * the selected card and the input's current text go to the view model's share call, and a true
 * share result closes the screen.
 */
package com.prisalin.app.ui.common

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.prisalin.app.databinding.ActivityShareBinding
import com.prisalin.app.databinding.ItemShareImageBinding
import com.prisalin.app.databinding.ItemShareTextBinding
import com.prisalin.app.model.ShareInfoBean
import com.prisalin.app.model.ShareInfoBean.InfoBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.ui.base.BaseRecycleAdapter
import com.prisalin.app.viewmodel.common.ShareViewModel

/**
 * 分享运单卡片给微信好友：选一张卡片、一句祝福语（可改），发送到微信
 */
class ShareDialogActivity : BaseBindingActivity<ActivityShareBinding>() {

    private val viewModel by lazy { getViewModel(ShareViewModel::class.java) }

    /**
     * Empty when the extra is absent; it is passed to the share call unchanged.
     */
    private var orderId: String = ""

    /**
     * The same list object backs cardAdapter, so every change here must be followed by a notify on
     * that adapter.
     */
    private val cards = arrayListOf<InfoBean>()

    private val wishes = arrayListOf<InfoBean>()

    /**
     * Index into cards, starting at 0 so the first card is preselected; share() does nothing when
     * no card exists at this index.
     */
    private var selectedCard = 0

    /**
     * -1 means no wish is marked; showShareInfo replaces it with the first wish flagged ifSelect
     * "1", or leaves -1 when none is flagged.
     */
    private var selectedWish = -1

    private val cardAdapter = object : BaseRecycleAdapter<InfoBean, ItemShareImageBinding>(cards) {
        override fun onBindViewHolder(holder: ViewHolder<ItemShareImageBinding>, position: Int) {
            val bean = list[position]
            holder.viewBinding.apply {
                // Thumbnails prefer the small image and fall back to the big one when it is empty;
                // share() uses the reverse order.
                Glide.with(picture).load(bean.smallImageUrl.ifEmpty { bean.bigImageUrl }).into(picture)
                selectButton.isSelected = position == selectedCard
                root.setOnClickListener {
                    selectedCard = position
                    // Rebinding every row also clears the mark on the previously selected card.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private val wishAdapter = object : BaseRecycleAdapter<InfoBean, ItemShareTextBinding>(wishes) {
        override fun onBindViewHolder(holder: ViewHolder<ItemShareTextBinding>, position: Int) {
            val bean = list[position]
            holder.viewBinding.apply {
                contentText.text = bean.content
                selectButton.isSelected = position == selectedWish
                root.setOnClickListener {
                    selectedWish = position
                    // Picking a wish overwrites whatever was typed; what gets sent is the input's
                    // text, edited or not, not the wish itself.
                    binding.wishesInput.setText(bean.content)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("extra_order_id") ?: ""
        val mailNo = intent.getStringExtra("extra_mail_no")
        binding.cardRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.cardRecycler.adapter = cardAdapter
        binding.wishesRecycler.layoutManager = LinearLayoutManager(this)
        binding.wishesRecycler.adapter = wishAdapter
        binding.cancelButton.setOnClickListener { finish() }
        binding.bgView.setOnClickListener { finish() }
        binding.okButton.setOnClickListener { share() }
        // Server cards are appended and wishes are replaced, so an info card that arrived earlier
        // stays in front.
        viewModel.shareInfoLiveData.observe(this, ::showShareInfo)
        // 运单的信息卡片放在第一张
        viewModel.infoCardLiveData.observe(this) { url ->
            if (!url.isNullOrEmpty()) {
                // Inserting at 0 shifts every server card one place right while selectedCard keeps
                // its number; with the default 0, the info card becomes the selected one.
                cards.add(0, InfoBean(bigImageUrl = url, smallImageUrl = url))
                cardAdapter.notifyDataSetChanged()
            }
        }
        // Only true closes the sheet; false or null keeps it open for another try.
        viewModel.shareLiveData.observe(this) { if (it == true) finish() }
        // Both requests start together, and their results may arrive in either order.
        viewModel.getShareConfig()
        viewModel.getInfoCart(this, mailNo)
    }

    private fun showShareInfo(info: ShareInfoBean?) {
        if (info == null) return
        cards.addAll(info.image)
        wishes.clear()
        wishes.addAll(info.text)
        // For example, flags "0","1","1" give index 1, and that wish's text is preloaded into the
        // input.
        selectedWish = wishes.indexOfFirst { it.ifSelect == "1" }
        if (selectedWish >= 0) binding.wishesInput.setText(wishes[selectedWish].content)
        cardAdapter.notifyDataSetChanged()
        wishAdapter.notifyDataSetChanged()
    }

    private fun share() {
        val card = cards.getOrNull(selectedCard) ?: return
        val title = binding.wishesInput.text?.toString().orEmpty()
        // The full-size image is preferred for sending, falling back to the small one.
        viewModel.shareWechat(this, title, card.bigImageUrl.ifEmpty { card.smallImageUrl }, orderId)
    }
}
