/*
 * ListView that tells PullToRefreshLayout whether it may be pulled, combining its PullMode with
 * whether it is scrolled to the top or bottom. Both directions are allowed by default.
 */
package com.prisalin.app.common.ui.widget.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * 可下拉 / 上拉的 ListView：PullMode 决定允许哪个方向
 */
public class PullListView extends ListView {

    private PullToRefreshLayout.PullMode pullMode = PullToRefreshLayout.PullMode.Pull_Both;

    public PullListView(Context context) {
        super(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullMode(PullToRefreshLayout.PullMode pullMode) {
        this.pullMode = pullMode;
    }

    /** 允许下拉且列表在顶部 */
    public boolean canPullDown() {
        // Pull_None and Pull_Up both return false here.
        if (pullMode != PullToRefreshLayout.PullMode.Pull_Both && pullMode != PullToRefreshLayout.PullMode.Pull_Down) {
            return false;
        }
        // An empty list can always be pulled down. Otherwise item 0 must be visible with its top
        // no higher than the top padding, so a partly scrolled-off first item blocks the pull.
        return getCount() == 0 || (getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop()));
    }

    /** 允许上拉且列表在底部 */
    public boolean canPullUp() {
        if (pullMode != PullToRefreshLayout.PullMode.Pull_Both && pullMode != PullToRefreshLayout.PullMode.Pull_Up) {
            return false;
        }
        // An empty list can always be pulled up.
        if (getCount() == 0) return true;
        if (getLastVisiblePosition() != getCount() - 1 || getChildCount() == 0) return false;
        // The last item must be fully shown above the bottom padding. In an 800 px list with no
        // padding, a last child ending at 800 allows the pull and one ending at 810 does not.
        return getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
    }
}
