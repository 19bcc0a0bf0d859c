/*
 * Binds the dialog_warning layout: a LinearLayout root with accept and cancel buttons, a
 * description text view, a RelativeLayout, a plain view and an EdgeEffectScrollView from the app's
 * own graphic package. Inflating and binding follow the same path as the other bindings here:
 * inflate builds the tree without attaching, optionally adds it to parent, and bind resolves each
 * id before constructing. Every field is non-null once an instance exists, because bind instead
 * throws a NullPointerException naming the first missing id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final RelativeLayout textPreviewView;

  @NonNull
  public final Button warningAccept;

  @NonNull
  public final Button warningCancel;

  @NonNull
  public final TextView warningDescriptionDialog;

  /**
   * Typed as EdgeEffectScrollView, so the view with id webview_scroll must be that class or a
   * subclass; any other view type fails with ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final EdgeEffectScrollView webviewScroll;

  private DialogWarningBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewColorPickerHelper, @NonNull RelativeLayout textPreviewView,
      @NonNull Button warningAccept, @NonNull Button warningCancel,
      @NonNull TextView warningDescriptionDialog, @NonNull EdgeEffectScrollView webviewScroll) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.textPreviewView = textPreviewView;
    this.warningAccept = warningAccept;
    this.warningCancel = warningCancel;
    this.warningDescriptionDialog = warningDescriptionDialog;
    this.webviewScroll = webviewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in order, and the block is left at the first null result, so id identifies
    // exactly one missing view in the message.
    missingId: {
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.text_preview_view;
      RelativeLayout textPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewView == null) {
        break missingId;
      }

      id = R.id.warning_accept;
      Button warningAccept = ViewBindings.findChildViewById(rootView, id);
      if (warningAccept == null) {
        break missingId;
      }

      id = R.id.warning_cancel;
      Button warningCancel = ViewBindings.findChildViewById(rootView, id);
      if (warningCancel == null) {
        break missingId;
      }

      id = R.id.warning_description_dialog;
      TextView warningDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (warningDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.webview_scroll;
      EdgeEffectScrollView webviewScroll = ViewBindings.findChildViewById(rootView, id);
      if (webviewScroll == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogWarningBinding((LinearLayout) rootView, ViewColorPickerHelper,
          textPreviewView, warningAccept, warningCancel, warningDescriptionDialog, webviewScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
