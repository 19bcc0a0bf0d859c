/*
 * Binds the activity_title_with_table_layout layout to typed fields for its back, share, undo and
 * two right-side image buttons and a divider. inflate produces the tree, optionally adds it to a
 * parent and delegates to bind. bind casts the root, then looks up six ids in order; the first one
 * that is missing ends the search and is named in a NullPointerException. When all are present
 * they are handed to the private constructor together, so no field is ever null.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityTitleWithTableLayoutBinding implements ViewBinding {
  /**
   * Top view handed back by getRoot; the same object is also stored in actionBarLayoutId.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, since bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout actionBarLayoutId;

  @NonNull
  public final ImageButton shareButtonId;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ImageButton titleRightImage;

  @NonNull
  public final ImageButton titleRightImage2;

  @NonNull
  public final ImageButton undoButtonId;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityTitleWithTableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayoutId, @NonNull ImageButton shareButtonId,
      @NonNull ImageButton titleBack, @NonNull View titleDivider,
      @NonNull ImageButton titleRightImage, @NonNull ImageButton titleRightImage2,
      @NonNull ImageButton undoButtonId) {
    this.rootView = rootView;
    this.actionBarLayoutId = actionBarLayoutId;
    this.shareButtonId = shareButtonId;
    this.titleBack = titleBack;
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

  @NonNull
  public static ActivityTitleWithTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWithTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, which bind needs; attaching when asked
    // is done separately by addView.
    View root = inflater.inflate(R.layout.activity_title_with_table_layout, parent, false);
    // attachToParent true with a null parent fails in addView, so a parent must be given in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleWithTableLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout actionBarLayoutId = (RelativeLayout) rootView;

      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.share_button_id;
      // A view with this id but a class other than ImageButton fails the cast with
      // ClassCastException instead of the missing-view error.
      ImageButton shareButtonId = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonId == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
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

      return new ActivityTitleWithTableLayoutBinding((RelativeLayout) rootView, actionBarLayoutId,
          shareButtonId, titleBack, titleDivider, titleRightImage, titleRightImage2, undoButtonId);
    }
    // Example: if only undo_button_id is absent, the first five lookups succeed, the sixth breaks
    // out, and the message names package:id/undo_button_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
