/*
 * Custom view that draws a line chart: Y labels down the left edge, X labels along a bottom row,
 * and a filled circle for each point, joined by lines. Both label arrays must be set before the
 * first draw, and each point's getX and getY are indices into those arrays, not pixels. onMeasure
 * stores the exact size that onDraw divides into label slots.
 */
package com.prisalin.app.function.parcel.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prisalin.app.R;

import java.util.List;

/**
 * 统计图
 */

public class SimpleLineChart extends View
{

    /**
     * Set only in onMeasure under an EXACTLY spec; they stay zero until then.
     */
    private int chartWidth;
    private int chartHeight;

    private String[] xItems;//x轴下标
    private String[] yItems;//y轴下标

    private List<CoordinatesBean> points;//需要画点的坐标集合

    private int lineColor = getResources().getColor(R.color.text_main_orange);
    private int textSize = 20;
    private int strokeWidth = 5;
    private int pointRadius = 20;
    private String emptyText = "没有数据";

    public SimpleLineChart(Context context)
    {
        super(context);
    }

    public SimpleLineChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SimpleLineChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Both label arrays must be set before the first draw; empty ones throw here.
        if (xItems.length == 0 || yItems.length == 0)
        {
            throw new IllegalArgumentException("X or Y items is null");
        }
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.parseColor("#3F51B5"));
        // The placeholder text is centered, but drawing continues so the labels still appear.
        if (null == points || points.size() == 0)
        {
            int length = (int) mPaint.measureText(emptyText);
            canvas.drawText(emptyText, chartWidth / 2 - length / 2, chartHeight / 2, mPaint);
        }
//      Y轴
        int[] yPositions = new int[yItems.length];
        // For example, height 300, textSize 20 and five labels give (300-20-2)/5 = 55, so the
        // baselines fall at 20, 75, 130, 185 and 240, with index 0 at the top.
        int dy = (chartHeight - textSize - 2) / yItems.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
//      画Y轴下标
        for (int i = 0; i < yItems.length; i++)
        {
            canvas.drawText(yItems[i], 0, textSize + i * dy, mPaint);
            yPositions[i] = (i * dy + textSize);
        }
//      X轴
        int[] xPositions = new int[xItems.length];
        Log.e("wing", xPositions.length + "");
        // This reads the second Y label, so yItems needs at least two entries.
        int yItemWidth = (int) mPaint.measureText(yItems[1]);
        int dx = (chartWidth - 50) / xItems.length;
        // The X labels sit one slot below the last Y baseline: 20 + 5*55 = 295 with the numbers
        // above.
        int lineY = (textSize + yItems.length * dy);
//      画X轴下标
        for (int i = 0; i < xItems.length; i++)
        {
            canvas.drawText(xItems[i], 50 + yItemWidth + i * dx, lineY, mPaint);
            // A point's x is its label's start plus half the label width plus 10 (50/5); for
            // example, dx 100 starts label 2 at 250 + yItemWidth.
            xPositions[i] = (int) (50 + yItemWidth + i * dx + mPaint.measureText(xItems[i]) / 2 + 50 / 5);
        }
        Paint pointPaint = new Paint();
        pointPaint.setColor(lineColor);
        Paint linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
//      画点和线
        pointPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; points != null && i < points.size(); i++)
        {
            // An index outside the label arrays throws ArrayIndexOutOfBoundsException.
            if (points.get(i) == null)
            {
                throw new IllegalArgumentException("PointMap has incomplete data!");
            } else
            {
                canvas.drawCircle(xPositions[points.get(i).getX()], yPositions[points.get(i).getY()], pointRadius, pointPaint);
                // Lines follow list order, not X order.
                if (i > 0)
                {
                    canvas.drawLine(xPositions[points.get(i - 1).getX()], yPositions[points.get(i - 1).getY()],
                            xPositions[points.get(i).getX()], yPositions[points.get(i).getY()], linePaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST throws, and UNSPECIFIED leaves chartWidth unchanged.
        if (widthMode == MeasureSpec.EXACTLY)
        {
            chartWidth = widthVal;
        } else if (widthMode == MeasureSpec.AT_MOST)
        {
            throw new IllegalArgumentException("width must be EXACTLY,you should set like android:width=\"200dp\"");
        }
        if (heightMode == MeasureSpec.EXACTLY)
            chartHeight = heightVal;
        else if (widthMeasureSpec == MeasureSpec.AT_MOST)
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        setMeasuredDimension(chartWidth, chartHeight);
    }

    /**
     * Triggers a redraw; a null or empty list shows the placeholder text.
     */
    public void setData(List<CoordinatesBean> lists)
    {
        this.points = lists;
        invalidate();
    }

    public void setLineColor(int color)
    {
        this.lineColor = color;
        invalidate();
    }

    public void setXItem(String[] xItems)
    {
        // This setter does not invalidate, so new labels show only on the next redraw, such as one
        // triggered by setData.
        this.xItems = xItems;
    }

    public void setYItem(String[] yItems)
    {
        this.yItems = yItems;
    }
}
