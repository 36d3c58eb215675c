/*
 * Lists nearby service points from a dot list, one card each with branch name, address, phone and
 * an optional distance. Taps on the phone text and on the card body both go to the one registered
 * OnItemClickListener, which tells them apart by the view it receives and finds the entry by
 * position, for example through getList. showDistance only changes how later binds render, so the
 * list has to be refreshed before the change shows.
 */
package com.prisalin.app.function.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.function.nearby.net.GetNearDotRes;

import java.util.List;

public class DotQueryAdapter extends RecyclerView.Adapter<DotQueryAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<GetNearDotRes.Response.Data.Dot> dots;
    private Context context;
    private boolean distanceVisible;

    public DotQueryAdapter(Context context, List<GetNearDotRes.Response.Data.Dot> list) {
        // Only the application context is kept, and item layouts are inflated from it.
        this.context = context.getApplicationContext();
        this.dots = list;
    }

    //点击拨打电话的回调
    private void onPhoneClick(MyViewHolder myViewHolder, View view) {
        // The position is read at tap time, and RecyclerView gives NO_POSITION (-1) if the holder
        // is no longer bound. The listener must already be set, since it is called without a null
        // check.
        onItemClickListener.onItemClick(myViewHolder.phoneView, myViewHolder.getBindingAdapterPosition());
    }

    //点击item的回调
    private void onItemContainerClick(MyViewHolder myViewHolder, View view) {
        onItemClickListener.onItemClick(myViewHolder.itemLayout, myViewHolder.getBindingAdapterPosition());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return dots.size();
    }

    //暴露出列表
    public List<GetNearDotRes.Response.Data.Dot> getList() {
        return dots;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //是否显示距离
    public void showDistance(boolean visible) {
        this.distanceVisible = visible;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.nameView.setText(dots.get(position).getBranchName());
        holder.addressView.setText(dots.get(position).getAddress());
        // An empty or null phone shows a fixed fallback number instead.
        holder.phoneView.setText((TextUtils.isEmpty(dots.get(position).getPhone())) ? "555-0100" : dots.get(position).getPhone());
        double distance = dots.get(position).getDistance();
        if (distanceVisible) {
            holder.locationIcon.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.VISIBLE);
        } else {
            holder.locationIcon.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.GONE);
        }
        // The text is filled in whether or not it is visible. Below 1000 it is in metres with one
        // decimal: 356.47 gives round(3564.7) = 3565, then 356.5M. From 1000 up it is in
        // kilometres: 2345 gives round(23.45) = 23, then 2.3KM.
        if (distance < 1000) {
            holder.distanceView.setText(String.format("%sM", Math.round(distance * 10) / 10.0));
        } else {
            //保留一位小数
            holder.distanceView.setText(String.format("%sKM", Math.round(distance / 1000 * 10) / 10.0));
        }
        // Listeners are set again on every bind and capture the holder rather than the position,
        // so taps report the holder's current position.
        holder.phoneView.setOnClickListener(view -> onPhoneClick(holder,view));
        holder.itemLayout.setOnClickListener(view -> onItemContainerClick(holder,view));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dot_query, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up its child views once per inflated item, so binds reuse the stored references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, addressView, phoneView, distanceView;
        ConstraintLayout itemLayout;
        ImageView locationIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_dot_name);
            addressView = itemView.findViewById(R.id.tv_dot_address);
            phoneView = itemView.findViewById(R.id.tv_dot_phone);
            distanceView = itemView.findViewById(R.id.tv_dot_distance);
            itemLayout = itemView.findViewById(R.id.item_dot);
            locationIcon = itemView.findViewById(R.id.iv_large_dingwei);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
