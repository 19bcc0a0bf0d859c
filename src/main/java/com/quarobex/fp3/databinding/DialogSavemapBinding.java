/*
 * Binds the dialog_savemap layout, rooted at a LinearLayout, to a helper view, accept and cancel
 * buttons and a description text. inflate creates the hierarchy and hands its root to bind. bind
 * fills every field in one pass, in declaration order, and stops at the first absent child with an
 * exception naming that ID.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogSavemapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button savemapAccept;

  @NonNull
  public final Button savemapCancel;

  @NonNull
  public final TextView savemapDescriptionDialog;

  private DialogSavemapBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button savemapAccept,
      @NonNull Button savemapCancel, @NonNull TextView savemapDescriptionDialog) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.savemapAccept = savemapAccept;
    this.savemapCancel = savemapCancel;
    this.savemapDescriptionDialog = savemapDescriptionDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; addView below attaches the root and so needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_savemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavemapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the failure path can report exactly which child
      // was absent.
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.savemap_accept;
      Button savemapAccept = ViewBindings.findChildViewById(rootView, id);
      if (savemapAccept == null) {
        break missingId;
      }

      id = R.id.savemap_cancel;
      Button savemapCancel = ViewBindings.findChildViewById(rootView, id);
      if (savemapCancel == null) {
        break missingId;
      }

      id = R.id.savemap_description_dialog;
      TextView savemapDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (savemapDescriptionDialog == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must also be a LinearLayout for the
      // cast.
      return new DialogSavemapBinding((LinearLayout) rootView, ViewColorPickerHelper, savemapAccept,
          savemapCancel, savemapDescriptionDialog);
    }
    // For example, with savemap_cancel absent the block exits after three lookups, and id names
    // savemap_cancel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
