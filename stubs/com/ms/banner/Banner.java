// Stand-in for the Banner library (com.ms.banner, JitPack, not served) class Banner. Stand-in
// written from the app's calls: a ViewPager2 that pages through the items given to setPages or
// update (one page per item, built by the BannerViewHolder), moves on every 2 s while auto-play
// runs, reports a page click with the item list and the page's position, and draws a row of dots
// for the current page unless the style is 0.
package com.ms.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The items live in datas, which both the page adapter and the dot drawing read, so setData
 * refreshes the adapter and redraws together. Every bind asks the holder for a fresh page view.
 * The self-reposting next runnable moves on one page, and wraps to the first page with no
 * animation. It is removed on detach and posted again on attach only while playing. start() begins
 * auto-play only if setAutoPlay(true) was called before it.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;

    private final ViewPager2 pager;
    private final List<Object> datas = new ArrayList<>();
    private BannerViewHolder holder;
    private OnBannerClickListener listener;
    private boolean autoPlay;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private boolean prepare;
    private boolean playing;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (count > 1) {
                int item = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(item, item != 0);
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        this.holder = holder;
        setData(datas);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 left, 7 right, anything else centred. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner start() {
        prepare = true;
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Replaces the items and goes back to the first page; auto-play keeps its state. */
    public void update(List<?> datas) {
        setData(datas);
    }

    public boolean isPrepare() {
        return prepare;
    }

    public boolean isStart() {
        return playing;
    }

    public void startAutoPlay() {
        playing = true;
        removeCallbacks(next);
        postDelayed(next, DELAY);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private void setData(List<?> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(next);
            postDelayed(next, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = datas.size();
        if (bannerStyle == 0 || count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 12 * density;
        float total = (count - 1) * step + 2 * radius;
        float margin = 10 * density;
        float x;
        if (indicatorGravity == 5) {
            x = margin;
        } else if (indicatorGravity == 7) {
            x = getWidth() - margin - total;
        } else {
            x = (getWidth() - total) / 2;
        }
        float y = getHeight() - margin - radius;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + radius + i * step, y, radius, dotPaint);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            FrameLayout page = (FrameLayout) viewHolder.itemView;
            page.removeAllViews();
            if (holder == null) {
                return;
            }
            View view = holder.createView(page.getContext(), position, datas.get(position));
            page.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int index = position;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(datas, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
