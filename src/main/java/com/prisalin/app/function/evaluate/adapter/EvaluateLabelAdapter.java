/*
 * Shows ScoreComment labels in a RecyclerView, one GridItemLabelBinding cell each, and passes taps
 * on to a listener. setData swaps the list and redraws. onBindViewHolder takes each cell's text,
 * selected state and colour from its item. Every cell's click handler shares the itemEnable flag
 * and the listener and reads them at tap time, so changing either takes effect on the next tap
 * without a rebind.
 */
package com.prisalin.app.function.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.databinding.GridItemLabelBinding;
import com.prisalin.app.function.evaluate.net.ScoreComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rating or complaint labels; a selected label (ScoreComment.isSelect) is drawn highlighted. The
 * label text is the complaint reason, or the name when there is no reason. Clicks go to the item
 * click listener unless the items are disabled with setItemEnable(false).
 */
public class EvaluateLabelAdapter extends RecyclerView.Adapter<EvaluateLabelAdapter.LabelHolder> {

    private final Context context;
    /**
     * Never null, because it starts empty and setData turns null into an empty list. getItemCount
     * and binding therefore need no null check.
     */
    private List<? extends ScoreComment> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Read inside each click handler when the tap happens, not when the cell is bound.
     */
    private boolean itemEnable = true;

    public EvaluateLabelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list (not a copy), so changes the caller makes to it show after
     * notifyDataSetChanged; null shows nothing.
     */
    public void setData(List<? extends ScoreComment> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public ScoreComment getItem(int position) {
        return data.get(position);
    }

    public void setItemClicklisteners(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemEnable(boolean enable) {
        this.itemEnable = enable;
    }

    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelHolder(GridItemLabelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
        ScoreComment comment = data.get(position);
        ScoreComment.DataBean label = comment.getData();
        String text = null;
        if (label != null) {
            // The reason wins unless it is null or empty. For example, reason "" with name "Fast"
            // shows "Fast", and reason "Late" shows "Late". A null data bean leaves text null,
            // which clears a recycled cell.
            text = TextUtils.isEmpty(label.getComplainReason()) ? label.getName() : label.getComplainReason();
        }
        holder.binding.labelView.setText(text);
        // Selected state and text colour are both set on every bind, so a recycled cell never
        // keeps the highlight of the item it showed before.
        holder.binding.labelView.setSelected(comment.isSelect());
        holder.binding.labelView.setTextColor(ContextCompat.getColor(context,
                comment.isSelect() ? R.color.yellow_FA7700 : R.color.text_black));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because items may have moved since this bind.
            // NO_POSITION, meaning the item was removed or layout is pending, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (itemEnable && itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final GridItemLabelBinding binding;

        LabelHolder(GridItemLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
