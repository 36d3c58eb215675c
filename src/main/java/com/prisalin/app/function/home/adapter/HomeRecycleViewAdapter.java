/*
 * Feeds the home screen's grid of entries. Titles come from the string array array_home_gv_string
 * and icons from iconIds, paired by position. Each cell is inflated from item_home_gv and filled
 * by HomeRecycleViewHolder, which reads the title through getItem and the icon from the same
 * index.
 */
package com.prisalin.app.function.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.adapter.BaseViewHolder;
import com.prisalin.app.common.ui.adapter.CommonRecycleViewAdapter;

import java.util.Arrays;

/**
 * 主页GridView适配器
 */
public class HomeRecycleViewAdapter extends CommonRecycleViewAdapter<String> {

    /**
     * 图标资源
     */
    private static final int[] iconIds = new int[]{R.drawable.home_sendbutton, R.drawable.home_expressbutton, R.drawable.home_complaintbutton,
            R.drawable.home_customerservicebutton, R.drawable.home_creditbutton};

    public HomeRecycleViewAdapter(Context context) {
        // data is assigned after the base constructor returns, replacing any list the base set.
        // The title at index i is drawn with iconIds[i], so the string array may hold at most five
        // entries; a sixth would throw ArrayIndexOutOfBoundsException when bound.
        super(context);
        // 文字标题
        data = Arrays.asList(context.getResources().getStringArray(R.array.array_home_gv_string));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_gv;
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, View itemView) {
        return new HomeRecycleViewHolder(context, itemView);
    }

    /**
     * 内部类 ViewHolder
     */
    public class HomeRecycleViewHolder extends BaseViewHolder<String> {

        public HomeRecycleViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * The title and the icon are both chosen by position, so reordering either the string
         * array or iconIds alone mismatches labels and images.
         */
        @Override
        public void bindData(String t, final int position) {
            TextView tvTitle = (TextView) getView(R.id.tv_item);
            ImageView ivIcon = (ImageView) getView(R.id.iv_item);
            // 设置Title
            tvTitle.setText(getItem(position));
            // 设置图片
            ivIcon.setImageResource(iconIds[position]);
        }
    }
}
