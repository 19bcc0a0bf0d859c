/*
 * Binds the name_plain_view layout, whose root is a CardView holding a table name label. inflate
 * builds the hierarchy and hands its root to bind. bind returns a binding with both views, or
 * throws a NullPointerException naming table_name_text if that label is absent.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class NamePlainViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tableNameText;

  private NamePlainViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tableNameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tableNameText = tableNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePlainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePlainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the CardView root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.name_plain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePlainViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast first: a layout whose root is not a CardView fails here with ClassCastException,
      // before the label is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.table_name_text;
      TextView tableNameText = ViewBindings.findChildViewById(rootView, id);
      if (tableNameText == null) {
        break missingId;
      }

      // Both the root and cardView arguments are the same CardView.
      return new NamePlainViewBinding((CardView) rootView, cardView, tableNameText);
    }
    // The only path here is the break above, so the name reported is always table_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
