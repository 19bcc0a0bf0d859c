/*
 * Binds the dialog_csrdemo layout, a LinearLayout with a description TextView and a done Button,
 * into typed final fields. inflate inflates the layout and defers to bind, which returns a full
 * binding only when both views are present and otherwise throws naming the missing ID.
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

public final class DialogCsrdemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csrdemoDescriptionDialog;

  @NonNull
  public final Button csrdemoDone;

  private DialogCsrdemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView csrdemoDescriptionDialog, @NonNull Button csrdemoDone) {
    this.rootView = rootView;
    this.csrdemoDescriptionDialog = csrdemoDescriptionDialog;
    this.csrdemoDone = csrdemoDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsrdemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsrdemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; adding it to the parent happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_csrdemo, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsrdemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The description is looked up before the button, so if both are absent the error names
    // csrdemo_description_dialog.
    missingId: {
      id = R.id.csrdemo_description_dialog;
      TextView csrdemoDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (csrdemoDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.csrdemo_done;
      Button csrdemoDone = ViewBindings.findChildViewById(rootView, id);
      if (csrdemoDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCsrdemoBinding((LinearLayout) rootView, csrdemoDescriptionDialog,
          csrdemoDone);
    }
    // Resolves the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
