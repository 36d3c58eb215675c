/*
 * Shows version update entries as rows of title and time using item_version_introduction. The base
 * adapter creates a holder for each row, and bind copies the item's two strings into it. The base
 * adapter is given cl_root as the click view id.
 */
package com.prisalin.app.function.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.bean.VersionUpdateContent;

import java.util.List;

/**
 *
 * describe 版本更新介绍适配
 *
 */
public class VersionIntroductionAdapter extends BaseRecyclerViewAdapter<VersionUpdateContent, VersionIntroductionAdapter.VersionIntroductionViewHolder> {

    public VersionIntroductionAdapter(List<VersionUpdateContent> data) {
        super(data);
    }

    @Override
    protected int getClickViewId() {
        // The whole row root is passed as the clickable view, unlike the coupon lists, which pass
        // tv_to_use.
        return R.id.cl_root;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_version_introduction;
    }

    @Override
    protected VersionIntroductionViewHolder createViewHolder(View view) {
        return new VersionIntroductionViewHolder(view);
    }

    @Override
    protected void bindViewHolder(VersionIntroductionViewHolder viewHolder, VersionUpdateContent itemData) {
        viewHolder.bind(itemData);
    }

    /**
     * This is static because it needs nothing from the adapter, since there is no context or
     * resource lookup.
     */
    public static class VersionIntroductionViewHolder extends ClickableViewHolder {
        private TextView titleText;
        private TextView timeText;

        public VersionIntroductionViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        public void bind(VersionUpdateContent item) {
            // A null item returns early, so a recycled row keeps its earlier title and time.
            if (item == null) {
                return;
            }

            titleText.setText(item.getTitle());
            timeText.setText(item.getTime());
        }
    }

}
