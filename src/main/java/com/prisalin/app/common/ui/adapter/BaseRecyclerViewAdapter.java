/*
 * Adapter built on BaseAdapter for list-style views. It holds one backing list and notifies
 * observers when a change alters it. getView inflates the row layout once per recycled view, keeps
 * a ViewHolder with a per-id view cache in the row's tag, and hands the row to the subclass's
 * getItemView to fill. The item and view click listeners are only stored here for subclasses to
 * use.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends BaseAdapter {
    public String className = this.getClass().getSimpleName();

    /**
     * 数据
     */
    protected List<T> data = new ArrayList<>();

    /**
     * 上下文对象
     */
    protected Context context;


    /**
     * 引入该item的主View，比如ListView，GridView
     */
    protected View view;

    /**
     * View被点击的监听器
     */
    protected ViewClickListener viewClickListener;

    /**
     * 条目被点击的监听器
     */
    protected ItemClickListener itemClickListener;

    /**
     * 获得布局资源
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 重新getView方法
     *
     * @param position
     * @param convertView
     * @param parent
     * @param holder
     * @return
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder);

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerViewAdapter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        // Null is ignored. A non-null list is stored by reference, not copied, and observers are
        // notified.
        if (data == null) return;
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void add(List<T> data) {
        // Notifies only if addAll changed the list, so null or empty input does nothing.
        if (data != null && this.data.addAll(data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void add(T data) {
        if (this.data != null && this.data.add(data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param index
     * @param data
     */
    public void add(int index, List<T> data) {
        if (data != null && this.data.addAll(index, data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param index
     * @param data
     */
    public void add(int index, T data) {
        // Notifies unconditionally after inserting. Out-of-range indexes throw from the list.
        if (this.data != null) {
            this.data.add(index, data);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     *
     * @param data
     */
    public void remove(List<T> data) {
        if (data != null && this.data.removeAll(data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     *
     * @param data
     */
    public void remove(T data) {
        if (this.data != null && this.data.remove(data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // removeAll on the list itself drops all items, and notification happens only when
        // something was removed.
        remove(data);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return data == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when there is no view to recycle. Recycled rows are cast back
            // from their tag, so they must have been created by this method.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, parent, holder);
    }

    @Override
    public T getItem(int position) {
        // Throws for a position outside the list's range.
        return data == null ? null : data.get(position);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are dropped before they reach BaseAdapter.
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }

    /**
     * 设置View被点击的监听器
     *
     * @param l
     */
    public void setViewClickListener(ViewClickListener l) {
        this.viewClickListener = l;
    }

    /**
     * 设置条目被点击的监听器
     *
     * @param l
     */
    public void setItemClicklistener(ItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Item条目中View被点击的监听器
     */
    public interface ViewClickListener {

        public void onClick(View view, int position);

    }

    /**
     * Item条目被点击的监听器
     */
    public interface ItemClickListener {

        public void onClick(View view, int position);

    }

    /**
     * 职责：避免重复的 findViewByid,节省内存。
     * <p>
     */
    protected static class ViewHolder {
        public SparseArray<View> views = new SparseArray<>();

        /**
         * 查找对应的view
         *
         * @param convertView
         * @param viewId
         * @param <T>
         * @return
         */
        public <T extends View> T findView(View convertView, int viewId) {
            // Cached per id after the first findViewById. A null result is stored, but it is
            // looked up again the next time.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            //noinspection unchecked
            return (T) view;
        }

    }
}
