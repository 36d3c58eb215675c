/*
 * Sender list for the address book, with all behaviour inherited from AddressBookAdapter.
 */
package com.prisalin.app;

import android.content.Context;

import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;

import java.util.List;

/**
 * 通讯录寄件人列表
 */
class SenderAdapter extends AddressBookAdapter {

    SenderAdapter(AddressActivity activity, Context context, List<AddressBean> list, int layoutId) {
        super(activity, context, list, layoutId);
    }
}
