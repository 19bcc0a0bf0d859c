/*
 * Wraps the list_generic_table_info layout: a RelativeLayout root plus six required views, namely
 * three ImageViews, two RelativeLayouts and a TextView. inflate produces the tree, and bind
 * resolves those views by ID, building the binding only when all six are found. A missing view
 * surfaces as a NullPointerException naming its resource at bind time, not later at first use.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListGenericTableInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundFlag;

  @NonNull
  public final ImageView colorFlag;

  @NonNull
  public final RelativeLayout colorFlagWrapper;

  @NonNull
  public final ImageView flag1;

  @NonNull
  public final RelativeLayout rIconView;

  @NonNull
  public final TextView txt;

  /**
   * Stores the references unchanged; reached only from bind once each is known non-null.
   */
  private ListGenericTableInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundFlag, @NonNull ImageView colorFlag,
      @NonNull RelativeLayout colorFlagWrapper, @NonNull ImageView flag1,
      @NonNull RelativeLayout rIconView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.backgroundFlag = backgroundFlag;
    this.colorFlag = colorFlag;
    this.colorFlagWrapper = colorFlagWrapper;
    this.flag1 = flag1;
    this.rIconView = rIconView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, the root type this layout has, which is the view callers place
    // in a container.
    return rootView;
  }

  @NonNull
  public static ListGenericTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGenericTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, layout parameters come from it even though this call does not attach
    // the view.
    View root = inflater.inflate(R.layout.list_generic_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGenericTableInfoBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so a break can report which ID was absent.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: the
      // first in this sequence wins.
      id = R.id.background_flag;
      ImageView backgroundFlag = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlag == null) {
        break missingId;
      }

      id = R.id.color_flag;
      ImageView colorFlag = ViewBindings.findChildViewById(rootView, id);
      if (colorFlag == null) {
        break missingId;
      }

      id = R.id.color_flag_wrapper;
      RelativeLayout colorFlagWrapper = ViewBindings.findChildViewById(rootView, id);
      if (colorFlagWrapper == null) {
        break missingId;
      }

      id = R.id.flag_1;
      ImageView flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.r_icon_view;
      RelativeLayout rIconView = ViewBindings.findChildViewById(rootView, id);
      if (rIconView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // All six lookups succeeded; the constructor receives the root cast to RelativeLayout.
      return new ListGenericTableInfoBinding((RelativeLayout) rootView, backgroundFlag, colorFlag,
          colorFlagWrapper, flag1, rIconView, txt);
    }
    // Example: with every view present except txt, id equals R.id.txt here and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
