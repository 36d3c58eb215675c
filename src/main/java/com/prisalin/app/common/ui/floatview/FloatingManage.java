/*
 * Puts a floating icon near the top end corner of an Activity's content FrameLayout, plus a short
 * text bubble that slides out to the icon's left. Callers chain icon and toast to set what is
 * shown, then call add, which creates the view, sets its icon and measures the bubble. The first
 * layout pass shows the bubble, and CloseRunnable hides it after displayDuration. Moving the icon
 * hides the bubble at once, and remove releases everything on the main thread. toastShown records
 * whether the bubble is out, and contentLayout holds both views.
 */
package com.prisalin.app.common.ui.floatview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.view.ViewCompat;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.floatview.listener.FloatMoveListener;
import com.prisalin.app.common.ui.floatview.listener.IFloatingView;

public class FloatingManage implements IFloatingView, FloatMoveListener {
    private FloatView floatView;
    private FrameLayout contentLayout;
    private String toastText;
    private int iconRes;
    /**
     * Milliseconds the bubble stays out before CloseRunnable hides it.
     */
    private int displayDuration = 3000;
    private Context context;
    /**
     * Bubble width in px, used to place the bubble directly left of the icon.
     */
    private float toastWidth;
    private float toastHeight;
    /**
     * True while the bubble is shown or sliding in; toggleToast and CloseRunnable both read it.
     */
    private boolean toastShown = false;
    private View toastView;
    /**
     * A single instance, so removeCallbacks can cancel exactly the pending auto-hide.
     */
    private CloseRunnable closeRunnable = new CloseRunnable();
    /**
     * Lets the global layout listener show the bubble only on the first layout pass; later layouts
     * leave it alone.
     */
    private boolean initialShow = true;

    public FloatingManage(Activity activity) {
        this.contentLayout = this.findContentLayout(activity);
        this.context = activity;
    }


    @Override
    public FloatingManage add() {
        this.attachFloatView(this.context);
        // An iconRes of 0 means no icon was set, so the layout's own image stays.
        if (this.floatView != null && this.iconRes > 0)
            this.floatView.setIconImage(this.iconRes);
        if (!TextUtils.isEmpty(this.toastText))
            this.measureToast();
        return this;
    }

    @Override
    public FloatView getView() {
        return this.floatView;
    }

    @Override
    public FloatingManage icon(@DrawableRes int resId) {
        this.iconRes = resId;
        return this;
    }

    @Override
    public void onMove(FloatRootView view)
    {
        // Dragging removes the bubble at once, without animation.
        this.hideToast();
    }

    @Override
    public FloatingManage remove() {
        // Posted to the main looper so the views are detached on the UI thread whatever thread
        // calls remove; this returns before the release has run.
        new Handler(Looper.getMainLooper()).post(() -> FloatingManage.this.releaseFloatView());
        return this;
    }

    @Override
    public FloatingManage toast(String text) {
        this.toastText = text;
        return this;
    }

