/*
 * Supplies TargetsBean labels to a grid-style AdapterView, one text cell per item showing its
 * name. setData swaps the list and redraws. getView binds a recycled cell instead of inflating a
 * new one.
 */
package com.prisalin.app.function.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.app.databinding.GridItemLabelBinding;
import com.prisalin.app.function.nearby.bean.TargetsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a courier's labels (CourierDetailRes targets), one text cell each.
 */
public class LabelAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because setData replaces null with an empty list.
     */
    private List<TargetsBean> data = new ArrayList<>();

    public LabelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TargetsBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TargetsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemLabelBinding binding = convertView == null
                ? GridItemLabelBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridItemLabelBinding.bind(convertView);
        // A null name clears the text, so a recycled cell never keeps an old label.
        binding.labelView.setText(getItem(position).getName());
        return binding.getRoot();
    }
}
