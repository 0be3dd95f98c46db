/*
 * Maps seconds of day linearly onto the view's width through xOf, which both drawing and tap
 * handling use, so a bar and its touch area line up. setTimeParts copies the given pairs into the
 * view's own list and redraws. onDraw paints the bars above a baseline, then hour ticks with
 * labels thinned to fit the width. onTouchEvent turns a short tap into onTap, which moves the
 * second into the nearest recording and reports it.
 */
package com.dralevo.smart_project_app.widget.timeRulerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 24-hour ruler: 00:00 at the left edge, 24:00 at the right. Draws hour ticks and the given
 * recordings as filled bars, and reports the second of day under a tap; a tap within the touch
 * slop of a recording reports a second of the nearest such recording.
 */
public class TimeRulerView extends View {

    /**
     * 86400; the right edge in xOf, and the upper bound for clamping taps and part ends.
     */
    public static final int SECONDS_OF_DAY = 24 * 60 * 60;
    /**
     * Label spacings in hours, each a divisor of 24, tried smallest first so labels are as dense
     * as will fit.
     */
    private static final int[] LABEL_STEPS = {1, 2, 3, 4, 6, 8, 12, 24};

    public interface OnTimeSelectedListener {
        /**
         * @param secondOfDay 0..86399
         */
        void onTimeSelected(int secondOfDay);
    }

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    /**
     * [startSecondOfDay, endSecondOfDay] pairs.
     */
    private final List<int[]> mTimeParts = new ArrayList<>();
    private OnTimeSelectedListener mOnTimeSelectedListener;
    private float mDownX;
    private float mDownY;

    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTickPaint.setColor(0xFF999999);
        mTickPaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        mPartPaint.setColor(0xFF3399FF);
    }

    /**
     * Shows these recordings, each an int[]{startSecondOfDay, endSecondOfDay}; null or empty
     * clears the ruler.
     */
    public void setTimeParts(List<int[]> timeParts) {
        mTimeParts.clear();
        if (timeParts != null) {
            mTimeParts.addAll(timeParts);
        }
        invalidate();
    }

    public List<int[]> getTimeParts() {
        // A read-only copy of the list; the int[] pairs in it are the same arrays the view draws.
        return Collections.unmodifiableList(new ArrayList<>(mTimeParts));
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mOnTimeSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for 48dp, but an exact or at-most spec wins
        // through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * mDensity), heightMeasureSpec));
    }

    private float xOf(int secondOfDay) {
        // Multiplies before dividing, keeping the fraction: at width 1080, second 43200 maps to x
        // 540.
        return (float) secondOfDay * getWidth() / SECONDS_OF_DAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float pad = 2 * mDensity;
        // The baseline leaves room below it for one line of label text plus two paddings; bars
        // fill from the top down to it.
        float lineY = height - mTextPaint.getTextSize() - 2 * pad;

        for (int[] part : mTimeParts) {
            // A bar is at least 1px wide, so a zero-length or reversed part still shows.
            canvas.drawRect(xOf(part[0]), 0, Math.max(xOf(part[1]), xOf(part[0]) + 1), lineY, mPartPaint);
        }

        canvas.drawLine(0, lineY, width, lineY, mTickPaint);
        float labelWidth = mTextPaint.measureText("00:00") + 2 * pad;
        // Takes the smallest step whose spacing fits one label. At width 360 and label width 40,
        // 1h gives 15px, 2h 30px and 3h 45px, so every third hour is labelled. If nothing fits, 24
        // is kept, which labels only the unlabelled ends.
        int step = LABEL_STEPS[LABEL_STEPS.length - 1];
        for (int s : LABEL_STEPS) {
            if (s * width / 24f >= labelWidth) {
                step = s;
                break;
            }
        }
        for (int hour = 0; hour <= 24; hour++) {
            // Hour 24 would fall on the right edge and lose half its stroke, so it is pulled in by
            // half the stroke width.
            float x = Math.min(xOf(hour * 3600), width - mDensity / 2);
            boolean labelled = hour % step == 0;
            float tick = (labelled ? 8 : 4) * mDensity;
            canvas.drawLine(x, lineY - tick, x, lineY, mTickPaint);
            // The ends keep their ticks but no label, which would not fit beside its neighbour.
            if (labelled && hour > 0 && hour < 24) {
                canvas.drawText(String.format("%02d:00", hour), x, height - pad, mTextPaint);
            }
        }
    }

    /**
     * A tap (up near where it went down) reports x / width * 86400 as the second of day, moved
     * into the nearest recording within the touch slop of x.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only an up within the touch slop of its down, in both axes, counts as a tap;
                // drags report nothing. Returning true keeps the view receiving the gesture after
                // the down.
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    performClick();
                    onTap(event.getX());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x) {
        int width = getWidth();
        if (width <= 0 || mOnTimeSelectedListener == null) {
            return;
        }
        // The raw second from the tap position: x 270 of width 1080 gives 21600, which is 06:00.
        int second = (int) (x / width * SECONDS_OF_DAY);
        float nearest = Float.MAX_VALUE;
        int[] picked = null;
        for (int[] part : mTimeParts) {
            // Pixel distance from x to the bar, 0 when x is inside it; the strict comparison below
            // lets the first of equally near bars win.
            float distance = Math.max(0, Math.max(xOf(part[0]) - x, x - xOf(part[1])));
            if (distance < nearest) {
                nearest = distance;
                picked = part;
            }
        }
        // With no parts, nearest stays at MAX_VALUE and picked is not read. A bar within the slop
        // pulls the second onto its nearer end: a tap just right of a bar ending at 3600 reports
        // 3600.
        if (nearest <= mTouchSlop) {
            second = Math.max(picked[0], Math.min(picked[1], second));
        }
        // A tap at the right edge would give 86400, so the result is capped at 86399; a part
        // ending at 86400 is capped the same way.
        mOnTimeSelectedListener.onTimeSelected(Math.max(0, Math.min(SECONDS_OF_DAY - 1, second)));
    }
}
