/*
 * Feeds a ListView with tracking steps: setData swaps the list and notifies, getView binds one row
 * per step. The only state is the steps list, which getCount, getItem and getView all read. Row
 * lines depend on each row's position, so they are set again on every bind.
 */
package com.prisalin.app.function.parcel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.app.databinding.ItemParcelDetailsListBinding;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking steps of a parcel, newest first as the server sends them: time and description, with
 * the timeline line hidden above the first and below the last step.
 */
public class ParcelDetailAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty and setData never leaves it null, so getCount needs no null check.
     */
    private List<ParcelDetailRes.BodyBean.DataBean.StepsBean> steps = new ArrayList<>();

    public ParcelDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ParcelDetailRes.BodyBean.DataBean.StepsBean> steps) {
        // The given list is kept as it is, so later changes by the caller show up after the next
        // notifyDataSetChanged; null becomes an empty list.
        this.steps = steps == null ? new ArrayList<>() : steps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public ParcelDetailRes.BodyBean.DataBean.StepsBean getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a setData call.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is re-bound rather than inflated again; bind expects the root of the same
        // item layout.
        ItemParcelDetailsListBinding binding = convertView == null
                ? ItemParcelDetailsListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemParcelDetailsListBinding.bind(convertView);
        ParcelDetailRes.BodyBean.DataBean.StepsBean step = getItem(position);
        binding.timeText.setText(step.getTime());
        binding.decText.setText(step.getRemark());
        // The top line hides only on row 0 and the bottom line only on the last row. With 3 steps,
        // row 0 hides the top, row 2 hides the bottom and row 1 shows both; a single step hides
        // both.
        binding.topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.bottomLine.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return binding.getRoot();
    }
}
