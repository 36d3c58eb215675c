/*
 * Frame that lets a nested PullListView be pulled down to refresh or up to load more.
 * onInterceptTouchEvent takes over a drag only in the idle state, and only in a direction the list
 * allows. onTouchEvent then shifts all children by half the finger distance, and release either
 * snaps back or parks at the threshold and calls the listener. The state stays non-idle, blocking
 * new pulls, until refreshFinish or loadMoreFinish resets it and the offset.
 */
package com.prisalin.app.common.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;

/**
 * 下拉刷新、上拉加载：内容为 PullListView。在顶部下拉超过阈值松手调用 onRefresh，
 * 在底部上拉超过阈值松手调用 onLoadMore；refreshFinish / loadMoreFinish 收回并可再次拉动。
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int STATE_INIT = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener listener;
    /**
     * Any value other than STATE_INIT stops interception, so no new pull starts while a refresh or
     * load is pending.
     */
    private int state = STATE_INIT;
    private float downY;
    /**
     * The current translation in px: positive when pulled down, negative when pulled up.
     */
    private float offset;
    private final int touchSlop;
    private final float threshold;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The offset must reach 60 dp, which takes 120 dp of finger travel given the halving in
        // onTouchEvent; at density 2 the offset threshold is 120 px.
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** @param result 0 成功，1 失败；两种都收回 */
    public void refreshFinish(int result) {
        // The result value is not read; success and failure collapse the same way.
        finish();
    }

    public void loadMoreFinish(int result) {
        finish();
    }

    private void finish() {
        state = STATE_INIT;
        setOffset(0);
    }

    public void destroy() {
        // With no listener, every later release snaps back to 0.
        listener = null;
        state = STATE_INIT;
    }

    private PullListView content() {
        // Looks at direct children and one level below them, returning the first PullListView; a
        // null result makes interception decline every move.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PullListView) return (PullListView) child;
            if (child instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                    View inner = ((ViewGroup) child).getChildAt(j);
                    if (inner instanceof PullListView) return (PullListView) inner;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_INIT) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here because, once a move is intercepted, onTouchEvent measures from
                // this same point.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                PullListView list = content();
                if (list == null) return false;
                // Movement must pass the touch slop, so taps and small jitters still reach the
                // list.
                if (dy > touchSlop && list.canPullDown()) return true;
                if (dy < -touchSlop && list.canPullUp()) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halving adds resistance: a 300 px drag moves the content 150 px, which passes a
                // 120 px threshold.
                setOffset((ev.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (offset >= threshold && listener != null) {
            state = STATE_REFRESHING;
            // Parks the content at the threshold while the listener works; the state keeps further
            // pulls from being intercepted.
            setOffset(threshold);
            listener.onRefresh(this);
        } else if (offset <= -threshold && listener != null) {
            state = STATE_LOADING;
            setOffset(-threshold);
            listener.onLoadMore(this);
        } else {
            // Short pulls, and any pull made without a listener, return to rest.
            setOffset(0);
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is shifted, not only the list.
            getChildAt(i).setTranslationY(value);
        }
    }

    public enum PullMode {
        /**
         * Read by PullListView to decide which directions may be pulled.
         */
        Pull_Both, Pull_Down, Pull_Up, Pull_None
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
