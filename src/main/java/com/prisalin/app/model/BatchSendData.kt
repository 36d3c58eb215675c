/*
 * Describes a batch shipping order as a tree of data classes that Gson maps to and from JSON. The
 * order holds one Freight quote, one Contact with the sender and a list of receivers, and a flat
 * list of Items. Two JSON keys differ from the property names and are bound through
 * SerializedName. Only Receiver, AddValue and Item implement Parcelable through Parcelize, so a
 * receiver with its goods and extra services can go into a Bundle or Intent, while the outer
 * order, Freight and Contact cannot.
 */
package com.prisalin.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * JSON keys that are absent keep these defaults. Order-level flags such as isCollect, isInsured
 * and weight sit beside per-receiver copies in Contact.Receiver, where weight is a String rather
 * than an Int.
 */
data class BatchSendData(
    @SerializedName("orderFreight")
    var OrderFreight: Freight = Freight(),
    var accountId: String? = "",
    var accountSrc: String? = "",
    var channelId: String? = "",
    var contact: Contact = Contact(),
    var deliveryEndTime: String? = "",
    var deliveryStartTime: String? = "",
    var extendBm: String? = "",
    var freight: String? = "",
    var insuredPrice: String? = "",
    var insuredStatement: String? = "",
    var isCollect: String? = "",
    var isInsured: String? = "",
    var isPrivacyOrder: String? = "",
    var items: ArrayList<Item> = arrayListOf(),
    var prefreight: String? = "",
    var remark: String? = null,
    var reqTime: Long? = 0,
    var serviceDate: String? = "",
    var serviceEndTime: String? = "",
    var serviceStartTime: String? = "",
    var sessionTimestamp: String? = "",
    var special: String? = "",
    var type: String? = "",
    var weight: Int = 0,
    var premium: String? = "",
    var otherCharges: String? = "",
    var collectionValue: String? = "",
    var vipOrderFlag: String? = "",
    var createTm: String? = "",
    var serviceType: String? = "",
    var validCode: String? = "",
    var businessBlockId: String? = null
) {
    /**
     * The Any? fields accept whatever JSON shape arrives. Gson turns a number there into a Double
     * and an object into a map, so readers must check the runtime type before casting.
     */
    data class Freight(
        var addWeightFee: Any? = null,
        var arriveTime: String = "",
        var firstWeightFee: Int = 0,
        var productName: Any? = null,
        var productType: String = "",
        var tkAddValue: Any? = null,
        var topayAddValue: Int = 0,
        var totalFee: Int = 0
    )

    /**
     * The JSON key "receiver" fills mailReceiver, which starts as an empty list so callers can
     * append to it without a null check.
     */
    data class Contact(
        @SerializedName("receiver")
        var mailReceiver: ArrayList<Receiver> = ArrayList(),
        var senderAddress: String = "",
        var senderArea: String = "",
        var senderCity: String = "",
        var senderCompany: String = "",
        var senderMobile: String = "",
        var senderName: String = "",
        var senderProvince: String = ""
    ) {
        /**
         * Collection, insurance, return and inspection settings appear both as direct fields here
         * and inside addValue. The two sets are separate properties, and nothing in this class
         * keeps them in step. Parcelize can handle items and addValue only because Item and
         * AddValue are themselves Parcelable.
         */
        @Parcelize
        data class Receiver(
            var receiverAddress: String? = "",
            var receiverArea: String? = "",
            var receiverCity: String? = "",
            var receiverCompany: String? = "",
            var receiverMobile: String? = "",
            var receiverName: String? = "",
            var receiverProvince: String? = "",
            var chargeFlag: Int = 0,
            /*
            * 物品类型
            * */
            var special: String? = null,
            /*
            * 物品清单
            * */
            var items: ArrayList<Item>? = null,
            var isPrivacyOrder: String = "",
            var weight: String = "",
            /*
            * 增值服务信息
            * */
            var addValue: AddValue? = null,
            /*
            * 代收货款
            * */
            var isCollect: String? = null,
            var codGoodsValue: Double = 0.0,
            var codServicePrice: Double = 0.0,
            /*
            * 保价
            * */
            var isInsured: String? = null,
            var insuredPrice: Double = 0.0,
            var insuredStatement: Int = 0,
            /*
            * 返回件
            * */
            var returnCost: String? = null,
            var returnInfo: String? = null,
            var returnType: String? = null,
            var isReturn: String = "0",
            /*
            * 验视
            * */
            var sealChecked: String? = null,
        ) : Parcelable {
            /**
             * isReturn defaults to "0", whereas the other flags here default to null or to an
             * empty string.
             */
            @Parcelize
            data class AddValue(
                /*
                * 代收货款
                * */
                var isCod: String? = null,
                var codGoodsValue: Double = 0.0,
                var codServicePrice: Double = 0.0,
                /*
                * 保价
                * */
                var isInsured: String? = null,
                var insuredPrice: Double = 0.0,
                var insuredStatement: Int = 0,
                /*
                * 返回件
                * */
                var returnCost: String? = null,
                var returnInfo: String? = null,
                var returnType: String? = null,
                var isReturn: String = "0",
                /*
                * 验视
                * */
                var sealChecked: String? = null,
                var isPrivacyOrder: String = "",
            ) : Parcelable
        }

    }

    /**
     * Used both by the order's items list and by each Receiver's items; the name and the number
     * are both kept as strings.
     */
    @Parcelize
    data class Item(
        var name: String = "",
        var number: String = ""
    ) : Parcelable
}
