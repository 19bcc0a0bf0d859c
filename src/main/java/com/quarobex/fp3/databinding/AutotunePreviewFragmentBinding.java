/*
 * Binds autotune_preview_fragment, whose root is an EdgeEffectScrollView containing
 * autotune_layout, a divider view and an AutoTunePreview named mysurface. bind resolves those
 * children by ID and throws NullPointerException naming the first one absent. The root is taken
 * directly for the autotuneViewId field, so rootView and autotuneViewId refer to the same object.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePreview;

public final class AutotunePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final LinearLayout autotuneLayout;

  /**
   * Same object as rootView, exposed as a public field; the only other way to reach it is getRoot.
   */
  @NonNull
  public final EdgeEffectScrollView autotuneViewId;

  @NonNull
  public final View divider;

  @NonNull
  public final AutoTunePreview mysurface;

  private AutotunePreviewFragmentBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull LinearLayout autotuneLayout, @NonNull EdgeEffectScrollView autotuneViewId,
      @NonNull View divider, @NonNull AutoTunePreview mysurface) {
    this.rootView = rootView;
    this.autotuneLayout = autotuneLayout;
    this.autotuneViewId = autotuneViewId;
    this.divider = divider;
    this.mysurface = mysurface;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutotunePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutotunePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autotune_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutotunePreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autotune_layout;
      LinearLayout autotuneLayout = ViewBindings.findChildViewById(rootView, id);
      if (autotuneLayout == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root's own ID could not be found
      // that way; the root is cast instead. id is left at autotune_layout, which does no harm
      // because no break can occur before id is reassigned.
      EdgeEffectScrollView autotuneViewId = (EdgeEffectScrollView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mysurface;
      AutoTunePreview mysurface = ViewBindings.findChildViewById(rootView, id);
      if (mysurface == null) {
        break missingId;
      }

      // Requires the passed view to be an EdgeEffectScrollView; the cast for autotuneViewId
      // already fails otherwise, before any later lookup.
      return new AutotunePreviewFragmentBinding((EdgeEffectScrollView) rootView, autotuneLayout, autotuneViewId, divider, mysurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
