/*
 * Keeps a list of items for a RecyclerView and builds each row from the ItemViewModel that
 * ItemViewController gives for the row's view type, so one adapter can show several row layouts.
 * Models are registered with addViewModel before rows are created. getItemViewType asks the
 * controller for each item's type, and onCreateViewHolder turns that type back into a layout and a
 * holder. The add, remove, update and set methods change the list first and then send the matching
 * RecyclerView notification. Swipes to the right go to the slide-remove listener through the
 * ItemTouchHelper, which acts only once it is attached to a RecyclerView.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultipleRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    /**
     * The backing list is created empty in the constructor, and setData copies into it rather than
     * replacing it, so a reference taken from getData keeps seeing the current items.
     */
    protected List<T> data;
    protected OnItemClickListener itemClickListener;
    protected OnViewClickListener viewClickListener;
    protected OnViewLongClickListener viewLongClickListener;
    protected ItemViewController itemViewController;
    protected onSlideRemoveListener slideRemoveListener;
    protected ItemTouchHelper itemTouchHelper;


    public MultipleRecycleViewAdapter(Context context) {
        this.data = new ArrayList<>();
        this.context = context;
        itemViewController = new ItemViewController();
        // itemTouchCallback is a field initializer, so it is already set when this constructor
        // body runs, even though it is declared further down.
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null list is ignored and the current items stay; otherwise the items are copied in and
     * every row is rebound.
     */
    public void setData(List<T> data) {
        if (data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }


    /**
     * Null items are skipped. pos must be from 0 to size: with 3 items, pos 3 appends and pos 4
     * throws IndexOutOfBoundsException.
     */
    public void add(int pos, T item) {
        if (data != null) {
            if (item != null) {
                data.add(pos, item);
                this.notifyItemInserted(pos);
            }

        }
    }


    public void addTop(T item) {
        add(0, item);
    }


    public void addBottom(T item) {
        // Inserting at the current size appends, so with 5 items the new one lands at index 5.
        add(getData().size(), item);
    }


    /**
     * A bulk insert refreshes the whole list rather than a range, and only when addAll reports a
     * change, so an empty list sends no notification.
     */
    public void add(int pos, List<T> items) {
        if (items != null) {
            if (data.addAll(pos, items)) {
                this.notifyDataSetChanged();
            }
        }
    }


    /**
     * removeAll drops every element equal to one in items, including duplicates, so more rows than
     * items.size() can disappear.
     */
    public void remove(List<T> items) {
        if (items != null) {
            if (data.removeAll(items)) {
                this.notifyDataSetChanged();
            }
        }
    }


    /**
     * pos must be an existing index, or List.remove throws before any notification is sent.
     */
    public void remove(int pos) {
        if (data != null) {
            data.remove(pos);
            this.notifyItemRemoved(pos);
        }
    }


    /**
     * The item itself is not replaced, so the caller changes it in place first and then calls this
     * to rebind its row.
     */
    public void update(int pos) {
        if (data != null) {
            this.notifyItemChanged(pos);
        }

    }


    public void addTop(List<T> items) {
        if (items != null) {
            if (data.addAll(0, items)) {
                this.notifyDataSetChanged();
            }
        }
    }


    public void addBottom(List<T> items) {
        if (items != null) {
            if (data.addAll(items)) {
                this.notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        // The backing list is passed as the set to remove, so every item matches and the list ends
        // up empty; an already empty list sends no notification.
        remove(data);
    }

    public T getItem(int pos) {
        return data == null ? null : data.get(pos);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, BaseViewHolder holder, int pos);

        boolean onItemLongClick(View v, BaseViewHolder holder, int pos);
    }


    public interface OnViewClickListener {
        void onViewClick(View v, int pos);
    }


    public interface OnViewLongClickListener {
        boolean onViewLongClick(View v, int pos);
    }

    public void addViewModel(ItemViewModel model) {
        if (itemViewController != null) {
            itemViewController.addItemViewModel(model);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    /**
     * Listeners are set once per holder when it is created, so the position is read with
     * getAdapterPosition at click time rather than captured, and a recycled holder reports the row
     * it shows now.
     */
    protected void bindClickListeners(final ViewGroup viewGroup, final BaseViewHolder holder, final int viewType) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, holder, pos);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    // The listener's return value decides whether the long press is consumed; with
                    // no listener, false lets the press pass on.
                    return itemClickListener.onItemLongClick(v, holder, pos);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewModel itemViewModel = itemViewController.getItemViewModel(viewType);
        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without adding it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context)
                .inflate(itemViewModel.getLayoutId(), parent, false);
        BaseViewHolder holder = itemViewModel.getViewHolder(context, view);
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void onViewHolderCreated(BaseViewHolder holder, View contentView) {
    }

    @Override
    public int getItemViewType(int position) {
        // With no registered models, every row falls back to the base class's default type.
        if (itemViewController.getItemViewTypeCount() <= 0) {
            return super.getItemViewType(position);
        }
        return itemViewController.getItemViewType(data.get(position), position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setonViewLongClickListener(OnViewLongClickListener viewLongClickListener) {
        this.viewLongClickListener = viewLongClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setOnSlideRemoveListener(MultipleRecycleViewAdapter.onSlideRemoveListener slideRemoveListener) {
        this.slideRemoveListener = slideRemoveListener;
    }
    public ItemTouchHelper getItemTouchHelper(){
        return  itemTouchHelper;
    }


    public interface onSlideRemoveListener {
        void onSlideRemove(int pos);
    }
    /**
     * UP and DOWN drag flags are declared, but onMove returns false and moves nothing, so only a
     * rightward swipe has an effect.
     */
    protected ItemTouchHelper.Callback itemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP,
            ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The row is not taken out here; the listener gets the adapter position and has to
            // update the list itself, for example with remove(pos).
            int pos = viewHolder.getAdapterPosition();
            slideRemoveListener.onSlideRemove(pos);
        }
    };
}
