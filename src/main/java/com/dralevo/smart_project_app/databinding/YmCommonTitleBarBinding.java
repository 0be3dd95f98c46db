/*
 * Binds the views of ym_common_title_bar after they have been inflated straight into a caller's
 * container, so that container serves as the root. inflate requires a parent, inflates the layout
 * into it and then runs bind on that parent. bind looks up five ids in order and throws
 * NullPointerException naming the first one absent. Because the lookups run on the whole
 * container, they can match views with these ids anywhere under it.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

import java.util.Objects;

/**
 * A view binding class for the layout:
 * com.dralevo.smart_project_app:layout/ym_common_title_bar
 */
public final class YmCommonTitleBarBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout, so bind stores whatever view it is given without
   * a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flHeadCenterContainer;

  @NonNull
  public final View headUnderLine;

  @NonNull
  public final TextView tvHeadCenter;

  @NonNull
  public final TextView tvHeadLeft;

  @NonNull
  public final TextView tvHeadRight;

  private YmCommonTitleBarBinding(@NonNull View rootView,
      @NonNull FrameLayout flHeadCenterContainer, @NonNull View headUnderLine,
      @NonNull TextView tvHeadCenter, @NonNull TextView tvHeadLeft, @NonNull TextView tvHeadRight) {
    this.rootView = rootView;
    this.flHeadCenterContainer = flHeadCenterContainer;
    this.headUnderLine = headUnderLine;
    this.tvHeadCenter = tvHeadCenter;
    this.tvHeadLeft = tvHeadLeft;
    this.tvHeadRight = tvHeadRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent and returns parent. No separate
    // addView is needed, and the returned value is discarded.
    inflater.inflate(R.layout.ym_common_title_bar, parent);
    // bind runs on parent rather than on an inflated root, so getRoot later returns the container
    // that was passed in.
    return bind(parent);
  }

  @NonNull
  public static YmCommonTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_head_center_container;
      FrameLayout flHeadCenterContainer = rootView.findViewById(id);
      if (flHeadCenterContainer == null) {
        break missingId;
      }

      id = R.id.head_under_line;
      View headUnderLine = rootView.findViewById(id);
      if (headUnderLine == null) {
        break missingId;
      }

      id = R.id.tv_head_center;
      TextView tvHeadCenter = rootView.findViewById(id);
      if (tvHeadCenter == null) {
        break missingId;
      }

      id = R.id.tv_head_left;
      TextView tvHeadLeft = rootView.findViewById(id);
      if (tvHeadLeft == null) {
        break missingId;
      }

      id = R.id.tv_head_right;
      TextView tvHeadRight = rootView.findViewById(id);
      if (tvHeadRight == null) {
        break missingId;
      }

      return new YmCommonTitleBarBinding(rootView, flHeadCenterContainer, headUnderLine,
          tvHeadCenter, tvHeadLeft, tvHeadRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
