/*
 * Shows query history records as a list whose rows display only the mail number. The adapter holds
 * one click listener and attaches it to each row's mail number text when the row is bound. The
 * list is kept by reference, so later changes to the caller's list appear after a notify call.
 */
package com.prisalin.app.function.query.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;

import java.util.List;

/**
 * 查询历史列表适配器
 */
public class QueryHistoryAdapter extends RecyclerView.Adapter<QueryHistoryAdapter.ViewHolder> {
    private final List<QueryHistoryModel> items;
    private View.OnClickListener clickListener;

    public QueryHistoryAdapter(@NonNull List<QueryHistoryModel> models) {
        items = models;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder copies the
     * listener onto each view as it binds it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mailNoText.setText(items.get(position).getMailNo());
        // The listener receives the TextView itself, with no position, so a handler has to work
        // out the record from the view.
        holder.mailNoText.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_query_history_list, parent, false);
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mailNoText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mailNoText = itemView.findViewById(R.id.mailNoTv);
        }
    }
}
