/*
 * Binds list_troublecodes_child, a layout with a LinearLayout root and a single required TextView,
 * childTextView1. inflate builds the tree and bind finds that text view. getRoot returns the root
 * typed as a LinearLayout, so callers need no cast.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListTroublecodesChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childTextView1;

  private ListTroublecodesChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childTextView1) {
    this.rootView = rootView;
    this.childTextView1 = childTextView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTroublecodesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTroublecodesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means attachment happens only through the explicit addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.list_troublecodes_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTroublecodesChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view, so a missing one is always reported under this ID.
      id = R.id.childTextView1;
      TextView childTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (childTextView1 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout. Any other root type fails here with ClassCastException,
      // not the missing-view exception.
      return new ListTroublecodesChildBinding((LinearLayout) rootView, childTextView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
