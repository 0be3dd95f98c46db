/*
 * Binds the video_ptz_control layout, whose RelativeLayout root holds two Buttons, six
 * ImageButtons and a LinearLayout. inflate creates the view tree and passes its root to bind. bind
 * resolves the nine child ids in a fixed order and throws NullPointerException naming the first
 * missing one. The root is exposed by both getRoot and the videoPtzControl field, which hold the
 * same object, so there are ten public fields but only nine lookups.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

/**
 * A view binding class for the layout:
 * com.dralevo.smart_project_app:layout/video_ptz_control to access the enclosed views by their
 * IDs.
 */
public final class VideoPtzControlBinding implements ViewBinding {
  /**
   * Outermost view, obtained by casting the view passed to bind. A root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBigger;

  @NonNull
  public final Button btnSmaller;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final ImageButton ptzCloseBtn;

  @NonNull
  public final LinearLayout ptzControlLy;

  @NonNull
  public final ImageButton ptzFlipBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final ImageButton ptzTopBtn;

  /**
   * This is the root view again rather than a child, so it is always present once bind succeeds.
   */
  @NonNull
  public final RelativeLayout videoPtzControl;

  /**
   * Private; bind is the only caller, and every argument that reaches here is non-null.
   */
  private VideoPtzControlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBigger,
      @NonNull Button btnSmaller, @NonNull ImageButton ptzBottomBtn,
      @NonNull ImageButton ptzCloseBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull RelativeLayout videoPtzControl) {
    this.rootView = rootView;
    this.btnBigger = btnBigger;
    this.btnSmaller = btnSmaller;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzCloseBtn = ptzCloseBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzFlipBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.videoPtzControl = videoPtzControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so bind gets the layout's own root.
    // It is added to parent afterwards only if attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_ptz_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPtzControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the earliest one here is
      // reported. For example, a missing btnSmaller is named even if ptz_top_btn is gone too.
      id = R.id.btnBigger;
      Button btnBigger = rootView.findViewById(id);
      if (btnBigger == null) {
        break missingId;
      }

      id = R.id.btnSmaller;
      Button btnSmaller = rootView.findViewById(id);
      if (btnSmaller == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = rootView.findViewById(id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_close_btn;
      ImageButton ptzCloseBtn = rootView.findViewById(id);
      if (ptzCloseBtn == null) {
        break missingId;
      }

      id = R.id.ptz_control_ly;
      LinearLayout ptzControlLy = rootView.findViewById(id);
      if (ptzControlLy == null) {
        break missingId;
      }

      id = R.id.ptz_flip_btn;
      ImageButton ptzFlipBtn = rootView.findViewById(id);
      if (ptzFlipBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = rootView.findViewById(id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = rootView.findViewById(id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = rootView.findViewById(id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it skips the null check that the children
      // need.
      RelativeLayout videoPtzControl = (RelativeLayout) rootView;

      return new VideoPtzControlBinding((RelativeLayout) rootView, btnBigger, btnSmaller,
          ptzBottomBtn, ptzCloseBtn, ptzControlLy, ptzFlipBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn,
          videoPtzControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
