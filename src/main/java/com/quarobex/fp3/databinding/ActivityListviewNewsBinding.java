/*
 * Binds the activity_listview_news layout, a LinearLayout root whose only required child is an
 * EdgeEffectListView under android.R.id.list. inflate creates the tree, adds it to a parent on
 * request, and passes the root to bind. bind returns the binding or throws, naming the list id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class ActivityListviewNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EdgeEffectListView list;

  private ActivityListviewNewsBinding(@NonNull LinearLayout rootView,
      @NonNull EdgeEffectListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, the view is added after inflation rather than by the inflater, so the root
    // handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_listview_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, the only id the exception can ever name is android.R.id.list.
      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a non-LinearLayout root therefore fails
      // with a ClassCastException.
      return new ActivityListviewNewsBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
