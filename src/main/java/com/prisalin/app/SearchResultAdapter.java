/*
 * Shows each found branch as a row of two lines: its name, then its address.
 */
package com.prisalin.app;

import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.io.location.NameListRes;

import java.util.List;

/**
 * 网点搜索结果：名称和地址
 */
class SearchResultAdapter extends AddressBeanAdapter<NameListRes.NameListResponseBean> {

    SearchResultAdapter(LocationSearchActivity activity, Context context, List<NameListRes.NameListResponseBean> list,
            int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(NameListRes.NameListResponseBean item, int position, View view) {
        // For example, name "A" and address "B" show as "A" over "B" in one text view.
        rowText(view).setText(item.getName() + "\n" + item.getAddress());
    }
}
