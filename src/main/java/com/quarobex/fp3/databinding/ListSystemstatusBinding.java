/*
 * Binds the list_systemstatus row, whose RelativeLayout root holds two text views, two images and
 * a nested RelativeLayout. bind checks five IDs in turn and builds the binding only when all are
 * found. The root is exposed twice, through getRoot and as the screen field. The constructor is
 * private, so inflate and bind are the only ways to get an instance.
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

public final class ListSystemstatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView flag1;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final RelativeLayout rIconView;

  /**
   * Refers to the same object as rootView; bind takes it from the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout screen;

  @NonNull
  public final TextView txt;

  private ListSystemstatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView flag1, @NonNull ImageView iconBackground,
      @NonNull RelativeLayout rIconView, @NonNull RelativeLayout screen, @NonNull TextView txt) {
    this.rootView = rootView;
    this.desc = desc;
    this.flag1 = flag1;
    this.iconBackground = iconBackground;
    this.rIconView = rIconView;
    this.screen = screen;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSystemstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSystemstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; whether the row joins parent is decided
    // below by attachToParent.
    View root = inflater.inflate(R.layout.list_systemstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSystemstatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.flag_1;
      ImageView flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.r_icon_view;
      RelativeLayout rIconView = ViewBindings.findChildViewById(rootView, id);
      if (rIconView == null) {
        break missingId;
      }

      // screen comes from casting the root, so there is nothing to test for null. id keeps
      // R.id.r_icon_view here until the next step sets R.id.txt.
      RelativeLayout screen = (RelativeLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as screen, so both fields hold the same
      // RelativeLayout.
      return new ListSystemstatusBinding((RelativeLayout) rootView, desc, flag1, iconBackground,
          rIconView, screen, txt);
    }
    // For example, if desc, flag_1 and icon_background are found but r_icon_view is not, id still
    // equals R.id.r_icon_view and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
