/*
 * Connects the activity_resetstock layout to typed fields. inflate loads the layout, and bind
 * finds four children under the RelativeLayout root: a text view, a button, an image and an
 * EdgeEffectScrollView. It then builds the binding. Lookups run in field order, and the first
 * missing one raises a NullPointerException with that id's name instead of returning a binding.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityResetstockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resetstock;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final ImageView restoreWarningIcon;

  /**
   * Typed as EdgeEffectScrollView, so the view carrying this id must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EdgeEffectScrollView scrollview;

  private ActivityResetstockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resetstock, @NonNull Button restoreButton,
      @NonNull ImageView restoreWarningIcon, @NonNull EdgeEffectScrollView scrollview) {
    this.rootView = rootView;
    this.resetstock = resetstock;
    this.restoreButton = restoreButton;
    this.restoreWarningIcon = restoreWarningIcon;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetstockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by the addView
    // call that follows.
    View root = inflater.inflate(R.layout.activity_resetstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetstockBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.resetstock;
      TextView resetstock = ViewBindings.findChildViewById(rootView, id);
      if (resetstock == null) {
        break missingId;
      }

      id = R.id.restore_button;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_warning_icon;
      ImageView restoreWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (restoreWarningIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Reached only when the three earlier views were found; if this one is missing, id now names
      // R.id.scrollview for the message.
      EdgeEffectScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ActivityResetstockBinding((RelativeLayout) rootView, resetstock, restoreButton,
          restoreWarningIcon, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as one ending
    // id/restore_button when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
