/*
 * Base for list adapters that keeps a Context for subclasses; getView hands convertView back
 * unchanged and getScreenWidth gives the display width in pixels.
 */
package com.prisalin.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 旧版列表适配器基类：子类自己保存数据并实现 getCount / getItem / getView，
 * 子类的 getView 可把填好的列表项交给 super.getView，原样取回
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the given view as is, so a caller passing null gets null back.
        return convertView;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
