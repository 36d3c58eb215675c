/*
 * Shows saved search keywords as a plain list, one text row per string, with no click handling of
 * its own.
 */
package com.prisalin.app.function.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.UIUtils;

import java.util.List;

public class ParcelSearchHistoryAdapter extends RecyclerView.Adapter<ParcelSearchHistoryAdapter.Holder> {
    private List<String> keywords;
    private Context context;

    public ParcelSearchHistoryAdapter(List<String> keywords, Context context) {
        this.keywords = keywords;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The keyword list must not be null, and its entries are shown in list order.
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.keywordView.setText(keywords.get(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through UIUtils with the stored context and without the parent, so
        // the parent argument goes unused here.
        View view = UIUtils.inflate(context, R.layout.item_search_history);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView keywordView;

        public Holder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.tv_show_name);
        }
    }
}
