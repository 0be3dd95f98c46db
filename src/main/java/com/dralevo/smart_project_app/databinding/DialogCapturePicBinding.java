/*
 * Binds the dialog_capture_pic layout, whose root must be a RelativeLayout, to two required
 * ImageView fields. inflate creates the tree and passes it to bind, which looks up
 * capture_close_ic and then capture_img and throws a NullPointerException naming the first one
 * missing.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class DialogCapturePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captureCloseIc;

  @NonNull
  public final ImageView captureImg;

  /**
   * Private, so only bind creates instances, and only after both image views have been found
   * non-null.
   */
  private DialogCapturePicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captureCloseIc, @NonNull ImageView captureImg) {
    this.rootView = rootView;
    this.captureCloseIc = captureCloseIc;
    this.captureImg = captureImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapturePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapturePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. The parent only supplies
    // layout params, and it must be non-null when attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_capture_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapturePicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.capture_close_ic;
      ImageView captureCloseIc = rootView.findViewById(id);
      if (captureCloseIc == null) {
        break missingId;
      }

      id = R.id.capture_img;
      ImageView captureImg = rootView.findViewById(id);
      if (captureImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new DialogCapturePicBinding((RelativeLayout) rootView, captureCloseIc, captureImg);
    }
    // id is the last id tried, so it is R.id.capture_img when the close icon was found but the
    // image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
