/*
 * Binds the activity_camshaft layout to typed fields, one for each of nine required child views
 * plus the root. The inflate methods build the tree from the layout and then call bind. bind finds
 * each view by id in a fixed order and gives them all to the private constructor. If any lookup
 * comes back null, bind reports that id by its resource name in a NullPointerException, so a
 * returned binding never has a null field. The fields are final and are set only once, when bind
 * succeeds.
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
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class ActivityCamshaftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCamshaftManual;

  @NonNull
  public final RelativeLayout camshaftButtonLayout;

  @NonNull
  public final LinearLayout camshaftButtonLayout1;

  @NonNull
  public final TextView camshaftCurrentSelection;

  @NonNull
  public final TextView camshaftCurrentSelectionLabel;

  /**
   * Held only as a plain View, like camshaftDivider1, so any view type with this id will bind. The
   * spelling must match the layout's id, because the lookup uses R.id.camshaft_devider2.
   */
  @NonNull
  public final View camshaftDevider2;

  @NonNull
  public final View camshaftDivider1;

  @NonNull
  public final TextView camshaftListviewLabel;

  @NonNull
  public final RelativeLayout currentSelectionLayout;

  @NonNull
  public final EdgeEffectListView list;

  private ActivityCamshaftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCamshaftManual, @NonNull RelativeLayout camshaftButtonLayout,
      @NonNull LinearLayout camshaftButtonLayout1, @NonNull TextView camshaftCurrentSelection,
      @NonNull TextView camshaftCurrentSelectionLabel, @NonNull View camshaftDevider2,
      @NonNull View camshaftDivider1, @NonNull TextView camshaftListviewLabel,
      @NonNull RelativeLayout currentSelectionLayout, @NonNull EdgeEffectListView list) {
    this.rootView = rootView;
    this.btnCamshaftManual = btnCamshaftManual;
    this.camshaftButtonLayout = camshaftButtonLayout;
    this.camshaftButtonLayout1 = camshaftButtonLayout1;
    this.camshaftCurrentSelection = camshaftCurrentSelection;
    this.camshaftCurrentSelectionLabel = camshaftCurrentSelectionLabel;
    this.camshaftDevider2 = camshaftDevider2;
    this.camshaftDivider1 = camshaftDivider1;
    this.camshaftListviewLabel = camshaftListviewLabel;
    this.currentSelectionLayout = currentSelectionLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamshaftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamshaftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params without attaching it. Attaching
    // is done below by addView, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_camshaft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamshaftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break at any point leaves the failing id in
    // place. For example, if the first eight views are found but current_selection_layout is not,
    // id is R.id.current_selection_layout when control reaches the throw below.
    missingId: {
      id = R.id.btn_camshaft_manual;
      Button btnCamshaftManual = ViewBindings.findChildViewById(rootView, id);
      if (btnCamshaftManual == null) {
        break missingId;
      }

      id = R.id.camshaft_button_layout;
      RelativeLayout camshaftButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (camshaftButtonLayout == null) {
        break missingId;
      }

      id = R.id.camshaft_button_layout1;
      LinearLayout camshaftButtonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftButtonLayout1 == null) {
        break missingId;
      }

      id = R.id.camshaft_current_selection;
      TextView camshaftCurrentSelection = ViewBindings.findChildViewById(rootView, id);
      if (camshaftCurrentSelection == null) {
        break missingId;
      }

      id = R.id.camshaft_current_selection_label;
      TextView camshaftCurrentSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (camshaftCurrentSelectionLabel == null) {
        break missingId;
      }

      id = R.id.camshaft_devider2;
      View camshaftDevider2 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftDevider2 == null) {
        break missingId;
      }

      id = R.id.camshaft_divider1;
      View camshaftDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (camshaftDivider1 == null) {
        break missingId;
      }

      id = R.id.camshaft_listview_label;
      TextView camshaftListviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (camshaftListviewLabel == null) {
        break missingId;
      }

      id = R.id.current_selection_layout;
      RelativeLayout currentSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectionLayout == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R. The layout must declare the
      // list with the framework list id, or the binding fails here.
      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityCamshaftBinding((RelativeLayout) rootView, btnCamshaftManual,
          camshaftButtonLayout, camshaftButtonLayout1, camshaftCurrentSelection,
          camshaftCurrentSelectionLabel, camshaftDevider2, camshaftDivider1,
          camshaftListviewLabel, currentSelectionLayout, list);
    }
    // The name is looked up only after a failure, so a successful bind never touches resources.
    // getResourceName gives the full package:type/entry name, so the framework list id shows under
    // the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
