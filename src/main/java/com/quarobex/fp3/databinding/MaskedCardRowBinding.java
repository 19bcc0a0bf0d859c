/*
 * Wraps the masked_card_row layout, whose FrameLayout root holds a single MaskedCardView. inflate
 * builds the layout and passes its root to bind. bind finds the card view by id or throws a
 * NullPointerException naming that id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.dealer.MaskedCardView;

public final class MaskedCardRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaskedCardView maskedCardItem;

  /**
   * Private, so the only way to get an instance is through bind after the card view has been
   * found.
   */
  private MaskedCardRowBinding(@NonNull FrameLayout rootView, @NonNull MaskedCardView maskedCardItem) {
    this.rootView = rootView;
    this.maskedCardItem = maskedCardItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskedCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskedCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the FrameLayout itself; attaching, if requested, is
    // done by addView just below.
    View root = inflater.inflate(R.layout.masked_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskedCardRowBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // There is only one lookup, so a failure always reports masked_card_item.
    missingId: {
      id = R.id.masked_card_item;
      MaskedCardView maskedCardItem = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new MaskedCardRowBinding((FrameLayout) rootView, maskedCardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
