package com.prisalin.app.view;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * 旧版列表适配器基类：子类自己保存数据并实现 getCount / getItem / getView
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
