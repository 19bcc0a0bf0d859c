/*
 * Gives typed access to the views of the dialog_change_map_name layout, whose root is an
 * EdgeEffectScrollView. inflate inflates the layout and hands the root to bind, which finds five
 * child views in order and throws an exception naming the first one that is absent. The root is
 * exposed twice, through getRoot and through the webviewScroll field, and both give the same
 * object.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class DialogChangeMapNameBinding implements ViewBinding {
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final Button editmapNameApply;

  @NonNull
  public final Button editmapNameCancel;

  @NonNull
  public final EditText mapDescEditbox;

  @NonNull
  public final EditText mapNameEditbox;

  /**
   * Same instance as rootView, since bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final EdgeEffectScrollView webviewScroll;

  private DialogChangeMapNameBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull Button editmapNameApply,
      @NonNull Button editmapNameCancel, @NonNull EditText mapDescEditbox,
      @NonNull EditText mapNameEditbox, @NonNull EdgeEffectScrollView webviewScroll) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.editmapNameApply = editmapNameApply;
    this.editmapNameCancel = editmapNameCancel;
    this.mapDescEditbox = mapDescEditbox;
    this.mapNameEditbox = mapNameEditbox;
    this.webviewScroll = webviewScroll;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeMapNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMapNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; a non-null parent only
    // contributes layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_change_map_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeMapNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the missing view; e.g.
    // when the name field exists but the description field does not, the lookups stop at
    // map_desc_editbox and id holds that ID.
    missingId: {
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.editmap_name_apply;
      Button editmapNameApply = ViewBindings.findChildViewById(rootView, id);
      if (editmapNameApply == null) {
        break missingId;
      }

      id = R.id.editmap_name_cancel;
      Button editmapNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (editmapNameCancel == null) {
        break missingId;
      }

      id = R.id.map_desc_editbox;
      EditText mapDescEditbox = ViewBindings.findChildViewById(rootView, id);
      if (mapDescEditbox == null) {
        break missingId;
      }

      id = R.id.map_name_editbox;
      EditText mapNameEditbox = ViewBindings.findChildViewById(rootView, id);
      if (mapNameEditbox == null) {
        break missingId;
      }

      // webviewScroll is the root view itself, so it is cast from rootView rather than searched
      // for among its children; a root of another class fails here with ClassCastException.
      EdgeEffectScrollView webviewScroll = (EdgeEffectScrollView) rootView;

      return new DialogChangeMapNameBinding((EdgeEffectScrollView) rootView,
          ViewColorPickerHelper, editmapNameApply, editmapNameCancel, mapDescEditbox,
          mapNameEditbox, webviewScroll);
    }
    // Converts the failing numeric ID into its resource name so the exception message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
