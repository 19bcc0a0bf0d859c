/*
 * Binds the dialog_csr_info layout, a LinearLayout with a CheckBox, an accept Button and an info
 * TextView, into typed final fields. inflate inflates the layout and passes its root to bind,
 * which finds the three children in order and either builds the binding or throws naming the first
 * missing ID.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogCsrInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogCsrInfoCheckBox;

  @NonNull
  public final Button tableInfoAccept;

  @NonNull
  public final TextView tableInfoDialog;

  /**
   * Private so every instance comes from bind with all three views already found.
   */
  private DialogCsrInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dialogCsrInfoCheckBox, @NonNull Button tableInfoAccept,
      @NonNull TextView tableInfoDialog) {
    this.rootView = rootView;
    this.dialogCsrInfoCheckBox = dialogCsrInfoCheckBox;
    this.tableInfoAccept = tableInfoAccept;
    this.tableInfoDialog = tableInfoDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_csr_info, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsrInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is checkbox, accept button, text; e.g. with only table_info_dialog missing, the
    // first two succeed and id ends as table_info_dialog.
    missingId: {
      id = R.id.dialog_csr_info_checkBox;
      CheckBox dialogCsrInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCsrInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.table_info_accept;
      Button tableInfoAccept = ViewBindings.findChildViewById(rootView, id);
      if (tableInfoAccept == null) {
        break missingId;
      }

      id = R.id.table_info_dialog;
      TextView tableInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (tableInfoDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCsrInfoBinding((LinearLayout) rootView, dialogCsrInfoCheckBox,
          tableInfoAccept, tableInfoDialog);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
