/*
 * Binds the dialog_webview layout, the largest in this set: fourteen child views under a
 * LinearLayout root. They are three plain views, five buttons, three RelativeLayouts, a text view,
 * an ImageView and an EdgeEffectScrollView. inflate builds the tree and passes its root to bind.
 * bind resolves all fourteen ids in a fixed order and constructs the binding only once every id
 * has been found. Otherwise it throws a NullPointerException naming the first id it cannot find,
 * so both the paired_buttons and notpaired_buttons containers must exist in the layout.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final View ViewColorPickerHelper2;

  @NonNull
  public final View ViewColorPickerHelper3;

  @NonNull
  public final Button maplookupClose;

  @NonNull
  public final Button maplookupGetmap;

  /**
   * Separate RelativeLayouts from pairedButtons; bind fails unless both are present in the layout.
   */
  @NonNull
  public final RelativeLayout notpairedButtons;

  @NonNull
  public final RelativeLayout pairedButtons;

  @NonNull
  public final Button saveorflashCancel;

  @NonNull
  public final Button saveorflashFlash;

  @NonNull
  public final Button saveorflashSave;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final RelativeLayout textPreviewView;

  /**
   * Typed as ImageView, so the view with id webview must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView webview;

  @NonNull
  public final EdgeEffectScrollView webviewScroll;

  /**
   * The arguments must arrive in the order bind passes them; several share a type (five Buttons,
   * three Views, three RelativeLayouts), so swapping two would still compile but store the wrong
   * view in a field.
   */
  private DialogWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewColorPickerHelper, @NonNull View ViewColorPickerHelper2,
      @NonNull View ViewColorPickerHelper3, @NonNull Button maplookupClose,
      @NonNull Button maplookupGetmap, @NonNull RelativeLayout notpairedButtons,
      @NonNull RelativeLayout pairedButtons, @NonNull Button saveorflashCancel,
      @NonNull Button saveorflashFlash, @NonNull Button saveorflashSave,
      @NonNull TextView textPreview, @NonNull RelativeLayout textPreviewView,
      @NonNull ImageView webview, @NonNull EdgeEffectScrollView webviewScroll) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.ViewColorPickerHelper2 = ViewColorPickerHelper2;
    this.ViewColorPickerHelper3 = ViewColorPickerHelper3;
    this.maplookupClose = maplookupClose;
    this.maplookupGetmap = maplookupGetmap;
    this.notpairedButtons = notpairedButtons;
    this.pairedButtons = pairedButtons;
    this.saveorflashCancel = saveorflashCancel;
    this.saveorflashFlash = saveorflashFlash;
    this.saveorflashSave = saveorflashSave;
    this.textPreview = textPreview;
    this.textPreviewView = textPreviewView;
    this.webview = webview;
    this.webviewScroll = webviewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated LinearLayout; passing true would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each of the fourteen lookups sets id before searching; if, say, saveorflash_flash is
    // missing, the first eight succeed, id holds saveorflash_flash, and the break skips the
    // remaining five lookups and the return.
    missingId: {
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.ViewColorPickerHelper2;
      View ViewColorPickerHelper2 = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper2 == null) {
        break missingId;
      }

      id = R.id.ViewColorPickerHelper3;
      View ViewColorPickerHelper3 = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper3 == null) {
        break missingId;
      }

      id = R.id.maplookup_close;
      Button maplookupClose = ViewBindings.findChildViewById(rootView, id);
      if (maplookupClose == null) {
        break missingId;
      }

      id = R.id.maplookup_getmap;
      Button maplookupGetmap = ViewBindings.findChildViewById(rootView, id);
      if (maplookupGetmap == null) {
        break missingId;
      }

      id = R.id.notpaired_buttons;
      RelativeLayout notpairedButtons = ViewBindings.findChildViewById(rootView, id);
      if (notpairedButtons == null) {
        break missingId;
      }

      id = R.id.paired_buttons;
      RelativeLayout pairedButtons = ViewBindings.findChildViewById(rootView, id);
      if (pairedButtons == null) {
        break missingId;
      }

      id = R.id.saveorflash_cancel;
      Button saveorflashCancel = ViewBindings.findChildViewById(rootView, id);
      if (saveorflashCancel == null) {
        break missingId;
      }

      id = R.id.saveorflash_flash;
      Button saveorflashFlash = ViewBindings.findChildViewById(rootView, id);
      if (saveorflashFlash == null) {
        break missingId;
      }

      id = R.id.saveorflash_save;
      Button saveorflashSave = ViewBindings.findChildViewById(rootView, id);
      if (saveorflashSave == null) {
        break missingId;
      }

      id = R.id.text_preview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.text_preview_view;
      RelativeLayout textPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewView == null) {
        break missingId;
      }

      id = R.id.webview;
      ImageView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_scroll;
      EdgeEffectScrollView webviewScroll = ViewBindings.findChildViewById(rootView, id);
      if (webviewScroll == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order here must match the
      // constructor's parameter order.
      return new DialogWebviewBinding((LinearLayout) rootView, ViewColorPickerHelper,
          ViewColorPickerHelper2, ViewColorPickerHelper3, maplookupClose, maplookupGetmap,
          notpairedButtons, pairedButtons, saveorflashCancel, saveorflashFlash, saveorflashSave,
          textPreview, textPreviewView, webview, webviewScroll);
    }
    // getResourceName gives the package-qualified name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
