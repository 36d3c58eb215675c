/*
 * Serves pager fragments from a list that is given after construction, with tab titles taken by
 * position from ScoreRecordActivity.TAB_TITLES. Until setFragments is called, getCount returns 0,
 * so the pager asks for no pages.
 */
package com.prisalin.app.function.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.app.function.my.activity.ScoreRecordActivity;

import java.util.List;

public class ScoreViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ScoreViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, so it must be below the size reported by
        // getCount.
        return fragments.get(position);
    }

    /**
     * The same position indexes TAB_TITLES, so that array needs at least as many entries as there
     * are fragments.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return ScoreRecordActivity.TAB_TITLES[position];
    }

    /**
     * This only replaces the reference. Nothing here notifies the pager that the count has
     * changed.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
