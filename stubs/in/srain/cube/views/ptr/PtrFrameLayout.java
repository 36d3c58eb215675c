// Stand-in for Ultra-Pull-To-Refresh, load-more fork (in.srain.cube.views.ptr; the served
// in.srain.cube:ultra-ptr 1.0.11 lacks the load-more API). Stand-in written from the app's calls:
// the child from the layout is the content, with the header above it and the footer below. A drag
// down at the content's top pulls the header in, a drag up at its bottom pulls the footer in;
// letting go once the header or footer is fully shown starts onRefreshBegin or onLoadMoreBegin,
// and refreshComplete puts the frame back at rest.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private View content;
    private View header;
    private View footer;
    private PtrHandler handler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private Mode mode = Mode.REFRESH;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullingUp;
    private boolean running;
    // > 0: header pulled in by this many pixels; < 0: footer pulled in.
    private int offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(getChildCount() - 1);
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        if (!uiHandlers.contains(uiHandler)) {
            uiHandlers.add(uiHandler);
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /** True while the footer (load more) is pulled or loading, false for the header (refresh). */
    public boolean isPullingUp() {
        return pullingUp;
    }

    /**
     * Goes back to rest at once in this stub; Ultra-Pull-To-Refresh waits until the loading has
     * lasted its minimum time and then scrolls the header back with an animation.
     */
    public void refreshComplete() {
        if (running) {
            for (PtrUIHandler h : uiHandlers) {
                h.onUIRefreshComplete(this);
            }
        }
        running = false;
        dragging = false;
        moveTo(0);
        for (PtrUIHandler h : uiHandlers) {
            h.onUIReset(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(w, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (content != null) {
            content.layout(0, offset, w, offset + h);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), w, offset);
        }
        if (footer != null) {
            footer.layout(0, h + offset, w, h + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (startDrag(dy)) {
                    // Jumps to half the finger's travel with no animation; Ultra-Pull-To-Refresh
                    // divides the travel by its resistance, 1.7 by default.
                    moveTo(pullingUp ? Math.min(0, (int) (dy / 2)) : Math.max(0, (int) (dy / 2)));
                    boolean over = Math.abs(offset) >= threshold();
                    for (PtrUIHandler h : uiHandlers) {
                        h.onUIPositionChange(this, over);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean startDrag(float dy) {
        if (dragging) {
            return true;
        }
        if (running || handler == null || content == null || Math.abs(dy) < touchSlop) {
            return false;
        }
        if (dy > 0 && (mode == Mode.REFRESH || mode == Mode.BOTH)
                && handler.checkCanDoRefresh(this, content, header)) {
            pullingUp = false;
        } else if (dy < 0 && (mode == Mode.LOAD_MORE || mode == Mode.BOTH)
                && handler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(this, content, footer)) {
            pullingUp = true;
        } else {
            return false;
        }
        dragging = true;
        return true;
    }

    private void release() {
        int threshold = threshold();
        // The action starts once the pull reaches the header's or footer's full height, or 60 dp
        // when there is none; the library by default needs 1.2 times the header's height.
        if (Math.abs(offset) < threshold) {
            refreshComplete();
            return;
        }
        running = true;
        moveTo(pullingUp ? -threshold : threshold);
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshBegin(this);
        }
        if (pullingUp) {
            ((PtrDefaultHandler2) handler).onLoadMoreBegin(this);
        } else {
            handler.onRefreshBegin(this);
        }
    }

    private int threshold() {
        View view = pullingUp ? footer : header;
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }
}
