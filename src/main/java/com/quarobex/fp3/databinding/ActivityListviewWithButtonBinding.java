/*
 * Binds the activity_listview_with_button layout: a LinearLayout root, an
 * EdgeEffectExpandableListView under android.R.id.list, and a Button. inflate builds the tree and
 * delegates to bind. bind checks the list first, then the button, and throws, naming the first id
 * that is missing.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectExpandableListView;

public final class ActivityListviewWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's type is the expandable variant, unlike the plain list in the other list bindings.
   */
  @NonNull
  public final EdgeEffectExpandableListView list;

  @NonNull
  public final Button listviewButton;

  private ActivityListviewWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull EdgeEffectExpandableListView list, @NonNull Button listviewButton) {
    this.rootView = rootView;
    this.list = list;
    this.listviewButton = listviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_listview_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewWithButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = android.R.id.list;
      // The generic lookup casts to the variable's type, so a view under this id that is not an
      // EdgeEffectExpandableListView throws ClassCastException instead of taking the missing-view
      // path.
      EdgeEffectExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listview_button;
      Button listviewButton = ViewBindings.findChildViewById(rootView, id);
      if (listviewButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ActivityListviewWithButtonBinding((LinearLayout) rootView, list, listviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
