/*
 * Binds the activity_title_with_text_button layout to typed fields for its title bar views. The
 * ids match those of the icons variant, but the view under title_right_image must be a Button
 * rather than an ImageButton. inflate builds the tree and passes its root to bind, which casts the
 * root, checks eight ids in order and builds the binding only when all are found. The first
 * missing id is reported by resource name in a NullPointerException.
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

public final class ActivityTitleWithTextButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in actionBarLayoutId as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, not at a child looked up by id.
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

  /**
   * Typed Button despite its name: the view under title_right_image must be a Button or a
   * subclass, and an ImageButton there fails the cast in bind.
   */
  @NonNull
  public final Button titleRightImage;

  @NonNull
  public final ImageButton titleRightImage2;

  @NonNull
  public final ImageButton undoButtonId;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityTitleWithTextButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayoutId, @NonNull ImageButton shareButtonId,
      @NonNull TextView title, @NonNull ImageButton titleBack, @NonNull TextView titleDemo,
      @NonNull View titleDivider, @NonNull Button titleRightImage,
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

  @NonNull
  public static ActivityTitleWithTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must place getRoot into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach true it would return the parent and bind
    // would receive the wrong root; the parent is passed only so the root's layout params suit it.
    View root = inflater.inflate(R.layout.activity_title_with_text_button, parent, false);
    // A null parent together with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failures come in two kinds: a root of the wrong class throws ClassCastException at the cast,
   * and an absent child throws NullPointerException with its id name.
   */
  @NonNull
  public static ActivityTitleWithTextButtonBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each break skips the constructor call; id then holds the last id set, which is the one that
    // was not found.
    missingId: {
      RelativeLayout actionBarLayoutId = (RelativeLayout) rootView;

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

      id = R.id.title_right_image;
      // A view with this id that is not a Button throws ClassCastException here, which is not
      // reported as a missing view.
      Button titleRightImage = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityTitleWithTextButtonBinding((RelativeLayout) rootView, actionBarLayoutId,
          shareButtonId, title, titleBack, titleDemo, titleDivider, titleRightImage,
          titleRightImage2, undoButtonId);
    }
    // Example: with title_demo absent, the first three lookups succeed and the fourth breaks out,
    // so the message ends with package:id/title_demo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
