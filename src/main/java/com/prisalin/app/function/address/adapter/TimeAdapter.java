/*
 * Shows time strings in a recycler list and highlights one selected entry with yellow bold text
 * and a check icon, leaving the rest gray and plain. setSelected only stores the index, so the
 * caller rebinds afterwards. getClickViewId names the time text as the view the base adapter
 * treats as clickable.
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

public class TimeAdapter extends BaseRecyclerViewAdapter<String, TimeAdapter.TimeViewHolder> {
    private int selectedPosition;
    private Context context;

    public TimeAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_selecte_time;
    }

    @Override
    protected TimeViewHolder createViewHolder(View view) {
        return new TimeViewHolder(view);
    }

    @Override
    protected void bindItem(TimeViewHolder viewHolder, String data) {
        // Selection is found through the string's first index, so equal texts share one index;
        // e.g. with ["9:00", "9:00"] and selectedPosition 1, both rows get index 0 and neither is
        // highlighted.
        if (this.data.indexOf(data) == selectedPosition) {
            viewHolder.bind(data, true);
        } else {
            viewHolder.bind(data, false);
        }
    }

    public void setSelected(int position) {
        selectedPosition = position;
    }

    @Override
    protected int getClickViewId() {
        return R.id.tv_time_item;
    }

    public class TimeViewHolder extends ClickableViewHolder {
        private final TextView textView;
        private final ImageView selectedIcon;

        public TimeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_time_item);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
        }

        /**
         * Both branches set color, icon and bold so a recycled holder never keeps a previous row's
         * highlight.
         */
        public void bind(String data, boolean isSelected) {
            textView.setText(data);
            if (isSelected) {
                textView.setTextColor(context.getResources().getColor(R.color.yellow_ffbf00));
                selectedIcon.setVisibility(View.VISIBLE);
                textView.getPaint().setFakeBoldText(true);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.text_time_gray));
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.getPaint().setFakeBoldText(false);
            }
        }
    }
}
