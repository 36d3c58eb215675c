/*
 * NumberPicker that shows a list of strings as its displayed values, with values 0 through size-1
 * serving as indexes into a private copy. Scrolling fires the value-change listener, which reports
 * the new index and its text to the optional OnSelectListener.
 */
package com.prisalin.app.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示一组文字，滚动选中一项
 */
public class ScrollerNumberPicker extends NumberPicker {

    public interface OnSelectListener {
        /** 停止滚动时选中第 id 项 */
        void endSelect(int id, String text);
    }

    private List<String> data = new ArrayList<>();
    private OnSelectListener selectListener;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Blocks focus to the inner edit text, so the picker cannot be typed into and only
        // scrolls.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // No wrapping, so the first and last items are the ends of the wheel.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (selectListener != null) {
                    selectListener.endSelect(newVal, getSelectedText());
                }
            }
        });
    }

    public void setData(List<String> data) {
        // Copied so that later changes to the caller's list do not affect the picker.
        this.data = new ArrayList<>(data);
        // Cleared first so the old array does not have to fit the new range while min and max
        // change.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gives the range 0..0 with no displayed values, so the picker shows
        // the number 0 and getSelectedText returns an empty string.
        setMaxValue(Math.max(this.data.size() - 1, 0));
        if (!this.data.isEmpty()) {
            setDisplayedValues(this.data.toArray(new String[0]));
        }
    }

    public void setDefault(int index) {
        // Sets the value directly; the select listener is not called for this.
        setValue(index);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public int getSelected() {
        return getValue();
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }
}
