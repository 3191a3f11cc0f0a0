/*
 * Draws a grey track, a filled part up to the thumb, grey marks at whichever of the stops 1 to 5
 * lie within min and max, and the thumb on top. Touches set currentValue by mapping the x position
 * linearly between min and max, then refresh redraws and tells the listener. setCurrentValue
 * changes the value without telling the listener. The value is a float and is never rounded to a
 * stop here.
 */
package com.privator.ucyxkr.lvmi.weight.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar with a float value between min and max and marks at five stops.
 */
public class SuperSeekBar extends View {

    public static final float FIRST_STOP = 1F;
    public static final float SECOND_STOP = 2F;
    public static final float THIRD_STOP = 3F;
    public static final float FOURTH_STOP = 4F;
    public static final float FIFTH_STOP = 5F;

    /**
     * Used only to place the marks. The value can still fall between them.
     */
    private static final float[] STOPS = {FIRST_STOP, SECOND_STOP, THIRD_STOP, FOURTH_STOP, FIFTH_STOP};
    private static final int TRACK_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int FILL_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int MARK_COLOR = Color.rgb(0x99, 0x99, 0x99);

    /** Receives the value whenever the user drags or refresh() is called. */
    public interface OnProgressChangedListener {
        void onProgressChanged(SuperSeekBar bar, float curValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final float markRadius;
    /**
     * Defaults span 1 to 5, and currentValue starts at min because field initializers run in
     * order.
     */
    private float min = FIRST_STOP;
    private float max = FIFTH_STOP;
    private float currentValue = min;
    private OnProgressChangedListener listener;

    public SuperSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled to pixels. At density 2, the thumb radius is 20 px, the
        // track 8 px high and each mark radius 6 px.
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
        markRadius = 3 * density;
    }

    /**
     * currentValue is not changed here. A value outside the new range still comes back from
     * getCurrentValue, but valueToX clamps where it is drawn.
     */
    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /** Sets the value and redraws without reporting it. */
    public void setCurrentValue(float value) {
        currentValue = value;
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /** Redraws at the current value and reports it to the listener. */
    public void refresh() {
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, currentValue);
        }
    }

    public void setListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is inset by the thumb radius at both ends, so the thumb circle stays whole at
        // min and at max.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // Vertical centre of the area inside the padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
        float x = valueToX(currentValue, left, right);

        paint.setColor(TRACK_COLOR);
        canvas.drawRect(left, cy - trackHeight / 2, right, cy + trackHeight / 2, paint);
        paint.setColor(FILL_COLOR);
        canvas.drawRect(left, cy - trackHeight / 2, x, cy + trackHeight / 2, paint);
        paint.setColor(MARK_COLOR);
        for (float stop : STOPS) {
            // Stops outside min..max are skipped. With min 2 and max 4, only the marks at 2, 3 and
            // 4 are drawn.
            if (stop >= min && stop <= max) {
                canvas.drawCircle(valueToX(stop, left, right), cy, markRadius, paint);
            }
        }
        // Drawn last so the thumb covers the fill edge and any mark under it.
        paint.setColor(FILL_COLOR);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps the scroll view and pull-to-refresh from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Uses the same inset as onDraw, so a touch maps to the spot where the thumb is drawn.
            float left = getPaddingLeft() + thumbRadius;
            float width = getWidth() - getPaddingRight() - thumbRadius - left;
            // Skips the update while the usable width is zero or less, as before layout, which
            // avoids dividing by zero.
            if (width > 0) {
                // Example: width 220 px, no padding, thumb radius 10 gives left 10 and width 200.
                // A touch at x 110 gives a fraction of 0.5, so with min 1 and max 5 the value is 1
                // + 0.5 × 4 = 3. A touch at x 0 is clamped to a fraction of 0, giving 1.
                float fraction = Math.max(0F, Math.min(1F, (event.getX() - left) / width));
                currentValue = min + fraction * (max - min);
                refresh();
            }
        }
        // ACTION_UP is left alone: the caller snaps the value on release.
        return true;
    }

    private float valueToX(float value, float left, float right) {
        // An empty or inverted range draws everything at the left end instead of dividing by zero
        // or a negative span.
        if (max <= min) {
            return left;
        }
        // Clamping keeps the thumb and marks on the track for values outside min..max.
        float fraction = Math.max(0F, Math.min(1F, (value - min) / (max - min)));
        return left + fraction * (right - left);
    }
}
