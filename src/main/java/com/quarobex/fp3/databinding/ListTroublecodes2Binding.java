/*
 * Connects the list_troublecodes2 layout to code: two text views, desc and txt, and an ImageView
 * named explistIndicator, all under a RelativeLayout root. inflate creates the tree from the
 * layout. bind resolves the three IDs in order and stops at the first missing one. The resulting
 * binding offers the views as final fields.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListTroublecodes2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Required like the other fields: a layout without this image makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final ImageView explistIndicator;

  @NonNull
  public final TextView txt;

  private ListTroublecodes2Binding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView explistIndicator, @NonNull TextView txt) {
    this.rootView = rootView;
    this.desc = desc;
    this.explistIndicator = explistIndicator;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTroublecodes2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTroublecodes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row its container's layout parameters;
    // the manual addView below runs only on request.
    View root = inflater.inflate(R.layout.list_troublecodes2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTroublecodes2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // If desc was found but this view is not, id now holds R.id.explist_indicator, and that is
      // the name the exception reports.
      id = R.id.explist_indicator;
      ImageView explistIndicator = ViewBindings.findChildViewById(rootView, id);
      if (explistIndicator == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all three
      // lookups have passed.
      return new ListTroublecodes2Binding((RelativeLayout) rootView, desc, explistIndicator, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
