/*
 * Wraps the playback_layout view tree so callers reach its thirteen child views through typed
 * final fields instead of repeated id lookups. Callers either inflate the layout, which builds the
 * tree and hands its root to bind, or call bind directly on a tree they already have. bind
 * resolves every id in a fixed order and throws at the first one not found, so a returned binding
 * always holds non-null references. getRoot then gives back the same RelativeLayout that was
 * passed to bind.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.dralevo.smart_project_app.R;
import com.dralevo.smart_project_app.widget.MyRadioButton;
import com.dralevo.smart_project_app.widget.timeRulerView.TimeRulerPickView;
import com.dralevo.smart_project_app.widget.timeRulerView.TimeRulerView;

public final class PlaybackLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to RelativeLayout to fill this
   * field, so binding a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind that was
   * already checked for null, so holders can use them without null checks.
   */
  @NonNull
  public final MyRadioButton cloudBack;

  @NonNull
  public final FrameLayout flTimerulerpick;

  @NonNull
  public final RadioGroup groupbox;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivShowpick;

  @NonNull
  public final MyRadioButton localBack;

  @NonNull
  public final CalendarView systemCalendarView;

  @NonNull
  public final FrameLayout timeLine;

  @NonNull
  public final TimeRulerPickView timeRulerPickView;

  @NonNull
  public final TimeRulerView timeRulerView;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameters follow the field order.
   */
  private PlaybackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MyRadioButton cloudBack,
      @NonNull FrameLayout flTimerulerpick, @NonNull RadioGroup groupbox,
      @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth, @NonNull ImageView ivShowpick,
      @NonNull MyRadioButton localBack, @NonNull CalendarView systemCalendarView,
      @NonNull FrameLayout timeLine, @NonNull TimeRulerPickView timeRulerPickView,
      @NonNull TimeRulerView timeRulerView, @NonNull TextView tvSelectedDate,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cloudBack = cloudBack;
    this.flTimerulerpick = flTimerulerpick;
    this.groupbox = groupbox;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivShowpick = ivShowpick;
    this.localBack = localBack;
    this.systemCalendarView = systemCalendarView;
    this.timeLine = timeLine;
    this.timeRulerPickView = timeRulerPickView;
    this.timeRulerView = timeRulerView;
    this.tvSelectedDate = tvSelectedDate;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root element are not turned into
   * LayoutParams.
   */
  @NonNull
  public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.playback_layout, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left normally through its return, so reaching the code after it means
    // a lookup failed and id still holds that lookup's value. For example, if cloud_back is
    // present but fl_timerulerpick is absent, the block breaks at the second check. The exception
    // then names fl_timerulerpick even if later views are absent too.
    missingId: {
      id = R.id.cloud_back;
      MyRadioButton cloudBack = rootView.findViewById(id);
      if (cloudBack == null) {
        break missingId;
      }

      id = R.id.fl_timerulerpick;
      FrameLayout flTimerulerpick = rootView.findViewById(id);
      if (flTimerulerpick == null) {
        break missingId;
      }

      id = R.id.groupbox;
      RadioGroup groupbox = rootView.findViewById(id);
      if (groupbox == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = rootView.findViewById(id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_showpick;
      ImageView ivShowpick = rootView.findViewById(id);
      if (ivShowpick == null) {
        break missingId;
      }

      id = R.id.local_back;
      MyRadioButton localBack = rootView.findViewById(id);
      if (localBack == null) {
        break missingId;
      }

      id = R.id.system_calendarView;
      CalendarView systemCalendarView = rootView.findViewById(id);
      if (systemCalendarView == null) {
        break missingId;
      }

      id = R.id.timeLine;
      FrameLayout timeLine = rootView.findViewById(id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeRulerPickView;
      TimeRulerPickView timeRulerPickView = rootView.findViewById(id);
      if (timeRulerPickView == null) {
        break missingId;
      }

      id = R.id.timeRulerView;
      TimeRulerView timeRulerView = rootView.findViewById(id);
      if (timeRulerView == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the tree's root to be
      // a RelativeLayout.
      return new PlaybackLayoutBinding((RelativeLayout) rootView, cloudBack, flTimerulerpick,
          groupbox, ivLastMonth, ivNextMonth, ivShowpick, localBack, systemCalendarView, timeLine,
          timeRulerPickView, timeRulerView, tvSelectedDate, viewTop);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // com.dralevo.smart_project_app:id/cloud_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
