/*
 * Connects the activity_title layout to two image buttons, a title text view and a divider under a
 * RelativeLayout root. inflate passes the root to bind, which checks the four children in field
 * order. It then builds the binding, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton manualIcon;

  @NonNull
  public final TextView title;

  /**
   * A plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final ImageButton titleRightImage;

  private ActivityTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton manualIcon,
      @NonNull TextView title, @NonNull View titleDivider,
      @NonNull ImageButton titleRightImage) {
    this.rootView = rootView;
    this.manualIcon = manualIcon;
    this.title = title;
    this.titleDivider = titleDivider;
    this.titleRightImage = titleRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional addView after this is the single
    // attach.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    // Only a break leaves this block without returning, and id carries the failing lookup to the
    // throw.
    missingId: {
      id = R.id.manual_icon;
      ImageButton manualIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached after the other three were found; if title_right_image is missing, the error names
      // it rather than an earlier id.
      id = R.id.title_right_image;
      ImageButton titleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
        break missingId;
      }

      return new ActivityTitleBinding((RelativeLayout) rootView, manualIcon, title, titleDivider,
          titleRightImage);
    }
    // The resource name comes from the root's Resources, such as a name ending id/manual_icon when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
