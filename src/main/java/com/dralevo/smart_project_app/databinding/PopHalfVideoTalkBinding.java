/*
 * Gives typed access to the single TalkView in the pop_half_video_talk layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up half_talk_btn
 * and either returns a binding holding that view and the root, or throws NullPointerException
 * naming the missing id.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;
import com.dralevo.smart_project_app.widget.TalkView;

public final class PopHalfVideoTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TalkView halfTalkBtn;

  private PopHalfVideoTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull TalkView halfTalkBtn) {
    this.rootView = rootView;
    this.halfTalkBtn = halfTalkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root comes back for bind. With attachToParent true,
    // that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.pop_half_video_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHalfVideoTalkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.half_talk_btn;
      TalkView halfTalkBtn = rootView.findViewById(id);
      if (halfTalkBtn == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new PopHalfVideoTalkBinding((RelativeLayout) rootView, halfTalkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
