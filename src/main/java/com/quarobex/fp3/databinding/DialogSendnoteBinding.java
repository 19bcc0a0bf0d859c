/*
 * Binds the dialog_sendnote layout, whose root is an EdgeEffectScrollView, to a helper view,
 * accept and cancel buttons and a description text. inflate builds the hierarchy and calls bind,
 * which looks up four children by ID and throws on the first absent one. webviewScroll is not
 * looked up but set to the root, so it and getRoot() are the same view.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class DialogSendnoteBinding implements ViewBinding {
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button deletemapAccept;

  @NonNull
  public final Button deletemapCancel;

  @NonNull
  public final TextView descriptionDialog;

  /**
   * The same EdgeEffectScrollView instance as rootView.
   */
  @NonNull
  public final EdgeEffectScrollView webviewScroll;

  private DialogSendnoteBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button deletemapAccept,
      @NonNull Button deletemapCancel, @NonNull TextView descriptionDialog,
      @NonNull EdgeEffectScrollView webviewScroll) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.deletemapAccept = deletemapAccept;
    this.deletemapCancel = deletemapCancel;
    this.descriptionDialog = descriptionDialog;
    this.webviewScroll = webviewScroll;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sendnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendnoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is helper, deletemap_accept, deletemap_cancel, description_dialog; the first
      // null ends the block with id still naming it.
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.deletemap_accept;
      Button deletemapAccept = ViewBindings.findChildViewById(rootView, id);
      if (deletemapAccept == null) {
        break missingId;
      }

      id = R.id.deletemap_cancel;
      Button deletemapCancel = ViewBindings.findChildViewById(rootView, id);
      if (deletemapCancel == null) {
        break missingId;
      }

      id = R.id.description_dialog;
      TextView descriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDialog == null) {
        break missingId;
      }

      // The root itself fills this field; the cast throws ClassCastException if the root is
      // another class, which can happen only after all four lookups succeeded.
      EdgeEffectScrollView webviewScroll = (EdgeEffectScrollView) rootView;

      return new DialogSendnoteBinding((EdgeEffectScrollView) rootView, ViewColorPickerHelper,
          deletemapAccept, deletemapCancel, descriptionDialog, webviewScroll);
    }
    // For example, if description_dialog is absent, id holds R.id.description_dialog after three
    // successful lookups, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
