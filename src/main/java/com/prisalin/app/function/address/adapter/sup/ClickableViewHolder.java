/*
 * Routes clicks and long clicks on one view to a listener, resolving the row's adapter position at
 * click time.
 */
package com.prisalin.app.function.address.adapter.sup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;

/**
 * ViewHolder whose clickable view reports clicks and long clicks by position.
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder {

    public ClickableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Routes clicks on the given view to the listener; a null listener ignores them.
     */
    protected void bindListener(View view, final OnRecyclerViewClickedListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            // Reading the position at click time follows later moves. NO_POSITION, as while a row
            // is being removed, is ignored.
            int position = getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(position);
            }
        });
        view.setOnLongClickListener(v -> {
            // Returns false when there is no listener or no position, so the long click is not
            // consumed.
            int position = getBindingAdapterPosition();
            return listener != null && position != RecyclerView.NO_POSITION
                    && listener.onItemLongClicked(position);
        });
    }
}
