/*
 * Handles a tap on an address book entry. It turns the entry's province, city and area codes into
 * names through the screen's address database and packs them with name, phone and street into an
 * Intent. When the screen was opened with from "indi", that Intent opens the edit page for the
 * entry. Otherwise it goes back to the caller with result code 1 and this screen closes.
 */
package com.prisalin.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;

import java.util.List;

/**
 * 点通讯录中的寄件人：从寄件页打开时把该地址带回（type 0），管理时打开修改页
 */
class SenderItemClickListener implements AdapterView.OnItemClickListener {

    final AddressActivity activity;

    SenderItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    /**
     * list(), type() and kind() are the points a subclass can override. Here they give the sender
     * list, type 0 and "sender".
     */
    List<AddressBean> list() {
        return activity.senders;
    }

    int type() {
        return 0;
    }

    String kind() {
        return "sender";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes list() directly, so it must be the list backing the tapped
        // adapter.
        AddressBean bean = list().get(position);
        String province = activity.addressDb.getProvinceByProvinceId(bean.getPROVINCE_CODE());
        String city = activity.addressDb.getCityByCityId(bean.getCITY_CODE());
        String area = activity.addressDb.getCountyByCountyId(bean.getAREA_CODE());
        Intent intent = new Intent();
        intent.putExtra("name", bean.getCUSTOMER_NAME());
        intent.putExtra("phone", bean.getMOBILE());
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("place", bean.getADDRESS());
        // "indi" means the address book is being managed, so the tap edits the entry instead of
        // choosing it.
        if ("indi".equals(activity.from)) {
            intent.setClass(activity, AddSenderRecrActivity.class);
            intent.putExtra("from", "indi");
            intent.putExtra("todo", "change");
            intent.putExtra("kind", kind());
            // The entry's ID and default flag go along so the edit page can update that same
            // entry.
            intent.putExtra("id", bean.getRS_ID());
            intent.putExtra("isdefault", bean.getIS_DEFAULT());
            activity.startActivity(intent);
        } else {
            intent.putExtra("type", type());
            // The result code is 1, not RESULT_OK, so the caller must check for 1.
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
