/*
 * Holds the error, success and total address counts from an analysis, with the parsed entries,
 * each of which can be passed between Android components as a Parcelable and turned into an
 * AddressInfo.
 */
package com.prisalin.app.model

import android.os.Parcelable
import com.prisalin.app.function.send.bean.AddressInfo
import kotlinx.parcelize.Parcelize

data class AnalysisAddressBean(
        var errorAddr: Int = 0,
        val succeAddr: Int = 0,
        val allAddr: Int = 0,
        val allAddrList: ArrayList<AllAddressBean>? = null
) {

    /**
     * Parcelize writes the Parcelable code from the constructor properties, so any field added
     * here must itself be parcelable.
     */
    @Parcelize
    data class AllAddressBean(
            var receiverProvince: String = "",
            val receiverCity: String = "",
            val receiverArea: String = "",//区/县
            val receiverAddress: String = "",//详细地址
            val countyId: String = "",
            val receiverName: String = "",
            val receiverMobile: String = "",
            val receiverGoods: String = "",
            val isErrorAdr: Boolean = false
    ) : Parcelable {
        /**
         * receiverMobile fills both mobile and phone, countyId becomes cityCode, and isErrorAdr is
         * not copied.
         */
        fun toAddressInfo(): AddressInfo = AddressInfo().also {
            it.province = this.receiverProvince
            it.city = this.receiverCity
            it.county = this.receiverArea
            it.cityCode = this.countyId
            it.name = this.receiverName
            it.mobile = this.receiverMobile
            it.phone = this.receiverMobile
            it.detailAddress = this.receiverAddress
        }
    }

}
