/*
 * Supplies two fixed pages to a RecyclerView: getItemViewType returns the position, so position 0
 * inflates page_send_express_1 and position 1 inflates page_send_express_2. Each ViewHolder
 * collects the views on its page tagged "0" to "9", and onBindViewHolder gives all of them the one
 * listener set through setOnClickListener, so a single handler receives clicks from every tagged
 * view.
 */
package com.prisalin.app.function.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;

import java.util.ArrayList;

/**
 * 寄件版块适配器
 */
public class SendMoudlePagerAdapter extends RecyclerView.Adapter<SendMoudlePagerAdapter.ViewHolder> {
    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ArrayList<View> taggedViews = new ArrayList<>();
        public ViewHolder(View itemView) {
            super(itemView);
            // Tags are looked up as the strings "0" to "9"; missing tags are skipped, so a page
            // may have fewer than ten clickable views.
            for (int i = 0; i < 10; ++i) {
                View view = itemView.findViewWithTag(String.valueOf(i));
                if (view != null) {
                    taggedViews.add(view);
                }
            }
        }
    }
    private View.OnClickListener clickListener = null;
    /**
     * 传递点击事件
     *
     * @param clickListener 设置给各个带标签视图的点击监听
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        for (View view : holder.taggedViews) {
            // The listener is applied at bind time, so pages bound before setOnClickListener is
            // called keep the earlier, possibly null, listener until they are bound again.
            view.setOnClickListener(clickListener);
        }
    }
    @NonNull
    @Override
    public SendMoudlePagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View sendView;
        if (viewType == 0) {
            sendView = inflater.inflate(R.layout.page_send_express_1, parent, false);
        } else {
            sendView = inflater.inflate(R.layout.page_send_express_2, parent, false);
        }
        return new SendMoudlePagerAdapter.ViewHolder(sendView);
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return 2;
    }
}
