/*
 * Renders a row of filter labels from FilterBean entries, drawing the selected ones larger and
 * black with a marker icon and the rest smaller and gray. A full bind sets text, style and a click
 * listener that hands the bean and its position to the registered OnLabelClickListener. Partial
 * updates go through the payload overload: notifying with payload 101 restyles selection only and
 * 102 refreshes the name only, leaving the click listener from the last full bind in place.
 */
package com.prisalin.app.function.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.function.home.bean.FilterBean;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelHolder> {

    private List<FilterBean> filters;
    private LayoutInflater inflater;
    private OnLabelClickListener onLabelClickListener;
    private Activity activity;

    public LabelAdapter(List<FilterBean> filters, Activity activity) {
        this.filters = filters;
        this.activity = activity;
        // The inflater comes from the activity, so item layouts are inflated with the activity's
        // theme.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @NonNull
    @Override
    public LabelAdapter.LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAdapter.LabelHolder(inflater.inflate(R.layout.item_pos_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelAdapter.LabelHolder holder, int position) {
        // The holder's adapter position is used instead of the position argument, and the click
        // listener captures it together with the bean at bind time.
        int adapterPosition = holder.getAdapterPosition();
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        if (filters != null && filters.get(adapterPosition) != null) {
            FilterBean filterBean = filters.get(adapterPosition);
            holder.label.setText(filterBean.getName());
            // Selected means 18sp black text with the marker shown; otherwise 14sp text in
            // text_gray3 with the marker gone. The payload overload repeats this styling, so the
            // two must be changed together.
            if (filterBean.isSelect()) {
                holder.label.setTextSize(18);
                holder.tipIcon.setVisibility(View.VISIBLE);
                holder.label.setTextColor(0xff000000);
            } else {
                holder.label.setTextSize(14);
                holder.tipIcon.setVisibility(View.GONE);
                holder.label.setTextColor(activity.getResources().getColor(R.color.text_gray3));
            }
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made while no listener is set are dropped.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(filterBean, adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LabelAdapter.LabelHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list, as from a plain notifyItemChanged, falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and only when it is an Integer; any other payload or
            // code leaves the holder untouched.
            if (payloads.get(0) instanceof Integer) {
                switch ((int) payloads.get(0)) {
                    case 101:
                        if (filters.get(position).isSelect()) {
                            holder.label.setTextSize(18);
                            holder.tipIcon.setVisibility(View.VISIBLE);
                            holder.label.setTextColor(0xff000000);
                        } else {
                            holder.label.setTextSize(14);
                            holder.tipIcon.setVisibility(View.GONE);
                            holder.label.setTextColor(activity.getResources().getColor(R.color.text_gray3));
                        }
                        break;
                    case 102:
                        holder.label.setText(filters.get(position).getName());
                        break;
                }
            }
        }
    }

    final class LabelHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView tipIcon;

        public LabelHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_type);
            tipIcon = itemView.findViewById(R.id.iv_tip);
        }
    }

    public interface OnLabelClickListener {
        void onClick(FilterBean filter, int position);
    }
}
