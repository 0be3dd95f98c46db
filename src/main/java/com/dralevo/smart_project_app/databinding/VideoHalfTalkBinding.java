/*
 * Binds the video_half_talk layout, exposing its Button and ImageButton as typed fields beneath a
 * RelativeLayout root. bind looks up start_talk and then talk_close_btn. If either is absent, it
 * throws NullPointerException naming the first one missing; otherwise it returns a binding whose
 * getRoot is the view passed in.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

/**
 * A view binding class for the layout:
 * com.dralevo.smart_project_app:layout/video_half_talk to access the enclosed views by their
 * IDs.
 */
public final class VideoHalfTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button startTalk;

  @NonNull
  public final ImageButton talkCloseBtn;

  private VideoHalfTalkBinding(@NonNull RelativeLayout rootView, @NonNull Button startTalk,
      @NonNull ImageButton talkCloseBtn) {
    this.rootView = rootView;
    this.startTalk = startTalk;
    this.talkCloseBtn = talkCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHalfTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHalfTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Adding to it waits for attachToParent, so that the
    // layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.video_half_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHalfTalkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.start_talk;
      Button startTalk = rootView.findViewById(id);
      if (startTalk == null) {
        break missingId;
      }

      // Checked only after start_talk was found, so when both views are absent the exception names
      // start_talk.
      id = R.id.talk_close_btn;
      ImageButton talkCloseBtn = rootView.findViewById(id);
      if (talkCloseBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new VideoHalfTalkBinding((RelativeLayout) rootView, startTalk, talkCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
