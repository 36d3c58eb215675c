/*
 * Lists recommended goods from BottomAdvRes entries, showing each one's name, price and image,
 * with the image loaded asynchronously through Glide. A tap on a card's container goes to the
 * registered OnItemClickListener along with that container view and the item's position.
 */
package com.prisalin.app.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisalin.app.R;
import com.prisalin.app.function.home.net.BottomAdvRes;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<BottomAdvRes.DataBean> goods;
    private Context context;

    public RecommendAdapter(Context context, List<BottomAdvRes.DataBean> list) {
        this.context = context;
        this.goods = list;
    }

    @Override
    public int getItemCount() {
        // The goods list must not be null.
        return goods.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.titleView.setText(goods.get(position).getGoods_name());
        holder.priceView.setText(goods.get(position).getGoods_price());
        // Glide is tied to the context given to the constructor, so its requests follow that
        // context's lifecycle; a reused holder starts a new load into the same ImageView.
        Glide.with(context).load(goods.get(position).getGoods_image()).into(holder.iconView);
        // A new listener is set on each bind and captures that bind's position, so after
        // insertions or removals without a rebind it reports the earlier index.
        // setOnItemClickListener must be called before any card is tapped, since the listener is
        // invoked without a null check.
        holder.goodContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.goodContainer, position);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without being attached, so its own layout
        // parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_recommend, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, priceView;
        ImageView iconView;
        ConstraintLayout goodContainer;

        MyViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_recommend_icon);
            titleView = itemView.findViewById(R.id.tv_recommend_title);
            priceView = itemView.findViewById(R.id.tv_recommend_price);
            goodContainer = itemView.findViewById(R.id.cl_recommend_good);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
