/*
 * RecyclerView view holder that keeps its context and item view and caches child views by id.
 * getView runs findViewById only the first time an id is requested. bindData is the subclass's
 * hook for filling the item from its data and position.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private Context context;
    private View convertView;
    private SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        convertView = itemView;
        views = new SparseArray<>();
    }


    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }


    public abstract void bindData(T data, int position);

    /**
     * 根据控件id获取控件
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int id) {
        // Later calls with the same id return the cached view. A null result is stored, so that id
        // is searched again the next time.
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        //noinspection unchecked
        return (T) view;
    }
}
