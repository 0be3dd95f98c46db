/*
 * Wraps the fragment_back_play layout, whose root must be a LinearLayout, and exposes no child
 * views, so binding needs no id lookups and cannot fail with a missing-view error.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

public final class FragmentBackPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentBackPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_back_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackPlayBinding bind(@NonNull View rootView) {
    // Needed because casting null to LinearLayout succeeds in Java, so without this check a null
    // root would be stored and only fail later at getRoot callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new FragmentBackPlayBinding((LinearLayout) rootView);
  }
}
