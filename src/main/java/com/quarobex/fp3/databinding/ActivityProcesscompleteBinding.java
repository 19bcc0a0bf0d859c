/*
 * Binds the activity_processcomplete layout to a holder of final fields: a RelativeLayout root
 * with a TextView, a Button and an ImageButton. inflate builds the tree and calls bind. bind finds
 * the three children by ID and builds the holder, or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityProcesscompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView processComplete;

  @NonNull
  public final Button processcompleteButton;

  @NonNull
  public final ImageButton shareButtonId2;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private ActivityProcesscompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView processComplete, @NonNull Button processcompleteButton,
      @NonNull ImageButton shareButtonId2) {
    this.rootView = rootView;
    this.processComplete = processComplete;
    this.processcompleteButton = processcompleteButton;
    this.shareButtonId2 = shareButtonId2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcesscompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityProcesscompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_processcomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcesscompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The lookup order is process_complete, processcomplete_button, share_button_id2. id keeps the
    // current one, so a missing button leaves id at R.id.processcomplete_button for the message.
    missingId: {
      id = R.id.process_complete;
      TextView processComplete = ViewBindings.findChildViewById(rootView, id);
      if (processComplete == null) {
        break missingId;
      }

      id = R.id.processcomplete_button;
      Button processcompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (processcompleteButton == null) {
        break missingId;
      }

      id = R.id.share_button_id2;
      ImageButton shareButtonId2 = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonId2 == null) {
        break missingId;
      }

      // rootView itself is cast, not searched for; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityProcesscompleteBinding((RelativeLayout) rootView, processComplete,
          processcompleteButton, shareButtonId2);
    }
    // Resolves the numeric ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
