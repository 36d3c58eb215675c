/*
 * Shows advertisement rows in a RecyclerView. Each row binds an image, title and description from
 * one DataBean. Tapping a row passes the ad link and title to
 * ActivityStartManger.goToBannerHtmlActivity. setData swaps the whole list and redraws every row.
 */
package com.prisalin.app.common.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.parcel.net.AdvertisingRes;

import java.util.List;

public class AdvertisingAdapters extends RecyclerView.Adapter<AdvertisingAdapters.ViewHolder> {
    /**
     * Stored as passed, not copied; null is allowed and gives zero rows in getItemCount.
     */
    List<AdvertisingRes.Response.DataBean> data;
    private Context context;
    public AdvertisingAdapters(List<AdvertisingRes.Response.DataBean> data, Context context) {
        this.data = data;
        this.context=context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView title;
        TextView desc;
        LinearLayout content;
        public ViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.tv_iv1);
            title = (TextView) itemView.findViewById(R.id.tv_title_content);
            desc = (TextView) itemView.findViewById(R.id.tv_subhead_content);
            content=(LinearLayout)itemView.findViewById(R.id.ll_content);
        }
    }


    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public void setData(List<AdvertisingRes.Response.DataBean> data) {
        this.data = data;
        // Refreshes every row, since the new list can differ in both size and content.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdvertisingRes.Response.DataBean item = data.get(position);
        // The image loads only for a non-empty picture URL, with Glide bound to the adapter's
        // context.
        if (!StringUtils.isEmpty(item.getAdPicture())) {
            Glide.with(context).load(item.getAdPicture()).into(holder.picture);
        }
        holder.title.setText(item.getAdTitle());
        holder.desc.setText(item.getAdDesc());
        // The link is read at tap time from the item captured for this position; rows with an
        // empty link ignore taps.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = item.getAdLink();
                if (StringUtils.isEmpty(link)) {
                    return;
                }
                ActivityStartManger.goToBannerHtmlActivity(context, link, item.getAdTitle());
            }
        });
    }

    /**
     * 填充布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from item_listview_advertising through UIUtils.inflate with the
        // adapter's context.
        View view = UIUtils.inflate(context, R.layout.item_listview_advertising);
        return new ViewHolder(view);
    }




}
