/*
 * Binds the dialog_standard layout, rooted at a LinearLayout, to a button area, a close button and
 * its RelativeLayout, a ProgressBar, a progress text and a description text. inflate builds the
 * views and passes the root to bind. bind resolves six children by ID and throws on the first one
 * absent. standardDialog is the root itself rather than a looked-up child.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomButtonDialog;

  @NonNull
  public final Button livedataClose;

  @NonNull
  public final RelativeLayout livedataClosebutton;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView progressIndicator;

  @NonNull
  public final TextView standardDescriptionDialog;

  /**
   * The same LinearLayout instance as rootView, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout standardDialog;

  private DialogStandardBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomButtonDialog, @NonNull Button livedataClose,
      @NonNull RelativeLayout livedataClosebutton, @NonNull ProgressBar progressBar2,
      @NonNull TextView progressIndicator, @NonNull TextView standardDescriptionDialog,
      @NonNull LinearLayout standardDialog) {
    this.rootView = rootView;
    this.bottomButtonDialog = bottomButtonDialog;
    this.livedataClose = livedataClose;
    this.livedataClosebutton = livedataClosebutton;
    this.progressBar2 = progressBar2;
    this.progressIndicator = progressIndicator;
    this.standardDescriptionDialog = standardDescriptionDialog;
    this.standardDialog = standardDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup records its ID in id before searching, so the failure path reports the one
      // that was not found.
      id = R.id.bottom_button_dialog;
      View bottomButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonDialog == null) {
        break missingId;
      }

      id = R.id.livedata_close;
      Button livedataClose = ViewBindings.findChildViewById(rootView, id);
      if (livedataClose == null) {
        break missingId;
      }

      id = R.id.livedata_closebutton;
      // livedata_close and livedata_closebutton are separate IDs with different types, Button and
      // RelativeLayout; both must exist.
      RelativeLayout livedataClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (livedataClosebutton == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      TextView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.standard_description_dialog;
      TextView standardDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (standardDescriptionDialog == null) {
        break missingId;
      }

      // Cast only after all six lookups passed, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      LinearLayout standardDialog = (LinearLayout) rootView;

      return new DialogStandardBinding((LinearLayout) rootView, bottomButtonDialog, livedataClose,
          livedataClosebutton, progressBar2, progressIndicator, standardDescriptionDialog,
          standardDialog);
    }
    // Lookups run in field order. For example, if progressBar2 is absent, the first three succeed
    // and id names progressBar2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
