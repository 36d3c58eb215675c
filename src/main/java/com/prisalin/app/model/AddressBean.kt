/*
 * Holds an address record whose fields all default to empty strings, so a missing JSON field
 * yields "" rather than null. Gson fills the type field from either "type" or "rsType".
 * toBatchOrderReceiver maps the record onto a BatchOrderReceiver.
 */
package com.prisalin.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prisalin.app.function.send.bean.BatchOrderReceiver
import com.prisalin.app.util.clearNu
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties to the Parcel.
 */
@Parcelize
data class AddressBean(
    var address: String = "", //详细地址
    var addressId: String = "", //地址id
    var areaCode: String = "",
    var areaName: String = "", //区县名称
    var cityCode: String = "",
    var cityName: String = "", //市名称
    var customerName: String = "", //联系人姓名
    var isDefault: String = "", //默认地址标识
    var lat: String = "",
    var lon: String = "",
    var mobile: String = "", //手机号
    var provinceCode: String = "",
    var provinceName: String = "", //省/直辖市名称
    @SerializedName(value = "type", alternate = ["rsType"])
    var type: String = "" //地址类型
) :
    Parcelable {
    /**
     * Copies the contact and region fields into a new Receiver; only the province, city and area
     * names go through clearNu.
     */
    fun toBatchOrderReceiver(): BatchOrderReceiver {
        var receiver = BatchOrderReceiver()
        var contactReceiver = BatchSendData.Contact.Receiver()
        var addValue = BatchSendData.Contact.Receiver.AddValue()
        contactReceiver.receiverName = customerName
        contactReceiver.receiverProvince = provinceName.clearNu()
        contactReceiver.receiverCity = cityName.clearNu()
        contactReceiver.receiverArea = areaName.clearNu()
        contactReceiver.receiverAddress = address
        contactReceiver.receiverMobile = mobile
        // Weight is fixed at "1" and the privacy flag at "0", whatever the address holds.
        contactReceiver.weight = "1"
        contactReceiver.isPrivacyOrder = "0"
        contactReceiver.addValue = addValue
        // The receiver id reuses addressId, so an address without an id yields an empty-string id.
        receiver.id = addressId
        receiver.isTrueAdr = true
        receiver.receiver = contactReceiver
        return receiver
    }
}
