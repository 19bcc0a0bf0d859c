/*
 * Binds the activity_listview_with_dual_button layout: a LinearLayout root, an EdgeEffectListView
 * under android.R.id.list, and two Buttons. inflate creates the view tree and delegates to bind.
 * bind looks up the list and then each button, in that order. It builds the binding once all three
 * are found and otherwise throws, naming the first id that is missing.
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

public final class ActivityListviewWithDualButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three view fields are non-null on any instance, because the constructor is reachable only
   * after bind has checked each one.
   */
  @NonNull
  public final EdgeEffectListView list;

  @NonNull
  public final Button listviewButton;

  @NonNull
  public final Button listviewButton2;

  /**
   * The two Button parameters share a type, so passing them in swapped order would compile but
   * swap the fields.
   */
  private ActivityListviewWithDualButtonBinding(@NonNull LinearLayout rootView,
      @NonNull EdgeEffectListView list, @NonNull Button listviewButton,
      @NonNull Button listviewButton2) {
    this.rootView = rootView;
    this.list = list;
    this.listviewButton = listviewButton;
    this.listviewButton2 = listviewButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewWithDualButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewWithDualButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, through addView, so the returned view is the layout root;
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_listview_with_dual_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewWithDualButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run as list, listview_button, listview_button2. If only listview_button2 is absent,
    // id still holds R.id.listview_button2 when the break happens, so the message names that
    // button.
    missingId: {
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

      id = R.id.listview_button2;
      Button listviewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (listviewButton2 == null) {
        break missingId;
      }

      // The root cast happens only at this point, so a root of the wrong type throws
      // ClassCastException only after all three lookups have succeeded.
      return new ActivityListviewWithDualButtonBinding((LinearLayout) rootView, list, listviewButton,
          listviewButton2);
    }
    // The exception text is a fixed prefix followed by the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
