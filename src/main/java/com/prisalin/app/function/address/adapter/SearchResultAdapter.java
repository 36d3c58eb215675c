/*
 * Lists POI search results in a ListView adapter, with a check icon on the one selected row. The
 * list starts empty and setData swaps in a new list. Neither setData nor setSelectedPosition
 * refreshes the view, so the caller calls notifyDataSetChanged afterwards. getView reuses rows
 * through a tagged holder that draws the title, a subtitle joined from getCityName, getAdName and
 * getSnippet, and the check mark.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.prisalin.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private List<PoiItem> poiItems;
    private Context context;
    /**
     * Defaults to 0, so the first result shows as selected until the caller picks another.
     */
    private int selectedPosition = 0;

    public SearchResultAdapter(Context context) {
        this.context = context;
        poiItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow items across setData.
        return position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when no recycled row is offered; a recycled row already carries its
        // ViewHolder as tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.view_holder_result, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bindView(position);

        return convertView;
    }

    public void setData(List<PoiItem> data) {
        poiItems = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    class ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView checkIcon;

        public ViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.text_title);
            subtitleView = itemView.findViewById(R.id.text_title_sub);
            checkIcon = itemView.findViewById(R.id.image_check);
        }

        public void bindView(int position) {
            // Skips a stale position left over after the list shrank.
            if (position >= poiItems.size()) {
                return;
            }

            PoiItem data = poiItems.get(position);
            if (data == null) {
                return;
            }

            titleView.setText(data.getTitle());
            subtitleView.setText(data.getCityName() + data.getAdName() + data.getSnippet());
            checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

            // The subtitle is hidden only on the first row when its POI id is the literal "regeo";
            // getPoiId() must not be null here.
            subtitleView.setVisibility((position == 0 && data.getPoiId().equals("regeo")) ? View.GONE : View.VISIBLE);
        }
    }
}
