/*
 * Connects the activity_stripe layout to a progress bar and a ViewStub found under its
 * RelativeLayout root. bind looks them up in that order and throws a NullPointerException naming
 * the first missing id. Otherwise it returns the binding, whose getRoot gives the root.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityStripeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarAs;

  /**
   * Holds the stub as found at bind time; once ViewStub.inflate replaces it in the hierarchy, this
   * field still points at the detached stub.
   */
  @NonNull
  public final ViewStub widgetViewstubAs;

  private ActivityStripeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarAs, @NonNull ViewStub widgetViewstubAs) {
    this.rootView = rootView;
    this.progressBarAs = progressBarAs;
    this.widgetViewstubAs = widgetViewstubAs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.progress_bar_as;
      ProgressBar progressBarAs = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAs == null) {
        break missingId;
      }

      id = R.id.widget_viewstub_as;
      // Reached only if progress_bar_as was found; if this stub is missing, id names
      // widget_viewstub_as in the error.
      ViewStub widgetViewstubAs = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewstubAs == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for a root of another type.
      return new ActivityStripeBinding((RelativeLayout) rootView, progressBarAs, widgetViewstubAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
