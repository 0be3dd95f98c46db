/*
 * Gives typed access to the views of the video_play_control layout: a CheckTextButton, two
 * ImageViews, a TextView and a RelativeLayout, all under a LinearLayout root. inflate builds the
 * tree and hands its root to bind. bind looks up the five children by id in field order and throws
 * NullPointerException naming the first one missing. The root is exposed twice, once through
 * getRoot and once as rlplayControlRl, and both refer to the same object.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;
import com.videogo.widget.CheckTextButton;

/**
 * A view binding class for the layout:
 * com.dralevo.smart_project_app:layout/video_play_control to access the enclosed views by
 * their IDs.
 */
public final class VideoPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final ImageView playSoundBtn;

  @NonNull
  public final ImageView playStopBtn;

  @NonNull
  public final TextView realplayIdLevelStatus;

  @NonNull
  public final RelativeLayout rlFullscreenButton;

  /**
   * Same object as rootView. It is not looked up by id but taken directly from the view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout rlplayControlRl;

  private VideoPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton fullscreenButton, @NonNull ImageView playSoundBtn,
      @NonNull ImageView playStopBtn, @NonNull TextView realplayIdLevelStatus,
      @NonNull RelativeLayout rlFullscreenButton, @NonNull LinearLayout rlplayControlRl) {
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.playSoundBtn = playSoundBtn;
    this.playStopBtn = playStopBtn;
    this.realplayIdLevelStatus = realplayIdLevelStatus;
    this.rlFullscreenButton = rlFullscreenButton;
    this.rlplayControlRl = rlplayControlRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout's root for bind while parent still supplies
    // LayoutParams. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.video_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fullscreen_button;
      CheckTextButton fullscreenButton = rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.play_sound_btn;
      ImageView playSoundBtn = rootView.findViewById(id);
      if (playSoundBtn == null) {
        break missingId;
      }

      id = R.id.play_stop_btn;
      ImageView playStopBtn = rootView.findViewById(id);
      if (playStopBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_level_status;
      TextView realplayIdLevelStatus = rootView.findViewById(id);
      if (realplayIdLevelStatus == null) {
        break missingId;
      }

      id = R.id.rl_fullscreen_button;
      RelativeLayout rlFullscreenButton = rootView.findViewById(id);
      if (rlFullscreenButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because this field is the root view itself and cannot be
      // missing. The cast still throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlplayControlRl = (LinearLayout) rootView;

      return new VideoPlayControlBinding((LinearLayout) rootView, fullscreenButton, playSoundBtn,
          playStopBtn, realplayIdLevelStatus, rlFullscreenButton, rlplayControlRl);
    }
    // Only the five child lookups can lead here; the root is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
