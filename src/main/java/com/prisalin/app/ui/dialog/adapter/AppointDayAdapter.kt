/*
 * Lists appointment days and highlights the row whose title equals selectedTitle, which starts as
 * the constructor's select value. Tapping a different day stores its title, reports it through
 * onClick and redraws every row so the old highlight clears. setData replaces the rows but keeps
 * the selection, so if no new row carries that title, nothing is highlighted.
 */
package com.prisalin.app.ui.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

import com.prisalin.app.R
import com.prisalin.app.databinding.ItemAppointDayBinding
import com.prisalin.app.model.ComeTimeModel
import com.prisalin.app.ui.base.BaseRecycleAdapter

class AppointDayAdapter(
    val context: Context,
    list: ArrayList<ComeTimeModel.DateModel>,
    select: String,
    val onClick: (title: String) -> Unit,
) : BaseRecycleAdapter<ComeTimeModel.DateModel, ItemAppointDayBinding>(list) {

    /**
     * Matching is by title, so two days with the same title would both be highlighted.
     */
    private var selectedTitle = select


    fun setData(
        data: ArrayList<ComeTimeModel.DateModel>,
    ) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: ViewHolder<ItemAppointDayBinding>,
        position: Int
    ) {
        val viewBinding = holder.viewBinding
        val data = list[position]

        viewBinding.dayView.text = data.title
        // Both branches set text and background colours, because a recycled holder may still carry
        // the other state.
        if (selectedTitle == data.title) {
            viewBinding.dayView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow))
            viewBinding.dayView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_white))
        } else {
            viewBinding.dayView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_title_black
                )
            )
            viewBinding.dayView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
        viewBinding.dayView.setOnClickListener {
            // Tapping the day that is already selected does nothing: no callback and no redraw.
            if (selectedTitle != data.title){
                selectedTitle = data.title
                // The callback sees the new title before the rows are redrawn.
                onClick(selectedTitle)
                notifyDataSetChanged()
            }


        }
    }
}
