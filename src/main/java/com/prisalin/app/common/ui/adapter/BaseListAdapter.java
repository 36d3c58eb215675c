/*
 * Base for ListView adapters whose rows are inflated once and then reused. The layout comes from
 * the first of three hooks that returns a non-zero id. Each row view carries a ViewHolder in its
 * tag, and subclasses fill the row in the four-argument getView. setData, add, remove and clear
 * change the list and always refresh the view.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：保存数据列表，按 getLayoutId / getItemLayout / getItemLayoutId
 * 给出的布局创建行视图，行内控件由 ViewHolder 缓存
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Never null, since it starts empty and setData always assigns a new list.
     */
    protected List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        // The caller's list is copied, so later changes to it don't reach the adapter without
        // another setData.
        data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public void add(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live list, so changes made through it need a notifyDataSetChanged call.
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            int layoutId = getLayoutId();
            // The hooks are tried in order, and the first non-zero id is used.
            if (layoutId == 0) layoutId = getItemLayout();
            if (layoutId == 0) layoutId = getItemLayoutId();
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder();
            // The tag is set only on fresh inflation. Recycled rows keep the holder they were
            // created with, so its cached views belong to that row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        View view = getView(position, convertView, parent, holder);
        // A subclass that returns null keeps the recycled or newly inflated row.
        return view != null ? view : convertView;
    }

    protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        return convertView;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getItemLayout() {
        return 0;
    }

    protected int getItemLayoutId() {
        return 0;
    }

    /**
     * 行内控件缓存
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(View convertView, int id) {
            // Each id is looked up once per row. An id that isn't found caches null, so
            // findViewById is repeated for it on every call.
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // An unchecked cast: the type the caller assigns to must match the real view class, or
            // a ClassCastException is thrown at that assignment.
            return (V) view;
        }
    }
}
