/*
 * Binds the item_local_play layout, whose root must be a ConstraintLayout, to that root and to one
 * TextView. inflate builds the tree and passes it to bind. bind casts the root, finds
 * tv_video_name, and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class ItemLocalPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvVideoName;

  private ItemLocalPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.root = root;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the view is added to it afterwards, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_local_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before tv_video_name is checked, and no id is involved.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemLocalPlayBinding((ConstraintLayout) rootView, root, tvVideoName);
    }
    // The only way here is a missing tv_video_name, so the message always ends with
    // com.dralevo.smart_project_app:id/tv_video_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
