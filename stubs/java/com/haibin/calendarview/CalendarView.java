// Small replacement of the calendar widget library com.haibin.calendarview (not served by any registry).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks from Sunday) with today selected at start. Day cells are TextViews whose
 * text is the day number, plus the scheme text on a second line for marked days; their tag is
 * the day's {@link Calendar} and their content description its date (yyyyMMdd). The selected
 * cell is {@link View#isSelected()} and highlighted. {@link #showYearSelectLayout(int)} swaps the
 * grid for 12 year cells (text and tag: the year).
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0x553399FF;

    private final Calendar mToday;
    private Calendar mSelected;
    private int mShowYear;
    private int mShowMonth;
    private boolean mWeekMode;
    private final Map<Calendar, Calendar> mSchemes = new HashMap<>();
    private final LinearLayout mWeekBar;
    private final LinearLayout mMonthGrid;
    private final LinearLayout mYearGrid;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = date(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        mWeekBar = newRow();
        for (String weekDay : WEEK_DAYS) {
            addCell(mWeekBar, weekDay);
        }
        mMonthGrid = new LinearLayout(context);
        mMonthGrid.setOrientation(VERTICAL);
        mYearGrid = new LinearLayout(context);
        mYearGrid.setOrientation(VERTICAL);
        mYearGrid.setVisibility(GONE);
        addView(mWeekBar);
        addView(mMonthGrid);
        addView(mYearGrid);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /**
     * The selected day, with its scheme if it is marked.
     */
    public Calendar getSelectedCalendar() {
        return withScheme(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
    }

    /**
     * Marks the days of the map's values (matched by date) with their scheme text and colour.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            // The map's keys are ignored here and each value marks the day with its own date, so a
            // key that does not match its value's date makes no difference; the calendar library
            // instead looks a day's mark up by key, the day's toString().
            for (Calendar calendar : schemes.values()) {
                mSchemes.put(calendar, calendar);
            }
        }
        showMonth();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /**
     * Replaces the month grid with 12 years around the given one; a tap on a year calls
     * onYearChange and shows that year's month (the same month as before).
     */
    public void showYearSelectLayout(int year) {
        mYearGrid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < 12; i++) {
            if (i % 3 == 0) {
                row = newRow();
                mYearGrid.addView(row);
            }
            final int y = year - 5 + i;
            TextView cell = addCell(row, String.valueOf(y));
            cell.setTag(y);
            cell.setSelected(y == year);
            if (y == year) {
                cell.setBackgroundColor(SELECTED_COLOR);
            }
            cell.setOnClickListener(v -> {
                mShowYear = y;
                mYearGrid.setVisibility(GONE);
                mWeekBar.setVisibility(VISIBLE);
                mMonthGrid.setVisibility(VISIBLE);
                showMonth();
                if (mYearListener != null) {
                    mYearListener.onYearChange(y);
                }
            });
        }
        mWeekBar.setVisibility(GONE);
        mMonthGrid.setVisibility(GONE);
        mYearGrid.setVisibility(VISIBLE);
    }

    /**
     * Used by CalendarLayout: true shows only the week row of the selected day (or the first row
     * when the selected day is in another month), false the whole month.
     */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        applyWeekMode();
    }

    private void moveMonth(int delta) {
        int index = mShowYear * 12 + mShowMonth - 1 + delta;
        mShowYear = index / 12;
        mShowMonth = index % 12 + 1;
        showMonth();
    }

    private void showMonth() {
        mMonthGrid.removeAllViews();
        java.util.Calendar first = new GregorianCalendar(mShowYear, mShowMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int r = 0; r * 7 < offset + days; r++) {
            LinearLayout row = newRow();
            for (int c = 0; c < 7; c++) {
                int day = r * 7 + c - offset + 1;
                TextView cell = addCell(row, "");
                if (day >= 1 && day <= days) {
                    bindDay(cell, withScheme(mShowYear, mShowMonth, day));
                }
            }
            mMonthGrid.addView(row);
        }
        paintSelection();
        applyWeekMode();
    }

    private void applyWeekMode() {
        int weekRow = 0;
        for (int r = 0; r < mMonthGrid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) mMonthGrid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (mSelected.equals(row.getChildAt(c).getTag())) {
                    weekRow = r;
                }
            }
        }
        for (int r = 0; r < mMonthGrid.getChildCount(); r++) {
            mMonthGrid.getChildAt(r).setVisibility(mWeekMode && r != weekRow ? GONE : VISIBLE);
        }
    }

    private void bindDay(TextView cell, final Calendar calendar) {
        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(calendar.getDay()));
        if (calendar.getScheme() != null) {
            int start = text.length();
            text.append('\n').append(calendar.getScheme());
            text.setSpan(new ForegroundColorSpan(calendar.getSchemeColor()), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
        cell.setTag(calendar);
        cell.setContentDescription(calendar.toString());
        if (calendar.equals(mToday)) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        cell.setOnClickListener(v -> {
            mSelected = calendar;
            paintSelection();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(getSelectedCalendar(), true);
            }
        });
    }

    private void paintSelection() {
        for (int r = 0; r < mMonthGrid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) mMonthGrid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                boolean selected = mSelected.equals(cell.getTag());
                cell.setSelected(selected);
                cell.setBackgroundColor(selected ? SELECTED_COLOR : 0);
            }
        }
    }

    private Calendar withScheme(int year, int month, int day) {
        Calendar calendar = date(year, month, day);
        Calendar mark = mSchemes.get(calendar);
        if (mark != null) {
            calendar.setScheme(mark.getScheme());
            calendar.setSchemeColor(mark.getSchemeColor());
        }
        return calendar;
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView addCell(LinearLayout row, CharSequence text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        int height = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
        row.addView(cell, new LayoutParams(0, height, 1f));
        return cell;
    }
}
