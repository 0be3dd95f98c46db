/*
 * Binds the item_edit_view layout, whose root must be a LinearLayout, to its single EditText.
 * inflate builds the view tree and passes the root to bind. bind finds input_id_et by id, or
 * throws, and then builds the binding through the private constructor.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class ItemEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputIdEt;

  /**
   * Private, so the only way to get an instance is bind, which guarantees inputIdEt is non-null.
   */
  private ItemEditViewBinding(@NonNull LinearLayout rootView, @NonNull EditText inputIdEt) {
    this.rootView = rootView;
    this.inputIdEt = inputIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, not the parent. The
    // optional parent only provides layout params, and addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * input_id_et is the only required child. If it is absent, the exception names it, for example
   * "com.dralevo.smart_project_app:id/input_id_et".
   */
  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.input_id_et;
      EditText inputIdEt = rootView.findViewById(id);
      if (inputIdEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is a different
      // failure from the missing-id path.
      return new ItemEditViewBinding((LinearLayout) rootView, inputIdEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
