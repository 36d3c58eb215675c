/*
 * Fills a grid or list of hot cities for BaseListViewAdapter. It strips the "|nu" marker from each
 * city name and styles the cell by the city's own select flag. The selection lives on each HotCity
 * item, not in the adapter.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.function.address.bean.HotCity;

public class HotCityAdapter extends BaseListViewAdapter<HotCity> {

    public HotCityAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_hot_city;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        TextView textView = (TextView) holder.findView(convertView, R.id.tv_show_name);
        String cityName = data.get(position).getName();
        // Every "|nu" in the name is removed before display, so a name ending in that marker is
        // shown without it.
        textView.setText(cityName.contains("|nu") ? cityName.replace("|nu", "") : cityName);
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // selected look of another city.
        if (data.get(position).getSelect()) {
            textView.setBackgroundResource(R.drawable.shape_yellow_hot_city);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow_ffCC00));
        } else {
            textView.setBackgroundResource(R.drawable.shape_rect_scan_send);
            textView.setTextColor(ContextCompat.getColor(context, R.color.bg_black));
        }
        return convertView;
    }
}
