/*
 * Letter index bar: draws the 27 entries of LETTERS in equal bands down its height and maps a
 * touch's y to a band. It shows that letter in an optional hint TextView and scrolls the attached
 * ListView to the first item of the matching section. The band index is passed straight to the
 * adapter's SectionIndexer, so its section order must match LETTERS.
 */
package com.prisalin.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 列表右侧的字母索引条：按住字母时在提示框显示该字母，并把列表跳到该字母的第一项
 * （列表的适配器需实现 SectionIndexer，分区顺序与 LETTERS 相同）
 */
public class SideBar extends View {

    public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        paint.setColor(Color.GRAY);
        // Text is 80% of the band height or the view width, whichever is smaller, so it fits both
        // ways.
        paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 20% of a band above the band's bottom: with a 40 px band, letter 0
            // has its baseline at 32.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 1080 and 27 letters each band is 40, so y 85 gives index 2, "C"; the
        // clamp keeps drags above or below the bar on the first or last letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (textView != null) {
                    textView.setText(LETTERS[index]);
                    textView.setVisibility(View.VISIBLE);
                }
                jumpTo(index);
                return true;
            // Up, cancel and any other action hide the hint, and the list stays where it jumped.
            default:
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                return true;
        }
    }

    private void jumpTo(int section) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        // Unwraps header or footer wrappers until it reaches an adapter that implements
        // SectionIndexer.
        while (adapter instanceof WrapperListAdapter && !(adapter instanceof SectionIndexer)) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            int position = ((SectionIndexer) adapter).getPositionForSection(section);
            // Negative positions are ignored.
            if (position >= 0) {
                listView.setSelection(position);
            }
        }
    }
}
