/*
 * Bottom sheet that lets the user pick a day, then a time slot, from a ComeTimeModel passed in its
 * arguments under "comeTimeModel". Tapping a day updates selectDay and rebuilds the hour list.
 * Tapping an hour dismisses the sheet and reports the day and time through onSelect. The day flags
 * are recomputed in onViewCreated before refreshDay and refreshHour fill the adapters.
 */
package com.prisalin.app.ui.dialog.bottom

import android.os.Bundle
import android.view.View
import com.prisalin.app.databinding.DialogAppointTimeBinding
import com.prisalin.app.model.ComeTimeModel
import com.prisalin.app.ui.dialog.adapter.AppointDayAdapter
import com.prisalin.app.ui.dialog.adapter.AppointHourAdapter

class AppointTimeDialog(
    private var selectDay: String,
    private var selectTime: String,
    private val onSelect: (day: String, time: String) -> Unit
) : BaseBottomDialog<DialogAppointTimeBinding>() {
    /**
     * No-argument form used when the framework recreates the fragment; its callback does nothing.
     */
    constructor() : this("", "", { _, _ -> })

    private val dayAdapter by lazy { AppointDayAdapter(requireContext(), arrayListOf(), selectDay) { selectDay = it; refreshHour() } }
    private val hourAdapter by lazy {
        AppointHourAdapter(requireContext(), arrayListOf()) {
            dismiss(); onSelect(selectDay, it)
        }
    }
    private lateinit var allData: ComeTimeModel

    /**
     * Captured at construction, before onViewCreated can overwrite selectDay, so the incoming
     * selectTime is highlighted only on its own day.
     */
    private val oriSelectDay = selectDay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allData = requireArguments().getParcelable("comeTimeModel")!!
        // A day is marked selectable when at least one of its times is; if no day was given, the
        // first such day becomes selectDay.
        allData.appointTimes.forEach { day ->
            day.selectable = "false"
            day.timeList.forEach {
                if (it.selectable == "true") {
                    if (selectDay.isEmpty()) {
                        selectDay = day.title
                    }
                    day.selectable = "true"
                    return@forEach
                }
            }
        }
        if (allData.appointTimes[0].timelyType == 1 && allData.appointTimes[0].timeList[0].tag.isEmpty()) {
            allData.appointTimes[0].timeList.add(0, ComeTimeModel.DateModel.Time(selectable = "true", tag = "2小时以内"))
        }
        binding.dayList.adapter = dayAdapter
        binding.hourList.adapter = hourAdapter
        refreshDay()
        refreshHour()
    }

    private fun refreshDay() {
        dayAdapter.setData(allData.appointTimes)
    }

    private fun refreshHour() {
        val list = allData.appointTimes
        val hourList = arrayListOf<ComeTimeModel.DateModel.Time>()
        var title = ""
        list.forEach {
            if (selectDay == it.title) {
                title = it.title
                hourList.addAll(it.timeList)
            }
        }
        // If selectDay matches no title, the list falls back to the first selectable day.
        if (hourList.isEmpty()) {
            for (day in list) {
                if (day.selectable == "true") {
                    title = day.title
                    hourList.addAll(day.timeList)
                    break
                }
            }
        }
        // Example: if the sheet opens on day A with time 10:00, switching to day B passes an empty
        // selection, and switching back to A restores 10:00.
        hourAdapter.setData(hourList, if (oriSelectDay == title) selectTime else "")
    }
}
