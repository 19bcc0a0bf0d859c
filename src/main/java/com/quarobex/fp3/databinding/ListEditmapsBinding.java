/*
 * Binds the list_editmaps layout: a RelativeLayout root with three required TextViews, desc, note
 * and txt. inflate creates the tree and passes its root to bind. bind resolves the children in
 * that order and builds the binding only when all three exist. The first child that cannot be
 * found stops the lookups and is named in a thrown NullPointerException.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListEditmapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView txt;

  private ListEditmapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView note, @NonNull TextView txt) {
    this.rootView = rootView;
    this.desc = desc;
    this.note = note;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditmapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditmapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root for bind to cast.
    // Attachment is done here by hand, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_editmaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditmapsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child. For
    // example, if desc is present but note is absent, the message names R.id.note and txt is not
    // looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all three TextViews are found. The cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new ListEditmapsBinding((RelativeLayout) rootView, desc, note, txt);
    }
    // Converts the numeric id of the missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
