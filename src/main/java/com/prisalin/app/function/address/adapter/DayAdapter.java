/*
 * Lists selectable day labels and marks one of them as chosen. The selected index is stored by
 * setSelected and compared in bindViewHolder with each label's position to pick the highlighted or
 * plain style. Storing the index does not redraw anything, so the caller refreshes the adapter for
 * the change to show.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;

import java.util.List;

public class DayAdapter extends BaseRecyclerViewAdapter<String, DayAdapter.DayViewHolder> {

    /**
     * The index starts at 0, so the first label is shown as selected until setSelected changes it.
     */
    private int selected;
    private Context context;

    public DayAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_selecte_time;
    }

    @Override
    protected void bindViewHolder(DayViewHolder holder, String item) {
        // indexOf returns the first equal string, so duplicate labels share that index. With
        // ["a","a"] and selection 0, both rows are highlighted; with selection 1, neither is.
        if (data.indexOf(item) == selected) {
            holder.bind(item, true);
        } else {
            holder.bind(item, false);
        }
    }

    @Override
    protected int getClickViewId() {
        // The time text view is both the label and the click target.
        return R.id.tv_time_item;
    }

    @Override
    protected DayViewHolder createViewHolder(View itemView) {
        return new DayViewHolder(itemView);
    }


    public class DayViewHolder extends ClickableViewHolder {
        private final TextView timeView;
        //选中
        private final ImageView selectedIcon;

        public DayViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time_item);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
        }

        public void bind(String item, boolean isSelected) {
            timeView.setText(item);
            // Both branches set the color, the icon visibility and the bold flag, so a reused row
            // drops the style of the day it showed before.
            if (isSelected) {
                timeView.setTextColor(context.getResources().getColor(R.color.yellow_ffbf00));
                selectedIcon.setVisibility(View.VISIBLE);
                timeView.getPaint().setFakeBoldText(true);
            } else {
                timeView.setTextColor(context.getResources().getColor(R.color.text_time_gray));
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the selection moves.
                selectedIcon.setVisibility(View.INVISIBLE);
                timeView.getPaint().setFakeBoldText(false);
            }
        }
    }

    public void setSelected(int position) {
        this.selected = position;
    }
}
