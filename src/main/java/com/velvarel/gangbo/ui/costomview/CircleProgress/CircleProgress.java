/*
 * Draws a faint full ring, a solid white arc for the current value, and the whole-number
 * percentage centred over both; setValue stores the value and asks for a redraw.
 */
package com.velvarel.gangbo.ui.costomview.CircleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 充电进度环：the state of charge (0-100 %) as an arc with the value in the middle.
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        // Values are clamped, so 150 draws a full ring and -5 an empty one.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Thickness and inset scale with the shorter side: at 240 px the stroke is 20 and the oval
        // spans 20 to 220, which leaves half a stroke of margin because the stroke is centred on
        // the path.
        float stroke = size / 12;
        ringPaint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // -90 degrees is twelve o'clock and the sweep runs clockwise, so a value of 25 covers 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * value / 100, false, ringPaint);
        textPaint.setTextSize(size / 5);
        // The cast truncates, so 99.9 shows as 99%; subtracting the mean of descent and ascent
        // centres the text vertically on the middle.
        canvas.drawText((int) value + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
