/*
 * Draws a radar chart whose points come from each value times a pixel unit derived from the view
 * width, placed at fixed pentagon angles. onSizeChanged sets the center and radius, and onDraw
 * then draws the spokes before the data polygon. The polygon runs through the same points, with a
 * dot and a label at each one, and setData swaps in new values, labels and maximum. Four points
 * are always placed to the right and left of center, and a fifth goes straight up only when the
 * count is five. The field scaledValue and the three paints are scratch state shared by the
 * drawing methods.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * angleStep is initialised once as 2π/5 (72°) and setData does not recompute it, so the point
 * angles stay those of a pentagon whatever count is stored.
 */
public class RadarChartView extends View {

    // 半径
    private float radius;

    // 中心X
    private int centerX;

    // 中心Y
    private int centerY;

    // 端点画笔
    private Paint spokePaint;

    // 点画笔
    private Paint pointPaint;
    // 文本画笔
    private Paint labelPaint;

    // 当前端点到中心的长度(数据值 * 单位间距)
    private float scaledValue;

    // 维度值
    private int dimensionCount = 5;
    // 分隔份数
    private int paddingSteps = 4;

    // 相邻两边夹角
    private float angleStep = (float) (Math.PI * 2 / dimensionCount);
    // 项的实际值
    private double[] values = {5, 5, 5, 5, 5};

    // 文本标签
    private String[] labels = {"态度", "设施", "专业", "效率", "环境"};

    // 最大值
    private float maxValue = 5.0f;

