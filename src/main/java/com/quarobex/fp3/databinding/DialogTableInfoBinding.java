/*
 * Binds the dialog_table_info layout, rooted at a LinearLayout, to an accept button and a text
 * view. inflate creates the hierarchy and delegates to bind, which looks up both children once and
 * throws, naming the ID, if either is absent.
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

public final class DialogTableInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tableInfoAccept;

  @NonNull
  public final TextView tableInfoDialog;

  private DialogTableInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button tableInfoAccept, @NonNull TextView tableInfoDialog) {
    this.rootView = rootView;
    this.tableInfoAccept = tableInfoAccept;
    this.tableInfoDialog = tableInfoDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so a failed lookup leaves it naming the absent view.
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

      // Both children were found; the root must be a LinearLayout or this cast throws.
      return new DialogTableInfoBinding((LinearLayout) rootView, tableInfoAccept, tableInfoDialog);
    }
    // For example, with table_info_dialog absent, id holds that ID after the accept button lookup
    // succeeds, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
