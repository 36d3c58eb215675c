/*
 * Parcelable holders for home-visit scheduling: bookable dates, each with its own time slots, plus
 * an optional real-time visit entry and a record of the chosen slot. @Parcelize generates the
 * parcel code, so nested types must stay Parcelable too.
 */
package com.prisalin.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComeTimeModel(
    // 预约上门时间
    var appointTimes: ArrayList<DateModel> = arrayListOf(),
    // 实时上门时间
    var realTime: RealTime? = null,
    var supportType: Int = 0,
    var today: String = "",
    var fulledState: String = "0",
) : Parcelable {

    @Parcelize
    data class RealTime(
        var name: String,
        var selectable: String,
    ) : Parcelable

    @Parcelize
    data class DateModel(
        // 具体年月日
        var date: String = "",
        var selectable: String = "",
        var selected: String = "",
        var timeList: ArrayList<Time> = arrayListOf(),
        var timelyType: Int = 0,
        var title: String = ""
    ) : Parcelable {

        @Parcelize
        data class Time(
            var endTime: String = "", var selectable: String = "",
            var isFulled: Boolean = false, var selected: String = "",
            var startTime: String = "", var tag: String = "", // tag为空时，显示开始时间-结束时间
        ) : Parcelable {
            /**
             * Slot label: the tag when non-empty, else the range, e.g. startTime "09:00" and
             * endTime "11:00" give "09:00-11:00".
             */
            fun name() = if (tag.isEmpty()) "$startTime-$endTime" else tag
        }
    }

    /**
     * Pairs a date and its title with an optional slot, which may be null.
     */
    @Parcelize
    data class SelectTime(
        var date: String = "",
        var title: String = "",
        var time: DateModel.Time? = null
    ) : Parcelable

}
