/*
 * Holds typed references to the activity_local_play layout: a CalendarLayout and CalendarView from
 * the com.haibin.calendarview library, a RecyclerView, a RelativeLayout tool area and three
 * TextViews. The inflate overloads build the layout and pass its top view to bind. bind checks
 * seven required views in field order and throws with the resource name of the first one missing.
 * A successful bind yields an instance whose final fields are all non-null.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dralevo.smart_project_app.R;

@SuppressWarnings("unused")
public final class ActivityLocalPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * These two types come from the calendar library, so the layout must use those classes or
     * subclasses for the casts in bind to succeed.
     */
    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvYear;

    /**
     * Private; bind calls it only after all seven lookups have succeeded.
     */
    private ActivityLocalPlayBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTool,
            @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
        this.rlTool = rlTool;
        this.tvLunar = tvLunar;
        this.tvMonthDay = tvMonthDay;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root get layout params suited to that parent
        // without being added yet.
        View root = inflater.inflate(R.layout.activity_local_play, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id always names the lookup being tried, so a break reports that view; the earliest
        // missing one in this order wins.
        missingId: {
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = (CalendarLayout) rootView.findViewById(id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Underscored ids map to camelCase fields: rl_tool becomes rlTool, and tv_month_day
            // becomes tvMonthDay.
            id = R.id.rl_tool;
            RelativeLayout rlTool = (RelativeLayout) rootView.findViewById(id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.tv_lunar;
            TextView tvLunar = (TextView) rootView.findViewById(id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = (TextView) rootView.findViewById(id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = (TextView) rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            return new ActivityLocalPlayBinding((LinearLayout) rootView, calendarLayout,
                    calendarView, recyclerView, rlTool, tvLunar, tvMonthDay, tvYear);
        }
        // A layout without the year label produces "Missing required view with ID:
        // com.dralevo.smart_project_app:id/tv_year".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
