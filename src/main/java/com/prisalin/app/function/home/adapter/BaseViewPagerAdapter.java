/*
 * Shows a list of ready-made views as ViewPager pages: each page is the list entry itself, added
 * to the container when instantiated and removed when destroyed, and the view also serves as the
 * page key.
 */
package com.prisalin.app.function.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public BaseViewPagerAdapter(List<View> mViews) {
        this.views = mViews;
    }

    @Override
    public int getCount() {
        return this.views == null ? 0 : this.views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * A null argument is ignored and the current pages stay.
     */
    public void setData(List<View> views) {
        if (views == null) {
            return;
        }
        this.views = views;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the notifyDataSetChanged call in setData tear down
        // and re-create all pages, so views from a replaced list appear.
        return POSITION_NONE;
    }
}
