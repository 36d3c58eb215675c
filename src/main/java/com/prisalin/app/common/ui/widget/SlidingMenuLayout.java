/*
 * Horizontal scroll container that slides a side menu in from the left, holding one LinearLayout
 * whose first child is the menu and second the content. onMeasure sizes the menu to the screen
 * width minus a margin and the content to the full screen width. onLayout then scrolls to hide the
 * menu; scroll position 0 shows it. While dragging, onTouchEvent fades an optional shadow view,
 * and on release it snaps open or closed depending on whether the drag passed a quarter of the
 * menu width. menuOpen is the flag that open, close, toggle and touch handling read and set.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.SystemUtils;

public class SlidingMenuLayout extends HorizontalScrollView {
    private static final String TAG = SlidingMenuLayout.class.getSimpleName();
    // 菜单与屏幕边界距离
    private int menuMarginRight;
    /**
     * menuOffset is the menu width and also the scrollX at which the content fills the screen.
     */
    private int menuOffset;
    /**
     * Read once when the view is created; later screen changes are not picked up.
     */
    private int screenWidth = SystemUtils.getWidth();

    private boolean menuOpen;
    // 防止 onMeasure和 onLayout重复测量或布局
    private boolean laidOut;
    // 自动滑动阀值
    private int autoSlideThreshold;
    // 设置是否禁止滑动
    private boolean moveEnable = true;
    /**
     * While true, the next MOVE records downX; ACTION_UP and a disabled state set it back.
     */
    private boolean firstMove = true;

    // 触屏下按X坐标
    private float downX;
    /**
     * Fetched in onMeasure, so these stay null until the first measure.
     */
    private ViewGroup menuView;
    private ViewGroup contentView;
    private ViewGroup shadowView;

    public SlidingMenuLayout(Context context) {
        this(context, null);
    }

    public SlidingMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SlidingMenuLayout, defStyleAttr, 0);
        // Only attributes present in attrs are visited, so without leftViewShowWidth
        // menuMarginRight stays 0, the 50 dp default is never used, and the menu spans the full
        // screen.
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.SlidingMenuLayout_leftViewShowWidth:
                    menuMarginRight = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    /**
     * close the menu.
     */
    public void closeMenu() {
        if (menuOpen) {
            smoothCloseMenu();
        }
    }

    /**
     * Scroll to content.
     */
    private void smoothCloseMenu() {
        // menuOpen changes at once while the scroll still animates, so a touch during the
        // animation sees the new state.
        this.smoothScrollTo(menuOffset, 0);
        menuOpen = false;
        setShapeVisible(false);
    }

    /**
     * Scroll to menu.
     */
    private void smoothOpenMenu() {
        this.smoothScrollTo(0, 0);
        menuOpen = true;
        setShapeVisible(true);
    }

    /**
     * open the menu.
     */
    public void openMenu() {
        if (menuOpen) {
            return;
        }
        smoothOpenMenu();
    }

    /**
     * 打开/关闭菜单
     */
    public void toggle() {
        if (menuOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    /**
     * @return content ViewGroup
     */
    public ViewGroup getContent() {
        return this.contentView;
    }

    /**
     * @return menu ViewGroup
     */
    public ViewGroup getMenu() {
        return this.menuView;
    }

    public boolean isMoveEnable() {
        return moveEnable;
    }

    /**
     * @param moveEnable 滑动菜单使能
     */
    public void setMoveEnable(boolean moveEnable) {
        this.moveEnable = moveEnable;
    }

    public void setShapeVisible(boolean visible) {
        if (this.shadowView != null) {
            this.shadowView.setVisibility(visible ? VISIBLE : GONE);
            // Alpha is reset along with visibility so the next drag fades the shadow from 0.
            this.shadowView.setAlpha(visible ? 1 : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When moving is disabled nothing is intercepted, so child views get every touch.
        if (moveEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setup runs until the first changed layout sets laidOut. Example: screen 1080 and margin
        // 150 give menuOffset 930 and threshold 232.
        if (!laidOut) {
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            this.menuView = (ViewGroup) wrapper.getChildAt(0);
            this.contentView = (ViewGroup) wrapper.getChildAt(1);

            menuOffset = screenWidth - menuMarginRight;
            // 设置菜单偏移量的四分之一作为自动滚动时后退靠拢的阀值
            autoSlideThreshold = menuOffset / 4;
            // Widths go into the layout params before super.onMeasure so this measure pass already
            // uses them.
            menuView.getLayoutParams().width = menuOffset;
            contentView.getLayoutParams().width = screenWidth;

            if (this.shadowView != null) {
                this.shadowView.setAlpha(0f);
                this.shadowView.setOnClickListener(maskClickListener);
                this.shadowView.setVisibility(GONE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // 将菜单隐藏
            this.scrollTo(menuOffset, 0);
            // Every later layout with changed true also scrolls back to the hidden position.
            laidOut = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!moveEnable) {
            firstMove = true;
            // Returning false here stops the scroll view from scrolling; firstMove is reset so a
            // later enabled drag starts fresh.
            return false;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                // downX is taken from the first MOVE, not from DOWN; a tap without movement
                // uses its own up position.
                if (firstMove) {
                    downX = upX;
                }
                // Positive means a drag to the right. With threshold 232, releasing a closed menu
                // after 300 px opens it and after 200 px scrolls it shut. A drag that doesn't
                // match the current state leaves the scroll where the finger left it.
                float scrollX = upX - downX;
                LogUtils.i(TAG, "down X : " + downX + " -----  up X : " + upX + "     -----  scroll X :" + scrollX);
                if (scrollX > 0) {
                    // 打开侧滑菜单
                    if (!menuOpen) {
                        if (scrollX > autoSlideThreshold) {
                            smoothOpenMenu();       // Open the menu.
                        } else {
                            smoothCloseMenu();    // Hide the menu.
                        }
                    }
                } else if (scrollX < 0) {
                    if (menuOpen) {
                        if (-scrollX > autoSlideThreshold) {
                            smoothCloseMenu();
                        } else {
                            smoothOpenMenu();
                        }
                    }
                }
                firstMove = true; // restore
                // Returning without super skips HorizontalScrollView's own release handling, so
                // the smooth scroll above sets the final position.
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (firstMove) {
                    downX = ev.getX();
                    firstMove = false;
                }
                float moveX = ev.getX();
                float offsetX = moveX - downX;
                LogUtils.i(TAG, "down X : " + downX + " -----    move X : " + moveX + "     -----  offset X :" + offsetX);
                if (offsetX > 0) {
                    if (!menuOpen && this.shadowView != null) {
                        if (this.shadowView.getVisibility() == GONE) {
                            this.shadowView.setVisibility(VISIBLE);
                        }
                        // The shadow darkens with the drag: 465 px of a 930 px menu gives alpha
                        // 0.5.
                        this.shadowView.setAlpha(offsetX / menuOffset);
                    }
                } else if (offsetX < 0) {
                    if (menuOpen && this.shadowView != null) {
                        // When open, the alpha falls from 1 as the finger moves left; 465 px gives
                        // 0.5.
                        this.shadowView.setAlpha((menuOffset + offsetX) / menuOffset);
                    }
                }

                break;
            }
        }
        invalidate();
        // MOVE and other actions reach super, which scrolls the layout with the finger.
        return super.onTouchEvent(ev);
    }

    /**
     * Tapping the shadow closes the menu.
     */
    private OnClickListener maskClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            closeMenu();
        }
    };

}
