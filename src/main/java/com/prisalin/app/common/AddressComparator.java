/*
 * Orders address entries by customer name under Chinese-locale collation; a null name compares as
 * an empty string, which orders before ordinary names, while the entries themselves must be
 * non-null.
 */
package com.prisalin.app.common;

import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 地址按联系人姓名排序（中文按拼音）
 */
public class AddressComparator implements Comparator<AddressBean> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(AddressBean a, AddressBean b) {
        String nameA = a.getCUSTOMER_NAME() == null ? "" : a.getCUSTOMER_NAME();
        String nameB = b.getCUSTOMER_NAME() == null ? "" : b.getCUSTOMER_NAME();
        return collator.compare(nameA, nameB);
    }
}
