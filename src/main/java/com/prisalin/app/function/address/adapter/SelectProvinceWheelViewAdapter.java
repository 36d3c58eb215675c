/*
 * Feeds area names to a picker wheel, removing the "|nu" marker from each name before display,
 * e.g. "Beijing|nu" shows as "Beijing".
 */
package com.prisalin.app.function.address.adapter;

import com.prisalin.app.common.ui.pickerview.adapter.WheelAdapter;
import com.prisalin.app.function.address.db.model.AreaModel;

import java.util.List;

public class SelectProvinceWheelViewAdapter implements WheelAdapter {

    private List<AreaModel> areas;

    public SelectProvinceWheelViewAdapter(List<AreaModel> areas) {
        this.areas = areas;
    }

    @Override
    public Object getItem(int index) {
        String area = areas.get(index).getName();
        if (area.contains("|nu")) {
            area = area.replace("|nu", "");
        }
        return area;
    }

    @Override
    public int getItemsCount() {
        // A null list reports zero items, so the wheel draws nothing.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public int indexOf(Object o) {
        // Matches by AreaModel equality in the list, not by the displayed name string.
        return areas.indexOf(o);
    }
}
