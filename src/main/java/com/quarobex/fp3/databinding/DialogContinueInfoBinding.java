/*
 * Binds the dialog_continue_info layout, a LinearLayout holding a description TextView and a
 * progAccept Button, into typed final fields. inflate inflates the layout and calls bind; bind
 * looks up both views and either returns a complete binding or throws.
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

public final class DialogContinueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionDialog;

  @NonNull
  public final Button progAccept;

  private DialogContinueInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionDialog, @NonNull Button progAccept) {
    this.rootView = rootView;
    this.descriptionDialog = descriptionDialog;
    this.progAccept = progAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, is done separately, so the
    // result is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_continue_info, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // description_dialog is checked first, so if both views are absent the error names
    // description_dialog.
    missingId: {
      id = R.id.description_dialog;
      TextView descriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDialog == null) {
        break missingId;
      }

      id = R.id.prog_accept;
      Button progAccept = ViewBindings.findChildViewById(rootView, id);
      if (progAccept == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogContinueInfoBinding((LinearLayout) rootView, descriptionDialog, progAccept);
    }
    // Looks up the resource name of the ID left in id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
