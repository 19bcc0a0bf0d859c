/*
 * Binds the list_mainscreen row: five required views found by ID beneath a RelativeLayout root,
 * plus listItemLayoutId, which is the root itself. inflate turns the layout into views and passes
 * the root to bind. bind walks flag_1, icon_background, pendingupdate, r_icon_view and txt in that
 * order and throws on the first that is absent. The fields are final references, fixed once the
 * binding is constructed.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListMainscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the flag_1 view must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView flag1;

  @NonNull
  public final View iconBackground;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout listItemLayoutId;

  @NonNull
  public final TextView pendingupdate;

  @NonNull
  public final RelativeLayout rIconView;

  @NonNull
  public final TextView txt;

  private ListMainscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView flag1, @NonNull View iconBackground,
      @NonNull RelativeLayout listItemLayoutId, @NonNull TextView pendingupdate,
      @NonNull RelativeLayout rIconView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.flag1 = flag1;
    this.iconBackground = iconBackground;
    this.listItemLayoutId = listItemLayoutId;
    this.pendingupdate = pendingupdate;
    this.rIconView = rIconView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMainscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMainscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToRoot false makes inflate return the row
    // root, and attaching is done separately.
    View root = inflater.inflate(R.layout.list_mainscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMainscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag_1;
      AppCompatImageView flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot break out of the block.
      RelativeLayout listItemLayout = (RelativeLayout) rootView;

      id = R.id.pendingupdate;
      TextView pendingupdate = ViewBindings.findChildViewById(rootView, id);
      if (pendingupdate == null) {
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

      // The first argument and listItemLayout are the same root, cast twice to RelativeLayout.
      return new ListMainscreenBinding((RelativeLayout) rootView, flag1, iconBackground,
          listItemLayout, pendingupdate, rIconView, txt);
    }
    // Example: if pendingupdate is missing, flag_1 and icon_background were found, id equals
    // R.id.pendingupdate, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
