/*
 * Supplies exactly two fixed pages, each inflated from its own layout, and puts one shared click
 * listener on the tagged views inside them; the listener receives whichever view was clicked.
 */
package com.prisalin.app.function.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;

import java.util.ArrayList;

public class MoudlePagerAdapter extends RecyclerView.Adapter<MoudlePagerAdapter.ViewHolder> {
    private View.OnClickListener clickListener = null;

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is read at bind time, so one set after the pages are bound only takes
        // effect on the next bind; a null listener clears the views' listeners.
        for (View view : holder.views) {
            view.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.page_home_moudle_1 : R.layout.page_home_moudle_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes position 0 inflate page_home_moudle_1 and
        // position 1 inflate page_home_moudle_2.
        return position;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private final ArrayList<View> views = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            // Collects the views tagged with the strings "0" to "4" that exist in the layout,
            // skipping tags that are absent.
            for (int i = 0; i < 5; i++) {
                View view = itemView.findViewWithTag(String.valueOf(i));
                if (view != null) {
                    views.add(view);
                }
            }
        }
    }
}
