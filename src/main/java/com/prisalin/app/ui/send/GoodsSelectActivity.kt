/*
 * Collects a goods type, a whole-number weight and a remark for the courier. The type can come
 * from a grid of GoodsType descriptions, from recently used names, or from typing, and every path
 * writes into typeInput, which submit reads. Weight is parsed from its input with a fallback of 1
 * and changed by plus and minus buttons. Quick tags append to the remark unless their text is
 * already there.
 */
package com.prisalin.app.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisalin.app.common.config.enumeration.GoodsType
import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.databinding.ActivityGoodsSelectBinding
import com.prisalin.app.model.GoodsTypeBean
import com.prisalin.app.ui.base.BaseBindingActivity
import com.prisalin.app.util.ToastUtil
import com.prisalin.app.util.addTextWatcher
import com.prisalin.app.viewmodel.send.GoodsSelectViewModel

/**
 * 物品信息：物品类型（常用、最近用过或手填）、重量、给快递员的备注；
 * 确定后返回 goodsName、weight、remark
 */
class GoodsSelectActivity : BaseBindingActivity<ActivityGoodsSelectBinding>() {

    private val viewModel by lazy { getViewModel(GoodsSelectViewModel::class.java) }

    /**
     * The display text of every GoodsType entry, in declaration order, fills the grid.
     */
    private val commonGoods = GoodsType.values().map { it.des }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.typeInput.setText(intent.getStringExtra("goodsName"))
        // The weight starts at "1" when the caller passes none.
        binding.weightInput.setText(intent.getStringExtra("weight") ?: "1")
        binding.remarkInput.setText(intent.getStringExtra("remark"))
        // Both buttons read the current text first, so a hand-typed number is stepped from.
        binding.minusBtn.setOnClickListener { setWeight(weight() - 1) }
        binding.addBtn.setOnClickListener { setWeight(weight() + 1) }
        // Shows the current remark length against 50 after every change.
        binding.remarkInput.addTextWatcher(afterTextChanged = { binding.remarkCountTv.text = "${it?.length ?: 0}/50" })
        // 快捷备注
        listOf(binding.bringAdhesiveTv, binding.bringBagTv, binding.bringCartonTv, binding.climbFloorTv,
            binding.phoneBeforeTv, binding.waterBagTv).forEach { tag ->
            tag.setOnClickListener { appendRemark(tag.text.toString()) }
        }
        binding.contrabandBtn.setOnClickListener { ActivityStartManger.goToQueryBanActivity(this) }
        // Four items per row.
        binding.commonContainer.layoutManager = GridLayoutManager(this, 4)
        binding.commonContainer.adapter = GoodsAdapter(commonGoods)
        viewModel.recentLiveData.observe(this, ::showRecent)
        viewModel.getRecentList()
        binding.submitBtn.setOnClickListener { submit() }
    }

    /**
     * Empty or non-integer text counts as 1, for example "2.5" gives 1.
     */
    private fun weight(): Int = binding.weightInput.text?.toString()?.toIntOrNull() ?: 1

    private fun setWeight(weight: Int) {
        // The minimum is 1, so pressing minus at 1 gives 0, which becomes 1.
        binding.weightInput.setText(weight.coerceAtLeast(1).toString())
    }

    private fun appendRemark(text: String) {
        val remark = binding.remarkInput.text?.toString().orEmpty()
        // A tag is skipped if its text appears anywhere in the remark; otherwise it is joined with
        // a comma, so "A" plus tag "B" gives "A,B".
        if (!remark.contains(text)) {
            binding.remarkInput.setText(if (remark.isEmpty()) text else "$remark,$text")
        }
    }

    private fun showRecent(list: ArrayList<GoodsTypeBean>?) {
        // Cleared first so repeated results replace the chips instead of stacking.
        binding.latelyContainer.removeAllViews()
        list.orEmpty().forEach { goods ->
            val tv = TextView(this)
            tv.text = goods.goodsName
            // These padding values are in pixels.
            tv.setPadding(24, 12, 24, 12)
            tv.setOnClickListener { binding.typeInput.setText(goods.goodsName) }
            binding.latelyContainer.addView(tv)
        }
        // A null or empty list hides the whole recent section.
        binding.latelyGroup.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun submit() {
        // Trimmed before the check, so whitespace-only input is rejected.
        val goodsName = binding.typeInput.text?.toString().orEmpty().trim()
        if (goodsName.isEmpty()) {
            ToastUtil.show(this, "请选择物品类型")
            return
        }
        // Weight goes back through weight(), so unparsable text is returned as "1".
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("goodsName", goodsName)
            .putExtra("weight", weight().toString())
            .putExtra("remark", binding.remarkInput.text?.toString().orEmpty()))
        finish()
    }

    /**
     * Inner so that taps can write into the activity's typeInput.
     */
    private inner class GoodsAdapter(private val names: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            tv.setPadding(12, 24, 12, 24)
            tv.gravity = Gravity.CENTER
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tv = holder.itemView as TextView
            tv.text = names[position]
            tv.setOnClickListener { binding.typeInput.setText(names[position]) }
        }
    }
}
