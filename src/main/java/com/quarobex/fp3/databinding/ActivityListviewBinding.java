/*
 * Binds the activity_listview layout. Its LinearLayout root is exposed both through getRoot and as
 * activityListviewLayout, alongside one EdgeEffectListView found under android.R.id.list. bind
 * casts the root, looks up the list, and throws, naming the id, if the list is missing.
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

public final class ActivityListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the root view itself, not a child, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout activityListviewLayout;

  @NonNull
  public final EdgeEffectListView list;

  private ActivityListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityListviewLayout, @NonNull EdgeEffectListView list) {
    this.rootView = rootView;
    this.activityListviewLayout = activityListviewLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root here because attachToRoot is false; attachment, if
    // asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is assigned, which is allowed because no break can happen until
      // the list lookup has set id.
      LinearLayout activityListviewLayout = (LinearLayout) rootView;

      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The same root object is passed for both LinearLayout parameters, which makes the two
      // fields identical references.
      return new ActivityListviewBinding((LinearLayout) rootView, activityListviewLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
