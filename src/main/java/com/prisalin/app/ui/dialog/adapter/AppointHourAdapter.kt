/*
 * Lists the time slots of a day, greying out unavailable slots and flagging the selected one.
 * selectedTime changes only through setData. A tap reports the slot's name through onClick and
 * redraws, but it does not change selectedTime itself, so the flag moves only when the caller
 * passes the new selection back through setData.
 */
package com.prisalin.app.ui.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.prisalin.app.R
import com.prisalin.app.databinding.ItemAppointHourBinding
import com.prisalin.app.model.ComeTimeModel
import com.prisalin.app.ui.base.BaseRecycleAdapter

class AppointHourAdapter(
    val context: Context,
    list: ArrayList<ComeTimeModel.DateModel.Time>,
    val onClick: (time: String) -> Unit,
) :
    BaseRecycleAdapter<ComeTimeModel.DateModel.Time, ItemAppointHourBinding>(list) {

    /**
     * Starts empty, so no slot is flagged until setData supplies a selection.
     */
    private var selectedTime = ""


    fun setData(
        data: ArrayList<ComeTimeModel.DateModel.Time>,
        selected: String
    ) {
        // The selection is stored before the redraw, so the rebound rows use the new value.
        selectedTime = selected
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: ViewHolder<ItemAppointHourBinding>,
        position: Int
    ) {
        val viewBinding = holder.viewBinding
        val time = list[position]
        viewBinding.titleText.text = time.name()

        // Only the exact string "true" counts as available. Any other value, null included, gives
        // grey text, a visible tag and a hidden flag.
        if (list[position].selectable == "true") {
            viewBinding.tagText.visibility = View.GONE
            if (selectedTime == time.name()) {
                viewBinding.selectFlagIcon.visibility = View.VISIBLE
                viewBinding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_yellow
                    )
                )
            } else {

                // Every branch resets the flag, tag and colour, because holders are recycled.
                viewBinding.selectFlagIcon.visibility = View.GONE
                viewBinding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_title_black
                    )
                )
            }
        } else {
            viewBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            viewBinding.tagText.visibility = View.VISIBLE
            viewBinding.selectFlagIcon.visibility = View.GONE
        }

        viewBinding.contentLayout.setOnClickListener {
            // Taps on unavailable slots are ignored.
            if (time.selectable == "true") {
                onClick.invoke(time.name())
                // The rows redraw with an unchanged selectedTime unless onClick has already called
                // setData.
                notifyDataSetChanged()
            }

        }
    }
}
