/*
 * Binds the dialog_title layout: a title text view and a divider view under a LinearLayout root,
 * which is also exposed as dialogTitleId. The inflate overloads build the tree and pass its root
 * to bind. bind finds the two children by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout dialogTitleId;

  @NonNull
  public final TextView standardTitleDialog;

  @NonNull
  public final View titleDivider;

  private DialogTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogTitleId,
      @NonNull TextView standardTitleDialog, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.dialogTitleId = dialogTitleId;
    this.standardTitleDialog = standardTitleDialog;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child can be reported.
    LinearLayout dialogTitleId = (LinearLayout) rootView;

    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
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

      return new DialogTitleBinding((LinearLayout) rootView, dialogTitleId, standardTitleDialog,
          titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
