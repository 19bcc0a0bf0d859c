/*
 * Wraps the splash screen layout, exposing its RelativeLayout root both through getRoot and as the
 * public splashscreen field.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarobex.fp3.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind does no child lookups.
   */
  @NonNull
  public final RelativeLayout splashscreen;

  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashscreen) {
    this.rootView = rootView;
    this.splashscreen = splashscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when asked.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // Needed because nothing else rejects null: the casts below accept it and would build a
    // binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails at this cast with ClassCastException.
    RelativeLayout splashscreen = (RelativeLayout) rootView;

    return new ActivitySplashscreenBinding((RelativeLayout) rootView, splashscreen);
  }
}
