/*
 * Binds the dialog_title_warning layout: a LinearLayout root with a title text view and a divider
 * view, looked up under the same ids that DialogTitleBinding uses. Unlike that class, it does not
 * expose the root as a separate field. bind returns a binding only when both children are found;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class DialogTitleWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView standardTitleDialog;

  @NonNull
  public final View titleDivider;

  private DialogTitleWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView standardTitleDialog, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.standardTitleDialog = standardTitleDialog;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; attaching, when
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleWarningBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // The title is looked up first and the divider second; if both are missing, only the title's
    // id is reported, because the first failure breaks out of the block.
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

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogTitleWarningBinding((LinearLayout) rootView, standardTitleDialog,
          titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
