/*
 * Caches the child views of one list row by id, so each findViewById happens once per row and id.
 */
package com.prisalin.app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 列表项视图的控件缓存
 */
public class ViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int id) {
        // An id looked up once is served from the cache. A missing view is looked up again on the
        // next call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView view = getView(id);
        // A row without that id is skipped without error.
        if (view != null) {
            view.setText(text);
        }
    }
}
