/*
 * Reuses SenderItemClickListener's click handling and only swaps in the receivers list, type 1 and
 * the kind "receiver".
 */
package com.prisalin.app;

import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;

import java.util.List;

/**
 * 点通讯录中的收件人：从寄件页打开时把该地址带回（type 1），管理时打开修改页
 */
class ReceiverItemClickListener extends SenderItemClickListener {

    ReceiverItemClickListener(AddressActivity activity) {
        super(activity);
    }

    @Override
    List<AddressBean> list() {
        return activity.receivers;
    }

    @Override
    int type() {
        // Type 1 is the value sent back to the send page for a receiver choice.
        return 1;
    }

    @Override
    String kind() {
        return "receiver";
    }
}
