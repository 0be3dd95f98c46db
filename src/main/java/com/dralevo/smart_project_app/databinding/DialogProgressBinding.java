/*
 * Binds the dialog_progress layout, whose root must be a LinearLayout, to its required image view
 * and message text view. inflate builds the tree and calls bind. bind checks imageview_progress
 * before textview_message and throws a NullPointerException with the resource name of the first
 * one missing, so a complete binding always holds both views.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewProgress;

  @NonNull
  public final TextView textviewMessage;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewProgress, @NonNull TextView textviewMessage) {
    // Reached only from bind, after both lookups succeeded, so neither child field can be null.
    this.rootView = rootView;
    this.imageviewProgress = imageviewProgress;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only sets layout params here; attaching happens separately via addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.imageview_progress;
      ImageView imageviewProgress = rootView.findViewById(id);
      if (imageviewProgress == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = rootView.findViewById(id);
      if (textviewMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view message.
      return new DialogProgressBinding((LinearLayout) rootView, imageviewProgress, textviewMessage);
    }
    // With imageview_progress present but textview_message absent, id is R.id.textview_message and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
