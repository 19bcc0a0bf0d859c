/*
 * Binds the dialog_select_unit layout, rooted at a ScrollView, to its title, divider, inner
 * LinearLayout and four buttons. inflate builds the views and passes the root to bind, which
 * resolves the children by ID once. selectUnitDialog is not looked up: it is the root itself. So
 * that field and getRoot() return the same object, and only the other seven views can be reported
 * as absent.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogSelectUnitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButtonId;

  @NonNull
  public final Button imperialButtonId;

  @NonNull
  public final Button lockUnlockScreenId;

  @NonNull
  public final Button matricButtonId;

  /**
   * Holds the same ScrollView instance that getRoot() returns.
   */
  @NonNull
  public final ScrollView selectUnitDialog;

  @NonNull
  public final LinearLayout selectUnitDialogLinearLayout;

  @NonNull
  public final TextView standardTitleDialog;

  @NonNull
  public final View titleDivider;

  private DialogSelectUnitBinding(@NonNull ScrollView rootView, @NonNull Button cancelButtonId,
      @NonNull Button imperialButtonId, @NonNull Button lockUnlockScreenId,
      @NonNull Button matricButtonId, @NonNull ScrollView selectUnitDialog,
      @NonNull LinearLayout selectUnitDialogLinearLayout, @NonNull TextView standardTitleDialog,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.cancelButtonId = cancelButtonId;
    this.imperialButtonId = imperialButtonId;
    this.lockUnlockScreenId = lockUnlockScreenId;
    this.matricButtonId = matricButtonId;
    this.selectUnitDialog = selectUnitDialog;
    this.selectUnitDialogLinearLayout = selectUnitDialogLinearLayout;
    this.standardTitleDialog = standardTitleDialog;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_button_id;
      Button cancelButtonId = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonId == null) {
        break missingId;
      }

      id = R.id.imperial_button_id;
      Button imperialButtonId = ViewBindings.findChildViewById(rootView, id);
      if (imperialButtonId == null) {
        break missingId;
      }

      id = R.id.lock_unlock_screen_id;
      Button lockUnlockScreenId = ViewBindings.findChildViewById(rootView, id);
      if (lockUnlockScreenId == null) {
        break missingId;
      }

      id = R.id.matric_button_id;
      Button matricButtonId = ViewBindings.findChildViewById(rootView, id);
      if (matricButtonId == null) {
        break missingId;
      }

      // No lookup here: the root fills this field. If the root is not a ScrollView, this cast
      // throws ClassCastException, but only after the four button lookups passed. An absent button
      // is therefore reported first.
      ScrollView selectUnitDialog = (ScrollView) rootView;

      // Lookups resume after the root cast; id is reassigned so a failure from here on names these
      // later IDs.
      id = R.id.select_unit_dialog_linear_layout;
      LinearLayout selectUnitDialogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitDialogLinearLayout == null) {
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

      // The root is cast a second time for rootView; both arguments are the same object.
      return new DialogSelectUnitBinding((ScrollView) rootView, cancelButtonId, imperialButtonId,
          lockUnlockScreenId, matricButtonId, selectUnitDialog, selectUnitDialogLinearLayout,
          standardTitleDialog, titleDivider);
    }
    // The first absent ID in lookup order is named. For example, with lock_unlock_screen_id
    // absent, the cancel and imperial lookups succeed, the block exits, and that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
