/*
 * Draws a row of rating icons in which each position is solid, outlined or an ellipsis, depending
 * on the count set through setUseableBumber. bind looks only at the holder's position and that
 * count, never at the string for the row.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;

import java.util.List;

public class RatingAdapter extends BaseRecyclerViewAdapter<String, RatingAdapter.RatingViewHolder> {
    /**
     * Defaults to zero, which draws every position as an outline until a count is set; a new value
     * shows only after the rows bind again.
     */
    private int usableNumber;
    private Context context;

    public RatingAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected RatingViewHolder createViewHolder(View view) {
        return new RatingViewHolder(view);
    }

    public void setUseableBumber(int usableNumber) {
        this.usableNumber = usableNumber;
    }

    @Override
    protected void bindItem(RatingViewHolder holder, String item) {
        holder.bind();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_rating;
    }

    public class RatingViewHolder extends ClickableViewHolder {
        private final ImageView ratingView;

        public RatingViewHolder(View itemView) {
            super(itemView);
            ratingView = itemView.findViewById(R.id.iv_rating);
        }

        public void bind() {
            int position = getAdapterPosition();

            // Up to ten, the first usableNumber positions are solid and the rest are outlined:
            // with 3, positions 0 to 2 are solid and 3 onward are outlined.
            if (usableNumber <= 10) {
                if (position >= usableNumber) {
                    ratingView.setImageResource(R.mipmap.icon_rating_stroke);
                } else {
                    ratingView.setImageResource(R.mipmap.icon_rating_solid);
                }
            } else {
                // more than ten: nine solid stars followed by an ellipsis
                if (position <= 8) {
                    ratingView.setImageResource(R.mipmap.icon_rating_solid);
                } else {
                    // Every position from 9 onward shows the ellipsis, so a list longer than ten
                    // rows repeats it.
                    ratingView.setImageResource(R.mipmap.icon_ellipsis);
                }
            }
        }
    }
}
