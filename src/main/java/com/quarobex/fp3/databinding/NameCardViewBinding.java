/*
 * Binds the name_card_view layout, whose root is a CardView holding a table name label. inflate
 * creates the view and calls bind. bind exposes the root and the label, or throws a
 * NullPointerException naming the label's id if it is missing.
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

public final class NameCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tableNameText;

  private NameCardViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static NameCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is returned unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the CardView; any attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.name_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameCardViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException and the missing-id path is never reached.
      CardView cardView = (CardView) rootView;

      id = R.id.table_name_text;
      TextView tableNameText = ViewBindings.findChildViewById(rootView, id);
      if (tableNameText == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and cardView return the same CardView.
      return new NameCardViewBinding((CardView) rootView, cardView, tableNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
