// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview, JitPack, not served). Stand-in written
// from the app's calls: draws one vertical line per added value (header lines, body lines, footer
// lines), each as tall as that percentage of the view's height, aligned by the show gravity; after
// start() the body values move on by one line every duration ms until the view is detached.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceWaveView extends View {
    private final List<Integer> headers = new ArrayList<>();
    private final List<Integer> bodies = new ArrayList<>();
    private final List<Integer> footers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineWidth = 20f;
    private float lineSpace = 10f;
    private long duration = 200L;
    private int showGravity = Gravity.BOTTOM;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            Collections.rotate(bodies, 1);
            invalidate();
            postDelayed(this, duration);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F7EFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShowGravity(int showGravity) {
        this.showGravity = showGravity;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void addHeader(int percent) {
        headers.add(percent);
    }

    public void addBody(int percent) {
        bodies.add(percent);
    }

    public void addFooter(int percent) {
        footers.add(percent);
    }

    public void start() {
        running = true;
        removeCallbacks(step);
        postDelayed(step, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(step);
            postDelayed(step, duration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Integer> lines = new ArrayList<>(headers);
        lines.addAll(bodies);
        lines.addAll(footers);
        if (lines.isEmpty()) {
            return;
        }
        paint.setStrokeWidth(lineWidth);
        float total = lines.size() * lineWidth + (lines.size() - 1) * lineSpace;
        float x = (getWidth() - total) / 2 + lineWidth / 2;
        float h = getHeight() - lineWidth;
        int vertical = showGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (int percent : lines) {
            float len = Math.max(0f, Math.min(100, percent) / 100f * h);
            float top;
            if (vertical == Gravity.TOP) {
                top = lineWidth / 2;
            } else if (vertical == Gravity.BOTTOM) {
                top = getHeight() - lineWidth / 2 - len;
            } else {
                top = (getHeight() - len) / 2;
            }
            canvas.drawLine(x, top, x, top + len, paint);
            x += lineWidth + lineSpace;
        }
    }
}
