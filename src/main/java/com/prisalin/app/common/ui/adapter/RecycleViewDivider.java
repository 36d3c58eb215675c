/*
 * Draws a divider after each visible RecyclerView child and reserves space for it, below rows in a
 * vertical list and to the right of items otherwise. Its look comes from the constructor used: the
 * theme's listDivider drawable, a given drawable resource, or a solid color Paint with a thickness
 * in dp. getItemOffsets and onDraw both use dividerHeight, so the gap that is reserved and the
 * strip that is painted have the same size.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.common.utils.UIUtils;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read by the two-argument constructor to get the platform's list divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider;
    private int orientation;
    private Paint paint;
    /**
     * Thickness in pixels, used as the strip's height in vertical lists and as its width
     * otherwise; it defaults to 2 dp.
     */
    private int dividerHeight = UIUtils.dip2px(2);

    /**
     * orientation is compared only with LinearLayoutManager.VERTICAL, and any other value is
     * treated as horizontal. The TypedArray is recycled right after it is read, as the framework
     * requires.
     */
    public RecycleViewDivider(Context ctx, int orientation) {
        this.orientation = orientation;
        TypedArray ta = ctx.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }


    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // The thickness follows the drawable's own height; a drawable with no intrinsic height
        // keeps the default thickness.
        if (this.divider.getIntrinsicHeight() > 0) {
            this.dividerHeight = this.divider.getIntrinsicHeight();
        }
    }


    /**
     * dividerHeight is given in dp here and converted. The theme drawable set by the base
     * constructor is kept, so both the drawable and the colored rectangle are painted over the
     * same bounds, with the rectangle on top.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int color) {
        this(context, orientation);
        this.dividerHeight = UIUtils.dip2px(dividerHeight);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved below each item for a vertical list and to the right of each item
        // for a horizontal list.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // With a dividerHeight of 6, each child gets 6 px of empty space below it, and onDraw
            // paints into that space.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The VERTICAL branch draws horizontal lines below each child, and the other
        // branch draws vertical lines to the right of each child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }


    /**
     * Each line spans the parent's width minus its padding. It starts below the child's bottom
     * margin: a child with bottom 200, margin 10 and a height of 4 gets a strip from 210 to 214.
     * The drawable and the paint are each drawn if set.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Mirror of drawHorizontal. Each strip starts at the child's right edge plus its right margin,
     * is dividerHeight wide, and runs the parent's height minus its top and bottom padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