    @Override
    public FloatingManage toggleVisibility() {
        if (this.floatView != null) {
            // isShown is also false when an ancestor is hidden, and in that case this sets the
            // icon VISIBLE.
            if (this.floatView.isShown())
                this.floatView.setVisibility(View.GONE);
            else
                this.floatView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public FloatingManage visibility(boolean visible) {
        if (this.floatView != null)
            this.floatView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    private void hideToast() {
        this.toastShown = false;
        this.contentLayout.removeView(this.toastView);
    }

    /**
     * Multiplies dp by density over 160 and adds 0.5 before the int cast. At 480 dpi, 360 dp gives
     * 1080.5, which becomes 1080, and -8 dp gives -23.5, which truncates toward zero to -23.
     */
    private int dpToPx(float value) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        return (int) (value * (dpi / 160f) + 0.5f);
    }

    /**
     * Returns null when there is no activity or the lookup throws; attachFloatView and
     * releaseFloatView check contentLayout for null.
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null)
            return null;
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 创建浮动视图布局参数
    private FrameLayout.LayoutParams createFloatLayoutParams() {
        // Anchors the icon to the top end corner, 360 dp down, with a negative end margin of 8 dp
        // that pushes it slightly beyond that edge.
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.END | Gravity.TOP;
        layoutParam.setMargins(layoutParam.leftMargin,this.dpToPx(360)
                , this.dpToPx(-8), layoutParam.bottomMargin);
        return layoutParam;
    }


    private void measureToast() {
        // The icon is measured first because its height becomes the bubble's height, so the two
        // line up.
        this.floatView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.toastHeight = this.floatView.getMeasuredHeight();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.toastView = inflater.inflate(R.layout.view_floating_toast, null);
        View toastLayout = this.toastView.findViewById(R.id.rl_totst);
        ViewGroup.LayoutParams params = toastLayout.getLayoutParams();
        params.height = (int) this.toastHeight;
        TextView toastText = this.toastView.findViewById(R.id.tv_toast);
        toastText.setText(this.toastText);
        // The bubble's width is measured only after its text is set, because the text decides that
        // width.
        this.toastView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.toastWidth = this.toastView.getMeasuredWidth();
    }

    // 释放悬浮视图
    private void releaseFloatView() {
        if (this.floatView == null)
            return;
        if (this.contentLayout != null) {
            // The pending auto-hide is removed before the views go, so CloseRunnable does not fire
            // later against this manager.
            this.contentLayout.removeCallbacks(this.closeRunnable);
            this.hideToast();
        }
        if (ViewCompat.isAttachedToWindow(this.floatView)) {
            if (this.contentLayout != null)
                this.contentLayout.removeView(this.floatView);
        }
        this.floatView = null;
        this.context = null;
    }


    private void attachFloatView(Context context) {
        // Locked on this so two concurrent adds cannot create two views; an existing view makes
        // this a no-op.
        synchronized (this) {
            if (this.floatView != null)
                return;
            this.floatView = new FloatView(context.getApplicationContext());
            this.floatView.setFloatMoveListener(this);
            this.floatView.setLayoutParams(this.createFloatLayoutParams());
            // Without a content layout the view is created but never attached, so no layout pass
            // happens and no bubble is shown.
            if (this.contentLayout == null)
                return;
            this.contentLayout.addView(this.floatView);
            // 在添加浮动视图后判断是否显示浮动提示
            // 这时floatView已显示，才能获取到floatView对象在屏幕中的位置坐标
            this.floatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (FloatingManage.this.initialShow) {
                        FloatingManage.this.toggleToast();
                        FloatingManage.this.initialShow = false;
                    }
                }
            });
        }
    }

    private void showToastAnimated() {
        this.toastShown = true;
        // Removing the bubble first avoids adding a view that already has a parent, which
        // ViewGroup.addView rejects.
        this.contentLayout.removeView(this.toastView);

        float x = this.floatView.getX();
        float y = this.floatView.getY();

        // The bubble ends at the icon's left edge. With an icon x of 900 and a width of 300, it is
        // placed at 600, and the slide then moves X from 900 to 600 while alpha rises.
        this.toastView.setX(x - this.toastWidth);
        this.toastView.setY(y);
        // Index 1 puts the bubble right after the first child, so it draws above that child and
        // below any later ones; the attached icon makes sure index 1 exists.
        this.contentLayout.addView(this.toastView, 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(this.toastView, "X", x, x - this.toastWidth);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.toastView, "alpha", 0.0f, 1.0f);
        anim1.setInterpolator(new OvershootInterpolator());
        anim1.setDuration(500);
        // The fade and the slide run together, and only the slide overshoots.
        set.play(anim2).with(anim1);
        set.start();
        // 定时关闭提示视图
        this.contentLayout.postDelayed(closeRunnable, this.displayDuration);
    }

    private void toggleToast() {
        if (this.toastView == null)
            return;
        if (!this.toastShown)
            this.showToastAnimated();
        else
            this.hideToastAnimated();
    }

    private void hideToastAnimated() {
        // The pending close is cancelled first, so CloseRunnable cannot start a second hide of the
        // same bubble.
        this.contentLayout.removeCallbacks(this.closeRunnable);
        this.toastShown = false;
        float x = this.floatView.getX();
        AnimatorSet set = new AnimatorSet();
        // Reverse of the show slide: it moves from the icon's x minus the width back to x while
        // fading out.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(this.toastView, "X", x - this.toastWidth, x);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this.toastView, "alpha", 1.0f, 0.0f);
        anim1.setInterpolator(new AnticipateInterpolator());
        anim1.setDuration(500);
        set.play(anim1).with(anim2);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed only when the set ends, so the fade stays visible.
                FloatingManage.this.contentLayout.removeView(FloatingManage.this.toastView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    private class CloseRunnable implements Runnable {
        @Override
        public void run() {
            // Skips the hide if the bubble has already gone, for example after a drag.
            if (FloatingManage.this.toastShown) {
                FloatingManage.this.hideToastAnimated();
            }
        }

    }
}
