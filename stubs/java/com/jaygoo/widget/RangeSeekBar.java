// Stand-in for RangeSeekBar (jaygoo): a one-thumb seek bar over 0..100 with the indicator text drawn over the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float value;
    private String indicatorTextFormat = "%s";
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only View's own XML attributes are used in this stub; the library reads its rsb_
        // attributes for colours, range and mode.
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(3 * dp);
    }

    /** Only the single-thumb mode is drawn here. */
    public void setSeekBarMode(int seekBarMode) {
    }

    public void setProgress(float value) {
        // The range is fixed at 0 to 100 in this stub, while the library sets it with setRange.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, 100, false);
        }
    }

    /** Text over the thumb: a String.format pattern given the value. */
    public void setIndicatorTextStringFormat(String format) {
        indicatorTextFormat = format;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + 10 * dp;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - 10 * dp - trackLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - 14 * dp;
        float x = trackLeft() + trackWidth() * value / 100;
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        paint.setColor(0xFF2AC3B4);
        canvas.drawLine(trackLeft(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, 10 * dp, paint);
        paint.setColor(0xFF333333);
        canvas.drawText(String.format(indicatorTextFormat, (int) value), x, cy - 18 * dp, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!isEnabled()) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onStartTrackingTouch(this, true);
            }
        }
        if (trackWidth() > 0) {
            value = Math.max(0, Math.min(100, (event.getX() - trackLeft()) / trackWidth() * 100));
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, 100, true);
            }
        }
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }
}
