/*
 * Inflates the activity_autotune layout and wraps its buttons, containers, divider and
 * ProgressTracker view, along with the root EdgeEffectScrollView, in final fields. bind() checks
 * each required child in a fixed order and throws a NullPointerException naming the first one that
 * is missing. The root fills both rootView and autotuneViewId, so the two always refer to the same
 * object.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.mainscreen.autotune.ProgressTracker;

public final class ActivityAutotuneBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the same instance as autotuneViewId.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final Button autotuneApplychanges;

  @NonNull
  public final ConstraintLayout autotuneLayout;

  @NonNull
  public final Button autotunePreview;

  @NonNull
  public final Button autotuneTurnoff;

  /**
   * This field is not found by lookup; it is the root cast to EdgeEffectScrollView, because the
   * layout gives its root this id.
   */
  @NonNull
  public final EdgeEffectScrollView autotuneViewId;

  @NonNull
  public final LinearLayout buttonContainerId;

  /**
   * A plain View with no specific type, so callers can use only base View methods on it without
   * casting.
   */
  @NonNull
  public final View divider;

  /**
   * A custom ProgressTracker view. The lookup's generic return type infers this class, so an
   * element of another type under this id would fail with a ClassCastException.
   */
  @NonNull
  public final ProgressTracker mysurface;

  private ActivityAutotuneBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull Button autotuneApplychanges, @NonNull ConstraintLayout autotuneLayout,
      @NonNull Button autotunePreview, @NonNull Button autotuneTurnoff,
      @NonNull EdgeEffectScrollView autotuneViewId, @NonNull LinearLayout buttonContainerId,
      @NonNull View divider, @NonNull ProgressTracker mysurface) {
    this.rootView = rootView;
    this.autotuneApplychanges = autotuneApplychanges;
    this.autotuneLayout = autotuneLayout;
    this.autotunePreview = autotunePreview;
    this.autotuneTurnoff = autotuneTurnoff;
    this.autotuneViewId = autotuneViewId;
    this.buttonContainerId = buttonContainerId;
    this.divider = divider;
    this.mysurface = mysurface;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutotuneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutotuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but attachment is done manually so that bind()
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_autotune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutotuneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Exits the block with id pointing at the missing view. Success leaves only through the return
    // statement inside.
    missingId: {
      id = R.id.autotune_applychanges;
      Button autotuneApplychanges = ViewBindings.findChildViewById(rootView, id);
      if (autotuneApplychanges == null) {
        break missingId;
      }

      id = R.id.autotune_layout;
      ConstraintLayout autotuneLayout = ViewBindings.findChildViewById(rootView, id);
      if (autotuneLayout == null) {
        break missingId;
      }

      id = R.id.autotune_preview;
      Button autotunePreview = ViewBindings.findChildViewById(rootView, id);
      if (autotunePreview == null) {
        break missingId;
      }

      id = R.id.autotune_turnoff;
      Button autotuneTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTurnoff == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the view carrying autotune_view_id is obtained by
      // casting the root. This step sits between lookups and never breaks out.
      EdgeEffectScrollView autotuneViewId = (EdgeEffectScrollView) rootView;

      id = R.id.button_container_id;
      LinearLayout buttonContainerId = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerId == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mysurface;
      ProgressTracker mysurface = ViewBindings.findChildViewById(rootView, id);
      if (mysurface == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object that is stored in
      // autotuneViewId.
      return new ActivityAutotuneBinding((EdgeEffectScrollView) rootView, autotuneApplychanges,
          autotuneLayout, autotunePreview, autotuneTurnoff, autotuneViewId, buttonContainerId,
          divider, mysurface);
    }
    // The id left by the failed step, for example divider when only that view is missing, is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
