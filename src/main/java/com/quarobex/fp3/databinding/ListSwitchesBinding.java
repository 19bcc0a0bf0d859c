/*
 * Binds the list_switches row: a RelativeLayout root holding a description TextView and a Switch.
 * bind looks up both by ID before building the object, so a constructed binding never holds a null
 * view. inflate only creates the tree and hands it to bind.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListSwitchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The lookup is generic, so if this ID belongs to a widget that is not a Switch, bind fails with
   * a ClassCastException rather than returning null.
   */
  @NonNull
  public final Switch switchstate;

  private ListSwitchesBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull Switch switchstate) {
    this.rootView = rootView;
    this.desc = desc;
    this.switchstate = switchstate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes layout parameters; the view joins it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_switches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSwitchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Lookups run in this order, so when both IDs are missing only desc is named in the
      // exception.
      id = R.id.switchstate;
      Switch switchstate = ViewBindings.findChildViewById(rootView, id);
      if (switchstate == null) {
        break missingId;
      }

      return new ListSwitchesBinding((RelativeLayout) rootView, desc, switchstate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
