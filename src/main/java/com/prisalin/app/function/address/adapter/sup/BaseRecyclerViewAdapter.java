/*
 * Feeds a RecyclerView from one list and leaves layout, holder creation and binding to subclasses
 * through chains of hooks, where each outer hook calls the next by default. onCreateViewHolder
 * inflates the row, builds the holder and wires the chosen click view to forwardListener.
 * forwardListener passes clicks on to whatever listener is set at click time. dataList and data
 * must always point at the same list, which the constructor and setData keep true.
 */
package com.prisalin.app.function.address.adapter.sup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list. Subclasses give the row layout (getItemLayoutId or
 * getLayoutRes), make the holder (createViewHolder) and bind a row (bindViewHolder, bindItem or
 * onBindItem). The view named by getClickViewId (or getClickableViewId; 0 = the whole row)
 * reports clicks to the listener set with setOnRecyclerViewListener, unless the holder listens on
 * it itself.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends ClickableViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The shown list; data is the same list under the other name some subclasses use.
     */
    protected List<T> dataList;
    /**
     * A subclass that assigns data or dataList directly must assign both, because getItem and
     * getItemCount read only dataList.
     */
    protected List<T> data;
    protected OnRecyclerViewClickedListener listener;

    /**
     * Reads the adapter's listener at click time, so a listener set after the rows exist works.
     */
    private final OnRecyclerViewClickedListener forwardListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int position) {
            if (listener != null) {
                listener.onItemClicked(position);
            }
        }

        @Override
        public boolean onItemLongClicked(int position) {
            // With no listener this returns false, so the view does not consume the long click.
            return listener != null && listener.onItemLongClicked(position);
        }
    };

    public BaseRecyclerViewAdapter(List<T> dataList) {
        // A null list becomes a new empty list, so getItemCount and getItem never see null.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.data = this.dataList;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list (not a copy) and redraws; null shows an empty list.
     */
    public void setData(List<T> data) {
        this.dataList = data == null ? new ArrayList<>() : data;
        this.data = this.dataList;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return dataList;
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing; the footer subclass relies on
        // this to bind its extra row.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    protected int getItemLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    /**
     * The default 0 names no layout, so a subclass must override this or getItemLayoutId, or
     * inflation fails.
     */
    protected int getLayoutRes(int viewType) {
        return 0;
    }

    protected abstract VH createViewHolder(View view);

    protected VH createViewHolder(View view, int viewType) {
        return createViewHolder(view);
    }

    /**
     * Overriding bindViewHolder or bindItem skips the hooks below it unless the override calls
     * super.
     */
    protected void bindViewHolder(VH holder, T item) {
        bindItem(holder, item);
    }

    protected void bindItem(VH holder, T item) {
        onBindItem(holder, item);
    }

    protected void onBindItem(VH holder, T item) {
    }

    protected int getClickViewId() {
        return getClickableViewId();
    }

    protected int getClickableViewId() {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        VH holder = createViewHolder(view, viewType);
        int clickId = getClickViewId();
        // Id 0 means the whole row, and an id not found in the row also falls back to the whole
        // row.
        View clickView = clickId == 0 ? view : view.findViewById(clickId);
        clickView = clickView == null ? view : clickView;
        // a holder that listens on that view itself (e.g. a row's ctl_root) keeps its own listener
        if (!clickView.hasOnClickListeners()) {
            holder.bindListener(clickView, forwardListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindViewHolder(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
