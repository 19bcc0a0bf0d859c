/*
 * Binds the dialog_turn_on_gps layout, whose root is a ScrollView rather than a LinearLayout, to
 * six child views: a plain view, two buttons, description and title text views, and a divider.
 * Both inflate overloads hand the inflated root to bind, which looks up the six children in a
 * fixed order. The binding is constructed only when every child is present. The first lookup that
 * returns null ends the search, and that view's id is named in a NullPointerException.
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

public final class DialogTurnOnGpsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Matches R.id.ViewColorPickerHelper exactly, capital letter included; it is typed only as View,
   * so it offers no widget-specific methods.
   */
  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogSaveAccept;

  @NonNull
  public final TextView standardDescriptionDialog;

  @NonNull
  public final TextView standardTitleDialog;

  @NonNull
  public final View titleDivider;

  private DialogTurnOnGpsBinding(@NonNull ScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button dialogCancel,
      @NonNull Button dialogSaveAccept, @NonNull TextView standardDescriptionDialog,
      @NonNull TextView standardTitleDialog, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.dialogCancel = dialogCancel;
    this.dialogSaveAccept = dialogSaveAccept;
    this.standardDescriptionDialog = standardDescriptionDialog;
    this.standardTitleDialog = standardTitleDialog;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed from View to ScrollView, so callers can use scrolling methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is done separately below
    // so that the root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_turn_on_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnGpsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks here with id unchanged; for example, if dialog_save_accept is
    // absent, the two earlier lookups have succeeded and the message names dialog_save_accept.
    missingId: {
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

      id = R.id.standard_description_dialog;
      TextView standardDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (standardDescriptionDialog == null) {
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

      // The cast requires the inflated root to be a ScrollView.
      return new DialogTurnOnGpsBinding((ScrollView) rootView, ViewColorPickerHelper, dialogCancel,
          dialogSaveAccept, standardDescriptionDialog, standardTitleDialog, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
