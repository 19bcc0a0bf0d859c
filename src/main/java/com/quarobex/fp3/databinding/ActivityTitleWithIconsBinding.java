/*
 * Holds typed references to the views of the activity_title_with_icons layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. Callers that already hold an inflated tree can call bind directly. bind casts the
 * root, looks up eight descendants by id in a fixed order and hands them all to the private
 * constructor. The first id that is not found stops the lookups and is reported by its resource
 * name in a NullPointerException, so a returned instance has every field set.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityTitleWithIconsBinding implements ViewBinding {
  /**
   * The top view of the tree; getRoot returns it, and bind stores the same object in
   * actionBarLayoutId as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so a change made through this field
   * also changes the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout actionBarLayoutId;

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

  @NonNull
  public final ImageButton titleRightImage;

  @NonNull
  public final ImageButton titleRightImage2;

  @NonNull
  public final ImageButton undoButtonId;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityTitleWithIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayoutId, @NonNull ImageButton shareButtonId,
      @NonNull TextView title, @NonNull ImageButton titleBack, @NonNull TextView titleDemo,
      @NonNull View titleDivider, @NonNull ImageButton titleRightImage,
      @NonNull ImageButton titleRightImage2, @NonNull ImageButton undoButtonId) {
    this.rootView = rootView;
    this.actionBarLayoutId = actionBarLayoutId;
    this.shareButtonId = shareButtonId;
    this.title = title;
    this.titleBack = titleBack;
    this.titleDemo = titleDemo;
    this.titleDivider = titleDivider;
    this.titleRightImage = titleRightImage;
    this.titleRightImage2 = titleRightImage2;
    this.undoButtonId = undoButtonId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the caller must add
   * getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityTitleWithIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWithIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching there would
    // make inflate return the parent instead of the layout's root; the parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_title_with_icons, parent, false);
    // With attachToParent true the parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root to RelativeLayout happens before any lookup, so a root of another class fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityTitleWithIconsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error, with id
    // still holding the lookup that failed.
    missingId: {
      RelativeLayout actionBarLayoutId = (RelativeLayout) rootView;

      id = R.id.share_button_id;
      // The found view is cast to the declared type, so a view with this id but an unrelated class
      // throws ClassCastException instead of being reported as missing.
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

      id = R.id.title_right_image;
      ImageButton titleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
        break missingId;
      }

      id = R.id.title_right_image2;
      ImageButton titleRightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage2 == null) {
        break missingId;
      }

      id = R.id.undo_button_id;
      ImageButton undoButtonId = ViewBindings.findChildViewById(rootView, id);
      if (undoButtonId == null) {
        break missingId;
      }

      return new ActivityTitleWithIconsBinding((RelativeLayout) rootView, actionBarLayoutId,
          shareButtonId, title, titleBack, titleDemo, titleDivider, titleRightImage,
          titleRightImage2, undoButtonId);
    }
    // Example: if share_button_id and title are found but title_back is not, id equals
    // R.id.title_back here and the message ends with a name of the form package:id/title_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
