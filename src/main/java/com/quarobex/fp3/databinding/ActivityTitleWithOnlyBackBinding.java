/*
 * Binds the activity_title_with_only_back layout to typed fields: two text buttons, two image
 * buttons, the back button, two text views and a divider. inflate builds the tree without
 * attaching it through the inflater, adds it to the parent if asked and hands the root to bind.
 * bind casts the root, then checks eight ids in order and stops at the first absent one. That id's
 * resource name goes into a NullPointerException; otherwise all views go to the private
 * constructor in one call. Fields are final and set once.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityTitleWithOnlyBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object as actionBarLayoutId.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout actionBarLayoutId;

  /**
   * Declared as Button, so the view under left_button_id must be a Button or a subclass; the same
   * holds for rightButtonId.
   */
  @NonNull
  public final Button leftButtonId;

  @NonNull
  public final ImageButton manualIcon;

  @NonNull
  public final Button rightButtonId;

  @NonNull
  public final ImageButton shareButtonId;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final TextView titleDemo;

  @NonNull
  public final View titleDivider;

  /**
   * Reached only through bind, after every argument has passed its null check.
   */
  private ActivityTitleWithOnlyBackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayoutId, @NonNull Button leftButtonId,
      @NonNull ImageButton manualIcon, @NonNull Button rightButtonId,
      @NonNull ImageButton shareButtonId, @NonNull TextView title, @NonNull ImageButton titleBack,
      @NonNull TextView titleDemo, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.actionBarLayoutId = actionBarLayoutId;
    this.leftButtonId = leftButtonId;
    this.manualIcon = manualIcon;
    this.rightButtonId = rightButtonId;
    this.shareButtonId = shareButtonId;
    this.title = title;
    this.titleBack = titleBack;
    this.titleDemo = titleDemo;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleWithOnlyBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false for attaching mean the returned root is detached and the caller must
    // add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWithOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching through it would return the parent as the
    // result, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_title_with_only_back, parent, false);
    // A true flag with a null parent fails in addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleWithOnlyBackBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every break out of this block leads to the throw below; only the return at the end leaves it
    // normally.
    missingId: {
      RelativeLayout actionBarLayoutId = (RelativeLayout) rootView;

      // The lookups run in this fixed order, so when several views are absent the error names the
      // first of them, here left_button_id before manual_icon.
      id = R.id.left_button_id;
      Button leftButtonId = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonId == null) {
        break missingId;
      }

      id = R.id.manual_icon;
      ImageButton manualIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIcon == null) {
        break missingId;
      }

      id = R.id.right_button_id;
      Button rightButtonId = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonId == null) {
        break missingId;
      }

      id = R.id.share_button_id;
      ImageButton shareButtonId = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_demo;
      TextView titleDemo = ViewBindings.findChildViewById(rootView, id);
      if (titleDemo == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new ActivityTitleWithOnlyBackBinding((RelativeLayout) rootView, actionBarLayoutId,
          leftButtonId, manualIcon, rightButtonId, shareButtonId, title, titleBack, titleDemo,
          titleDivider);
    }
    // getResourceName turns the failed id into a readable name such as package:id/manual_icon for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
