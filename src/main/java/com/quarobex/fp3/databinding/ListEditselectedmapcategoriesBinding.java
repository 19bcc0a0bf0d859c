/*
 * Holds typed references to the views of the list_editselectedmapcategories layout, whose root is
 * a RelativeLayout. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up nine required descendants by ID in a fixed order and hands them, with the root, to the
 * private constructor. A binding is created only when every view was found; otherwise bind throws,
 * naming the first missing ID.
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

public final class ListEditselectedmapcategoriesBinding implements ViewBinding {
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
  public final ImageView flag2;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final RelativeLayout lIconView;

  @NonNull
  public final RelativeLayout rIconView;

  @NonNull
  public final TextView txt;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ListEditselectedmapcategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundFlag, @NonNull ImageView colorFlag,
      @NonNull RelativeLayout colorFlagWrapper, @NonNull ImageView flag1,
      @NonNull ImageView flag2, @NonNull View iconBackground, @NonNull RelativeLayout lIconView,
      @NonNull RelativeLayout rIconView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.backgroundFlag = backgroundFlag;
    this.colorFlag = colorFlag;
    this.colorFlagWrapper = colorFlagWrapper;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.iconBackground = iconBackground;
    this.lIconView = lIconView;
    this.rIconView = rIconView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditselectedmapcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditselectedmapcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it. Attaching is
    // always false here and is done by addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_editselectedmapcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditselectedmapcategoriesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names exactly the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.background_flag;
      // The result is cast to the declared type on assignment, so a view with this ID of another
      // class fails with ClassCastException rather than a break.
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

      id = R.id.flag_2;
      ImageView flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.l_icon_view;
      RelativeLayout lIconView = ViewBindings.findChildViewById(rootView, id);
      if (lIconView == null) {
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

      // The root itself is cast to RelativeLayout, so bind must be given a RelativeLayout that
      // contains all these IDs.
      return new ListEditselectedmapcategoriesBinding((RelativeLayout) rootView, backgroundFlag,
          colorFlag, colorFlagWrapper, flag1, flag2, iconBackground, lIconView, rIconView, txt);
    }
    // Example: if background_flag is found but color_flag is not, id still equals R.id.color_flag
    // here, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
