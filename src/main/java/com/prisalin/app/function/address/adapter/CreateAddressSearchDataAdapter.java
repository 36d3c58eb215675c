/*
 * Fills a ListView with quick-search results, showing each customer's name, mobile number and full
 * address. The setContainKey value is shared state that each getView call reads. When the key is
 * set, the first occurrence of it in the name or mobile is colored red through
 * StringUtils.setTextColor. The address line is written on every call.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.function.address.net.QuickSearchRes;

public class CreateAddressSearchDataAdapter extends BaseListViewAdapter<QuickSearchRes.Response.DataBeanX.DataBean.ListBean> {

    /**
     * Null or empty means no highlighting, and in that case getView does not set the name and
     * mobile views at all.
     */
    private String containKey;

    public CreateAddressSearchDataAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_create_address_search_data;
    }


    @Override
    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        QuickSearchRes.Response.DataBeanX.DataBean.ListBean itemInfo = getItem(position);
        TextView nameView = (TextView) holder.findView(convertView, R.id.tv_show_name);
        TextView mobileView = (TextView) holder.findView(convertView, R.id.tv_show_telephone);
        TextView addressView = (TextView) holder.findView(convertView, R.id.tv_show_address);
        // The name and mobile views are written only inside this branch. With no key, they keep
        // whatever text the reused view already held.
        if (!com.prisalin.app.common.utils.StringUtils.isEmpty(containKey)) {
            if (itemInfo.getCUSTOMER_NAME().contains(containKey)) {
                // The span starts at the first match only, so the key "bc" in the name "abcbc"
                // colors positions 1 to 2 and leaves the second "bc" plain.
                nameView.setText(com.prisalin.app.common.utils.StringUtils.setTextColor(itemInfo.getCUSTOMER_NAME(), "#ff0000", itemInfo.getCUSTOMER_NAME().indexOf(containKey), containKey.length()));
            } else {
                nameView.setText(itemInfo.getCUSTOMER_NAME());
            }
            if (itemInfo.getMOBILE().contains(containKey)) {
                mobileView.setText(com.prisalin.app.common.utils.StringUtils.setTextColor(itemInfo.getMOBILE(), "#ff0000", itemInfo.getMOBILE().indexOf(containKey), containKey.length()));
            } else {
                mobileView.setText(itemInfo.getMOBILE());
            }
        }
        // The province, city, county and street are joined with no separators, and Java string
        // concatenation writes any null part as "null".
        addressView.setText(itemInfo.getPROVINCE_NAME() + itemInfo.getCITY_NAME() + itemInfo.getCOUNTY_NAME() + itemInfo.getADDRESS());
        return convertView;
    }

    public void setContainKey(String containKey) {
        // The key takes effect on rows drawn after this call; rows already on screen keep their
        // old highlighting until the list redraws them.
        this.containKey = containKey;
    }
}
