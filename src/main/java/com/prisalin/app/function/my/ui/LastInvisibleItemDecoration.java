/*
 * Draws a divider drawable between RecyclerView items, taken from the theme's listDivider
 * attribute unless setDrawable replaces it. getItemOffsets reserves room for the divider below
 * each item (vertical) or to its right (horizontal). onDraw then paints the drawable into that
 * room through drawVertical or drawHorizontal, depending on the stored orientation. The drawable,
 * the orientation and one reused bounds rectangle are shared across all calls. When no drawable is
 * available, both offsets and drawing do nothing. In vertical mode the last attached child gets no
 * painted divider, though its offset is still reserved.
 */
package com.prisalin.app.function.my.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LastInvisibleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    /**
     * Only 0 and 1 pass setOrientation; these constants are private, so callers outside the class
     * pass the raw values.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int[] themeAttrs = {
            android.R.attr.listDivider
    };
    /**
     * Scratch rectangle reused for every child in each draw pass, so drawing allocates nothing; it
     * is overwritten before each read.
     */
    private final Rect itemBounds = new Rect();
    private int orientation;
    private Drawable divider;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a {@link androidx.recyclerview.widget.LinearLayoutManager}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    public LastInvisibleItemDecoration(Context context, int orientation) {
        // Reads listDivider from the context's theme; index 0 matches its position in themeAttrs.
        final TypedArray a = context.obtainStyledAttributes(themeAttrs);
        divider = a.getDrawable(0);
        // A missing theme attribute is only logged: divider stays null, so onDraw and
        // getItemOffsets do nothing until setDrawable supplies one.
        if (divider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Anything other than 0 or 1 is rejected, so onDraw's else branch only ever sees
        // HORIZONTAL.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        // The annotation does not stop a null at runtime; this check keeps divider non-null once
        // it is set here.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // drawHorizontal calls getLayoutManager() directly, so it must not be null; without a
        // drawable there is nothing to paint.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // save/restore around the clip keeps the padding clip from affecting later drawing on the
        // same canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the divider spans only the area between left and right padding and is
        // clipped to it; otherwise it spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // the last child gets no divider
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, itemBounds);
            // Adding the rounded translation keeps the divider with an item that is being
            // animated. Example: bounds bottom 300, translationY 12.4 and intrinsic height 2 give
            // bottom 312 and top 310.
            final int bottom = itemBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        // Unlike drawVertical, this loop covers every child, the last one included.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            // The divider fills the rightmost intrinsicWidth pixels of the decorated bounds, which
            // is the space getItemOffsets reserved.
            final int right = itemBounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, items get no extra space, matching the early return in onDraw.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            // Every item, the last included, gets bottom space equal to the drawable's intrinsic
            // height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
