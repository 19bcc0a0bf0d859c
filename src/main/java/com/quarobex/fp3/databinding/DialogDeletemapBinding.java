/*
 * Binds the dialog_deletemap layout, whose root is an EdgeEffectScrollView, into typed final
 * fields for a description text and accept and cancel buttons. inflate inflates the layout and
 * passes the root to bind, which finds four child views in order and throws naming the first one
 * absent. The root is reachable both through getRoot and through webviewScroll, which are the same
 * object.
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

public final class DialogDeletemapBinding implements ViewBinding {
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button deletemapAccept;

  @NonNull
  public final Button deletemapCancel;

  @NonNull
  public final TextView deletemapDescriptionDialog;

  /**
   * Same instance as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final EdgeEffectScrollView webviewScroll;

  /**
   * Private so instances only come from bind after every child view was found.
   */
  private DialogDeletemapBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button deletemapAccept,
      @NonNull Button deletemapCancel, @NonNull TextView deletemapDescriptionDialog,
      @NonNull EdgeEffectScrollView webviewScroll) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.deletemapAccept = deletemapAccept;
    this.deletemapCancel = deletemapCancel;
    this.deletemapDescriptionDialog = deletemapDescriptionDialog;
    this.webviewScroll = webviewScroll;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletemapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_deletemap, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletemapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; e.g. with both
    // buttons present but deletemap_description_dialog absent, the fourth lookup breaks and id
    // holds that ID.
    missingId: {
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

      id = R.id.deletemap_description_dialog;
      TextView deletemapDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (deletemapDescriptionDialog == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast from rootView rather than looked up
      // among its children; a root of another class fails here with ClassCastException.
      EdgeEffectScrollView webviewScroll = (EdgeEffectScrollView) rootView;

      return new DialogDeletemapBinding((EdgeEffectScrollView) rootView, ViewColorPickerHelper,
          deletemapAccept, deletemapCancel, deletemapDescriptionDialog, webviewScroll);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
