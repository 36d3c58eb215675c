/*
 * Lists apps as ResolveInfo entries, showing each one's icon and label loaded through the
 * PackageManager of the constructor's context.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;

import java.util.List;

/**
 * @decs: 应用市场列表adapter
 */
public class MarketAdapter extends BaseRecyclerViewAdapter<ResolveInfo, MarketAdapter.MarketViewHolder> {
    private final Context context;

    public MarketAdapter(List<ResolveInfo> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    protected MarketViewHolder createViewHolder(View view) {
        return new MarketViewHolder(view);
    }

    @Override
    protected void bindItem(MarketViewHolder holder, ResolveInfo item) {
        holder.bind(item);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_market;
    }

    @Override
    protected int getClickViewId() {
        return R.id.cl_root;
    }

    /**
     * Not static, so bind can reach the adapter's context and its PackageManager.
     */
    public class MarketViewHolder extends ClickableViewHolder {
        private ImageView iconView;
        private TextView labelView;

        public MarketViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            labelView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(ResolveInfo data) {
            // A null entry, or one without activityInfo, clears both views, so a recycled row
            // never keeps the previous app's icon or name.
            if (data == null || data.activityInfo == null) {
                iconView.setImageDrawable(null);
                labelView.setText("");
            } else {
                // loadIcon and loadLabel return the activity's own icon and label and fall back to
                // the application's when the activity sets none.
                iconView.setImageDrawable(data.activityInfo.loadIcon(context.getPackageManager()));
                labelView.setText(data.activityInfo.loadLabel(context.getPackageManager()));
            }
        }
    }
}
