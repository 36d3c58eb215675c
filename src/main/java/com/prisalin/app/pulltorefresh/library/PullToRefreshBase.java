/*
 * Vertical container with a header tip, the scrollable content and a footer tip; it turns a drag
 * past the content's edge into a refresh. onInterceptTouchEvent takes over a gesture once the
 * finger moves beyond pullDistance in an allowed direction while the subclass reports that edge
 * reached. onTouchEvent then shows the matching tip and, on release, notifies the listeners. The
 * shared refreshing flag blocks new pulls until onRefreshComplete clears it.
 */
package com.prisalin.app.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉/上拉刷新容器：内容视图已到顶时下拉、到底时上拉超过一定距离，松手后显示
 * 头部或底部的"加载中"并通知监听者，onRefreshComplete 后收起
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

        boolean allowsDown() {
            return this != PULL_UP_TO_REFRESH;
        }

        boolean allowsUp() {
            return this != PULL_DOWN_TO_REFRESH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Both listener kinds may be set at once. notifyRefresh calls OnRefreshListener first, then
     * the direction-specific method of OnRefreshListener2.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView headerView;
    private final TextView footerView;
    private final T refreshableView;
    private final int pullDistance;
    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    /** 本次拖动的方向：1 下拉，-1 上拉，0 未开始 */
    private int pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The threshold is four times the platform touch slop in pixels. For example, a slop of 8
        // px means a pull needs a drag of more than 32 px.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        headerView = createTip(context);
        footerView = createTip(context);
        // This runs from the base constructor, before the subclass's own fields are initialized,
        // so the override must rely only on its arguments.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the content all the space the wrap-content tips leave. The
        // add order puts the header above the content and the footer below.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(0, padding, 0, padding);
        tip.setText("加载中...");
        tip.setVisibility(GONE);
        return tip;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已到顶 */
    protected abstract boolean isReadyForPullStart();

    /** 内容已到底 */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isFooterShown() {
        return footerView.getVisibility() == VISIBLE;
    }

    /** 显示头部的刷新状态，不通知监听者 */
    public void setRefreshing(boolean doScroll) {
        // doScroll changes nothing. Setting refreshing makes the container ignore pulls until
        // onRefreshComplete.
        refreshing = true;
        headerView.setVisibility(VISIBLE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, gestures go straight to the content and no pull can start.
        if (refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Down is tested first. For example, with dy = 40, pullDistance = 32, mode BOTH
                // and the list at its top, pulling becomes 1.
                if (dy > pullDistance && mode.allowsDown() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (-dy > pullDistance && mode.allowsUp() && isReadyForPullEnd()) {
                    pulling = -1;
                }
                // Returning true takes the gesture from the content, which receives ACTION_CANCEL;
                // later events of the gesture go to onTouchEvent.
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0 || refreshing) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            (pulling > 0 ? headerView : footerView).setVisibility(VISIBLE);
        } else if (action == MotionEvent.ACTION_UP) {
            (pulling > 0 ? headerView : footerView).setVisibility(VISIBLE);
            // refreshing is set before notifying, so a listener that calls onRefreshComplete
            // synchronously leaves it false.
            refreshing = true;
            notifyRefresh(pulling > 0);
            pulling = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled pull hides the tip shown during the drag without notifying anyone.
            onRefreshComplete();
            pulling = 0;
        }
        // Every event of a taken-over gesture is consumed, so the content does not scroll during
        // the pull.
        return true;
    }

    private void notifyRefresh(boolean down) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (down) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
