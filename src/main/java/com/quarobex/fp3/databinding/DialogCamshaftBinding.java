/*
 * Holds typed references to the views of the dialog_camshaft layout so callers reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and passes its
 * root to bind, or from calling bind on an already inflated root. bind looks up twelve child views
 * in a fixed order and builds the instance only when all of them are found. Any absent view stops
 * construction with an exception naming its ID, so no partly filled binding is ever returned.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

/**
 * Implements ViewBinding so generic code can call getRoot and get the ScrollView at the top of
 * this layout.
 */
public final class DialogCamshaftBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final EditText camshaftIntakeValveCls1;

  @NonNull
  public final EditText camshaftIntakeValveCls2;

  @NonNull
  public final TextView camshaftIntakeValveClsHeader;

  @NonNull
  public final EditText camshaftIntakeValveOpen1;

  @NonNull
  public final EditText camshaftIntakeValveOpen2;

  @NonNull
  public final TextView camshaftIntakeValveOpenHeader;

  @NonNull
  public final TextView camshaftStandardTitleDialog;

  @NonNull
  public final Button camshaftTestDataId;

  @NonNull
  public final Button savemapAccept;

  @NonNull
  public final Button savemapCancel;

  @NonNull
  public final View titleDivider;

  /**
   * Private so instances only come from bind, which has already checked every argument against the
   * view hierarchy.
   */
  private DialogCamshaftBinding(@NonNull ScrollView rootView,
      @NonNull View ViewColorPickerHelper, @NonNull EditText camshaftIntakeValveCls1,
      @NonNull EditText camshaftIntakeValveCls2, @NonNull TextView camshaftIntakeValveClsHeader,
      @NonNull EditText camshaftIntakeValveOpen1, @NonNull EditText camshaftIntakeValveOpen2,
      @NonNull TextView camshaftIntakeValveOpenHeader,
      @NonNull TextView camshaftStandardTitleDialog, @NonNull Button camshaftTestDataId,
      @NonNull Button savemapAccept, @NonNull Button savemapCancel, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.camshaftIntakeValveCls1 = camshaftIntakeValveCls1;
    this.camshaftIntakeValveCls2 = camshaftIntakeValveCls2;
    this.camshaftIntakeValveClsHeader = camshaftIntakeValveClsHeader;
    this.camshaftIntakeValveOpen1 = camshaftIntakeValveOpen1;
    this.camshaftIntakeValveOpen2 = camshaftIntakeValveOpen2;
    this.camshaftIntakeValveOpenHeader = camshaftIntakeValveOpenHeader;
    this.camshaftStandardTitleDialog = camshaftStandardTitleDialog;
    this.camshaftTestDataId = camshaftTestDataId;
    this.savemapAccept = savemapAccept;
    this.savemapCancel = savemapCancel;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamshaftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamshaftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_camshaft, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamshaftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding exactly the ID that was not
    // found, and the first missing view in this order is the one reported. For example, if
    // camshaft_intake_valve_cls_2 is absent, the two lookups before it succeed and the block exits
    // with id equal to that ID.
    missingId: {
      id = R.id.ViewColorPickerHelper;
      // findChildViewById searches the root's children and their descendants; its result is cast
      // to each local's declared type, so a view of another class under the same ID raises
      // ClassCastException instead of returning null.
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_cls_1;
      EditText camshaftIntakeValveCls1 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveCls1 == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_cls_2;
      EditText camshaftIntakeValveCls2 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveCls2 == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_cls_header;
      TextView camshaftIntakeValveClsHeader = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveClsHeader == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_open_1;
      EditText camshaftIntakeValveOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveOpen1 == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_open_2;
      EditText camshaftIntakeValveOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveOpen2 == null) {
        break missingId;
      }

      id = R.id.camshaft_intake_valve_open_header;
      TextView camshaftIntakeValveOpenHeader = ViewBindings.findChildViewById(rootView, id);
      if (camshaftIntakeValveOpenHeader == null) {
        break missingId;
      }

      id = R.id.camshaft_standard_title_dialog;
      TextView camshaftStandardTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (camshaftStandardTitleDialog == null) {
        break missingId;
      }

      id = R.id.camshaft_test_data_id;
      Button camshaftTestDataId = ViewBindings.findChildViewById(rootView, id);
      if (camshaftTestDataId == null) {
        break missingId;
      }

      id = R.id.savemap_accept;
      Button savemapAccept = ViewBindings.findChildViewById(rootView, id);
      if (savemapAccept == null) {
        break missingId;
      }

      id = R.id.savemap_cancel;
      Button savemapCancel = ViewBindings.findChildViewById(rootView, id);
      if (savemapCancel == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new DialogCamshaftBinding((ScrollView) rootView, ViewColorPickerHelper,
          camshaftIntakeValveCls1, camshaftIntakeValveCls2, camshaftIntakeValveClsHeader,
          camshaftIntakeValveOpen1, camshaftIntakeValveOpen2, camshaftIntakeValveOpenHeader,
          camshaftStandardTitleDialog, camshaftTestDataId, savemapAccept, savemapCancel,
          titleDivider);
    }
    // Turns the numeric ID left in id into its full resource name in package:type/entry form, such
    // as <package>:id/camshaft_intake_valve_cls_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