    /**
     * Both constructors only create the paints; center and radius stay 0 until onSizeChanged runs.
     */
    public RadarChartView(Context context) {
        super(context);
        initPaints();
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    // 画端点
    private void drawSpokes(Canvas canvas) {
        Path spokePath = new Path();
        spokePath.reset();
        // gapRate is the pixel length of one data unit: the radius split into dimensionCount +
        // paddingSteps parts. A 900 px wide view gives radius 450 and 450 / (5 + 4) = 50 px, so a
        // value of 5 ends 250 px from the center.
        double gapRate = radius / (this.dimensionCount + paddingSteps);
        scaledValue = (float) (values[0] * gapRate);
        //第一点的链接点(右上角点)
        spokePath.moveTo(centerX + (float) (scaledValue * Math.sin(angleStep)), centerY - (float) (scaledValue * Math.cos(angleStep)));
        // Each spoke is its own moveTo/lineTo pair ending at the center, so a spoke reaches only
        // its own value's point, not the full radius.
        spokePath.lineTo(centerX, centerY);

        //第二点的链接点(右下角点)
        scaledValue = (float) (values[1] * gapRate);
        // The lower pair sit angleStep/2 (36°) either side of straight down, while the upper pair
        // use the full 72° from straight up; with the top point this gives five evenly spaced
        // directions.
        spokePath.moveTo(centerX + (float) (scaledValue * Math.sin(angleStep / 2)), centerY + (float) (scaledValue * Math.cos(angleStep / 2)));
        spokePath.lineTo(centerX, centerY);
        //第三点的链接点(左下角点)
        scaledValue = (float) (values[2] * gapRate);
        spokePath.moveTo(centerX - (float) (scaledValue * Math.sin(angleStep / 2)), centerY + (float) (scaledValue * Math.cos(angleStep / 2)));
        spokePath.lineTo(centerX, centerY);
        //第四点的链接点(左上角点)
        scaledValue = (float) (values[3] * gapRate);
        spokePath.moveTo(centerX - (float) (scaledValue * Math.sin(angleStep)), centerY - (float) (scaledValue * Math.cos(angleStep)));
        spokePath.lineTo(centerX, centerY);
        // The first four spokes always read values[0..3], so setData rejects fewer than four
        // dimensions.
        if (this.dimensionCount == 5) {
            //第五点的链接点(顶端点)
            scaledValue = (float) (values[4] * gapRate);
            spokePath.moveTo(centerX, centerY - scaledValue);
            spokePath.lineTo(centerX, centerY);
        }
        spokePath.close();

        // Only spokes are stroked here; onDraw calls drawDataPolygon afterwards, so the polygon
        // and labels lie on top.
        canvas.drawPath(spokePath, spokePaint);
    }

    /**
     * 绘制各顶点
     */
    private void drawDataPolygon(Canvas canvas, int level) {
        // level is the dimension count passed from onDraw; it sets the unit spacing, the dot
        // radius in pixels (5 px with five dimensions) and whether the top point is added.
        Path valuePath = new Path();
        pointPaint.setAlpha(255);
        // Same formula as in drawSpokes, so the dots land exactly on the spoke ends.
        float gapRate = radius / (level + paddingSteps);
        float s1, e1;//存储点坐标用于划线操作
        float firstX, firstY;//首点坐标,用于闭合多边形
        //右上点
        if (values[0] != maxValue) {
            // Values other than maxValue are taken modulo maxValue, so with maxValue 5 a 3 stays 3
            // and a 7 becomes 2; exactly maxValue is handled apart because its remainder would be
            // 0.
            scaledValue = (float) (values[0] % maxValue) * gapRate;
        } else {
            scaledValue = maxValue * gapRate;
        }
        s1 = centerX + (float) (scaledValue * Math.sin(angleStep));
        e1 = centerY - (float) (scaledValue * Math.cos(angleStep));
        valuePath.moveTo(s1, e1);
        // The first point is kept so the path can be led back to it after the last vertex.
        firstX = s1;
        firstY = e1;
        canvas.drawCircle(s1, e1, level, pointPaint);
        // The last argument is the point index, which selects the label offset in drawLabel.
        drawLabel(canvas, labels[0], s1, e1, 0);
        //右下点
        if (values[1] != maxValue) {
            scaledValue = (float) (values[1] % maxValue) * gapRate;
        } else {
            scaledValue = maxValue * gapRate;
        }
        s1 = centerX + (float) (scaledValue * Math.sin(angleStep / 2));
        e1 = centerY + (float) (scaledValue * Math.cos(angleStep / 2));
        valuePath.lineTo(s1, e1);
        canvas.drawCircle(s1, e1, level, pointPaint);
        drawLabel(canvas, labels[1], s1, e1, 1);
        //左下点
        if (values[2] != maxValue) {
            scaledValue = (float) (values[2] % maxValue) * gapRate;
        } else {
            scaledValue = maxValue * gapRate;
        }
        s1 = centerX - (float) (scaledValue * Math.sin(angleStep / 2));
        e1 = centerY + (float) (scaledValue * Math.cos(angleStep / 2));
        valuePath.lineTo(s1, e1);
        canvas.drawCircle(s1, e1, level, pointPaint);
        drawLabel(canvas, labels[2], s1, e1, 2);
        //左上点
        if (values[3] != maxValue) {
            scaledValue = (float) (values[3] % maxValue) * gapRate;
        } else {
            scaledValue = maxValue * gapRate;
        }
        s1 = centerX - (float) (scaledValue * Math.sin(angleStep));
        e1 = centerY - (float) (scaledValue * Math.cos(angleStep));
        valuePath.lineTo(s1, e1);
        canvas.drawCircle(s1, e1, level, pointPaint);
        drawLabel(canvas, labels[3], s1, e1, 3);
        //顶点
        if (level == 5) {
            if (values[4] != maxValue) {
                scaledValue = (float) (values[4] % maxValue) * gapRate;
            } else {
                scaledValue = maxValue * gapRate;
            }
            s1 = centerX;
            e1 = centerY - scaledValue;
            valuePath.lineTo(s1, e1);
            canvas.drawCircle(s1, e1, level, pointPaint);
            drawLabel(canvas, labels[4], s1, e1, 4);
        }
        valuePath.lineTo(firstX, firstY);

        valuePath.close();
        // pointPaint is shared with the dots, so the STROKE style set here is still in effect when
        // dots are drawn on the next frame.
        pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(valuePath, pointPaint);
        pointPaint.setAlpha(90);
        canvas.drawPath(valuePath, pointPaint);
    }

    /**
     * 绘制label
     */
    private void drawLabel(Canvas canvas, String label, float startX, float startY, int level) {
        // w equals the unit spacing (radius/9 by default) and serves as both text size and offset
        // unit. With w = 50, index 0 moves 100 px right, index 1 100 px right and 25 px down,
        // index 2 100 px down, index 3 100 px left, and index 4 50 px up; any other index draws at
        // the point.
        float w = radius / (this.dimensionCount + paddingSteps);
        switch (level) {
            case 0:
                startX += w * 2; //偏移量值
                break;
            case 1:
                startX += w * 2;
                startY += w / 2;
                break;
            case 2:
                startY += w * 2;
                break;
            case 3:
                startX -= w * 2;
                break;
            case 4:
                startY -= w;
                break;
        }
        labelPaint.setTextSize(w);
        // With CENTER alignment startX is the middle of the text and startY its baseline.
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, startX, startY, labelPaint);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        spokePaint = new Paint();
        spokePaint.setColor(Color.parseColor("#B5B5B5"));
        spokePaint.setStrokeWidth(3);
        spokePaint.setAntiAlias(true);
        spokePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#B5B5B5"));
        pointPaint.setStrokeWidth(3.0f);
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#000000"));
        labelPaint.setAntiAlias(true);
        labelPaint.setFakeBoldText(false);//字体加粗
        labelPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSpokes(canvas);//画端点
        drawDataPolygon(canvas, dimensionCount);//画多边形
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the width only; the height just positions centerY, so the chart is
        // sized by width.
        centerX = w / 2;
        centerY = h / 2;
        radius = centerX;
    }

    /**
     * 设置维度
     *
     * @param dimenValue 维度值
     * @param value      维度下的数据
     * @param labels     维度下的标签
     */
    public void setData(int dimenValue, double[] value, String[] labels, float maxValue) {
        if (dimenValue < 4) {
            throw new IllegalArgumentException("维度值不能小于 : 4");
        }
        if (value.length != dimenValue) {
            throw new IllegalArgumentException("传入数组长度必须是 : " + dimenValue);
        }
        // The arrays are kept by reference, and nothing here requests a redraw; new data appears
        // on the next onDraw.
        this.values = value;
        this.dimensionCount = dimenValue;
        this.labels = labels;
        this.maxValue = maxValue;
    }

}
