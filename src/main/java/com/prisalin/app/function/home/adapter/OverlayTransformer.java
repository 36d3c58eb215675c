/*
 * Draws ViewPager pages as a stack. The current page and the pages to its left stay in place and
 * fade as they move left. Pages to the right are shrunk, faded and pulled back over the current
 * page, so a few of them peek out one translation step apart. The pager's first child serves as
 * the reference width.
 */
package com.prisalin.app.function.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class OverlayTransformer implements ViewPager.PageTransformer {

    private float translationStep = 40; //重叠的大小
    private float overlapWidth = 40; //缩放的大小
    private int visiblePages;
    private ViewPager viewPager;

    public OverlayTransformer(ViewPager viewPager, int visiblePages, float overlapWidth, float translationStep) {
        this.viewPager = viewPager;
        this.visiblePages = visiblePages;
        // Passing -1 for either value keeps its default of 40.
        if (Float.compare(overlapWidth, -1) != 0) {
            this.overlapWidth = overlapWidth;
        }
        if (Float.compare(translationStep, -1) != 0) {
            this.translationStep = translationStep;
        }
    }

    /**
     * 定义对page的位移，缩放，透明度操作
     *
     * @param view
     * @param position
     */
    @Override
    public void transformPage(@NonNull View view, float position) {

        //position的值如果 大于 0 说明page在阅读器右边，否则在阅读器的左边
        if (position <= 0){
            view.setTranslationX(0);
            // Alpha falls from 1 at position 0 to 0.5 at position -1.
            view.setAlpha(1 - Math.abs(position) * 0.5f);
            view.setClickable(true);
        }else{
            applyOverlay(view, position);
            // Only the front page and the pages to its left react to clicks.
            view.setClickable(false);
        }
    }

    /**
     * 重叠效果实现
     * @param view
     * @param position
     */
    private void applyOverlay(View view, float position) {
        // Needs at least one laid-out child. Pages up to position visiblePages - 1 end
        // translationStep pixels further right per position; e.g. a full-width page at position 2
        // with step 40 ends 80 px right of the current page.
        int viewPagerWidth = viewPager.getChildAt(0).getWidth();
        //按位置等比缩放
        float scale = (view.getWidth() - overlapWidth * position)  / view.getWidth();

        // Each step to the right shrinks the page by overlapWidth pixels: with width 1000 and
        // overlapWidth 40, position 1 gives 0.96 and position 2 gives 0.92.
        view.setScaleY(scale);
        view.setScaleX(scale);

        if (view.getWidth() == viewPagerWidth) {
            // Alpha is only changed when the page is as wide as the reference child; position 1
            // gives 0.7 and position 2 gives 0.4.
            view.setAlpha((float)(1 - 0.3 * position));
        }

        /**
         *  path 1
         *  当position 大于 visiblePages-1，小于visiblePages时，这个view必须在左边，或者右边的一半出来，也就是显示范围大于等于左边的一半
         */
        if (position > visiblePages - 1 && position < visiblePages) {
            // For the last peeking page the offset blends between floor - 1 and floor steps. With
            // visiblePages 3, step 40 and position 2.4: floor is 2, percentDelta is 0.6 and offset
            // is 40 + 40 × 0.6 = 64, so a page of width 1000 gets -2400 + 64.
            int floor = (int)position;
            //设置偏移
            float offsetStep = translationStep * (float)Math.floor(position);
            float offsetStepBeforeMod = translationStep * (float)Math.floor(position - 1);
            //根据scale的大小增量，值是0到1计算
            float percentDelta = position - floor;
            percentDelta = 1 - Math.abs(percentDelta);
            float offset = offsetStepBeforeMod + (offsetStep - offsetStepBeforeMod) * (percentDelta);

            // Pages narrower than the reference are shifted by one page width less, plus 0.6 of a
            // step, then back by their own width.
            view.setTranslationX(view.getWidth() < viewPagerWidth ? (-viewPagerWidth * (position - 1)
                    + offset
                    + (float)(translationStep * 0.6)
                    - view.getWidth()) : (-viewPagerWidth * position + offset));
        }else if (position <= visiblePages - 1) {
            //当width小于viewPager时
            //self  = (-vpWidth * position + translationStep * position)
            //before = (-vpWidth * (position - 1) + translationStep * (position - 1) )
            //所以如果viewPageWidth和view大小不同则需要进行错位操作
            view.setTranslationX(view.getWidth() < viewPagerWidth ? (-viewPagerWidth * (position - 1)
                    + translationStep * position
                    + (float)(translationStep * 0.6)
                    - translationStep * (1 - position) * 6 - view.getWidth() )
                    : (-viewPagerWidth * position + translationStep * position));
        }else{
            //离开屏幕时才会重置window效果
            view.setAlpha(1.0f);
            // Pages beyond the stack get their alpha and translation reset, but they keep the
            // scale set above.
            view.setTranslationX(0);
        }
    }
}
