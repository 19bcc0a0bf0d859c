/*
 * Wraps the dialog_generic layout, whose root is a ScrollView, in one object holding direct
 * references to its title, subtitle, divider, helper view and its cancel and save/accept buttons.
 * Callers get an instance from inflate, which builds the hierarchy and passes the new root to
 * bind, or from bind alone when the views already exist. bind resolves every field once, so later
 * use needs no lookups. An absent child fails at once with an exception naming its ID, and a root
 * of another class fails at the ScrollView cast.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogSaveAccept;

  @NonNull
  public final TextView standardSubtitleDialog;

  @NonNull
  public final TextView standardTitleDialog;

  @NonNull
  public final View titleDivider;

  private DialogGenericBinding(@NonNull ScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button dialogCancel,
      @NonNull Button dialogSaveAccept, @NonNull TextView standardSubtitleDialog,
      @NonNull TextView standardTitleDialog, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.dialogCancel = dialogCancel;
    this.dialogSaveAccept = dialogSaveAccept;
    this.standardSubtitleDialog = standardSubtitleDialog;
    this.standardTitleDialog = standardTitleDialog;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment is
    // left to the addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_save_accept;
      Button dialogSaveAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveAccept == null) {
        break missingId;
      }

      id = R.id.standard_subtitle_dialog;
      TextView standardSubtitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (standardSubtitleDialog == null) {
        break missingId;
      }

      id = R.id.standard_title_dialog;
      TextView standardTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (standardTitleDialog == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the layout root must be a ScrollView for this
      // cast.
      return new DialogGenericBinding((ScrollView) rootView, ViewColorPickerHelper, dialogCancel,
          dialogSaveAccept, standardSubtitleDialog, standardTitleDialog, titleDivider);
    }
    // Lookups run in field order, so only the first absent view is named. For example, if
    // dialog_cancel is absent, id still holds R.id.dialog_cancel and the message ends with its
    // package:id/dialog_cancel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
