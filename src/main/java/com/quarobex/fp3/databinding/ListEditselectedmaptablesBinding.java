/*
 * Gives typed access to the six required views of the list_editselectedmaptables layout under a
 * RelativeLayout root. inflate creates the tree from that layout and delegates to bind, which
 * finds each view by ID in declaration order. bind builds the binding only if all six are present.
 * The fields are public and final, set once by the private constructor.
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

public final class ListEditselectedmaptablesBinding implements ViewBinding {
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
   * Only bind calls this, after confirming none of the six views is null.
   */
  private ListEditselectedmaptablesBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ListEditselectedmaptablesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without container-derived layout
    // parameters; the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditselectedmaptablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the row's own root rather than the
    // parent. Attachment, if asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_editselectedmaptables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditselectedmaptablesBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the ID that failed.
    int id;
    // A break lands after this block, on the exception; only a full set of six found views reaches
    // the return inside it.
    missingId: {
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

      // Lookups stop at the first miss, so txt is not searched once r_icon_view is absent.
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

      return new ListEditselectedmaptablesBinding((RelativeLayout) rootView, backgroundFlag,
          colorFlag, colorFlagWrapper, flag1, rIconView, txt);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
