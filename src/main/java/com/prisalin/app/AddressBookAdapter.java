/*
 * Binds address-book entries into rows with the name, the phone number and a full address, and
 * maps the SideBar letters to list positions for fast scrolling. Region names for the province,
 * city and county codes come from the activity's AreaDatabase on every bind. Both section lookups
 * compare names against the letters with a Chinese-locale Collator and scan the list in order, so
 * they give sensible answers only when the list is already sorted by name.
 */
package com.prisalin.app;

import android.content.Context;
import android.widget.SectionIndexer;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.adapter.ViewHolder;
import com.prisalin.app.db.AreaDatabase;
import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;
import com.prisalin.app.view.SideBar;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录列表（已按姓名排序）：显示姓名、电话和地址，按 SideBar 的字母分区
 */
class AddressBookAdapter extends AddressBeanAdapter<AddressBean> implements SectionIndexer {

    /**
     * Borrowed from the activity and not owned here; each bind makes three lookups in it.
     */
    private final AreaDatabase areaDb;
    /**
     * Chinese-locale collation gives Chinese names and the Latin index letters one shared
     * ordering, which the section lookups depend on.
     */
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    AddressBookAdapter(AddressActivity activity, Context context, List<AddressBean> list, int layoutId) {
        super(context, list, layoutId);
        this.areaDb = activity.addressDb;
    }

    @Override
    public void bindData(ViewHolder viewHolder, AddressBean item, int position) {
        viewHolder.setText(R.id.nameTv, item.getCUSTOMER_NAME());
        viewHolder.setText(R.id.phoneTv, item.getMOBILE());
        // The text is the province, city and county names joined by spaces, then the street
        // address. Whatever the database returns for an unknown code is concatenated as is.
        viewHolder.setText(R.id.addressTv, areaDb.getProvinceByProvinceId(item.getPROVINCE_CODE()) + " "
                + areaDb.getCityByCityId(item.getCITY_CODE()) + " "
                + areaDb.getCountyByCountyId(item.getAREA_CODE()) + " " + item.getADDRESS());
    }

    @Override
    public Object[] getSections() {
        return SideBar.LETTERS;
    }

    /** 第一个姓名不排在该字母之前的位置；"#" 为最后一项 */
    @Override
    public int getPositionForSection(int section) {
        // The final letter is the catch-all: with n letters, any section of n-1 or more jumps
        // straight to the last row without comparing.
        if (section >= SideBar.LETTERS.length - 1) {
            return getCount() - 1;
        }
        // Returns the first row whose name collates at or after the letter, or the last row if
        // none does. On an empty list the result is -1.
        for (int i = 0; i < getCount(); i++) {
            if (collator.compare(name(i), SideBar.LETTERS[section]) >= 0) {
                return i;
            }
        }
        return getCount() - 1;
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Keeps the last letter that the name is not before, leaving out the final catch-all. A
        // name that sorts before every letter stays at section 0.
        for (int i = 0; i < SideBar.LETTERS.length - 1; i++) {
            if (collator.compare(name(position), SideBar.LETTERS[i]) >= 0) {
                section = i;
            }
        }
        return section;
    }

    /**
     * A null name becomes the empty string, so the collator never receives null.
     */
    private String name(int position) {
        String name = getItem(position).getCUSTOMER_NAME();
        return name == null ? "" : name;
    }
}
