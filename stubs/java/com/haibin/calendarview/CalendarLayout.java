// Small replacement of the calendar widget library com.haibin.calendarview (not served by any registry).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a CalendarView and the content below it. It starts collapsed: the
 * calendar shows only the week row of the selected day until {@link #expand()}.
 */
public class CalendarLayout extends LinearLayout {

    private boolean mExpand;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyMode();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CalendarView) {
            ((CalendarView) child).setWeekMode(!mExpand);
        }
    }

    public boolean isExpand() {
        return mExpand;
    }

    /**
     * Shows the whole month.
     */
    public void expand() {
        mExpand = true;
        applyMode();
    }

    private void applyMode() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.setWeekMode(!mExpand);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
