// Stand-in for IndicatorView (com.zhpan.indicator, zhpanvip viewpagerindicator, JitPack, not
// served). Stand-in written from the app's calls: one slider per page of the ViewPager2 given to
// setupWithViewPager, the current page's slider in the checked colour and width. Slide mode 0 jumps
// between pages; any other mode follows the page scroll. Style 0 draws circles, 2 plain bars, any
// other value rounded bars.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Reads the page count from the pager's adapter on every measure and draw, and measures again when
 * the adapter reports a change, insertion or removal. Page callbacks set the current page and the
 * scroll offset. During a scroll the current slider's weight falls from 1 to 0 while the next
 * slider's weight rises, and both width and colour are blended linearly by that weight. For
 * example, at offset 0.25 the current slider sits 75% of the way from the normal width and colour
 * to the checked ones.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float gap;
    private int slideMode;
    private int style;
    private ViewPager2 pager;
    private int current;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = sliderHeight = gap = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setSliderGap(float gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                offset = slideMode == 0 ? 0f : positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                if (slideMode == 0) {
                    current = position;
                    offset = 0f;
                    invalidate();
                }
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    requestLayout();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    requestLayout();
                }
            });
        }
        requestLayout();
    }

    private int count() {
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        float width = n == 0 ? 0 : (n - 1) * (normalWidth + gap) + checkedWidth;
        float height = style == 0 ? Math.max(normalWidth, checkedWidth) : sliderHeight;
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float x = 0;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float weight = i == current ? 1 - offset : i == current + 1 ? offset : 0;
            float w = normalWidth + (checkedWidth - normalWidth) * weight;
            paint.setColor(blend(normalColor, checkedColor, weight));
            if (style == 0) {
                canvas.drawCircle(x + w / 2, cy, w / 2, paint);
            } else {
                rect.set(x, cy - sliderHeight / 2, x + w, cy + sliderHeight / 2);
                float r = style == 2 ? 0 : sliderHeight / 2;
                canvas.drawRoundRect(rect, r, r, paint);
            }
            x += w + gap;
        }
    }

    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
