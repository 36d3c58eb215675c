/*
 * Shows a list of MapMenuBean entries, each an icon and a title, as rows of item_map_menu. The
 * overridden hooks give BaseRecyclerViewAdapter the row layout, the holder factory, the bind step
 * and cl_root as the view to make clickable. All rows use the same layout whatever the view type.
 */
package com.prisalin.app.function.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;

import java.util.List;

public class MapMenuAdapter extends BaseRecyclerViewAdapter<MapMenuBean, MapMenuAdapter.MapMenuViewHolder> {

    public MapMenuAdapter(List<MapMenuBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(MapMenuViewHolder holder, MapMenuBean item) {
        holder.bind(item);
    }

    @Override
    protected MapMenuViewHolder createViewHolder(View view) {
        return new MapMenuViewHolder(view);
    }

    @Override
    protected int getClickViewId() {
        return R.id.cl_root;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_map_menu;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MapMenuViewHolder extends ClickableViewHolder {
        private final ImageView icon;
        private final TextView title;

        public MapMenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv);
        }

        public void bind(MapMenuBean bean) {
            icon.setImageResource(bean.getResId());
            title.setText(bean.getTitle());
            // The highlight colour is chosen by icon, not by title. The entry whose icon is
            // icon_pay_now gets #FFC003 and every other entry gets #666666, so changing that icon
            // changes which title is highlighted.
            title.setTextColor(Color.parseColor(bean.getResId() == R.mipmap.icon_pay_now ? "#FFC003" : "#666666"));
        }
    }
}
