/*
 * Draws one stroked arc whose sweep in degrees equals progress. It starts at twelve o'clock and
 * runs clockwise, so 90 draws a quarter and 360 a full ring.
 */
package com.fenvolia.fenvolia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度，360 为满
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels using the screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF8A00"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Redraws with the new sweep. The value is not clamped.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by the stroke width so the stroke stays inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90, progress, false, paint);
    }
}
