// Stand-in for RangeSeekBar (jaygoo): a seek bar over 0..100 with one or two thumbs and a text indicator over the dragged thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private String indicatorTextFormat;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSeekBarMode(int seekBarMode) {
        this.seekBarMode = seekBarMode;
        invalidate();
    }

    /** Single mode: moves the thumb to value. */
    public void setProgress(float value) {
        setProgress(value, seekBarMode == SEEKBAR_MODE_SINGLE ? maxValue : rightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = clamp(leftValue);
        this.rightValue = Math.max(this.leftValue, clamp(rightValue));
        changed(false);
    }

    /** Text over the thumb: a String.format pattern given the value, or plain text. */
    public void setIndicatorTextStringFormat(String format) {
        indicatorTextFormat = format;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / (maxValue - minValue);
    }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        return width <= 0 ? minValue : clamp(minValue + (x - trackLeft()) / width * (maxValue - minValue));
    }

    private String indicatorText(float value) {
        String number = String.valueOf((int) value);
        if (indicatorTextFormat == null) {
            return number;
        }
        try {
            return String.format(indicatorTextFormat, number);
        } catch (java.util.IllegalFormatException e) {
            return indicatorTextFormat;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - 4 * density;
        float left = xOf(leftValue);
        float right = seekBarMode == SEEKBAR_MODE_SINGLE ? left : xOf(rightValue);
        float start = seekBarMode == SEEKBAR_MODE_SINGLE ? trackLeft() : left;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(0xFF2AC3B4);
        canvas.drawLine(start, cy, right, cy, paint);
        drawThumb(canvas, left, cy, leftValue);
        if (seekBarMode != SEEKBAR_MODE_SINGLE) {
            drawThumb(canvas, right, cy, rightValue);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy, float value) {
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setColor(0xFF2AC3B4);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        canvas.drawText(indicatorText(value), x, cy - thumbRadius() - 8 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveTo(x);
                    dragging = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            leftValue = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        changed(true);
    }
}
