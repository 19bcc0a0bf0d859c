/*
 * Binds the activity_generic_table_info layout: a LinearLayout root, an EdgeEffectListView under
 * the framework id android.R.id.list, and one Button. inflate creates the tree and delegates to
 * bind. bind looks up both children and throws, naming the missing id, if either is absent.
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
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class ActivityGenericTableInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EdgeEffectListView list;

  @NonNull
  public final Button listviewButton;

  private ActivityGenericTableInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EdgeEffectListView list, @NonNull Button listviewButton) {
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
  public static ActivityGenericTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView, so the layout root is what reaches
    // bind; passing true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_generic_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericTableInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The list is looked up before the button, so if both are missing, the exception names the
      // list. Its id comes from the android package, not the app's R.
      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listview_button;
      Button listviewButton = ViewBindings.findChildViewById(rootView, id);
      if (listviewButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a wrong root type shows
      // up as a ClassCastException, not as the missing-view error.
      return new ActivityGenericTableInfoBinding((LinearLayout) rootView, list, listviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
