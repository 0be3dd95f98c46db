/*
 * Holds typed references to the four TextViews of the pop_switch_play_level layout under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which looks up the
 * four ids in the order balanced, flunet, hd, superclear. The first id not found stops the lookups
 * and is reported by name in a NullPointerException, so a returned binding never has a null field.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

/**
 * A view binding class for the layout:
 * com.dralevo.smart_project_app:layout/pop_switch_play_level to access the enclosed
 * views by their IDs.
 */
public final class PopSwitchPlayLevelBinding implements ViewBinding {
  /**
   * Root of the layout. It is taken from the view passed to bind through a LinearLayout cast and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView realplayIdLevelBalancedBtn;

  @NonNull
  public final TextView realplayIdLevelFlunetBtn;

  @NonNull
  public final TextView realplayIdLevelHdBtn;

  @NonNull
  public final TextView realplayIdLevelSuperclearBtn;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private PopSwitchPlayLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView realplayIdLevelBalancedBtn, @NonNull TextView realplayIdLevelFlunetBtn,
      @NonNull TextView realplayIdLevelHdBtn, @NonNull TextView realplayIdLevelSuperclearBtn) {
    this.rootView = rootView;
    this.realplayIdLevelBalancedBtn = realplayIdLevelBalancedBtn;
    this.realplayIdLevelFlunetBtn = realplayIdLevelFlunetBtn;
    this.realplayIdLevelHdBtn = realplayIdLevelHdBtn;
    this.realplayIdLevelSuperclearBtn = realplayIdLevelSuperclearBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSwitchPlayLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSwitchPlayLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent lets LayoutParams come from parent while the
    // layout's own root is returned. The root is added to parent only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.pop_switch_play_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSwitchPlayLevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.realplay_id_level_balanced_btn;
      TextView realplayIdLevelBalancedBtn = rootView.findViewById(id);
      if (realplayIdLevelBalancedBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_level_flunet_btn;
      TextView realplayIdLevelFlunetBtn = rootView.findViewById(id);
      if (realplayIdLevelFlunetBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_level_hd_btn;
      TextView realplayIdLevelHdBtn = rootView.findViewById(id);
      if (realplayIdLevelHdBtn == null) {
        break missingId;
      }

      id = R.id.realplay_id_level_superclear_btn;
      TextView realplayIdLevelSuperclearBtn = rootView.findViewById(id);
      if (realplayIdLevelSuperclearBtn == null) {
        break missingId;
      }

      // All four lookups succeeded here. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new PopSwitchPlayLevelBinding((LinearLayout) rootView, realplayIdLevelBalancedBtn,
          realplayIdLevelFlunetBtn, realplayIdLevelHdBtn, realplayIdLevelSuperclearBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
