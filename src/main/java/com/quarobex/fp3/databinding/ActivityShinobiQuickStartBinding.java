/*
 * Wraps a layout whose RelativeLayout root is the only view it exposes, through getRoot; no
 * children are looked up.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarobex.fp3.R;

public final class ActivityShinobiQuickStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityShinobiQuickStartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShinobiQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShinobiQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shinobi_quick_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShinobiQuickStartBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what stops a null root; the cast below
    // would let null through and build a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityShinobiQuickStartBinding((RelativeLayout) rootView);
  }
}
